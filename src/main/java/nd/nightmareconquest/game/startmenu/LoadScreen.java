/*
 * Shows three save-slot buttons over the menu background and opens the world for the slot the
 * player taps. On each update, updateRunning handles touches and then updateButtonString refills
 * each slot's text from Settings.getPlayer(0..2), writing "EMPTY" when that player's play time is
 * "0:0:0". A tap on a non-empty slot plays the click, sets load and starts WorldActivity with the
 * slot index under both "key" and "key2"; present then draws a loading picture over everything.
 * Pressed frames fall back to 0 thirty updates after the last slot tap.
 */
package nd.nightmareconquest.game.startmenu;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.gl.Camera2D;
import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.implementation.GLScreen;
import nd.nightmareconquest.api.interfaces.Game;
import nd.nightmareconquest.api.interfaces.Input;
import nd.nightmareconquest.api.math.OverlapTester;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.utils.Achievements;
import nd.nightmareconquest.utils.AssetsFont;
import nd.nightmareconquest.utils.Button;
import nd.nightmareconquest.utils.Settings;
import nd.nightmareconquest.world.WorldActivity;

public class LoadScreen extends GLScreen
{
	/**
	 * World height of the camera; with the width of 480 it fixes the 480 by 320 unit space that
	 * all button and sprite coordinates below use.
	 */
	private static final float SCR_HEIGHT = 320f;
	/**
	 * Starts at 200, which matches neither touch type, and is only ever set on a press, so a
	 * release before any press is ignored.
	 */
	int lastEvent = 200;
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	private String s1Text1 = "", s1Text2 = "", s1Text3 = "";
	private String s2Text1 = "", s2Text2 = "", s2Text3 = "";
	private String s3Text1 = "", s3Text2 = "", s3Text3 = "";
	private boolean load = false;
	int state = GAME_READY;
	Camera2D mCamera;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	private Button buttonS1;
	private Button buttonS2;
	private Button buttonS3; 
	/**
	 * Counts updateRunning calls since the last slot tap; at 30 or more, every slot button is
	 * drawn with frame 0 again.
	 */
	private int buttonTime;

	public LoadScreen(Game game)
	{
		super(game);
		mCamera = new Camera2D(glGraphics, 480, SCR_HEIGHT);
		batcher = new SpriteBatcher(glGraphics, 200);
		touchPoint = new Vector2();
		buttonS1 = new Button(140, 190, 200, 80);
		buttonS2 = new Button(140, 105, 200, 80);
		buttonS3 = new Button(140, 10, 200, 80);
		state = GAME_RUNNING;
	}

