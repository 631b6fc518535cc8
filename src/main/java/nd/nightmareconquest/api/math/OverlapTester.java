/*
 * Tests whether a point lies in an axis-aligned box, for game objects, rectangles and collision
 * bounds.
 */
package nd.nightmareconquest.api.math;

import nd.nightmareconquest.utils.GameObject;

public class OverlapTester {
	// the object's current position and its bounds' size
	public static boolean pointInGameObject(GameObject object, Vector2 p) {
		return pointIn(object.position.x, object.position.y, object.bounds.width, object.bounds.height, p);
	}

	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		return pointIn(r.lowerLeft.x, r.lowerLeft.y, r.width, r.height, p);
	}

	public static boolean pointInColBound(ColBound c, Vector2 p) {
		return pointIn(c.x, c.y, c.width, c.height, p);
	}

	private static boolean pointIn(float x, float y, float width, float height, Vector2 p) {
		// Edges count as inside: a box at x 0 with width 10 holds both x 0 and x 10.
		return x <= p.x && x + width >= p.x && y <= p.y && y + height >= p.y;
	}
}
