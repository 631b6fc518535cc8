/*
 * Moves a projectile only while dead is false: gravity from World is added to velocity, then
 * velocity to position, both scaled by deltaTime*10. Its damage is stored in Strenght, set by
 * setPlayerStrenght and read by getDMG.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.game.World;

public class Bullet extends DynamicGameObject
{

	public final static float BULLET_WIDTH = 15f;
	public final static float BULLET_HEIGHT = 15f;
	public final static float BULLET_MOVE_VELOCITY = 20 * 3.75f;
	public float Strenght;
	/**
	 * A new bullet starts dead, so it does not move until dead is cleared.
	 */
	public boolean dead = true;
	public boolean magic=false;
	public Bullet(float x, float y)
	{
		super(x, y, BULLET_WIDTH, BULLET_HEIGHT);
	}

	
	
	public void update(float deltaTime)
	{
		if (!dead)
		{
			velocity.add(World.gravity.x * (deltaTime * 10), World.gravity.y * (deltaTime * 10));
			position.add(velocity.x * (deltaTime * 10), velocity.y * (deltaTime * 10));
		}
		// The spin runs even while dead, 5 degrees per update.
		angle = angle + 5;
	}

	public float getDMG()
	{
		return Strenght;
	}
	
	public void setPlayerStrenght(float ns)
	{
		Strenght=ns;
	}



}
