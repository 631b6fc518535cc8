/*
 * Loads a level's textures, texture regions, sound effects and looping music into static fields,
 * chosen by a save slot number. load2 first calls one ground helper through a switch on saveID. It
 * then cuts shared menu and HUD regions from whichever ground texture that helper just loaded,
 * loads the unit atlas, picks a dark or light enemy atlas, and creates the sounds and music.
 * Because all state is static, each load2 call overwrites the fields it touches, and fields a
 * branch skips keep their earlier values. reload, disposeSound and reloadSound work on those same
 * fields and expect load2 to have run at least once.
 */
package nd.nightmareconquest.game;

import nd.nightmareconquest.api.gl.Texture;
import nd.nightmareconquest.api.gl.TextureRegion;
import nd.nightmareconquest.api.implementation.AndroidSound;
import nd.nightmareconquest.api.implementation.GLGame;
import nd.nightmareconquest.api.interfaces.Game;
import nd.nightmareconquest.api.interfaces.Music;
import nd.nightmareconquest.utils.Settings;

public class Assets {
	/**
	 * Current level's ground atlas, replaced by whichever helper load2's switch calls; the common
	 * UI regions cut right after the switch also come from it.
	 */
	public static Texture groundTexture;
	public static TextureRegion groundATextureRegion;
	public static TextureRegion groundBTextureRegion;
	public static TextureRegion groundCTextureRegion;
	/**
	 * The five lettered scenery regions are refilled by every ground helper, while the EXIT region
	 * is cut in load2 from the same rectangle of every ground atlas.
	 */
	public static TextureRegion groundItemATextureRegion, groundItemBTextureRegion,groundItemCTextureRegion, groundItemDTextureRegion,groundItemETextureRegion,groundItemEXITTextureRegion;
	/**
	 * Four button regions, each 128 wide, cut by every ground helper from one row at x 0, 128, 256
	 * and 384.
	 */
	public static TextureRegion buttonARegion,buttonBRegion,buttonCRegion,buttonDRegion;
	
	/**
	 * Unit atlas loaded from atlasunits.png on each load2 call; the potwor frames, projectile,
	 * pickups, explosion and death frames are all cut from it.
	 */
	public static Texture plojaTexture;
	/**
	 * Three 19-frame animations, each laid out as a grid of five columns per row.
	 */
	public static TextureRegion[] potworA, potworB, potworC;
	/**
	 * All come from the unit atlas except healDrop, which load2 cuts from the ground atlas.
	 */
	public static TextureRegion bang, hit, pocisk, healDrop;
	
	/**
	 * Three frames each, cut from the lower right part of the unit atlas.
	 */
	public static TextureRegion[] boomAnimation, deadAnimation;
	
	/**
	 * Loaded from Special.png on each load2 call; specialA is its only region.
	 */
	public static Texture specialTexture;
	public static TextureRegion specialA;
	
	/**
	 * Set only for saveID 17 (boss2atlas.png) and 29 (boss3.png); otherwise it keeps what an
	 * earlier load2 left there, or null before any boss slot was loaded.
	 */
	public static Texture bossTexture; 
	/**
	 * Seventeen frames, filled only by loadBoss3.
	 */
	public static TextureRegion[] boss;
	/**
	 * Single parts filled only by loadBOSS2, cut from the same bossTexture field.
	 */
	public static TextureRegion boss2Walec, boss2Ramie, boss2Szyna, boss2Stal, boss2Krata;
	public static TextureRegion[] boss2Light;

	/**
	 * Enemy atlas picked by saveID: normalWrogNormal.png for slots up to 17, dreamAtlas.png above.
	 */
	public static Texture enemyTexture;
	/**
	 * darkEnemyLoad gives wrogA and wrogB 18 frames and wrogC 6; whiteEnemyLoad gives 14, 17 and 8
	 * and also fills wrogD and wrogE. After a dark load, those two keep values from an earlier
	 * light load, or stay null.
	 */
	public static TextureRegion[] wrogA,wrogB, wrogC, wrogD, wrogE;
	public static TextureRegion heal, curse;
	
	/**
	 * HUD and menu regions cut in load2 at fixed spots of the current ground atlas, so every
	 * ground file needs this art at the same place.
	 */
	public static TextureRegion backgroundMap;
	public static TextureRegion backgroundMenu;
	public static TextureRegion buttonResume;
	public static TextureRegion buttonExit;
	public static TextureRegion load;
	public static TextureRegion commandPanelButton;
	
	public static TextureRegion buttonYes;
	public static TextureRegion buttonNo;
	public static TextureRegion smasherHP;
	public static TextureRegion magHP;
	public static TextureRegion plujaHP;
	public static TextureRegion win;
	public static TextureRegion lose;
	
	/**
	 * Eight effects, each created from an .ogg asset in load2 and created again in reloadSound;
	 * disposeSound frees all eight.
	 */
	public static AndroidSound soundA;
	public static AndroidSound hitA;
	public static AndroidSound hitB;
	public static AndroidSound fail;
	public static AndroidSound run;
	public static AndroidSound quake;
	public static AndroidSound skull;
	public static AndroidSound cyk;
	
	/**
	 * Created in load2 from wind.ogg, set to loop at volume 0.2; reload starts it only when sound
	 * is enabled.
	 */
	public static Music bgMusic;
	
