/*
 * Draws one frame of the game world through a shared SpriteBatcher, reading everything from a
 * GameWorld. draw() is the single entry point: it turns on alpha blending, copies cameraX, cameraY
 * and zoom into a Camera2D built for a 480 by 320 surface, and then paints layers in a fixed
 * order. That order is background items, the cage, bosses 1 and 3, player units, bullets, enemies,
 * boss 2, the heal drop, meteors, damage icons, the special, explosions, spells and death
 * animations, and last the ground. Each helper brackets its sprites with beginBatch and endBatch
 * on a single texture, and most helpers skip objects whose dead flag is set.
 */
package nd.nightmareconquest.game;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.gl.Camera2D;
import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.gl.TextureRegion;
import nd.nightmareconquest.api.implementation.GLGraphics;
import nd.nightmareconquest.game.levels.StageT;
import nd.nightmareconquest.utils.AdvanceCCEnemy;
import nd.nightmareconquest.utils.BasicCCEnemy;
import nd.nightmareconquest.utils.BasicDEnemy;
import nd.nightmareconquest.utils.BasicREnemy;
import nd.nightmareconquest.utils.BigDreamCCEnemy;
import nd.nightmareconquest.utils.Boss1;
import nd.nightmareconquest.utils.Boss2;
import nd.nightmareconquest.utils.Boss3;
import nd.nightmareconquest.utils.CloseCommbatUnit;
import nd.nightmareconquest.utils.DistanceUnit;
import nd.nightmareconquest.utils.DreamCCEnemy;
import nd.nightmareconquest.utils.DreamDEnemy;
import nd.nightmareconquest.utils.DreamKEnemy;
import nd.nightmareconquest.utils.DreamMEnemy;
import nd.nightmareconquest.utils.DreamREnemy;
import nd.nightmareconquest.utils.EnemySmasher;
import nd.nightmareconquest.utils.MageUnit;
import nd.nightmareconquest.utils.Special;
import nd.nightmareconquest.utils.Unit;

/**
 * Holds no game state of its own; the only mutable fields are the camera values, which draw copies
 * into the camera on every frame.
 */
public class GameWorldRenderer {
	/**
	 * Frustum size in world units given to Camera2D; drawGround reads it back as
	 * camera.frustumWidth and scales it by zoom to get the visible width.
	 */
	final static float SURFACE_WIDTH = 480.f;
	final static float SURFACE_HEIGHT = 320.f;
	
	GameWorld world;
	
	GLGraphics glGraphics;
	
	SpriteBatcher batcher;
	
	Camera2D camera;
	
	/**
	 * Package-visible view controls. draw writes them into the camera each frame, so any change
	 * made directly to camera.position or camera.zoom is overwritten at the next draw; move the
	 * view through these fields instead.
	 */
	float cameraX = 0f;
	float cameraY = 0f;
	float zoom = 1.f;
	
