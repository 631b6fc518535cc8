/*
 * Touch events in view pixels, each down, up or dragged, handed out in batches by getTouchEvents.
 */
package nd.nightmareconquest.api.interfaces;

import java.util.List;

public interface Input {
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	public List<TouchEvent> getTouchEvents();
}
