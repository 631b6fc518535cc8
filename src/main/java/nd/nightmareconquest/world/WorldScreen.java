/*
 * Runs the world-map screen between battles. It loads or creates a Player save and builds a Map
 * and MapRenderer from it. The player picks a stage with arrow buttons, and the screen then starts
 * NightmareConquestActivity with the save slot and the stage index. Each update dispatches on
 * state: the running branch reads touches, animates the points marker and achievement banner,
 * advances map events tied to stage progress, and eases the renderer camera toward the selected
 * stage. present draws that state in layers, and the pause branch drives a SubMenu whose confirm
 * prompts are chosen by the acept flags.
 */
package nd.nightmareconquest.world;

import android.app.Activity;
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
import nd.nightmareconquest.api.math.Rectangle;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.game.NightmareConquestActivity;
import nd.nightmareconquest.utils.Achievements;
import nd.nightmareconquest.utils.AssetsFont;
import nd.nightmareconquest.utils.Button;
import nd.nightmareconquest.utils.GameObject;
import nd.nightmareconquest.utils.Player;
import nd.nightmareconquest.utils.Settings;

public class WorldScreen extends GLScreen {
	/**
	 * Values for the inherited state field; update runs logic only for GAME_READY, GAME_RUNNING
	 * and GAME_PAUSED.
	 */
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;

	/**
	 * Height of mCamera's 480-wide view; the fixed button positions and full-screen sprites use
	 * this 480 by 320 space.
	 */
	private static final float SCR_HEIGHT = 320.0f;

	/**
	 * Recomputed on each running update by updateMarker; they gate both the arrow touches and
	 * whether the arrow sprites are drawn.
	 */
	private boolean canScrollLeft = true;
	private boolean canScrollRight = true;

	Camera2D mCamera;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	private MapEvent[] mapEvents;
	/**
	 * Index into map.levelSDot, map.levelName and p.Stage for the selected stage; the arrows keep
	 * it at 1 or above, but the constructor starts it at map.lastS.
	 */
	int markerIdx = 1;
	/**
	 * Pause dialog layer: false shows the main submenu, true the exit prompt; acept2 selects the
	 * second prompt inside it.
	 */
	boolean acept = false;
	boolean yes = false;
	boolean newGame=false;
	private boolean acept2 = false;
	/**
	 * Counts running updates; from 30 on, the unit-settings button frame is reset to 0 on every
	 * update.
	 */
	private int buttonTime;
	private Button unitsSettings;
	private Button CommandButton;
	private Button saveButton;
	private Button Zoom;
	private Button StrzalkaL;
	private Button StrzalkaP;
	private Button StartLevel;
	/**
	 * While true, touches advance mapEvents[eventId] instead of reaching the buttons.
	 */
	private boolean eventActive = false;
	private int eventId = 0;

	int lastEvent = 200;
	float timeTempS = 0.0f;
	float timeTempM = 1.0f;
	private boolean goUp = true;

	/**
	 * Banner state: the index from Achievements.checkAchivment or -1 for none, the banner y
	 * starting at the 320 bottom edge, and how long it has been shown.
	 */
	private int achievIdx = -1;
	private float achievY = 320;
	private float achievTime = 0;
	private boolean zoomOut = false;
	/**
	 * Once set, present draws the loading overlay over everything.
	 */
	boolean load = false;
	public GameObject unitPoints;
	Player p;
	int pId;
	Vector2 markerTarget;
	Map map;

	MapRenderer renderer;

