/*
 * Loads the image regions and audio used elsewhere and holds them in static fields. load reads one
 * atlas texture, cuts each named region from it by four numbers, and opens the music and a short
 * sound. reload later re-reads the texture and starts the music when sound is on. Until load runs,
 * every field here is null, so load must be called first.
 */
package nd.nightmareconquest.world;

import nd.nightmareconquest.api.gl.Texture;
import nd.nightmareconquest.api.gl.TextureRegion;
import nd.nightmareconquest.api.implementation.GLGame;
import nd.nightmareconquest.api.interfaces.Music;
import nd.nightmareconquest.api.interfaces.Sound;
import nd.nightmareconquest.utils.Settings;

public class Assets {
	/**
	 * The single atlas that every region below is cut from.
	 */
	public static Texture texture;
	public static TextureRegion backgroundMap;
	public static TextureRegion backgroundMenu;
	public static TextureRegion buttonResume;
	public static TextureRegion buttonExit;
	
	public static TextureRegion buttonNo;
	public static TextureRegion buttonYes;
	public static TextureRegion buttonSub;
	public static TextureRegion buttonComb;
	public static TextureRegion buttonUnit;
	public static TextureRegion buttonZoom;
	
	public static TextureRegion buttonTemplate;
	public static TextureRegion buttonTemplate2;
	public static Music music;
	public static Sound cyk;
	public static TextureRegion kropelkaCZ;
	public static TextureRegion kropelkaB;
	public static TextureRegion wykszyknik;
	
	public static TextureRegion strzalkaL;
	public static TextureRegion strzalkaP;
	public static TextureRegion str;
	public static TextureRegion spe;
	public static TextureRegion def;
	public static TextureRegion hp;
	public static TextureRegion info;
	
	public static TextureRegion gora;
	public static TextureRegion jaskinia;
	public static TextureRegion miasto;
	public static TextureRegion mrocznyZamek;
	public static TextureRegion mrocznyLas;
	public static TextureRegion mroczneMiasto;
	public static TextureRegion las;
	public static TextureRegion pustynia;
	public static TextureRegion zamek;
	public static TextureRegion wulkan;
	public static TextureRegion trawy;
	
	public static TextureRegion load;
	
	public static TextureRegion blackCloud;
	public static TextureRegion whiteCloud;
	
	public static TextureRegion minus;
	public static TextureRegion plus;
	public static TextureRegion ptaszek;
	public static TextureRegion smasher;
	public static TextureRegion mage;
	public static TextureRegion gwiazdka;
	public static TextureRegion znakZapytania;
	public static TextureRegion podZnak;
	public static TextureRegion pluja;
	public static TextureRegion congrats;
	public static TextureRegion[] buttonSound;

	public static TextureRegion[] icon;



