/*
 * Defines a ranged-type enemy (BASIC_R_ENEMY) with a 19-frame animation, a wider eyeRange of 300
 * and a base HP of 50. Its update maps the inherited action code to a frame range, applies a
 * position step only on frames 13 and 14 of the attack-like ranges, advances the frame through a
 * forward, reverse or back-and-forth stepper, and then calls critickHit and ColBoundUpdate. The
 * steppers share lastTime, currentFrame and backwordAnimation, so switching the action carries the
 * current frame and timer over. Unlike the defensive enemy, it never touches Defens or hevy.
 */
package nd.nightmareconquest.utils;

public class BasicREnemy extends Enemy {

	public BasicREnemy(float x, float y, float width, float height, float[] frameduration) {
		super(x, y, width, height, frameduration);
		setFrameDuration(frameduration);
		setStartFrame(0);
		setEndFrame(frameduration.length);
		dead = true;
		LastX = x;
		eyeRange = 300;
		HP = 50;
		Strenght = 2;
		type = BASIC_R_ENEMY;
	}
	
	
	public BasicREnemy() {
		super(100, -5f, 120, 180, new float[] {10, 10, 10, 10, 10, 10, 10, 14, 10, 20, 20, 20, 10, 10, 10, 30, 30, 30, 30});
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 180;
		eyeRange = 300;
		HP = 50;
		Strenght = 2;
		type = BASIC_R_ENEMY;
		// The bound sits at 80 and is not tied to the sprite's x of 100.
		setColisionBound(80, 2, 80, 120);
	}

	public BasicREnemy(float x) {
		super(100 + x, -5f, 120, 180, new float[] {10, 10, 10, 10, 10, 10, 10, 14, 10, 20, 20, 20, 10, 10, 10, 30, 30, 30, 30});
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 180;
		eyeRange = 300;
		HP = 50;
		Strenght = 2;
		type = BASIC_R_ENEMY;
		setColisionBound(80 + x, 2, 80, 120);
	}
	
	public BasicREnemy(float x, int strength, int hp, int defense) {
		super(100 + x, -5f, 120, 180, new float[] {10, 10, 10, 10, 10, 10, 10, 14, 10, 20, 20, 20, 10, 10, 10, 30, 30, 30, 30});
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 180;
		eyeRange = 300;
		HP = 50;
		Strenght = 2;
		type = BASIC_R_ENEMY;
		setColisionBound(80 + x, 2, 80, 120);
		// This runs after the base stats are assigned, so hp 10 gives 50 + 10 = 60 and strength 1
		// gives 2 + 1 = 3.
		setStats((Strenght + strength), (HP + hp), (defens + defense));
	}
	
	private void actionUpdate(float deltaTime){

		switch (action) {
		// AnimationFBBF runs before speedUpAnimation is set, so the first tick after the switch
		// still uses the previous action's rate.
		case 0: setLoopFrame(11, 13); AnimationFBBF(deltaTime); speedUpAnimation = 1f; break;
		// The dash moves 2.7 left per tick only on frames 13 and 14, which lie inside the 10 to 15
		// range.
		case 1: setLoopFrame(10,15); if (currentFrame > 12 && currentFrame <= 14) position.x -= 2.7f; speedUpAnimation = 1f; Animation(deltaTime); break;
		case 2: setLoopFrame(0,9); speedUpAnimation = 1f; Animation(deltaTime); break;
		case 3: setLoopFrame(1,1); speedUpAnimation = 1f; Animation(deltaTime); break;
		// The dash is 4.9 per tick, and speedUpAnimation 0.3 makes a 30-unit frame advance after 9
		// units, so the lunge plays faster.
		case 4: setLoopFrame(10,15); if (currentFrame > 12 && currentFrame <= 14) position.x -= 4.9f; speedUpAnimation = 0.3f; Animation(deltaTime); break;

		//Bijac odzade
		case 7: setLoopFrame(10,15); if (currentFrame > 12 && currentFrame <= 14) position.x += 2.7f; speedUpAnimation = 1f; AnimationBack(deltaTime); break;
		// This mirrors action 4: the enemy moves right while AnimationBack walks the frames
		// downward.
		case 8: setLoopFrame(10,15); if (currentFrame > 12 && currentFrame <= 14) position.x += 4.9f; speedUpAnimation = 0.3f; AnimationBack(deltaTime); break;
		default: Animation(deltaTime); speedUpAnimation = 1f; break;
		}
		
	}
	
	private void AnimationFBBF(float deltaTime){

		// Frame durations here range from 10 to 30 units. At 100 units per second, a 30-unit frame
		// lasts 0.3 seconds at normal speed.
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
			// With start 11 and end 13, the frames run 11, 12, 13, then 14 is pulled back to 13,
			// then 12, 11, then 10 clamps to 11 and the run goes forward again.
			if (currentFrame > getEndFrame()){
				backwordAnimation = true;
				currentFrame--;
			}
		}
	}
	
	private void AnimationBack(float deltaTime){

		lastTime += 100 * deltaTime;
		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			currentFrame--;
			
			lastTime = 0;
			
			// This wrap runs before the start-frame check, so the duration array is never read at
			// index -1.
			if (currentFrame < 0) {
				currentFrame = getFrameDuration().length - 1;
			}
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
			// With range 0 to 9, stepping from 9 to 10 restarts at 0.
			if (currentFrame > getEndFrame()){
				currentFrame = getStartFrame();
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
	
}
