/*
 * Base activity that runs a game on a GLSurfaceView. onCreate builds the view, graphics, audio and
 * input, and the view's render thread then drives the current Screen. Each frame measures the time
 * since the last one and calls update, then present. A new surface hands its GL to the graphics
 * and resumes the screen. onPause pauses the screen and disposes it if the activity is finishing.
 * Subclasses supply getStartScreen.
 */
package nd.nightmareconquest.api.implementation;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import nd.nightmareconquest.api.interfaces.Audio;
import nd.nightmareconquest.api.interfaces.Game;
import nd.nightmareconquest.api.interfaces.Input;
import nd.nightmareconquest.api.interfaces.Screen;

public abstract class GLGame extends Activity implements Game, Renderer {
	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	Input input;
	Screen screen;
	long startTime = SystemClock.elapsedRealtimeNanos();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);

		glGraphics = new GLGraphics(glView);
		audio = new AndroidAudio(this);
		input = new AndroidInput(glView);
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
	}

	// the first surface makes the start screen, a later one resumes the current
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The GL is stored before anything below can draw or load through glGraphics.
		glGraphics.setGL(gl);
		if (screen == null)
			screen = getStartScreen();
		screen.resume();
		// Resetting the clock keeps time spent paused out of the next frame's delta.
		startTime = SystemClock.elapsedRealtimeNanos();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Nanoseconds to seconds: 16,666,667 ns gives about 0.0167.
		float deltaTime = (SystemClock.elapsedRealtimeNanos() - startTime) / 1000000000.0f;
		startTime = SystemClock.elapsedRealtimeNanos();

		screen.update(deltaTime);
		screen.present(deltaTime);
		// a screen leaves its activity with state 666
		if (screen.state == 666 && !isFinishing())
			finish();
	}

	@Override
	public void onPause() {
		if (screen != null) {
			// The screen pauses before the view's render thread does.
			screen.pause();
			if (isFinishing())
				screen.dispose();
		}
		glView.onPause();
		super.onPause();
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");

		// The old screen is paused and disposed. The new one is resumed and updated once with zero
		// time before it becomes current, so it has run once before it is first presented. A
		// current screen must already exist.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		screen.update(0);
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}
}
