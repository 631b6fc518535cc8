/*
 * Defines a heavy melee enemy tagged ENEMY_SMASHER, with the same update pipeline as the ranged
 * enemy: an action-driven frame animation with movement on frames 13–14, then the inherited
 * knockback fall, then a collision box refresh. Constructors set frame durations, loop window, HP,
 * strength and eye range, set dead until EnemyWave activates the enemy, and set hevy (except in
 * the custom-stats one). Summoning uses frames 16–18, and its back-and-forth stepper turns at the
 * array's last index instead of wrapping to 0. All steppers accumulate lastTime at 100 per unit of
 * deltaTime against each frame's duration times speedUpAnimation.
 */
package nd.nightmareconquest.utils;

public class EnemySmasher extends Enemy {

	public EnemySmasher(float x, float y, float width, float height,
			float[] frameduration) {
		super(x, y, width, height, frameduration);

		setFrameDuration(frameduration);

		setStartFrame(0);
		setEndFrame(frameduration.length);
		dead = true;

		LastX = x;
		eyeRange = 150;
		HP = 400;
		Strenght = 10;
		type = ENEMY_SMASHER;
		hevy = true;
	}

	/** Standard Enemy with stats 400 hp/ 10 str **/
	public EnemySmasher() {
		// Starts at y -5 with a 150×200 body and a 100×150 collision box.
		super(100f, -5f, 150, 200, new float[] { 10f,  10f, 10f, 10f, 10f, 10f,10f ,14f,10f,20f,20f,20f,10f,10f,10f,30f,30f,30f,30f});
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 150;
		HP = 400;
		Strenght = 10;

		type = ENEMY_SMASHER;

		setColisionBound(80, 2, 100, 150);
		hevy = true;
	}

	/** For custom positions with stats 400 hp/ 10 str **/
	public EnemySmasher(float x) {

		// The body and the collision box are both placed 100 to the right of x.
		super(x + 100f, -5f, 150, 200, new float[] {  10f,  10f, 10f, 10f, 10f, 10f,10f ,14f,10f,20f,20f,20f,10f,10f,10f,30f,30f,30f,30f });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 150;
		HP = 400;
		Strenght = 10;
		type = ENEMY_SMASHER;

		setColisionBound(x + 100, 2, 100, 150);
		hevy = true;
	}

	/** For custom positions,stats **/
	public EnemySmasher(int x, int str, int hp, int def) {

		// Base values here are 50 HP, 2 strength, eye range 120 and an 85×125 box before setStats
		// adds str, hp and def, so hp 350 gives 400 HP; hevy keeps its default here.
		super(x + 100, -5f, 150, 200, new float[] {  10f,  10f, 10f, 10f, 10f, 10f,10f ,14f,10f,20f,20f,20f,10f,10f,10f,30f,30f,30f,30f });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 50;
		Strenght = 2;
		type = ENEMY_SMASHER;

		setColisionBound(x + 100, 2, 85, 125);

		setStats(Strenght + str, HP + hp, defens + def);
	}

	

	/**
	 * Each walk or run case moves x by its step on every update call made while currentFrame is 13
	 * or 14; running also shortens frame waits to 30%.
	 */
	private void actionUpdate(float deltaTime) {

		switch (action) {

		case 0: // summon

			// Frames run 16,17,18,18,17,16,16…: index 19 is past the array, so it turns back at
			// 18.
			setLoopFrame(16, 18);
			speedUpAnimation = 1.0f;
			AnimationFBBF(deltaTime);
			
			break;
		case 1: // walking forward

			setLoopFrame(10, 15);
			if (currentFrame>12  && currentFrame<=14)
				position.x -= 2.7f;
			speedUpAnimation = 1.0f;
			Animation(deltaTime);
			break;
		
		case 2: // standing
			setLoopFrame(0, 9);
			speedUpAnimation = 1.0f;
			Animation(deltaTime);
			break;
			
		case 3: // falling down
			setLoopFrame(1, 1);
			speedUpAnimation = 1.0f;

			Animation(deltaTime);
			break;
			
		case 4: // running forward

			setLoopFrame(10, 15);
			if (currentFrame>12  && currentFrame<=14)
				position.x -= 4.9f;;
			speedUpAnimation = 0.3f;
			Animation(deltaTime);
			break;
			
		case 7: // walking backward
			setLoopFrame(10, 15);
			if (currentFrame>12  && currentFrame<=14)
			position.x += 2.7f;
			speedUpAnimation = 1.0f;
			AnimationBack(deltaTime);
			break;
			
		case 8: // running backward
			setLoopFrame(10, 15);
			if (currentFrame>12  && currentFrame<=14)
				position.x += 4.9f;
			speedUpAnimation = 0.3f;
			AnimationBack(deltaTime);
			break;

		default:
			

			Animation(deltaTime);
			speedUpAnimation = 1.0f;
			break;

		}

	}

	/**
	 * Frame Forward Frame Backward FrameForward
	 * 
	 * @param deltaTime
	 */
	private void AnimationFBBF(float deltaTime) {
		// Direction flips on passing the end frame or the array's end, and again on dropping below
		// the start frame.
		lastTime += 100f * deltaTime;

		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			if (backwordAnimation) {
				currentFrame--;
			} else {
				currentFrame++;
			}

			lastTime = 0;

			// protection for ikorrect values: past the last frame turns back
			if (currentFrame >= getFrameDuration().length) {
				backwordAnimation = true;
				currentFrame = getFrameDuration().length - 1;
			}
			if (currentFrame < getStartFrame()) {
				currentFrame = getStartFrame();
				backwordAnimation = false;
			}
			if (currentFrame > getEndFrame()) {
				backwordAnimation = true;
				currentFrame = currentFrame - 1;

			}
		}
	}

	/**
	 * an animation only backward
	 * 
	 * @param deltaTime
	 */
	private void AnimationBack(float deltaTime) {
		// Steps downward and jumps to the end frame below the start, so window 10–15 runs
		// 15,14,…,10,15.
		lastTime += 100f * deltaTime;

		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			currentFrame--;
			lastTime = 0;
			if (currentFrame < 0)
				currentFrame = getFrameDuration().length-1;
			// protection for ikorrect values
			if (currentFrame < getStartFrame())
				currentFrame = getEndFrame();
			if (currentFrame > getEndFrame())
				currentFrame = getEndFrame();
		}
	}

	/**
	 * Animation always forward <br>
	 * Note: set this data before animation
	 * <ul>
	 * <li>setLoopFrame(StartFrame,EndFrame)
	 * <li>speedUpAnimation=
	 * <li>on emergency stop : backwordAnimation = false / currentFrame = /
	 * lastTime
	 * 
	 * @param deltaTime
	 */
	private void Animation(float deltaTime) {

		// Forward loop that returns to the start frame after the end; window 1–1 holds frame 1.
		lastTime += 100f * deltaTime;
		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			currentFrame++;
			// Resetting to 0 discards any time beyond the frame's duration.
			lastTime = 0;

			// protection for ikorrect values
			if (currentFrame >= getFrameDuration().length)
				currentFrame = 0;
			if (currentFrame < getStartFrame())
				currentFrame = getStartFrame();
			if (currentFrame > getEndFrame())
				currentFrame = getStartFrame();
		}

	}

	/**
	 * The collision box is refreshed after both movement steps.
	 */
	@Override
	public void update(float deltaTime) {
		// animation

		actionUpdate(deltaTime);

		critickHit(deltaTime);

		ColBoundUpdate();
	}

}
