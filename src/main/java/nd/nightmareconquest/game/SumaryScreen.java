/*
 * Builds the end-of-stage summary. The constructor turns the units' HP plus the stage bonus into
 * experience, scales it by how the player's level compares with twice the stage id, and writes it
 * to the player at once. update then replays that grant as a counter: it drains the bonus pool and
 * the three unit-type pools into exp2 and raises local level-up flags, while present draws them.
 * Touching BACK saves the player and sets state to 666, after which present draws a loading
 * overlay.
 */
package nd.nightmareconquest.game;

import android.app.Activity;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.gl.Camera2D;
import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.implementation.GLScreen;
import nd.nightmareconquest.api.interfaces.Game;
import nd.nightmareconquest.api.interfaces.Input;
import nd.nightmareconquest.api.math.OverlapTester;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.utils.AssetsFont;
import nd.nightmareconquest.utils.Button;
import nd.nightmareconquest.utils.CloseCommbatUnit;
import nd.nightmareconquest.utils.DistanceUnit;
import nd.nightmareconquest.utils.MageUnit;
import nd.nightmareconquest.utils.Player;
import nd.nightmareconquest.utils.Settings;
import nd.nightmareconquest.utils.Unit;

public class SumaryScreen extends GLScreen {
	String aHp = "";
	/**
	 * HP of close-combat units still to count down; aHPf2 keeps the starting total, so each frame
	 * removes one hundredth of it.
	 */
	float aHPf = 0;
	float aHPf2 = 0;
	String rHp = "";
	float rHPf = 0;
	float rHPf2 = 0;
	String mHp = "";
	float mHPf = 0;
	float mHPf2 = 0;
	int exp = 0;
	/**
	 * Experience shown on screen; it starts at the player's old exp, climbs while the pools drain
	 * and wraps at each level-up.
	 */
	float exp2 = 0;
	int expNeed = 0;
	int pid;

	int level = 0;
	private int fps = 0;
	float BonusExp = 0;
	float BonusExp2 = 0;
	/**
	 * True when by divides the experience, false when it multiplies it; chosen once in the
	 * constructor.
	 */
	boolean dziel = true;
	boolean soundPaydOnce = false;
	float strTime = 0;
	int test = 400;
	private int unitPoints = 0;
	private int unitSlot = 0;
	private boolean load = false;
	private boolean levelUp;
	private int expNead2 = 0;

	private static final float SCR_HEIGHT = 320;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
   
	Camera2D mCamera = new Camera2D(glGraphics, 480, SCR_HEIGHT);
	SpriteBatcher batcher = new SpriteBatcher(glGraphics, 600);
	Vector2 touchPoint = new Vector2();
	List<Unit> punit;
	Player p;
	int sid;
	/**
	 * After the constructor by is always at least 1, so update and granted never divide by zero.
	 */
	int by = 0;

	Button endLevel;

	public SumaryScreen(Game game, List<Unit> pu, Player p, int sExp) {
		super(game);
		punit = pu;
		this.p = p;

		exp = p.exp;
		exp2 = p.exp;
		expNeed = p.getExpToNextLevel();
		level = p.level;

		// The instanceof checks are independent, so a unit matching more than one class adds to
		// each matching pool.
		for (int i = 0; i < punit.size(); i++) {
			if (punit.get(i) instanceof CloseCommbatUnit) {
				aHPf += punit.get(i).getHP();
			}
			if (punit.get(i) instanceof DistanceUnit) {
				rHPf += punit.get(i).getHP();
			}
			if (punit.get(i) instanceof MageUnit) {
				mHPf += punit.get(i).getHP();
			}
		}
		sid = ((NightmareConquestActivity) game).sId;

		BonusExp = sExp;
		BonusExp2 = sExp;
		aHPf2 = aHPf;
		rHPf2 = rHPf;
		mHPf2 = mHPf;

		// lvl diffrent calc lvl system
		by = p.Stage[sid];
		by = p.level - (sid * 2);

		// Player above the stage level: experience is divided by the gap. For example, level 5 at
		// sid 1 gives by 3, so 90 points add 30; the compound assignment truncates the float into
		// the int exp.
		if (by > 0) {
			exp += ((aHPf + rHPf + mHPf + sExp) / by);
		}
		if (by == 0) {
			by++;
			exp += ((aHPf + rHPf + mHPf + sExp) * by);
			dziel = false;
		}
		// Player below the stage level: the gap is made positive, plus one, and multiplies. For
		// example, level 2 at sid 3 gives by -4, then 5, so 90 points add 450.
		if (by < 0) {
			by *= -1;
			by++;
			exp += ((aHPf + rHPf + mHPf + sExp) * by);
			dziel = false;
		}

		endLevel = new Button(385, 5, 90, 50);
		// The experience is stored here; the animation in update only replays it.
		p.exp = exp;
		// Slot unlocks happen only for stages 6, 14 and 19, and only while Stage[sid] is at most
		// 1.
		if (p.Stage[sid] <= 1) {
			if (sid == 6) {
				p.rSlot = 1;
			}
			if (sid == 14) {
				p.mSlot = 1;
			}
			if (sid == 19) {
				p.unitSlot++;
			}

		}
		p.checkLevel();
		state = GAME_RUNNING;
	}

	// Touch
	// check on each game update - update objects pozition on screen
	@Override
	public void update(float deltaTime) {

		if (!soundPaydOnce) {
			soundPaydOnce = true;
		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				mCamera.touchToWorld(touchPoint);

				// The loop breaks at the first hit, so the save runs once per batch of touches.
				if (OverlapTester.pointInGameObject(endLevel, touchPoint)) {
					load = true;
					if (Settings.soundEnable == 1) {
						Assets.cyk.play(0.5f);
					}

					p.gamePlayTimeUpdate();
					Settings.UpdatePlayerData(p);
					Settings.saveData((Activity) game);
					test++;

					state = 666;
					break;
				}
			}
		}