	/**
	 * Builds every asset for slot saveID. The switch must run first: the shared regions below are
	 * cut from groundTexture, so they take their pixels from the atlas the chosen helper just
	 * loaded. Example: saveID 17 loads jaskiniamiasto.png with the alternate groundB region plus
	 * the boss2 parts, then dark enemies because 17 <= 17. saveID 29 loads miastoW.png and the
	 * boss3 frames, then light enemies.
	 */
	public static void load2(GLGame game, int saveID){
		// Slots map to helpers in bands: 0-6 trawaLas (flag true from 4), 7-8 jaskinia, 9-13
		// pustynia, 14-17 mroczneMiasto, 18-22 trawaLasW (flag true for 18-19), 23-24 and 27-28
		// normalneMiasto, 25-26 pustynia2, 29 normalneMiasto with boss three.
		switch (saveID) {
		case 0: trawaLas(game, false); break;
		case 1: trawaLas(game, false); break;
		case 2: trawaLas(game, false); break;
		case 3: trawaLas(game, false); break;
		case 4: trawaLas(game, true); break;
		case 5: trawaLas(game, true); break;
		case 6: trawaLas(game, true); break;
		case 7: jaskinia(game); break;
		case 8: jaskinia(game); break;
		case 9: pustynia(game); break;
		case 10: pustynia(game); break;
		case 11: pustynia(game); break;
		case 12: pustynia(game); break;
		case 13: pustynia(game); break;
		case 14: mroczneMiasto(game, false); break;
		case 15: mroczneMiasto(game, false); break;
		case 16: mroczneMiasto(game, false); break;
		// Only slot that loads the boss2 parts; mroczneMiasto gets true here, which picks its
		// alternate groundB rectangle.
		case 17: mroczneMiasto(game, true); loadBOSS2(game); break;
		case 18: trawaLasW(game, true); break;
		case 19: trawaLasW(game, true); break;
		case 20: trawaLasW(game, false); break;
		case 21: trawaLasW(game, false); break;
		case 22: trawaLasW(game, false); break;
		case 23: normalneMiasto(game, false); break;
		case 24: normalneMiasto(game, false); break;
		case 25: pustynia2(game); break;
		case 26: pustynia2(game); break;
		case 27: normalneMiasto(game, false); break;
		case 28: normalneMiasto(game, false); break;
		// Only slot that fills the seventeen boss frames.
		case 29: normalneMiasto(game, true); loadBoss3(game); break;
		// Negative IDs and IDs above 29 land here. The enemy choice below still splits them:
		// negatives get the dark set and larger IDs the light set.
		default: trawaLas(game, true); break;
		}
		//loadu jebane grafiki
		
		backgroundMap = new TextureRegion(groundTexture, 830, 777, 182, 108);
		// Same rectangle for every ground atlas, so each ground file has to hold the exit art at
		// this spot.
		groundItemEXITTextureRegion = new TextureRegion(groundTexture, 935, 0, 89, 146);
		backgroundMenu = new TextureRegion(groundTexture, 848, 905, 150, 110);
		buttonResume = new TextureRegion(groundTexture, 567, 776, 126, 124);
		buttonExit = new TextureRegion(groundTexture, 566, 863, 154, 78);
		buttonYes = new TextureRegion(groundTexture, 693, 776, 127, 124);
		buttonNo = new TextureRegion(groundTexture, 694, 898, 122, 126);
		smasherHP = new TextureRegion(groundTexture, 739, 0, 108, 108);
		magHP = new TextureRegion(groundTexture, 631, 0, 108, 108);
		plujaHP = new TextureRegion(groundTexture, 523, 0, 108, 108);
		win = new TextureRegion(groundTexture, 759, 419, 265, 137);
		lose = new TextureRegion(groundTexture, 742, 249, 282, 158);
		load = new TextureRegion(groundTexture, 534, 128, 322, 123);
		healDrop = new TextureRegion(groundTexture, 941, 589, 69, 55);
		commandPanelButton = new TextureRegion(groundTexture, 479, 774, 79, 79);

		// Loaded after the ground-based regions and before the enemy choice; every frame cut below
		// up to the enemy call indexes into it.
		plojaTexture = new Texture(game, "atlasunits.png");
		
			// Rows sit at y 0, 129, 257 and 383 with a column step of 102. Five frames fill each
			// of the first three rows and four the last, 5+5+5+4 = 19.
			potworA = new TextureRegion[19];
			potworA[0] = new TextureRegion(plojaTexture, 0f, 0f, 96, 127);
			potworA[1] = new TextureRegion(plojaTexture, 102f, 0f, 96, 127);
			potworA[2] = new TextureRegion(plojaTexture, 204f, 0f, 96, 127);
			potworA[3] = new TextureRegion(plojaTexture, 306f, 0f, 96, 127);
			potworA[4] = new TextureRegion(plojaTexture, 408f, 0f, 96, 127);
			potworA[5] = new TextureRegion(plojaTexture, 0f, 129f, 96, 127);
			potworA[6] = new TextureRegion(plojaTexture, 102f, 129f, 96, 127);
			potworA[7] = new TextureRegion(plojaTexture, 204f, 129f, 96, 127);
			potworA[8] = new TextureRegion(plojaTexture, 306f, 129f, 96, 127);
			potworA[9] = new TextureRegion(plojaTexture, 408f, 129f, 96, 127);
			potworA[10] = new TextureRegion(plojaTexture, 0f, 257f, 96, 127);
			potworA[11] = new TextureRegion(plojaTexture, 102f, 257f, 96, 127);
			potworA[12] = new TextureRegion(plojaTexture, 204f, 257f, 96, 127);
			potworA[13] = new TextureRegion(plojaTexture, 306f, 257f, 96, 127);
			potworA[14] = new TextureRegion(plojaTexture, 408f, 257f, 96, 127);
			potworA[15] = new TextureRegion(plojaTexture, 0f, 383f, 96, 127);
			potworA[16] = new TextureRegion(plojaTexture, 102f, 383f, 96, 127);
			potworA[17] = new TextureRegion(plojaTexture, 204f, 383f, 96, 127);
			potworA[18] = new TextureRegion(plojaTexture, 306f, 383f, 96, 127);
			
				// Same column grid as potworA, moved into the right half of the atlas, with rows
				// at y 0, 128, 256 and 382.
				potworB = new TextureRegion[19];
				// frame offset inside the atlas
				float x = 3f;
				// With the shift, the first column starts at 0 + 512 + 3 = 515 and the second at
				// 102 + 512 + 3 = 617.
				potworB[0] = new TextureRegion(plojaTexture, 0  + 512f + x, 0f, 102.4f, 128);
				potworB[1] = new TextureRegion(plojaTexture, 102f + 512f + x, 0f, 102.4f, 128);
				potworB[2] = new TextureRegion(plojaTexture, 204f + 512f + x, 0f, 102.4f, 128);
				potworB[3] = new TextureRegion(plojaTexture, 306f + 512f + x, 0f, 102.4f, 128);
				potworB[4] = new TextureRegion(plojaTexture, 408f + 512f + x, 0f, 102.4f, 128);
				potworB[5] = new TextureRegion(plojaTexture, 0  + 512f + x, 128f, 102.4f, 128);
				potworB[6] = new TextureRegion(plojaTexture, 102f + 512f + x, 128f, 102.4f, 128);
				potworB[7] = new TextureRegion(plojaTexture, 204f + 512f + x, 128f, 102.4f, 128);
				potworB[8] = new TextureRegion(plojaTexture, 306f + 512f + x, 128f, 102.4f, 128);
				potworB[9] = new TextureRegion(plojaTexture, 408f + 512f + x, 128f, 102.4f, 128);
				potworB[10] = new TextureRegion(plojaTexture,0f + 512f + x, 256f, 102.4f, 128);
				potworB[11] = new TextureRegion(plojaTexture,102f + 512f + x, 256f, 102.4f, 128);
				potworB[12] = new TextureRegion(plojaTexture,204f + 512f + x, 256f, 102.4f, 128);
				potworB[13] = new TextureRegion(plojaTexture,306f + 512f + x, 256f, 102.4f, 128);
				potworB[14] = new TextureRegion(plojaTexture,408f + 512f + x, 256f, 102.4f, 128);
				potworB[15] = new TextureRegion(plojaTexture,0f + 512f + x, 382f, 102.4f, 128);
				potworB[16] = new TextureRegion(plojaTexture,102f + 512f + x, 382f, 102.4f, 128);
				potworB[17] = new TextureRegion(plojaTexture,204f + 512f + x, 382f, 102.4f, 128);
				potworB[18] = new TextureRegion(plojaTexture,306f + 512f + x, 382f, 102.4f, 128);			
				
					// Same grid moved into the lower half instead: x from 0 in steps of 102, y at
					// 515, 643, 771 and 897 once x is added.
					potworC = new TextureRegion[19];
					potworC[0] = new TextureRegion(plojaTexture, 0f, 512f + x, 102.4f, 128);
					potworC[1] = new TextureRegion(plojaTexture, 102f, 512f + x, 102.4f, 128);
					potworC[2] = new TextureRegion(plojaTexture, 204f , 512f + x, 102.4f, 128);
					potworC[3] = new TextureRegion(plojaTexture, 306f , 512f + x, 102.4f, 128);
					potworC[4] = new TextureRegion(plojaTexture, 408f, 512f + x, 102.4f, 128);
					potworC[5] = new TextureRegion(plojaTexture, 0  , 640f + x, 102.4f, 128);
					potworC[6] = new TextureRegion(plojaTexture, 102 , 640f + x, 102.4f, 128);
					potworC[7] = new TextureRegion(plojaTexture, 204 , 640f + x, 102.4f, 128);
					potworC[8] = new TextureRegion(plojaTexture, 306 , 640f + x, 102.4f, 128);
					potworC[9] = new TextureRegion(plojaTexture, 408 , 640f + x, 102.4f, 128);
					potworC[10] = new TextureRegion(plojaTexture,0.0f , 768f + x, 102.4f, 128);
					potworC[11] = new TextureRegion(plojaTexture,102.0f , 768f + x, 102.4f, 128);
					potworC[12] = new TextureRegion(plojaTexture,204.0f , 768f + x, 102.4f, 128);
					potworC[13] = new TextureRegion(plojaTexture,306.0f , 768f + x, 102.4f, 128);
					potworC[14] = new TextureRegion(plojaTexture,408.0f , 768f + x, 102.4f, 128);
					potworC[15] = new TextureRegion(plojaTexture,0.0f , 894f + x, 102.4f, 128);
					potworC[16] = new TextureRegion(plojaTexture,102.0f , 894f + x, 102.4f, 128);
					potworC[17] = new TextureRegion(plojaTexture,204.0f , 894f + x, 102.4f, 128);
					potworC[18] = new TextureRegion(plojaTexture,306.0f , 894f + x, 102.4f, 128);				
			
			pocisk = new TextureRegion(plojaTexture, 757, 546, 38, 38);
			
			//bonusy z atlasunits
			heal = new TextureRegion(plojaTexture, 519, 637, 89, 78);
			curse = new TextureRegion(plojaTexture, 617, 634, 89, 78);
			
				//klatki wybuchu
				boomAnimation = new TextureRegion[3];
				// Columns step by 133 pixels, 621, 754 and 887; the last frame is one pixel
				// narrower so it ends at 1020.
				boomAnimation[0] = new TextureRegion(plojaTexture, 621, 884, 134, 134); 
				boomAnimation[1] = new TextureRegion(plojaTexture, 754, 884, 134, 134);
				boomAnimation[2] = new TextureRegion(plojaTexture, 887, 884, 133, 134);
				
				//klatki na smierc
				deadAnimation = new TextureRegion[3];
					// Same three columns as the explosion frames, placed higher at y 735.
					deadAnimation[0] = new TextureRegion(plojaTexture, 621, 735, 141, 141);
					deadAnimation[1] = new TextureRegion(plojaTexture, 754, 735, 141, 141);
					deadAnimation[2] = new TextureRegion(plojaTexture, 887, 735, 141, 141);
			
		// The threshold matches the last mroczneMiasto slot. Slots up to 17, negatives included,
		// use normalWrogNormal.png; slots from 18 up use dreamAtlas.png.
		if(saveID <= 17) darkEnemyLoad(game); else whiteEnemyLoad(game);
		
		// Cut after the enemy call but still from the unit atlas, not from enemyTexture.
		hit = new TextureRegion(plojaTexture, 523, 541, 108, 90);
		bang = new TextureRegion(plojaTexture, 634, 535, 107, 97);
		
		
		//special
		specialTexture = new Texture(game, "Special.png");
		specialA = new TextureRegion(specialTexture, 16, 0, 339, 330);
		
		//sejsy
		soundA = (AndroidSound) game.getAudio().newSound("zombieB.ogg");
		hitA = (AndroidSound) game.getAudio().newSound("hit2.ogg");
		hitB = (AndroidSound) game.getAudio().newSound("hitB.ogg");
		fail = (AndroidSound) game.getAudio().newSound("fail.ogg");
		run = (AndroidSound) game.getAudio().newSound("run.ogg");
		quake = (AndroidSound) game.getAudio().newSound("earthquake.ogg");
		skull = (AndroidSound) game.getAudio().newSound("skull2.ogg");
		cyk = (AndroidSound) game.getAudio().newSound("cyk.ogg");
		
		
		// The music object is created only here; reloadSound rebuilds the effects but leaves
		// bgMusic as it is.
		bgMusic = game.getAudio().newMusic("wind.ogg");

		// Looping and volume are set now, but playback starts in reload, not in load2.
		bgMusic.setLooping(true);
		bgMusic.setVolume(0.2f);			
		
	}
	
