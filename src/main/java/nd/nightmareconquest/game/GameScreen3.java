/*
 * Runs one battle stage. The constructor picks a stage object and clear colour from the stage id,
 * builds the player's units from the saved slot counts, and hands them to a GameWorld that a
 * GameWorldRenderer draws. Each frame, update() first checks whether every player unit is dead,
 * then dispatches on the state field. present() draws the world, the four input buttons, the
 * combination slots, HP percentages and the overlay for the same state. While running, taps on
 * buttons A–D fill a four-slot combination that checkCombination maps to world.playerCommand. The
 * pause menu can open a scrollable command list that takes over both update and drawing until its
 * back button is tapped.
 */
package nd.nightmareconquest.game;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.gl.Camera2D;
import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.implementation.GLScreen;
import nd.nightmareconquest.api.interfaces.Game;
import nd.nightmareconquest.api.interfaces.Input;
import nd.nightmareconquest.api.math.OverlapTester;
import nd.nightmareconquest.api.math.Rectangle;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.game.levels.Stage0;
import nd.nightmareconquest.game.levels.Stage1;
import nd.nightmareconquest.game.levels.Stage10;
import nd.nightmareconquest.game.levels.Stage11;
import nd.nightmareconquest.game.levels.Stage12;
import nd.nightmareconquest.game.levels.Stage13;
import nd.nightmareconquest.game.levels.Stage14;
import nd.nightmareconquest.game.levels.Stage15;
import nd.nightmareconquest.game.levels.Stage16;
import nd.nightmareconquest.game.levels.Stage17;
import nd.nightmareconquest.game.levels.Stage18;
import nd.nightmareconquest.game.levels.Stage19;
import nd.nightmareconquest.game.levels.Stage2;
import nd.nightmareconquest.game.levels.Stage20;
import nd.nightmareconquest.game.levels.Stage21;
import nd.nightmareconquest.game.levels.Stage22;
import nd.nightmareconquest.game.levels.Stage23;
import nd.nightmareconquest.game.levels.Stage24;
import nd.nightmareconquest.game.levels.Stage25;
import nd.nightmareconquest.game.levels.Stage26;
import nd.nightmareconquest.game.levels.Stage27;
import nd.nightmareconquest.game.levels.Stage28;
import nd.nightmareconquest.game.levels.Stage29;
import nd.nightmareconquest.game.levels.Stage3;
import nd.nightmareconquest.game.levels.Stage4;
import nd.nightmareconquest.game.levels.Stage5;
import nd.nightmareconquest.game.levels.Stage6;
import nd.nightmareconquest.game.levels.Stage7;
import nd.nightmareconquest.game.levels.Stage8;
import nd.nightmareconquest.game.levels.Stage9;
import nd.nightmareconquest.game.levels.StageT;
import nd.nightmareconquest.utils.AssetsFont;
import nd.nightmareconquest.utils.Boss;
import nd.nightmareconquest.utils.Boss1;
import nd.nightmareconquest.utils.Boss3;
import nd.nightmareconquest.utils.Button;
import nd.nightmareconquest.utils.ButtonPanel;
import nd.nightmareconquest.utils.CloseCommbatUnit;
import nd.nightmareconquest.utils.DistanceUnit;
import nd.nightmareconquest.utils.GameEvent;
import nd.nightmareconquest.utils.GameObject;
import nd.nightmareconquest.utils.MageUnit;
import nd.nightmareconquest.utils.Player;
import nd.nightmareconquest.utils.Settings;
import nd.nightmareconquest.utils.ShowCombination;
import nd.nightmareconquest.utils.Special;
import nd.nightmareconquest.utils.Unit;
import nd.nightmareconquest.world.CommandPanel;
import nd.nightmareconquest.world.SubMenu;

public class GameScreen3 extends GLScreen {
	
	 GameWorld world;
	 GameWorldRenderer renderer;

	
	/**
	 * Values of the state field. Some paths also store 666, which matches no case in update's
	 * switch, so no handler runs for it.
	 */
	static final int GAME_READY = 0;
    static final int GAME_RUNNING = 1;
    static final int GAME_PAUSED = 2;
    static final int GAME_LEVEL_END = 3;
    static final int GAME_OVER = 4;
 
    private Player p;
    
    GameEvent ge = new GameEvent();
    
    /**
     * Lines shown on the event text panel; these starting values stay until setEventText replaces
     * them.
     */
    private String Line1="";
    private String Line2="   My LORD.My LORD!!!!";
    private String Line3="";
    private String Line4="        Click ME!";
    private String Line5="";
    
    CommandPanel[] comandPanel;
    /**
     * Percent strings written by hpUpdate each running frame and drawn next to the unit icons.
     */
    private String atakerHPString="0";
    private String reangerHPString="0";
    private String mageHPString="0";
    Button back;

    /**
     * Counts frames only once the result banner has grown to full width (winW >= 300); above 10 a
     * tap leaves the screen, above 80 it leaves by itself.
     */
    float endTime=0;
    /**
     * When true, the next updateLevelEnd saves progress once and clears it; updateRunning sets it
     * again when the world reports the level end.
     */
    private boolean endLevel=true;
    private boolean quake=true;
    
    /**
     * Number of completed combination rhythms. combinationUpdate raises it, setCombination and
     * meteor storms clear it, and a special spends it when it is 5 or more.
     */
    int combo=0;
    /**
     * When set, present draws the loading overlay on top of everything else.
     */
    boolean load=false;
    
    /**
     * Clear colour chosen per stage through setRGB and used by present.
     */
    float r = 0;
    float g = 0;
    float b = 0;
    
	StageT stage;
	
	/**
	 * Next combination slot to fill, from 0 to 3; setCombination wraps it from 4 back to 0.
	 */
	int combinationIndex=0;
	
	private boolean soundPaydOnce=false;
	
	/**
	 * Zoom direction flags set by cameraUpdate. enemyDist2 is the smoothed distance, which moves
	 * by 1 per frame toward the measured one.
	 */
	boolean zoomOut=false;
	boolean zoomIn=false;
	float enemyDist2=0;
	
	/**
	 * Screen shake state. shakeIt is added to the camera Y, and shakeTime counts frames up to
	 * ShakeDuration while shakeActive is set.
	 */
	private float shakeIt=0;
	private int shakeTime=5000;
	private boolean shakeDown=false;
	private boolean shakeActive=false;
	private int ShakeDuration=0;
	/**
	 * Extra time added to ACTION_TIME to give actionTime. The shown code only ever sets it to 0.
	 */
	float bonusTime=0;
	
