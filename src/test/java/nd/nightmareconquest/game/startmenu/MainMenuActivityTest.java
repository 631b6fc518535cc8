package nd.nightmareconquest.game.startmenu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	// job 1: the launcher starts the main menu, which creates the save file
	@Test
	public void launchShowsMainMenuAndCreatesSaveFile() {
		assertFalse(Phone.saveFile().exists());
		Phone phone = new Phone();
		MainMenuActivity activity = phone.launch(MainMenuActivity.class);
		phone.frames(10);
		assertTrue(activity.getCurrentScreen() instanceof MainMenuScreen);
		assertTrue(Phone.saveFile().exists());
	}
}