		strTime++;

		// Each frame moves one hundredth of a pool's start into exp2, so a pool empties in about
		// 100 frames. Close-combat waits for the bonus, ranged waits for close-combat, and mage
		// waits for both close-combat and ranged. Several pools can move in one frame once an
		// earlier one reaches zero.
		if (dziel) {
			if (BonusExp > 0) {
				BonusExp -= (BonusExp2 / 100);
				exp2 += (BonusExp2 / 100 / by);
			}
			if (aHPf > 0 && BonusExp <= 0) {
				aHPf -= (aHPf2 / 100);
				exp2 += (aHPf2 / 100 / by);

			}
			if (rHPf > 0 && aHPf <= 0) {
				rHPf -= (rHPf2 / 100);
				exp2 += (rHPf2 / 100 / by);
			}
			if (mHPf > 0 && aHPf <= 0 && rHPf <= 0) {
				mHPf -= (mHPf2 / 100);
				exp2 += (mHPf2 / 100 / by);
			}
			strTime = 0;
		} else {
			if (BonusExp > 0) {
				BonusExp -= (BonusExp2 / 100);
				exp2 += (BonusExp2 / 100 * by);
			}
			if (aHPf > 0 && BonusExp <= 0) {
				aHPf -= (aHPf2 / 100);
				exp2 += (aHPf2 / 100 * by);

			}
			if (rHPf > 0 && aHPf <= 0) {
				rHPf -= (rHPf2 / 100);
				exp2 += (rHPf2 / 100 * by);
			}
			if (mHPf > 0 && aHPf <= 0 && rHPf <= 0) {
				mHPf -= (mHPf2 / 100);
				exp2 += (mHPf2 / 100 * by);
			}
			strTime = 0;
		}
		// Fixed steps can overshoot below zero, so the pools are clamped before they are shown.
		if (aHPf < 0) {
			aHPf = 0;
		}
		if (rHPf < 0) {
			rHPf = 0;
		}
		if (mHPf < 0) {
			mHPf = 0;
		}
		if (BonusExp < 0) {
			BonusExp = 0;
		}
		// At most one level-up happens per frame; the overflow stays in exp2 and is checked
		// against the new expNeed next frame. Only this screen's level copy changes here.
		if (expNeed <= exp2) {
			levelUp = true;
			level++;

			if (p.level > 0) {
				unitPoints++;
				if (level == 20) {
					unitSlot++;
				}
				if (level == 40) {
					unitSlot++;
				}
				if (level == 60) {
					unitSlot++;
				}
			}
			exp2 -= expNeed;
			expNeed = p.getExpToNextLevel();
		}

	}

	// a share of experience as it is granted: divided, or multiplied below the stage's level
	private int granted(float exp) {
		// Example: with dziel true and by 3, a remaining pool of 60 shows as 20.
		return (int) (dziel ? exp / by : exp * by);
	}

	// END-Touch
	@Override
	public void present(float deltaTime) {

		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gl.glEnable(GL10.GL_TEXTURE_2D); // activate texturing for first manipulation

		gl.glClearColor(0.5f, 0.5f, 0.5f, 0.1f);
		mCamera.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.groundTexture);

		batcher.drawSprite(0, 0, 480, 320, Assets.backgroundMap);
		batcher.drawSprite(90, 60, 340, 200, Assets.win);
		batcher.endBatch();
		// draw summary text
		batcher.beginBatch(AssetsFont.texture);
		// These values shrink toward 0 while exp2 grows, because they read the draining pools.
		AssetsFont.fontW.drawText(batcher, "Stage EXP :" + granted(BonusExp), 50, 230, 19, 22);
		// A line appears only for unit types the player has a slot for.
		if (p.aSlot > 0) {
			AssetsFont.fontW.drawText(batcher, "exp from Smasher :" + granted(aHPf), 50, 200, 19, 22);
		}
		if (p.rSlot > 0) {
			AssetsFont.fontW.drawText(batcher, "exp from Sputer :" + granted(rHPf), 50, 175, 19, 22);
		}
		if (p.mSlot > 0) {
			AssetsFont.fontW.drawText(batcher, "exp from Magy :" + granted(mHPf), 50, 150, 19, 22);
		}
		AssetsFont.fontW.drawText(batcher, (int) exp2 + "/" + expNeed + " for next level", 50, 120, 19, 22);
		if (levelUp) {
			AssetsFont.fontW.drawText(batcher, "LEVEL UP", 50, 80, 30, 35);
			if (unitPoints > 0) {
				AssetsFont.fontW.drawText(batcher, "+" + unitPoints + " Unit points", 60, 55, 25,
						35);
			}
			if (unitSlot > 0) {
				AssetsFont.fontW.drawText(batcher, "+" + unitSlot + " Unit slot", 60, 15, 25, 35);
			}
		}
		batcher.drawSprite(endLevel, AssetsFont.buttonT);
		AssetsFont.fontW.drawText(batcher, "BACK", endLevel.position.x + 10,
				endLevel.position.y + 12, 20, 25);
		batcher.endBatch();
		// loading screen

		if (load) {
			batcher.beginBatch(Assets.groundTexture);
			batcher.drawSprite(0, 0, 480, 320, Assets.backgroundMenu);
			batcher.drawSprite(120, 90, 300, 150, Assets.load);
			batcher.endBatch();
		}
		gl.glDisable(GL10.GL_BLEND);
	}

	// end present
	@Override
	public void pause() {

	}

	/**
	 * Nothing is reloaded on resume; every texture drawn in present comes from the shared Assets
	 * and AssetsFont classes.
	 */
	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
}
