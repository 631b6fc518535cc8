package phone;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import nd.nightmareconquest.api.implementation.GLGame;

/**
 * Stand-in for the phone around the game: the GL thread that creates the surface and draws
 * the frames, the touchscreen, the back, menu and home keys, and the activity stack.
 * Coordinates are the screens' 480x320, origin bottom-left. What it does is printed.
 */
public class Phone {
	static final int FRAME_MILLIS = 16;

	public final GL gpu = new GL();
	final GL10 gl = gpu.create();
	final List<ActivityController<? extends GLGame>> stack = new ArrayList<>();
	String lastScreen;
	// intents that no activity of the game answers, as the phone would hand them to another app
	public final List<Intent> otherApps = new ArrayList<>();

	public Phone() {
		// music plays from any data source
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	// the launcher starts the activity
	public <T extends GLGame> T launch(Class<T> activity) {
		start(Robolectric.buildActivity(activity, new Intent(RuntimeEnvironment.getApplication(), activity)));
		return activity.cast(top());
	}

	public GLGame top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	public List<GLGame> activities() {
		List<GLGame> activities = new ArrayList<>();
		for (ActivityController<? extends GLGame> controller : stack)
			activities.add(controller.get());
		return activities;
	}

	// the GL thread: one frame of the top activity, then what the frame asked of the stack
	public void frames(int count) {
		for (int i = 0; i < count && !stack.isEmpty(); i++) {
			// Each frame moves the main looper clock a fixed 16 ms, however long the frame took.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
			gpu.boundTextures.clear();
			gpu.draws.clear();
			top().onDrawFrame(gl);
			followStack();
		}
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int step = 1; step <= 10; step++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	public void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	public void menu() {
		key(KeyEvent.KEYCODE_MENU);
	}

	// home leaves the game in the background, then the player comes back to it
	public void home() {
		System.out.println("home: " + name(top()) + " paused");
		// No frames run between pause and resume, so no time passes in the background.
		stack.get(stack.size() - 1).pause().stop();
		stack.get(stack.size() - 1).restart().start().resume();
		createSurface();
		frames(1);
	}

	void key(int keyCode) {
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		followStack();
		frames(1);
	}

	void touch(int action, float x, float y) {
		View view = glView();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x / 480 * view.getWidth(),
				(1 - y / 320) * view.getHeight(), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void start(ActivityController<? extends GLGame> controller) {
		stack.add(controller);
		controller.setup();
		System.out.println("start " + name(controller.get()) + extras(controller.get().getIntent()));
		createSurface();
	}

	void createSurface() {
		GLGame activity = top();
		View view = glView();
		activity.onSurfaceCreated(gl, null);
		activity.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
		printScreen();
	}

	View glView() {
		return ((ViewGroup) top().findViewById(android.R.id.content)).getChildAt(0);
	}

	// activities started or finished since the last look
	void followStack() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			Class<? extends GLGame> target = gameActivity(intent);
			// A real phone would hand such an intent to another app; here it is only recorded.
			if (target == null) {
				System.out.println("not run (no activity of the game): " + intent);
				otherApps.add(intent);
				continue;
			}
			stack.get(stack.size() - 1).pause().stop();
			start(Robolectric.buildActivity(target, intent));
		}
		while (!stack.isEmpty() && top().isFinishing()) {
			ActivityController<? extends GLGame> finished = stack.remove(stack.size() - 1);
			System.out.println("finish " + name(finished.get()));
			finished.pause().stop().destroy();
			if (stack.isEmpty())
				return;
			stack.get(stack.size() - 1).restart().start().resume();
			lastScreen = null;
			createSurface();
		}
		printScreen();
	}

	@SuppressWarnings("unchecked")
	Class<? extends GLGame> gameActivity(Intent intent) {
		if (intent.getComponent() == null)
			return null;
		try {
			return (Class<? extends GLGame>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	void printScreen() {
		if (stack.isEmpty() || top().getCurrentScreen() == null)
			return;
		String screen = top().getCurrentScreen().getClass().getSimpleName();
		if (!screen.equals(lastScreen))
			System.out.println("screen " + screen);
		lastScreen = screen;
	}

	// Settings keeps new.xml in the files folder
	public static File saveFile() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "new.xml");
	}

	static String name(Activity activity) {
		return activity.getClass().getSimpleName();
	}

	static String extras(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null)
			return "";
		StringBuilder text = new StringBuilder();
		for (String key : new TreeSet<>(extras.keySet()))
			text.append(' ').append(key).append('=').append(extras.get(key));
		return text.toString();
	}
}
