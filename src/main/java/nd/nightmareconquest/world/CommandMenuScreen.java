/*
 * Shows a scrollable list of unit command panels, each with a name and a row of icons, and a back
 * button that returns to the world screen. The constructor unlocks a run of the nine panels from
 * the start, based on the player's stage progress, and stores the last unlocked index in cmdID.
 * Each update turns vertical drags into yPlus and moves the shared offset y. It checks the scroll
 * limits against panel positions that present wrote in the previous frame.
 */
package nd.nightmareconquest.world;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.gl.Camera2D;
import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.implementation.GLScreen;
import nd.nightmareconquest.api.interfaces.Game;
import nd.nightmareconquest.api.interfaces.Input;
import nd.nightmareconquest.api.math.OverlapTester;
import nd.nightmareconquest.api.math.Rectangle;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.utils.AssetsFont;
import nd.nightmareconquest.utils.Button;
import nd.nightmareconquest.utils.Player;
import nd.nightmareconquest.utils.Settings;

public class CommandMenuScreen extends GLScreen {
	float y =270f;
	float yPlus = 0;
	float pY;
	float pY2;
	Camera2D mCamera;   
	SpriteBatcher batcher;
	Vector2 touchPoint;
	CommandPanel[] comandPanel;
	Button back;
	Player p;
	public CommandMenuScreen(Game game,Player ply) {
		super(game);
		mCamera = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 200);
		touchPoint = new Vector2();
		comandPanel = new CommandPanel[9];
		pY = 0;
		pY2 = 0;
		comandPanel[0] = new CommandPanel(0, "walk",new int[]{0,0,0,0});
		comandPanel[1] = new CommandPanel(0, "stop",new int[]{1,1,1,1});
		comandPanel[2] = new CommandPanel(0, "run",new int[]{0,0,1,1});
		comandPanel[3] = new CommandPanel(0, "attack",new int[]{0,1,1,0});
		comandPanel[4] = new CommandPanel(0, "walk back",new int[]{3,0,0,0});
		comandPanel[5] = new CommandPanel(0, "run back",new int[]{1,1,0,0});
		comandPanel[6] = new CommandPanel(0, "form up",new int[]{0,1,2,3});
		comandPanel[7] = new CommandPanel(0, "special",new int[]{3,0,2,1});
		comandPanel[8] = new CommandPanel(0, "defence",new int[]{1,2,1,2});
		back = new Button(392, -3, 90, 50); 
		p=ply;
		// Ends as the highest index whose stage value is at least 1, or 0 if there is none; for
		// example, progress up to index 7 unlocks panels 0 to 6 and sets cmdID to 6.
		int lastSId =0;
        for(int i=0;i<p.Stage.length;i++)
        {
            if(p.Stage[i]>=1)
            {
                lastSId = i;
            }
            
        }
        // Always true, so walk, stop and run are open to every player; later thresholds only add
        // panels, so the live ones form a prefix ending at cmdID.
        if(lastSId>=0)
        {
        	comandPanel[0].dead = false;
        	
        	comandPanel[1].dead = false;
        	comandPanel[2].dead = false;
        	cmdID=2;
        	
        }
        if(lastSId>=1)
        {
        	comandPanel[3].dead = false;
        	cmdID=3;
        	
        }
        if(lastSId>=6)
        {
        	comandPanel[4].dead = false;
        	cmdID=4;
        	
        }
        if(lastSId>=7)
        {
        	comandPanel[5].dead = false;
        	comandPanel[6].dead = false;
        	 cmdID=6;
        	 
        }
        if(lastSId>=11)
        {
        	 comandPanel[7].dead = false;
        	 cmdID=7;
        	 
        }
        if(lastSId>=17)
        {
        	comandPanel[8].dead = false;
        	cmdID=8;
        	
        }
	}
/**
 * Field initializers run before the constructor body, so this 0 never overwrites the value the
 * constructor assigns.
 */
int cmdID=0;
	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		// Reset every frame so the list scrolls only while touches keep arriving; if several
		// events come in one frame, the last one decides the direction.
		yPlus = 0;
		for (int i = 0; i < len; i++) {	
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			mCamera.touchToWorld(touchPoint);
			if(OverlapTester.pointInRectangle(new Rectangle(0, 0, 480, 320), touchPoint))
			{
				// Compared with the previous touch y: moving down gives -10, moving up gives +10,
				// and no change leaves 0.
				if(pY>touchPoint.y)
				{
					yPlus=-10;
				}
				if(pY<touchPoint.y)
				{
					yPlus=10;
				}
				pY=touchPoint.y;
			}
			if(event.type==Input.TouchEvent.TOUCH_UP)
			{
				if(OverlapTester.pointInGameObject(back, touchPoint))
				{
					if(Settings.soundEnable==1)
					{
					Assets.cyk.play(.5f);
					}
					// Assumes the game is a WorldActivity; break skips the rest of this frame's
					// events once the screen has changed.
					game.setScreen(((WorldActivity)game).ws);
					break;
				}
				
			}
		}
		// Dragging applies only when panel 0 is above 265 and the last unlocked panel is below 5,
		// meaning the list overflows the screen. Otherwise y drifts 1 per frame, and the two steps
		// cancel for a short list: with cmdID 2, panel 0 at 270 and panel 2 at 170 add +1 and -1.
		if(comandPanel[0].y+5f>270f){
			if(comandPanel[cmdID].y<5f)
			{
			y+=yPlus;
			}
			else
			{
				if(comandPanel[0].y<=270f)
					y+=1f;
				if(comandPanel[cmdID].y>=0)
					y-=1f;
				
			}
		}
		else
		{
			if(comandPanel[0].y<=270f)
				y+=1f;
			if(comandPanel[cmdID].y>=0)
				y-=1f;
		}
	
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glClearColor(0f, 0f, 0f, 0.1f);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mCamera.setViewportAndMatrices();
		batcher.beginBatch(Assets.texture);
		batcher.drawSprite(-1, -1, 480, 320, Assets.backgroundMap);
		// Panel i is drawn at y - i*50, and drawing also stores that position in the panel for the
		// next update.
		for(int i=0;i<comandPanel.length;i++)
		{
		if(!comandPanel[i].dead)
		comandPanel[i].draw(batcher,y-i*50);			
		}
		batcher.endBatch();
		// Names go in their own batch because they use the font texture.
		batcher.beginBatch(AssetsFont.texture);
		for(int i=0;i<comandPanel.length;i++)
		{
			if(!comandPanel[i].dead)
		AssetsFont.fontW.drawText(batcher, comandPanel[i].name.toUpperCase(), 200, y-i*50,30,40);			
		}
		batcher.endBatch();
		batcher.beginBatch(Assets.texture);
		batcher.drawSprite(back,Assets.buttonTemplate2); 
		batcher.endBatch();
		batcher.beginBatch(AssetsFont.texture);
		AssetsFont.fontW.drawText(batcher, "BACK", back.position.x+10,
				back.position.y + 12, 20, 25); 
		batcher.endBatch();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
