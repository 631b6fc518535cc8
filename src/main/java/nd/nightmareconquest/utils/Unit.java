/*
 * Base for units that carry health, strength, defence and attack speed, along with a collision
 * box, knockback motion after a critical hit, and frame-range data for sprite animation. update
 * moves the collision box to follow the position. Damage goes through getingHit or getingHit2,
 * which set dead and daing once HP reaches zero or below.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.math.ColBound;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.game.GameWorld;

public abstract class Unit extends GameObject {
	public static final int STATE_STAND = 0;
	public static final int STATE_ATAK = 0;
	public static final int STATE_WALK = 0;
	private float[] frameDuration;
	private int startFrame = 0;
	protected int currentFrame = 0;
	private int endFrame = 0;
	protected float lastTime = 0;
	public boolean Atak = false;

	public int action = STATE_STAND;
	public boolean ACTIVE = false;

	protected boolean backwordAnimation = false;
	protected float speedUpAnimation = 1;

	public float LastX = 0;
	public float eyeRange = 200;
	protected float Strenght = 1;

	protected boolean Defens = false;
	protected float HP = 100;
	public boolean criticalHit = false;
	public Vector2 velocity = new Vector2(0, 0);

	protected float defens = 1;
	protected float atakSpeed = 1;
	public int bulletIdx = 0;
	public int hitTime = 0;
	public boolean daing = false;
	public boolean hited = false;
	public boolean runSound = true;
	public ColBound colisionBound;
	public boolean dead;

	/**
	 * Starts marked dead, with the box at y 0 until the first update, and the end frame set to the
	 * number of frame durations.
	 */
	public Unit(float x, float y, float width, float height,
			float[] frameduration) {
		super(x, y, width, height);

		colisionBound = new ColBound(x, 0, width, height);
		setFrameDuration(frameduration);
		setStartFrame(0);
		setEndFrame(frameduration.length);
		dead = true;
		LastX = x;
	}

	public void update(float deltaTime) {
		ColBoundUpdate();
	}

	public void ColBoundUpdate() {
		// The box sits 20 to the right of the unit's position.
		colisionBound.x = position.x + 20;
		colisionBound.y = position.y;
	}

	private void actionUpdate(float deltaTime) {
		switch (action) {
		case GameWorld.UNIT_ACTION_STAND:
			setLoopFrame(16, 18);
			break;
		case GameWorld.UNIT_ACTION_WALK:
			setLoopFrame(10, 15);
			position.x += 1;
			break;
		case GameWorld.UNIT_ACTION_NORMAL_ATAK:
			setLoopFrame(0, 9);
			break;
		case GameWorld.UNIT_ACTION_DEFENS:
			setLoopFrame(1, 1);
			break;

		}
	}

	private void Animation(float deltaTime) {
		lastTime += 100 * deltaTime;
		if (getFrameDuration()[currentFrame] <= lastTime) {

			currentFrame++;
			lastTime = 0;
			// gdy idzie do przodu i doszedl do konca animacji

			if (currentFrame >= getFrameDuration().length)
				currentFrame = 0;

			if (currentFrame < getStartFrame())
				currentFrame = getStartFrame();

			if (currentFrame > getEndFrame())
				currentFrame = getStartFrame();

		}
	}

	public void setLoopFrame(int start, int end) {
		setStartFrame(start);
		setEndFrame(end);
	}

	public int getCurrentFrame() {
		return currentFrame;
	}

	public void setCurrentFrame(int i) {
		this.currentFrame = i;
	}

	public float[] getFrameDuration() {
		return frameDuration;
	}

	public void setFrameDuration(float[] frameDuration) {
		this.frameDuration = frameDuration;
	}

	public int getStartFrame() {
		return startFrame;
	}

	public void setStartFrame(int startFrame) {
		this.startFrame = startFrame;
	}

	public int getEndFrame() {
		return endFrame;
	}

	public void setEndFrame(int endFrame) {
		this.endFrame = endFrame;
	}

	public float getStrenght() {
		return Strenght;
	}

	/**
	 * Defence above 1 lowers the hit, and while Defens is set the result is further divided by
	 * defens + 1; a result at or below 0 becomes 1. Example: a hit of 10 with defens 1 stays 10,
	 * or 5 while defending, leaving HP at 95.
	 */
	public void getingHit(float atak2) {
		float atak = atak2;
		atak -= defens - 1;
		if (Defens)
			atak /= defens + 1;
		if (atak <= 0)
			atak = 1;
		HP -= atak;

		if (HP <= 0) {
			dead = true;
			daing = true;
		}
	}

	/**
	 * Same damage rule as getingHit without the defending division.
	 */
	public void getingHit2(float atak2) {
		float atak = atak2;
		atak -= defens - 1;
		if (atak <= 0)
			atak = 1;
		HP -= atak;

		if (HP <= 0) {
			dead = true;
			daing = true;
		}
	}

	/**
	 * While criticalHit is set, adds gravity to velocity and velocity to position with time scaled
	 * by 10, and holds action at 0. At y 4 or below it lands at y 5, stops, clears the flag and
	 * takes a 1-point hit through getingHit.
	 */
	public void critickHit(float deltaTime) {
		if (criticalHit) {
			velocity.add(GameWorld.gravity.x * (deltaTime * 10),
					GameWorld.gravity.y * (deltaTime * 10));
			position.add(velocity.x * (deltaTime * 10), velocity.y
					* (deltaTime * 10));
			action = 0;
			if (position.y <= 4) {
				criticalHit = false;
				position.y = 5;
				getingHit(1);
				velocity.set(0, 0);
			}
		}
	}

	public float getHP() {
		return HP;
	}

	public void setHP(float hp) {
		this.HP = hp;
	}

	public void addHP(float hp) {

		HP += hp;
	}

	/**
	 * params holds four levels. Strength grows by 20% of itself per level, HP grows by 50% per
	 * level compounded, defence adds its level, and attack speed drops 0.1 per level. Example: {1,
	 * 2, 1, 2} from the defaults gives strength 1.2, HP 225, defens 2, atakSpeed 0.8.
	 */
	public void setParams(int[] params) {
		Strenght += params[0] * (Strenght * 20 / 100);
		for (int i = 0; i < params[1]; i++)
			HP += HP * 50 / 100;

		defens += params[2];
		atakSpeed = 1 - params[3] * 0.1f;
		action = STATE_STAND;
		eyeRange = 300;
	}

	/**
	 * Replaces the box outright and counts each call in hitTime.
	 */
	public void setColisionBound(float x, float y, float width, float height) {
		colisionBound = new ColBound(x, y, width, height);
		hitTime++;

	}

}
