/*
 * Shared base for enemy units: it adds a numeric type tag, flags for going back and heaviness, a
 * setter for the three combat stats, and a fall under gravity that runs while criticalHit is set.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.game.GameWorld;

public class Enemy extends Unit {

	/**
	 * Codes that subclasses store in type.
	 */
	public static final int BASIC_CC_ENEMY = 0;
	public static final int BASIC_R_ENEMY = 1;
	public static final int BASIC_DEF_ENEMY = 2;
	public static final int ADVANCE_CC_ENEMY = 3;
	public static final int ADVANCE_R_ENEMY = 4;
	public static final int ENEMY_SMASHER = 5;
	public static final int KAMILKADZE_ENEMY = 6;
	public static final int BASIC_M_ENEMY = 7;

	
	public int type =0;
	public boolean goingBack = false;
	public boolean hevy = false;

	public Enemy(float x, float y
			, float width, float height, float[] frameduration) {
		super(x, y, width, height, frameduration);
	}

	/**
	 * Replaces all three stats outright; subclasses pass sums of their defaults and extra values.
	 */
	public void setStats (float strenght, float hp ,float defense)
	{
		Strenght = strenght;
		HP = hp;
		defens = defense;
	}
	
	/**
	 * While criticalHit is set, gravity goes into velocity and velocity into position, each scaled
	 * by deltaTime × 10. When y reaches -6 or below, the fall ends with y set to -5. hitTime grows
	 * on every call.
	 */
	@Override
	public void critickHit(float deltaTime) {
		/** falling on ground **/
		hitTime++;// counter

		if (criticalHit) {

			velocity.add(GameWorld.gravity.x
					* (deltaTime * 10f), GameWorld.gravity.y
					* (deltaTime * 10f));

			position.add(velocity.x * (deltaTime * 10f),
					velocity.y * (deltaTime * 10f));

			if (position.y <= -6) {
				criticalHit = false;
				position.y=-5;// back to normal
			}

		}
		/** end falling on ground **/

	}
	@Override
	public void ColBoundUpdate() {
		super.ColBoundUpdate();
	}
}
