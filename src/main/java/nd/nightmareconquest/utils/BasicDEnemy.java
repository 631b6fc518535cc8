/*
 * Defines an enemy whose update picks a frame range and a movement from the inherited action code,
 * advances the sprite frame, and then calls critickHit and ColBoundUpdate. The constructors set
 * the base stats (HP 130, Strenght 2, eyeRange 120), the hevy flag and the BASIC_DEF_ENEMY type,
 * and place the collision bound at 100 plus the offset x. Three private stepping methods share the
 * inherited lastTime, currentFrame and backwordAnimation state: a forward loop, a reverse loop and
 * a back-and-forth run. Actions 7 and 8 mirror actions 1 and 4, moving right while the frames play
 * in reverse.
 */
package nd.nightmareconquest.utils;

public class BasicDEnemy extends Enemy {
	
	public BasicDEnemy(float x, float y, float width, float height, float[] frameduration) {
		super(x, y, width, height, frameduration);
		setFrameDuration(frameduration);
		setStartFrame(0);
		setEndFrame(frameduration.length);
		dead = true;
		LastX = x;
		eyeRange = 120;
		HP = 130;
		Strenght = 2;
		type = BASIC_DEF_ENEMY;
		hevy = true;
	}
	
	
	public BasicDEnemy() {
		super(100, -5f, 160, 140, new float[] {10, 10, 10, 10, 10, 10 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 130;
		Strenght = 2;
		type = BASIC_DEF_ENEMY;
		setColisionBound(100, 2, 100, 100);
		hevy = true;
	}

	public BasicDEnemy(float x) {
		super(100 + x, -5f, 160, 140, new float[] {10, 10, 10, 10, 10, 10, 10 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 130;
		Strenght = 2;
		type = BASIC_DEF_ENEMY;
		setColisionBound(100 + x, 2, 100, 100);
		hevy = true;
	}
	
	public BasicDEnemy(float x, int strength, int hp, int defense) {
		super(100 + x, -5f, 160, 140, new float[] {10, 10, 10, 10, 10, 10, 10 });
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 130;
		Strenght = 2;
		type = BASIC_DEF_ENEMY;
		setColisionBound(100 + x, 2, 100, 100);
		// The base values are assigned above first, so each stat becomes base plus offset:
		// strength 3 gives 2 + 3 = 5, and hp 20 gives 130 + 20 = 150.
		setStats((Strenght + strength), (HP + hp), (defens + defense));
		hevy = true;
	}
	
	private void actionUpdate(float deltaTime){

		// This is cleared every tick, so the defence flag is true only while action 3 runs.
		Defens = false;
		
		switch (action) {
		case 0: setLoopFrame(5, 5); speedUpAnimation = 1f; AnimationFBBF(deltaTime); break;
		// The enemy moves 0.5 left per tick only while the frame is between 0 and 4.
		case 1: setLoopFrame(0,4); if (currentFrame >= 0 && currentFrame <= 4) position.x -= 0.5f; speedUpAnimation = 1; Animation(deltaTime); break;
		case 2: setLoopFrame(0,5); speedUpAnimation = 1f; Animation(deltaTime); break;
		case 3: setLoopFrame(5, 5); speedUpAnimation = 1f; Defens = true; Animation(deltaTime); break;
		// This is the same step as action 1 but at 0.8 per tick. A speedUpAnimation of 0.3 cuts
		// each frame's threshold to 30%, so a 10-unit frame advances after 3 units.
		case 4: setLoopFrame(0,4); if (currentFrame >= 0 && currentFrame <= 4) position.x -= 0.8f; speedUpAnimation = 0.3f; Animation(deltaTime); break;

		//Bijac odzade
		case 7: setLoopFrame(0,4); if (currentFrame >= 0 && currentFrame <= 4) position.x += 0.5f; speedUpAnimation = 1; AnimationBack(deltaTime); break;
		case 8: setLoopFrame(0,4); if (currentFrame >= 0 && currentFrame <= 4) position.x += 0.8f; speedUpAnimation = 0.3f; AnimationBack(deltaTime); break;
		// Animation runs before speedUpAnimation is reset, so this tick still uses the rate left
		// by the previous action.
		default: Animation(deltaTime); speedUpAnimation = 1f; break;
		}
		
	}
	
	private void AnimationFBBF(float deltaTime){

		// lastTime gains 100 per second of deltaTime. At 0.016 that is 1.6 per tick, so a 10-unit
		// frame advances on the 7th tick (11.2 >= 10).
		lastTime += 100 * deltaTime;
		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			if (backwordAnimation) currentFrame--;
			else currentFrame++;
			
			lastTime = 0;
			
			if (currentFrame >= getFrameDuration().length) {
				currentFrame = 0;
			}
			if (currentFrame < getStartFrame()){
				currentFrame = getStartFrame();
				backwordAnimation = false;
			}
			// Passing the end frame flips the direction and steps back once, so the end frame is
			// shown twice in a row before the reverse run.
			if (currentFrame > getEndFrame()){
				backwordAnimation = true;
				currentFrame--;
			}
		}
	}
	
	@Override
	public void update(float deltaTime) {
		// The action step runs first, so the later calls in this tick see the position it just
		// moved.
		actionUpdate(deltaTime);
		critickHit(deltaTime);
		ColBoundUpdate();
	}
	
	private void AnimationBack(float deltaTime){

		lastTime += 100 * deltaTime;
		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			currentFrame--;
			
			lastTime = 0;
			
			// A frame index below 0 wraps to the last index before the start-frame check, which
			// keeps the index inside the duration array.
			if (currentFrame < 0) {
				currentFrame = getFrameDuration().length - 1;
			}
			// Dropping below the start frame restarts at the end frame, which gives a reverse
			// loop.
			if (currentFrame < getStartFrame()){
				currentFrame = getEndFrame();
			}
			if (currentFrame > getEndFrame()){
				currentFrame = getEndFrame();
			}
		}
	}
	
	private void Animation(float deltaTime){

		lastTime += 100 * deltaTime;
		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			currentFrame++;
			
			lastTime = 0;
			
			if (currentFrame >= getFrameDuration().length) {
				currentFrame = 0;
			}
			if (currentFrame < getStartFrame()){
				currentFrame = getStartFrame();
			}
			// Going past the end frame wraps back to the start frame, so the chosen range repeats
			// forward.
			if (currentFrame > getEndFrame()){
				currentFrame = getStartFrame();
			}
		}
	}

}
