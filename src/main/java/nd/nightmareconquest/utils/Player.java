package nd.nightmareconquest.utils;

import java.util.Date;

/**
 * Klasa która przechowuje wszystkie informacje o danym zapisie
 * 
 *
 */
public class Player {
 
	/**
	 * saveStateNumber is the index of this save in the Settings slot array, so it has to stay
	 * between 0 and 2.
	 */
	public int saveStateNumber; //Numer tablicy który przechowuje daną grę 
	public int level;
	public int exp;
	public int expNeed;
	public int aSlot; //ilość slotów na jednostki atakujące
	public int rSlot; //ilość slotów na jednostki zasięgowe
	public int mSlot; //ilość slotów na jednostki którychi zadaniem jest obrona
	public String timeOfGamePlay; //Czas gry
	public int unitPoints; //Punkty które umożliwiają ulepszanie jednostek
	
	public long timeOfGamePlayH; //Godziny
	public long timeOfGamePlayM; //Minuty
	public long timeOfGamePlayS; //Sekundy
	
	public int unitSlot; //Sloty do wybierania jednostek do gry
	
	public int[] aUnit; //Atakujący jednostki
	public int[] rUnit; //Strzelające jednostki
	public int[] mUnit; //jednostki defensywne
	public int SpecialA; //Specjalna jednostka która wspomogna jednostki atakujące
	public int SpecialB; //Specjalna jednostka która wspomogna jednostki zasięgowe
	public int SpecialC; //Specjalna jednostka która wspomogna jednostki defensywne
	
	public int[] Stage; //Tablica która przechowuje informacje o postępach gracza 
	
	/**
	 * stH, stM and stS hold the wall-clock time of the last mark, not elapsed time.
	 * gamePlayTimeUpdate measures from them.
	 */
	public int stH; //Pomocnicze
	public int stM; //Pomocnicze
	public int stS; //Pomocnicze
	

	/**
	 * Tworzy obiekt ze standardowymi danymi
	 */
	public Player()
	{	
		
		this.level=0;
		this.exp=0;
		this.aSlot=1;
		this.rSlot=0;
		this.mSlot=0;
		this.timeOfGamePlay="";	
		this.unitPoints=0;
		
		this.timeOfGamePlayH=0;
		this.timeOfGamePlayM=0;
		this.timeOfGamePlayS=0;
		
		this.unitSlot=0;
		
		aUnit= new int[5];
		rUnit= new int[5];
		mUnit= new int[5];
		for(int i=0;i<5;i++){
			aUnit[i]=0;
			rUnit[i]=0;
			mUnit[i]=0;
		}
		
		this.SpecialA=0;
		this.SpecialB=0;
		this.SpecialC=0;
		
		Stage=new int[30];
		for(int i=0;i<Stage.length;i++)
			Stage[i]=-1;
		// Only the first stage starts at 0. All other stages start at -1.
		Stage[0]=0;
		
		expNeed=getExpToNextLevel();
	    setStartDate();
	}
	
	 public String getSaveStateNumber()
	    {
	        return String.valueOf(saveStateNumber);
	    }
	    
	    public String getLevel()
	    {
	        return String.valueOf(level);
	    }
	   
	   public void setLevel(String attributeValue)
	    {
	       level=Integer.parseInt(attributeValue);
	    }
	   public void setSaveState(String attributeValue)
	    {
		   saveStateNumber=Integer.parseInt(attributeValue);
	    }
	    
	    public int getaSlot()
	    {
	        return aSlot;
	    }
	   
	   public void setaSlot(int aSlot)
	    {
	       this.aSlot=aSlot;
	    }
	   
	    public int getrSlot()
	    {
	        return rSlot;
	    }
	   
	   public void setrSlot(int rSlot)
	    {
	       this.rSlot=rSlot;
	    }
	    public int getmSlot()
	    {
	        return mSlot;
	    }
	   
	   public void setmSlot(int mSlot)
	    {
	       this.mSlot=mSlot;
	    }
	       
