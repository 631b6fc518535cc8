/*
 * Lets the player spend unit points and unit slots on three unit types and shows the result. Each
 * update call converts TOUCH_UP events into world coordinates with the 480x320 camera and applies
 * button taps to the shared Player record p: stat levels in aUnit, rUnit and mUnit, slot counts,
 * and the free pools unitPoints and unitSlot. It then rebuilds the dot frames and slides the unit
 * images toward their targets, and present reads the same state to draw. While state is
 * GAME_PAUSED, update runs a small menu flow driven by acept and acept2 instead. Changes go back
 * through Settings only from the save button or from the pause menu's save prompt.
 */
package nd.nightmareconquest.world;

import android.app.Activity;

import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.gl.Camera2D;
import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.implementation.GLScreen;
import nd.nightmareconquest.api.interfaces.Game;
import nd.nightmareconquest.api.interfaces.Input;
import nd.nightmareconquest.api.math.ColBound;
import nd.nightmareconquest.api.math.OverlapTester;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.utils.AssetsFont;
import nd.nightmareconquest.utils.Button;
import nd.nightmareconquest.utils.GameObject;
import nd.nightmareconquest.utils.Player;
import nd.nightmareconquest.utils.Settings;

/**
 * Inherits game, glGraphics and the state field used throughout from GLScreen.
 */
public class UnitSettingsScreen extends GLScreen {
	
	/**
	 * Values for the inherited state field; update only branches on GAME_PAUSED, and the pause
	 * menu can also set the value 666.
	 */
	static final int GAME_READY = 0;	
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;	
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	
	/**
	 * Selected unit index, kept in 0..2 by the arrow handlers: 0 uses aSlot and aUnit, 1 uses
	 * rSlot and rUnit, 2 uses mSlot and mUnit.
	 */
	int unitID = 0;
	/**
	 * Slot counter text such as "2/3" for the selected unit, rebuilt every frame by updateParams
	 * and drawn by present.
	 */
	private String uSlot = "";
	/**
	 * Gates the left and right arrows: when false, that arrow neither reacts to taps nor is drawn.
	 */
	boolean stL = true;
	boolean stP = true;
	int lastEvent = 200;
	/**
	 * timeTempS gains 100 per second of deltaTime and rolls over into timeTempM, which wraps from
	 * 60 back to 1.
	 */
	float timeTempS = 0;
	float timeTempM = 1;
	/**
	 * While true, taps only close the panel or hit save and back; stat, slot and arrow buttons are
	 * ignored.
	 */
	private boolean showInfo = false;
	/**
	 * Direction flag shared by both bouncing indicators in updateWykrzyknik.
	 */
	boolean goUp = false;
	int pid;
	Player p;	
	Camera2D mCamera;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	/**
	 * Target for the selected unit's image; imagePosition2 to imagePosition4 are the targets for
	 * units 0, 1 and 2 when not selected, and all three lie outside the 480x320 view.
	 */
	Vector2 imagePosition = new Vector2(35,115);
	Vector2 imagePosition2 = new Vector2(100,500);
	Vector2 imagePosition3 = new Vector2(-500,200);
	Vector2 imagePosition4 = new Vector2(100,-500);
	Vector2 imagePosition5 = new Vector2(-500,200);
	/**
	 * Per-frame step vector, replaced for each image in updateUniImage.
	 */
	Vector2 tempPos = new Vector2(0,0);
	Random rnd = new Random();
	Button saveChanges;
	Button back;	
	private static final float SCR_HEIGHT = 320f;
	/**
	 * Positions of the two bouncing Assets.wykszyknik sprites: the first is drawn when
	 * p.unitPoints > 0, the second when p.unitSlot > 0.
	 */
	private GameObject unitPoints;
	private GameObject unitPoints2;
	Button strzalkaL;
	Button strzalkaP;
	private Button minusSlotButton;
	private Button plusSlotButton;
	/**
	 * One image per unit index, moved every frame by updateUniImage.
	 */
	GameObject[] unitImage;
	private GameObject unitName;
	private GameObject unitInfo;
	private Button minusAtakButton;
	private Button plusAtakButton;
	/**
	 * Five dots per stat, one per level; updateParams sets frame 1 for owned levels and 0
	 * otherwise, and drawStats picks the sprite from that frame.
	 */
	Button[] atakDots;

	private Button minusHPButton;
	private Button plusHPButton;
	Button[] hpDots;
	private Button minusDefensButton;
	private Button plusDefensButton;
	Button[] defensDots;
	private Button minusSpeedButton;
	private Button plusSpeedButton;
	Button[] speedDots;
			
