/*
 * Keeps the scrolling floor and scenery of a side-scrolling stage around a moving x position. The
 * constructor lays out seven overlapping floor tiles and asks one of the createGroundItems
 * methods, chosen by stage type, to fill a 30-slot array of decoration items. update(), called
 * with the current x, scans both arrays for their leftmost and rightmost members and moves one end
 * to the other side of x, so a fixed set of objects looks endless. moveGround, moveGroundBack,
 * moveGroundItems and moveGroundItemsB recycle by cycling an index instead, and they share the
 * tile and item index fields with update().
 */
package nd.nightmareconquest.utils;

import java.util.Random;

import nd.nightmareconquest.game.levels.StageT;

public class Ground {

	/**
	 * Decoration items built by the createGroundItems method for this stage type and repositioned
	 * in place afterwards.
	 */
	public GroundItem[] groundItems;
	int state;
	/**
	 * Index of the tile with the largest x, recomputed by update() and set by moveGround().
	 */
	int lastGround=0;
	/**
	 * Index of the tile with the smallest x in update(), and of the next tile to recycle in
	 * moveGround().
	 */
	int toMoveGround=0;
	/**
	 * Item counterparts of toMoveGround and lastGround.
	 */
	int itemToMove=0;
	int itemLast=0;
	
	/**
	 * Number of decoration items each generator creates.
	 */
	int n=30;
	
	/**
	 * Separate indices for the backward-stepping methods, so they cycle apart from the forward
	 * ones.
	 */
	private int farGround=0,toMoveGroundB,itemToMoveB;
	private int itemLastB=0;
	
	/**
	 * Seven floor tiles, each 300 wide and spaced 298 apart, so neighbours overlap by 2 units.
	 */
	public  GameObject[] walkGround = new GameObject[7];
	Random rnd;
	
	public static final float  CHANGE_DIST=1200;
	
	public Ground(int sType) {
		toMoveGround=0;
		rnd = new Random();
		for(int i =0;i < walkGround.length;i++){
			// Tiles start at x = -300, -2, 296 and so on, up to 1488 for i = 6; after the loop
			// lastGround is 6, the rightmost tile.
			walkGround[i] = new GameObject(i*298-300, -30.0f, 300.0f, 45.0f);
			lastGround = i;
		}
		// Town, castle, dark town and dark castle all use the DT set. Mountains use D2 and desert
		// uses D. Any unlisted type falls back to the grass set.
		switch(sType){
		case StageT.TYPE_GRASS_LAND:
			createGroundItemsG();
			break;
		case StageT.TYPE_FOREST_LAND:
			createGroundItemsF();
			break;
		case StageT.TYPE_MOUNTAINS:
			createGroundItemsD2();
			break;
		case StageT.TYPE_TOWN:
			createGroundItemsDT();
			break;
		case StageT.TYPE_CASTLE:
			createGroundItemsDT();
			break;
		case StageT.TYPE_CAVE:
			createGroundItemsC();
			break;
		case StageT.TYPE_DARK_FOREST:
			createGroundItemsDF();
			break;
		case StageT.TYPE_DARK_TOWN:
			createGroundItemsDT();
			break;
		case StageT.TYPE_DARK_CASTLE:
			createGroundItemsDT();
			break;
		case StageT.TYPE_DESERT:
			createGroundItemsD();
			break;
		default:
			createGroundItemsG();
			break;
		}
		
	}
	/**
	 * Fills all n slots. For each slot it picks a kind in 0..4, a small random size wS in [0,50)
	 * and a large one wL in [0,200), and places the item at i times a spacing made from those
	 * values. Each call draws fresh values, so item spacing differs from slot to slot and between
	 * runs.
	 */
	public void createGroundItemsC(){
		groundItems = new GroundItem[n];
		for(int i = 0; i < groundItems.length;i++){
			int t =rnd.nextInt(5);
			
			int wS = rnd.nextInt(50);
			int wL = rnd.nextInt(200);
			switch(t){
			case 0:
				groundItems[i] = new GroundItem(i*(wS+50), 250f, 50f, wS+50,GroundItem.ITEM_CACTUS);
				break;
			case 1:
				groundItems[i] = new GroundItem(i*wL, -2f, wS+80, 360f,GroundItem.ITEM_M_NAGROBEK);
				break;
			case 2:
				groundItems[i] = new GroundItem(i*wL, 150f, 100f, wS+200,GroundItem.ITEM_M_DOM);
				break;
			case 3:
				groundItems[i] = new GroundItem(i*(wS+50), -2f, 100f, wS+150,GroundItem.ITEM_M_DOMY);
				break;
			case 4:
				groundItems[i] = new GroundItem(i*(wS+50), -2f, 50f, wS+80,GroundItem.ITEM_DEAD_TREE);
				break;				
			default:
				groundItems[i] = new GroundItem(i*wL, 150f, 100f, wS+200,GroundItem.ITEM_M_DOM);
				break;
			}
			// After the loop itemLast holds n-1, the slot that usually has the largest x, because
			// x grows with i.
			itemLast = i;
		}
	}
	
