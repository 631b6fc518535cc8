/*
 * Screen base for GL games: it casts the game to GLGame once, so a screen made for any other Game
 * fails when it is built.
 */
package nd.nightmareconquest.api.implementation;

import nd.nightmareconquest.api.interfaces.Game;
import nd.nightmareconquest.api.interfaces.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	protected final GLGame glGame;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}
}