	/**
	 * Grows by 100 per second. It starts above actionTime, so no slot is cleared until a button
	 * press sets it back to 0.
	 */
	float combinationTime=420.0f;
	float actionTime=ACTION_TIME;
	static final float  ACTION_TIME=350.0f;
	
	private int fps=0;
	
	int timefps=0;
	private boolean onceCombo=false;
	
	/**
	 * Size of the win or lose banner, grown by present until it reaches 300x150.
	 */
	private float winW=0;
	private float winH=0;
	
	/**
	 * The command sign starts off-screen left at startV, eases to stopV, then eases off toward
	 * endV. tempPos holds the step for one frame.
	 */
	Vector2 startV= new Vector2(-500,130);
	Vector2 stopV= new Vector2(150,150);
	Vector2 endV= new Vector2(1000,130);
	Vector2 tempPos= new Vector2(0,0);
	
	/**
	 * Frames since the sign was shown. After 150 frames the sign leaves stopV.
	 */
	float timeStop=0;
	
	/**
	 * startS is true while the sign moves toward stopV; showS keeps the sign updated and drawn.
	 */
	private boolean startS=true;
	private boolean showS=false;
	
	/**
	 * Y of the first command-list entry; each later entry is drawn 50 lower. yPlus is this frame's
	 * drag step.
	 */
	float y=270;
	float yPlus=0;
	
	
	/**
	 * Touch Y from the previous command-list event, used to find the drag direction.
	 */
	float pY=0;
	float pY2=0;
	
	/**
	 * Index of the last unlocked command entry, used as the bottom of the list when limiting the
	 * scroll.
	 */
	int cmdID=0; 
	private boolean activeCommandPanel=false;

	
	Camera2D mCamera;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	
	/**
	 * acept shows the exit yes/no choice. acept2 selects the save yes/no branch instead.
	 */
	private boolean acept=false;
	private boolean acept2=false;
	private int sid;
	
	List<Unit> pUnits;

	/**
	 * commandSigne slides across the screen after a recognized command. commandSigne2 stays fixed
	 * inside the event panel.
	 */
	private GameObject commandSigne;
	private GameObject commandSigne2;
	
	ShowCombination combinationPanel;
	ButtonPanel buttonPanel;
	/**
	 * Four slots holding button indices 0–3, or -1 when empty.
	 */
	int[] combination;
	
	/**
	 * Builds the world for stage sId and player pid. The state ends as GAME_RUNNING, so this
	 * constructor never leaves the screen in GAME_READY.
	 */
	public GameScreen3(Game game, int pid,int sId) {
		super(game);
		state = GAME_READY;
		
		p = Settings.getPlayer(pid);
		mCamera = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 600);
		this.touchPoint = new Vector2();
		this.pUnits=new ArrayList<Unit>();
		int startPos=100;
		// Only ids 0 to 29 assign a stage and a colour; stage 29 also moves the unit start to x =
		// 400.
		switch(sId){
		case 0:
			stage=new Stage0();
			this.setRGB(0.1f,0.5f, 0.1f);
		break;
		case 1:
			stage=new Stage1();
			this.setRGB(0.1f, 0.3f, 0.1f);
		break;
		case 2:	
			stage=new Stage2();
			this.setRGB(0.1f, 0.3f, 0.3f);
		break;
		case 3:	
			stage=new Stage3();
			this.setRGB(0.0f, 0.4f, 0.4f);
		break;
		case 4:
			stage=new Stage4();
			this.setRGB(0.0f, 0.4f, 0.4f);
		break;
		case 5:
			stage=new Stage5();
			this.setRGB(0.0f, 0.4f, 0.4f);
		break;
		case 6:
			stage=new Stage6();
			this.setRGB(0.0f, 0.4f, 0.4f);
		break;
		case 7:
			stage=new Stage7();
			this.setRGB(0.3f, 0.1f, 0.0f);
		break;
		case 8:
			stage=new Stage8();
			this.setRGB(0.3f, 0.1f, 0.0f);
		break;
		case 9:
			stage=new Stage9();
			this.setRGB(0.8f, 0.7f, 0.2f);
		break;
		case 10:
			stage=new Stage10();
			this.setRGB(0.8f, 0.7f, 0.2f);
		break;		
		case 11:
			stage=new Stage11();
			this.setRGB(0.8f, 0.7f, 0.2f);
		break;
		
		case 12:
			stage=new Stage12();
			this.setRGB(0.8f, 0.7f, 0.2f);
		break;
		case 13:
			stage=new Stage13();
			this.setRGB(0.8f, 0.7f, 0.2f);
		break;
		case 14:
			stage=new Stage14();
			this.setRGB(0.8f, 0.7f, 0.2f);
		break;
		case 15:
			stage=new Stage15();
			this.setRGB(0.8f, 0.7f, 0.2f);
		break;
		case 16:
			stage=new Stage16();
			this.setRGB(0.8f, 0.7f, 0.2f);
		break;
		case 17:
			stage=new Stage17();
			this.setRGB(0.1f, 0.7f, 0.9f);
		break;
		case 18:
			stage=new Stage18();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;
		case 19:
			stage=new Stage19();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;
		case 20:
			stage=new Stage20();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;
		case 21:
			stage=new Stage21();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;
		case 22:
			stage=new Stage22();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;	
		case 23:
			stage=new Stage23();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;	
		case 24:
			stage=new Stage24();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;	
		case 25:
			stage=new Stage25();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;	
		case 26:
			stage=new Stage26();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;	
		case 27:
			stage=new Stage27();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;	
		case 28:
			stage=new Stage28();
			this.setRGB(0.0f, 0.8f, 0.99f);
		break;
		case 29:
			stage=new Stage29();
			this.setRGB(0.0f, 0.8f, 0.99f);
			startPos=400;
		break;
		
		}
		// Must run before GameWorld is built, because the world receives pUnits.
		this.createPlayerData(startPos);
		world = new GameWorld(pUnits,stage,p.Stage[sId],pid);
		sid=sId;
		renderer = new GameWorldRenderer(glGraphics, batcher, world);
		combinationPanel=new ShowCombination();
		buttonPanel=new ButtonPanel();
		
		this.commandSigne=new GameObject(-500, 130, 200, 110);
		this.commandSigne2=new GameObject(170, 200, 150, 80);
		
		// Reset leaves all slots at -1 and combinationTime at actionTime + 20 (370), so nothing is
		// cleared before the first press.
		this.combination=new int[4];
		this.resetCombination();
		

		// Done after p is loaded, since unlocking depends on p.Stage.
		createCommandPanel();
		
