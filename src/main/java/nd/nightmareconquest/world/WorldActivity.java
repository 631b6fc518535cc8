package nd.nightmareconquest.world;

import android.os.Bundle;
import android.view.KeyEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.implementation.GLGame;
import nd.nightmareconquest.api.interfaces.Screen;
import nd.nightmareconquest.utils.AchievementAssets;
import nd.nightmareconquest.utils.AssetsFont;
import nd.nightmareconquest.utils.Settings;

/**
 * Classe che si occupa di creare la World Screen
 **/

public class WorldActivity extends GLGame {

	public int pId;
        int pId2;
	WorldScreen ws;
	boolean firstTimeCreate = true;
        
	@Override
	public void onSurfaceCreated (GL10 gl, EGLConfig config){
		super.onSurfaceCreated(gl, config);
		// ws is only assigned in getStartScreen, so the reload branch assumes that ran after the
		// first creation.
		if (firstTimeCreate){
			Assets.load(this); // carico gli asset di gioco
			AchievementAssets.load(this); // carico gli asset degli achievements
			AssetsFont.load(this); // carico il font di gioco
			SubMenu.create(); // creo gli oggetti del sottomenu di gioco
			firstTimeCreate = false; // in modo da evitare di ricaricare tutto alla prossima creazione
		}
		else {
			Assets.reload(); // in modo da ricaricare i soli asset scartati(ad esempio quando mando l'app in background)
			AchievementAssets.reload();
			AssetsFont.reload();
			ws.reload(); // serve per ricaricare le texture legate a quella specifica istanza della worldscreen
			ws.load = false;
		}
	}
	/**
	 * Setto la schermata iniziale dell'applicazione
	 * 
	 * @return La schermata di gioco dello stage selezionato
	 **/
	@Override
	public Screen getStartScreen() {
		if (firstTimeCreate){
			// getExtras is null when the intent carries no extras, so the caller must send them; a
			// missing key reads as 0.
			Bundle bundle = getIntent().getExtras();
			pId = bundle.getInt("key");
                        pId2 = bundle.getInt("key2"); // prendo i dati dagli extra dell'intent
		}
		ws = new WorldScreen(this, pId, pId2); // e creo la world screen
                // Only the first WorldScreen gets the passed pId2; any later one gets 0.
                pId2 = 0;
		return ws;
	}
	@Override
	public void onBackPressed(){
		// Outside WorldScreen with no slots, back does nothing: super is never called and the
		// activity stays open.
		if (getCurrentScreen() instanceof WorldScreen) // se mi trovo nella world screen
			getCurrentScreen().state = WorldScreen.GAME_PAUSED; // setto lo stato a menu
		else if (Settings.getPlayer(pId).aSlot + Settings.getPlayer(pId).rSlot + Settings.getPlayer(pId).mSlot >0)
			setScreen(ws); // torno alla world screen se il player ha almeno uno slot
	}
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event){
		// Pauses whatever screen is current, not only WorldScreen, then still passes the key on.
		if ( keyCode == KeyEvent.KEYCODE_MENU) // pulsante menu del dispositivo
			getCurrentScreen().state = WorldScreen.GAME_PAUSED; // setto lo stato a menu
		return super.onKeyDown(keyCode,event); 
	}
	@Override
	public void finish(){
		Assets.music.stop();
		super.finish();
	}

}