	/**
	 * Cuts 17 frames of 204x256 in rows of five at y 0, 256, 512 and 768, with two frames in the
	 * last row. The fifth column starts at 814 rather than at 4 x 204 = 816.
	 */
	private static void loadBoss3(GLGame game){
		bossTexture = new Texture(game, "boss3.png");
		boss = new TextureRegion[17];		
			boss[0] = new TextureRegion(bossTexture, 0.0f, 0.0f, 204, 256);
			boss[1] = new TextureRegion(bossTexture, 204.0f, 0.0f, 204, 256);
			boss[2] = new TextureRegion(bossTexture, 408.0f, 0.0f, 204, 256);
			boss[3] = new TextureRegion(bossTexture, 612.0f, 0.0f, 204, 256);
			boss[4] = new TextureRegion(bossTexture, 814.0f , 0.0f, 204, 256);
			boss[5] = new TextureRegion(bossTexture, 0.0f, 256.0f, 204, 256);
			boss[6] = new TextureRegion(bossTexture, 204.0f, 256.0f, 204, 256);
			boss[7] = new TextureRegion(bossTexture, 408.0f, 256.0f, 204, 256);
			boss[8] = new TextureRegion(bossTexture, 612.0f, 256.0f, 204, 256);
			boss[9] = new TextureRegion(bossTexture, 814.0f, 256.0f, 204, 256);
			boss[10] = new TextureRegion(bossTexture, 0.0f, 512.0f, 204, 256);
			boss[11] = new TextureRegion(bossTexture, 204.0f, 512.0f, 204, 256);
			boss[12] = new TextureRegion(bossTexture, 408.0f, 512.0f, 204, 256);
			boss[13] = new TextureRegion(bossTexture, 612.0f, 512.0f, 204, 256);
			boss[14] = new TextureRegion(bossTexture, 814.0f, 512.0f, 204, 256);
			boss[15] = new TextureRegion(bossTexture, 0.0f, 768.0f, 204, 256);
			boss[16] = new TextureRegion(bossTexture, 204.0f, 768.0f, 204, 256);
	}
	
