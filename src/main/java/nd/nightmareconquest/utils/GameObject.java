/*
 * Position, bounds and angle of something in the world. position and bounds start at the same
 * corner but are separate vectors, so moving one does not move the other.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.math.Rectangle;
import nd.nightmareconquest.api.math.Vector2;

public class GameObject {
	public Vector2 position;
	public Rectangle bounds;
	public float angle;

	// x, y is the lower-left corner
	public GameObject(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x, y, width, height);
	}
}
