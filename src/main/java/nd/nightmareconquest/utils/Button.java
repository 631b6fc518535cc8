package nd.nightmareconquest.utils;

// a button drawn with the frame it is set to; the map's stage dots use -1 for a locked stage
public class Button extends GameObject {
	int currentFrame = 0;

	public Button(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public int getCurrentFrame() {
		return currentFrame;
	}

	public void setCurrenFrame(int frame) {
		currentFrame = frame;
	}
}
