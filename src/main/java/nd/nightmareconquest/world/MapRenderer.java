/*
 * Draws the world map screen. Each draw call copies the zoom and position fields into a fixed 480
 * by 320 Camera2D, then sends one alpha-blended sprite batch. That batch holds the stars, unless
 * zoomOut is set, and then one marker per level dot. The dot's current frame picks the look: -1
 * gives a sign with a question mark, 0 gives the level's scenery under a white cloud, and 1 or
 * more gives the scenery set higher under a black cloud with a small extra sprite on top. Callers
 * change cameraX, cameraY, zoom and zoomOut between calls, since nothing here updates them.
 */
package nd.nightmareconquest.world;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.gl.Camera2D;
import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.implementation.GLGraphics;

public class MapRenderer {
	/**
	 * World-space frustum size handed to the Camera2D once at construction; cameraX, cameraY and
	 * zoom are interpreted against this 480 by 320 view.
	 */
	private static final float SURFACE_WIDTH = 480f;
	private static final float SURFACE_HEIGHT = 320f;
	
	/**
	 * Package-visible camera state, starting at (300, 300) with zoom 1; it is copied into the
	 * camera at the start of every draw, so a change shows on the next frame.
	 */
	float cameraX = 300, cameraY = 300, zoom = 1f;
	/**
	 * When true only the stars are skipped; every level dot is still drawn.
	 */
	public boolean zoomOut = false;
	
	private GLGraphics glGraphics;
	private SpriteBatcher batcher;
	private Camera2D camera;
	private Map map;
	
	public MapRenderer(GLGraphics glGraphics, SpriteBatcher batcher, Map map) {
		this.glGraphics = glGraphics;
		this.batcher = batcher;
		// The camera is built once here and reused each frame, with only its zoom and position
		// rewritten in draw.
		this.camera = new Camera2D(glGraphics, SURFACE_WIDTH, SURFACE_HEIGHT);
		this.map = map;
	}
	
	public void draw() {
		// Zoom and position must be set before setViewportAndMatrices, because that call builds
		// the viewport and matrices from them; set afterwards, they would only apply on the next
		// frame.
		camera.zoom = zoom;
		camera.position.set(cameraX, cameraY);
		camera.setViewportAndMatrices();
		drawLevels();
	}
	
