/*
 * Drives a melee unit's animation and movement from its current action code, once per tick. update
 * runs the action switch, then the inherited critical-hit step, then moves the collision box, so
 * the box follows the position reached this tick. Each action sets a frame loop and a speed
 * factor, then calls one of three frame steppers: forward looping, backward looping, or
 * back-and-forth. Moving actions shift x only while the current frame is 13 or 14, so the unit
 * advances in bursts tied to the walk cycle.
 */
package nd.nightmareconquest.utils;

import java.util.Random;

import nd.nightmareconquest.game.GameWorld;

public class CloseCommbatUnit extends Unit
{
	public final static int BASE_HP = 100;
	public final static int BASE_ATAK = 10;
	private Random rnd;
	
	public CloseCommbatUnit(float x, float y, float width, float height,
			float[] frameduration) {
		super(x, y, width, height, frameduration);

		setFrameDuration(frameduration);
		setStartFrame(0);
		setEndFrame(frameduration.length);
		dead = true;
		LastX = x;
		HP = BASE_HP;
		eyeRange = 300;
		Strenght = 14;

		rnd = new Random();

	
	}


	private void actionUpdate(float deltaTime) {

		// Cleared at the start of every tick, so only the defense case below can leave Defens true
		// after this call.
		Defens = false;

		switch (action) {
		
		case GameWorld.UNIT_ACTION_STAND:
			setLoopFrame(16, 18);
			speedUpAnimation = 1;
			AnimationFBBF(deltaTime);
			break;

		case GameWorld.UNIT_ACTION_WALK:
			// set LoopFrame

			// movement

			setLoopFrame(10, 15);

			// The shift is applied on every update call while the frame sits on 13 or 14, not once
			// per frame change, so the distance covered grows with the number of ticks spent on
			// those frames.
			if (currentFrame > 12 && currentFrame <= 14) {

				// nextInt(100) above 50 matches 51 to 99, so the 3.7 step is taken on 49 of 100
				// draws and 3.9 on the rest.
				if (rnd.nextInt(100) > 50)
					position.x = position.x + 3.7f;
				else
					position.x = position.x + 3.9f;
			}
			// set speed
			speedUpAnimation = 1;
			// animate
			Animation(deltaTime);
			break;

		case GameWorld.UNIT_ACTION_WALK_BACK:
			// set LoopFrame

			// movement

			setLoopFrame(10, 15);

			if (currentFrame > 12 && currentFrame <= 14) {

				if (rnd.nextInt(100) > 50)
					position.x = position.x - 3.7f;
				else
					position.x = position.x - 3.9f;

			}

			// set speed
			speedUpAnimation = 1;
			// animate
			AnimationBack(deltaTime);
			break;

		// Running reuses the walk loop with longer steps and a speed factor of 0.3, which lowers
		// each frame's threshold: a frame of duration 10 advances once lastTime reaches 3 instead
		// of 10.
		case GameWorld.UNIT_ACTION_RUN:
			// set LoopFrame

			// movement

			setLoopFrame(10, 15);

			if (currentFrame > 12 && currentFrame <= 14) {
				if (rnd.nextInt(100) > 50)
					position.x = position.x + 8.9f;
				else
					position.x = position.x + 8.2f;

			}
			// set speed
			speedUpAnimation = 0.3f;

			// animate
			Animation(deltaTime);
			break;
		case GameWorld.UNIT_ACTION_RUN_BACK:
			// set LoopFrame

			// movement

			setLoopFrame(10, 15);

			if (currentFrame > 12 && currentFrame <= 14) {
				position.x = position.x - 8.9f;
			}
			// set speed
			speedUpAnimation = 0.3f;

			// animate
			AnimationBack(deltaTime);
			break;

		case GameWorld.UNIT_ACTION_CHARGE:
			// While a critical hit is active, the loop and speed keep whatever the previous action
			// set, and only the frame stepping continues.
			if (!criticalHit) {
				// set LoopFrame

				// movement

				setLoopFrame(10, 15);

				if (currentFrame > 12 && currentFrame <= 14) {
					position.x = position.x + 8.9f;
				}
				// set speed
				speedUpAnimation = 0.2f;
			}

			// animate
			Animation(deltaTime);
			break;

		case GameWorld.UNIT_ACTION_NORMAL_ATAK:
			// set LoopFrame
			setLoopFrame(0, 9);
			// set speed
			speedUpAnimation = atakSpeed;
			// animate
			Animation(deltaTime);
			break;

		case GameWorld.UNIT_ACTION_DEFENS:
			// set LoopFrame

			// movement

			setLoopFrame(9, 9);
			// set speed
			speedUpAnimation = 1;
			// animate
			Defens = true;
			// With a one-frame loop of 9 to 9, Animation steps to 10, finds it past the end and
			// returns to 9, so the defense pose is held.
			Animation(deltaTime);
			break;

		default:
			Animation(deltaTime);

			speedUpAnimation = 1;

			break;
		}

	}

	/**
	 * Steps between the loop's start and end and back again. With loop 16 to 18 the frames run 16,
	 * 17, 18, 18, 17, 16, 16, 17: each end frame shows twice because stepping past it is pulled
	 * back one frame.
	 */
	private void AnimationFBBF(float deltaTime) {

		lastTime = lastTime + (100 * deltaTime);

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
	 * Steps the frames downward and wraps at the loop start. With loop 10 to 15, frame 10 steps to
	 * 9, which is below the start, so it jumps to 15.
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
	 * Adds 100 * deltaTime each call and advances one frame once the current frame's duration
	 * times speedUpAnimation is reached. With deltaTime 0.016 and duration 10 at factor 1, that
	 * takes 7 calls. Stepping past the loop end returns to the loop start.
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
	public void ColBoundUpdate() {
		// The collision box is kept 20 units to the right of the position, at the same height.
		colisionBound.x = position.x+20;
		colisionBound.y = position.y;
	}
	@Override
	public float getStrenght() {
		return super.getStrenght();
	}

}