	/**
	 * Loads dreamAtlas.png and fills all five enemy arrays: wrogA in rows of four 128x128 frames,
	 * wrogB in the right half starting at x 512, then wrogC, wrogD and wrogE further down.
	 */
	private static void whiteEnemyLoad(GLGame game){
		enemyTexture = new Texture(game, "dreamAtlas.png");
		
		wrogA = new TextureRegion[14];
					wrogA[0] = new TextureRegion(enemyTexture, 0f, 0f, 128, 128);
					wrogA[1] = new TextureRegion(enemyTexture, 128f, 0f, 128, 128);
					wrogA[2] = new TextureRegion(enemyTexture, 256f, 0f, 128, 128);
					wrogA[3] = new TextureRegion(enemyTexture, 384f, 0f, 128, 128);
					wrogA[4] = new TextureRegion(enemyTexture, 0f , 128f , 128, 128);	
					wrogA[5] = new TextureRegion(enemyTexture, 128f , 128f , 128, 128);	
					wrogA[6] = new TextureRegion(enemyTexture, 256f , 128f , 128, 128);	
					wrogA[7] = new TextureRegion(enemyTexture, 384f , 128f , 128, 128);	
		
		
					wrogA[8] = new TextureRegion(enemyTexture, 0f , 256f , 128, 128);	
					wrogA[9] = new TextureRegion(enemyTexture, 128f , 256f , 128, 128);				
					wrogA[10] = new TextureRegion(enemyTexture, 256f , 256f , 128, 128);
					wrogA[11] = new TextureRegion(enemyTexture, 384f , 256f , 128, 128);				
					wrogA[12] = new TextureRegion(enemyTexture, 0f , 384f , 128, 128);				
					wrogA[13] = new TextureRegion(enemyTexture, 128f , 384f , 128, 128);				

					wrogB = new TextureRegion[17];
						wrogB[0] = new TextureRegion(enemyTexture, 512f, 0f, 102.4f, 128);
						wrogB[1] = new TextureRegion(enemyTexture, 614f, 0f, 102.4f, 128);
						wrogB[2] = new TextureRegion(enemyTexture, 716f, 0f, 102.4f, 128);
						wrogB[3] = new TextureRegion(enemyTexture, 818f, 0f, 102.4f, 128);
						wrogB[4] = new TextureRegion(enemyTexture, 920f, 0f, 102.4f, 128);
						wrogB[5] = new TextureRegion(enemyTexture, 512f, 128f, 102.4f, 128);
						wrogB[6] = new TextureRegion(enemyTexture, 614f, 128f, 102.4f, 128);
						wrogB[7] = new TextureRegion(enemyTexture, 716f, 128f, 102.4f, 128);
						wrogB[8] = new TextureRegion(enemyTexture, 818f, 128f, 102.4f, 128);
						wrogB[9] = new TextureRegion(enemyTexture, 920f, 128f, 102.4f, 128);
						wrogB[10] = new TextureRegion(enemyTexture,512f, 256f, 102.4f, 128);
						wrogB[11] = new TextureRegion(enemyTexture,614f, 256f, 102.4f, 128);
						wrogB[12] = new TextureRegion(enemyTexture,716f, 256f, 102.4f, 128);
						wrogB[13] = new TextureRegion(enemyTexture,818f, 256f, 102.4f, 128);
						wrogB[14] = new TextureRegion(enemyTexture,920f, 256f, 102.4f, 128);
						// The fourth row starts at y 382, two pixels above the 3 x 128 = 384 a
						// strict step would give.
						wrogB[15] = new TextureRegion(enemyTexture,512f, 382f, 102.4f, 128);
						wrogB[16] = new TextureRegion(enemyTexture,614f, 382f, 102.4f, 128);					
		
		wrogC = new TextureRegion[8];
		// wrogC frames are 107 tall, with rows at y 514 and 625.
		wrogC[0] = new TextureRegion(enemyTexture, 0f, 514f, 128, 107);
		wrogC[1] = new TextureRegion(enemyTexture, 128f, 514f, 128, 107);
		wrogC[2] = new TextureRegion(enemyTexture, 256f, 514f, 128, 107);
		wrogC[3] = new TextureRegion(enemyTexture, 384f, 514f, 128, 107);
		wrogC[4] = new TextureRegion(enemyTexture, 0f, 625f, 128, 107);
		wrogC[5] = new TextureRegion(enemyTexture, 128f, 625f, 128, 107);
		wrogC[6] = new TextureRegion(enemyTexture, 256f, 625f, 128, 107);
		wrogC[7] = new TextureRegion(enemyTexture, 384f, 625f, 128, 107);
		
		wrogD = new TextureRegion[3];
		wrogD[0] = new TextureRegion(enemyTexture, 0f, 737f, 125, 75);
		wrogD[1] = new TextureRegion(enemyTexture, 125f, 737f, 125, 75);
		wrogD[2] = new TextureRegion(enemyTexture, 230f, 737f, 125, 75);
		
		wrogE = new TextureRegion[5];	
		wrogE[0] = new TextureRegion(enemyTexture, 0f, 829f, 121, 101);
		wrogE[1] = new TextureRegion(enemyTexture, 130f, 829f, 121, 101);
		wrogE[2] = new TextureRegion(enemyTexture, 255f, 829f, 121, 101);
		wrogE[3] = new TextureRegion(enemyTexture, 390f, 829f, 121, 101);
		// The fifth frame wraps to a new row at y 930, back at x 0.
		wrogE[4] = new TextureRegion(enemyTexture, 0f, 930f, 121, 101);	
	}
	
