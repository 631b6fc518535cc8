/*
 * Drives a boss's frame animation and horizontal steps from its action code, and shrinks the boss
 * as its HP falls. update runs actionUpdate, which picks a frame range and one of three
 * frame-stepping routines; all three share lastTime, currentFrame and speedUpAnimation from Boss.
 * Each HP band then lowers shrinkP by one point per update, down to that band's floor, and calls
 * shrink. ColBoundUpdate then moves the collision bound to follow the reduced width.
 */
package nd.nightmareconquest.utils;

public class Boss1 extends Boss
{

	public Boss1(float x, float y, float width, float height, float[] frameduration)
	{
		super(x, y, width, height, frameduration);
		Width = width;
		Height = height;
		type = TYPE_A;
		HP = 600;
	}

	/**
	 * Percentage of bounds used for Width and Height. It starts at 99 and update lowers it toward
	 * floors of 90, 80, 70, 60, 50 and 40 as HP drops.
	 */
	private float shrinkP = 99f;

	private void actionUpdate(float deltaTime)
	{
		switch (action)
		{
			case 0: // standing

				setLoopFrame(16, 18);
				AnimationFBBF(deltaTime);
				speedUpAnimation = 1f;

				break;
			case 1: // run left
				setLoopFrame(10, 15);
				// Position changes only while on frames 13 and 14, so the boss moves in bursts
				// tied to the run cycle rather than smoothly.
				if (currentFrame > 12 && currentFrame <= 14)
				{
					position.x -= 2.7f;
				}
				speedUpAnimation = 1f;
				Animation(deltaTime);
				break;
			case 2: // ATAK
				setLoopFrame(10, 15);
				speedUpAnimation = atakSpeed;
				Animation(deltaTime);

				break;
			case 3: // charge
				setLoopFrame(1, 1);

				speedUpAnimation = 1f;
				Animation(deltaTime);

				break;
			case 4: // run right
				setLoopFrame(10, 15);
				if (currentFrame > 12 && currentFrame <= 14)
				{
					position.x += 7.9f;
				}
				speedUpAnimation = 0.3f;
				Animation(deltaTime);
				break;

			case 7: // run left backward
				setLoopFrame(10, 15);
				if (currentFrame > 12 && currentFrame <= 14)
				{
					position.x -= 5.7f;
				}
				speedUpAnimation = 1f;
				AnimationBack(deltaTime);
				break;

			case 8: // run right backward
				setLoopFrame(10, 15);
				if (currentFrame > 12 && currentFrame <= 14)
				{
					position.x -= 9.9f;
				}
				speedUpAnimation = 0.3f;
				AnimationBack(deltaTime);
				break;

			case 10:
				setLoopFrame(10, 15); // bite atak
				if (currentFrame > 12 && currentFrame <= 14)
				{
					position.x += 7.9f;
				}
				speedUpAnimation = 0.3f;
				Animation(deltaTime);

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
		// lastTime grows by 100*deltaTime, and the frame advances once it reaches
		// frameDuration*speedUpAnimation. A smaller factor is faster: duration 10 at 0.3 advances
		// after 3 units, about 0.03 s.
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
			// For the standing range 16-18 the frames run 16,17,18,18,17,16,16,17. Each end frame
			// repeats because overshooting is stepped or clamped back onto it.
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
			// Stepping below 0 wraps to the last index, and any frame outside the loop is then
			// forced to the end frame. For range 10-15 this plays 15 down to 10, then 15 again.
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
			// Forward play wraps to the start of the loop after its end frame. For range 10-15
			// this gives 10..15, then 10.
			if (currentFrame >= getFrameDuration().length) currentFrame = 0;
			if (currentFrame < getStartFrame()) currentFrame = getStartFrame();
			if (currentFrame > getEndFrame()) currentFrame = getStartFrame();

		}
	}

	@Override
	public void update(float deltaTime)
	{
		actionUpdate((float) (deltaTime));
		// HP values of exactly 600, 500, 400, 300, 200, 100 or 0 match no band, so shrinkP holds
		// still there. At HP 450 it drops one point per update until it reaches 80.
		if (HP < 600 && HP > 500 && getShrinkP() > 90)
		{
			setShrinkP(getShrinkP() - 1);
			shrink();
		}
		if (HP < 500 && HP > 400 && getShrinkP() > 80)
		{
			setShrinkP(getShrinkP() - 1);
			shrink();
		}
		if (HP < 400 && HP > 300 && getShrinkP() > 70)
		{
			setShrinkP(getShrinkP() - 1);
			shrink();
		}
		if (HP < 300 && HP > 200 && getShrinkP() > 60)
		{
			setShrinkP(getShrinkP() - 1);
			shrink();
		}
		if (HP < 200 && HP > 100 && getShrinkP() > 50)
		{
			setShrinkP(getShrinkP() - 1);
			shrink();
		}
		if (HP < 100 && HP > 0 && getShrinkP() > 40)
		{
			setShrinkP(getShrinkP() - 1);
			shrink();
		}

		ColBoundUpdate();

		hitTime++;
	}

	public void shrink()
	{
		// Size is recomputed from bounds each time, so the percentages don't compound. A bounds
		// width of 200 at shrinkP 80 gives Width 160.
		Width = bounds.width * getShrinkP() / 100;
		Height = bounds.height * getShrinkP() / 100;
		// While the boss sits below y -15, each shrink step raises it by 1.
		if (position.y < -15)
		{
			position.set(position.x, position.y + 1);

		}
	}

	@Override
	public void ColBoundUpdate()
	{
		// The bound is shifted right by the width lost to shrinking, minus 30. A bounds width of
		// 200 at shrinkP 80 gives position.x + 40 - 30 = position.x + 10.
		colisionBound.x = position.x + bounds.width * (100 - getShrinkP()) / 100 - 30;
		colisionBound.y = position.y;
	}

	public float getShrinkP()
	{
		return shrinkP;
	}

	public void setShrinkP(float shrinkP)
	{
		this.shrinkP = shrinkP;
	}

}
