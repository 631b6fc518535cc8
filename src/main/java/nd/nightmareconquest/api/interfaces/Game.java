/*
 * What a screen may ask of the running game: input, audio, and switching screens.
 */
package nd.nightmareconquest.api.interfaces;

public interface Game {
	public Input getInput();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getStartScreen();
}
