/*
 * Drives an enemy whose update turns the inherited action code into a frame range and horizontal
 * step, advances the sprite frame by elapsed time, then runs the inherited critical-hit step and
 * collision-bound refresh. Three private steppers share currentFrame, lastTime, speedUpAnimation
 * and backwordAnimation: a forward loop, a reverse loop and a back-and-forth bounce.
 */
package nd.nightmareconquest.utils;

public class DreamDEnemy extends Enemy{

  public DreamDEnemy(float x, float y, float width, float height, float[] frameduration) {
		super(x, y, width, height, frameduration);
		this.setFrameDuration(frameduration);
		this.setStartFrame(0);
		this.setEndFrame(frameduration.length);
		this.dead=true;
		this.LastX = x;
		this.eyeRange = 300;
		this.HP=1000;
		this.Strenght = 2;
		this.type =BASIC_DEF_ENEMY;
	}
  
	public DreamDEnemy() {
		// Frames 0 to 6 form the cycle used by the moving actions; frame 7, with the shorter 14
		// duration, is held alone by actions 0, 2 and 3.
		super(100, -5, 100, 120, new float[]{20, 20, 20, 20, 20, 20, 20, 14});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 180;
		this.eyeRange = 300;
		this.HP=1000;
		this.Strenght = 2;
		this.type =BASIC_DEF_ENEMY;
		this.setColisionBound(90, 2, 80, 120);
	}
	
	public DreamDEnemy(float x) {
		super(x+100, -5, 100, 120, new float[]{20, 20, 20, 20, 20, 20, 20, 14});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 180;
		this.eyeRange = 300;
		this.HP=1000;
		this.Strenght = 2;
		this.type =BASIC_DEF_ENEMY;
		this.setColisionBound(x+90, 2, 80, 120);
	}
	
	public DreamDEnemy(float x, float y) {
		super(x+100, y, 100, 120, new float[]{20, 20, 20, 20, 20, 20, 20, 14});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 100;
		this.eyeRange = 120;
		this.HP=1000;
		this.Strenght = 15;
		this.type =BASIC_DEF_ENEMY;
		this.setColisionBound(x+100, 2, 80, 120);
	}
	
	/**
	 * Base HP here is 200; setStats gets each base value plus its argument, so hp 50 gives 250 and
	 * str 3 gives 18.
	 */
	public DreamDEnemy(float x, float y, int str , int hp , int def) {
		super(x+100, y, 100, 120, new float[]{20, 20, 20, 20, 20, 20, 20, 14});
		this.setStartFrame(0);
		this.setEndFrame(getFrameDuration().length);
		this.dead=true;
		this.LastX = 100;
		this.eyeRange = 120;
		this.HP=200;
		this.Strenght = 15;
		this.type =BASIC_DEF_ENEMY;
		this.setColisionBound(x+100, 2, 80, 120);
	
		this.setStats(this.Strenght +str, this.HP + hp, this.defens + def);
	}

	/**
	 * Actions 1 and 4 lower x and 7 and 8 raise it while currentFrame is 1 to 6, by a fixed step
	 * on each call, not scaled by deltaTime.
	 */
	private void actionUpdate(float deltaTime){
		switch (action) {
		case 0:
			this.setLoopFrame(7, 7);
			this.AnimationFBBF(deltaTime);
			speedUpAnimation=1;
			break;
		case 1:
			this.setLoopFrame(0, 6);
			if(currentFrame>0 && currentFrame<=6){
				this.position.x-=0.2f;
			}
		     speedUpAnimation=1;
			this.Animation(deltaTime);
			break;
		case 2:
			this.setLoopFrame(7, 7);
			speedUpAnimation=1;
			this.Animation(deltaTime);
			break;
		case 3:
			this.setLoopFrame(7, 7);
			speedUpAnimation=1;
			this.Animation(deltaTime);
			break;
		case 4:
			this.setLoopFrame(0, 6);
			if(currentFrame>0 && currentFrame<=6){
				this.position.x-=0.6f;
			}
			// A factor of 0.3 makes a duration 20 frame advance once lastTime reaches 6, so the
			// cycle plays about three times faster.
			speedUpAnimation=0.3f;
			this.Animation(deltaTime);
			break;

     case 7:
     this.setLoopFrame(0, 6);
     if(currentFrame>0 && currentFrame<=6){
			this.position.x+=0.2f;
		}
   speedUpAnimation=1;
   this.AnimationBack(deltaTime);
   break;
     case 8:
     this.setLoopFrame(0, 6);
     if(currentFrame>0 && currentFrame<=6){
			this.position.x+=0.6f;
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
	 * Bounces: passing the end turns it backward and steps back one, and dropping below the start
	 * clamps and turns it forward. With start 0 and end 1 it shows 0, 1, 1, 0, 0, 1.
	 */
	private void AnimationFBBF(float deltaTime){
		// At deltaTime 0.016 this adds 1.6 per call, so a duration 20 frame at factor 1 lasts 13
		// calls.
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
	 * Wraps below 0 to the last frame, then clamps into the range; with start 0 and end 6 in this
	 * eight-frame table it runs 6, 5 down to 0, then 6 again.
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
	 * With start 0 and end 6, frame 6 steps to 7, which exceeds the end and returns to 0, giving a
	 * 0 to 6 loop.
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
		
		// ColBoundUpdate runs last so it sees every position change made earlier in this update.
		actionUpdate(deltaTime);	
		critickHit(deltaTime);
		ColBoundUpdate();
	}


}