	/**
	 * Same scheme as createGroundItemsC with the stalactite and stalagmite kinds; the wL+150
	 * spacing spreads the large pieces further apart.
	 */
	public void createGroundItemsDT(){
		groundItems = new GroundItem[n];
		for(int i = 0; i < groundItems.length;i++){
			int t =rnd.nextInt(5);
			
			int wS = rnd.nextInt(50);
			int wL = rnd.nextInt(200);
			switch(t){
			case 0:
				groundItems[i] = new GroundItem(i*(wS+100), -2f, 100f, wS+50,GroundItem.ITEM_STALAKTYT_S);
				break;
			case 1:
				groundItems[i] = new GroundItem(i*wL, -2f, 90f, 80f,GroundItem.ITEM_STALAKTYT_DLUGI);
				break;
			case 2:
				groundItems[i] = new GroundItem(i*(wL+150), -2f, wS + 100, wS+150,GroundItem.ITEM_STALAKTYT_B);
				break;
			case 3:
				groundItems[i] = new GroundItem(i*(wL+150), -2f, 200f, wS+150,GroundItem.ITEM_STALAGMIT_B);
				break;
			case 4:
				groundItems[i] = new GroundItem(i*wL, -5f, wL + 100, wS + 200,GroundItem.ITEM_STALAGMIT_S);
				break;				
			default:
				groundItems[i] = new GroundItem(i*wL, -2f, 100f, wS + 200,GroundItem.ITEM_STALAKTYT_S);
				break;
			}
			itemLast = i;
		}
	}
	
	/**
	 * Desert set: every item sits at y -8, and rock widths and heights grow with wL, so big rocks
	 * reach up to 449 wide.
	 */
	public void createGroundItemsD(){
		groundItems = new GroundItem[n];
		for(int i = 0; i < groundItems.length;i++){
			int t =rnd.nextInt(5);
			
			int wS = rnd.nextInt(50);
			int wL = rnd.nextInt(200);
			switch(t){
			case 0:
				groundItems[i] = new GroundItem(i*(wS+50), -8f, wS + 80, wS + 100,GroundItem.ITEM_GRASS);
				break;
			case 1:
				groundItems[i] = new GroundItem(i*(wL+150), -8f, wS + 100, wS+150,GroundItem.ITEM_ROCK);
				break;
			case 2:
				groundItems[i] = new GroundItem(i*(wL+150), -8f, 150f, 50f,GroundItem.ITEM_ROCKS);
				break;
			case 3:
				groundItems[i] = new GroundItem(i*(wS+250), -8f, wL + 200, wL+250,GroundItem.ITEM_BIG_LONG_ROCK);
				break;
			case 4:
				groundItems[i] = new GroundItem(i*(wS+50+wL), -8f, wL + 50, wS+50+wL,GroundItem.ITEM_STALAGMIT_S);
				break;				
			default:
				groundItems[i] = new GroundItem(i*(wS+100), -8f, wL + 50, wS + 100,GroundItem.ITEM_GRASS);
				break;
			}
			itemLast = i;
		}
	}
	