	private void drawLevels() {
		GL10 gl = glGraphics.getGL();
		// Source-alpha blending lets transparent parts of clouds, signs and scenery show what was
		// drawn earlier; it is switched off again at the end so later drawing is unaffected.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// Every sprite below is queued into this one batch bound to Assets.texture and sent at
		// endBatch, so each region drawn here comes from that single texture.
		batcher.beginBatch(Assets.texture);
		if(zoomOut == false) {
			// Stars are queued before the dots, so the dots land on top of them.
			for(int i=0; i<map.stars.length; i++ ) {
				batcher.drawSprite(map.stars[i], Assets.gwiazdka);
			}
		}
		// Called inside the open batch; drawDots neither begins nor ends a batch itself.
		drawDots();
		batcher.endBatch();
		
		// Restores the blend state that was enabled at the start of drawLevels.
		gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Walks the level dots in index order, so a later dot overlaps an earlier one where they meet.
	 * The index picks the scenery sprite, its offsets and its size, and the frame picks which of
	 * the two layouts is used.
	 */
	private void drawDots() {
		for(int i=0; i<map.levelSDot.length; i++ ) {
			// Only the exact value -1 goes to the sign branch; a frame below -1 passes this test
			// but matches neither inner branch, so that dot draws nothing.
			if(map.levelSDot[i].getCurrentFrame() != -1) {
				if(map.levelSDot[i].getCurrentFrame() == 0) {
					// The index chooses scenery per level; for example dot 0 at (100, 200) draws
					// trawy at (120, 235) sized 120 by 90.
					switch(i) {
						case 0:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+35, 120, 90, Assets.trawy);
							break;
						case 1:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+35, 110, 130, Assets.mrocznyLas);
							break;
						case 2:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+35, 110, 130, Assets.mrocznyLas);
							break;
						case 3:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+35, 110, 130, Assets.mrocznyLas);
							break;
						case 4:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+35, 120, 90, Assets.trawy);
							break;
						case 5:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+35, 120, 90, Assets.trawy);
							break;
						case 6:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+35, 120, 90, Assets.trawy);
							// Only dot 6 gets this second sprite, placed 110 to the right of the
							// scenery's x and given a width of -60.
							batcher.drawSprite(map.levelSDot[i].position.x+20+110, map.levelSDot[i].position.y+35, -60, 95, Assets.pluja);
							break;
						case 7:
							batcher.drawSprite(map.levelSDot[i].position.x+15, map.levelSDot[i].position.y+25, 120, 150, Assets.jaskinia);
							break;
						case 8:
							batcher.drawSprite(map.levelSDot[i].position.x+15, map.levelSDot[i].position.y+25, 120, 150, Assets.jaskinia);
							break;
						case 9:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 110, 120, Assets.pustynia);
							break;
						case 10:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 110, 120, Assets.pustynia);
							break;
						case 11:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 110, 120, Assets.pustynia);
							break;
						case 12:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 110, 120, Assets.pustynia);
							break;
						case 13:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 110, 120, Assets.pustynia);
							break;
						case 14:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 120, 110, Assets.mroczneMiasto);
							break;
						case 15:
							batcher.drawSprite(map.levelSDot[i].position.x+10, map.levelSDot[i].position.y+10, 130, 130, Assets.mroczneMiasto);
							break;
						case 16:
							batcher.drawSprite(map.levelSDot[i].position.x+10, map.levelSDot[i].position.y+10, 130, 140, Assets.mroczneMiasto);
							break;
						case 17:
							batcher.drawSprite(map.levelSDot[i].position.x, map.levelSDot[i].position.y+10, 150, 150, Assets.mrocznyZamek);
							break;
						case 18:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+35, 120, 90, Assets.trawy);
							break;
						case 19:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+35, 120, 90, Assets.trawy);
							break;
						case 20:
							batcher.drawSprite(map.levelSDot[i].position.x+10, map.levelSDot[i].position.y+30, 150, 150, Assets.las);
							break;
						case 21:
							batcher.drawSprite(map.levelSDot[i].position.x+10, map.levelSDot[i].position.y+30, 150, 150, Assets.las);
							break;
						case 22:
							batcher.drawSprite(map.levelSDot[i].position.x+10, map.levelSDot[i].position.y+30, 150, 150, Assets.las);
							break;
						case 23:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 120, 130, Assets.miasto);
							break;
						case 24:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 120, 130, Assets.miasto);
							break;
						case 25:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 120, 140, Assets.gora);
							break;
						case 26:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 120, 140, Assets.gora);
							break;
						case 27:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 120, 130, Assets.miasto);
							break;
						case 28:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+25, 120, 130, Assets.miasto);
							break;
						case 29:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+30, 120, 140, Assets.zamek);
							break;
						// Indices above 29 draw no scenery but still get the white cloud below.
						default:break;
					}
					// The cloud is queued after the scenery so it lies over it, anchored at the
					// dot's own position with a size of 151 by 70.
					batcher.drawSprite(map.levelSDot[i].position.x, map.levelSDot[i].position.y, 151, 70, Assets.whiteCloud);
				}
				// Frames 0 and 1 or more are exclusive, so at most one of these two layouts runs
				// per dot. Here scenery sits higher; dot 0 at (100, 200) now draws trawy at (130,
				// 280) instead of (120, 235).
				if(map.levelSDot[i].getCurrentFrame() >= 1) {
					switch(i) {
						case 0:
							batcher.drawSprite(map.levelSDot[i].position.x+30, map.levelSDot[i].position.y+80, 120, 90, Assets.trawy);
							break;
						case 1:
							batcher.drawSprite(map.levelSDot[i].position.x+30, map.levelSDot[i].position.y+90, 110, 130, Assets.mrocznyLas);
							break;
						case 2:
							batcher.drawSprite(map.levelSDot[i].position.x+30, map.levelSDot[i].position.y+90, 110, 130, Assets.mrocznyLas);
							break;
						case 3:
							batcher.drawSprite(map.levelSDot[i].position.x+30, map.levelSDot[i].position.y+90, 110, 130, Assets.mrocznyLas);
							break;
						case 4:
							batcher.drawSprite(map.levelSDot[i].position.x+35, map.levelSDot[i].position.y+90, 120, 90, Assets.trawy);
							break;
						case 5:
							batcher.drawSprite(map.levelSDot[i].position.x+35, map.levelSDot[i].position.y+90, 120, 90, Assets.trawy);
							break;
						case 6:
							batcher.drawSprite(map.levelSDot[i].position.x+35, map.levelSDot[i].position.y+90, 120, 90, Assets.trawy);
							// Keeps the same horizontal placement as in the frame 0 layout but
							// rises to y+95.
							batcher.drawSprite(map.levelSDot[i].position.x+20+110, map.levelSDot[i].position.y+95, -60, 95, Assets.pluja);
							break;
						case 7:
							batcher.drawSprite(map.levelSDot[i].position.x+30, map.levelSDot[i].position.y+90, 120, 150, Assets.jaskinia);
							break;
						case 8:
							batcher.drawSprite(map.levelSDot[i].position.x+30, map.levelSDot[i].position.y+90, 120, 150, Assets.jaskinia);
							break;
						case 9:
							batcher.drawSprite(map.levelSDot[i].position.x+35, map.levelSDot[i].position.y+90, 110, 120, Assets.pustynia);
							break;
						case 10:
							batcher.drawSprite(map.levelSDot[i].position.x+35, map.levelSDot[i].position.y+90, 110, 120, Assets.pustynia);
							break;
						case 11:
							batcher.drawSprite(map.levelSDot[i].position.x+35, map.levelSDot[i].position.y+90, 110, 120, Assets.pustynia);
							break;
						case 12:
							batcher.drawSprite(map.levelSDot[i].position.x+35, map.levelSDot[i].position.y+90, 110, 120, Assets.pustynia);
							break;
						case 13:
							batcher.drawSprite(map.levelSDot[i].position.x+35, map.levelSDot[i].position.y+90, 110, 120, Assets.pustynia);
							break;
						case 14:
							batcher.drawSprite(map.levelSDot[i].position.x+25, map.levelSDot[i].position.y+90, 120, 110, Assets.mroczneMiasto);
							break;
						case 15:
							batcher.drawSprite(map.levelSDot[i].position.x+25, map.levelSDot[i].position.y+90, 120, 110, Assets.mroczneMiasto);
							break;
						case 16:
							batcher.drawSprite(map.levelSDot[i].position.x+25, map.levelSDot[i].position.y+90, 120, 110, Assets.mroczneMiasto);
							break;
						case 17:
							// Dots 17, 20 to 22, 25, 26 and 29 use 150 by 150 in this layout; for
							// 25 and 26 that differs from their 120 by 140 size in the frame 0
							// layout.
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+90, 150, 150, Assets.mrocznyZamek);
							break;
						case 18:
							batcher.drawSprite(map.levelSDot[i].position.x+35, map.levelSDot[i].position.y+90, 120, 90, Assets.trawy);
							break;
						case 19:
							batcher.drawSprite(map.levelSDot[i].position.x+35, map.levelSDot[i].position.y+90, 120, 90, Assets.trawy);
							break;
						case 20:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+90, 150, 150, Assets.las);
							break;
						case 21:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+90, 150, 150, Assets.las);
							break;
						case 22:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+90, 150, 150, Assets.las);
							break;
						case 23:
							batcher.drawSprite(map.levelSDot[i].position.x+25, map.levelSDot[i].position.y+90, 120, 110, Assets.miasto);
							break;
						case 24:
							batcher.drawSprite(map.levelSDot[i].position.x+25, map.levelSDot[i].position.y+90, 120, 110, Assets.miasto);
							break;
						case 25:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+90, 150, 150, Assets.gora);
							break;
						case 26:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+90, 150, 150, Assets.gora);
							break;
						case 27:
							batcher.drawSprite(map.levelSDot[i].position.x+25, map.levelSDot[i].position.y+90, 120, 110, Assets.miasto);
							break;
						case 28:
							batcher.drawSprite(map.levelSDot[i].position.x+25, map.levelSDot[i].position.y+90, 120, 110, Assets.miasto);
							break;
						case 29:
							batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+90, 150, 150, Assets.zamek);
							break;
						// As in the frame 0 layout, indices above 29 skip scenery but still get
						// the black cloud and the small sprite.
						default:break;
					}
					// The black cloud is larger than the white one, at 180 by 120, and is queued
					// after the scenery so it covers it.
					batcher.drawSprite(map.levelSDot[i].position.x, map.levelSDot[i].position.y, 180, 120, Assets.blackCloud);
					// Queued last for this dot, so this 50 by 50 sprite, offset by (110, 40) from
					// the dot, sits above both the scenery and the black cloud.
					batcher.drawSprite(map.levelSDot[i].position.x+110, map.levelSDot[i].position.y+40, 50, 50, Assets.ptaszek);
				}
			}
			else {
				// frame -1: the level is drawn as a sign with a question mark
				batcher.drawSprite(map.levelSDot[i].position.x, map.levelSDot[i].position.y, 120, 120, Assets.podZnak);
				// Queued after the 120 by 120 sign so the 80 by 80 question mark lies over it,
				// shifted 20 on each axis from the sign's position.
				batcher.drawSprite(map.levelSDot[i].position.x+20, map.levelSDot[i].position.y+20, 80, 80, Assets.znakZapytania);
			}
		}
	}
}
