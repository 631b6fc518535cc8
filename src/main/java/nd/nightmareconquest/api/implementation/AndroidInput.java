/*
 * Collects touches on the UI thread and hands them to the game loop in batches. onTouch turns each
 * down, move, up or cancel into a TouchEvent on a buffer. getTouchEvents moves the buffer into a
 * second list and returns it. Both lock this object, since the view and the render loop call them
 * from different threads.
 */
package nd.nightmareconquest.api.implementation;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import nd.nightmareconquest.api.interfaces.Input;

public class AndroidInput implements Input, OnTouchListener {
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		synchronized (this) {
			TouchEvent touchEvent = new TouchEvent();
			// Any other action is consumed but not recorded.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchEvent.type = TouchEvent.TOUCH_DOWN;
				break;
			case MotionEvent.ACTION_MOVE:
				touchEvent.type = TouchEvent.TOUCH_DRAGGED;
				break;
			// A cancelled gesture counts as a release, so no press is left open.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touchEvent.type = TouchEvent.TOUCH_UP;
				break;
			default:
				return true;
			}
			// Pixels truncated to int, with the origin at the view's top-left.
			touchEvent.x = (int) event.getX();
			touchEvent.y = (int) event.getY();
			touchEventsBuffer.add(touchEvent);
			return true;
		}
	}

	// the events since the last call, in the order they came
	@Override
	public List<TouchEvent> getTouchEvents() {
		synchronized (this) {
			touchEvents.clear();
			touchEvents.addAll(touchEventsBuffer);
			touchEventsBuffer.clear();
			// This list is cleared and refilled by the next call, so callers must finish with it
			// first.
			return touchEvents;
		}
	}
}