	public static void load(GLGame game) {

		// The four numbers of each region fit an x, y, width and height in this atlas. For
		// example, strzalkaL and strzalkaP split a 215-wide strip at x 107.5, and kropelkaB and
		// kropelkaCZ stack at y 0 and y 112.5, each 112.5 high.
		texture = new Texture(game, "world.png");
		backgroundMap = new TextureRegion(texture, 830.0f, 777.0f, 182.0f, 108.0f);
		backgroundMenu = new TextureRegion(texture, 848.0f, 905.0f, 150.0f, 110.0f);
		buttonResume = new TextureRegion(texture, 564.0f, 774.0f, 184.0f, 88.0f);
		buttonExit = new TextureRegion(texture, 566.0f, 862.0f, 159.0f, 82.0f);
		buttonYes = new TextureRegion(texture, 563.0f, 945.0f, 130.0f, 79.0f);
		buttonNo = new TextureRegion(texture, 693.0f, 945.0f, 128.0f, 72.0f);
		
		// Both sound-button regions are 75 by 71, so switching between index 0 and 1 keeps the
		// drawn size.
		buttonSound = new TextureRegion[2];
		buttonSound[0] = new TextureRegion(texture, 748.0f, 775.0f, 75.0f, 71.0f);
		buttonSound[1] = new TextureRegion(texture, 737.0f, 852.0f, 75.0f, 71.0f);

		
		buttonTemplate = new TextureRegion(texture, 322.0f, 242.0f, 126.0f, 62.0f);
		
		buttonTemplate2 = new TextureRegion(texture, 323.0f, 394.0f, 130.0f, 67.0f);
		
		congrats = new TextureRegion(texture, 474.0f, 391.0f, 359.0f, 277.0f);
		gwiazdka = new TextureRegion(texture, 362.0f, 328.0f, 65.0f, 65.0f);
		smasher = new TextureRegion(texture, 328.0f, 666.0f, 142.0f, 150.0f);
		pluja = new TextureRegion(texture, 108.0f, 556.0f, 88.0f, 132.0f);
		mage = new TextureRegion(texture, 218.0f, 576.0f, 64.0f, 110.0f);
		
		// This field shares its name with the static load method; Java keeps field and method
		// names apart.
		load = new TextureRegion(texture, 2.0f,852.0f, 319.0f, 128.0f);
		
		info = new TextureRegion(texture, 946.0f, 706.0f, 62.0f, 59.0f);

		wykszyknik = new TextureRegion(texture, 420.0f, 466.0f, 42.0f, 142.0f);

		strzalkaL = new TextureRegion(texture, 0.0f, 0.0f, 107.5f, 227.0f);
		strzalkaP = new TextureRegion(texture, 107.5f, 0.0f, 107.5f, 227.0f);
		
		kropelkaCZ = new TextureRegion(texture, 343f, 112.5f, 76.0f,112.5f);
		kropelkaB = new TextureRegion(texture, 343.0f, 0.0f, 76.0f, 112.5f);

		// The four large buttons are about 158 square, laid out two by two at x 3 and about 164, y
		// 239 and 399.
		buttonZoom = new TextureRegion(texture, 3.0f, 239.0f, 158.0f, 158.0f);
		buttonUnit = new TextureRegion(texture, 3.0f, 399.0f, 158.0f, 158.0f);
		buttonSub = new TextureRegion(texture, 164.0f, 239.0f, 158.0f, 158.0f);
		buttonComb = new TextureRegion(texture, 165.0f, 399.0f, 159.0f, 159.0f);

		blackCloud = new TextureRegion(texture, 523.0f, 73.0f,
				135.0f, 108.0f);
		whiteCloud = new TextureRegion(texture, 523.0f, 0.0f,
				133.0f, 73.0f);
		
		minus = new TextureRegion(texture, 215.0f, 114.0f,
				128.0f, 114.0f);
		plus = new TextureRegion(texture, 215.0f, 0.0f,
				128.0f, 114.0f);
		znakZapytania = new TextureRegion(texture, 416.0f, 23.0f,
				104.0f, 190.0f);
		ptaszek= new TextureRegion(texture, 323.0f, 474.0f,
				85.0f, 75.0f);
		wulkan = new TextureRegion(texture, 663.0f, 0.0f,
				83.0f, 86.0f);
		gora = new TextureRegion(texture, 752.0f, 87.0f,
				83.0f, 83.0f);
		jaskinia = new TextureRegion(texture, 749.0f, 0.0f,
				80.0f, 87.0f);
		mrocznyZamek = new TextureRegion(texture, 667.0f, 89.0f,
				84.0f, 98.0f);
		mrocznyLas= new TextureRegion(texture, 829.0f, 0.0f,
				114.0f, 65.0f);
		mroczneMiasto = new TextureRegion(texture, 944.0f, 0.0f,
				79.0f, 89.0f);
		las = new TextureRegion(texture, 837.0f, 66.0f,
				102.0f, 57.0f);
		pustynia = new TextureRegion(texture, 843.0f, 125.0f,
				96.0f, 61.0f);
		zamek = new TextureRegion(texture, 942.0f, 88.0f,
				80.0f, 101.0f);
		miasto = new TextureRegion(texture, 657.0f, 187.0f,
				99.0f, 80.0f);
		trawy = new TextureRegion(texture, 763.0f, 202.0f,
				114.0f, 60.0f);
		podZnak = new TextureRegion(texture, 900.0f, 194.0f,
				96.0f, 96.0f);
		
		str = new TextureRegion(texture, 222.0f, 769.0f,
				63.0f, 63.0f);
		spe = new TextureRegion(texture, 4.0f, 753.0f,
				79.0f, 79.0f);
		def = new TextureRegion(texture, 86.0f, 760.0f,
				67.0f, 71.0f);
		hp = new TextureRegion(texture, 153.0f, 770.0f,
				67.0f, 57.0f);
		
		// Four 63-by-63 icons in one row at y 687, read by index 0 to 3.
		icon = new TextureRegion[4];
		
		icon[0] = new TextureRegion(texture, 9.0f, 687.0f,
				63.0f, 63.0f);
		icon[1] = new TextureRegion(texture, 75.0f, 687.0f,
				63.0f, 63.0f);
		icon[2] = new TextureRegion(texture, 142.0f, 687.0f,
				63.0f, 63.0f);
		icon[3] = new TextureRegion(texture, 207.0f, 687.0f,
				63.0f, 63.0f);
		
		
		// The music is set to loop at half volume, but load itself does not start it.
		music = game.getAudio().newMusic("music.ogg");
		music.setLooping(true);
		music.setVolume(0.5f);
		cyk = game.getAudio().newSound("cyk.ogg");
	}

	/**
	 * Uses texture and music, so it depends on load having run first.
	 */
	public static void reload() {
		texture.reload();
		// Music plays only when Settings.soundEnable equals 1; any other value skips the play
		// call.
		if (Settings.soundEnable == 1)

			music.play();
	}
}
