/*
 * Draws one frame of the game world through a shared sprite batcher, using a 2D camera built for a
 * 480 by 320 surface. draw() first copies the renderer's camera fields into the camera and applies
 * its matrices. It then hands each group of world objects to a private method that opens one batch
 * on one texture, adds a sprite per live object, and closes the batch, turning blending off again.
 * Groups are drawn in a fixed order: player units, bullets, enemies and damage texts first, then
 * ground items, walk tiles, rain and a bottom strip last.
 */
package nd.nightmareconquest.game;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.gl.Camera2D;
import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.gl.TextureRegion;
import nd.nightmareconquest.api.implementation.GLGraphics;
import nd.nightmareconquest.utils.AssetsFont;

public class WorldRenderer {
	static final float SURFACE_WIDTH=480f;
	 static final float SURFACE_HEIGHT=320f;
	       
	   GLGraphics glGraphics;
	   /**
	    * cameraX, cameraY and zoom are read only at the start of draw(), so any change to them
	    * shows up on the next frame.
	    */
	   float cameraX=0;
	   float cameraY=0;
	   float zoom=1f;
	   Camera2D camera;
	   World world;
	   SpriteBatcher batcher;
	   
	public WorldRenderer(GLGraphics glGraphics,SpriteBatcher batcher,World world,float[] frameDuration){
		this.glGraphics=glGraphics;
		this.world=world;
		this.batcher=batcher;
		camera= new Camera2D(glGraphics,SURFACE_WIDTH,SURFACE_HEIGHT);
		}
	public WorldRenderer(GLGraphics glGraphics,SpriteBatcher batcher,World world){
		this.glGraphics=glGraphics;
		this.world=world;
		this.batcher=batcher;
		camera= new Camera2D(glGraphics,SURFACE_WIDTH,SURFACE_HEIGHT);
		}
	
	public void draw(){
		camera.zoom=zoom;
		camera.position.set(cameraX,cameraY);
		camera.setViewportAndMatrices();
		
		drawBackground();
		// Each of these loops only asks whether any element is still alive and breaks on the first
		// one. A group's draw method therefore runs at most once, and an empty or all-dead group
		// opens no batch; the draw method filters dead elements again itself.
		for(int i=0;i<world.playerUnits.size();i++){
			if(!world.playerUnits.get(i).dead){
				drawPUnits();
				break;
				}		
			}
		for(int i=0;i<world.playerBullets.length;i++){
			if(!world.playerBullets[i].dead){
				drawPBullets();
				break;
				}		
			}
		for(int i=0;i<world.enemyBullets.length;i++){
			if(!world.enemyBullets[i].dead){
				drawEBullets();
				break;
				}		
			}
		for(int i=0;i<world.enemyUnit.size();i++){
			if(!world.enemyUnit.get(i).dead){
				drawEnemy();
				break;
				}		
			}
		for(int i=0;i<world.damageTexts.length;i++){
			if(!world.damageTexts[i].dead){
				drawTexts();
				break;
				}		
			}
		drawGround();
		}

	/**
	 * Enemies use the same texture and frame array as player units. Each live enemy's
	 * getCurrentFrame() picks its region from Assets.potworA, so that index must stay within the
	 * array.
	 */
	private void drawEnemy(){
		GL10 gl=glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending is set before the batch and disabled after endBatch, so it does
		// not carry over to whatever GL drawing follows.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.plojaTexture);
		for(int j=0;j<world.enemyUnit.size();j++){
			if(!world.enemyUnit.get(j).dead)	
				batcher.drawSprite(world.enemyUnit.get(j).position.x,world.enemyUnit.get(j).position.y,world.enemyUnit.get(j).bounds.width,world.enemyUnit.get(j).bounds.height,Assets.potworA[world.enemyUnit.get(j).getCurrentFrame()]);
			}
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
		}
	/**
	 * Player and enemy bullets both draw the same region from groundTexture, sized by each
	 * bullet's bounds.
	 */
	private void drawPBullets(){
		GL10 gl=glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.groundTexture);
		for(int j=0;j<world.playerBullets.length;j++){
			if(!world.playerBullets[j].dead)	
				batcher.drawSprite(world.playerBullets[j].position.x,world.playerBullets[j].position.y,world.playerBullets[j].bounds.width,world.playerBullets[j].bounds.height,
						 Assets.buttonBRegion);
			}
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
		}
	private void drawEBullets(){
		GL10 gl=glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.groundTexture);
		for(int j=0;j<world.enemyBullets.length;j++){
			if(!world.enemyBullets[j].dead)	
				batcher.drawSprite(world.enemyBullets[j].position.x,world.enemyBullets[j].position.y,world.enemyBullets[j].bounds.width,world.enemyBullets[j].bounds.height,
						 Assets.buttonBRegion);
			}
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
	}
  	private void drawPUnits(){
  		GL10 gl=glGraphics.getGL();
  		gl.glEnable(GL10.GL_BLEND);
  		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
  		batcher.beginBatch(Assets.plojaTexture);
  		for(int i=0;i<world.playerUnits.size();i++){
  			if(!world.playerUnits.get(i).dead)
  				batcher.drawSprite(world.playerUnits.get(i),Assets.potworA[world.playerUnits.get(i).getCurrentFrame()]);
  			}
  		batcher.endBatch();
  		gl.glDisable(GL10.GL_BLEND);
  		}
	private void drawGround(){
		GL10 gl=glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.groundTexture);
		TextureRegion tr;
		for(int i=0;i<world.ground.groundItems.length;i++){
			// The item type picks the region: 0 gives E, 1 D, 2 A, 3 B, 4 C, and any other value
			// falls back to A. Every item is drawn whatever its type.
			switch(world.ground.groundItems[i].type){
				case 0:{ tr=Assets.groundItemETextureRegion;
				break;
				}
				case 1:{ tr=Assets.groundItemDTextureRegion;
				break;
				}
				case 2:{ tr=Assets.groundItemATextureRegion;
				break;
				}
				case 3:{ tr=Assets.groundItemBTextureRegion;
				break;
				}
				case 4:{ tr=Assets.groundItemCTextureRegion;
				break;
				}
				default: tr=Assets.groundItemATextureRegion;
			}
			batcher.drawSprite(world.ground.groundItems[i],tr);
		}
		for(int i=0;i<world.ground.walkGround.length;i++){
			batcher.drawSprite(world.ground.walkGround[i].position.x,world.ground.walkGround[i].position.y,world.ground.walkGround[i].bounds.width,world.ground.walkGround[i].bounds.height,Assets.groundATextureRegion);
		}
		for(int i=0;i<world.rain.elements.length;i++){
			// drawSpriteR passes each rain element's own angle, so each drop is drawn rotated.
			batcher.drawSpriteR(world.rain.elements[i],world.rain.elements[i].angle,Assets.groundCTextureRegion);
		}
		// The strip always matches the visible width. Its x is the camera x minus half of
		// frustumWidth times zoom, so a frustum 480 wide, zoom 2 and camera x 1000 give x 520 and
		// width 960. Its y (-495) and height (500) do not follow the camera.
		batcher.drawSprite(camera.position.x-(camera.frustumWidth*camera.zoom)/2,-165f-330f,camera.frustumWidth*camera.zoom,500f,Assets.groundCTextureRegion);
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
		}
	private void drawBackground(){
	
	}
	private void drawTexts(){
		GL10 gl=glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.groundTexture);
		for(int i=0;i<world.damageTexts.length;i++){
			if(!world.damageTexts[i].dead)
				AssetsFont.fontW.drawText(batcher,world.damageTexts[i]);
		}
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
		
	}
	
}