	   public void setaSlot(String tagValue)
	    {
		   aSlot=Integer.parseInt(tagValue);
	    }
	  
	   /**
	    * Adds the time since the last mark to the totals, borrowing between fields. Mark 10:59:50
	    * and now 11:00:10 give 0 h, 0 min, 20 s. Mark 23:30:00 and now 00:10:00 give -24 h and 40
	    * min, and adding 24 below makes that 0 h.
	    */
	   public void gamePlayTimeUpdate(){
		   
		   Date dt =new Date();
		   stH=(dt.getHours())-stH;
		   if(dt.getMinutes()<stM)
		   {
			   stM=(dt.getMinutes())+60-stM;
			   stH--;
		   }
		   else
		   {
			   stM=(dt.getMinutes())-stM;
		   }
		   
		   
		   if(dt.getSeconds()<stS)
		   {
			   stS=(dt.getSeconds())+60-stS;
			   stM--;
			   if(stM<0)
			   {
				   stM+=60;
				   stH--;
			   }
		   }
		   else
		   {
			   stS=(dt.getSeconds())-stS;
		   }
		   // a session over midnight
		   if(stH<0)
			   stH+=24;
		  
		 
		   // Each added part is below 60, so one carry per field is enough while the totals start
		   // below 60.
		   timeOfGamePlayH+=stH;
		   timeOfGamePlayM+=stM;
		   timeOfGamePlayS+=stS;
		   if(timeOfGamePlayS>=60)
		   {
			   timeOfGamePlayS-=60;
			   timeOfGamePlayM++;
		   }
		   if(timeOfGamePlayM>=60)
		   {
			   timeOfGamePlayM-=60;
			   timeOfGamePlayH++;
		   }
		   // The zeroing is overwritten at once. The mark becomes now, so the next call counts
		   // from here.
		   stH=0;
		   stM=0;
		   stS=0;
		   stH=(dt.getHours());
		   stM=(dt.getMinutes());
		   stS=(dt.getSeconds());
	   }
	   
	   public void setStartDate(){
		   Date dt =new Date();
		   stH=0;
		   stM=0;
		   stS=0;
		   stH=(dt.getHours());
		   stM=(dt.getMinutes());
		   stS=(dt.getSeconds());
	   }
	   
	
	   public void updateDate(){
		   timeOfGamePlay=timeOfGamePlayH+":"+timeOfGamePlayM+":"+timeOfGamePlayS;
	   }
	   
	   /**
	    * Spends exp on as many levels as it covers, recursing once per level. At level 0 the need
	    * is 0, so with non-negative exp the first call raises level 0 to 1.
	    */
	   public void checkLevel(){
		   
		   if(level<100)
		   {
			   expNeed= getExpToNextLevel();
			   if(exp>=expNeed)
			   {
				   exp-=expNeed;
				   levelUp();
				   checkLevel();
			   }
		   }
	   }
	   /**
	    * Levels stop rising at 60. A unit slot is granted on reaching 20, 40 and 60.
	    */
	   private void levelUp(){
		   
		   if(level<60)
		   {
			   level++;
			   unitPoints++;
			   if(level==20)
				   unitSlot++;
			   if(level==40)
				   unitSlot++;
			   if(level==60)
				   unitSlot++;
		   }
	   }
	   /**
	    * The loop adds (level/10+2)*100 level times, so the need is level*(level/10+2)*100. Level
	    * 5 needs 1000 and level 12 needs 3600. The result is also stored in expNeed, but at level
	    * 100 or more it returns 99999 without storing it.
	    */
	   public int getExpToNextLevel(){
		   if(level<100)
		   {
			   expNeed=0;
			   for(int i=0;i<level;i++)
			   {
				   int lvl=((level/10)+2);
				   expNeed+=lvl*100;
			   }
		   }
		   else
		   {
			   return 99999;
		   }
		   return expNeed;
	   }
}
