/*
 * Loads the atlas once into static fields and uploads it again after a lost surface; load must
 * come before reload.
 */
package nd.nightmareconquest.game;

import nd.nightmareconquest.api.gl.Texture;
import nd.nightmareconquest.api.gl.TextureRegion;
import nd.nightmareconquest.api.implementation.GLGame;

/**
 * Boss1's atlas (stage 6): 19 frames of 204x256, five to a row
 **/
public class AssetsBoss {
	public static Texture texture;
	public static TextureRegion[] bossRegion;

	public static void load(GLGame game) {
		texture = new Texture(game, "boss1.png");
		bossRegion = new TextureRegion[19];
		for (int i = 0; i < bossRegion.length; i++)
			bossRegion[i] = new TextureRegion(texture, (i % 5) * 204, (i / 5) * 256, 204, 256);
	}

	public static void reload() {
		texture.reload();
	}
}
