/*
 * Uploads an image from the game's assets as a GL texture with nearest-neighbour filtering. It
 * keeps the image's pixel size so TextureRegion can turn pixel rectangles into coordinates.
 * Loading runs in the constructor, so the texture must be made where the GL context is current.
 * reload repeats it after a new surface, and bind makes the texture current for drawing.
 */
package nd.nightmareconquest.api.gl;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import nd.nightmareconquest.api.implementation.GLGame;
import nd.nightmareconquest.api.implementation.GLGraphics;

public class Texture {
	GLGraphics glGraphics;
	GLGame glGame;
	String fileName;
	int textureId;
	/**
	 * Pixel size of the image, read by TextureRegion.
	 */
	int width;
	int height;

	public Texture(GLGame glGame, String fileName) {
		this.glGraphics = glGame.getGLGraphics();
		this.glGame = glGame;
		this.fileName = fileName;
		load();
	}

	private void load() {
		GL10 gl = glGraphics.getGL();
		int[] textureIds = new int[1];
		// Each load asks for a new texture name, so the id changes on reload.
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];

		InputStream in = null;
		try {
			in = glGame.getAssets().open(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			// Binding zero afterwards leaves no texture current for later GL calls.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			// The pixels now live in GL, so the bitmap's memory is freed at once.
			bitmap.recycle();
		} catch (IOException e) {
			// A missing or unreadable asset stops the game with the file name in the message.
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
				}
		}
	}

	// a new surface has lost the old texture: upload it again
	public void reload() {
		load();
	}

	public void bind() {
		GL10 gl = glGraphics.getGL();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
