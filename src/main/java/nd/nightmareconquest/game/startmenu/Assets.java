/*
 * Loads the start-menu graphics from one texture, plus one click sound, into static fields that
 * the menu screens read directly. load must run before any screen draws. reload only re-uploads
 * the texture, so it needs a prior load and leaves every region object as it is.
 */
package nd.nightmareconquest.game.startmenu;

import nd.nightmareconquest.api.gl.Texture;
import nd.nightmareconquest.api.gl.TextureRegion;
import nd.nightmareconquest.api.implementation.GLGame;
import nd.nightmareconquest.api.interfaces.Sound;

public class Assets 
{
	public static Texture menuTexture;
	public static TextureRegion backMonster, backMonster2, buttonLikeIt, rate;
	public static TextureRegion load;
	public static TextureRegion[] buttonNewGame;
	public static TextureRegion[] buttonLoadGame;
	public static TextureRegion[] buttonExit;
	public static TextureRegion[] buttonOptions;
	public static TextureRegion[] buttonTest;
	public static TextureRegion[] sound;
	public static Sound cyk;
	
	public static void load(GLGame glGame)
	{
		menuTexture = new Texture(glGame, "mainMenu.png");
		
		load = new TextureRegion(menuTexture, 541, 252, 321, 134);
		
		// Two-entry arrays are indexed by a Button's current frame, 0 or 1; for these buttons both
		// entries cut the same rectangle.
		buttonNewGame = new TextureRegion[2];
		buttonNewGame[0] = new TextureRegion(menuTexture, 0, 0, 347, 135);
		buttonNewGame[1] = new TextureRegion(menuTexture, 0, 0, 347, 135);
		buttonLoadGame = new TextureRegion[2];
		buttonLoadGame[0] = new TextureRegion(menuTexture, 347, 0, 229, 134);
		buttonLoadGame[1] = new TextureRegion(menuTexture, 347, 0, 229, 134);
		buttonExit = new TextureRegion[2];
		buttonExit[0] = new TextureRegion(menuTexture, 2, 138, 229, 119);
		buttonExit[1] = new TextureRegion(menuTexture, 2, 138, 229, 119);
		buttonOptions = new TextureRegion[2];
		buttonOptions[0] = new TextureRegion(menuTexture, 841, 0, 185, 185);
		buttonOptions[1] = new TextureRegion(menuTexture, 841, 0, 185, 185);
		buttonLikeIt = new TextureRegion(menuTexture, 669, 98, 92, 92);
		rate = new TextureRegion(menuTexture, 576, 101, 93, 93);
		
		buttonTest = new TextureRegion[2];
		buttonTest[0] = new TextureRegion(menuTexture, 247, 132, 318, 98);
		buttonTest[1] = new TextureRegion(menuTexture, 247, 132, 318, 98);
		
		// MainMenuScreen indexes this array with Settings.soundEnable, so entry 0 pairs with sound
		// off and entry 1 with sound on.
		sound = new TextureRegion[2];
		sound[0] = new TextureRegion(menuTexture, 668, 0, 91, 90);
		sound[1] = new TextureRegion(menuTexture, 577, 0, 91, 90);
		
		backMonster = new TextureRegion(menuTexture, 5, 259, 518, 317);
		backMonster2 = new TextureRegion(menuTexture, 5, 589, 518, 317);
		// The screens play this sound at volume 0.5, and only while Settings.soundEnable is 1.
		cyk = glGame.getAudio().newSound("cyk.ogg");
	}
	
	public static void reload()
	{
		menuTexture.reload();
	}
}
