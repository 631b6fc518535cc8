/*
 * Defines a boss enemy that holds shared constants and width and height fields. Its one
 * constructor sets frame timing and a Strenght of 12.5, checkAtack reports no hit for any unit,
 * and draw renders nothing.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.gl.SpriteBatcher;

public class Boss extends Enemy {

	public static final int TYPE_A = 0;
	public static final int TYPE_B = 1;
	public static final int TYPE_C = 2;
	public static final int TYPE_D = 3;

	public static final int STATE_STAND = 0;
	public static final int STATE_WALK = 0;
	public static final int STATE_ATAK = 0;
	
	public float Width = 0f;
	public float Height = 0f;

	/**
	 * This always returns false, whatever unit is passed.
	 */
	public boolean checkAtack(Unit unit) {
		return false;
	}

	/**
	 * Width and Height are not set here, so they stay at 0.
	 */
	public Boss(float x, float y, float width, float height, float[] frameduration) {
		super(x, y, width, height, frameduration);
		setFrameDuration(frameduration);
		setStartFrame(0);
		setEndFrame(frameduration.length);
		dead = true;
		LastX = x;
		Strenght = 12.5f;
	}
	
	public void draw(SpriteBatcher batcher){}

}