	/**
	 * Stores the shared graphics, batcher and world, and builds the camera once, so the frustum
	 * size is fixed for the renderer's lifetime.
	 */
	public GameWorldRenderer(GLGraphics glGraphics, SpriteBatcher batcher, GameWorld world) {
		this.glGraphics = glGraphics;
		this.world = world;
		this.batcher = batcher;
		this.camera = new Camera2D(glGraphics, SURFACE_WIDTH, SURFACE_HEIGHT);
		
		
		
		}
	public void draw() {
		GL10 gl = glGraphics.getGL();
		// With this blend function, the output is source times alpha plus destination times one
		// minus alpha. A sprite pixel with alpha 0.25 therefore keeps 75 percent of what was drawn
		// behind it, which is why the layer order below matters.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// The camera must be set up before any batch, because setViewportAndMatrices loads the
		// projection that every following drawSprite call is mapped through.
		camera.zoom = zoom;
		camera.position.set(cameraX, cameraY);
		camera.setViewportAndMatrices();
		// Background items go first so that every later layer is painted over them.
		drawBackground();

		// The cage is drawn only while the world flag is set; whether its captive unit also
		// appears is decided inside drawCage by showCageUnit.
		if(world.showCage) drawCage(world.cageX,world.cageUnit, world.showCageUnit);
		
		
		// Bosses 1 and 3 are painted here, before units, so units appear over them. Boss 2 is
		// painted later, after the enemies.
		if(world.currentStage.boss!=null){
		if(world.currentStage.boss instanceof Boss1){
			// negative width draws the sprite mirrored horizontally
			if(world.currentStage.boss.dead==false){
				batcher.beginBatch(AssetsBoss.texture);
				// The x is shifted by bounds.width to offset the mirroring, while the size comes
				// from Width and Height, so changes to either the bounds or the sprite size must
				// keep the two in step.
				batcher.drawSprite(world.currentStage.boss.position.x+world.currentStage.boss.bounds.width, world.currentStage.boss.position.y, -world.currentStage.boss.Width, world.currentStage.boss.Height, AssetsBoss.bossRegion[world.currentStage.boss.getCurrentFrame()]);
				batcher.endBatch();
			}else{
				batcher.beginBatch(AssetsBoss.texture);
				// A dead Boss1 stays on screen frozen on bossRegion[7]. A dead Boss3, by contrast,
				// is not drawn at all.
				batcher.drawSprite(world.currentStage.boss.position.x+world.currentStage.boss.bounds.width, world.currentStage.boss.position.y, -world.currentStage.boss.Width, world.currentStage.boss.Height, AssetsBoss.bossRegion[7]);
				batcher.endBatch();
			}
		}
		if(world.currentStage.boss instanceof Boss3){
			if(world.currentStage.boss.dead==false){
				batcher.beginBatch(Assets.bossTexture);
				// Boss3 is drawn unmirrored at its bounds size, using frames from Assets.boss on
				// the boss texture.
				batcher.drawSprite(world.currentStage.boss.position.x, world.currentStage.boss.position.y, world.currentStage.boss.bounds.width, world.currentStage.boss.bounds.height, Assets.boss[world.currentStage.boss.getCurrentFrame()]);
				batcher.endBatch();
			}
		}
		}
		
		// Each of these scans stops at the first live object and calls the group's helper once;
		// the helper then walks the whole collection itself. For example, with units [dead, alive,
		// alive] the scan stops at index 1, and drawPUnits draws indices 1 and 2. If the
		// collection is empty or every object is dead, the helper is not called.
		for(int i =0;i<world.playerUnits.size();i++){
			if(!world.playerUnits.get(i).dead){
				drawPUnits();
				break;
			}
		}
		for(int i =0;i<world.playerBullets.length;i++){
			if(!world.playerBullets[i].dead){
				drawPBullets();
				break;
			}
		}
		for(int i =0;i<world.enemyBullets.length;i++){
			if(!world.enemyBullets[i].dead){
				drawEBullets();
				break;
			}
		}
		// The enemy death animations live inside drawEnemy, so they are only painted in frames
		// where at least one enemy unit is alive.
		for(int i =0;i<world.enemyUnits.size();i++){
			if(!world.enemyUnits.get(i).dead){
				drawEnemy();
				break;
			}
		}
		if(world.currentStage.boss!=null){
			// Boss2 renders itself through its own draw method, inside a batch that this code
			// opens on the boss texture.
			if(world.currentStage.boss instanceof Boss2){
				if(world.currentStage.boss.dead==false){
					batcher.beginBatch(Assets.bossTexture);
					world.currentStage.boss.draw(batcher);
					batcher.endBatch();
				}
			}
		}
		
		// There is a single heal drop object, drawn at its own bounds from the ground texture.
		if(!world.healDrop.dead){
			batcher.beginBatch(Assets.groundTexture);
			batcher.drawSprite(world.healDrop, Assets.healDrop);
			batcher.endBatch();
		}
		
		// Meteors are drawn only while the storm flag is on, whatever the dead flags of the meteor
		// pool are.
		if(world.MeteorStorm){
			drawPMeteors();
		}
		
		// Both icon arrays are read with the same index, so this scan needs damageEIcon to be at
		// least as long as damageIcon. drawTexts then walks each array over its own length.
		for(int i =0;i<world.damageIcon.length;i++){
			if(!world.damageIcon[i].dead || !world.damageEIcon[i].dead){
				drawTexts();
				break;
			}
		}
		
		// Only SPECIAL_A produces any sprites; types B and C, and any other type, draw nothing
		// here.
		if(world.specialActive){
			switch(world.special.type){
			case Special.SPECIAL_A: world.special.draw(batcher);break;
			case Special.SPECIAL_B: break;
			case Special.SPECIAL_C: break;
			default:break;
			}
		}  
		
		// Explosions, spells and the ground are painted after the units, so they cover anything
		// drawn earlier where they overlap.
		drawBoom();
		
		drawSpell();
		drawGround();
		// Blending is turned off again so that any drawing done after this frame starts from the
		// state it had before draw.
		gl.glDisable(GL10.GL_BLEND);
	}
	/**
	 * Draws each live enemy in its own batch. The tests are separate ifs rather than an else-if
	 * chain, so an object matching more than one listed class is drawn once per match. The frame
	 * index from getCurrentFrame is used directly as an array index, so it must stay below the
	 * length of the chosen region array.
	 */
	private void drawEnemy() {
		for(int j = 0;j<world.enemyUnits.size();j++){
			if(!world.enemyUnits.get(j).dead){
				if(world.enemyUnits.get(j) instanceof BasicCCEnemy){
					batcher.beginBatch(Assets.enemyTexture);
							batcher.drawSprite(world.enemyUnits.get(j).position.x, world.enemyUnits.get(j).position.y, world.enemyUnits.get(j).bounds.width,world.enemyUnits.get(j).bounds.height, Assets.wrogB[world.enemyUnits.get(j).getCurrentFrame()]);
					batcher.endBatch();
				}
				if(world.enemyUnits.get(j) instanceof AdvanceCCEnemy){
					batcher.beginBatch(Assets.enemyTexture);
						batcher.drawSprite(world.enemyUnits.get(j).position.x, world.enemyUnits.get(j).position.y, world.enemyUnits.get(j).bounds.width,world.enemyUnits.get(j).bounds.height, Assets.wrogB[world.enemyUnits.get(j).getCurrentFrame()]);
					batcher.endBatch();
				}
				if(world.enemyUnits.get(j) instanceof BasicREnemy){
				
					batcher.beginBatch(Assets.enemyTexture);
					batcher.drawSprite(world.enemyUnits.get(j).position.x, world.enemyUnits.get(j).position.y, world.enemyUnits.get(j).bounds.width,world.enemyUnits.get(j).bounds.height,Assets.wrogA[world.enemyUnits.get(j).getCurrentFrame()]);
					batcher.endBatch();
				}
				if(world.enemyUnits.get(j) instanceof BasicDEnemy){
					batcher.beginBatch(Assets.enemyTexture);
						batcher.drawSprite(world.enemyUnits.get(j).position.x, world.enemyUnits.get(j).position.y, world.enemyUnits.get(j).bounds.width,world.enemyUnits.get(j).bounds.height, Assets.wrogC[world.enemyUnits.get(j).getCurrentFrame()]);
					batcher.endBatch();
				}
				if(world.enemyUnits.get(j) instanceof EnemySmasher){
					batcher.beginBatch(Assets.plojaTexture);
					// EnemySmasher uses the creature texture and the potworB frames, which player
					// close-combat units also use. It is mirrored with a negative width, and its x
					// is shifted by the same width.
					batcher.drawSprite(world.enemyUnits.get(j).position.x+world.enemyUnits.get(j).bounds.width, world.enemyUnits.get(j).position.y, -world.enemyUnits.get(j).bounds.width,world.enemyUnits.get(j).bounds.height,Assets.potworB[world.enemyUnits.get(j).getCurrentFrame()]);
					
					batcher.endBatch();
				}
				if(world.enemyUnits.get(j) instanceof DreamCCEnemy){
					batcher.beginBatch(Assets.enemyTexture);
						batcher.drawSprite(world.enemyUnits.get(j).position.x, world.enemyUnits.get(j).position.y, world.enemyUnits.get(j).bounds.width,world.enemyUnits.get(j).bounds.height, Assets.wrogA[world.enemyUnits.get(j).getCurrentFrame()]);
					batcher.endBatch();
				}
				if(world.enemyUnits.get(j) instanceof BigDreamCCEnemy){
					batcher.beginBatch(Assets.enemyTexture);
						batcher.drawSprite(world.enemyUnits.get(j).position.x, world.enemyUnits.get(j).position.y, world.enemyUnits.get(j).bounds.width,world.enemyUnits.get(j).bounds.height, Assets.wrogA[world.enemyUnits.get(j).getCurrentFrame()]);
					batcher.endBatch();
				}
				if(world.enemyUnits.get(j) instanceof DreamKEnemy){
					batcher.beginBatch(Assets.enemyTexture);
						batcher.drawSprite(world.enemyUnits.get(j).position.x, world.enemyUnits.get(j).position.y, world.enemyUnits.get(j).bounds.width,world.enemyUnits.get(j).bounds.height,Assets.wrogD[world.enemyUnits.get(j).getCurrentFrame()]);
					batcher.endBatch();
				}
				if(world.enemyUnits.get(j) instanceof DreamDEnemy){
					batcher.beginBatch(Assets.enemyTexture);
						batcher.drawSprite(world.enemyUnits.get(j).position.x, world.enemyUnits.get(j).position.y, world.enemyUnits.get(j).bounds.width,world.enemyUnits.get(j).bounds.height, Assets.wrogC[world.enemyUnits.get(j).getCurrentFrame()]);
					batcher.endBatch();
				}
				if(world.enemyUnits.get(j) instanceof DreamREnemy){
					batcher.beginBatch(Assets.enemyTexture);
						batcher.drawSprite(world.enemyUnits.get(j).position.x, world.enemyUnits.get(j).position.y, world.enemyUnits.get(j).bounds.width,world.enemyUnits.get(j).bounds.height,Assets.wrogB[world.enemyUnits.get(j).getCurrentFrame()]);
					batcher.endBatch();
				}
				if(world.enemyUnits.get(j) instanceof DreamMEnemy){
					batcher.beginBatch(Assets.enemyTexture);
						batcher.drawSprite(world.enemyUnits.get(j).position.x, world.enemyUnits.get(j).position.y, world.enemyUnits.get(j).bounds.width, world.enemyUnits.get(j).bounds.height, Assets.wrogE[world.enemyUnits.get(j).getCurrentFrame()]);
					batcher.endBatch();
				}
			}
		}
		// This walks the whole death-animation pool regardless of which enemies are alive, and
		// draws each live entry with the shared deadAnimation frames.
		for(int j =0;j<world.enemyDeadAnimation.length;j++){
			if(!world.enemyDeadAnimation[j].dead){
				batcher.beginBatch(Assets.plojaTexture);
					batcher.drawSprite(world.enemyDeadAnimation[j].position.x, world.enemyDeadAnimation[j].position.y, world.enemyDeadAnimation[j].bounds.width, world.enemyDeadAnimation[j].bounds.height, Assets.deadAnimation[world.enemyDeadAnimation[j].getCurentFrame()]);
				batcher.endBatch();
			}
		}
		
	}
	/**
	 * Each live player bullet gets its own batch and is rotated by its angle. Both the magic
	 * branch and the other branch use the pocisk region.
	 */
	private void drawPBullets() {
		for(int j = 0;j<world.playerBullets.length;j++){
			if(!world.playerBullets[j].dead){
				batcher.beginBatch(Assets.plojaTexture);
				if(world.playerBullets[j].magic){
					batcher.drawSprite(world.playerBullets[j].position.x, world.playerBullets[j].position.y, world.playerBullets[j].bounds.width, world.playerBullets[j].bounds.height,world.playerBullets[j].angle, Assets.pocisk);
				}else{
					batcher.drawSprite(world.playerBullets[j].position.x, world.playerBullets[j].position.y, world.playerBullets[j].bounds.width, world.playerBullets[j].bounds.height,world.playerBullets[j].angle, Assets.pocisk);
				}
				batcher.endBatch();
			}
		}
		
	}
	/**
	 * All live meteors share one batch. Each is drawn 15 units larger than its bounds in both
	 * directions, so 20 by 20 bounds give a 35 by 35 sprite.
	 */
	private void drawPMeteors() {
		batcher.beginBatch(Assets.groundTexture);
		for(int j = 0;j<world.playerMeteors.length;j++){
			if(!world.playerMeteors[j].dead){
				batcher.drawSprite(world.playerMeteors[j].position.x, world.playerMeteors[j].position.y, world.playerMeteors[j].bounds.width+15, world.playerMeteors[j].bounds.height+15,world.playerMeteors[j].angle, Assets.buttonCRegion);
			}
		}
		batcher.endBatch();
	}
	/**
	 * The player and enemy explosion pools share the same frames. Both are raised 10 units above
	 * their position and rotated by their angle.
	 */
	private void drawBoom() {
		for(int j = 0;j<world.boomAnimation.length;j++){
			if(!world.boomAnimation[j].dead){
				batcher.beginBatch(Assets.plojaTexture);
					batcher.drawSprite(world.boomAnimation[j].position.x, world.boomAnimation[j].position.y+10, world.boomAnimation[j].bounds.width, world.boomAnimation[j].bounds.height, world.boomAnimation[j].angle, Assets.boomAnimation[world.boomAnimation[j].getCurentFrame()]);
				batcher.endBatch();
			}
		}
		for(int j = 0;j<world.boomAnimationEn.length;j++){
			if(!world.boomAnimationEn[j].dead){
				batcher.beginBatch(Assets.plojaTexture);
					batcher.drawSprite(world.boomAnimationEn[j].position.x, world.boomAnimationEn[j].position.y+10, world.boomAnimationEn[j].bounds.width, world.boomAnimationEn[j].bounds.height, world.boomAnimationEn[j].angle, Assets.boomAnimation[world.boomAnimationEn[j].getCurentFrame()]);
				batcher.endBatch();
			}
		}
		
	}
	/**
	 * The sign of world.hpBonus picks the region for every player spell at once: above 0 gives
	 * heal, while 0 or below gives curse. The height is fixed at 40 no matter what the bounds say.
	 */
	private void drawSpell() {
		if(world.hpBonus>0){
			for(int j = 0;j<world.magicSpell.length;j++){
				if(!world.magicSpell[j].dead){
					batcher.beginBatch(Assets.plojaTexture);
						batcher.drawSprite(world.magicSpell[j].position.x, world.magicSpell[j].position.y+10, world.magicSpell[j].bounds.width, 40, Assets.heal);
					batcher.endBatch();
				}
			}
		}else{
			for(int j = 0;j<world.magicSpell.length;j++){
				if(!world.magicSpell[j].dead){
					batcher.beginBatch(Assets.plojaTexture);
						batcher.drawSprite(world.magicSpell[j].position.x, world.magicSpell[j].position.y+10, world.magicSpell[j].bounds.width, 40, Assets.curse);
					batcher.endBatch();
				}
			}
		}
		
		// Player death animations are drawn here, whether or not any player unit is alive.
		for(int j =0;j<world.playerDeadAnimation.length;j++){
			if(!world.playerDeadAnimation[j].dead){
				batcher.beginBatch(Assets.plojaTexture);
					batcher.drawSprite(world.playerDeadAnimation[j].position.x, world.playerDeadAnimation[j].position.y, world.playerDeadAnimation[j].bounds.width, world.playerDeadAnimation[j].bounds.height, Assets.deadAnimation[world.playerDeadAnimation[j].getCurentFrame()]);
				batcher.endBatch();
			}
		}
		// Enemy spells always use the heal region, raised 10 units like the player spells, at a
		// fixed height of 40.
		for(int j = 0;j<world.magicSpellE.length;j++){
			if(!world.magicSpellE[j].dead){
				batcher.beginBatch(Assets.plojaTexture);
					batcher.drawSprite(world.magicSpellE[j].position.x, world.magicSpellE[j].position.y+10, world.magicSpellE[j].bounds.width, 40, Assets.heal);
				batcher.endBatch();
			}
		}
	}
	/**
	 * Unlike the player bullets, all live enemy bullets share one batch on the creature texture.
	 */
	private void drawEBullets() {
		batcher.beginBatch(Assets.plojaTexture);
			for(int j = 0;j<world.enemyBullets.length;j++){
				if(!world.enemyBullets[j].dead){
					batcher.drawSprite(world.enemyBullets[j].position.x, world.enemyBullets[j].position.y, world.enemyBullets[j].bounds.width, world.enemyBullets[j].bounds.height,world.enemyBullets[j].angle, Assets.pocisk);
				}
			}
		batcher.endBatch();
		
	}
	/**
	 * One batch covers all live player units, each drawn at its own bounds. The unit class picks
	 * the frame array: close combat uses B, distance uses A, and mage uses C.
	 */
	private void drawPUnits() {
	
			batcher.beginBatch(Assets.plojaTexture);
			for(int i = 0;i<world.playerUnits.size();i++){
				if(!world.playerUnits.get(i).dead){
					if(world.playerUnits.get(i) instanceof CloseCommbatUnit){
						batcher.drawSprite(world.playerUnits.get(i), Assets.potworB[world.playerUnits.get(i).getCurrentFrame()]);
					}
					if(world.playerUnits.get(i) instanceof DistanceUnit){
						batcher.drawSprite(world.playerUnits.get(i), Assets.potworA[world.playerUnits.get(i).getCurrentFrame()]);
					}
					if(world.playerUnits.get(i) instanceof MageUnit){
						batcher.drawSprite(world.playerUnits.get(i), Assets.potworC[world.playerUnits.get(i).getCurrentFrame()]);
					}
				}
			}
			batcher.endBatch();
	
	}
	/**
	 * Every walk tile is drawn, with no dead check. The exit marker sits 20 units left of the last
	 * checkpoint's x, at y -2 and 60 by 90 in size, so checkPoints must not be empty.
	 */
	private void drawGround() {
		
			batcher.beginBatch(Assets.groundTexture);
			for(int i = 0;i<world.ground.walkGround.length;i++){
				batcher.drawSprite(world.ground.walkGround[i].position.x, world.ground.walkGround[i].position.y, world.ground.walkGround[i].bounds.width, world.ground.walkGround[i].bounds.height, Assets.groundATextureRegion);
			}
			batcher.drawSprite(world.currentStage.checkPoints[world.currentStage.checkPoints.length-1].x-20, -2, 60, 90, Assets.groundItemEXITTextureRegion);
			 // This strip follows the camera. Its x is the camera x minus half the visible width,
			 // and its width is the visible width. A camera at x 300 with zoom 1 gives x 60 and
			 // width 480, while zoom 2 gives x -180 and width 960.
			 batcher.drawSprite(camera.position.x-(camera.frustumWidth*camera.zoom)/2, -495, camera.frustumWidth*camera.zoom, 500, Assets.groundCTextureRegion);
			 batcher.endBatch();
			
				
			
		
	}
	/**
	 * Picks a table from item type to region for each stage type. Item types outside 0 to 4 fall
	 * to each table's default entry, and stage types not listed use the same table as grass land.
	 * Town, castle, cave and dark town share identical tables.
	 */
	private void drawBackground() {
		switch(world.currentStage.type){
		// Grass land: type 1 uses D and type 2 uses A; types 0, 3, 4 and any other type use E.
		case StageT.TYPE_GRASS_LAND :batcher.beginBatch(Assets.groundTexture);
		for(int k = 0;k<world.ground.groundItems.length;k++){
			TextureRegion tr;
			switch(world.ground.groundItems[k].type){
			case 0: tr=Assets.groundItemETextureRegion;break;
			case 1: tr=Assets.groundItemDTextureRegion;break;
			case 2: tr=Assets.groundItemATextureRegion;break;
			case 3: tr=Assets.groundItemETextureRegion;break;
			case 4: tr=Assets.groundItemETextureRegion;break;
			default:tr= Assets.groundItemETextureRegion;break;
			}
		 batcher.drawSprite(world.ground.groundItems[k], tr);
		}
		batcher.endBatch();break;
		// Forest: type 0 uses E, type 1 uses D and type 2 uses A; types 3, 4 and any other type
		// use B.
		case StageT.TYPE_FOREST_LAND :batcher.beginBatch(Assets.groundTexture);
		for(int k = 0;k<world.ground.groundItems.length;k++){
			TextureRegion tr;
			switch(world.ground.groundItems[k].type){
			case 0: tr=Assets.groundItemETextureRegion;break;
			case 1: tr=Assets.groundItemDTextureRegion;break;
			case 2: tr=Assets.groundItemATextureRegion;break;
			case 3: tr=Assets.groundItemBTextureRegion;break;
			case 4: tr=Assets.groundItemBTextureRegion;break;
			default:tr= Assets.groundItemBTextureRegion;break;
			}
		 batcher.drawSprite(world.ground.groundItems[k], tr);
		}
		batcher.endBatch();break;
		// Town: types 0 to 4 map to A through E in order, and any other type uses C.
		case StageT.TYPE_TOWN: batcher.beginBatch(Assets.groundTexture);
		for(int k = 0;k<world.ground.groundItems.length;k++){
			TextureRegion tr;
			switch(world.ground.groundItems[k].type){
			case 0: tr=Assets.groundItemATextureRegion;break;
			case 1: tr=Assets.groundItemBTextureRegion;break;
			case 2: tr=Assets.groundItemCTextureRegion;break;
			case 3: tr=Assets.groundItemDTextureRegion;break;
			case 4: tr=Assets.groundItemETextureRegion;break;
			default:tr= Assets.groundItemCTextureRegion;break;
			}
		 batcher.drawSprite(world.ground.groundItems[k], tr);
		}
		batcher.endBatch();break;
		case StageT.TYPE_CASTLE: batcher.beginBatch(Assets.groundTexture);
		for(int k = 0;k<world.ground.groundItems.length;k++){
			TextureRegion tr;
			switch(world.ground.groundItems[k].type){
			case 0: tr=Assets.groundItemATextureRegion;break;
			case 1: tr=Assets.groundItemBTextureRegion;break;
			case 2: tr=Assets.groundItemCTextureRegion;break;
			case 3: tr=Assets.groundItemDTextureRegion;break;
			case 4: tr=Assets.groundItemETextureRegion;break;
			default:tr= Assets.groundItemCTextureRegion;break;
			}
		 batcher.drawSprite(world.ground.groundItems[k], tr);
		}
		batcher.endBatch();break;
		case StageT.TYPE_CAVE: batcher.beginBatch(Assets.groundTexture);
		for(int k = 0;k<world.ground.groundItems.length;k++){
			TextureRegion tr;
			switch(world.ground.groundItems[k].type){
			case 0: tr=Assets.groundItemATextureRegion;break;
			case 1: tr=Assets.groundItemBTextureRegion;break;
			case 2: tr=Assets.groundItemCTextureRegion;break;
			case 3: tr=Assets.groundItemDTextureRegion;break;
			case 4: tr=Assets.groundItemETextureRegion;break;
			default:tr= Assets.groundItemCTextureRegion;break;
			}
		 batcher.drawSprite(world.ground.groundItems[k], tr);
		}
		batcher.endBatch();break;
		// Dark forest: types 0 to 4 map to E, D, A, B and C, and any other type uses B.
		case StageT.TYPE_DARK_FOREST: batcher.beginBatch(Assets.groundTexture);
		for(int k = 0;k<world.ground.groundItems.length;k++){
			TextureRegion tr;
			switch(world.ground.groundItems[k].type){
			case 0: tr=Assets.groundItemETextureRegion;break;
			case 1: tr=Assets.groundItemDTextureRegion;break;
			case 2: tr=Assets.groundItemATextureRegion;break;
			case 3: tr=Assets.groundItemBTextureRegion;break;
			case 4: tr=Assets.groundItemCTextureRegion;break;
			default:tr= Assets.groundItemBTextureRegion;break;
			}
		 batcher.drawSprite(world.ground.groundItems[k], tr);
		}
		batcher.endBatch();break;
		case StageT.TYPE_DARK_TOWN: batcher.beginBatch(Assets.groundTexture);
		for(int k = 0;k<world.ground.groundItems.length;k++){
			TextureRegion tr;
			switch(world.ground.groundItems[k].type){
			case 0: tr=Assets.groundItemATextureRegion;break;
			case 1: tr=Assets.groundItemBTextureRegion;break;
			case 2: tr=Assets.groundItemCTextureRegion;break;
			case 3: tr=Assets.groundItemDTextureRegion;break;
			case 4: tr=Assets.groundItemETextureRegion;break;
			default:tr= Assets.groundItemCTextureRegion;break;
			}
		 batcher.drawSprite(world.ground.groundItems[k], tr);
		}
		batcher.endBatch();break;
		// Desert: types 0 to 4 map to A, B, D, E and C, and any other type uses A.
		case StageT.TYPE_DESERT: batcher.beginBatch(Assets.groundTexture);
		for(int k = 0;k<world.ground.groundItems.length;k++){
			TextureRegion tr;
			switch(world.ground.groundItems[k].type){
			case 0: tr=Assets.groundItemATextureRegion;break;
			case 1: tr=Assets.groundItemBTextureRegion;break;
			case 2: tr=Assets.groundItemDTextureRegion;break;
			case 3: tr=Assets.groundItemETextureRegion;break;
			case 4: tr=Assets.groundItemCTextureRegion;break;
			default:tr= Assets.groundItemATextureRegion;break;
			}
		 batcher.drawSprite(world.ground.groundItems[k], tr);
		}
		batcher.endBatch();break;
		// Unknown stage types: same mapping as grass land, with E for types 0, 3, 4 and any other
		// type.
		default:batcher.beginBatch(Assets.groundTexture);
		for(int i = 0;i<world.ground.groundItems.length;i++){
			TextureRegion tr;
			switch(world.ground.groundItems[i].type){
			case 0: tr=Assets.groundItemETextureRegion;break;
			case 1: tr=Assets.groundItemDTextureRegion;break;
			case 2: tr=Assets.groundItemATextureRegion;break;
			case 3: tr=Assets.groundItemETextureRegion;break;
			case 4: tr=Assets.groundItemETextureRegion;break;
			default:tr= Assets.groundItemETextureRegion;break;
			}
		 batcher.drawSprite(world.ground.groundItems[i], tr);
		}
		batcher.endBatch();break;
		}
		
		
	}
	