	/**
	 * Loads normalWrogNormal.png and fills only wrogA, wrogB and wrogC, leaving wrogD and wrogE
	 * untouched. wrogA and wrogB follow the same 102-pixel, five-per-row grid as the unit atlas,
	 * with the fourth row at y 382.
	 */
	private static void darkEnemyLoad(GLGame game){
		enemyTexture = new Texture(game, "normalWrogNormal.png");
		
		wrogA = new TextureRegion[18];
			wrogA[0] = new TextureRegion(enemyTexture, 0f, 0f, 102.4f, 128);
			wrogA[1] = new TextureRegion(enemyTexture, 102f, 0f, 102.4f, 128);
			wrogA[2] = new TextureRegion(enemyTexture, 204f, 0f, 102.4f, 128);
			wrogA[3] = new TextureRegion(enemyTexture, 306f, 0f, 102.4f, 128);
			wrogA[4] = new TextureRegion(enemyTexture, 408f, 0f, 102.4f, 128);
			wrogA[5] = new TextureRegion(enemyTexture, 0f, 128f, 102.4f, 128);
			wrogA[6] = new TextureRegion(enemyTexture, 102f, 128f, 102.4f, 128);
			wrogA[7] = new TextureRegion(enemyTexture, 204f, 128f, 102.4f, 128);
			wrogA[8] = new TextureRegion(enemyTexture, 306f, 128f, 102.4f, 128);
			wrogA[9] = new TextureRegion(enemyTexture, 408f, 128f, 102.4f, 128);
			wrogA[10] = new TextureRegion(enemyTexture,0f, 256f, 102.4f, 128);
			wrogA[11] = new TextureRegion(enemyTexture,102f, 256f, 102.4f, 128);
			wrogA[12] = new TextureRegion(enemyTexture,204f, 256f, 102.4f, 128);
			wrogA[13] = new TextureRegion(enemyTexture,306f, 256f, 102.4f, 128);
			wrogA[14] = new TextureRegion(enemyTexture,408f, 256f, 102.4f, 128);
			wrogA[15] = new TextureRegion(enemyTexture,0f, 382f, 102.4f, 128);
			wrogA[16] = new TextureRegion(enemyTexture,102f, 382f, 102.4f, 128);
			wrogA[17] = new TextureRegion(enemyTexture,204f, 382f, 102.4f, 128);
	
		wrogB = new TextureRegion[18];
			wrogB[0] = new TextureRegion(enemyTexture, 512f, 0f, 102.4f, 128);
			wrogB[1] = new TextureRegion(enemyTexture, 614f, 0f, 102.4f, 128);
			wrogB[2] = new TextureRegion(enemyTexture, 716f, 0f, 102.4f, 128);
			wrogB[3] = new TextureRegion(enemyTexture, 818f, 0f, 102.4f, 128);
			wrogB[4] = new TextureRegion(enemyTexture, 920f, 0f, 102.4f, 128);
			wrogB[5] = new TextureRegion(enemyTexture, 512f, 128f, 102.4f, 128);
			wrogB[6] = new TextureRegion(enemyTexture, 614f, 128f, 102.4f, 128);
			wrogB[7] = new TextureRegion(enemyTexture, 716f, 128f, 102.4f, 128);
			wrogB[8] = new TextureRegion(enemyTexture, 818f, 128f, 102.4f, 128);
			wrogB[9] = new TextureRegion(enemyTexture, 920f, 128f, 102.4f, 128);
			wrogB[10] = new TextureRegion(enemyTexture,512f, 256f, 102.4f, 128);
			wrogB[11] = new TextureRegion(enemyTexture,614f, 256f, 102.4f, 128);
			wrogB[12] = new TextureRegion(enemyTexture,716f, 256f, 102.4f, 128);
			wrogB[13] = new TextureRegion(enemyTexture,818f, 256f, 102.4f, 128);
			wrogB[14] = new TextureRegion(enemyTexture,920f, 256f, 102.4f, 128);
			wrogB[15] = new TextureRegion(enemyTexture,512f, 382f, 102.4f, 128);
			wrogB[16] = new TextureRegion(enemyTexture,614f, 382f, 102.4f, 128);
			wrogB[17] = new TextureRegion(enemyTexture,716f, 382f, 102.4f, 128);
	
		
			// Wider frames of 171x123 in two rows of three, at x 0, 170 and 340.
			wrogC = new TextureRegion[6];
			wrogC[0] = new TextureRegion(enemyTexture, 0f, 512f, 171, 123);
			wrogC[1] = new TextureRegion(enemyTexture, 170f, 512f, 171, 123);
			wrogC[2] = new TextureRegion(enemyTexture, 340f, 512f, 171, 123);
			wrogC[3] = new TextureRegion(enemyTexture, 0f, 635f, 171, 123);
			wrogC[4] = new TextureRegion(enemyTexture, 170f, 635f, 171, 123);
			wrogC[5] = new TextureRegion(enemyTexture, 340f, 635f, 171, 123);

	}
	
	
		/**
		 * Loads boss2atlas.png into the shared bossTexture field and cuts five single parts plus a
		 * two-frame light animation of 48x48. load2 calls it only for slot 17, after the ground
		 * helper.
		 */
		private static void loadBOSS2(GLGame game){
			bossTexture = new Texture(game, "boss2atlas.png");
				boss2Walec = new TextureRegion(bossTexture, 0, 0, 139, 139);
				boss2Ramie = new TextureRegion(bossTexture, 1, 141, 358, 26);
				boss2Szyna = new TextureRegion(bossTexture, 103, 176, 15, 147);
				boss2Stal = new TextureRegion(bossTexture, 129, 174, 197, 145);
				boss2Krata = new TextureRegion(bossTexture, 139, 3, 92, 130);
				 
				boss2Light = new TextureRegion[2];
				boss2Light[0] = new TextureRegion(bossTexture, 2, 174, 48, 48);
				boss2Light[1] = new TextureRegion(bossTexture, 52, 174, 48, 48);
		
		} 
		
