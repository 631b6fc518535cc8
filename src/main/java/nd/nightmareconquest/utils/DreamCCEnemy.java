/*
 * Drives an enemy that walks toward negative x by default. Each tick the action code picks a frame
 * loop, a speed factor and a frame stepper, then the critical-hit step applies the knockback arc,
 * then the collision box is refreshed. The constructors share a 14-frame duration table and a
 * starting height of -1. The five-argument form adds its arguments to the base stats through
 * setStats. Action codes are matched as bare numbers, so they must match the values the caller
 * assigns to action.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.game.GameWorld;

public class DreamCCEnemy extends Enemy {

	public DreamCCEnemy(float x, float y, float width, float height,
			float[] frameduration) {
		super(x, y, width, height, frameduration);

		setFrameDuration(frameduration);
		setStartFrame(0);
		setEndFrame(frameduration.length);
		dead = true;
		LastX = x;
		eyeRange = 120;
		HP = 800;
		Strenght = 10;
		type = ADVANCE_CC_ENEMY;
	}

	public DreamCCEnemy() {
		// The first seven frames last 10 and the last seven last 20, so frames 7 to 13 take twice
		// as long per step at the same speed factor.
		super(100, -1, 120, 170, new float[] { 10, 10, 10, 10, 10, 10, 10, 20,
				20, 20, 20, 20, 20, 20 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		// LastX is set to 100 whatever x is passed, while the position itself is offset by x.
		LastX = 100;
		eyeRange = 120;
		HP = 800;
		Strenght = 15;
		type = ADVANCE_CC_ENEMY;
		setColisionBound(80, 2, 80, 120);
	}

	public DreamCCEnemy(float x) {
		super(100 + x, -1, 120, 120, new float[] { 10, 10, 10, 10, 10, 10, 10,
				20, 20, 20, 20, 20, 20, 20 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 800;
		Strenght = 15;
		type = ADVANCE_CC_ENEMY;
		setColisionBound(100 + x, 2, 80, 120);
	}
	
	public DreamCCEnemy(float x, float y) {
		super(100 + x, y, 120, 120, new float[] { 10, 10, 10, 10, 10, 10, 10,
				20, 20, 20, 20, 20, 20, 20 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 800;
		Strenght = 15;
		type = ADVANCE_CC_ENEMY;
		setColisionBound(100 + x, 2, 80, 120);
	}
	
	public DreamCCEnemy(float x, float y, int str, int hp, int def) {
		super(100 + x, y, 120, 120, new float[] { 10, 10, 10, 10, 10, 10, 10,
				20, 20, 20, 20, 20, 20, 20 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 800;
		Strenght = 15;
		type = ADVANCE_CC_ENEMY;
		setColisionBound(100 + x, 2, 80, 120);
		// Strenght, HP and defens already hold their base values here, so str, hp and def act as
		// bonuses: a hp of 200 gives 1000.
		setStats(Strenght + str, HP + hp, defens + def);
	}

	private void actionUpdate(float deltaTime) {

		switch (action) {
		
		case 0:
			// Ping-pongs between frames 12 and 13 with the end frames repeated, giving 12, 13, 13,
			// 12, 12.
			setLoopFrame(12, 13);
			speedUpAnimation = 1;
			AnimationFBBF(deltaTime);
			break;

		case 1:
			// set LoopFrame

			setLoopFrame(8, 13);
			// The loop ends at 13 while the check allows up to 14, so only frame 13 moves the
			// enemy, by 2.7 toward negative x on each tick spent there.
			if (currentFrame > 12 && currentFrame <= 14) {
				position.x -= 2.7f;

			}

			// set speed
			speedUpAnimation = 1;
			// animate
			Animation(deltaTime);
			break;

		// Moves toward positive x while stepping the walk frames backward.
		case 7:
			setLoopFrame(8, 13);

			if (currentFrame > 12 && currentFrame <= 14) {

				position.x = position.x + 2.7f;
			}

			// set speed
			speedUpAnimation = 1;
			// animate
			AnimationBack(deltaTime);
			break;

		// A faster walk: the step grows to 4.9, and the factor 0.3 cuts a 20-unit frame's
		// threshold to 6.
		case 4:

			setLoopFrame(8, 13);
			if (currentFrame > 12 && currentFrame <= 14) {
				position.x = position.x - 4.9f;

			}
			// set speed
			speedUpAnimation = 0.3f;

			// animate
			Animation(deltaTime);
			break;
		case 8:

			setLoopFrame(8, 13);

			if (currentFrame > 12 && currentFrame <= 14) {
				position.x = position.x + 4.9f;
			}
			// set speed
			speedUpAnimation = 0.3f;

			// animate
			AnimationBack(deltaTime);
			break;

		case 2:
			// set LoopFrame
			setLoopFrame(0, 7);
			// set speed
			speedUpAnimation = 1;
			// animate
			Animation(deltaTime);
			break;

		case 3:
			// set LoopFrame
			setLoopFrame(1, 1);

			// set speed
			speedUpAnimation = 1;
			// animate
			Animation(deltaTime);
			break;

		default:
			Animation(deltaTime);

			speedUpAnimation = 1;

			break;
		}

	}

	private void AnimationFBBF(float deltaTime) {

		lastTime = lastTime + (100 * deltaTime);

		// Frame timing accumulates 100 * deltaTime and compares it with the current frame's
		// duration scaled by speedUpAnimation.
		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			if (backwordAnimation) {
				currentFrame--;
			} else
				currentFrame++;

			lastTime = 0;
			if (currentFrame >= getFrameDuration().length)
				currentFrame = 0;

			if (currentFrame < getStartFrame()) {
				currentFrame = getStartFrame();
				backwordAnimation = false;
			}
			if (currentFrame > getEndFrame()) {
				backwordAnimation = true;
				currentFrame--;
			}
		}
	}

	/**
	 * Stepping below the loop start wraps to the loop end. With loop 8 to 13, frame 8 steps to 7
	 * and then jumps to 13.
	 */
	private void AnimationBack(float deltaTime) {

		lastTime = lastTime + (100 * deltaTime);

		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			currentFrame--;
			lastTime = 0;
			if (currentFrame < 0)
				currentFrame = getFrameDuration().length - 1;


			if (currentFrame < getStartFrame())
				currentFrame = getEndFrame();

			if (currentFrame > getEndFrame())
				currentFrame = getEndFrame();

		}
	}

	/**
	 * Stepping past the loop end returns to the loop start. With loop 0 to 7, frame 7 steps to 8
	 * and then back to 0.
	 */
	private void Animation(float deltaTime) {

		lastTime = lastTime + (100 * deltaTime);

		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			currentFrame++;
			lastTime = 0;
			if (currentFrame >= getFrameDuration().length)
				currentFrame = 0;

  
			if (currentFrame < getStartFrame())
				currentFrame = getStartFrame();

			if (currentFrame > getEndFrame())
				currentFrame = getStartFrame();

		}
	}

	@Override
	public void update(float deltaTime) {
		actionUpdate(deltaTime);
		critickHit(deltaTime);
		ColBoundUpdate();
	}

	@Override
	public void critickHit(float deltaTime) {
		// hitTime counts ticks on every call, whether or not a hit is active.
		hitTime++;
		if (criticalHit) {
			// Gravity is added to velocity before velocity moves the position, both scaled by
			// deltaTime * 10, so the arc uses the velocity already updated this tick.
			velocity.add(GameWorld.gravity.x * (deltaTime * 10),
					GameWorld.gravity.y * (deltaTime * 10));
			position.add(velocity.x * (deltaTime * 10),
					velocity.y * (deltaTime * 10));

			// Landing is detected at -2 or lower, and the position is set back to -1, the height
			// the constructors start at, so the fall ends on the same ground line.
			if (position.y <= -2) {

				criticalHit = false;
				position.y = -1;
			}

		}
	}

}
