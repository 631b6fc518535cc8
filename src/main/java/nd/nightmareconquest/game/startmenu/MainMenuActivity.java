/*
 * Hosts the game with MainMenuScreen as its start screen, and sets up shared assets and saved
 * settings when the GL surface is first created. Back on the menu screen does the default action;
 * on any other screen it returns to a new menu.
 */
package nd.nightmareconquest.game.startmenu;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.implementation.GLGame;
import nd.nightmareconquest.api.interfaces.Screen;
import nd.nightmareconquest.utils.AchievementAssets;
import nd.nightmareconquest.utils.AssetsFont;
import nd.nightmareconquest.utils.Settings;

public class MainMenuActivity extends GLGame
{
	/**
	 * True until the first surface creation; later creations build a new start screen and reload
	 * the three texture sets.
	 */
	boolean firstTimeCreate = true;
	
	@Override
	public Screen getStartScreen()
	{
		return new MainMenuScreen(this);
	}
	@Override
	public void onBackPressed()
	{
		if (getCurrentScreen() instanceof MainMenuScreen) 
		{
			super.onBackPressed();
		}
		else 
		{
			setScreen(getStartScreen());
		}
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		super.onSurfaceCreated(gl, config);
		if(firstTimeCreate) 
		{		
			Assets.load(this);
			AssetsFont.load(this);
			AchievementAssets.load(this);
			
			// If reading fails, start data is created and read once more; a second failure creates
			// it again without a further read, and saveData runs in every case.
			if(!Settings.ReadingData(this))
			{
				Settings.CreatingStartData(this);
				if(!Settings.ReadingData(this))
				{
					Settings.CreatingStartData(this);
				}
			}
			Settings.saveData(this);
			firstTimeCreate = false;
		}
		else 
		{
			setScreen(getStartScreen());
			Assets.reload();
			AssetsFont.reload();
			AchievementAssets.reload();
		}
	}
}
