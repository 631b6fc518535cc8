package nd.nightmareconquest.world;

import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.utils.Button;
import nd.nightmareconquest.utils.GameObject;
import nd.nightmareconquest.utils.Settings;

/**
 * Classe che si occupa di creare i sottomenu e disegnarli.
 * Tipica classe di servizio, usata dalla world screen,
 * costituisce la base per la costruzione dei menù di gioco
 * (ad esempio il menù delle opzioni)
 * 
 **/
public class SubMenu {
	/**
	 * Drawn first in drawSubMenu, so the buttons appear over it; 480 by 320.
	 */
	public static GameObject backGround;
	public static Vector2 yesV; // vettore che indica la posizione del bottone yes se è presente
								// il messaggio di conferma abbandono
	public static Vector2 noV; // vettore che indica la posizione del bottone no se è presente
							   // il messaggio di conferma abbandono
	public static Vector2 yesSV; // vettore che indica la posizione del bottone yesS
	public static Vector2 noSV; // vettore che indica la posizione del bottone noS
	public static Vector2 resumeV; // vettore che indica la posizione del bottone resume
	public static Vector2 exitV; // vettore che indica la posizione del bottone exit
	/**
	 * Target for exit in updateSubMenu2 and updateYesNoS1; only its y is used, and exit keeps its
	 * x.
	 */
	private static Vector2 exitV2;
	public static Button yes; // bottone yes per il messaggio di conferma di abbandono
	public static Button no; // bottone no per il messaggio di conferma di abbandono
	public static Button yesS;
	public static Button noS;
	public static Button resume; // bottone resume per tornare al combattimento
	public static Button exit; // bottone per abbandonare lo stage
	/**
	 * Set once exit is sent towards exitV2, so resetSubMenu leaves it there; only resetYesNo
	 * clears it.
	 */
	private static boolean EXIT = false;
	public static Button sound; // bottone che attiva o disattiva i suoni del gioco
						  
/**
 * Must run before any update, reset or draw method, since they all read these fields. Buttons
 * start at -500, outside the screen, and slide in.
 */
public static void create() {
        
        yes = new Button(-500, -500, 150, 100);
        no = new Button(-500, -500, 150, 100);
        yesS = new Button(-500, -500, 150, 100);
        noS = new Button(-500, -500, 150, 100);
        resume = new Button(-500, -500, 150, 100);
        exit = new Button(-550, -590, 150, 100);
        
        yesV = new Vector2 (50, 100);
        noV = new Vector2 (250, 100);
        yesSV = new Vector2 (50, 100);
        noSV = new Vector2 (250, 100);
        resumeV = new Vector2(150,160);
        exitV = new Vector2 (150,60);
        exitV2 = new Vector2 (150,200);
        
        sound = new Button (420,10,50,50);
 
        backGround = new GameObject(0,0,480,320);
	}
	
	public static void updateYesNo1 (){
		if (yes.position.x < yesV.x)
			yes.position.x += Math.abs((yes.position.x - yesV.x) * 20 / 100);
		if (yes.position.x > yesV.x)
			yes.position.x -= Math.abs((yes.position.x - yesV.x) * 20 / 100);
		if (yes.position.y < yesV.y)
			yes.position.y += Math.abs((yes.position.y - yesV.y) * 20 / 100);
		if (yes.position.y > yesV.y)
			yes.position.y -= Math.abs((yes.position.y - yesV.y) * 20 / 100);
		
		if (no.position.x < noV.x)
			no.position.x += Math.abs((no.position.x - noV.x) * 20 / 100);
		if (no.position.x > noV.x)
			no.position.x -= Math.abs((no.position.x - noV.x) * 20 / 100);
		if (no.position.y < noV.y)
			no.position.y += Math.abs((no.position.y - noV.y) * 20 / 100);
		if (no.position.y > noV.y)
			no.position.y -= Math.abs((no.position.y - noV.y) * 20 / 100);
	}
	
