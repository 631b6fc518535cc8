/*
 * Runs the main menu: each update reads touch events and acts on a release over a button, while
 * present draws the background, the buttons and two spinning copies of the options image. New game
 * opens SaveScreen, and load opens LoadScreen unless all three saves have play time "0:0:0". The
 * option button toggles Settings.soundEnable between 1 and 0, like and rate open a link in a
 * viewer, and exit finishes MainMenuActivity. angle drops by one per update and drives the spin.
 */
package nd.nightmareconquest.game.startmenu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.gl.Camera2D;
import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.implementation.GLScreen;
import nd.nightmareconquest.api.interfaces.Game;
import nd.nightmareconquest.api.interfaces.Input;
import nd.nightmareconquest.api.math.OverlapTester;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.utils.Button;
import nd.nightmareconquest.utils.GameObject;
import nd.nightmareconquest.utils.Settings;

public class MainMenuScreen extends GLScreen
{
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;

	/**
	 * Starts at 200, which is neither touch type, and is only set on presses, so a release counts
	 * as a tap only once a press has been seen.
	 */
	int lastEvent = 200;

	int state = GAME_READY;
	Camera2D mCamera;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	private Button buttonNewGame;
	private Button buttonLoadGame;
	private Button buttonExitGame;
	private Button buttonOption;
	private GameObject buttonLikeIt;
	private GameObject buttonRateIt;
	/**
	 * Lowered by one on each update. present turns one options copy by angle and a double-size
	 * copy by -angle / 2, so after 10 updates they sit at -10 and 5.
	 */
	private int angle = 0;
	private int buttonTime;

