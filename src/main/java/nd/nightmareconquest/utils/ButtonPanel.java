package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.math.Rectangle;

public class ButtonPanel
{
	/**
	 * Four 96x96 rectangles in a row at y 0, starting at x 14 and spaced about 120 apart.
	 */
	public Rectangle buttonA = new Rectangle(14, 0, 96, 96);
	public Rectangle buttonB = new Rectangle(134, 0, 96, 96);
	public Rectangle buttonC = new Rectangle(254, 0, 96, 96);
	public Rectangle buttonD = new Rectangle(374.4f, 0, 96, 96);
}
