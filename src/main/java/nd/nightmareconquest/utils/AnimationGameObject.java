/*
 * Adds timed frame looping to a game object: update adds 100 × deltaTime to lastTime and, once it
 * reaches the current frame's duration, advances currentFrame, wrapping past the last index to 0.
 */
package nd.nightmareconquest.utils;

public class AnimationGameObject extends GameObject {
	int currentFrame = 0;
	float[] frameDuration;
	float lastTime = 0;
	public int objectID=0;
	public boolean dead;
	public AnimationGameObject(float x, float y, float width, float height,
			float[] frameDuration) {
		super(x, y, width, height);
		this.frameDuration = frameDuration;
		dead=true;
		currentFrame=0;
	}

	/**
	 * Przechodzi do następnej klatki animacji, gdy upłynie czas trwania bieżącej
	 * @param deltaTime czas pomiędzy aktualną a poprzednią klatką
	 */
	public void update(float deltaTime) {
		lastTime += 100 * deltaTime;
		if (this.frameDuration[currentFrame] <= lastTime) {
			currentFrame++;
			lastTime = 0;
			if (currentFrame >= this.frameDuration.length) {
				currentFrame = 0;
			}
		}
	}
	public int getCurentFrame()
	{
		return currentFrame;
	}
	/**
	 * Returns the last valid index, not the count: five durations give 4.
	 */
	public int getAnimationLenght()
	{
		return frameDuration.length-1;
	}
	/**
	 * Indices at or past the array length leave the frame unchanged.
	 */
	public void setframe(int i)
	{
		if(i<frameDuration.length)
			currentFrame=i;
	}

}