	/**
	 * Like createGroundItemsD, but grass and both rock kinds use wL+150 spacing, and kind 1 is a
	 * fixed 150x50 big rock.
	 */
	public void createGroundItemsD2(){
		groundItems = new GroundItem[n];
		for(int i = 0; i < groundItems.length;i++){
			int t =rnd.nextInt(5);
			
			int wS = rnd.nextInt(50);
			int wL = rnd.nextInt(200);
			switch(t){
			case 0:
				groundItems[i] = new GroundItem(i*(wL+150), -8f, wL + 100, wL + 150,GroundItem.ITEM_GRASS);
				break;
			case 1:
				groundItems[i] = new GroundItem(i*(wL+150), -8f, 150f, 50f,GroundItem.ITEM_BIG_ROCK);
				break;
			case 2:
				groundItems[i] = new GroundItem(i*(wL+150), -8f, 150f, 50f,GroundItem.ITEM_ROCKS);
				break;
			case 3:
				groundItems[i] = new GroundItem(i*(wS+250), -8f, wL + 200, wL+250,GroundItem.ITEM_BIG_LONG_ROCK);
				break;
			case 4:
				groundItems[i] = new GroundItem(i*(wS+50+wL), -8f, wL + 50, wS+50+wL,GroundItem.ITEM_STALAGMIT_S);
				break;				
			default:
				groundItems[i] = new GroundItem(i*(wL+150), -8f, wS + 100, wS + 150,GroundItem.ITEM_GRASS);
				break;
			}
			itemLast = i;
		}
	}
	
	
	/**
	 * Grass set: kinds 0, 3 and 4 all make a cactus, so cacti come up about three times in five.
	 */
	public void createGroundItemsG(){
		groundItems = new GroundItem[n];
		for(int i = 0; i < groundItems.length;i++){
			int t =rnd.nextInt(5);
			
			int wS = rnd.nextInt(50);
			int wL = rnd.nextInt(200);
			switch(t){
			case 0:
				groundItems[i] = new GroundItem(i*(wS+50), -2f, 50f, wS+50,GroundItem.ITEM_CACTUS);
				break;
			case 1:
				groundItems[i] = new GroundItem(i*wL, -2f, 50f, 50f,GroundItem.ITEM_ROCK);
				break;
			case 2:
				groundItems[i] = new GroundItem(i*wL, -2f, 150f, 50f,GroundItem.ITEM_LONG_ROCK);
				break;
			case 3:
				groundItems[i] = new GroundItem(i*(wS+50), -2f, 50f, wS+50,GroundItem.ITEM_CACTUS);
				break;
			case 4:
				groundItems[i] = new GroundItem(i*(wS+50), -2f, 50f, wS+50,GroundItem.ITEM_CACTUS);
				break;				
			default:
				groundItems[i] = new GroundItem(i*wL, -2f, 50f, 50f,GroundItem.ITEM_M_PLOT);
				break;
			}
			itemLast = i;
		}
	}
	
	
	
	/**
	 * Forest set: trees and dead trees are sized by wL and wS, so a tree is 100 to 299 wide and
	 * 200 to 249 tall.
	 */
	public void createGroundItemsF(){
		groundItems = new GroundItem[n];
		for(int i = 0; i < groundItems.length;i++){
			int t =rnd.nextInt(5);
			int wS = rnd.nextInt(50);
			int wL = rnd.nextInt(200);
			switch(t){
			case 0:
				groundItems[i] = new GroundItem(i*(wS+50), -2f, 50f, wS+50,GroundItem.ITEM_CACTUS);
				break;
			case 1:
				groundItems[i] = new GroundItem(i*wL, -2f, 50f, 50f,GroundItem.ITEM_ROCK);
				break;
			case 2:
				groundItems[i] = new GroundItem(i*wL, -2f, 150f, 50f,GroundItem.ITEM_LONG_ROCK);
				break;
			case 3:
				groundItems[i] = new GroundItem(i*wL, -5f, wL+100, wS + 200,GroundItem.ITEM_TREE);
				break;
			case 4:
				groundItems[i] = new GroundItem(i*wL, -5f, wL+100, wS + 200,GroundItem.ITEM_DEAD_TREE);
				break;				
			default:
				groundItems[i] = new GroundItem(i*wL, -2f, 50f, 50f,GroundItem.ITEM_M_PLOT);
				break;
			}
			itemLast = i;
		}
	}
	
