/*
 * A special-attack object: setSpecial places and sizes it for a chosen type, update moves and
 * spins it each frame, and draw renders it as four rotated copies of one sprite. Its 300-by-300
 * box stays centred on the position.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.math.ColBound;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.game.Assets;

public class Special extends GameObject {
	public static final int SPECIAL_A = 1;
	public static final int SPECIAL_B = 2;
	public static final int SPECIAL_C = 3;

	public Vector2 velocity;
	public int type;
	public float angle;
	public float lastX = 0;
	public ColBound trueBounds;

	public Special(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2(0, 0);
		type = 0;
		angle = 0;
		trueBounds = new ColBound(x, y, width, height);
	}

	/**
	 * Only SPECIAL_A sets a position. It starts 400 units left of x at height 100, so for x = 500
	 * it begins at 100 and lastX keeps 500. Other types only store the type.
	 */
	public void setSpecial(int newType, float x) {
		type = newType;
		switch (newType) {
		case SPECIAL_A:
			position.set(x - 400, 100);
			velocity.x = 200;
			trueBounds = new ColBound(x - 400, 100, 300, 300);
			lastX = x;
			break;
		}
	}

	public void update(float deltaTime) {

		switch (type) {
		case SPECIAL_A:
			angle -=2;
			// Moves a fixed 1.7 and turns 2 degrees per call, whatever deltaTime is.
			position.x+=1.7f;
			break;
		}
		// 300 / 2 is the integer 150, so the box's corner sits 150 below and left of the position.
		trueBounds.x = position.x - 300 / 2;
		trueBounds.y = position.y - 300 / 2;
	}

	public void draw(SpriteBatcher batcher) {
		batcher.beginBatch(Assets.specialTexture);

		batcher.drawSprite(position.x, position.y, trueBounds.width,
				trueBounds.height, angle-90, Assets.specialA);
		batcher.drawSprite(position.x, position.y-20, trueBounds.width,
				trueBounds.height, angle, Assets.specialA);
		batcher.drawSprite(position.x-10, position.y-10, trueBounds.width,
				trueBounds.height, 30+angle, Assets.specialA);
		batcher.drawSprite(position.x-40, position.y-10, trueBounds.width,
				trueBounds.height, 450+angle, Assets.specialA);
		batcher.endBatch();
	}
}
