/*
 * Scenery object used by Ground: a positioned box with a type code for its kind.
 */
package nd.nightmareconquest.utils;

public class GroundItem extends GameObject {
	/**
	 * Codes are numbered per theme, so values repeat: 0 is ITEM_CACTUS, ITEM_GRASS, ITEM_M_PLOT
	 * and ITEM_STALAKTYT_S. A type alone does not name an item without the generator that made it.
	 */
	public static final int ITEM_TREE=3;
	public static final int ITEM_DEAD_TREE=4;
	public static final int ITEM_M_PLOT=0;
	public static final int ITEM_M_NAGROBEK=1;
	public static final int ITEM_M_DOM=2;
	public static final int ITEM_CACTUS=0;
	public static final int ITEM_M_DOMY=3;
	public static final int ITEM_ROCK=1;
	public static final int ITEM_LONG_ROCK=2;
	public static final int ITEM_BIG_ROCK=1;
	public static final int ITEM_BIG_LONG_ROCK=3;
	public static final int ITEM_ROCKS=2;
	public static final int ITEM_GRASS=0;
	public static final int ITEM_STALAGMIT_S=4;
	public static final int ITEM_STALAKTYT_S=0;
	public static final int ITEM_STALAGMIT_B=3;
	public static final int ITEM_STALAKTYT_DLUGI=1;
	public static final int ITEM_STALAKTYT_B=2;
	
	public int type;
	
	public GroundItem(float x, float y, float width, float height,int Type ) {
		super(x, y, width, height);
		type = Type;
	}

}