	/**
	 * Dark forest set: kinds 2 and 3 both make a big long rock, so it comes up about twice in
	 * five.
	 */
	public void createGroundItemsDF(){
		groundItems = new GroundItem[n];
		for(int i = 0; i < groundItems.length;i++){
			int t =rnd.nextInt(5);
			int wS = rnd.nextInt(50);
			int wL = rnd.nextInt(200);
			switch(t){
			case 0:
				groundItems[i] = new GroundItem(i*(wS+50), -2f, 50f, wS+50,GroundItem.ITEM_CACTUS);
				break;
			case 1:
				groundItems[i] = new GroundItem(i*wL, -2f, 50f, 50f,GroundItem.ITEM_ROCK);
				break;
			case 2:
				groundItems[i] = new GroundItem(i*wL, -5f, wL+100, wS + 200,GroundItem.ITEM_BIG_LONG_ROCK);
				break;
			case 3:
				groundItems[i] = new GroundItem(i*wL, -5f, wL+100, wS + 200,GroundItem.ITEM_BIG_LONG_ROCK);
				break;
			case 4:
				groundItems[i] = new GroundItem(i*wL, -5f, wL+100, wS + 200,GroundItem.ITEM_DEAD_TREE);
				break;				
			default:
				groundItems[i] = new GroundItem(i*wL, -5f, wL+100, wS + 200,GroundItem.ITEM_BIG_LONG_ROCK);
				break;
			}
			itemLast = i;
		}
	}
	
	
	/**
	 * Finds the current extreme tiles, then moves them. With x = 1100, the rightmost tile at 1488
	 * is below 1550, so the leftmost tile jumps to 1786. The second test compares the leftmost
	 * tile, which the first test may just have moved, against x-500. Items are handled the same
	 * way, but backward placement of items happens only when back is true.
	 */
	public void update(float deltaTime,float x, boolean back){
		for(int i =0;i < walkGround.length;i++){
			if(walkGround[i].position.x > walkGround[lastGround].position.x){
				lastGround = i;
			}
			if(walkGround[i].position.x < walkGround[toMoveGround].position.x){
				toMoveGround = i;
			}
		}
		// Extends the floor on the right once its right end comes within 450 of x.
		if(walkGround[lastGround].position.x < x+450){
			walkGround[toMoveGround].position.x = walkGround[lastGround].position.x+298;
		}
		if(walkGround[toMoveGround].position.x > x-500){
			walkGround[lastGround ].position.x = walkGround[toMoveGround].position.x - 298;
		}
		
		for(int i = 0; i < groundItems.length;i++){
			if(groundItems[i].position.x > groundItems[itemLast].position.x){
				itemLast = i;
			}
			if(groundItems[i].position.x < groundItems[itemToMove].position.x){
				itemToMove = i;
			}
		}
		if(groundItems[itemLast].position.x < x+450){
			// The recycled item lands 952 to 1451 ahead of x, out past the right floor margin.
			groundItems[itemToMove].position.x = 952 + x + rnd.nextInt(500);
		}
		
		if(groundItems[itemToMove].position.x > x-450&&back){
			// When moving back, the rightmost item is sent 452 to 651 behind x.
			groundItems[itemLast].position.x = x-452-rnd.nextInt(200);
		}
	}

	/**
	 * Places the next indexed tile right after the last one and advances the index cyclically.
	 * This keeps the floor continuous only while the tiles are in index order. Example:
	 * toMoveGround 0 and lastGround 6 put tile 0 at tile 6's x + 298, then lastGround becomes 0
	 * and toMoveGround becomes 1.
	 */
	public void moveGround(){
		
		walkGround[toMoveGround].position.x = walkGround[lastGround].position.x+298;
		
		lastGround = toMoveGround;
		toMoveGround++;
		if(toMoveGround >= walkGround.length){
			toMoveGround = 0;
		}
		
	}
	
	/**
	 * Steps toMoveGroundB downward and wraps from 0 to 6. Both backward indices start at 0, so the
	 * first call moves tile 0 relative to itself.
	 */
	public void moveGroundBack(){
		
		walkGround[toMoveGroundB].position.x = walkGround[farGround].position.x+298;
		farGround = toMoveGroundB;
		toMoveGroundB--;
		if(toMoveGroundB <0){
			toMoveGroundB = walkGround.length-1;
		}
		
	}
	
	/**
	 * Puts the next indexed item 402 to 601 past i, then advances itemToMove with wrap-around from
	 * n-1 to 0.
	 */
	public void moveGroundItems(float i){
		groundItems[itemToMove].position.x = 402 + i + rnd.nextInt(200);
		itemLast = itemToMove;
		itemToMove++;
		if(itemToMove >= groundItems.length){
			itemToMove = 0;
		}
	}
	
	/**
	 * Mirror of moveGroundItems: places an item 402 to 601 before i and steps itemToMoveB
	 * downward. It starts at 0, so the first call moves item 0 and wraps to n-1.
	 */
	public void moveGroundItemsB(float i){
		groundItems[itemToMoveB].position.x = i - rnd.nextInt(200) - 402;
		itemLastB = itemToMoveB;
		itemToMoveB--;
		if(itemToMoveB < 0){
			itemToMoveB = groundItems.length - 1;
		}
	}
	
	/**
	 * These four getters report the x of the tile or item that the matching move method would
	 * relocate next.
	 */
	public float getToMovePositionXB(){
		return walkGround[toMoveGroundB].position.x;
	}
	
	public float getItemToMovePositionXB(){
		return groundItems[itemToMoveB].position.x;
	}
	
	public float getToMovePositionX(){
		return walkGround[toMoveGround].position.x;
	}
	
	public float getItemToMovePositionX(){
		return groundItems[itemToMove].position.x;
	}
	
}
