/*
 * A unit with a sprite-frame animation state machine: each update maps the current action to a
 * frame range and playback speed, moves the unit on certain frames, then advances the frame in
 * forward, backward or ping-pong mode.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.game.GameWorld;

public class MageUnit extends Unit{
	public static final int BASE_HP=70;
	public static final int BASE_ATAK=10;

	/**
	 * A new mage starts dead, with 70 HP and strength 3, and can use every frame of the given
	 * duration table.
	 */
	public MageUnit(float x, float y, float width, float height, float[] frameduration) {
			super(x, y, width, height,frameduration);
			this.setFrameDuration(frameduration);
			this.setStartFrame(0);
			this.setEndFrame(frameduration.length);
			dead = true;
			LastX =x;
			HP = BASE_HP;
			Strenght = 3;
	}
	/**
	 * Walk and run loop frames 10-15 and move x only on frames above 12 up to 14, so a step gives
	 * a stride at fixed pixel sizes rather than a time-based speed. A speedUpAnimation of 0.3
	 * shortens every frame to 30% of its duration. Stand and default set their speed after the
	 * frame advance, so it takes effect from the next tick.
	 */
	private void actionUpdate(float deltaTime){
		switch(action){
		case GameWorld.UNIT_ACTION_STAND:
			this.setLoopFrame(16, 18);
			AnimationFBBF(deltaTime);
			this.speedUpAnimation=1f;
			break;
		case GameWorld.UNIT_ACTION_WALK:
			this.setLoopFrame(10, 15);
			if(this.currentFrame>12&&this.currentFrame<=14)this.position.x+=3.4f;
			this.speedUpAnimation=1f;
			Animation(deltaTime);
			break;
		case GameWorld.UNIT_ACTION_NORMAL_ATAK:
			this.setLoopFrame(0, 9);
			this.speedUpAnimation=this.atakSpeed;
			Animation(deltaTime);
			break;
		case GameWorld.UNIT_ACTION_DEFENS:
			this.setLoopFrame(1, 1);
			this.speedUpAnimation=1f;
			Animation(deltaTime);
			break;
		case GameWorld.UNIT_ACTION_RUN:
			this.setLoopFrame(10, 15);
			if(this.currentFrame>12&&this.currentFrame<=14)this.position.x+=7.9f;
			this.speedUpAnimation=0.3f;
			Animation(deltaTime);
			break;
		case GameWorld.UNIT_ACTION_WALK_BACK:
			this.setLoopFrame(10, 15);
			if(this.currentFrame>12&&this.currentFrame<=14)this.position.x-=5.7f;
			this.speedUpAnimation=1f;
			AnimationBack(deltaTime);
			break;
		case GameWorld.UNIT_ACTION_RUN_BACK:
			this.setLoopFrame(10, 15);
			if(this.currentFrame>12&&this.currentFrame<=14)this.position.x-=9.9f;
			this.speedUpAnimation=0.3f;
			AnimationBack(deltaTime);
			break;
		case GameWorld.UNIT_ACTION_ALL_TOGETHER:
			this.setLoopFrame(10, 15);
			if(this.currentFrame>12&&this.currentFrame<=14)this.position.x+=7.9f;
			this.speedUpAnimation=0.3f;
			Animation(deltaTime);
			break;	
		default:
			Animation(deltaTime);
			this.speedUpAnimation=1f;
			break;
		}
	}

	
	
	/**
	 * Ping-pong playback. In the stand range 16-18 frames go 16, 17, 18. Going past 18 turns the
	 * playback around back to 18, then it runs 17, 16, and dropping below 16 turns it forward at
	 * 16, so each end frame shows twice in a row.
	 */
	private void AnimationFBBF(float deltaTime){
		lastTime+=100*deltaTime;
		// lastTime gains 100 per second, so a duration of 10 at speed 1 lasts 0.1 s.
		if((this.getFrameDuration()[(int)this.currentFrame])*speedUpAnimation<=lastTime){
			if(backwordAnimation){
				currentFrame --;
			}else{
				currentFrame ++;
			}
			lastTime=0;				
			if(currentFrame >= this.getFrameDuration().length){
				currentFrame = 0;				
			}
			
			if(currentFrame < this.getStartFrame()){
				currentFrame = this.getStartFrame();
				backwordAnimation =false;
			}
			
			if(currentFrame > this.getEndFrame()){
				backwordAnimation = true;
				currentFrame --;
			}
		}
	}
	
	
	/**
	 * Plays the range in reverse. In 10-15, frames run 15 down to 10, and stepping below 10 jumps
	 * back to 15.
	 */
	private void AnimationBack(float deltaTime){
		
		lastTime+=100*deltaTime;
		if((this.getFrameDuration()[(int)this.currentFrame])*speedUpAnimation<=lastTime){
			currentFrame --;
			lastTime=0;
			if(currentFrame < 0){
				currentFrame = this.getFrameDuration().length-1;				
			}
			if(currentFrame < this.getStartFrame()){
				currentFrame = this.getEndFrame();				
			}
			if(currentFrame > this.getEndFrame()){
				currentFrame = this.getEndFrame();
			}
			
		}
		
	}
	
	/**
	 * Plays the range forward and wraps past the end to the start. A frame left below the range by
	 * a previous action, for example 5 when walking begins, is pulled up to 10.
	 */
	private void Animation(float deltaTime){
		lastTime+=100f*deltaTime;
		if((this.getFrameDuration()[(int)this.currentFrame])*speedUpAnimation<=lastTime){
			currentFrame ++;
			lastTime=0;				
			if(currentFrame >= this.getFrameDuration().length){
				currentFrame = 0;				
			}
			
			if(currentFrame < this.getStartFrame()){
				currentFrame = this.getStartFrame();
			}
			if(currentFrame > this.getEndFrame()){
				currentFrame = this.getStartFrame() ;
			}
		}		
	}
	
	@Override
	public void update(float deltaTime){
		this.actionUpdate(deltaTime);
		this.critickHit(deltaTime);
		this.ColBoundUpdate();
	}

}