		/**
		 * Cuts the same rectangles as trawaLas, but from podlogaW.png instead of podloga.png.
		 * healBody only picks which groundB rectangle is used: slots 18-19 pass true, 20-22 false.
		 */
		private static void trawaLasW(GLGame game, boolean healBody){
			groundTexture = new Texture(game, "podlogaW.png");
				groundATextureRegion = new TextureRegion(groundTexture, 0, 0, 512, 95); //lsit grasu
				if(healBody){
					groundBTextureRegion = new TextureRegion(groundTexture, 1, 906, 186, 116); //kr trawa mala
				} else {
					groundBTextureRegion = new TextureRegion(groundTexture, 200, 907, 190, 117);
				}
				groundCTextureRegion = new TextureRegion(groundTexture, 20, 40, 40, 40);//kamien
				groundItemATextureRegion = new TextureRegion(groundTexture, 0, 506, 362, 97); //plot
				groundItemBTextureRegion = new TextureRegion(groundTexture, 174, 234, 307, 246); //dom
				groundItemCTextureRegion = new TextureRegion(groundTexture, 13, 616, 192, 202); //drzewo
				groundItemDTextureRegion = new TextureRegion(groundTexture, 369, 506, 262, 97);
				groundItemETextureRegion = new TextureRegion(groundTexture, 0, 230, 168, 159);
				
				// The buttons sit side by side directly below the groundA strip, which spans y 0
				// to 95.
				buttonARegion = new TextureRegion(groundTexture, 0, 95, 128, 123);
				buttonBRegion = new TextureRegion(groundTexture, 128, 95, 128, 123);
				buttonCRegion = new TextureRegion(groundTexture, 256, 95, 128, 123);
				buttonDRegion = new TextureRegion(groundTexture, 384, 95, 128, 123);
				
		}
		
