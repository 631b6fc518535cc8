/*
 * Plain data record for one stage: an int type code, two more ints, arrays of enemy waves, game
 * events and check points, and a boss. It has no constructor or methods, so every value past the
 * defaults is set from outside.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.Boss;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class StageT 
{
	/**
	 * Type codes run from 0 to 10; the type field starts at 0, which equals TYPE_GRASS_LAND.
	 */
	public static final int TYPE_GRASS_LAND = 0;
	public static final int TYPE_FOREST_LAND = 1;
	public static final int TYPE_MOUNTAINS = 2;
	public static final int TYPE_VULCANO = 3;
	public static final int TYPE_TOWN = 4;
	public static final int TYPE_CASTLE = 5;
	public static final int TYPE_CAVE = 6;
	public static final int TYPE_DARK_FOREST = 7;
	public static final int TYPE_DARK_TOWN = 8;
	public static final int TYPE_DARK_CASTLE = 9;
	public static final int TYPE_DESERT = 10;
	public int type = 0;
	public int exp = 0;
	public int sId = 0;
	public EnemyWave[] enemyWaves;
	public GameEvent[] gameEvents;
	public CheckPoint[] checkPoints;
	public Boss boss;
	boolean BOSS = false;
}
