package nd.nightmareconquest.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nd.nightmareconquest.Saves;
import nd.nightmareconquest.api.gl.Font;
import nd.nightmareconquest.api.gl.Texture;
import nd.nightmareconquest.api.gl.TextureRegion;
import nd.nightmareconquest.game.startmenu.MainMenuActivity;
import nd.nightmareconquest.utils.AssetsFont;
import nd.nightmareconquest.utils.Boss;
import nd.nightmareconquest.utils.Boss1;
import nd.nightmareconquest.utils.CloseCommbatUnit;
import nd.nightmareconquest.utils.Player;
import nd.nightmareconquest.utils.Settings;
import nd.nightmareconquest.utils.Unit;
import nd.nightmareconquest.world.WorldActivity;
import nd.nightmareconquest.world.WorldScreen;
import phone.GL;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class NightmareConquestActivityTest {
	/**
	 * The four command buttons, left to right. command() places button n at x 62 + 120n.
	 */
	static final int A = 0, B = 1, C = 2, D = 3;
	Phone phone = new Phone();

	// from the launcher: load game, then start the stage the map marks, the next one open
	GameScreen3 battle(Player p) {
		Saves.write(p);
		Saves.load(phone, p.saveStateNumber);
		// A few frames for the map to come up before its start button is tapped.
		phone.frames(5);
		phone.tap(235, 40);
		return (GameScreen3) phone.top().getCurrentScreen();
	}

	// the strongest squad the unit settings allow
	static Player strong(int stage) {
		Player p = Saves.player(0, stage);
		p.aSlot = 3;
		p.rSlot = 2;
		p.mSlot = 2;
		for (int i = 0; i < 4; i++) {
			p.aUnit[i] = 5;
			p.rUnit[i] = 5;
			p.mUnit[i] = 5;
		}
		return p;
	}

	// a combination on the four buttons, then time for its skulls to fade
	void command(int... buttons) {
		for (int button : buttons)
			phone.tap(62 + 120 * button, 48);
		phone.frames(220);
	}

	// plays on as a player would: reads the events, walks, attacks what comes near
	void fight(GameScreen3 g, int steps) {
		// Stops early once another screen is current or the state is no longer 1.
		for (int k = 0; k < steps && phone.top().getCurrentScreen() == g && g.state == 1; k++) {
			GameWorld w = g.world;
			if (w.ActivateEvent) {
				// An event takes a tap to move on, and no command is given meanwhile.
				phone.tap(240, 200);
				continue;
			}
			boolean enemy = false;
			for (int i = 0; i < w.enemyUnits.size(); i++)
				enemy |= !w.enemyUnits.get(i).dead;
			Unit first = w.playerUnits.get(w.farestPUnitIndex);
			// A living boss within 400 of the leading unit also counts as an enemy.
			if (w.currentStage.boss != null && !w.currentStage.boss.dead)
				enemy |= Math.abs(w.currentStage.boss.position.x - first.position.x) < 400;
			// Command 2 while fighting, 1 while walking. A new command is only entered when it
			// differs, since each one costs 220 frames.
			int want = enemy ? 2 : 1;
			if (w.playerCommand != want) {
				if (enemy)
					command(A, B, B, A);
				else
					command(A, A, A, A);
			} else
				phone.frames(10);
		}
	}

	static int textureName(Texture texture) throws Exception {
		// Read by reflection because the field is package-private.
		Field name = Texture.class.getDeclaredField("textureId");
		name.setAccessible(true);
		return name.getInt(texture);
	}

	// the text a font drew in the last frame, glyph by glyph
	static String text(List<GL.Draw> draws, Font font) throws Exception {
		StringBuilder text = new StringBuilder();
		for (GL.Draw draw : draws)
			for (int k = 0; k < draw.vertices.length && draw.texture == textureName(font.texture); k += 16)
				for (int c = 0; c < font.glyphs.length; c++)
					if (font.glyphs[c].u1 == draw.vertices[k + 2] && font.glyphs[c].v1 == draw.vertices[k + 15])
						text.append((char) (c + 32));
		return text.toString();
	}

	// job 7: a known combination commands the units, an unknown one is dropped
	@Test
	public void combinationsCommandTheUnits() {
		GameScreen3 g = battle(Saves.player(0, 3));
		Unit unit = g.world.playerUnits.get(0);
		float x = unit.position.x;
		// half a combination fades away and does not spoil the next one
		command(A, B);
		command(A, A, A, A);
		assertEquals(GameWorld.UNIT_ACTION_WALK, g.world.playerCommand);
		assertTrue(unit.position.x > x);

		command(B, B, B, B);
		assertEquals(GameWorld.UNIT_ACTION_STAND, g.world.playerCommand);
		x = unit.position.x;
		phone.frames(60);
		// Within one unit, so the unit stood still for 60 frames.
		assertEquals(x, unit.position.x, 1);

		command(C, C, C, C);
		assertEquals(GameWorld.UNIT_ACTION_STAND, g.world.playerCommand);
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, g.combination);
	}

	// the combinations each stage opens: walk back from stage 5, form up once stage 6 is won,
	// special from stage 11, defence from stage 16
	@Test
	public void combinationGatesPerStage() {
		GameScreen3 g = battle(Saves.player(0, 5));
		command(A, B, C, D);
		assertEquals(GameWorld.UNIT_ACTION_STAND, g.world.playerCommand);
		command(D, A, C, B);
		assertEquals(GameWorld.UNIT_ACTION_STAND, g.world.playerCommand);
		command(B, C, B, C);
		assertEquals(GameWorld.UNIT_ACTION_STAND, g.world.playerCommand);
		command(D, A, A, A);
		assertEquals(GameWorld.UNIT_ACTION_WALK_BACK, g.world.playerCommand);

		// Changes the live player data mid-battle. The gates are checked when a combination is
		// entered.
		Settings.getPlayer(0).Stage[6] = 1;
		Settings.getPlayer(0).Stage[11] = 0;
		Settings.getPlayer(0).Stage[16] = 0;
		command(A, B, C, D);
		assertEquals(GameWorld.UNIT_ACTION_ALL_TOGETHER, g.world.playerCommand);
		command(D, A, C, B);
		assertEquals(GameWorld.UNIT_ACTION_SPECIAL, g.world.playerCommand);
		command(B, C, B, C);
		assertEquals(GameWorld.UNIT_ACTION_DEFENS, g.world.playerCommand);
	}

	// job 7: a checkpoint brings its wave, and the squad fights it down
	@Test
	public void enemyWavesSpawnAndFight() {
		GameScreen3 g = battle(strong(3));
		assertEquals(0, g.world.currentCheckPoint);
		command(A, A, A, A);
		// 200 frames of walking before the wave is counted.
		phone.frames(200);
		assertTrue(g.world.enemyUnits.size() > 1);
		fight(g, 40);
		int dead = 0;
		for (int i = 0; i < g.world.enemyUnits.size(); i++)
			if (g.world.enemyUnits.get(i).dead)
				dead++;
		assertTrue(dead > 0);
	}

	// job 7: the enemies of the dark and the dream stages are cut from the atlas drawn for them
	@Test
	public void enemiesComeFromTheEnemyAtlas() {
		for (int stage : new int[] { 3, 19 }) {
			phone = new Phone();
			battle(Saves.player(0, stage));
			for (TextureRegion[] frames : new TextureRegion[][] { Assets.wrogA, Assets.wrogB, Assets.wrogC })
				for (TextureRegion frame : frames)
					assertSame("stage " + stage, Assets.enemyTexture, frame.texture);
		}
	}

	// job 7: the bosses of stages 6 (Boss1, drawn from AssetsBoss) and 17 fall to a strong squad
	@Test
	public void bossesOfStages6And17AreBeaten() throws Exception {
		for (int stage : new int[] { 6, 17 }) {
			phone = new Phone();
			GameScreen3 g = battle(strong(stage));
			Boss boss = g.world.currentStage.boss;
			if (stage == 6) {
				assertTrue(boss instanceof Boss1);
				// The boss texture was bound while drawing, so Boss1 draws from AssetsBoss.
				assertTrue(phone.gpu.boundTextures.contains(textureName(AssetsBoss.texture)));
			}
			fight(g, 800);
			assertTrue("boss of stage " + stage, boss.dead);
			// Time for the battle to hand over to the summary.
			phone.frames(200);
			assertTrue(phone.top().getCurrentScreen() instanceof SumaryScreen);
		}
	}

	// job 7: the last boss comes and takes the squad's blows; its HP spent, it falls and stays down
	@Test
	public void bossOfStage29() {
		GameScreen3 g = battle(strong(29));
		Boss boss = g.world.currentStage.boss;
		// Fights in steps of 10 until the boss, starting at 20000 HP, first takes damage.
		for (int k = 0; k < 30 && boss.getHP() == 20000; k++)
			fight(g, 10);
		assertTrue(boss.getHP() < 20000);
		// More than its remaining HP, so one blow is enough.
		boss.getingHit(boss.getHP() + 100);
		phone.frames(100);
		assertTrue(boss.dead);
	}

	// job 8: the tutorial won, the summary adds experience; BACK saves and the map opens stage 1
	@Test
	public void winningTheTutorial() throws Exception {
		phone.launch(MainMenuActivity.class);
		phone.tap(160, 277);
		phone.tap(240, 230);
		phone.frames(2);
		GameScreen3 g = (GameScreen3) phone.top().getCurrentScreen();
		fight(g, 400);
		phone.frames(200);
		assertTrue(phone.top().getCurrentScreen() instanceof SumaryScreen);
		Player p = Settings.getPlayer(0);
		assertEquals(1, p.Stage[0]);
		assertEquals(0, p.Stage[1]);
		assertTrue(p.level >= 1);
		assertTrue(p.unitPoints >= 1);

		phone.tap(430, 30);
		assertTrue(phone.top().getCurrentScreen() instanceof WorldScreen);
		// Read back from the file, so the BACK tap must have written it.
		assertTrue(Settings.ReadingData(RuntimeEnvironment.getApplication()));
		assertEquals(1, Settings.getPlayer(0).Stage[0]);
		assertEquals(p.level, Settings.getPlayer(0).level);
		for (int page = 0; page < 5; page++)
			phone.tap(240, 200);
		phone.tap(350, 160);
		phone.tap(235, 40);
		assertEquals(1, ((NightmareConquestActivity) phone.top()).sId);
	}

	// job 8: the summary draws its panel over the background, and shows the stage's experience
	// multiplied as it is granted when the level is below the stage's
	@Test
	public void summaryShowsWhatItGrants() throws Exception {
		battle(Saves.player(0, 6));
		NightmareConquestActivity stage6 = (NightmareConquestActivity) phone.top();
		Player p = new Player();
		p.Stage[6] = 1;
		SumaryScreen summary = new SumaryScreen(stage6, new ArrayList<Unit>(), p, 300);
		stage6.setScreen(summary);
		phone.frames(1);
		// the background first, then the panel at (90, 60) over it
		GL.Draw first = phone.gpu.draws.get(0);
		assertEquals(textureName(Assets.groundTexture), first.texture);
		// Floats 16 and 17 are x and y of the second sprite's first corner, the panel's lower
		// left.
		assertEquals(90, first.vertices[16], 0);
		assertEquals(60, first.vertices[17], 0);
		// level 0 on stage 6 multiplies by 13, and the shown share with it
		assertEquals(13, summary.by);
		assertTrue(text(phone.gpu.draws, AssetsFont.fontW).contains("Stage EXP :" + (int) (summary.BonusExp * 13)));
	}

	// job 9: with every unit dead the game is over, the map returns and nothing is saved
	@Test
	public void losingSavesNothing() throws Exception {
		GameScreen3 g = battle(Saves.player(0, 8));
		// The file before the battle. Losing must leave it the same, byte for byte.
		byte[] saved = Files.readAllBytes(Phone.saveFile().toPath());
		fight(g, 600);
		assertEquals(4, g.state);
		phone.frames(200);
		assertTrue(phone.top() instanceof WorldActivity);
		assertTrue(phone.top().getCurrentScreen() instanceof WorldScreen);
		assertArrayEquals(saved, Files.readAllBytes(Phone.saveFile().toPath()));
	}

	// job 10: home pauses the battle; resume, the command list, and exit back to the map
	@Test
	public void pauseMenu() {
		GameScreen3 g = battle(Saves.player(0, 3));
		phone.home();
		// State 2 is paused and 1 is running.
		assertEquals(2, g.state);
		// Frames for the pause menu to come up before it is tapped.
		phone.frames(40);
		phone.tap(225, 210);
		assertEquals(1, g.state);

		phone.home();
		phone.frames(40);
		phone.tap(50, 50);
		phone.tap(225, 210);
		assertEquals(2, g.state);
		phone.tap(430, 35);
		phone.tap(225, 210);
		assertEquals(1, g.state);

		phone.home();
		phone.frames(40);
		phone.tap(225, 110);
		phone.frames(40);
		phone.tap(125, 150);
		assertTrue(phone.top() instanceof WorldActivity);
		assertTrue(phone.top().getCurrentScreen() instanceof WorldScreen);
	}

	// the experience rules: the need per level, level ups with their points and slots, the
	// summary's share by the level against the stage, and the ranged slot of stage 6's first win
	@Test
	public void experienceAndLevelRules() {
		Player p = new Player();
		assertEquals(0, p.getExpToNextLevel());
		p.level = 1;
		// Level 1 needs 200, level 10 needs 3000.
		assertEquals(200, p.getExpToNextLevel());
		p.level = 10;
		assertEquals(3000, p.getExpToNextLevel());

		p.level = 1;
		// Levels 1 and 2 need 600 together, so 650 reaches level 3 with 50 left, at one point per
		// level.
		p.exp = 650;
		p.checkLevel();
		assertEquals(3, p.level);
		assertEquals(50, p.exp);
		assertEquals(2, p.unitPoints);
		p.level = 19;
		// Reaching level 20 also gives a unit slot.
		p.exp = 5700;
		p.checkLevel();
		assertEquals(20, p.level);
		assertEquals(1, p.unitSlot);
		p.level = 60;
		p.exp = 100000;
		p.checkLevel();
		// Level 60 stays put however much experience there is.
		assertEquals(60, p.level);

		battle(Saves.player(0, 6));
		NightmareConquestActivity stage6 = (NightmareConquestActivity) phone.top();
		// A level and the experience stage 6's summary grants at it: the lower the level, the more
		// it grants. None of these levels up.
		int[][] levelAndExp = { { 14, 150 }, { 12, 300 }, { 10, 900 } };
		for (int[] expected : levelAndExp) {
			p = new Player();
			p.level = expected[0];
			p.Stage[6] = 1;
			new SumaryScreen(stage6, new ArrayList<Unit>(), p, 300);
			assertEquals(expected[0], p.level);
			assertEquals(expected[1], p.exp);
			assertEquals(1, p.rSlot);
		}
		p = new Player();
		// Stage 6 at 2 is not a first win, so there is no ranged slot. From level 0 the grant
		// lifts the player to level 6 with 900 left.
		p.Stage[6] = 2;
		new SumaryScreen(stage6, new ArrayList<Unit>(), p, 300);
		assertEquals(0, p.rSlot);
		assertEquals(6, p.level);
		assertEquals(900, p.exp);
	}

	// damage less the defence, a quarter of that in the defence stance, at least 1, death at 0 HP
	@Test
	public void damageAndDeath() {
		CloseCommbatUnit unit = new CloseCommbatUnit(0, 5, 90, 100, new float[19]);
		unit.setParams(new int[] { 0, 0, 2, 0 });
		unit.dead = false;
		// 10 less the defence of 2 leaves 8, taking HP from 100 to 92.
		unit.getingHit(10);
		assertEquals(92, unit.getHP(), 0);
		// 1 less 2 is below 1, so 1 is taken.
		unit.getingHit(1);
		assertEquals(91, unit.getHP(), 0);
		unit.action = GameWorld.UNIT_ACTION_DEFENS;
		// One update so the unit takes up the defence stance.
		unit.update(0.016f);
		// A quarter of 8 is 2, taking HP from 91 to 89.
		unit.getingHit(10);
		assertEquals(89, unit.getHP(), 0);
		assertFalse(unit.dead);
		unit.getingHit(500);
		assertTrue(unit.dead);
	}
}