	/**
	 * A compleated of -1 means a new game in slot which: a fresh Player is saved, and newGame
	 * makes the first update go straight to stage 0. Any other value loads the saved player for
	 * that slot. State ends as GAME_RUNNING, so GAME_READY holds only during construction.
	 */
	public WorldScreen(Game game, int which, int compleated) {
		super(game);

		state = GAME_READY;

		mCamera = new Camera2D(glGraphics, 480f, SCR_HEIGHT);
		batcher = new SpriteBatcher(glGraphics, 300);
		touchPoint = new Vector2();
		unitsSettings = new Button(-1, -1, 50, 50);
		CommandButton = new Button(433, -3, 50, 50);
		saveButton = new Button(431, 271, 50, 50);
		Zoom = new Button(-1, 271, 50, 50);
		StrzalkaL = new Button(120, 110, 60, 100);
		StrzalkaP = new Button(320, 110, 60, 100);
		StartLevel = new Button(160, 5, 150, 70);
		unitPoints = new GameObject(7, 50, 20, 50);
		if (compleated == -1) {
			p = new Player();
			p.timeOfGamePlay += 1;
			p.saveStateNumber = which;
			Settings.UpdatePlayerData(p);
			Settings.saveData((Activity) game);
			newGame=true;
		} else {
			p = Settings.getPlayer(which);
		}
		pId = which;
		markerTarget = new Vector2(225, 145); // marker for player
		map = new Map(p);
		renderer = new MapRenderer(glGraphics, batcher, map); // rendering
																// objects
		markerIdx = map.lastS; // last completed stages
		// Marks the stars for the starting selection; the arrow handlers call this again whenever
		// markerIdx changes.
		map.setStars(markerIdx);
		Settings.UpdatePlayerData(p);
		Settings.saveData((Activity) game);
		// CREATE EVENTS
		createMapEvents();

		state = GAME_RUNNING;
	}

	@Override
	public void update(float deltaTime) {
		if (deltaTime > 0.1f)
			deltaTime = 0.1f; // cap the step after long gaps between frames

// A new game skips the map: the battle activity is started with the save slot and stage 0, and
// clearing newGame keeps it from starting twice. present draws nothing while newGame is set.
if(newGame){
	Intent intent = new Intent(glGame,NightmareConquestActivity.class);
	Bundle b = new Bundle();
	b.putInt("key",p.saveStateNumber);
	b.putInt("s",0);
	intent.putExtras(b); 
	Assets.music.stop();
	
		glGame.startActivity(intent);
		newGame=false;
}else{
		switch (state) {
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			// The SubMenu animations are reset on each running update and are advanced only in the
			// paused branch.
			SubMenu.resetSubMenu();
			SubMenu.resetYesNo();
			SubMenu.resetYesNoS();
			updateRunning(deltaTime);
			renderer.zoomOut = zoomOut;
			break;
		case GAME_PAUSED:
			updatePause();
			break;
		case GAME_LEVEL_END:
			break;
		case GAME_OVER:
			break;
		}
	}
	}

	/**
	 * Advances whichever SubMenu layer is visible, keeps the music paused, then acts on the first
	 * TOUCH_UP that hits a control; each handled hit returns, so later touches in the same batch
	 * are dropped.
	 */
	private void updatePause() {
		if (!acept) {
			SubMenu.updateSubMenu1();
		} else {
			SubMenu.updateSubMenu2();
			if (!acept2) {
				SubMenu.updateYesNo1();
			} else {
				SubMenu.updateYesNo2();
				SubMenu.updateYesNoS1();
			}
		}
		if (Assets.music.isPlayng()) {
			Assets.music.pause();
		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {

				touchPoint.set(event.x, event.y);
				mCamera.touchToWorld(touchPoint);
				if (!acept) {
					if (OverlapTester.pointInGameObject(SubMenu.sound,
							touchPoint)) {
						// Turning sound off plays the click before disabling it, and turning it on
						// plays none. updateRunning restarts the music after resume.
						if (Settings.soundEnable == 1) {
							Assets.cyk.play(0.5f);
							Settings.soundEnable = 0;
							Assets.music.pause();
							return;
						} else {
							Settings.soundEnable = 1;
							return;
						}
					}
					if (OverlapTester.pointInGameObject(SubMenu.resume,
							touchPoint)) {
						state = GAME_RUNNING;
						if (Settings.soundEnable == 1) {
							Assets.cyk.play(0.5f);
						}
						return;
					}

					if (OverlapTester
							.pointInGameObject(SubMenu.exit, touchPoint)) {
						acept = true;
						if (Settings.soundEnable == 1) {
							Assets.cyk.play(0.5f);
						}
						return;
					}
				} else {
					if (!acept2) {
						if (OverlapTester.pointInGameObject(SubMenu.yes,
								touchPoint)) {
							if (Settings.soundEnable == 1) {
								Assets.cyk.play(0.5f);
							}
							Settings.UpdatePlayerData(p);
							Settings.saveData((Activity) game);
							if (Settings.soundEnable == 1) {
								Assets.cyk.play(0.5f);
							}
							load = true;
							// State 666 matches no case in update, so input stops while present
							// keeps drawing the load overlay.
							state = 666;
							return;
						}
						if (OverlapTester.pointInGameObject(SubMenu.no,
								touchPoint)) {
							// Declining only closes the prompt and returns to the main submenu.
							acept = false;
							if (Settings.soundEnable == 1) {
								Assets.cyk.play(0.5f);
							}
							return;
						}
					} else {
						// Both answers of the second prompt end the same way, but only yesS saves
						// the player first.
						if (OverlapTester.pointInGameObject(SubMenu.yesS,
								touchPoint)) {
							Settings.UpdatePlayerData(p);
							Settings.saveData((Activity) game);
							if (Settings.soundEnable == 1) {
								Assets.cyk.play(0.5f);
							}
							load = true;
							state = 666;
							return;
						}
						if (OverlapTester.pointInGameObject(SubMenu.noS,
								touchPoint)) {
							if (Settings.soundEnable == 1) {
								Assets.cyk.play(0.5f);
							}

							load = true;
							state = 666;
							return;
						}
					}
				}
			}

		}

	}