		state=GAME_RUNNING;
	}
	
	/**
	 * Appends close-combat, then distance, then mage units, each placed 20 further left than the
	 * one before. For example, with x = 100 and one unit of each kind, they stand at 100, 80 and
	 * 60. The indices aSlot + i and aSlot + rSlot + i assume pUnits was empty on entry.
	 */
	public void createPlayerData(int x){
		  float placeY = 5;
		  float w = 100;
		  float h = 120;
		  float startPosition=x;
		  int i;
		  for(i = 0; i < p.aSlot; i++){
			  
				  this.pUnits.add(new CloseCommbatUnit( startPosition-i*20,placeY, 90, 100,new float[]{10,10,10,10,10,5,5,10,10,20,10,10,10,10,10,30,30,30,30}));
			  
			  this.pUnits.get(i).dead=false;
			  this.pUnits.get(i).ACTIVE=true;
			  this.pUnits.get(i).setParams(p.aUnit);
			     
		  }
		 for(i = 0; i < p.rSlot; i++){
				 this.pUnits.add(new DistanceUnit(startPosition-(p.aSlot+i)*20,placeY, w, h,new float[]{10,10,10,10,10,10,10,14,10,20,10,10,10,10,10,30,30,30,30}));
			  this.pUnits.get(p.aSlot+i).dead=false;
			  this.pUnits.get(p.aSlot+i).ACTIVE=true;
			  this.pUnits.get(p.aSlot+i).setParams(p.rUnit);  
			  
		  }
		
		 for(i = 0; i < p.mSlot; i++){
				 
				 this.pUnits.add(new MageUnit( startPosition-(p.aSlot+i+p.rSlot)*20,placeY, 80, 100,new float[]{20,20,20,20,20,20,20,28,20,20,10,10,10,10,10,30,30,30,30}));
			  this.pUnits.get(p.rSlot+i+p.aSlot).dead=false;
			  this.pUnits.get(p.rSlot+i+p.aSlot).ACTIVE=true;
			  this.pUnits.get(p.aSlot+i+p.rSlot).setParams(p.mUnit);
			  
		  }
	  }	
	
	/**
	 * Empties every slot and moves the timer past actionTime, which stops combinationUpdate from
	 * clearing slots or counting a combo until the next press.
	 */
	private void resetCombination(){
		
		for(int i=0;i<combination.length;i++){
			this.combination[i]=-1;
		}
		combinationTime=actionTime+20;
		bonusTime=0;
	}
	
	/**
	 * Stores a press in the next slot and restarts the timer. After a matched combination the
	 * slots stay filled until the timer clears them at 25, 50, 75 and 95 percent of actionTime. A
	 * press that lands on a slot that is still filled wipes all four slots and the combo count.
	 */
	void setCombination(int c){
		if(this.combinationIndex>3){
			this.combinationIndex=0;
			
		}
		
		if(this.combination[combinationIndex]==-1){
			this.combination[combinationIndex]=c;
			this.combinationTime=0;
			combinationIndex++;
		}else{
			this.combination[0]=-1;
			this.combination[1]=-1;
			this.combination[2]=-1;
			this.combination[3]=-1;
			combinationIndex=0;
			combo=0;
			combinationTime=actionTime+20;
			
		}
	}
	
	
	@Override
	public void update(float deltaTime) {
		 // Clamps a long frame to 0.1 s, so combinationTime jumps by at most 10 in one step.
		 if (deltaTime > 0.1f) deltaTime = 0.1f;
		 world.combo=combo;
		 if(this.combo>10){
			 this.combo=10;
			 
		 }
		 // game over once every player unit is dead
		 if(state!=GAME_OVER){
			 // An empty unit list also counts as all dead.
			 boolean testUnitDead=true;
			 for(int i=0;i<world.playerUnits.size();i++){
				 if(!world.playerUnits.get(i).dead){
					 testUnitDead=false;
					 break;
				 }
			 }
			 if(testUnitDead){
				 state=GAME_OVER;
			 }
		 }
	     switch(state) {
	     case GAME_READY:
	    	 updateReady();
	     break;
	     case GAME_RUNNING:
	    	 updateRunning(deltaTime);
	     break;
	     case GAME_PAUSED:
	    	 updatePause();
	     break;
	     case GAME_LEVEL_END:
	    	 updateLevelEnd(deltaTime);
	     break;
	     case GAME_OVER:
	    	 updateGameOver(deltaTime);

	     break;
	     }
	}
	private void updateLevelEnd(float deltaTime){
		// endLevel makes the save run only on the first level-end frame.
		if(endLevel){
			
			// A negative stage value marks a locked stage, as checkCombination and
			// createCommandPanel test for >= 0. Clearing a stage raises its count and unlocks the
			// next stage by lifting it to 0.
			p.Stage[stage.sId]+=1;
			if(stage.sId+1<p.Stage.length){
				if(p.Stage[stage.sId+1]<0){
					p.Stage[stage.sId+1]=0;
					
				}
			}
			p.gamePlayTimeUpdate();
			Settings.UpdatePlayerData(p);
			Settings.saveData((Activity) game);
			endLevel=false;
		}
		
		// Leaves on its own after 80 counted frames, or on any tap once more than 10 have passed.
		if(endTime>80){	
			game.setScreen(new SumaryScreen(game,world.playerUnits,p,world.currentStage.exp));
		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		if(touchEvents.size()>0){
			if(endTime>10){
				game.setScreen(new SumaryScreen(game,world.playerUnits,p,world.currentStage.exp));
			}
		}
		// winW is grown by present, so the countdown starts only after the win banner is fully
		// shown.
		if(this.winW>=300){
			endTime++;
		}
	}
	private void updateGameOver(float deltaTime){
		// The fail sound and music stop happen once, however long this state lasts.
		if(!this.soundPaydOnce){
			if(Settings.soundEnable==1){
				Assets.fail.play(0.5f);
				Assets.bgMusic.stop();
			}
			this.soundPaydOnce=true;	
		}
		// Either exit path sets load, so present shows the loading overlay, and moves to state
		// 666.
		if(endTime>80){
			this.load=true;
			this.state=666;

		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		if(touchEvents.size()>0){
			if(endTime>10){			
				this.load=true;
				this.state=666;
			}
		}
		if(this.winW>=300){
			endTime++;
		}
	}
	private void updatePause() {
		// With the command list open, only its handler runs.
		if(!activeCommandPanel){
		
			if(!acept){
				SubMenu.updateSubMenu1();
			}else{
				SubMenu.updateSubMenu2();
				if(!acept2){		
					SubMenu.updateYesNo1();
					
					
				}else{
					SubMenu.updateYesNo2();
					SubMenu.updateYesNoS1();
				}
			}
			// Music is paused here; updateRunning starts it again when play resumes and sound is
			// on.
			if(Assets.bgMusic.isPlayng()){
				Assets.bgMusic.pause();
			}
			List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				// Only TOUCH_UP events count, and each branch returns, so at most one tap is
				// handled per frame.
				if(event.type == Input.TouchEvent.TOUCH_UP) {
						touchPoint.set(event.x, event.y);
						mCamera.touchToWorld(touchPoint);
						if(!this.acept){		
							// Turning sound off also pauses the music; turning it on only sets the
							// flag.
							if(OverlapTester.pointInGameObject(SubMenu.sound,touchPoint)) {
								if(Settings.soundEnable==1){	
									Assets.cyk.play(0.5f);
									Assets.bgMusic.pause();	
									Settings.soundEnable=0;
								}else{
									Settings.soundEnable=1;
								}
								return;
							}
							// Same 100x100 top-left area where present draws the command panel
							// button while no confirmation is showing.
							if(OverlapTester.pointInGameObject(new GameObject(0,0,100,100),touchPoint)) {
								activeCommandPanel=true;
								return;
							}
							if(OverlapTester.pointInGameObject(SubMenu.resume,touchPoint)) {
								this.state=GAME_RUNNING;
								return;
							}
							
							if(OverlapTester.pointInGameObject(SubMenu.exit,touchPoint)) {
								this.acept=true;
								return;
							}	
						}else{
							if(!acept2){
								// Confirmed exit shows the loading overlay and moves to state 666;
								// "no" returns to the pause menu.
								if(OverlapTester.pointInGameObject(SubMenu.yes,touchPoint)) {
									this.load=true;
									this.state=666;
									return;
								}
								if(OverlapTester.pointInGameObject(SubMenu.no,touchPoint)) {
									this.acept=false;
									return;
								}
							}else{
								// Save branch: "yes" stores player data and stays paused, "no"
								// moves to state 666 without the loading overlay.
								if(OverlapTester.pointInGameObject(SubMenu.yesS,touchPoint)) {
									this.p.gamePlayTimeUpdate();
									Settings.UpdatePlayerData(this.p);
									Settings.saveData((Activity) game);
									return;
								}
								if(OverlapTester.pointInGameObject(SubMenu.noS,touchPoint)) {
									this.state=666;
									return;
								}
							}		
						}
					}
				}	
		}else{
			updatePanleCommand();
		}
	}

	private void updateRunning(float deltaTime) {
		// Restarts the music each frame it is found stopped while sound is enabled.
		if(Settings.soundEnable==1){
			if(!Assets.bgMusic.isPlayng()){
				Assets.bgMusic.play();
			}
		}
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
	int len = touchEvents.size();
	for (int i = 0; i < len; i++) {
		Input.TouchEvent event = touchEvents.get(i);
		if(event.type == Input.TouchEvent.TOUCH_UP ) {
					touchPoint.set(event.x, event.y);
					mCamera.touchToWorld(touchPoint);
						// While a world event is active, a tap only advances text-type events. The
						// break drops any further taps in this frame.
						if(world.ActivateEvent){
							if(world.currentStage.checkPoints[world.currentCheckPoint].stageEventType==GameEvent.TYPE_TEXT ||world.currentStage.checkPoints[world.currentCheckPoint].stageEventType==GameEvent.TYPE_TEXT_ICONE){
								// checkEndOfEvent's result becomes the new ActivateEvent value,
								// and the panel lines are refilled from the event.
								world.ActivateEvent=world.currentStage.gameEvents[world.currentCheckPoint].checkEndOfEvent();
								setEventText();
								break;	
							}
							break;
						}		
						// Buttons A to D feed indices 0 to 3 into the combination; break limits
						// this to one press per frame.
						if(OverlapTester.pointInRectangle(buttonPanel.buttonA,touchPoint)) {
							setCombination(0);	
							if(Settings.soundEnable==1){
								Assets.skull.play(0.5f);
							}
						break;
						}
						if(OverlapTester.pointInRectangle(buttonPanel.buttonB,touchPoint)) {
							setCombination(1);	
							if(Settings.soundEnable==1){
								Assets.skull.play(0.5f);
							}
						break;
						}
						if(OverlapTester.pointInRectangle(buttonPanel.buttonC,touchPoint)) {
							setCombination(2);
							if(Settings.soundEnable==1){
								Assets.skull.play(0.5f);
							}
						break;
						}
						if(OverlapTester.pointInRectangle(buttonPanel.buttonD,touchPoint)) {
							setCombination(3);
							if(Settings.soundEnable==1){
								Assets.skull.play(0.5f);
							}
						break;
						}
					}
	}
	
	// While the world flag stays set, every frame clears the combo and restarts a 100-frame shake.
	if(world.MeteorStorm){
		this.combo=0;
		this.shakeActive=true;
		this.shakeTime=0;
		this.ShakeDuration=100;
	}
	
	cameraUpdate();
	// While an event is active, the world, combination timer and HP strings are frozen; the camera
	// and the sign still move.
	if(!world.ActivateEvent){
		combinationUpdate(deltaTime);
		world.update(deltaTime);
		hpUpdate();
	}
	if(world.state==GameWorld.WORLD_STATE_END_LEVEL){
		endLevel=true;
		state=GAME_LEVEL_END; 
	}	
	commandSignUpdate(deltaTime);
	}
	
	void cameraUpdate(){		
		float enemyDist=0;
		// Gap between the frontmost player unit and the closest enemy.
		enemyDist=Math.abs(world.playerUnits.get(world.farestPUnitIndex).position.x-world.enemyUnits.get(world.closestEnemyIndex).position.x);

		
		// Zoom out when the gap is under 320 and in when it is over. At exactly 320 both flags
		// keep their last values.
		if(enemyDist<320){
			zoomOut=true;
			zoomIn=false;
		}
		if(enemyDist>320){
			zoomOut=false;
			zoomIn=true;
		}
		
		if(!world.enemyUnits.isEmpty()){
			
			// A dead closest enemy with no living boss forces zoom in.
			if(world.enemyUnits.get(world.closestEnemyIndex).dead&&(world.currentStage.boss==null||world.currentStage.boss!=null&&world.currentStage.boss.dead)){
				zoomOut=false;
				zoomIn=true;
			}
		}
		// Gaps over 320 give a target of 0, so the camera follows the player line alone.
		if(enemyDist>320){
			enemyDist=0;
		}
		if(enemyDist2<enemyDist){
			enemyDist2+=1;
		}
		if(enemyDist2>enemyDist){
			enemyDist2-=1;
		}
		
		this.renderer.cameraY=55+shakeIt;
		// The target is front + d minus a third of the span from the last unit to front + d. For
		// example, front 300, last 200 and d 60 give 360 − 160/3 ≈ 306.7. The camera steps 2.7 per
		// frame toward it, so it can swing by up to one step around the target.
		if(this.renderer.cameraX<world.playerUnits.get(world.farestPUnitIndex).position.x+enemyDist2-(world.playerUnits.get(world.farestPUnitIndex).position.x+enemyDist2-world.playerUnits.get(world.lastPUnitIndex).position.x)/3){
			this.renderer.cameraX+=2.7;
		}
		if(this.renderer.cameraX>world.playerUnits.get(world.farestPUnitIndex).position.x+enemyDist2-(world.playerUnits.get(world.farestPUnitIndex).position.x+enemyDist2-world.playerUnits.get(world.lastPUnitIndex).position.x)/3){
			this.renderer.cameraX-=2.7;
		}
			// These stage ids always zoom out.
			if(this.sid==6||this.sid==17||this.sid==29){
			zoomOut=true;
			zoomIn=false;
		}
		
		if(zoomOut){
			this.renderer.zoom+=0.01f;
		}

		if(zoomIn){
			this.renderer.zoom-=0.01f;
		}	
		
		// Zoom stays within 1.0 to 1.5; at 0.01 per frame a full swing takes 50 frames.
		if(this.renderer.zoom>1.5f){
			this.renderer.zoom=1.5f;
		}
		if(this.renderer.zoom<1.0f){
			this.renderer.zoom=1.0f;
		}
		if(world.currentStage.boss!=null){	
		// Certain boss animation frames start a shake, but only when no shake is already running.
		if(world.currentStage.boss instanceof Boss1 && world.currentStage.boss.getCurrentFrame()==15&&!shakeActive&& !world.currentStage.boss.dead&&world.currentStage.boss.type==Boss.TYPE_A){
			this.shakeTime=0;
			this.ShakeDuration=80;
			this.shakeActive=true;
		}
		if(world.currentStage.boss instanceof Boss3){
			if(world.currentStage.boss.getCurrentFrame()==7&&!shakeActive&& !world.currentStage.boss.dead){
				this.shakeTime=0;
				this.ShakeDuration=80;
				this.shakeActive=true;
			}
			if(world.currentStage.boss.getCurrentFrame()==1&&!shakeActive&& !world.currentStage.boss.dead){
				this.shakeTime=0;
				this.ShakeDuration=10;
				this.shakeActive=true;
			}
		}
		}
		// Each shaking frame lowers the camera by a random 0 to 19. Both branches use the same
		// range; shakeDown only alternates. When the duration runs out, the offset and flag reset.
		if(shakeActive){
			if(shakeTime<=ShakeDuration){ 
				 this.shakeTime++;
				  Random rnd = new Random();
				  
				  if(shakeDown){
					  shakeIt = -rnd.nextInt(20);
					  shakeDown=false;
				  }else{
					  shakeIt = -rnd.nextInt(20);
					  shakeDown=true;
				  }
				  if(Settings.soundEnable==1){
				  }
			}else{
				shakeIt = 0;
				this.shakeActive=false;
				this.quake=true;
				
			}
		}
	}

	private void combinationUpdate(float deltaTime) {
		// With ACTION_TIME 350, one rhythm window lasts 3.5 s.
		combinationTime+=100*deltaTime;
		// A filled fourth slot is checked every frame until the timer clears it. onceCombo records
		// that a full combination was entered in this window.
		if(combination[3]!=-1){
			checkCombination();
			this.onceCombo=true;
		}
		
		// Cancel puts the timer past 105 percent of actionTime and empties the slots. The
		// following check on four empty slots sets the stand command.
		if(world.playerCommand==GameWorld.COMMAND_CANCLE){
			combinationTime=actionTime*105/100+1;
			this.resetCombination();
			checkCombination();
			bonusTime=0;
		}else{
			actionTime=ACTION_TIME+bonusTime;
		
			// With actionTime 350, slots 3, 2, 1 and 0 clear at 87.5, 175, 262.5 and 332.5, which
			// is 0.875 s to 3.325 s after the last press. The final clear adds one to combo only
			// if a full combination was entered, then resets the slot index.
			if(combinationTime<=actionTime){
				if(combinationTime>=actionTime*25/100){
					combination[3]=-1;
				}
				if(combinationTime>=actionTime*50/100){
					combination[2]=-1;
				}
				if(combinationTime>=actionTime*75/100){
					combination[1]=-1;
				}
				if(combinationTime>=actionTime*95/100){
					combination[0]=-1;
					combinationIndex=0;
					if(this.onceCombo){
						this.onceCombo=false;
						combo+=1;
					
					}
					
					bonusTime=0;
				}
			}
		}	
	}
	
	/**
	 * Maps the four slots to a command and starts the sign animation. Some patterns also need an
	 * unlocked stage entry in p.Stage. Any other pattern empties the slots without changing combo.
	 */
	private void checkCombination(){
		if(combination[0]==1&&combination[1]==1&&combination[2]==1&&combination[3]==1){
			world.playerCommand=GameWorld.UNIT_ACTION_STAND;
		this.showS=true;	
		}
		else if(combination[0]==-1&&combination[1]==-1&&combination[2]==-1&&combination[3]==-1){
			world.playerCommand=GameWorld.UNIT_ACTION_STAND;
		}
		else if(combination[0]==0&&combination[1]==0&&combination[2]==0&&combination[3]==0){
			world.playerCommand=GameWorld.UNIT_ACTION_WALK;
		this.showS=true;
		}
		else if(combination[0]==0&&combination[1]==1&&combination[2]==1&&combination[3]==0){
			world.playerCommand=GameWorld.UNIT_ACTION_NORMAL_ATAK;
		this.showS=true;
		}
		else if(p.Stage[16]>=0 &&combination[0]==1&&combination[1]==2&&combination[2]==1&&combination[3]==2){
			world.playerCommand=GameWorld.UNIT_ACTION_DEFENS;
		this.showS=true;

		}
		else if(combination[0]==0&&combination[1]==0&&combination[2]==1&&combination[3]==1){
			world.playerCommand=GameWorld.UNIT_ACTION_RUN;
		this.showS=true;

		}
		else if(p.Stage[5]>=0 &&combination[0]==3&&combination[1]==0&&combination[2]==0&&combination[3]==0){
			world.playerCommand=GameWorld.UNIT_ACTION_WALK_BACK;
		this.showS=true;

		}else if(p.Stage[5]>=0 &&combination[0]==1&&combination[1]==1&&combination[2]==0&&combination[3]==0){
			world.playerCommand=GameWorld.UNIT_ACTION_RUN_BACK;
			this.showS=true;

		}else if(p.Stage[11]>=0 &&combination[0]==3&&combination[1]==0&&combination[2]==2&&combination[3]==1){
			// The special command is always set, but its effect fires only with combo 5 or more.
			// It starts a 1000-frame shake, places the special at the last unit, and spends the
			// combo.
			world.playerCommand=GameWorld.UNIT_ACTION_SPECIAL;

			if(this.combo>=5){
				this.shakeActive=true;
				this.shakeTime=0;
				this.ShakeDuration=1000;
				world.special.setSpecial(Special.SPECIAL_A, world.playerUnits.get(world.lastPUnitIndex).position.x);
				world.specialActive=true;
				this.combo=0;
				
			}
			this.showS=true;
		}else if(p.Stage[6]>=1 &&combination[0]==0&&combination[1]==1&&combination[2]==2&&combination[3]==3){
			world.playerCommand=GameWorld.UNIT_ACTION_ALL_TOGETHER;
			this.bonusTime=0;
		this.showS=true;

		}
		else{
			resetCombination();
		}
	}
	
	/**
	 * Any touch event starts play.
	 */
	private void updateReady() {
		if(game.getInput().getTouchEvents().size() > 0) {
			state=GAME_RUNNING;
		}
	}


	@Override
	public void present(float deltaTime) {
		// The open command list replaces all normal drawing.
		if(!this.activeCommandPanel){
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glClearColor(this.r, this.g, this.b, 0.1f);
		
		batcher.beginBatch(Assets.groundTexture);	
		batcher.drawSprite(-1, 100, 481, 255, Assets.groundBTextureRegion);
		batcher.endBatch();	
		
		this.renderer.draw();

		// After the world is drawn, the HUD uses the fixed 480x320 camera.
		mCamera.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.groundTexture);
		batcher.drawSprite(buttonPanel.buttonA.lowerLeft.x, buttonPanel.buttonA.lowerLeft.y, buttonPanel.buttonA.width, buttonPanel.buttonA.height, Assets.buttonARegion);
		batcher.drawSprite(buttonPanel.buttonB.lowerLeft.x, buttonPanel.buttonB.lowerLeft.y, buttonPanel.buttonB.width, buttonPanel.buttonB.height, Assets.buttonBRegion);
		batcher.drawSprite(buttonPanel.buttonC.lowerLeft.x, buttonPanel.buttonC.lowerLeft.y, buttonPanel.buttonC.width, buttonPanel.buttonC.height, Assets.buttonCRegion);
		batcher.drawSprite(buttonPanel.buttonD.lowerLeft.x, buttonPanel.buttonD.lowerLeft.y, buttonPanel.buttonD.width, buttonPanel.buttonD.height, Assets.buttonDRegion);

		// Filled and empty slots use different drawing methods, so the player sees which presses
		// are still held.
		for(int i=0;i<this.combination.length;i++){
			if(this.combination[i]!=-1){
				this.combinationPanel.drawCombination(batcher,i,this.combination[i]);
			}else{
				this.combinationPanel.drawCombination2(batcher,i,this.combination[i]);
			}
		}

			// Icons and percentages appear only for unit classes that have slots.
			if(p.aSlot>0){
				batcher.drawSprite(0, 260, 60,60 , Assets.smasherHP);
			}
			if(p.rSlot>0){
				batcher.drawSprite(60, 260,60,60,Assets.plujaHP);
			}
			if(p.mSlot>0){
				batcher.drawSprite(0, 200,  60,  60,Assets.magHP);
			}

			batcher.endBatch();
			
			batcher.beginBatch(AssetsFont.texture);
			if(p.aSlot>0){
				AssetsFont.fontW.drawText(batcher, atakerHPString, 3, 265,20,50);
		
			}
			if(p.rSlot>0){
				AssetsFont.fontW.drawText(batcher, reangerHPString, 63, 265,20,50);
			}
			if(p.mSlot>0){
				AssetsFont.fontW.drawText(batcher, mageHPString, 3, 205,20,50);
			}
			
			if(this.combo<5){
				AssetsFont.fontW.drawText(batcher, combo+":COMBO", 360, 260, 15, 40);
			}else{
				AssetsFont.fontW.drawText(batcher, combo+":COMBO", 360, 260, 15, 40);	
			}
			if(this.showS){
				// Command values without a case draw no sign.
				switch(world.playerCommand){
				case 0:
					batcher.drawSprite(commandSigne,AssetsFont.stop);
					
				break;
				case 1:
					batcher.drawSprite(commandSigne,AssetsFont.walk);
				break;
				case 2:
					batcher.drawSprite(commandSigne, AssetsFont.atak);
				break;
				case 3:
					batcher.drawSprite(commandSigne, AssetsFont.defens);
				break;
				case 4:
					batcher.drawSprite(commandSigne, AssetsFont.run);
				break;
				case 5:
					batcher.drawSprite(commandSigne, AssetsFont.special);
				break;
				case 7:
					batcher.drawSprite(commandSigne,AssetsFont.walkBack);
				break;
				case 8:
					batcher.drawSprite(commandSigne,AssetsFont.runBack);
				break;
				case 10:
					batcher.drawSprite(commandSigne,AssetsFont.formUp);
				break;
				}
				
			}
			
			
		batcher.endBatch();
		
			if(state==GAME_LEVEL_END){
				batcher.beginBatch(Assets.groundTexture);	
				batcher.drawSprite(0, 0, 480, 320,Assets.backgroundMenu);
				
				// The banner grows by 10 in width and 5 in height per frame, reaching 300x150
				// after 30 frames. The level-end and game-over countdowns start only then.
				if(this.winW<300){
					this.winW+=10;
				}
				if(this.winH<150){
					this.winH+=5;
				}
				batcher.drawSprite(110, 90,winW, winH,Assets.win);
				batcher.endBatch();
			}

			if(state==GAME_OVER){
				batcher.beginBatch(Assets.groundTexture);	
				batcher.drawSprite(0, 0, 480, 320,Assets.backgroundMenu);
				
				if(this.winW<300){
					this.winW+=10;
				}
				if(this.winH<150){
					this.winH+=5;
				}
				batcher.drawSprite(110, 90,winW, winH,Assets.lose);
				batcher.endBatch();
			}
			// Event panels, the pause menu and the loading overlay are drawn in this order, so
			// each later one covers the earlier ones.
			if(world.ActivateEvent){
				eventDraw();
			}
			if(state==GAME_PAUSED){
				batcher.beginBatch(Assets.groundTexture);
				SubMenu.drawSubMenu(batcher);
				if(this.acept){
					SubMenu.drawYesNo(batcher);
				}else{
					batcher.drawSprite(0, 0, 100, 100, Assets.commandPanelButton);
				}
				if(this.acept2){
					SubMenu.drawYesNoS( batcher);
				}
				batcher.endBatch();
			}
			if(this.load){
				batcher.beginBatch(Assets.groundTexture);	
				batcher.drawSprite(0, 0, 480, 320,Assets.backgroundMenu);
				batcher.drawSprite(120, 90,300, 150,Assets.load);
				batcher.endBatch();
			}
			gl.glDisable(GL10.GL_BLEND);
		}else{
			this.presentPanelCommand();
		}
	}

	/**
	 * Dims the screen, then shows the text panel for both text event types. Icon events also draw
	 * the event's command sign and its four button icons, so the player can see which presses to
	 * make.
	 */
	private void eventDraw() {
		
		batcher.beginBatch(Assets.groundTexture);	
		batcher.drawSprite(0, 0, 480, 320,Assets.backgroundMenu);
		batcher.endBatch();
		if(world.currentStage.checkPoints[world.currentCheckPoint].stageEventType==GameEvent.TYPE_TEXT){
		batcher.beginBatch(AssetsFont.texture);
		AssetsFont.fontPanel.DrawPanel(batcher,Line1,Line2,Line3,Line4,Line5);
		batcher.endBatch();
		}
		if(world.currentStage.checkPoints[world.currentCheckPoint].stageEventType==GameEvent.TYPE_TEXT_ICONE){
			batcher.beginBatch(AssetsFont.texture);
			AssetsFont.fontPanel.DrawPanel(batcher,Line1,Line2,Line3,Line4,Line5);
			batcher.endBatch();
			}

		if(world.currentStage.checkPoints[world.currentCheckPoint].stageEventType==GameEvent.TYPE_TEXT_ICONE){
			batcher.beginBatch(AssetsFont.texture);
			
				switch(world.currentStage.gameEvents[world.currentCheckPoint].commandType){
				case 0:
					batcher.drawSprite(commandSigne2,AssetsFont.stop);
					
				break;
				case 1:
					batcher.drawSprite(commandSigne2,AssetsFont.walk);
				break;
				case 2:
					batcher.drawSprite(commandSigne2, AssetsFont.atak);
				break;
				case 3:
					batcher.drawSprite(commandSigne2, AssetsFont.defens);
				break;
				case 4:
					batcher.drawSprite(commandSigne2, AssetsFont.run);
				break;
				case 5:
					batcher.drawSprite(commandSigne2, AssetsFont.special);
				break;
				case 7:
					batcher.drawSprite(commandSigne2,AssetsFont.walkBack);
				break;
				case 8:
					batcher.drawSprite(commandSigne2,AssetsFont.runBack);
				break;
				case 10:
					batcher.drawSprite(commandSigne2,AssetsFont.formUp);
				break;
				}
		
			batcher.endBatch();	
				
				batcher.beginBatch(Assets.groundTexture);
				
				for(int i=0;i<this.combination.length;i++){			
					this.combinationPanel.drawCombination3(batcher,i,this.world.currentStage.gameEvents[world.currentCheckPoint].icones[i]);
				}
				batcher.endBatch();
			}
		
	}

	@Override
	public void pause() {
		// Only a running game pauses, so level-end and game-over screens keep counting.
		if(state==GAME_RUNNING){
				state=GAME_PAUSED;
		}
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
	
	}

	/**
	 * Fills all five panel lines from successive getText calls on the current checkpoint's event.
	 */
	private void setEventText() {
		this.Line1=world.currentStage.gameEvents[world.currentCheckPoint].getText();
		this.Line2=world.currentStage.gameEvents[world.currentCheckPoint].getText();
		this.Line3=world.currentStage.gameEvents[world.currentCheckPoint].getText();
		this.Line4=world.currentStage.gameEvents[world.currentCheckPoint].getText();
		this.Line5=world.currentStage.gameEvents[world.currentCheckPoint].getText();
	}
	
	private void setRGB(float R, float G, float B){
		this.r=R;
		this.g=G;
		this.b=B;
		
	}
	
	/**
	 * Eases the sign by 10 percent of the remaining distance each frame. From x −500 toward 150,
	 * the first step is 65, reaching −435. After 150 frames it heads for endV. Once past x 500 it
	 * is hidden and reset to startV for the next command.
	 */
	void commandSignUpdate(float deltaTime){
		
			if(this.showS){
				tempPos=new Vector2(0,0);
				
				if(this.startS){
					tempPos.x=Math.abs((this.stopV.x-this.commandSigne.position.x)*10/100);
					if(this.stopV.x<this.commandSigne.position.x){
						tempPos.x=-Math.abs((this.stopV.x-this.commandSigne.position.x)*10/100);
					}
					if(this.stopV.y>this.commandSigne.position.y){
						tempPos.y=Math.abs((this.stopV.y-this.commandSigne.position.y)*10/100);
					}
					if(this.stopV.y<this.commandSigne.position.y){
						tempPos.y=-Math.abs((this.stopV.y-this.commandSigne.position.y)*10/100);
					}
					this.commandSigne.position.add(tempPos);
					this.commandSigne.angle=0;

				}
				this.timeStop++;
				if(this.timeStop>150){
					this.startS=false;
				}
				if(!this.startS){
					tempPos.x=Math.abs((this.endV.x-this.commandSigne.position.x)*10/100);
					if(this.endV.x<this.commandSigne.position.x){
						tempPos.x=-Math.abs((this.endV.x-this.commandSigne.position.x)*10/100);
					}
					if(this.endV.y>this.commandSigne.position.y){
						tempPos.y=Math.abs((this.endV.y-this.commandSigne.position.y)*10/100);
					}
					if(this.endV.y<this.commandSigne.position.y){
						tempPos.y=-Math.abs((this.endV.y-this.commandSigne.position.y)*10/100);
					}
					this.commandSigne.position.add(tempPos);
					this.commandSigne.angle=0;
				}
				if(this.commandSigne.position.x>500){
					this.showS=false;
					this.timeStop=0;
					this.startS=true;
					this.commandSigne.position.set(this.startV);
				}	
			}		 
	}
	
	
	/**
	 * Sums HP per unit class, clamps each sum at 0, and shows it as a percent of the class
	 * maximum. For example, aUnit[1] = 2 and aSlot = 3 give (2·20 + 100)·3 = 420, so 210 HP shows
	 * 50. With no slots of a class, 0/0 gives NaN, which the int cast turns into 0.
	 */
	void hpUpdate(){
		float aHP=0;
		float rHP=0;
		float mHP=0;
		for(int i=0;i<world.playerUnits.size();i++){
			if(world.playerUnits.get(i) instanceof CloseCommbatUnit){
				aHP+=world.playerUnits.get(i).getHP();
			}
			if(world.playerUnits.get(i) instanceof DistanceUnit){
				rHP+=world.playerUnits.get(i).getHP();
			}
			if(world.playerUnits.get(i) instanceof MageUnit){
				mHP+=world.playerUnits.get(i).getHP();
			}
		}
		if(mHP<0){
			mHP=0;
		}
		if(aHP<0){
			aHP=0;
		}
		if(rHP<0){
			rHP=0;
		}
		
		
		atakerHPString=String.valueOf((int)( aHP/((p.aUnit[1]*20+100)*p.aSlot)*100));
		reangerHPString=String.valueOf((int)(rHP/((p.rUnit[1]*40+200)*p.rSlot)*100));
		mageHPString=String.valueOf((int)(mHP/((p.mUnit[1]*14+70)*p.mSlot)*100));
	}

	/**
	 * Builds nine list entries whose patterns match those in checkCombination. Each entry is
	 * unlocked by the highest stage index whose p.Stage value is >= 0. For example, a highest
	 * index of 7 shows entries 0–6 and sets cmdID to 6. lastSId starts at 0, so the first three
	 * entries are always shown.
	 */
	void createCommandPanel(){
		this.comandPanel=new CommandPanel[9];
		comandPanel[0]=new CommandPanel(0,"walk",new int[]{0,0,0,0});
		comandPanel[1]=new CommandPanel(0,"stop",new int[]{1,1,1,1});
		comandPanel[2]=new CommandPanel(0,"run",new int[]{0,0,1,1});
		comandPanel[3]=new CommandPanel(0,"attack",new int[]{0,1,1,0});
		comandPanel[4]=new CommandPanel(0,"walk back",new int[]{3,0,0,0});
		comandPanel[5]=new CommandPanel(0,"run back",new int[]{1,1,0,0});
		comandPanel[6]=new CommandPanel(0,"form up",new int[]{0,1,2,3});
		comandPanel[7]=new CommandPanel(0,"special",new int[]{3,0,2,1});
		comandPanel[8]=new CommandPanel(0,"defence",new int[]{1,2,1,2});
		back=new Button(385,10,90,50);
		int lastSId=0;
		for(int i=0;i<p.Stage.length;i++){
			if(p.Stage[i]>=0){
				lastSId=i;
			}
		}
		if(lastSId>=0){
			
			comandPanel[0].dead=false;
			comandPanel[1].dead=false;
			comandPanel[2].dead=false;
			this.cmdID=2;
		}
		if(lastSId>=1){
			
			comandPanel[3].dead=false;
			this.cmdID=3;
		}
		if(lastSId>=6){
			
			comandPanel[4].dead=false;
			this.cmdID=4;
		}
		if(lastSId>=7){
			
			comandPanel[5].dead=false;
			comandPanel[6].dead=false;
			this.cmdID=6;
		}
		if(lastSId>=11){
			
			comandPanel[7].dead=false;
			this.cmdID=7;
		}
		if(lastSId>=17){
			
			comandPanel[8].dead=false;
			this.cmdID=8;
		}
	}
	
	
	/**
	 * Every touch event, not only TOUCH_UP, sets the drag step to +10 or −10 from the change in Y.
	 * Only a TOUCH_UP on back closes the list.
	 */
	void updatePanleCommand(){
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		yPlus=0;
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			mCamera.touchToWorld(touchPoint);
			
			if(OverlapTester.pointInRectangle(new Rectangle(0,0,480,320),touchPoint)){
				if(this.pY>touchPoint.y){
					yPlus=-10;
				}
				if(this.pY<touchPoint.y){
					yPlus=10;
				}
				this.pY=touchPoint.y;
			}

			if(event.type == Input.TouchEvent.TOUCH_UP ) {	
				if(OverlapTester.pointInGameObject(back,touchPoint)){
					if(Settings.soundEnable==1){
						Assets.cyk.play(0.5f);
					}
					this.activeCommandPanel=false;
					break;
				}	
			}
		}
		// Dragging scrolls only while the first entry sits above 265 and the last unlocked entry
		// below 5. Otherwise the list drifts 1 per frame back toward those limits.
		if(comandPanel[0].y+5>270 && comandPanel[this.cmdID].y<5){
			 this.y+=yPlus;
		}else{
			 if(comandPanel[0].y<=270){
			 this.y+=1;
			 }
			 if(comandPanel[this.cmdID].y>=0){
			 this.y-=1;
			 }
		}   
	}
	
