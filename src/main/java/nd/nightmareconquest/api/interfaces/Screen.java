/*
 * One state of the game. Each frame calls update, then present, with the seconds elapsed, and the
 * game tells it when to pause, resume and dispose.
 */
package nd.nightmareconquest.api.interfaces;

public abstract class Screen {
	protected final Game game;
	// 666 asks the activity to finish
	public int state;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
}
