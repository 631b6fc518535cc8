/*
 * Drives a ranged unit's animation and movement from its current action code. update runs the
 * action switch, then the inherited critical-hit step, then refreshes the collision box. Each
 * action sets a frame loop and a speed factor and then calls a forward, backward, or
 * back-and-forth frame stepper. Moving actions shift x only while the frame is 13 or 14, with
 * fixed step lengths.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.game.GameWorld;

public class DistanceUnit extends Unit {
	public final static int BASE_HP = 200;
	public final static int BASE_ATAK = 10;

	public DistanceUnit(float x, float y, float width, float height,
			float[] frameduration) {
		super(x, y, width, height, frameduration);

		setFrameDuration(frameduration);
		setStartFrame(0);
		setEndFrame(frameduration.length);
		dead = true;
		LastX = x;
		HP = BASE_HP;
		Strenght = 5;
	}

	private void actionUpdate(float deltaTime) {

		// Reset every tick so Defens stays true only while the defense action is running.
		Defens = false;

		switch (action) {
		
		case GameWorld.UNIT_ACTION_STAND:
			setLoopFrame(16, 18);
			// speedUpAnimation is assigned after this call, so this tick's frame timing uses the
			// factor left by the previous action.
			AnimationFBBF(deltaTime);
			speedUpAnimation = 1;
			break;

		case GameWorld.UNIT_ACTION_WALK:
			// set LoopFrame

			// movement

			setLoopFrame(10, 15);

			// The step is applied on every call while the loop sits on frame 13 or 14, so 3.5 is
			// added once per tick during those frames.
			if (currentFrame > 12 && currentFrame <= 14) {

				position.x = position.x + 3.5f;
						

			}

			// set speed
			speedUpAnimation=1;
			// animate
			Animation(deltaTime);
			break;

		case GameWorld.UNIT_ACTION_WALK_BACK:
			// set LoopFrame

			// movement

			setLoopFrame(10, 15);

			if (currentFrame > 12 && currentFrame <= 14) {

				
					// Backward walking moves 5.7 per tick against 3.5 forward, so walking back and
					// forth does not return the unit to its starting x.
					position.x = position.x - 5.7f;
				

			}

			// set speed
			speedUpAnimation = 1;
			// animate
			AnimationBack(deltaTime);
			break;

		case GameWorld.UNIT_ACTION_RUN:
			// set LoopFrame

			// movement

			setLoopFrame(10, 15);

			if (currentFrame > 12 && currentFrame <= 14) {
				position.x = position.x + 7.9f;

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
				position.x = position.x - 9.9f;
			}
			// set speed
			speedUpAnimation = 0.3f;

			// animate
			AnimationBack(deltaTime);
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

			setLoopFrame(2, 2);
			// set speed
			speedUpAnimation = 1;
			// animate
			Defens = true;
			Animation(deltaTime);
			break;
			
			// Moves and animates exactly like the run action.
			case GameWorld.UNIT_ACTION_ALL_TOGETHER:
			// set LoopFrame

			// movement

			setLoopFrame(10, 15);

			if (currentFrame > 12 && currentFrame <= 14) {
				position.x = position.x + 7.9f;

			}
			// set speed
			speedUpAnimation = 0.3f;

			// animate
			Animation(deltaTime);
			break;
			
		default:
			Animation(deltaTime);

			speedUpAnimation = 1;

			break;
		}

	}

	/**
	 * Steps the frames to the loop end and back. Each end frame repeats once because stepping past
	 * it is pulled back one frame. With loop 16 to 18 the sequence is 16, 17, 18, 18, 17, 16, 16.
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
	 * Steps downward and wraps to the loop end once the frame falls below the start.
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
	 * Adds 100 * deltaTime each call and advances a frame once duration * speedUpAnimation is
	 * reached. At factor 0.3, a duration of 10 needs only 3. Stepping past the loop end restarts
	 * at the loop start.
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

}
