package nd.nightmareconquest;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import nd.nightmareconquest.game.startmenu.MainMenuActivity;
import nd.nightmareconquest.utils.Player;
import nd.nightmareconquest.utils.Settings;
import phone.Phone;

// save files for the tests, and the way into a saved game
public class Saves {

	// a new player in the slot who has won the first stages, the next one open
	public static Player player(int slot, int stagesWon) {
		Player p = new Player();
		p.saveStateNumber = slot;
		for (int i = 0; i < stagesWon; i++)
			p.Stage[i] = 1;
		p.Stage[stagesWon] = 0;
		return p;
	}

	// a save file with these players as played games in their slots, the other slots empty
	public static void write(Player... players) {
		Context context = RuntimeEnvironment.getApplication();
		// Writes start data and reads it back, so all slots exist before they are overwritten.
		Settings.CreatingStartData(context);
		Settings.ReadingData(context);
		for (int i = 0; i < 3; i++)
			Settings.UpdatePlayerData(player(i, 0));
		for (Player p : players) {
			p.timeOfGamePlayS = 30;
			Settings.UpdatePlayerData(p);
		}
		Settings.saveData(context);
	}

	// from the launcher: load game, then the slot
	public static void load(Phone phone, int slot) {
		phone.launch(MainMenuActivity.class);
		phone.tap(335, 276);
		// Slots are 85 pixels apart, with slot 0 at y 230.
		phone.tap(240, 230 - slot * 85);
	}
}
