/*
 * Defines an enemy type whose per-tick update picks animation and movement from its action code,
 * then runs the inherited critical-hit and collision-bound updates. Each action picks setLoopFrame
 * arguments, a speed factor and one of three frame steppers. Every constructor sets dead true, HP
 * 200 and Strenght 7 before any setStats call.
 */
package nd.nightmareconquest.utils;

public class AdvanceCCEnemy extends Enemy {
	public AdvanceCCEnemy(float x, float y, float width, float height,
			float[] frameDuration) {
		super(x, y, width, height, frameDuration);
		setFrameDuration(frameDuration);
		setStartFrame(0);
		setEndFrame(frameDuration.length);
		dead = true;
		LastX = x;
		eyeRange = 120;
		HP=200;
		Strenght=7;
		type=ADVANCE_CC_ENEMY;
	}
	/**
	 * The nineteen-entry duration table gives setEndFrame 19, one past the last valid index.
	 */
	public AdvanceCCEnemy() {
		super(100, -5, 190, 250, new float[] { 10, 10, 10, 10, 10, 10, 10, 14, 10, 20, 20,
			20, 10, 10, 10, 30, 30, 30, 30 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP=200;
		Strenght=7;
		type=ADVANCE_CC_ENEMY;
	
		setColisionBound(80, 2, 100, 150);				
	}
	/**
	 * Shifts the start x and the collision bound's first argument by i: i = 50 puts the body at x
	 * 150, while LastX stays 100.
	 */
	public AdvanceCCEnemy(float i) {
		super(i+100, -5, 190, 250, new float[] { 10, 10, 10, 10, 10, 10, 10, 14, 10, 20, 20,
			20, 10, 10, 10, 30, 30, 30, 30 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP=200;
		Strenght=7;
		type=ADVANCE_CC_ENEMY;
	
		setColisionBound(i+100, 2, 100, 150);				
	}
	public AdvanceCCEnemy(float i,int h, int d, int s) {
		super(i+100, -5, 190, 250, new float[] { 10, 10, 10, 10, 10, 10, 10, 14, 10, 20, 20,
			20, 10, 10, 10, 30, 30, 30, 30 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP=200;
		Strenght=7;
		type=ADVANCE_CC_ENEMY;
	
		setColisionBound(i+100, 2, 100, 150);
		setStats(d, h, s);
	}
	public AdvanceCCEnemy(float i, float w, float h, int ho, int d, int s) {
		super(i+100, -5, w, h, new float[] { 10, 10, 10, 10, 10, 10, 10, 14, 10, 20, 20,
			20, 10, 10, 10, 30, 30, 30, 30 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP=200;
		Strenght=7;
		type=ADVANCE_CC_ENEMY;
		setColisionBound(i+100, 2, 100, 150);
		setStats(d, ho, s);
	}
	/**
	 * Movement is per tick, not per frame: action 1 subtracts 2.7 from x on each tick spent on
	 * frames 13–14, and action 4 subtracts 4.9 with durations scaled by 0.3; actions 7 and 8
	 * mirror them, moving right.
	 */
	private void actionUpdate(float deltaTime){
		
		switch (action) {
		case 0://stoj
			setLoopFrame(16, 18);
			speedUpAnimation = 1;
			AnimationFBBF(deltaTime);
			break;
		case 1://idd w perd od ev
			setLoopFrame(10, 15);
			if(currentFrame>12 && currentFrame<=14)
			{
			position.x -= 2.7f;
			}
			speedUpAnimation = 1;
			Animation(deltaTime);
			break;
		case 2://nic nie rob
			setLoopFrame(0, 9);
			speedUpAnimation = 1;
			Animation(deltaTime);
			break;			
		case 3://zabijaj sie,ale fjaj jest
			setLoopFrame(1, 1);
			speedUpAnimation = 1;
			Animation(deltaTime);
			break;
		case 4://atakuj
			setLoopFrame(10, 15);
			if(currentFrame>12 && currentFrame<=14)
			{
			position.x -= 4.9f;
			
			}
			speedUpAnimation = 0.3f;
			Animation(deltaTime);
			break;
		case 7://idź za plecami
			setLoopFrame(10, 15);
			if(currentFrame>12 && currentFrame<=14)
			{
			position.x += 2.7f;
			
			}
			speedUpAnimation = 1;
			AnimationBack(deltaTime);
			break;
		case 8://atakuj za plecami
			setLoopFrame(10, 15);
			if(currentFrame>12 && currentFrame<=14)
			{
			position.x += 4.9f;
			}
			speedUpAnimation = 0.3f;
			AnimationBack(deltaTime);
			break;			
		
		// Steps with the old speedUpAnimation before resetting it, so a tick right after an attack
		// still uses 0.3.
		default:
			Animation(deltaTime);
			speedUpAnimation = 1;
		}
	}
	/**
	 * Ping-pongs between getStartFrame and getEndFrame, but the length wrap runs first: with
	 * action 0's 16–18 and 19 durations, stepping past 18 wraps to 0, clamps to 16 and stays
	 * forward.
	 */
	private void AnimationFBBF(float deltaTime) {
		lastTime += 100 * deltaTime;
		if (getFrameDuration()[currentFrame]*speedUpAnimation <= lastTime) {
			if(backwordAnimation)
				currentFrame--;
			else
				currentFrame++;
			lastTime = 0;
			if (currentFrame >= getFrameDuration().length) {
				currentFrame = 0;
			}
			if (currentFrame < getStartFrame()) {
				currentFrame = getStartFrame();
				backwordAnimation=false;
			}
			if (currentFrame > getEndFrame()) {
				backwordAnimation=true;
				currentFrame--;
			}
		}
	}
	

	/**
	 * A 10–15 range plays 15 down to 10, then falls below the start and jumps back to 15.
	 */
	private void AnimationBack(float deltaTime) {
		lastTime += 100 * deltaTime;
		if (getFrameDuration()[currentFrame]*speedUpAnimation <= lastTime) {
			currentFrame--;
			lastTime = 0;
			if (currentFrame < 0) {
				currentFrame = getFrameDuration().length - 1;
			}
			if (currentFrame < getStartFrame()) {
				currentFrame = getEndFrame();
			}
			if (currentFrame > getEndFrame()) {
				currentFrame = getEndFrame();
			}
		}
	}

	/**
	 * A 10–15 range plays 10 up to 15, then 16 passes the end and restarts at 10.
	 */
	private void Animation(float deltaTime) {
		lastTime += 100 * deltaTime;
		if (getFrameDuration()[currentFrame]*speedUpAnimation <= lastTime) {
			currentFrame++;
			lastTime = 0;
			if (currentFrame >= getFrameDuration().length) {
				currentFrame = 0;
			}
			if (currentFrame < getStartFrame()) {
				currentFrame = getStartFrame();
			}
			if (currentFrame > getEndFrame()) {

				currentFrame = getStartFrame();
			}
		}
	}
	public void update(float deltaTime) {
		actionUpdate(deltaTime);
		critickHit(deltaTime);
		ColBoundUpdate();
	}
}
