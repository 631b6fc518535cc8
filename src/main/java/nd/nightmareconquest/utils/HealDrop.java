/*
 * A pickup that falls under GameWorld.gravity and bounces with half its speed on the floor near y
 * = 4 until it is slow enough to come to rest.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.game.GameWorld;

public class HealDrop extends GameObject{
	public boolean dead = true;
	public Vector2 velocity = new Vector2(0,0);
	public float lastX = 0.0f;
	public HealDrop(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
	
	public void update(float deltaTime){
		// At the floor, a drop moving slower than 15 stops dead and skips integration. A faster
		// one reverses at half speed: vy -40 becomes 20, and y is lifted to 5 so it does not
		// re-trigger at once.
		if(this.position.y<=4){
			if(velocity.y<15&&velocity.y>-15){
				velocity.y=0;
				velocity.x=0;
				return;
			}
			this.velocity.y=(this.velocity.y-this.velocity.y/2)*-1;
			
			this.position.y=5;
		}
		// Both velocity and position steps are scaled by deltaTime*10.
		velocity.add(GameWorld.gravity.x * (deltaTime*10), GameWorld.gravity.y *(deltaTime*10));
		this.position.add(velocity.x * (deltaTime*10), velocity.y * (deltaTime*10));
	}
	
	

}