	/**
	 * Enemy damage icons are drawn first and player icons second, all in one batch, so player
	 * icons appear over enemy icons where they overlap. The critick flag picks bang over hit, and
	 * the size comes from actWidt and actHeight rather than the bounds.
	 */
	private void drawTexts() {
			batcher.beginBatch(Assets.plojaTexture);
			for(int i = 0;i<world.damageEIcon.length;i++){
				if(!world.damageEIcon[i].dead){
					if(world.damageEIcon[i].critick){
						batcher.drawSprite(world.damageEIcon[i].position.x, world.damageEIcon[i].position.y, world.damageEIcon[i].actWidt, world.damageEIcon[i].actHeight, world.damageEIcon[i].angle, Assets.bang);
					}else{
						batcher.drawSprite(world.damageEIcon[i].position.x, world.damageEIcon[i].position.y, world.damageEIcon[i].actWidt, world.damageEIcon[i].actHeight, world.damageEIcon[i].angle, Assets.hit);
					}
				}
			}
			for(int i = 0;i<world.damageIcon.length;i++){
				if(!world.damageIcon[i].dead){
					
					if(world.damageIcon[i].critick){
						batcher.drawSprite(world.damageIcon[i].position.x, world.damageIcon[i].position.y, world.damageIcon[i].actWidt, world.damageIcon[i].actHeight, world.damageIcon[i].angle, Assets.bang);
					}else{
						batcher.drawSprite(world.damageIcon[i].position.x, world.damageIcon[i].position.y, world.damageIcon[i].actWidt, world.damageIcon[i].actHeight, world.damageIcon[i].angle, Assets.hit);
					}
				}
			}
			batcher.endBatch();
	}
	/**
	 * Paints the optional captive unit first, so the bars cover it. Six 5 by 100 bars stand at x,
	 * x+20 and so on up to x+100. Once i reaches 6, the two beams are 120 wide, start at x-5 and
	 * sit at y 5 and y 100. For x 200, the bars run from 200 to 300 and the beams from 195 to 315.
	 */
	private void drawCage(float x, Unit go, boolean showU) {
		if(showU){
			batcher.beginBatch(Assets.plojaTexture);
		// Uses the same frame arrays as drawPUnits for each unit class. When showU is false, only
		// the bars and beams are drawn.
		if(go instanceof MageUnit){
			batcher.drawSprite(go, Assets.potworC[go.getCurrentFrame()]);
		}
		if(go instanceof CloseCommbatUnit){
			batcher.drawSprite(go, Assets.potworB[go.getCurrentFrame()]);
		}
		if(go instanceof DistanceUnit){
			batcher.drawSprite(go, Assets.potworA[go.getCurrentFrame()]);
		}
		batcher.endBatch();
		}
		batcher.beginBatch(Assets.groundTexture);
		// six vertical bars 20 apart, then top and bottom beams spanning them
		int i = 0;
		batcher.drawSprite(i*20+x, 5, 5, 100, Assets.groundCTextureRegion);i++;
		batcher.drawSprite(i*20+x, 5, 5, 100, Assets.groundCTextureRegion);i++;
		batcher.drawSprite(i*20+x, 5, 5, 100, Assets.groundCTextureRegion);i++;
		batcher.drawSprite(i*20+x, 5, 5, 100, Assets.groundCTextureRegion);i++;
		batcher.drawSprite(i*20+x, 5, 5, 100, Assets.groundCTextureRegion);i++;
		batcher.drawSprite(i*20+x, 5, 5, 100, Assets.groundCTextureRegion);i++;
		batcher.drawSprite(x-5, 5, 20*i, 20, Assets.groundCTextureRegion);
		batcher.drawSprite(x-5, 100, 20*i, 20, Assets.groundCTextureRegion);
		batcher.endBatch();
		
	}

}