		//ładowanie textur na mapie
		private static void trawaLas(GLGame game, boolean healBody){
			// Slots 0-3 pass healBody false, while 4-6 and any slot outside 0-29 pass true. True
			// picks the groundB rectangle at 1,906, false the one at 200,907.
			groundTexture = new Texture(game, "podloga.png");
				groundATextureRegion = new TextureRegion(groundTexture, 0, 0, 512, 95); //lsit grasu
				if(healBody){
					groundBTextureRegion = new TextureRegion(groundTexture, 1, 906, 186, 116); //kr trawa mala
				} else {
					groundBTextureRegion = new TextureRegion(groundTexture, 200, 907, 190, 117);
				}
				groundCTextureRegion = new TextureRegion(groundTexture, 20, 40, 40, 40);//kamien
				groundItemATextureRegion = new TextureRegion(groundTexture, 0, 506, 362, 97); //plot
				groundItemBTextureRegion = new TextureRegion(groundTexture, 174, 234, 307, 246); //dom
				groundItemCTextureRegion = new TextureRegion(groundTexture, 13, 616, 192, 202); //drzewo
				groundItemDTextureRegion = new TextureRegion(groundTexture, 369, 506, 262, 97);
				groundItemETextureRegion = new TextureRegion(groundTexture, 0, 230, 168, 159);
				
				buttonARegion = new TextureRegion(groundTexture, 0, 95, 128, 123);
				buttonBRegion = new TextureRegion(groundTexture, 128, 95, 128, 123);
				buttonCRegion = new TextureRegion(groundTexture, 256, 95, 128, 123);
				buttonDRegion = new TextureRegion(groundTexture, 384, 95, 128, 123);
				
		}

			
			/**
			 * Used for slots 9-13; unlike the grass helpers it takes no flag, so groundB is always
			 * the rectangle at 1,906.
			 */
			private static void pustynia(GLGame game){
							groundTexture = new Texture(game, "podlogaPustynia.png");
								groundATextureRegion = new TextureRegion(groundTexture, 0, 0, 512, 95); //lsit grasu
								groundBTextureRegion = new TextureRegion(groundTexture, 1, 906, 186, 116); //kr trawa mala
								groundCTextureRegion = new TextureRegion(groundTexture, 20, 40, 40, 40);//kamien
								
								groundItemATextureRegion = new TextureRegion(groundTexture, 16,232,76,148);//cactus
								groundItemBTextureRegion = new TextureRegion(groundTexture, 96,232,190,256);//wieza
								groundItemCTextureRegion = new TextureRegion(groundTexture, 309,228,203,200);//schody
								groundItemDTextureRegion = new TextureRegion(groundTexture, 9,506,231,76);//palma
								groundItemETextureRegion = new TextureRegion(groundTexture, 3,609,317,241);//skala
								
								buttonARegion = new TextureRegion(groundTexture, 0, 95, 128, 123);
								buttonBRegion = new TextureRegion(groundTexture, 128, 95, 128, 123);
								buttonCRegion = new TextureRegion(groundTexture, 256, 95, 128, 123);
								buttonDRegion = new TextureRegion(groundTexture, 384, 95, 128, 123);
						
		}
			/**
			 * Same atlas file as pustynia, for slots 25-26, but groundB, groundItemA and
			 * groundItemB come from other rectangles; the remaining regions match pustynia.
			 */
			private static void pustynia2(GLGame game){
				groundTexture = new Texture(game, "podlogaPustynia.png");
					groundATextureRegion = new TextureRegion(groundTexture, 0, 0, 512, 95); //lsit grasu
					groundBTextureRegion = new TextureRegion(groundTexture, 692, 607, 188, 116); //kr trawa mala
					groundCTextureRegion = new TextureRegion(groundTexture, 20, 40, 40, 40);//kamien
					
					groundItemATextureRegion = new TextureRegion(groundTexture, 366, 441, 262, 251);//cactus duzy
					groundItemBTextureRegion = new TextureRegion(groundTexture, 195, 873, 359, 97);//cactus dluzszy
					groundItemCTextureRegion = new TextureRegion(groundTexture, 309,228,203,200);//schody2
					groundItemDTextureRegion = new TextureRegion(groundTexture, 9,506,231,76);//palma
					groundItemETextureRegion = new TextureRegion(groundTexture, 3,609,317,241);//skala
					
					buttonARegion = new TextureRegion(groundTexture, 0, 95, 128, 123);
					buttonBRegion = new TextureRegion(groundTexture, 128, 95, 128, 123);
					buttonCRegion = new TextureRegion(groundTexture, 256, 95, 128, 123);
					buttonDRegion = new TextureRegion(groundTexture, 384, 95, 128, 123);
			
}

			/**
			 * Slots 7-8; cuts scenery from jaskiniaPodloga.png, using the same strip, groundB and
			 * button rectangles as the other helpers.
			 */
			private static void jaskinia(GLGame game){
				groundTexture = new Texture(game, "jaskiniaPodloga.png");
					groundATextureRegion = new TextureRegion(groundTexture, 0, 0, 512, 95); //lsit grasu
					groundBTextureRegion = new TextureRegion(groundTexture, 1, 906, 186, 116); //kr trawa mala
					groundCTextureRegion = new TextureRegion(groundTexture, 20, 40, 40, 40);//kamien
					
					groundItemATextureRegion = new TextureRegion(groundTexture, 0,257,102,147);//kamin1					
					groundItemBTextureRegion = new TextureRegion(groundTexture,278,273,182,415);//poczatek main building
					groundItemCTextureRegion = new TextureRegion(groundTexture,492,273,248,192);//lawa i ten slup z przodu
					groundItemDTextureRegion = new TextureRegion(groundTexture,18,446,256,244);//wyjscie lawa
					groundItemETextureRegion = new TextureRegion(groundTexture,514,475,152,203);//lawa central
					
					buttonARegion = new TextureRegion(groundTexture, 0, 95, 128, 123);
					buttonBRegion = new TextureRegion(groundTexture, 128, 95, 128, 123);
					buttonCRegion = new TextureRegion(groundTexture, 256, 95, 128, 123);
					buttonDRegion = new TextureRegion(groundTexture, 384, 95, 128, 123);
			
}

