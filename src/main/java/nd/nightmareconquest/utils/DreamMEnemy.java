/*
 * Drives a five-frame enemy: each update maps the inherited action code to a frame pair and
 * horizontal step, advances frames by elapsed time with a forward, reverse or bouncing stepper,
 * runs the critical-hit fall defined here, then recomputes the collision box from position. While
 * falling, action is set to 0 on every update until it lands.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.game.GameWorld;

public class DreamMEnemy extends Enemy{

	public DreamMEnemy(float x, float y, float width, float height,
			float[] frameduration) {
		super(x, y, width, height, frameduration);
		this.setFrameDuration(frameduration);
		this.setStartFrame(0);
		this.setEndFrame(frameduration.length);
		this.dead=true;
		this.LastX = x;
		this.eyeRange = 150;
		this.HP=300;
		this.Strenght = 5;
		this.type =BASIC_M_ENEMY;
	}
	
	public DreamMEnemy() {
		// Frames 0 to 2 are the moving cycle; frames 2 to 4 carry the longer 80, 60, 80 durations
		// used by action 2's loop.
		super(100, 15, 90, 90, new float[]{20, 20,80,60,80});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 180;
		this.eyeRange = 150;
		this.HP=300;
		this.Strenght = 5;
		this.type =BASIC_M_ENEMY;
		this.setColisionBound(80, 2, 80, 100);
	}
	
	public DreamMEnemy(float x) {
		super(x+100, 15, 90, 90, new float[]{20, 20,80,60,80});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 180;
		this.eyeRange = 150;
		this.HP=300;
		this.Strenght = 5;
		this.type =BASIC_M_ENEMY;
		this.setColisionBound(x+80, 2, 80, 100);
	}
	
	public DreamMEnemy(float x, float y) {
		super(x+100, y, 90, 90, new float[]{20, 20,80,60,80});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 180;
		this.eyeRange = 150;
		this.HP=300;
		this.Strenght = 5;
		this.type =BASIC_M_ENEMY;
		this.setColisionBound(x+100, 2, 80, 120);
	}
	
	public DreamMEnemy(float x, float y, int str , int hp , int def) {
		super(x+100, y, 90, 90, new float[]{20, 20,80,60,80});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 180;
		this.eyeRange = 150;
		this.HP=300;
		this.Strenght = 5;
		this.type =BASIC_M_ENEMY;
		this.setColisionBound(x+100, 2, 80, 120);
		this.setStats(this.Strenght +str, this.HP + hp, this.defens + def);
	}
	
	/**
	 * Argument order is x, width, height, then y, which is handed to the super call as its y;
	 * eyeRange is 250 here rather than 150.
	 */
	public DreamMEnemy(float x, float w, float h , float y,int str , int hp , int def) {
		super(x+100, y, w,h, new float[]{20, 20,80,60,80});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 180;
		this.eyeRange = 250;
		this.HP=300;
		this.Strenght = 5;
		this.type =BASIC_M_ENEMY;
		this.setColisionBound(x+100, 2, 80, 120);
		this.setStats(this.Strenght +str, this.HP + hp, this.defens + def);
	}
	

	/**
	 * Moving actions change x by 2.7 or 4.9 per call while currentFrame is 1 or 2; 1 and 4 lower x
	 * with the forward loop, 7 and 8 raise it with the reverse stepper.
	 */
	private void actionUpdate(float deltaTime){
		switch (action) {
		case 0:
			this.setLoopFrame(0, 0);
			this.AnimationFBBF(deltaTime);
			speedUpAnimation=1;
			break;
		case 1:
			this.setLoopFrame(0, 2);
			if(currentFrame>0 && currentFrame<=2){
			    this.position.x-=2.7f;	
			}
		    speedUpAnimation=1;
			this.Animation(deltaTime);
			break;
		case 2:
			// Trace with start 2 and end 4: frame 4 steps to 5, which equals the table length and
			// wraps to 0, then is below the start and returns to 2.
			this.setLoopFrame(2, 4);
			speedUpAnimation=1;
			this.Animation(deltaTime);
			break;
		case 3:
			this.setLoopFrame(1, 1);
			speedUpAnimation=1;
			this.Animation(deltaTime);
			break;
		case 4:
			this.setLoopFrame(0, 2);
			if(currentFrame>0 && currentFrame<=2){
			    this.position.x-=4.9f;	
			}
		    speedUpAnimation=0.3f;
			this.Animation(deltaTime);
			break;

     case 7:
     this.setLoopFrame(0, 2);
     if(currentFrame>0 && currentFrame<=2){
		    this.position.x+=2.7f;	
		}
   speedUpAnimation=1;
   this.AnimationBack(deltaTime);
   break;
     case 8:
     this.setLoopFrame(0, 2);
     if(currentFrame>0 && currentFrame<=2){
		    this.position.x+=4.9f;	
		}
	speedUpAnimation=0.3f;
	this.AnimationBack(deltaTime);
	break;
		default:
			this.Animation(deltaTime);
		     speedUpAnimation=1;
			break;
		}
	}

	/**
	 * If start and end are both 0, stepping to 1 passes the end and backs to 0, and the next step
	 * to -1 clamps to 0, so frame 0 is held.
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
	

	
	/**
	 * With start 0 and end 2, frame 0 steps to -1, wraps to 4, then is past the end and clamps to
	 * 2, so the cycle runs 2, 1, 0, 2.
	 */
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
	 * Past the last frame it wraps to 0 before the range checks, so any frame outside the range
	 * restarts at the start.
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
		// ColBoundUpdate runs last so the box follows the position set by the action and by any
		// fall in this call.
		actionUpdate(deltaTime);	
		critickHit( deltaTime);
		ColBoundUpdate();
	}

	/**
	 * The box x is kept 20 above position.x and its y equals position.y; only these two fields are
	 * updated here.
	 */
	@Override
	public void ColBoundUpdate(){
		this.colisionBound.x = this.position.x+20;
		this.colisionBound.y = this.position.y;
	}
	
	/**
	 * Velocity gains gravity times deltaTime times 10, then position moves by the updated velocity
	 * at the same scale. On reaching y 4 or below it lands at y 5, clears the flag and zeroes
	 * velocity, so the fall stops on the next update.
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
				this.position.y = 5;
				this.velocity.set(0, 0);
			}
		}
	}
}