	public MainMenuScreen(Game game)
	{
		super(game);
		mCamera = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 200);
		touchPoint = new Vector2();
		buttonNewGame = new Button(70, 245, 180, 65);
		buttonLoadGame = new Button(280, 242, 110, 68);
		buttonExitGame = new Button(190, 1, 100, 60);
		buttonOption = new Button(415, 5, 60, 60);
		buttonLikeIt = new GameObject(415, 70, 60, 60);
		buttonRateIt = new GameObject(415, 140, 60, 60);
		state = GAME_RUNNING;
	}

	@Override
	public void update(float deltaTime)
	{
		if (deltaTime > 0.1f)
		{
			deltaTime = 0.1f;
		}

		switch (state)
		{
			case GAME_RUNNING:

				updateRunning(deltaTime);
				break;
			case GAME_READY:

				updateReady();
				break;

		}
	}

	private void updateRunning(float deltaTime)
	{	
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++)
		{
			Input.TouchEvent event = touchEvents.get(i);
			// A match on any button ends with break, so the remaining touch events of this frame
			// are dropped.
			if ((event.type == Input.TouchEvent.TOUCH_UP) && (lastEvent == Input.TouchEvent.TOUCH_DOWN))
			{
				touchPoint.set(event.x, event.y);
				mCamera.touchToWorld(touchPoint);

				if (OverlapTester.pointInGameObject(buttonOption, touchPoint))
				{
					// The click plays while sound is still on, so it is heard when switching sound
					// off but not when switching it on. present indexes Assets.sound with
					// soundEnable, so the value must stay 0 or 1.
					if (Settings.soundEnable == 1)
					{
						buttonOption.setCurrenFrame(0);
						Assets.cyk.play(0.5f);
						Settings.soundEnable = 0;
					}
					else
					{
						buttonOption.setCurrenFrame(1);
						Settings.soundEnable = 1;
					}
					break;
				}
				if (OverlapTester.pointInGameObject(buttonNewGame, touchPoint))
				{
					buttonNewGame.setCurrenFrame(1);
					buttonTime = 0;
					if (Settings.soundEnable == 1)
					{
						Assets.cyk.play(0.5f);
					}
					game.setScreen(new SaveScreen(game));
					break;
				}
				if (OverlapTester.pointInGameObject(buttonLoadGame, touchPoint))
				{
					buttonLoadGame.setCurrenFrame(1);
					buttonTime = 0;
					// no saved games at all: stay on the menu
					if ("0:0:0".equals(Settings.getPlayer(0).timeOfGamePlay) && "0:0:0".equals(Settings.getPlayer(1).timeOfGamePlay) && "0:0:0".equals(Settings.getPlayer(2).timeOfGamePlay))
					{
						break;
					}
					buttonLoadGame.setCurrenFrame(1);
					buttonTime = 0;
					if (Settings.soundEnable == 1)
					{
						Assets.cyk.play(0.5f);
					}
					game.setScreen(new LoadScreen(game));
					break;
				}
				// Like and rate hand a fixed URI to an ACTION_VIEW intent, casting the game to
				// Activity to start it.
				if (OverlapTester.pointInGameObject(buttonLikeIt, touchPoint))
				{
					Uri uri = Uri.parse("http://www.facebook.com/ajax/sharer/?s=18&appid=YOUR_APP_ID&p[]=YOUR_PAGE_ID");
					((Activity) game).startActivity(new Intent(Intent.ACTION_VIEW, uri));
					break;
				}
				if (OverlapTester.pointInGameObject(buttonRateIt, touchPoint))
				{
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=nd.nightmareconquest.pl");
					((Activity) game).startActivity(new Intent(Intent.ACTION_VIEW, uri));
					break;
				}
				// The cast means this screen only works when its game is a MainMenuActivity.
				if (OverlapTester.pointInGameObject(buttonExitGame, touchPoint))
				{
					if (Settings.soundEnable == 1)
					{
						Assets.cyk.play(0.5f);
					}
					((MainMenuActivity) game).finish();
					break;
				}
			}
			else if (event.type == Input.TouchEvent.TOUCH_DOWN)
			{
				lastEvent = event.type;
				touchPoint.set(event.x, event.y);
				mCamera.touchToWorld(touchPoint);
				// The options button is tested against its bounds rectangle and the other two
				// through pointInGameObject; exit, like and rate have no press handling.
				if (OverlapTester.pointInRectangle(buttonOption.bounds, touchPoint))
				{
					buttonOption.setCurrenFrame(0);
					break;
				}
				if (OverlapTester.pointInGameObject(buttonNewGame, touchPoint))
				{
					buttonNewGame.setCurrenFrame(0);
					break;
				}
				if (OverlapTester.pointInGameObject(buttonLoadGame, touchPoint))
				{
					buttonLoadGame.setCurrenFrame(0);
					break;
				}
			}
		}
		// Both counters advance once per update, even when a tap ended the loop early.
		buttonTime++;
		angle--;
	}

	private void updateReady()
	{

		if (game.getInput().getTouchEvents().size() > 0) state = GAME_RUNNING;
	}

	@Override
	public void present(float deltaTime)
	{
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Set after the clear, so this colour applies from the next frame.
		gl.glClearColor(0f, 0.6f, 0.999f, 0.1f);
		mCamera.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.menuTexture);
		batcher.drawSprite(0, 0, 480, 320, Assets.backMonster2);
		batcher.drawSprite(buttonNewGame, Assets.buttonNewGame[buttonNewGame.getCurrentFrame()]);
		batcher.drawSprite(buttonLoadGame, Assets.buttonLoadGame[buttonLoadGame.getCurrentFrame()]);
		batcher.drawSprite(buttonExitGame, Assets.buttonExit[buttonExitGame.getCurrentFrame()]);
		// With 60-unit option bounds, the first copy is placed at 40, 40 with size 60. The second
		// is placed at 10 - 30 = -20 with size 120, so it hangs partly past the screen's corner.
		batcher.drawSprite(buttonOption.bounds.width / 2 + 10, buttonOption.bounds.height / 2 + 10, buttonOption.bounds.width, buttonOption.bounds.height, angle, Assets.buttonOptions[buttonOption
				.getCurrentFrame()]);
		batcher.drawSprite(10 - buttonOption.bounds.width * 2 / 4, 10 - buttonOption.bounds.height * 2 / 4, buttonOption.bounds.width * 2, buttonOption.bounds.height * 2, -angle / 2,
				Assets.buttonOptions[buttonOption.getCurrentFrame()]);
		// The sound icon sits at the options button's own spot and picks entry 0 or 1 by
		// soundEnable.
		batcher.drawSprite(buttonOption, Assets.sound[Settings.soundEnable]);
		batcher.drawSprite(buttonLikeIt, Assets.buttonLikeIt);
		batcher.drawSprite(buttonRateIt, Assets.rate);
		batcher.endBatch();

		// These calls leave blending disabled after the frame.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glDisable(GL10.GL_BLEND);
	}



	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
	}
}