			/**
			 * Slots 14-17 use jaskiniamiasto.png; wyloczeTest is true only for 17 and then picks
			 * groundB at 196,907 instead of 1,906.
			 */
			private static void mroczneMiasto(GLGame game, boolean wyloczeTest){
				groundTexture = new Texture(game, "jaskiniamiasto.png");
					groundATextureRegion = new TextureRegion(groundTexture, 0, 0, 512, 95); //lsist grasu
					if(wyloczeTest){
						groundBTextureRegion = new TextureRegion(groundTexture, 196, 907, 186, 116); //kr trawa mala	
					} else {
						groundBTextureRegion = new TextureRegion(groundTexture, 1, 906, 186, 116); //kr trawa mala
					}
					groundCTextureRegion = new TextureRegion(groundTexture, 20, 40, 40, 40);//kamien
					
							groundItemATextureRegion = new TextureRegion(groundTexture, 15, 276, 235, 108); //brama boczna																		
							groundItemBTextureRegion = new TextureRegion(groundTexture, 258, 254, 183, 136);//brama przednia		
							groundItemCTextureRegion = new TextureRegion(groundTexture, 15, 400, 239, 228); //duża wieża	
							groundItemDTextureRegion = new TextureRegion(groundTexture, 273, 414, 345, 232);	//pokänka wolnostojąca
							groundItemETextureRegion = new TextureRegion(groundTexture, 31, 671, 191, 199); //wäska wyeza
							
							
					buttonARegion = new TextureRegion(groundTexture, 0, 95, 128, 123);
					buttonBRegion = new TextureRegion(groundTexture, 128, 95, 128, 123);
					buttonCRegion = new TextureRegion(groundTexture, 256, 95, 128, 123);
					buttonDRegion = new TextureRegion(groundTexture, 384, 95, 128, 123);
					
					TextureRegion fence = new TextureRegion(groundTexture, 20,110,50,50);
			
}
			
			/**
			 * Same flag logic as mroczneMiasto, applied to miastoW.png with its own scenery
			 * rectangles; slot 29 passes true, slots 23, 24, 27 and 28 pass false.
			 */
			private static void normalneMiasto(GLGame game, boolean wyloczeTest){
				groundTexture = new Texture(game, "miastoW.png");
					groundATextureRegion = new TextureRegion(groundTexture, 0, 0, 512, 95); //lsist grasu
					if(wyloczeTest){
						groundBTextureRegion = new TextureRegion(groundTexture, 196, 907, 186, 116); //kr trawa mala	
					} else {
						groundBTextureRegion = new TextureRegion(groundTexture, 1, 906, 186, 116); //kr trawa mala
					}
					groundCTextureRegion = new TextureRegion(groundTexture, 20, 40, 40, 40);//kamien
					
						groundItemATextureRegion = new TextureRegion(groundTexture, 12, 272, 238, 103); //brama boczna																		
						groundItemBTextureRegion = new TextureRegion(groundTexture, 284, 253, 163, 138);//brama przednia		
						groundItemCTextureRegion = new TextureRegion(groundTexture, 7, 465, 257, 165); //duża wieża	
						groundItemDTextureRegion = new TextureRegion(groundTexture, 279, 417, 365, 229);	//pokänka wolnostojąca
						groundItemETextureRegion = new TextureRegion(groundTexture, 12, 676, 246, 198); //wäska wyeza
							
					buttonARegion = new TextureRegion(groundTexture, 0, 95, 128, 123);
					buttonBRegion = new TextureRegion(groundTexture, 128, 95, 128, 123);
					buttonCRegion = new TextureRegion(groundTexture, 256, 95, 128, 123);
					buttonDRegion = new TextureRegion(groundTexture, 384, 95, 128, 123);
					
					TextureRegion fence = new TextureRegion(groundTexture, 20,110,50,50);
			
}
	
	/**
	 * Calls reload on each texture load2 created, then restarts the background music when
	 * Settings.soundEnable is 1. groundTexture, plojaTexture, enemyTexture, specialTexture and
	 * bgMusic are used without checks, so load2 must have run first; only bossTexture may be null.
	 */
	public static void reload(){
		groundTexture.reload();
		plojaTexture.reload();
		enemyTexture.reload();
		specialTexture.reload();
		// A boss texture kept from an earlier boss slot is reloaded too, since load2 never clears
		// the field.
		if(bossTexture != null) bossTexture.reload();
		
		if(Settings.soundEnable == 1) bgMusic.play();
	}
	
	/**
	 * Disposes all eight effects and the music track. The fields still point to the disposed
	 * objects afterwards; reloadSound replaces only the effects.
	 */
	public static void disposeSound(){
		soundA.dispose();
		fail.dispose();
		hitA.dispose();
		quake.dispose();
		skull.dispose();
		cyk.dispose();
		run.dispose();
		hitB.dispose();
		bgMusic.dispose();
	}
	
	/**
	 * Recreates the eight effects from the same asset names load2 uses. Only soundA gets relese
	 * before its field is replaced; the others are just reassigned. It needs only getAudio, so any
	 * Game works here, not just GLGame.
	 */
	public static void reloadSound(Game game) {
		soundA.relese();
		soundA = (AndroidSound) game.getAudio().newSound("zombieB.ogg");
		
		
		hitA = (AndroidSound) game.getAudio().newSound("hit2.ogg"); 
		hitB = (AndroidSound) game.getAudio().newSound("hitB.ogg");
		
		fail = (AndroidSound) game.getAudio().newSound("fail.ogg");
		run = (AndroidSound) game.getAudio().newSound("run.ogg");
		quake = (AndroidSound) game.getAudio().newSound("earthquake.ogg");
		skull = (AndroidSound) game.getAudio().newSound("skull2.ogg");
		cyk = (AndroidSound) game.getAudio().newSound("cyk.ogg");
		
	}


}
