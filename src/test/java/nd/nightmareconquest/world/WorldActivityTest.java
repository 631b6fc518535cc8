package nd.nightmareconquest.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nd.nightmareconquest.Saves;
import nd.nightmareconquest.api.gl.Texture;
import nd.nightmareconquest.game.NightmareConquestActivity;
import nd.nightmareconquest.game.startmenu.MainMenuActivity;
import nd.nightmareconquest.game.startmenu.MainMenuScreen;
import nd.nightmareconquest.utils.AchievementAssets;
import nd.nightmareconquest.utils.Player;
import nd.nightmareconquest.utils.Settings;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class WorldActivityTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own Phone.
	 */
	Phone phone = new Phone();

	/**
	 * Writes the player, loads its save slot, runs five frames and returns the screen of the world
	 * activity then on top.
	 */
	WorldScreen world(Player p) {
		Saves.write(p);
		Saves.load(phone, p.saveStateNumber);
		phone.frames(5);
		return ((WorldActivity) phone.top()).ws;
	}

	// job 5: the arrows reach the unlocked stages only, zoom toggles
	@Test
	public void arrowsAndZoom() {
		WorldScreen ws = world(Saves.player(0, 3));
		// Right stops at the start marker of 3; three lefts end at 1, so the marker does not go
		// below 1.
		assertEquals(3, ws.markerIdx);
		phone.tap(350, 160);
		assertEquals(3, ws.markerIdx);
		phone.tap(150, 160);
		phone.tap(150, 160);
		phone.tap(150, 160);
		assertEquals(1, ws.markerIdx);
		phone.tap(350, 160);
		assertEquals(2, ws.markerIdx);

		phone.tap(24, 296);
		phone.frames(30);
		// The thirty frames let the zoom settle, since it is compared with no tolerance.
		assertEquals(3f, ws.renderer.zoom, 0);
		phone.tap(24, 296);
		phone.frames(30);
		assertEquals(1f, ws.renderer.zoom, 0);
	}

	// job 5: a map event takes the taps until its last page is read
	@Test
	public void mapEventAdvancesPerTapUntilClosed() {
		world(Saves.player(0, 4));
		// The first tap only turns the event's page; only the second reaches the battle.
		phone.tap(235, 40);
		assertTrue(phone.top() instanceof WorldActivity);
		phone.tap(235, 40);
		assertTrue(phone.top() instanceof NightmareConquestActivity);
	}

	// job 6: start sends a player with no unit slot to the unit settings, else into the stage
	@Test
	public void startLevel() {
		Player p = Saves.player(2, 3);
		// With aSlot 0, start opens the unit settings instead of the stage.
		p.aSlot = 0;
		p.unitSlot = 1;
		WorldScreen ws = world(p);
		phone.tap(235, 40);
		assertTrue(phone.top().getCurrentScreen() instanceof UnitSettingsScreen);
		phone.tap(132, 117);
		phone.tap(437, 20);
		assertSame(ws, phone.top().getCurrentScreen());

		phone.tap(235, 40);
		NightmareConquestActivity battle = (NightmareConquestActivity) phone.top();
		assertEquals(2, battle.getIntent().getIntExtra("key", -1));
		assertEquals(3, battle.sId);
	}

	// job 11: slots and points move within their rules; SAVE writes them, BACK returns
	@Test
	public void unitSettingsRules() {
		Player p = Saves.player(0, 7);
		p.unitSlot = 2;
		p.unitPoints = 1;
		WorldScreen ws = world(p);
		phone.tap(24, 24);
		UnitSettingsScreen units = (UnitSettingsScreen) phone.top().getCurrentScreen();
		// The asserts read the screen's player, the one the taps change.
		p = units.p;
		phone.tap(132, 117);
		// Both taps keep aSlot plus unitSlot at 3.
		assertEquals(2, p.aSlot);
		assertEquals(1, p.unitSlot);
		phone.tap(49, 117);
		assertEquals(1, p.aSlot);
		assertEquals(2, p.unitSlot);

		phone.tap(165, 200);
		phone.frames(20);
		phone.tap(460, 290);
		// Without a slot the point cannot be spent; with rSlot 1 one tap spends the only point, so
		// the second tap changes nothing.
		assertEquals(0, p.rUnit[0]);
		phone.tap(132, 117);
		assertEquals(1, p.rSlot);
		phone.tap(460, 290);
		phone.tap(460, 290);
		assertEquals(1, p.rUnit[0]);
		assertEquals(0, p.unitPoints);

		phone.tap(165, 200);
		phone.frames(20);
		phone.tap(132, 117);
		assertEquals(0, p.mSlot);

		// SAVE writes the file, which is why the read below sees the new rSlot and rUnit.
		phone.tap(40, 20);
		assertTrue(Settings.ReadingData(RuntimeEnvironment.getApplication()));
		assertEquals(1, Settings.getPlayer(0).rSlot);
		assertEquals(1, Settings.getPlayer(0).rUnit[0]);
		phone.tap(437, 20);
		assertSame(ws, phone.top().getCurrentScreen());
	}

	// job 11: the unit settings' menu: exit asks to save, its button settles; yes leaves the map
	@Test
	public void unitSettingsMenuAsksToSave() {
		world(Saves.player(0, 3));
		phone.tap(24, 24);
		phone.menu();
		phone.frames(40);
		phone.tap(225, 110);
		phone.frames(40);
		phone.tap(125, 150);
		phone.frames(60);
		// After sixty frames the exit button has settled at y 200, give or take 1.
		assertEquals(200, SubMenu.exit.position.y, 1);
		phone.tap(125, 150);
		assertTrue(phone.top() instanceof MainMenuActivity);
	}

	// job 12: the command menu opens with the commands unlocked so far
	@Test
	public void commandMenuListsUnlockedCommands() {
		WorldScreen ws = world(Saves.player(0, 7));
		phone.tap(457, 20);
		CommandMenuScreen commands = (CommandMenuScreen) phone.top().getCurrentScreen();
		for (int i = 0; i < 9; i++)
			assertEquals("command " + i, i > 4, commands.comandPanel[i].dead);
		phone.tap(437, 20);
		assertSame(ws, phone.top().getCurrentScreen());
	}

	// jobs 13 and 14: back and menu open the submenu; exit, yes saves and leaves to the main menu
	@Test
	public void submenuAndKeys() {
		WorldScreen ws = world(Saves.player(0, 1));
		phone.back();
		// Back and menu both set state 2; the tap at 225, 210 brings it back to 1.
		assertEquals(2, ws.state);
		phone.frames(40);
		phone.tap(225, 210);
		assertEquals(1, ws.state);
		phone.menu();
		assertEquals(2, ws.state);

		int sound = Settings.soundEnable;
		phone.tap(445, 35);
		assertEquals(1 - sound, Settings.soundEnable);
		phone.frames(40);
		phone.tap(225, 110);
		phone.frames(40);
		phone.tap(125, 150);
		assertTrue(phone.top() instanceof MainMenuActivity);
		assertTrue(phone.top().getCurrentScreen() instanceof MainMenuScreen);
		assertTrue(Settings.ReadingData(RuntimeEnvironment.getApplication()));
		// The sound change survives the exit because yes saves before leaving.
		assertEquals(1 - sound, Settings.soundEnable);
	}

	// job 5: the achievement popup is drawn while it shows, then goes
	@Test
	public void achievementPopup() throws Exception {
		world(Saves.player(0, 1));
		// The popup's GL name is read by reflection and looked for among the names bound in the
		// last frame only, since each frame clears the list.
		Field name = Texture.class.getDeclaredField("textureId");
		name.setAccessible(true);
		int popup = name.getInt(AchievementAssets.texture);
		assertTrue(phone.gpu.boundTextures.contains(popup));
		// 800 frames of 16 ms are 12.8 seconds of looper time.
		phone.frames(800);
		assertFalse(phone.gpu.boundTextures.contains(popup));
	}
}
