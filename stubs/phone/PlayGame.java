package phone;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nd.nightmareconquest.game.startmenu.MainMenuActivity;

/**
 * Starts the game as the phone's launcher does and plays the script named by -Dscript: lines
 * "tap X Y", "drag X1 Y1 X2 Y2", "wait N" (frames), "back", "menu", "home". Without a script
 * it shows the main menu for three seconds. At the end it prints the save file.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
	@Test
	public void play() throws IOException {
		Phone phone = new Phone();
		phone.launch(MainMenuActivity.class);
		String script = System.getProperty("script");
		if (script == null || script.isEmpty())
			phone.frames(180);
		else
			for (String line : Files.readAllLines(Paths.get(script))) {
				// the game has left: the rest of the script has nothing to act on
				if (phone.top() == null)
					break;
				String[] word = line.trim().split("\\s+");
				switch (word[0]) {
				case "tap":
					phone.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
					break;
				case "drag":
					phone.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]),
							Float.parseFloat(word[4]));
					break;
				case "wait":
					phone.frames(Integer.parseInt(word[1]));
					break;
				case "back":
					phone.back();
					break;
				case "menu":
					phone.menu();
					break;
				case "home":
					phone.home();
					break;
				}
			}
		System.out.println("save file:");
		System.out.println(new String(Files.readAllBytes(Phone.saveFile().toPath())));
	}
}
