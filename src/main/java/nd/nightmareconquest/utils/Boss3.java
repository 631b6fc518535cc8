/*
 * Animates and moves a walking boss from its action code. Each action picks a frame range, a
 * frame-stepping routine and a horizontal step. update first places colisionBound at an offset
 * from position, then runs actionUpdate, then Boss.update. Running actions move and play the run
 * sound only on frames 6 and 7 of the 3-8 loop. ActiveWave and difLevel are public fields that
 * this class never changes.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.math.ColBound;
import nd.nightmareconquest.game.Assets;

public class Boss3 extends Boss
{

	public boolean ActiveWave = false;
	public int difLevel = 0;

	public Boss3(float x, float y, float width, float height, float[] frameduration)
	{
		super(x, y, width, height, frameduration);
		HP = 20000;
		// The 100x100 bound's start position is replaced on every update by ColBoundUpdate.
		colisionBound = new ColBound(position.x, 26, 100, 100);
		type = TYPE_C;
	}

	private void actionUpdate(float deltaTime)
	{

		switch (action)
		{
			case 0: // standing

				setLoopFrame(12, 14);
				AnimationFBBF(deltaTime);
				speedUpAnimation = 1f;

				break;
			case 1: // run left
				setLoopFrame(3, 8);
				// On frames 6 and 7 each update moves the boss and, when Settings.soundEnable is
				// 1, plays the run sound at volume 0.01.
				if (currentFrame > 5 && currentFrame <= 7)
				{

					position.x -= 2.7f;
					if(Settings.soundEnable==1)Assets.run.play(0.01f);
				}
				speedUpAnimation = 1f;
				Animation(deltaTime);
				break;
			case 2: // ATAK
				setLoopFrame(0, 1);
				speedUpAnimation = atakSpeed;
				Animation(deltaTime);
				// While attacking, the boss also creeps left by 0.1 per update.
				position.x -= .1f;

				break;

			case 4: // run right
				setLoopFrame(3, 8);
				if (currentFrame > 5 && currentFrame <= 7)
				{
					position.x += 7.9f;
					if(Settings.soundEnable==1)Assets.run.play(0.01f);
				}
				speedUpAnimation = 0.3f;
				Animation(deltaTime);
				break;

			case 5: // dash right
				setLoopFrame(8, 11); // bite atak
				speedUpAnimation = 0.3f;
				Animation(deltaTime);

				break;

			case 7: // run left backward
				setLoopFrame(3, 8);
				if (currentFrame > 5 && currentFrame <= 7)
				{
					position.x += 5.7f;
					if(Settings.soundEnable==1)Assets.run.play(0.01f);
				}
				speedUpAnimation = 1f;
				AnimationBack(deltaTime);

				break;

			case 8: // run right backward
				setLoopFrame(3, 8);
				if (currentFrame > 5 && currentFrame <= 7)
				{
					position.x -= 9.9f;
					if(Settings.soundEnable==1)Assets.run.play(0.01f);
				}
				speedUpAnimation = 0.3f;
				AnimationBack(deltaTime);
				break;
			default:
				Animation(deltaTime);
				speedUpAnimation = 1f;
				break;

		}

	}

	// plays the loop forward, then backward, then forward again
	private void AnimationFBBF(float deltaTime)
	{
		// A frame advances once lastTime, grown by 100*deltaTime, reaches
		// frameDuration*speedUpAnimation. For the standing range 12-14 this plays
		// 12,13,14,14,13,12,12.
		lastTime = lastTime + 100 * deltaTime;
		if ((float) getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime)
		{
			if (backwordAnimation) currentFrame--;
			else currentFrame++;
			lastTime = 0;
			// past the last frame turns back
			if (currentFrame >= getFrameDuration().length)
			{
				backwordAnimation = true;
				currentFrame = getFrameDuration().length - 1;
			}
			if (currentFrame < getStartFrame())
			{
				currentFrame = getStartFrame();
				backwordAnimation = false;
			}
			if (currentFrame > getEndFrame())
			{
				backwordAnimation = true;
				currentFrame--;
			}

		}
	}

	private void AnimationBack(float deltaTime)
	{
		lastTime = lastTime + 100 * deltaTime;
		if ((float) getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime)
		{
			currentFrame--;
			lastTime = 0;
			// Going below the loop's start jumps to its end, so range 3-8 plays backward as 8..3,
			// then 8.
			if (currentFrame < 0) currentFrame = getFrameDuration().length - 1;
			if (currentFrame < getStartFrame()) currentFrame = getEndFrame();
			if (currentFrame > getEndFrame()) currentFrame = getEndFrame();

		}
	}

	private void Animation(float deltaTime)
	{
		lastTime = lastTime + 100 * deltaTime;
		if ((float) getFrameDuration()[currentFrame] * speedUpAnimation <= lastTime)
		{
			currentFrame++;
			lastTime = 0;
			// Past the end frame the loop restarts at its start, so range 0-1 alternates 0,1,0.
			if (currentFrame >= getFrameDuration().length) currentFrame = 0;
			if (currentFrame < getStartFrame()) currentFrame = getStartFrame();
			if (currentFrame > getEndFrame()) currentFrame = getStartFrame();

		}
	}

	@Override
	public void update(float deltaTime)
	{

		// The bound is placed before actionUpdate moves the boss, so it reflects the position from
		// the previous update.
		ColBoundUpdate();
		actionUpdate((float) (deltaTime));
		super.update(deltaTime);
	}

	@Override
	public void ColBoundUpdate()
	{
		// The bound is offset 50 right and 20 up from position.
		colisionBound.x = position.x + 50;
		colisionBound.y = position.y + 20;

	}

}
