/*
 * Holds one scripted event: text lines handed out one at a time through getText, optional icon
 * ids, and a command type from the TYPE_ constants, plus public counters and flags set elsewhere.
 */
package nd.nightmareconquest.utils;

public class GameEvent {

	private String[] Lines;
	public int[] icones;
	private  int iter =0;
	public boolean dead = false;
	public boolean activeAction =false;
	public int counter = 0;
	public int counterMax = 0;
	public int commandType =0;
	
	// command
	public static final int TYPE_NON = 0;
	public static final int TYPE_TEXT = 1 ;
	public static final int TYPE_JUST_ENEMY = 2 ;
	public static final int TYPE_SHOW_BOSS = 3 ;
	public static final int TYPE_END_LEVEL =4 ;
	public static final int TYPE_BOSS = 5;
	public static final int TYPE_HEAL = 6;
	public static final int TYPE_TEXT_ICONE = 7 ;
	
	
	/**
	 * Returns the next line and advances iter; after the last line it returns an empty string
	 * without advancing.
	 */
	public String getText(){
		String s ="";
		if (iter<Lines.length){
		 s = Lines[iter];
		 iter++;
		}
		return s;
	}
	/**
	 * Returns true while lines remain unread.
	 */
	public boolean checkEndOfEvent(){

		return iter<Lines.length;
	}
	/**
	 * Must run before getText or checkEndOfEvent, which read Lines.length; iter is not reset, so
	 * reading continues from its previous position.
	 */
	public void createEvent(String[] s){
		Lines =s;
	}
	public void createEvent(String[] s,int[] ic,int type){
		Lines =s;
		icones=ic;
		commandType = type;
	}
}
