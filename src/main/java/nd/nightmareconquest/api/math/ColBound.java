package nd.nightmareconquest.api.math;

// a collision box, lower-left corner and size
public class ColBound {
	public float x, y, width, height;

	/**
	 * Plain floats. OverlapTester counts its edges as inside.
	 */
	public ColBound(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
