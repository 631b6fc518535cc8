/*
 * Robolectric tests that drive the main menu through the Phone helper, tapping 480x320 screen
 * points and pressing keys, then checking the current screen, Settings fields, the save file and
 * the intents the menu sent. Tests that need saved players seed them with Saves.write before
 * launching, so the menu reads them at start.
 */
package nd.nightmareconquest.game.startmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import nd.nightmareconquest.Saves;
import nd.nightmareconquest.utils.Player;
import nd.nightmareconquest.utils.Settings;
import nd.nightmareconquest.world.WorldActivity;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	// job 1: the launcher starts the main menu, which creates the save file
	@Test
	public void launchShowsMainMenuAndCreatesSaveFile() {
		// The file must be absent before launch, so its presence afterwards shows that the launch
		// created it.
		assertFalse(Phone.saveFile().exists());
		Phone phone = new Phone();
		MainMenuActivity activity = phone.launch(MainMenuActivity.class);
		phone.frames(10);
		assertTrue(activity.getCurrentScreen() instanceof MainMenuScreen);
		assertTrue(Phone.saveFile().exists());
	}

	// job 2: sound, like it, rate it and exit
	@Test
	public void mainMenuButtons() {
		Phone phone = new Phone();
		MainMenuActivity activity = phone.launch(MainMenuActivity.class);
		// The toggle is checked against the starting value, so the test holds whether sound starts
		// at 0 or 1; 1 - sound maps 0 to 1 and 1 to 0.
		int sound = Settings.soundEnable;
		phone.tap(445, 35);
		assertEquals(1 - sound, Settings.soundEnable);
		phone.tap(445, 35);
		assertEquals(sound, Settings.soundEnable);

		phone.tap(445, 100);
		phone.tap(445, 170);
		// Intents that match no game activity go to otherApps rather than onto the stack, so index
		// 0 comes from the tap at (445, 100) and index 1 from the tap at (445, 170).
		assertEquals(2, phone.otherApps.size());
		for (Intent link : phone.otherApps)
			assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertTrue(phone.otherApps.get(0).getDataString().startsWith("http://www.facebook.com/"));
		assertEquals("https://play.google.com/store/apps/details?id=nd.nightmareconquest.pl",
				phone.otherApps.get(1).getDataString());

		phone.tap(240, 30);
		assertTrue(activity.isFinishing());
		// Once the finishing menu is popped, the stack is empty and top() returns null.
		assertEquals(null, phone.top());
	}

	// job 3: a new game in the second slot leaves the first slot's player alone
	@Test
	public void newGameWritesNewPlayerToSlot() {
		Player first = Saves.player(0, 0);
		first.level = 3;
		Player second = Saves.player(1, 0);
		second.level = 5;
		// Both slots are seeded so that slot 0's level 3 can later show the new game in slot 1
		// left it untouched.
		Saves.write(first, second);
		Phone phone = new Phone();
		phone.launch(MainMenuActivity.class);
		phone.tap(160, 277);
		assertTrue(phone.top().getCurrentScreen() instanceof SaveScreen);
		phone.tap(240, 145);

		// Reading the file again checks what the new game wrote, not only what is in memory.
		assertTrue(Settings.ReadingData(RuntimeEnvironment.getApplication()));
		Player p = Settings.getPlayer(1);
		assertEquals(0, p.level);
		assertEquals(1, p.aSlot);
		assertEquals(0, p.Stage[0]);
		assertEquals(-1, p.Stage[1]);
		assertEquals(3, Settings.getPlayer(0).level);

		WorldActivity world = null;
		for (android.app.Activity a : phone.activities())
			if (a instanceof WorldActivity)
				world = (WorldActivity) a;
		// Expecting -1 for key2 tells a value that was set apart from getIntExtra's default of 0.
		assertEquals(1, world.getIntent().getIntExtra("key", 0));
		assertEquals(-1, world.getIntent().getIntExtra("key2", 0));
	}

	// job 4: an empty slot starts nothing, a saved one the world map with its player
	@Test
	public void loadGameStartsWorldWithSavedSlot() {
		Player saved = Saves.player(1, 0);
		saved.level = 2;
		Saves.write(saved);
		Phone phone = new Phone();
		MainMenuActivity menu = phone.launch(MainMenuActivity.class);
		phone.tap(335, 276);
		assertTrue(menu.getCurrentScreen() instanceof LoadScreen);
		// Tapping a slot with no saved player must start no activity, so the menu stays on top.
		phone.tap(240, 230);
		assertSame(menu, phone.top());

		phone.tap(240, 145);
		WorldActivity world = (WorldActivity) phone.top();
		assertEquals(1, world.pId);
		assertEquals(2, Settings.getPlayer(world.pId).level);
	}

	// job 14: back returns from the slot screens to the menu, and leaves from the menu
	@Test
	public void backKey() {
		Phone phone = new Phone();
		MainMenuActivity menu = phone.launch(MainMenuActivity.class);
		phone.tap(160, 277);
		assertTrue(menu.getCurrentScreen() instanceof SaveScreen);
		phone.back();
		assertTrue(menu.getCurrentScreen() instanceof MainMenuScreen);
		phone.back();
		assertTrue(menu.isFinishing());
	}
}
