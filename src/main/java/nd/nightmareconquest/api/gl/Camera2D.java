/*
 * Maps a slice of the world onto the whole view. The slice is centred on position and scaled by
 * zoom. setViewportAndMatrices loads an orthographic projection for drawing, and touchToWorld
 * turns view pixels into world coordinates by the same slice. Both read the view size through
 * glGraphics, so its GL must be set before the first call.
 */
package nd.nightmareconquest.api.gl;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.implementation.GLGraphics;
import nd.nightmareconquest.api.math.Vector2;

public class Camera2D {
	public final Vector2 position;
	public float zoom;
	public final float frustumWidth;
	public final float frustumHeight;
	final GLGraphics glGraphics;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
		// Starting at the centre, at zoom 1 the visible world runs from 0,0 to the frustum size.
		this.position = new Vector2(frustumWidth / 2, frustumHeight / 2);
		this.zoom = 1.0f;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Zoom 2 with an 800-wide frustum centred at x 400 shows x from -400 to 1200.
		gl.glOrthof(position.x - frustumWidth * zoom / 2,
				position.x + frustumWidth * zoom / 2,
				position.y - frustumHeight * zoom / 2,
				position.y + frustumHeight * zoom / 2,
				1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	// view pixels (origin top-left) to the world (origin bottom-left), in place
	public void touchToWorld(Vector2 touch) {
		touch.x = (touch.x / glGraphics.getWidth()) * frustumWidth * zoom;
		// The y axis flips: a touch at the view's top gives frustumHeight * zoom before the shift.
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight * zoom;
		touch.add(position).add(-frustumWidth * zoom / 2, -frustumHeight * zoom / 2);
	}
}
