/*
 * Shows a sound button and a graphics button over a background, and toggles the sound setting on a
 * tap. As in the other start-menu screens, update caps the frame time and runs updateRunning in
 * the running state that the constructor sets. That method reads the touch events, changes
 * Settings.soundEnable, and resets the button frames after 30 updates. present draws the
 * background and both buttons from the menu texture.
 */
package nd.nightmareconquest.game.startmenu;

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
import nd.nightmareconquest.utils.Button;
import nd.nightmareconquest.utils.Settings;

public class SettingsScreen extends GLScreen {
	
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	int lastEvent = 200;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;

	private static final float SCR_HEIGHT = 320;
	private Button buttonSound;
	private Button buttonGraphis;
	
	int state;
	Camera2D mCamera;
	SpriteBatcher batcher;

	Vector2 touchPoint;
	
	private int buttonTime;

	public SettingsScreen (Game game) {
		super(game);
		state = GAME_READY;
		mCamera = new Camera2D(glGraphics, 480, SCR_HEIGHT);
		batcher = new SpriteBatcher(glGraphics, 200);
		touchPoint = new Vector2();
		// The sound button sits below the graphics button; each is 200x100 in the 480x320 camera
		// space.
		buttonSound = new Button (140, 50 , 200, 100);
		buttonGraphis = new Button (140, 160 , 200, 100);
		
		state = GAME_RUNNING;
	}
	@Override
	public void update (float deltaTime) {
		
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		switch (state) {
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		}
	}

	private void updateRunning (float deltaTime) {
		if(Achievements.achivments[0].compleated == 0)
			Achievements.addto(0);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP&&lastEvent==Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x , event.y );
				mCamera.touchToWorld(touchPoint);
				
				// A release inside the sound button plays the click while sound is still on, then
				// flips the setting. So 1 plays a click and becomes 0, any other nonzero value
				// becomes 0 silently, and 0 becomes 1 without a click.
				if (OverlapTester.pointInGameObject(buttonSound, touchPoint)){
					buttonSound.setCurrenFrame(1);
					if(Settings.soundEnable==1)
    					Assets.cyk.play(0.5f);
					buttonTime = 0;
					if(Settings.soundEnable!=0)
						Settings.soundEnable =0;
					else
						Settings.soundEnable =1;
					break;
				}
			}
			else if(event.type==Input.TouchEvent.TOUCH_DOWN){
				lastEvent = event.type;
				touchPoint.set(event.x , event.y);
				mCamera.touchToWorld(touchPoint);
				// The graphics button reacts on press rather than release: it shows frame 1 and
				// clicks if sound is on, but changes no setting and does not restart buttonTime.
				if (OverlapTester.pointInGameObject(buttonGraphis, touchPoint)){
					buttonGraphis.setCurrenFrame(1);
					if(Settings.soundEnable==1)
    					Assets.cyk.play(0.5f);
					
					
					break;
				}
				
			}
			
		}
		// After 30 updates since the last sound toggle, both buttons return to frame 0.
		if(buttonTime >= 30){
			buttonSound.setCurrenFrame(0);
			buttonGraphis.setCurrenFrame(0);
			
		}
		
    		
		buttonTime++;
		
	}

	

	private void updateReady () {
		if (game.getInput().getTouchEvents().size() > 0) {
			state = GAME_RUNNING;
		}
	}
	
	@Override
	public void present (float deltaTime) {
		
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glClearColor(0f, .6f, .999f, .1f);
		mCamera.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(Assets.menuTexture);
		// The background is drawn slightly off the origin and narrower than the 480-unit camera
		// width.
		batcher.drawSprite(-2 , -5, 370, 330, Assets.backMonster);
		batcher.drawSprite(buttonSound , Assets.buttonTest[buttonSound.getCurrentFrame()]);
		batcher.drawSprite(buttonGraphis , Assets.buttonTest[buttonGraphis.getCurrentFrame()]);
		
		batcher.endBatch();
		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause () {
		
	}
	
	@Override
	public void resume () {

	}

	@Override
	public void dispose () {
		
	}
	
}