	public static void updateYesNo2 (){
		if (yes.position.x < yesV.x)
			yes.position.x += Math.abs((yes.position.x - yesV.x) * 20 / 100);
		if (yes.position.x > yesV.x)
			yes.position.x -= Math.abs((yes.position.x - yesV.x) * 20 / 100);
		// The y target 1000 lies past the 320 high background, so both buttons slide off while x
		// keeps easing to its target.
		if (yes.position.y < 1000)
			yes.position.y += Math.abs((yes.position.y - 1000) * 20 / 100);
		if (yes.position.y > 1000)
			yes.position.y -= Math.abs((yes.position.y - 1000) * 20 / 100);
		
		if (no.position.x < noV.x)
			no.position.x += Math.abs((no.position.x - noV.x) * 20 / 100);
		if (no.position.x > noV.x)
			no.position.x -= Math.abs((no.position.x - noV.x) * 20 / 100);
		if (no.position.y < 1000)
			no.position.y += Math.abs((no.position.y - 1000) * 20 / 100);
		if (no.position.y > 1000)
			no.position.y -= Math.abs((no.position.y - 1000) * 20 / 100);
	}
	
	/**
	 * Eases resume and exit to their menu positions at the same fifth of the gap per call.
	 */
	public static void updateSubMenu1 (){
		if (resume.position.x < resumeV.x)
			resume.position.x += Math.abs((resume.position.x - resumeV.x) * 20 / 100);
		if (resume.position.x > resumeV.x)
			resume.position.x -= Math.abs((resume.position.x - resumeV.x) * 20 / 100);
		if (resume.position.y < resumeV.y)
			resume.position.y += Math.abs((resume.position.y - resumeV.y) * 20 / 100);
		if (resume.position.y > resumeV.y)
			resume.position.y -= Math.abs((resume.position.y - resumeV.y) * 20 / 100);
		
		if (exit.position.x < exitV.x)
			exit.position.x += Math.abs((exit.position.x - exitV.x) * 20 / 100);
		if (exit.position.x > exitV.x)
			exit.position.x -= Math.abs((exit.position.x - exitV.x) * 20 / 100);
		if (exit.position.y < exitV.y)
			exit.position.y += Math.abs((exit.position.y - exitV.y) * 20 / 100);
		if (exit.position.y > exitV.y)
			exit.position.y -= Math.abs((exit.position.y - exitV.y) * 20 / 100);
	}
	
	public static void updateSubMenu2 (){
		// Resume leaves sideways towards x 1000, while its y holds at resumeV.y.
		if (resume.position.x < 1000)
			resume.position.x += Math.abs((resume.position.x - 1000) * 20 / 100);
		if (resume.position.x > 1000)
			resume.position.x -= Math.abs((resume.position.x - 1000) * 20 / 100);
		if (resume.position.y < resumeV.y)
			resume.position.y += Math.abs((resume.position.y - resumeV.y) * 20 / 100);
		if (resume.position.y > resumeV.y)
			resume.position.y -= Math.abs((resume.position.y - resumeV.y) * 20 / 100);
		
		// Exit keeps its x and only changes height.
		if (exit.position.y < exitV2.y)
			exit.position.y += Math.abs((exit.position.y - exitV2.y) * 20 / 100);
		if (exit.position.y > exitV2.y)
			exit.position.y -= Math.abs((exit.position.y - exitV2.y) * 20 / 100);
		EXIT = true;
	}
	
	/**
	 * Same easing for the yesS and noS pair; it also sends exit towards exitV2.y.
	 */
	public static void updateYesNoS1(){
		if (yesS.position.x < yesSV.x)
			yesS.position.x += Math.abs((yesS.position.x - yesSV.x) * 20 / 100);
		if (yesS.position.x > yesSV.x)
			yesS.position.x -= Math.abs((yesS.position.x - yesSV.x) * 20 / 100);
		if (yesS.position.y < yesSV.y)
			yesS.position.y += Math.abs((yesS.position.y - yesSV.y) * 20 / 100);
		if (yesS.position.y > yesSV.y)
			yesS.position.y -= Math.abs((yesS.position.y - yesSV.y) * 20 / 100);
		
		if (noS.position.x < noSV.x)
			noS.position.x += Math.abs((noS.position.x - noSV.x) * 20 / 100);
		if (noS.position.x > noSV.x)
			noS.position.x -= Math.abs((noS.position.x - noSV.x) * 20 / 100);
		if (noS.position.y < noSV.y)
			noS.position.y += Math.abs((noS.position.y - noSV.y) * 20 / 100);
		if (noS.position.y > noSV.y)
			noS.position.y -= Math.abs((noS.position.y - noSV.y) * 20 / 100);
			// These lines run on every call, not only when the last if holds.
			if (exit.position.y < exitV2.y)
				exit.position.y += Math.abs((exit.position.y - exitV2.y) * 20 / 100);
			if (exit.position.y > exitV2.y)
				exit.position.y -= Math.abs((exit.position.y - exitV2.y) * 20 / 100);
			EXIT = true;
	}
	
