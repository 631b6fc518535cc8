/*
 * A game object that also carries a velocity, zero at creation.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.math.Vector2;

public class DynamicGameObject extends GameObject {
	public Vector2 velocity;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
	}
}
