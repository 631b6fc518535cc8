/*
 * Drives a three-frame enemy: each update maps the inherited action code to a frame pair and
 * horizontal step, advances frames by elapsed time, runs the critical-hit fall defined here, then
 * refreshes the collision bound. While falling, action is set to 0 on every update until the enemy
 * lands.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.game.GameWorld;

public class DreamKEnemy extends Enemy{

  public DreamKEnemy(float x, float y, float width, float height, float[] frameduration ) {
		super(x, y, width, height, frameduration);
		this.setFrameDuration(frameduration);
		this.setStartFrame(0);
		this.setEndFrame(frameduration.length);
		this.dead=true;
		this.LastX = x;
		this.eyeRange = 120;
		this.HP=2000;
		this.Strenght = 10;
		this.type =KAMILKADZE_ENEMY;
	}
  
	public DreamKEnemy() {
		// Durations for three frames; frame 1 is the one during which the moving actions shift x.
		super(100, 15, 100,70, new float[]{20, 20, 20});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 100;
		this.eyeRange = 120;
		this.HP=2000;
		this.Strenght = 0;
		this.type =KAMILKADZE_ENEMY;
		this.setColisionBound(80, 2, 100, 100);
	}
	
	public DreamKEnemy(float x) {
		super(x+100, 15, 100, 70, new float[]{20, 20, 20});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 100;
		this.eyeRange = 120;
		this.HP=2000;
		this.Strenght = 15;
		this.type =KAMILKADZE_ENEMY;
		this.setColisionBound(x+100, 2, 100, 100);
	}
	
	public DreamKEnemy(float x, float y) {
		super(x+100, y, 100, 70, new float[]{20, 20, 20});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 100;
		this.eyeRange = 120;
		this.HP=2000;
		this.Strenght = 15;
		this.type =KAMILKADZE_ENEMY;
		this.setColisionBound(x+100, 2, 80, 120);
	}
	
	/**
	 * Base HP is 200 here; setStats receives base plus argument, so hp 100 gives 300 and str 5
	 * gives 20.
	 */
	public DreamKEnemy(float x, float y, int str , int hp , int def) {
		super(x+100, y, 100, 70, new float[]{20, 20, 20});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 100;
		this.eyeRange = 120;
		this.HP=200;
		this.Strenght = 15;
		this.type =KAMILKADZE_ENEMY;
		this.setColisionBound(x+100, 2, 80, 120);
	
		this.setStats(this.Strenght +str, this.HP + hp, this.defens + def);
	}

	/**
	 * Actions 1 and 4 lower x and 7 and 8 raise it by 2.7 or 4.9 per call, but only while
	 * currentFrame is exactly 1; actions 0, 2, 4, 7 and 8 bounce through their frames rather than
	 * loop.
	 */
	private void actionUpdate(float deltaTime){
		switch (action) {
		case 0:
			this.setLoopFrame(0, 1);
			speedUpAnimation=1;
			this.AnimationFBBF(deltaTime);
			break;
		case 1:
			this.setLoopFrame(0, 2);
			if(currentFrame==1){
			    this.position.x-=2.7f;	
			}
		    speedUpAnimation=1;
			this.Animation(deltaTime);
			break;
		case 2:
			this.setLoopFrame(0, 1);
			speedUpAnimation=1;
			this.AnimationFBBF(deltaTime);
			break;
		case 3:
			this.setLoopFrame(1, 1);
			speedUpAnimation=1;
			this.Animation(deltaTime);
			break;
		case 4:
			this.setLoopFrame(0, 2);
			if(currentFrame==1){
			    this.position.x-=4.9f;	
			}
		   // At 0.3 a duration 20 frame advances once lastTime reaches 6 rather than 20.
		   speedUpAnimation=0.3f;
			this.AnimationFBBF(deltaTime);
			break;
			
     case 7:
     this.setLoopFrame(0, 2);
     if(currentFrame==1){
		    this.position.x+=2.7f;	
		}
   speedUpAnimation=1;
this.AnimationFBBF(deltaTime);
   break;
     case 8:
     this.setLoopFrame(0, 2);
     if(currentFrame==1){
		    this.position.x+=4.9f;	
		}
	speedUpAnimation=0.3f;
	this.AnimationFBBF(deltaTime);
	break;
		default:
			this.Animation(deltaTime);
		     speedUpAnimation=1;
			break;
		}
	}

	/**
	 * Stepping past the last table frame wraps to 0 before the end test, so it only reverses when
	 * the end is below the last frame. With start 0 and end 1 the frames run 0, 1, 1, 0, 0, 1,
	 * holding each end for two steps.
	 */
	private void AnimationFBBF(float deltaTime){
		this.lastTime += (100 * deltaTime);
		if (getFrameDuration()[this.currentFrame]*speedUpAnimation <= this.lastTime) {
			if(this.backwordAnimation){
				this.currentFrame--;
			}else{
				this.currentFrame++;
			}
			this.lastTime = 0;
			if (this.currentFrame >= getFrameDuration().length) {
				this.currentFrame = 0;
			}
			if(this.currentFrame < this.getStartFrame()){
				this.currentFrame = this.getStartFrame();
				this.backwordAnimation = false;
			}
			if(this.currentFrame > this.getEndFrame()){
				this.backwordAnimation = true;
				this.currentFrame--;
			}
		}
	}
	

	
	private void AnimationBack(float deltaTime){
	this.lastTime += (100 * deltaTime);
	if (getFrameDuration()[this.currentFrame] *speedUpAnimation<= this.lastTime) {
		this.currentFrame--;
		this.lastTime = 0;
		if (this.currentFrame < 0) {
			this.currentFrame = getFrameDuration().length - 1;
		}
		if(this.currentFrame < this.getStartFrame()){
			this.currentFrame = this.getEndFrame();
		}
		if(this.currentFrame > this.getEndFrame()){
			this.currentFrame = this.getEndFrame();
		}
	}
}
	
	/**
	 * Forward loop: with start 1 and end 1 each step goes to 2, which exceeds the end and returns
	 * to 1, so frame 1 is held.
	 */
	private void Animation(float deltaTime) {
		this.lastTime += (100 * deltaTime);
		if (getFrameDuration()[this.currentFrame]*speedUpAnimation <= this.lastTime) {
			this.currentFrame++;
			this.lastTime = 0;
			if (this.currentFrame >= getFrameDuration().length) {
				this.currentFrame = 0;
			}
			if(this.currentFrame < this.getStartFrame()){
				this.currentFrame = this.getStartFrame();
			}
			if(this.currentFrame > this.getEndFrame()){
				this.currentFrame = this.getStartFrame();
			}
			
		}
	}


	@Override
	public void update(float deltaTime){
		// critickHit runs after actionUpdate, so during a fall it moves the enemy after the
		// action's own step in the same call.
		actionUpdate(deltaTime);	
		critickHit(deltaTime);
		ColBoundUpdate();
	}
	/**
	 * Integrates the fall with gravity scaled by deltaTime times 10: velocity first, then position
	 * from the new velocity. Once y drops to 4 or below it stops, puts y at 15, the height the
	 * no-argument and one-argument constructors start at, and zeroes velocity.
	 */
	@Override
	public void critickHit(float deltaTime){
		if(criticalHit){
				velocity.add(GameWorld.gravity.x*(deltaTime*10),
						GameWorld.gravity.y*(deltaTime*10));
		
			position.add(velocity.x*(deltaTime*10), velocity.y*(deltaTime*10));
			this.action = 0;
			if(this.position.y<=4){
				criticalHit = false;
				this.position.y = 15;
				this.velocity.set(0, 0);
			}
		}
	}

}
