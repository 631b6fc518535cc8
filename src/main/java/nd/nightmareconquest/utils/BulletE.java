/*
 * Moves like Bullet under World gravity while not dead, but does not spin. Its damage getter and
 * setter work the same way.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.game.World;

public class BulletE extends Bullet
{



	public BulletE(float x, float y)
	{
		super(x, y);

	}

	 @Override
	public void update(float deltaTime)
	{
		if (!dead)
		{
			velocity.add(World.gravity.x * (deltaTime * 10), World.gravity.y * (deltaTime * 10));
			position.add(velocity.x * (deltaTime * 10), velocity.y * (deltaTime * 10));
		}
	
	}

	
	@Override
	public float getDMG()
	{
		return Strenght;
	}
	
	@Override
	
	public void setPlayerStrenght(float ns)
	{
		Strenght=ns;
	}

}