	/**
	 * Loads the Player for pId from Settings and lays out every control in the 480 by 320 world
	 * that the camera maps touches into. state stays GAME_READY while controls are built and
	 * becomes GAME_RUNNING at the end.
	 */
	public UnitSettingsScreen(Game game,int pId) {
		
		super(game);	
		state = GAME_READY;
		pid = pId;        
		p = Settings.getPlayer(pid);	
		
	    mCamera = new Camera2D(glGraphics, 480, SCR_HEIGHT);
	    batcher = new SpriteBatcher(glGraphics, 500);
	    touchPoint = new Vector2();
	    saveChanges = new Button(-3, -3, 90, 50);
	    back = new Button(392, -3, 90, 50);	    
	    unitPoints = new GameObject(430,80,7,25);
	    unitPoints2 = new GameObject(210,80,10,30);	    	
	    strzalkaL = new Button(5, 140, 30, 120);
	    strzalkaP = new Button(150, 140, 30, 120);
	    minusSlotButton = new Button(32, 100, 35, 35);
	    plusSlotButton = new Button(115, 100, 35, 35);
	    unitImage = new GameObject[3];	    
	    unitImage[0] = new GameObject(30, 120, 120, 120);	    
	    unitImage[1] = new GameObject(160, 120, 100, 150);	    
	    unitImage[2] = new GameObject(290, 120, 100, 150);	    
	    unitName = new GameObject(45, 260, 120, 50);
	    unitInfo = new GameObject(0, 265, 40, 40);
	    //  atack
	    minusAtakButton = new Button(235, 270, 40, 40);	    
	    plusAtakButton = new Button(440, 270, 40, 40);	    
	    atakDots = new Button[5];
	    for (int i = 0; i < atakDots.length; i++) {
	    	// Dots step 30 units from x=284, giving 284, 314, 344, 374 and 404; the last ends at
	    	// 429, which clears the minus button ending at 275 and the plus button starting at
	    	// 440.
	    	atakDots[i] = new Button(i*30+284, 275, 25, 25);
		}	    
	    //  HP
	    minusHPButton = new Button(235, 220, 40, 40);        
	    plusHPButton = new Button(440, 220, 40, 40);	    
	    hpDots = new Button[5];
	    for (int i = 0; i < hpDots.length; i++) {
	    	hpDots[i] = new Button(i*30+284, 225, 25, 25);
		}      
	    //  defens	    
	    minusDefensButton = new Button(235, 170, 40, 40);	    
	    plusDefensButton = new Button(440, 170, 40, 40);	    
	    defensDots = new Button[5];
	    for (int i = 0; i < defensDots.length; i++) {
	    	defensDots[i] = new Button(i*30+284, 175, 25, 25);
		}	     
	    //  speed
	    minusSpeedButton = new Button(235, 120, 40, 40);	    
	    plusSpeedButton = new Button(440, 120, 40, 40);	  	    
	    speedDots = new Button[5];
	    for (int i = 0; i < speedDots.length; i++) {
	    	speedDots[i] = new Button(i*30+284, 125, 25, 25);
		}	     
	    state = GAME_RUNNING;
	   
	}
	/**
	 * Runs once per frame. When not paused it advances timers and the indicator bob, handles taps,
	 * then refreshes dots and images; when paused it hands over to updatePause.
	 */
	@Override
	public void update(float deltaTime) {
		
		if (state != GAME_PAUSED){
			
		// With deltaTime 0.016 this adds 1.6 per frame, so timeTempS reaches 100 after about 63
		// frames, close to one second.
		timeTempS += 100*deltaTime;
		if (timeTempS >= 100){ timeTempM += 1; timeTempS = 0;}
		if (timeTempM >= 60){ timeTempM = 1;}
		updateWykrzyknik();
		
		// Only TOUCH_UP events act, so each tap counts once on release; the point is converted to
		// world coordinates before any hit test.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_UP) {
				
			touchPoint.set(event.x, event.y);
	        mCamera.touchToWorld(touchPoint);
	        
	        // Stat edits: plus needs a free unit point and spends one, minus refunds one, and each
	        // level stays between 0 and 5 to match the five dots. Index 0 is attack, 1 HP, 2
	        // defence and 3 speed. Example: aUnit[0] at 4 with 2 points; a plus tap gives level 5
	        // and 1 point, and a second plus is ignored.
	        if(!showInfo){
	        	
				// atak 
			if(OverlapTester.pointInGameObject(plusAtakButton, touchPoint)  && p.unitPoints > 0 ){ 
			        // Unit 0 needs no slot check; units 1 and 2 only change while they hold at
			        // least one slot.
			        switch (unitID) {
					case 0:						
						if(p.aUnit[0] < 5){
							p.aUnit[0]++;					
							p.unitPoints -= 1;
							if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
						}
						break;
						case 1:			   
							if(p.rUnit[0] < 5 && p.rSlot > 0){
								p.rUnit[0]++;					
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
						}	
						break;
						case 2:			   
							if(p.mUnit[0] < 5 && p.mSlot > 0){
								p.mUnit[0]++;					
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
						}	
						break;

					default:
						break;
					}
			 }
			 // Minus needs no free point because it gives one back; the level > 0 check keeps each
			 // refund matched to an earlier spend, so points plus levels stay constant.
			 if(OverlapTester.pointInGameObject(minusAtakButton, touchPoint)){ 
			        switch (unitID) {
					case 0:						
						if(p.aUnit[0] > 0){
							p.aUnit[0]--;	
							p.unitPoints += 1;	
							if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
						}
						break;
						case 1:			   
							if(p.rUnit[0] > 0 && p.rSlot > 0){
								p.rUnit[0]--;
								p.unitPoints += 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
							}	
						break;
						case 2:			   
							if(p.mUnit[0] > 0 && p.mSlot > 0){
								p.mUnit[0]--;
								p.unitPoints += 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
							}	
						break;
					default:
						break;
					}
			 }
			 // hp
				if(OverlapTester.pointInGameObject(plusHPButton, touchPoint) && p.unitPoints > 0 ){ 
				        switch (unitID) {
						case 0:						
							if(p.aUnit[1] < 5){
								p.aUnit[1]++;					
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
						}
							break;
						case 1:			   
							if(p.rUnit[1] < 5 && p.rSlot > 0){
								p.rUnit[1]++;					
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
						}	
							break;
						case 2:			   
							if(p.mUnit[1] < 5 && p.mSlot > 0){
								p.mUnit[1]++;					
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
						}		
						break;
						default:
							break;
						}
				 }
				 if(OverlapTester.pointInGameObject(minusHPButton, touchPoint)){ 
				        switch (unitID) {
						case 0:						
							if(p.aUnit[1] > 0){
								p.aUnit[1]--;
								p.unitPoints += 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
							}	
							 break;
							case 1:			   
								if(p.rUnit[1] > 0 && p.rSlot > 0){
									p.rUnit[1]--;		
									p.unitPoints += 1;
									if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
								}	
								 break;
							case 2:			   
								if(p.mUnit[1] > 0 && p.mSlot > 0){
									p.mUnit[1]--;		
									p.unitPoints += 1;
									if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
								}	
							 break;
						default:
							break;
						}
				 }
				 // defence
				if(OverlapTester.pointInGameObject(plusDefensButton, touchPoint) && p.unitPoints > 0 ){ 
				        switch (unitID) {
						case 0:						
							if(p.aUnit[2] < 5){
								p.aUnit[2]++;					
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
					}
							break;
						case 1:			   
							if(p.rUnit[2] < 5 && p.rSlot > 0){
								p.rUnit[2]++;					
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
					}	
							break;
						case 2:			   
							if(p.mUnit[2] < 5 && p.mSlot > 0){
								p.mUnit[2]++;					
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
					}			
						break;
						default:
							break;
						}
				 }
				 if(OverlapTester.pointInGameObject(minusDefensButton, touchPoint)){ 
				        switch (unitID) {
						case 0:						
							if(p.aUnit[2] > 0){
								p.aUnit[2]--;	
								p.unitPoints += 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
							}	
							 break;
							case 1:			   
								if(p.rUnit[2] > 0 && p.rSlot > 0){
									p.rUnit[2]--;	
									p.unitPoints += 1;
									if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
								}	
							 break;
							case 2:			   
								if(p.mUnit[2] > 0 && p.mSlot > 0){
									p.mUnit[2]--;	
									p.unitPoints += 1;
									if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
								}	
							 break;
						default:
							break;
						}
				 }
				// speed
				if(OverlapTester.pointInGameObject(plusSpeedButton, touchPoint) && p.unitPoints > 0 ){ 
				        switch (unitID) {
						case 0:						
							if(p.aUnit[3] < 5){
								p.aUnit[3]++;
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
							}	
								break;
						case 1:			   
							if(p.rUnit[3] < 5 && p.rSlot > 0){
								p.rUnit[3]++;	
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
							}	
							break;
						case 2:			   
							if(p.mUnit[3] < 5  && p.mSlot > 0){
								p.mUnit[3]++;	
								p.unitPoints -= 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
							}	
							break;
						default:
							break;
						}
				 }
				 if(OverlapTester.pointInGameObject(minusSpeedButton, touchPoint)){ 
				        switch (unitID) {
						case 0:						
							if(p.aUnit[3] > 0){
								p.aUnit[3]--;
								p.unitPoints += 1;
								if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
							}	
							 break;
							case 1:			   
								if(p.rUnit[3] > 0 && p.rSlot > 0){
									p.rUnit[3]--;		
									p.unitPoints += 1;
									if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
								}	
							 break;
							case 2:			   
								if(p.mUnit[3] > 0 && p.mSlot > 0){
									p.mUnit[3]--;		
									p.unitPoints += 1;
									if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
								}	
							 break;
						default:
							break;
						}
				 }
					
					
				// Steps unitID down, wrapping 0 to 2.
				if(OverlapTester.pointInGameObject(strzalkaL, touchPoint) && stL){
					if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
					if(unitID >= 0){
					unitID -= 1;
					if(unitID < 0)unitID = 2;
					}
					
				}
				// Steps unitID up, wrapping 2 to 0, so the two arrows cycle through 0, 1 and 2.
				if(OverlapTester.pointInGameObject(strzalkaP, touchPoint) && stP){
					if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
					if(unitID <= 3){
					unitID += 1;
						if(unitID >= 3)unitID = 0;
					}
					
				}
				// Moves one slot from the free pool p.unitSlot to the selected unit, up to 3 for
				// unit 0 and 2 for units 1 and 2. Units 1 and 2 also need p.Stage[6] or
				// p.Stage[14] at 1 or more, the same checks present uses to reveal their image and
				// name.
				if(OverlapTester.pointInGameObject(plusSlotButton, touchPoint)){
					
					switch (unitID) {
					case 0: 
						if(p.unitSlot > 0){
							if(p.aSlot < 3) {
							p.aSlot += 1;
							p.unitSlot -= 1;
							if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
							}
						}
						break;
						case 1: 
							if(p.Stage[6] >= 1){
								if(p.unitSlot > 0){
									if(p.rSlot < 2) {
									p.rSlot += 1;
									p.unitSlot -= 1;
									if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
									}
								}
							}
					        break;
						case 2: 
							if(p.Stage[14] >= 1){
								if(p.unitSlot > 0){
									if(p.mSlot < 2) {
									p.mSlot += 1;
									p.unitSlot -= 1;
									if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
									}
								}
							}
						    break;
					default:
						break;
					}
				}
				// Returns one slot to the free pool. Every unit can drop to zero here, but save
				// and back both need the three slot counts to sum to more than 0.
				if(OverlapTester.pointInGameObject(minusSlotButton, touchPoint)){
					
					switch (unitID) {
					case 0: 
						if(p.aSlot > 0){
							p.aSlot -= 1;
							p.unitSlot += 1;
							if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
						}
						break;
						case 1: 
							if(p.Stage[6] >= 1){
								if(p.rSlot > 0){
									p.rSlot -= 1;
									p.unitSlot += 1;
									if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
								}
							}
					        break;
						case 2: 
							if(p.Stage[14] >= 1){
								if(p.mSlot > 0){
									p.mSlot -= 1;
									p.unitSlot += 1;
									if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
								}
							}
						    break;
					default:
						break;
					}
				
				}
				// Opens the info panel that present draws for the selected unit.
				if(OverlapTester.pointInGameObject(unitInfo, touchPoint)){
					showInfo = true;
					}
				
	        }else{
	        	
	        	// Any tap inside this ColBound closes the panel; taps outside it leave it open.
	        	if(OverlapTester.pointInColBound(new ColBound(0,80,480,300), touchPoint)){
	        	showInfo = false;
	        	 }	
	        	
	        }
				
				// Save and back are checked even while the panel is open. Each ends the event loop
				// with break, so later taps in this batch are dropped, including when nothing was
				// saved because all slot counts were zero.
				if(OverlapTester.pointInGameObject(saveChanges, touchPoint)){
					if((p.aSlot + p.rSlot + p.mSlot)  > 0){
						if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
			        	// Refreshes play time, copies p into Settings, then writes the data using
			        	// the game cast to Activity.
			        	p.gamePlayTimeUpdate();
						Settings.UpdatePlayerData(p);		
						Settings.saveData((Activity)game);
					} 
					
					break;
				}
				if(OverlapTester.pointInGameObject(back, touchPoint)){
					if((p.aSlot + p.rSlot + p.mSlot)  > 0){
						if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
						// Switches to the world screen held in WorldActivity.ws without running
						// the save steps above.
						game.setScreen(((WorldActivity)game).ws); 
					} 
					
					break;
				}
			}			
		}
		// Runs after input, so the dots and the slot text already show this frame's taps.
		updateParams();
		updateUniImage();
		
		}else{
			updatePause();
		} 
	}
	
	/**
	 * Bobs the two indicators by one unit per call: unitPoints within y 80..100 and unitPoints2
	 * within y 60..80. All four checks read and write the one goUp flag. From the start (both at
	 * 80, goUp false), the first call leaves unitPoints at 80, sets goUp true and moves
	 * unitPoints2 to 79. The next call moves them to 81 and 78.
	 */
	private void updateWykrzyknik() {
		if(unitPoints.position.y < 100 && goUp){
			unitPoints.position.y += 1;
		}else{ 
			goUp = false;
		}
		if(unitPoints.position.y > 80 && !goUp ){
			unitPoints.position.y -= 1;
		}else{ 
			goUp = true;
		}
		// sloty
		if(unitPoints2.position.y < 80 && !goUp){
			unitPoints2.position.y += 1;
		}else{ 
			goUp = true;
		}
		if(unitPoints2.position.y > 60 && goUp ){
			unitPoints2.position.y -= 1;
		}else{ 
			goUp = false;
		}
		
	}
	
	/**
	 * Pause menu steps: with neither flag set it shows resume and exit; acept, set by exit, shows
	 * a yes/no confirmation; acept2, set by yes, shows the save choice.
	 */
	private boolean acept;
	private boolean acept2;

	/**
	 * Refreshes the submenu parts for the current step, then handles the first tap that hits a
	 * control. Each match returns at once, so one tap moves at most one step.
	 */
	private void updatePause() {
		
		if(!acept){
			SubMenu.updateSubMenu1();
		} else{ 
			SubMenu.updateSubMenu2();
			if(!acept2){
				SubMenu.updateYesNo1();
		   }else{
			   SubMenu.updateYesNo2();
			   SubMenu.updateYesNoS1();
		   }
		}
	List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
	int len = touchEvents.size();
	for (int i = 0; i < len; i++) {
		Input.TouchEvent event = touchEvents.get(i);
		
		if (event.type == Input.TouchEvent.TOUCH_UP) {		
		
		touchPoint.set(event.x, event.y);
        mCamera.touchToWorld(touchPoint);
		if(!acept){
			if(OverlapTester.pointInGameObject(SubMenu.resume, touchPoint)){								
				state = GAME_RUNNING; 
				if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
				return;
			}					
			if(OverlapTester.pointInGameObject(SubMenu.exit, touchPoint)){
				acept = true;
				if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
				return;
			}						
		}else if(!acept2){
			
			// No goes back to the first step by clearing acept.
			if(OverlapTester.pointInGameObject(SubMenu.yes, touchPoint)){
				acept2 = true;
				if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);				
				return;
			}					
			if(OverlapTester.pointInGameObject(SubMenu.no, touchPoint)){
				acept = false;
				if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
				return;
			   }					
		}else {
			// Both answers set state to 666, and only yesS saves first; within this class update
			// treats 666 like any state other than GAME_PAUSED.
			if(OverlapTester.pointInGameObject(SubMenu.yesS, touchPoint)){
				p.gamePlayTimeUpdate();
				Settings.UpdatePlayerData(p);			
			    Settings.saveData((Activity)game);
			    if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
			    state = 666;
				return;
			}					
			if(OverlapTester.pointInGameObject(SubMenu.noS, touchPoint)){
				
				if(Settings.soundEnable == 1)Assets.cyk.play(0.5f);
				state = 666;
				return;
				
			}	
		}					
	   }				
	}
}

	/**
	 * Draws in batches, one per texture. The main sheet holds the background, unit images, stats
	 * and buttons. Each indicator gets its own batch, and the font texture carries all text. Units
	 * 1 and 2 show a placeholder image and "???" with no info panel until they hold a slot or
	 * their Stage entry is at least 1.
	 */
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// The clear colour set here only takes effect at the next glClear, which is the next
		// frame.
		gl.glClearColor(0, 0, 0, 0.1f);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		mCamera.setViewportAndMatrices();
	        	
	        	batcher.beginBatch(Assets.texture);  
	        	batcher.drawSprite(-1, -1, 480, 320, Assets.backgroundMap);
	        	batcher.drawSprite(unitImage[0], Assets.smasher);
	        	if( p.rSlot > 0 || p.Stage[6] >= 1 ){
	        		batcher.drawSprite(unitImage[1], Assets.pluja);
	        	}else{
	        		batcher.drawSprite(unitImage[1], Assets.znakZapytania);
	        	}
	        	if( p.mSlot > 0 || p.Stage[14] >= 1 ){
	        		batcher.drawSprite(unitImage[2], Assets.mage);
	        	}else{
	        		batcher.drawSprite(unitImage[2], Assets.znakZapytania);
	        	}
	        	
	        	drawStats();
	        	
	    		
	    		batcher.drawSprite(saveChanges, Assets.buttonTemplate2);
		        if(stL)batcher.drawSprite(strzalkaL, Assets.strzalkaL);
		        if(stP)batcher.drawSprite(strzalkaP, Assets.strzalkaP);
		        
		        if(state == GAME_PAUSED){
		        	SubMenu.drawSubMenu(batcher);
		        	if(acept)SubMenu.drawYesNo(batcher);
		        	if(acept2)SubMenu.drawYesNoS(batcher);
		        }
		        
		        batcher.drawSprite(plusSlotButton, Assets.plus);
		        batcher.drawSprite(minusSlotButton, Assets.minus);
		        
		        
		        
	    		batcher.drawSprite(back, Assets.buttonTemplate2);	
	    		batcher.drawSprite(unitName, Assets.buttonTemplate);	
	    		batcher.drawSprite(unitInfo, Assets.info);
	    		
	        batcher.endBatch();
	        // The indicators are drawn only while there is something to spend.
	        if(p.unitPoints > 0){
	        	batcher.beginBatch(Assets.texture); 
	        	batcher.drawSprite( unitPoints.position.x, unitPoints.position.y, unitPoints.bounds.width,
	    				unitPoints.bounds.height, Assets.wykszyknik);
	        	batcher.endBatch();
	        	}
	        if(p.unitSlot > 0){
	        	batcher.beginBatch(Assets.texture);
	        	batcher.drawSprite( unitPoints2.position.x, unitPoints2.position.y, unitPoints2.bounds.width,
	    				unitPoints2.bounds.height, Assets.wykszyknik);	    		
	    		batcher.endBatch();
	    	}
	        
	        batcher.beginBatch(AssetsFont.texture);
			  //   try to draw game informations FREE SLOTS / UNIT POINT
	        AssetsFont.fontW.drawText(batcher, "POINTS " +p.unitPoints , 280, 90, 20, 25);
			 AssetsFont.fontW.drawText(batcher, "FREE SLOT:" +p.unitSlot , 20, 70, 20, 25);
			 AssetsFont.fontW.drawText(batcher, uSlot , 65, 100, 20, 25);
			 AssetsFont.fontW.drawText(batcher, "SAVE", saveChanges.position.x +10, saveChanges.position.y + 12, 20, 30);
			 AssetsFont.fontW.drawText(batcher, "BACK", back.position.x +10, back.position.y +12, 20, 25);
			 AssetsFont.fontW.drawText(batcher, "Your Level: " + p.level, 130, 35, 20, 25);
			 AssetsFont.fontW.drawText(batcher, p.exp + "/" + p.getExpToNextLevel() + " EXP", 130, 5, 20, 25);
			 
			 // The name and, while showInfo is set, the info panel follow unitID, with the same
			 // unlock checks used for the images above.
			 switch (unitID) {
			case 0:
				AssetsFont.fontW.drawText(batcher, "Smasher", 50,  267, 17, 30);
				if(showInfo)AssetsFont.fontPanel.DrawPanel2(batcher, 
						"           smasher", 
						"    close combat nightmare", 
						"       strenght: high", 
					    "       health: average ",
					    "       defence: average",
					    "   hard outside and inside",
					    " ");
				break;
			case 1:
				 if(     p.rSlot > 0 ||  p.Stage[6] >= 1 ){
				    	AssetsFont.fontW.drawText(batcher, "Sputer", 50, 265, 20, 30);
				    	if(showInfo)AssetsFont.fontPanel.DrawPanel2(batcher, 
								"            sputer", 
								"      distance nightmare", 
								"       strenght: low", 
								"       health: high",
								"       defence: high",
								"        he likes candy",
								" ");
			        }else{
				    	AssetsFont.fontW.drawText(batcher, "???", 50, 265, 20, 30);
			}
				 break;
			case 2:
				 if(     p.mSlot > 0 || p.Stage[14] >= 1 ){
				    	AssetsFont.fontW.drawText(batcher, "Magy", 50, 265, 20, 30);
				    	if(showInfo)AssetsFont.fontPanel.DrawPanel2(batcher, 
								"           magy", 
								"      distance nightmare", 
								"      strenght: low", 
								"      health: low",
								"      defence: none",
								"      he knows magic!!",
								"      (and he is weird)");
			        }else{
				    	AssetsFont.fontW.drawText(batcher, "???", 50, 265, 20, 30);
			}
				 break;
			default:
				break;			
				}
		 
	        batcher.endBatch();
		     // Blending ends the frame disabled; the start of present enables it again.
		     gl.glEnable(GL10.GL_BLEND);
	         gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	         gl.glDisable(GL10.GL_BLEND);  
	      
	}
	/**
	 * Eases each image 10% of its remaining distance toward its target per call. Example:
	 * selecting unit 1 at x 160 with target 35 gives a step of -(125*10/100) = -12.5, so x becomes
	 * 147.5, then 136.25, approaching without overshooting. Equal coordinates leave the step at 0.
	 */
	private void updateUniImage() {
		
		for (int i = 0; i < unitImage.length; i++) {
			tempPos = new Vector2(0,0);
			if(unitID == i){
			if(imagePosition.x > unitImage[i].position.x) tempPos.x = Math.abs((imagePosition.x - unitImage[i].position.x)*10/100);
			if(imagePosition.x < unitImage[i].position.x) tempPos.x = -Math.abs((imagePosition.x - unitImage[i].position.x)*10/100);
			if(imagePosition.y > unitImage[i].position.y) tempPos.y = Math.abs((imagePosition.y - unitImage[i].position.y)*10/100);
			if(imagePosition.y < unitImage[i].position.y) tempPos.y = -Math.abs((imagePosition.y - unitImage[i].position.y)*10/100);
			unitImage[i].position.add(tempPos);
			unitImage[i].angle = 0;
			}else{
				if(i == 0){
					if(imagePosition2.x > unitImage[i].position.x) tempPos.x = Math.abs((imagePosition2.x - unitImage[i].position.x)*10/100);
					if(imagePosition2.x < unitImage[i].position.x) tempPos.x = -Math.abs((imagePosition2.x - unitImage[i].position.x)*10/100);
					if(imagePosition2.y > unitImage[i].position.y) tempPos.y = Math.abs((imagePosition2.y - unitImage[i].position.y)*10/100);
					if(imagePosition2.y < unitImage[i].position.y) tempPos.y = -Math.abs((imagePosition2.y - unitImage[i].position.y)*10/100);
					unitImage[i].position.add(tempPos);
					unitImage[i].angle = 0;
					}
				if(i == 1){
					if(imagePosition3.x > unitImage[i].position.x) tempPos.x = Math.abs((imagePosition3.x - unitImage[i].position.x)*10/100);
					if(imagePosition3.x < unitImage[i].position.x) tempPos.x = -Math.abs((imagePosition3.x - unitImage[i].position.x)*10/100);
					if(imagePosition3.y > unitImage[i].position.y) tempPos.y = Math.abs((imagePosition3.y - unitImage[i].position.y)*10/100);
					if(imagePosition3.y < unitImage[i].position.y) tempPos.y = -Math.abs((imagePosition3.y - unitImage[i].position.y)*10/100);
					unitImage[i].position.add(tempPos);
					unitImage[i].angle = 0;
					}
				if(i == 2){
					if(imagePosition4.x > unitImage[i].position.x) tempPos.x = Math.abs((imagePosition4.x - unitImage[i].position.x)*10/100);
					if(imagePosition4.x < unitImage[i].position.x) tempPos.x = -Math.abs((imagePosition4.x - unitImage[i].position.x)*10/100);
					if(imagePosition4.y > unitImage[i].position.y) tempPos.y = Math.abs((imagePosition4.y - unitImage[i].position.y)*10/100);
					if(imagePosition4.y < unitImage[i].position.y) tempPos.y = -Math.abs((imagePosition4.y - unitImage[i].position.y)*10/100);
					unitImage[i].position.add(tempPos);
					unitImage[i].angle = 0;
					}
			}
			
		}
		
	}
	/**
	 * Draws the stat controls inside the open main batch; present must call it between beginBatch
	 * and endBatch.
	 */
	private void drawStats() {
		
		 batcher.drawSprite(plusAtakButton, Assets.plus);	        	
		 batcher.drawSprite(plusHPButton, Assets.plus);	        	
		 batcher.drawSprite(plusDefensButton, Assets.plus);	        	
		 batcher.drawSprite(plusSpeedButton, Assets.plus);
		 
		 batcher.drawSprite(190, 275, 35, 35, Assets.str);
		 batcher.drawSprite(190, 220, 35, 35, Assets.hp);
		 batcher.drawSprite(190, 170, 35, 35, Assets.def);
		 batcher.drawSprite(190, 120, 35, 35, Assets.spe);
		 
		 batcher.drawSprite(minusAtakButton, Assets.minus);	        	
		 batcher.drawSprite(minusHPButton, Assets.minus);	        	
		 batcher.drawSprite(minusDefensButton, Assets.minus);	        	
		 batcher.drawSprite(minusSpeedButton, Assets.minus);
		 
		 /// DOTS
		 for (int i = 0; i < atakDots.length; i++) {
		if(atakDots[i].getCurrentFrame() == 1)batcher.drawSprite(atakDots[i], Assets.kropelkaCZ);
		if(atakDots[i].getCurrentFrame() == 0)batcher.drawSprite(atakDots[i], Assets.kropelkaB);
		if(hpDots[i].getCurrentFrame() == 1)batcher.drawSprite(hpDots[i], Assets.kropelkaCZ);
		if(hpDots[i].getCurrentFrame() == 0)batcher.drawSprite(hpDots[i], Assets.kropelkaB);
		if(defensDots[i].getCurrentFrame() == 1)batcher.drawSprite(defensDots[i], Assets.kropelkaCZ);
		if(defensDots[i].getCurrentFrame() == 0)batcher.drawSprite(defensDots[i], Assets.kropelkaB);
		if(speedDots[i].getCurrentFrame() == 1)batcher.drawSprite(speedDots[i], Assets.kropelkaCZ);
		if(speedDots[i].getCurrentFrame() == 0)batcher.drawSprite(speedDots[i], Assets.kropelkaB);
	}
		
	}

	@Override
	public void pause() {

	}
	
	/**
	 * Clears every dot, then lights the first N dots of each stat, where N is the selected unit's
	 * level. For example rUnit = {2,5,0,1} lights two attack dots, all five HP dots, no defence
	 * dots and one speed dot. update caps levels at 5, which keeps i inside the five-entry arrays.
	 */
	private void updateParams() {

	 for (int i = 0; i < p.aUnit.length; i++) {
         atakDots[i].setCurrenFrame(0);
         hpDots[i].setCurrenFrame(0);
         defensDots[i].setCurrenFrame(0);
         speedDots[i].setCurrenFrame(0);
	}   
	
		switch (unitID) {
		case 0:			
			for (int i = 0; i < p.aUnit[0]; i++) {
				atakDots[i].setCurrenFrame(1);
			}	
			for (int i = 0; i < p.aUnit[1]; i++) {
				hpDots[i].setCurrenFrame(1);
			}			
			for (int i = 0; i < p.aUnit[2]; i++) {
				defensDots[i].setCurrenFrame(1);
			}
			for (int i = 0; i < p.aUnit[3]; i++) {
				speedDots[i].setCurrenFrame(1);
			}
			// The denominators match the slot caps in update: 3 for unit 0, 2 for units 1 and 2.
			uSlot = p.aSlot + "/3";
			break;
		case 1:	
			for (int i = 0; i < p.rUnit[0]; i++) {
				atakDots[i].setCurrenFrame(1);
			}	
			for (int i = 0; i < p.rUnit[1]; i++) {
				hpDots[i].setCurrenFrame(1);
			}			
			for (int i = 0; i < p.rUnit[2]; i++) {
				defensDots[i].setCurrenFrame(1);
			}
			for (int i = 0; i < p.rUnit[3]; i++) {
				speedDots[i].setCurrenFrame(1);
			}
			uSlot = p.rSlot + "/2";
			break;
		case 2:	
			for (int i = 0; i < p.mUnit[0]; i++) {
				atakDots[i].setCurrenFrame(1);
			}	
			for (int i = 0; i < p.mUnit[1]; i++) {
				hpDots[i].setCurrenFrame(1);
			}			
			for (int i = 0; i < p.mUnit[2]; i++) {
				defensDots[i].setCurrenFrame(1);
			}
			for (int i = 0; i < p.mUnit[3]; i++) {
				speedDots[i].setCurrenFrame(1);
			}
			uSlot = p.mSlot + "/2";
			break;
	}
}
	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