	@Override
	public void update(float deltaTime)
	{
		if (deltaTime > 0.1f)
		{
			deltaTime = 0.1f;
		}

		// GAME_READY waits for any touch before switching to running; other states do nothing
		// here.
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
		// This runs on every update while entry 0 of Achievements.achivments has compleated equal
		// to 0.
		if (Achievements.achivments[0].compleated == 0)
		{
			Achievements.addto(0);
		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++)
		{
			Input.TouchEvent event = touchEvents.get(i);
			// Hit tests convert the touch into camera units first. Every branch that matches a
			// button ends with break, which also drops the rest of this frame's touch events.
			if ((event.type == Input.TouchEvent.TOUCH_UP) && (lastEvent == Input.TouchEvent.TOUCH_DOWN))
			{
				touchPoint.set(event.x, event.y);
				mCamera.touchToWorld(touchPoint);

				if (OverlapTester.pointInGameObject(buttonS1, touchPoint))
				{
					buttonS1.setCurrenFrame(1);
					buttonTime = 0;
					// This reads the text written by the previous update's updateButtonString,
					// since that call comes after the touch loop.
					if (!s1Text1.equals("EMPTY"))
					{
						if (Settings.soundEnable == 1)
						{
							Assets.cyk.play(0.5f);
						}
						try
						{
							load = true;
							Intent intent = new Intent(glGame, WorldActivity.class);
							Bundle b = new Bundle();
							b.putInt("key", 0);
							b.putInt("key2", 0);
							intent.putExtras(b);
							// Returning here skips the frame reset, the text refresh and the
							// buttonTime increment for this update.
							glGame.startActivity(intent);
							return;
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					break;
				}
				if (OverlapTester.pointInGameObject(buttonS2, touchPoint))
				{
					buttonS2.setCurrenFrame(1);
					buttonTime = 0;
					
					if (!s2Text1.equals("EMPTY"))
					{
						if (Settings.soundEnable == 1)
						{
							Assets.cyk.play(0.5f);
						}
						try
						{
							load = true;
							Intent intent = new Intent(glGame, WorldActivity.class);
							Bundle b = new Bundle();
							b.putInt("key", 1);
							b.putInt("key2", 1);
							intent.putExtras(b);
							glGame.startActivity(intent);
							return;
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					break;
				}
				if (OverlapTester.pointInGameObject(buttonS3, touchPoint))
				{
					buttonS3.setCurrenFrame(1);
					buttonTime = 0;
					if (!s3Text1.equals("EMPTY"))
					{
						if (Settings.soundEnable == 1)
						{
							Assets.cyk.play(0.5f);
						}
						try
						{
							load = true;
							Intent intent = new Intent(glGame, WorldActivity.class);
							Bundle b = new Bundle();
							b.putInt("key", 2);
							b.putInt("key2", 2);
							intent.putExtras(b);
							glGame.startActivity(intent);
							return;
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					break;
				}
			}
			else if (event.type == Input.TouchEvent.TOUCH_DOWN)
			{
				// A press only records itself in lastEvent and shows frame 0 on the button under
				// it, using the plain rectangle test on bounds.
				lastEvent = event.type;
				touchPoint.set(event.x, event.y);
				mCamera.touchToWorld(touchPoint);
				if (OverlapTester.pointInRectangle(buttonS1.bounds, touchPoint))
				{
					buttonS1.setCurrenFrame(0);
					break;
				}
				if (OverlapTester.pointInRectangle(buttonS2.bounds, touchPoint))
				{
					buttonS2.setCurrenFrame(0);
					break;
				}
				if (OverlapTester.pointInRectangle(buttonS3.bounds, touchPoint))
				{
					buttonS3.setCurrenFrame(0);
					break;
				}
			}
		}
		// Example: a tap sets buttonTime to 0 and the update ends with it at 1; thirty updates
		// later it reads 30 here and the buttons reset.
		if (buttonTime >= 30)
		{
			buttonS1.setCurrenFrame(0);
			buttonS2.setCurrenFrame(0);
			buttonS3.setCurrenFrame(0);
		}
		updateButtonString(deltaTime);
		buttonTime++;
	}

	private void updateButtonString(float deltaTime)
	{
		// A slot counts as empty when its play time string is exactly "0:0:0". In that case only
		// the first line is replaced, so the second and third lines keep whatever they held
		// before.
		if (!Settings.getPlayer(0).timeOfGamePlay.equals("0:0:0"))
		{
			s1Text1 = "Level: " + Settings.getPlayer(0).level;
			s1Text2 = " Time: ";
			s1Text3 = Settings.getPlayer(0).timeOfGamePlay;
		}
		else
		{
			s1Text1 = "EMPTY";
		}
		if (!Settings.getPlayer(1).timeOfGamePlay.equals("0:0:0"))
		{
			s2Text1 = "Level: " + Settings.getPlayer(1).level;
			s2Text2 = " Time: ";
			s2Text3 = Settings.getPlayer(1).timeOfGamePlay;
		}
		else
		{
			s2Text1 = "EMPTY";
		}
		if (!Settings.getPlayer(2).timeOfGamePlay.equals("0:0:0"))
		{
			s3Text1 = "Level: " + Settings.getPlayer(2).level;
			s3Text2 = " Time: ";
			s3Text3 = Settings.getPlayer(2).timeOfGamePlay;
		}
		else
		{
			s3Text1 = "EMPTY";
		}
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
		// The clear colour is set after glClear, so it takes effect from the next frame's clear.
		gl.glClearColor(0f, 0.6f, 0.999f, 0.1f);
		mCamera.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// The menu texture and the font texture are drawn in separate batches, since each batch
		// starts with one texture.
		batcher.beginBatch(Assets.menuTexture);
		batcher.drawSprite(0, 0, 480, 320, Assets.backMonster);
		batcher.drawSprite(140, 230, 200, 80, Assets.buttonLoadGame[0]);
		batcher.drawSprite(buttonS1, Assets.buttonTest[buttonS1.getCurrentFrame()]);
		batcher.drawSprite(buttonS2, Assets.buttonTest[buttonS2.getCurrentFrame()]);
		batcher.drawSprite(buttonS3, Assets.buttonTest[buttonS3.getCurrentFrame()]);
		batcher.endBatch();
		batcher.beginBatch(AssetsFont.texture);
		// Each slot shows three lines at 47, 27 and 7 units above the button's position and 15
		// units in, with 16 by 20 glyphs.
		AssetsFont.fontW.drawText(batcher, s1Text1, buttonS1.position.x + 15, buttonS1.position.y + 47, 16, 20);
		AssetsFont.fontW.drawText(batcher, s1Text2, buttonS1.position.x + 15, buttonS1.position.y + 27, 16, 20);
		AssetsFont.fontW.drawText(batcher, s1Text3, buttonS1.position.x + 15, buttonS1.position.y + 7, 16, 20);

		AssetsFont.fontW.drawText(batcher, s2Text1, buttonS2.position.x + 15, buttonS2.position.y + 47, 16, 20);
		AssetsFont.fontW.drawText(batcher, s2Text2, buttonS2.position.x + 15, buttonS2.position.y + 27, 16, 20);
		AssetsFont.fontW.drawText(batcher, s2Text3, buttonS2.position.x + 15, buttonS2.position.y + 7, 16, 20);

		AssetsFont.fontW.drawText(batcher, s3Text1, buttonS3.position.x + 15, buttonS3.position.y + 47, 16, 20);
		AssetsFont.fontW.drawText(batcher, s3Text2, buttonS3.position.x + 15, buttonS3.position.y + 27, 16, 20);
		AssetsFont.fontW.drawText(batcher, s3Text3, buttonS3.position.x + 15, buttonS3.position.y + 7, 16, 20);
		batcher.endBatch();
		// While load is set, the full background and the loading picture are drawn last, covering
		// the slot buttons and their text.
		if (load)
		{
			batcher.beginBatch(Assets.menuTexture);
			batcher.drawSprite(0, 0, 480, 320, Assets.backMonster);
			batcher.drawSprite(120, 90, 300, 150, Assets.load);
			batcher.endBatch();
		}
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
