/*
 * Defines a large enemy of type ADVANCE_CC_ENEMY with a 14-frame animation, a base HP of 1200 and
 * a Strenght of 30. Its constructors vary the x offset, the y position, the sprite size and
 * optional stat offsets, and the collision bound follows 100 plus x in all but the no-argument
 * one. Each update maps the action code to a frame range, moves the enemy on frame 13 of the
 * attack range, steps the animation, and then calls critickHit and ColBoundUpdate. Its
 * back-and-forth stepper differs from the other enemies: it turns back at the array end instead of
 * wrapping to frame 0.
 */
package nd.nightmareconquest.utils;

public class BigDreamCCEnemy extends Enemy {

	public BigDreamCCEnemy(float x, float y, float width, float height, float[] frameduration) {
		super(x, y, width, height, frameduration);
		setFrameDuration(frameduration);
		setStartFrame(0);
		setEndFrame(frameduration.length);
		dead = true;
		LastX = x;
		eyeRange = 120;
		HP = 1200;
		Strenght = 30;
		type = ADVANCE_CC_ENEMY;
	}	
	
	public BigDreamCCEnemy() {
		super(100, -5f, 150, 200, new float[] {10, 10, 10, 10, 10, 10, 10, 20, 20, 20, 20, 20, 20, 20});
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 1200;
		Strenght = 30;
		type = ADVANCE_CC_ENEMY;
		// Here the bound is fixed at x 80 with a width of 100 and a height of 150. The offset
		// constructors use 100 plus x.
		setColisionBound(80, 2, 100, 150);
	}

	public BigDreamCCEnemy(float x) {
		super(100 + x, -5f, 150, 200, new float[] {10, 10, 10, 10, 10, 10, 10, 20, 20, 20, 20, 20, 20, 20});
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 1200;
		Strenght = 30;
		type = ADVANCE_CC_ENEMY;
		setColisionBound(100 + x, 2, 100, 150);
	}
	
	/**
	 * The y argument moves only the sprite. The collision bound still uses 2 as its second value
	 * and a smaller 80 by 120 size.
	 */
	public BigDreamCCEnemy(float x, float y) {
		super(100 + x, y, 150, 200, new float[] {10, 10, 10, 10, 10, 10, 10, 20, 20, 20, 20, 20, 20, 20});
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 1200;
		Strenght = 30;
		type = ADVANCE_CC_ENEMY;
		setColisionBound(100 + x, 2, 80, 120);
	}
	
	public BigDreamCCEnemy(float x, float y, int strength, int hp, int defense) {
		super(100 + x, y, 150, 200, new float[] {10, 10, 10, 10, 10, 10, 10, 20, 20, 20, 20, 20, 20, 20});
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 1200;
		Strenght = 30;
		type = ADVANCE_CC_ENEMY;
		setColisionBound(100 + x, 2, 80, 120);
		// The base values are set above, so hp 300 gives 1200 + 300 = 1500 and strength 5 gives 30
		// + 5 = 35.
		setStats((Strenght + strength), (HP + hp), (defens + defense));
	}
	
	/**
	 * Here w and h replace the default 150 by 200 sprite size, while the collision bound keeps its
	 * fixed 80 by 120 size.
	 */
	public BigDreamCCEnemy(float x, float w, float h, int strength, int hp, int defense) {
		super(100 + x, -5, w, h, new float[] {10, 10, 10, 10, 10, 10, 10, 20, 20, 20, 20, 20, 20, 20});
		setStartFrame(0);
		setEndFrame(getFrameDuration().length);
		dead = true;
		LastX = 100;
		eyeRange = 120;
		HP = 1200;
		Strenght = 30;
		type = ADVANCE_CC_ENEMY;
		setColisionBound(100 + x, 2, 80, 120);
		setStats((Strenght + strength), (HP + hp), (defens + defense));
	}
	
	private void actionUpdate(float deltaTime){

		switch (action) {
		case 0: setLoopFrame(12, 13); speedUpAnimation = 1f; AnimationFBBF(deltaTime); break;
		// The array has indices 0 to 13, so the test for frames above 12 and up to 14 is met only
		// on frame 13, the last one in the 8 to 13 range. The 2.7 step lands on that frame alone.
		case 1: setLoopFrame(8,13); if (currentFrame > 12 && currentFrame <= 14) position.x -= 2.7f; speedUpAnimation = 1f; Animation(deltaTime); break;
		case 2: setLoopFrame(0,7); speedUpAnimation = 1f; Animation(deltaTime); break;
		case 3: setLoopFrame(1,1); speedUpAnimation = 1f; Animation(deltaTime); break;
		// This is the same single-frame step as action 1, at 4.9 per tick. A speedUpAnimation of
		// 0.3 makes a 20-unit frame advance after 6 units.
		case 4: setLoopFrame(8,13); if (currentFrame > 12 && currentFrame <= 14) position.x -= 4.9f; speedUpAnimation = 0.3f; Animation(deltaTime); break;

		//Bijac odzade
		case 7: setLoopFrame(8,13); if (currentFrame > 12 && currentFrame <= 14) position.x += 2.7f; speedUpAnimation = 1f; AnimationBack(deltaTime); break;
		// This mirrors action 4, moving right on frame 13 while AnimationBack counts the frames
		// down.
		case 8: setLoopFrame(8,13); if (currentFrame > 12 && currentFrame <= 14) position.x += 4.9f; speedUpAnimation = 0.3f; AnimationBack(deltaTime); break;
		default: Animation(deltaTime); speedUpAnimation = 1f; break;
		}
		
	}
	
	private void AnimationFBBF(float deltaTime){

		// lastTime gains 100 per second of deltaTime. A 20-unit frame at deltaTime 0.016 advances
		// on the 13th tick (20.8 >= 20).
		lastTime += 100 * deltaTime;
		if (getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime) {

			if (backwordAnimation) currentFrame--;
			else currentFrame++;
			
			lastTime = 0;
			
			// past the last frame turns back
			if (currentFrame >= getFrameDuration().length) {
				backwordAnimation = true;
				currentFrame = getFrameDuration().length - 1;
			}
			// Falling below the start frame clamps to the start and switches back to forward
			// stepping.
			if (currentFrame < getStartFrame()){
				currentFrame = getStartFrame();
				backwordAnimation = false;
			}
			// With start 12 and end 13, a step from 13 to 14 first hits the array-end check (14 >=
			// 14), which sets it to 13. This check then does not fire, because 13 is not greater
			// than 13.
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
			
			// This wraps to 13 before the start check. Below the start frame, the frame then jumps
			// to the end frame, so the range loops downward.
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
			// Past the end frame, the frame restarts at the start frame, for example from 7 back
			// to 0 in action 2.
			if (currentFrame > getEndFrame()){
				currentFrame = getStartFrame();
			}
		}
	}
	
	
	@Override
	public void update(float deltaTime) {
		// The action step runs first, so critickHit and ColBoundUpdate see this tick's movement.
		actionUpdate(deltaTime);
		critickHit(deltaTime);
		ColBoundUpdate();
	}
	
}