	/**
	 * Like updateYesNo2 for the yesS/noS pair; EXIT is not touched.
	 */
	public static void updateYesNoS2(){
		if (yesS.position.x < yesSV.x)
			yesS.position.x += Math.abs((yesS.position.x - yesSV.x) * 20 / 100);
		if (yesS.position.x > yesSV.x)
			yesS.position.x -= Math.abs((yesS.position.x - yesSV.x) * 20 / 100);
		if (yesS.position.y < 1000)
			yesS.position.y += Math.abs((yesS.position.y - 1000) * 20 / 100);
		if (yesS.position.y > 1000)
			yesS.position.y -= Math.abs((yesS.position.y - 1000) * 20 / 100);
		
		if (noS.position.x < noSV.x)
			noS.position.x += Math.abs((noS.position.x - noSV.x) * 20 / 100);
		if (noS.position.x > noSV.x)
			noS.position.x -= Math.abs((noS.position.x - noSV.x) * 20 / 100);
		if (noS.position.y < 1000)
			noS.position.y += Math.abs((noS.position.y - 1000) * 20 / 100);
		if (noS.position.y > 1000)
			noS.position.y -= Math.abs((noS.position.y - 1000) * 20 / 100);
	}
	
	/**
	 * Jumps straight back off screen, with no easing. Clears EXIT, so the next resetSubMenu hides
	 * exit again.
	 */
	public static void resetYesNo (){
		yes.position.x = -500;
		yes.position.y = -500;
		no.position.x = -500;
		no.position.y = -500;
		EXIT = false;
	}
	
	/**
	 * Leaves EXIT as it is.
	 */
	public static void resetYesNoS(){
		yesS.position.x = -500;
		yesS.position.y = -500;
		noS.position.x = -500;
		noS.position.y = -500;
	}
	
	public static void resetSubMenu (){
		resume.position.x = -500;
		resume.position.y = -500;
		// While EXIT is set, exit stays where the yes/no sequence placed it.
		if (!EXIT){
			exit.position.x = -500;
			exit.position.y = -500;
			}
		
	}
	/**
	 * Metodo che disegna il menù delle opzioni
	 **/
	public static void drawSubMenu(SpriteBatcher batcher){
		batcher.drawSprite(backGround, Assets.backgroundMenu); //disegna il background
		batcher.drawSprite(resume, Assets.buttonResume); // disegna il bottone resume
		batcher.drawSprite(exit, Assets.buttonExit); // disegna il bottone uscita dallo stage
		
		// Any value other than 1 shows the second sound icon.
		if (Settings.soundEnable == 1) // se i suoni sono attivati, disegno il pulsante con altoparlante "vivo"
			batcher.drawSprite(sound, Assets.buttonSound[0]);
		else
			batcher.drawSprite(sound, Assets.buttonSound[1]);
	}
	public static void drawYesNo (SpriteBatcher batcher){
		batcher.drawSprite(yes, Assets.buttonYes);
		batcher.drawSprite(no, Assets.buttonNo);
	}
	/**
	 * Same sprites as drawYesNo; only the positions differ.
	 */
	public static void drawYesNoS (SpriteBatcher batcher){
		batcher.drawSprite(yesS, Assets.buttonYes);
		batcher.drawSprite(noS, Assets.buttonNo);
	}
}