/**
 * Draws each shown entry and its upper-case name at y − i·50, so hidden entries still keep their
 * spacing, then draws the back button.
 */
private void presentPanelCommand() {
	GL10 gl = glGraphics.getGL();
	gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glClearColor(0, 0, 0, 0.1f);
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	
	mCamera.setViewportAndMatrices();
	
	batcher.beginBatch(Assets.groundTexture);
	batcher.drawSprite(-1, -1, 480, 320, Assets.backgroundMap);
	batcher.endBatch();
	int i;
	for(i=0;i<comandPanel.length;i++){
		if(!comandPanel[i].dead){
			comandPanel[i].draw(batcher,y-i*50);
		}
	}
	batcher.beginBatch(AssetsFont.texture);
	for(i=0;i<comandPanel.length;i++){
		if(!comandPanel[i].dead){
			 AssetsFont.fontW.drawText(batcher, comandPanel[i].name.toUpperCase(), 200, y-i*50,30, 40);
		}
	}
	batcher.endBatch();
	batcher.beginBatch(AssetsFont.texture);
	batcher.drawSprite(this.back,AssetsFont.buttonT);	
	 AssetsFont.fontW.drawText(batcher, "BACK",back.position.x+10, back.position.y+12,20, 25);
	batcher.endBatch();
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	gl.glDisable(GL10.GL_BLEND);
	}
}