	/**
	 * At most one button acts per frame, because touch handling breaks after the first hit. The
	 * follow-up steps run in a fixed order: achievements, scroll flags, events, map, then camera,
	 * so the camera eases toward the stage chosen by this frame's touches.
	 */
	private void updateRunning(float deltaTime) {
		// Counts progress toward achievement 0 on every running update until it is marked
		// completed.
		if (Achievements.achivments[0].compleated == 0) {
			Achievements.addto(0);
		}
		if (Settings.soundEnable == 1) {
			if (!Assets.music.isPlayng()) {
				Assets.music.play();

			}
		}
		timeTempS += deltaTime * 100;

		// Bobs the points marker one unit per update, rising while y is at most 65 and falling
		// while y is at least 50, so once in range it cycles between 49 and 66. Example: at 66
		// goUp turns false and the second test drops it to 65.
		if (unitPoints.position.y <= 65 && goUp) {
			unitPoints.position.add(0, 1);
		} else {
			goUp = false;
		}
		if (unitPoints.position.y >= 50 && !goUp) {
			unitPoints.position.add(0, -1);
		} else {
			goUp = true;
		}

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				mCamera.touchToWorld(touchPoint);
				if (!eventActive) {
					if (OverlapTester.pointInGameObject(saveButton, touchPoint)) {
						state = GAME_PAUSED;
						if (Settings.soundEnable == 1) {
							Assets.cyk.play(0.5f);
						}
						break;
					} else if (OverlapTester.pointInGameObject(unitsSettings,
							touchPoint)) {

						if (Settings.soundEnable == 1) {
							Assets.cyk.play(0.5f);
						}
						// The cast requires the Game to be a WorldActivity, whose pId is passed to
						// the unit screen.
						game.setScreen(new UnitSettingsScreen(game,
								((WorldActivity) game).pId));
						break;
					} else if (OverlapTester.pointInGameObject(Zoom, touchPoint)) {

						if (Settings.soundEnable == 1) {
							Assets.cyk.play(0.5f);
						}
						if (zoomOut) {
							zoomOut = false;
						} else {
							zoomOut = true;
						}
						break;
					} else if (OverlapTester.pointInGameObject(CommandButton,
							touchPoint)) {

						if (Settings.soundEnable == 1) {
							Assets.cyk.play(0.5f);
						}
						game.setScreen(new CommandMenuScreen(game, p));
						break;
					}
					// Arrows and stage start respond only at normal zoom, matching present, which
					// hides them when zoomed out.
					if (!zoomOut) {
						if (OverlapTester.pointInGameObject(StrzalkaL,
								touchPoint) && canScrollLeft) {
							if (Settings.soundEnable == 1) {
								Assets.cyk.play(0.5f);
							}
							if (markerIdx > 1) {
								markerIdx -= 1;
								map.setStars(markerIdx);
							}
							break;
						} else if (OverlapTester.pointInGameObject(StrzalkaP,
								touchPoint) && canScrollRight) {
							if (Settings.soundEnable == 1) {
								Assets.cyk.play(0.5f);
							}
							// updateMarker only sets canScrollRight while markerIdx is below
							// length - 1, which keeps markerIdx + 1 in range. A dot whose frame is
							// -1 is never moved onto.
							if (markerIdx < map.levelSDot.length) {
								if (map.levelSDot[markerIdx + 1]
										.getCurrentFrame() > -1) {

									markerIdx += 1;
									map.setStars(markerIdx);
								}
							}
							// A tap on StartLevel or anywhere in the 125 by 190 area at (190, 90)
							// starts the selected stage.
							break;
						} else if (OverlapTester.pointInGameObject(StartLevel,
								touchPoint)
								|| OverlapTester.pointInRectangle(new Rectangle(190,
										90, 125, 190), touchPoint)) {
							if (Settings.soundEnable == 1) {
								Assets.cyk.play(0.5f);
							}
							// A battle needs at least one filled unit slot; with none, the unit
							// settings screen opens instead.
							if (p.aSlot + p.rSlot + p.mSlot > 0) {
								load = true;
								Intent intent = new Intent(glGame,
										NightmareConquestActivity.class);
								Bundle b = new Bundle();
								b.putInt("key", p.saveStateNumber);
								b.putInt("s", markerIdx);
								intent.putExtras(b);
								Assets.music.stop();
								glGame.startActivity(intent);
								return;
							}
							game.setScreen(new UnitSettingsScreen(game,
									((WorldActivity) game).pId));
							break;
						}
					}
				} else {
					// Any touch advances the shown event, and updateEvent clears eventActive once
					// the event reports dead.
					mapEvents[eventId].nextAction();
				}
			}

		}
		// part of buttonassets(for button animation)
		if (buttonTime >= 30) {
			unitsSettings.setCurrenFrame(0);
		}

		buttonTime++;
		updateAchievements(deltaTime);
		updateMarker(deltaTime);

		updateEvent();
		map.update(deltaTime);
		updateWorldCamera(deltaTime);
	}

	/**
	 * Adds elapsed play time to the player before the two-step save.
	 */
	private void updateSaveGame() {
		p.gamePlayTimeUpdate();
		Settings.UpdatePlayerData(p);
		Settings.saveData((Activity) game);
	}

	/**
	 * Scrolling right needs a next dot inside levelSDot whose frame is not -1. Scrolling left
	 * stops at index 1, so the arrows never reach stage 0.
	 */
	private void updateMarker(float deltaTime) {
		canScrollLeft = false;
		canScrollRight = false;
		if (markerIdx < (map.levelSDot.length - 1)) {
			if (map.levelSDot[markerIdx + 1].getCurrentFrame() > -1) {
				canScrollRight = true;
			}
		}
		if (markerIdx > 1) {
			canScrollLeft = true;
		}
	}

	/**
	 * Slides the banner up one unit per update from 320 to 270 while achievTime is below 200, then
	 * holds it. Once achievTime reaches 500 it slides back down. achievTime grows by 100 per unit
	 * of deltaTime, so the hold ends when deltaTime totals 5. Example: 50 updates take y from 320
	 * to 270, and the banner resets when y passes 320 again.
	 */
	private void updateAchievements(float deltaTime) {
		achievIdx = Achievements.checkAchivment();
		if (achievIdx != -1) {
			if (achievTime < 200 && achievY > 270) {
				achievY -= 1;
			}
			if (achievTime >= 500) {
				achievY += 1;
			}
			if (achievY > 320) {
				// shown once: the next achievement's banner starts again
				Achievements.achivments[achievIdx].justCompleted = false;
				achievIdx = -1;
				achievTime = 0;
				achievY = 320;
			}
			achievTime = achievTime + (deltaTime * 100);
		}
	}

	/**
	 * Any pending touch event, of any type, leaves the ready state.
	 */
	private void updateReady() {
		if (game.getInput().getTouchEvents().size() > 0) {
			state = GAME_RUNNING;

		}
	}

	/**
	 * Each block ties one mapEvents entry to a stage index and its p.Stage value, updates it until
	 * its dead flag is set, then clears eventActive. eventActive is written only inside a matching
	 * block, so it keeps its last value when none match. Example: markerIdx 4 with p.Stage[4] == 0
	 * shows mapEvents[1].
	 */
	private void updateEvent() {
		// events bound to the selected stage and its completion state
		if (p.Stage[markerIdx] == 1 && markerIdx == 0 && p.Stage[2] <= 0) {
			eventActive = true;
			if (!mapEvents[0].dead) {
				eventId = 0;
				mapEvents[0].update();
				eventActive = !mapEvents[0].dead;
			} else {
				eventActive = false;
			}
		}
		if (p.Stage[markerIdx] == 0 && markerIdx == 4) {
			eventActive = true;
			if (!mapEvents[1].dead) {
				eventId = 1;
				mapEvents[1].update();
				eventActive = !mapEvents[1].dead;
			} else {
				eventActive = false;
			}
		}
		// Stage 6 also requires the next stage to be 0 in p.Stage.
		if (p.Stage[markerIdx] == 1 && markerIdx == 6
				&& p.Stage[markerIdx + 1] == 0) {
			eventActive = true;
			if (!mapEvents[2].dead) {
				eventId = 2;
				mapEvents[2].update();
				eventActive = !mapEvents[2].dead;
			} else {
				eventActive = false;
			}
		}
		if (p.Stage[markerIdx] == 0 && markerIdx == 9) {
			eventActive = true;
			if (!mapEvents[3].dead) {
				eventId = 3;
				mapEvents[3].update();
				eventActive = !mapEvents[3].dead;
			} else {
				eventActive = false;
			}
		}
		if (p.Stage[markerIdx] == 1 && markerIdx == 14) {
			eventActive = true;
			if (!mapEvents[4].dead) {
				eventId = 4;
				mapEvents[4].update();
				eventActive = !mapEvents[4].dead;
			} else {
				eventActive = false;
			}
		}
		if (p.Stage[markerIdx] == 0 && markerIdx == 18) {
			eventActive = true;
			if (!mapEvents[5].dead) {
				eventId = 5;
				mapEvents[5].update();
				eventActive = !mapEvents[5].dead;
			} else {
				eventActive = false;
			}
		}
		if (p.Stage[markerIdx] == 1 && markerIdx == 29) {
			eventActive = true;
			if (!mapEvents[6].dead) {
				eventId = 6;
				mapEvents[6].update();
				eventActive = !mapEvents[6].dead;
			} else {
				eventActive = false;
			}
		}

	}

	/**
	 * Target is the selected dot plus 75 on x, and on y plus 120 for frame 1 or plus 70 for frame
	 * 0; any other frame leaves the camera still. Example: cameraX 100 with the dot at x 200 gives
	 * a target of 275 and a step of 17.5.
	 */
	private void updateWorldCamera(float deltaTime) {

		int wid = 75;
		Vector2 tempPos = new Vector2();
		// the camera moves a tenth of the remaining distance per update
		if (map.levelSDot[markerIdx].getCurrentFrame() == 1) {
			if (renderer.cameraX < map.levelSDot[markerIdx].position.x + wid)
				tempPos.x = Math.abs((renderer.cameraX - (map.levelSDot[markerIdx].position.x + wid)) * 10f / 100f);
			if (renderer.cameraX > map.levelSDot[markerIdx].position.x + wid)
				tempPos.x = -Math.abs((renderer.cameraX - (map.levelSDot[markerIdx].position.x + wid)) * 10f / 100f);
			if (renderer.cameraY < map.levelSDot[markerIdx].position.y + 120)
				tempPos.y = Math.abs((renderer.cameraY - (map.levelSDot[markerIdx].position.y + 120)) * 10f / 100f);
			if (renderer.cameraY > map.levelSDot[markerIdx].position.y + 120)
				tempPos.y = -Math
						.abs((renderer.cameraY - (map.levelSDot[markerIdx].position.y + 120)) * 10f / 100f);
		}
		if (map.levelSDot[markerIdx].getCurrentFrame() == 0) {
			if (renderer.cameraX < map.levelSDot[markerIdx].position.x + wid)
				tempPos.x = Math.abs((renderer.cameraX - (map.levelSDot[markerIdx].position.x + wid)) * 10f / 100f);
			if (renderer.cameraX > map.levelSDot[markerIdx].position.x + wid)
				tempPos.x = -Math.abs((renderer.cameraX - (map.levelSDot[markerIdx].position.x + wid)) * 10f / 100f);
			if (renderer.cameraY < map.levelSDot[markerIdx].position.y + 70)
				tempPos.y = Math.abs((renderer.cameraY - (map.levelSDot[markerIdx].position.y + 70)) * 10f / 100f);
			if (renderer.cameraY > map.levelSDot[markerIdx].position.y + 70)
				tempPos.y = -Math
						.abs((renderer.cameraY - (map.levelSDot[markerIdx].position.y + 70)) * 10f / 100f);
		}
		renderer.cameraX += tempPos.x;
		renderer.cameraY += tempPos.y;
		// Zoom ramps by 0.1 per update and is clamped to 1 through 3, so a full zoom-out takes 20
		// updates.
		if (zoomOut) {
			renderer.zoom += 0.1f;
		}
		if (!zoomOut) {
			renderer.zoom -= 0.1f;
		}

		if (renderer.zoom > 3f)
			renderer.zoom = 3f;
		if (renderer.zoom < 1f)
			renderer.zoom = 1f;
	}

	@Override
	public void present(float deltaTime) {
		// Layers are drawn in this order: background, map, buttons, selection UI, pause menu,
		// event text, achievement banner, load overlay; later layers cover earlier ones.
		if(!newGame){
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glClearColor(0, 0, 0, .1f);
		// BACKGROUND
		batcher.beginBatch(Assets.texture);
		batcher.drawSprite(0, 0, 480, 320, Assets.backgroundMap);

		batcher.endBatch();
		// map rendering
		renderer.draw();
		// The map renderer draws before mCamera sets the viewport and matrices, so the UI sprites
		// that follow use mCamera's 480 by 320 coordinates.
		mCamera.setViewportAndMatrices();
 //BUTTONS
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.texture);

		batcher.drawSprite(unitsSettings, Assets.buttonUnit);
		batcher.drawSprite(CommandButton, Assets.buttonComb);
			batcher.drawSprite(saveButton, Assets.buttonSub);
		batcher.drawSprite(Zoom, Assets.buttonZoom);
		batcher.endBatch();
		if (!zoomOut) {
			batcher.beginBatch(Assets.texture);
			// strzalki
			if (canScrollLeft)
				batcher.drawSprite(StrzalkaL, Assets.strzalkaL);
			if (canScrollRight)
				batcher.drawSprite(StrzalkaP, Assets.strzalkaP);
			// The name plate is 13 units per character, centred on x 240, and the halving uses
			// integer division. Example: a 10-character name is 130 wide at x 175, and its text
			// starts at 252 - 65 + 5 = 192.
			int wid = 13;
			batcher.drawSprite(240 - map.levelName[markerIdx].length()
					* wid / 2, StartLevel.position.y,
					map.levelName[markerIdx].length() * wid,
					StartLevel.bounds.height, Assets.buttonTemplate);

			// The points marker is drawn when unitPoints or unitSlot is positive.
			if (p.unitPoints > 0 || p.unitSlot > 0)
				batcher.drawSprite(unitPoints.position.x,
						unitPoints.position.y, unitPoints.bounds.width,
						unitPoints.bounds.height, Assets.wykszyknik);

			batcher.endBatch();
			batcher.beginBatch(AssetsFont.texture);
			// LEVEL NAME
			AssetsFont.fontW.drawText(batcher, map.levelName[markerIdx],
					252 - map.levelName[markerIdx].length() * wid / 2
							+ 5, StartLevel.position.y + 17f, wid - 1, 30);

			batcher.endBatch();
		}
		if (state == GAME_PAUSED) {
			batcher.beginBatch(Assets.texture);
			SubMenu.drawSubMenu(batcher);
			if (acept) {
				SubMenu.drawYesNo(batcher);
			}
			if (acept2) {
				SubMenu.drawYesNoS(batcher);
			}
			batcher.endBatch();
		}
		if (eventActive) {
			// Event 6 draws a full-screen congratulations image under its text and uses draw2
			// instead of draw.
			if (eventId != 6) {
				mapEvents[eventId].draw(batcher);
			} else {
				batcher.beginBatch(Assets.texture);
				batcher.drawSprite(0, 0, 480, 320, Assets.congrats);
				batcher.endBatch();
				mapEvents[eventId].draw2(batcher);
			}
		}
		if (achievIdx != -1) {
			Achievements.drawInGame(batcher, achievIdx, achievY);
		}
		// Drawn last so the loading image covers the whole screen once a stage or an exit is
		// chosen.
		if (load) {
			batcher.beginBatch(Assets.texture);
			batcher.drawSprite(0, 0, 480, 320, Assets.backgroundMenu);
			batcher.drawSprite(120, 90, 300, 150, Assets.load);
			batcher.endBatch();
		}

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glDisable(GL10.GL_BLEND);
	}
}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Replaces the in-memory player with the one Settings holds for the same slot.
	 */
	public void reload() {
		p = Settings.getPlayer(pId);
	}

	// event factory
	public void createMapEvents() {
		// All ten slots first get an empty five-line event, so every index is non-null. Entries 0
		// to 6 are then replaced with the texts that updateEvent shows for stages 0, 4, 6, 9, 14,
		// 18 and 29, and 7 to 9 stay empty.
		mapEvents = new MapEvent[10];
		for (int i = 0; i < mapEvents.length; i++) {
			mapEvents[i] = new MapEvent();
			mapEvents[i].set(new String[] { "", "", "", "", "" });
		}
		// 1st
		mapEvents[0] = new MapEvent();
		mapEvents[0]
				.set(new String[] {
						"      THIS IS DREAM WORLD",
						"in here, my Lord, You can travel",
						"to other dreams and change them",
						"             into",
						"        NIGHTMAREZZZZZ!",
						"",
						" in lower left, You have the",
						"Unit chamber, in which You can ",
						"upgrade your Units,exchange one ",
						"  for another,if you want.",
						"",
						"  IF YOU HAVE SOME POINTS TO",
						" SPARE YOU WILL SEE RED MARKER",
						"        ON TOP OF IT",
						"",
						"",
						"in upper left IS ZOOM BUTTON.",
						"IN UPPER RIGHT IS MENU BUTTON",
						"     where YOU CAN EXIT",
						"    OR TURN ON/OFF SOUND.",
						"",
						"IN BOTTOM RIGHT IS COMMAND MENU,",
						" THE PLACE WHERE YOU CAN SEE",
						"    ALL OF YOUR COMMANDS", "" });

		// 2nd
		mapEvents[1] = new MapEvent();
		mapEvents[1].set(new String[] { "      remember,MY Lord, ",
				"  if you have problems with ", "     winning the battle",
				"   it's good to level up", "in dreams You have been before" });

		// 3rd
		mapEvents[2] = new MapEvent();
		mapEvents[2].set(new String[] { "",
				"        YESSSSSSS!!!!!!!", "        YESSS!! MY Lord",
				"NOW We've Got a new Nightmare", " ", " ",
				"     his name is Sputer", "he is a distance unit and he",
				"     has a lot of health.", " ",
				"In unit menu, You can manage", "your squad,You can choose to",
				" change one unit to another.",
				"Sometime it is good idea to do", "     that if you can't win",
				" ", "good luck in the next dream,",
				"     it will be easier", "       with two units.", " " });

		// 4th
		mapEvents[3] = new MapEvent();
		mapEvents[3].set(new String[] { "      remember,MY Lord, ",
				"  if you have problems with ", "     winning the battle",
				"   it's good to level up", "in dreams You have been before" });

		// 5th
		mapEvents[4] = new MapEvent();
		mapEvents[4].set(new String[] { "             WOW!!",
				"  MY Lord We've Got a new", "          Nightmare ", "", "",
				"Nightmare name is Magy and he", " is crazy mage unit which can",
				"heal your squad(or damage it...)", "He can also use special-SPECIAL,",
				"   or just shoot to enemy.", 
				"In unit menu, You can manage",
				"your squad,You can choose to", " change one unit to another.",
				"Sometime it is good idea to do", "     that if you can't win", "",
				"good luck in the next dream,", "     it will be easier",
				"       with two units.", " " });

		// 6th
		mapEvents[5] = new MapEvent();
		mapEvents[5].set(new String[] { "      remember,MY Lord, ",
				"  if you have problems with ", "     winning the battle",
				"   it's good to level up", "in dreams You have been before" });

		// 7th
		mapEvents[6] = new MapEvent();
		mapEvents[6].set(new String[] { "        YOU DID IT!!!! ",
				"  MY Lord YOU ARE THE RULER", "      OF THE DREAM WORLD", ".",
				"      YOU ARE THE BEST...", "", "", "", "",
				"          ...FOR NOW" });
	}
}
