/*
 * Loads the stage's art the first time a surface appears and uploads it again on later surfaces,
 * which lose their textures. Stage 6 also gets the boss atlas.
 */
package nd.nightmareconquest.game;

import android.os.Bundle;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.implementation.GLGame;
import nd.nightmareconquest.api.interfaces.Screen;
import nd.nightmareconquest.utils.AssetsFont;

/**
 * The battle of one stage, started by the world map with "key" (save slot) and "s" (stage)
 **/
public class NightmareConquestActivity extends GLGame {

	public int sId;
	int pId;
	boolean firstTimeCreate = true;

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// super runs first, so getStartScreen has set sId from the intent before the assets are
		// chosen.
		super.onSurfaceCreated(gl, config);
		if (firstTimeCreate) {
			Assets.load2(this, sId);
			AssetsFont.load(this);
			if (sId == 6)
				AssetsBoss.load(this); // Boss1
			firstTimeCreate = false;
		} else {
			Assets.reload();
			AssetsFont.reload();
			if (sId == 6)
				AssetsBoss.reload();
		}
	}

	@Override
	public Screen getStartScreen() {
		Bundle bundle = getIntent().getExtras();
		pId = bundle.getInt("key");
		sId = bundle.getInt("s");
		return new GameScreen3(this, pId, sId);
	}

	@Override
	public void finish() {
		Assets.bgMusic.stop();
		super.finish();
	}
}
