/*
 * Draws up to four combination icons in fixed slots, with each icon's size animated. tempIcon
 * holds each slot's current size and idxIcon holds the region index it shows. The calls must
 * repeat every frame: drawCombination grows a slot from zero, and drawCombination2 shrinks it back
 * and then marks the slot -1.
 */
package nd.nightmareconquest.utils;

import java.util.Random;

import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.gl.TextureRegion;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.game.Assets;

public class ShowCombination {
	Random rnd = new Random();
	public GameObject[] icons;
	Vector2[] tempIcon;
	boolean[] activeIcon;
	public int[] idxIcon;

	public ShowCombination() {
		icons = new GameObject[4];
		tempIcon = new Vector2[4];
		activeIcon = new boolean[4];
		idxIcon = new int[4];
		for (int i = 0; i < icons.length; i++) {
			// Slots sit 50 apart from x 140 (140, 190, 240, 290), all at y 245 and 40 by 40.
			icons[i] = new GameObject(i * 50 + 140, 245, 40, 40);
			tempIcon[i] = new Vector2(0, 0);
			activeIcon[i] = false;
			idxIcon[i] = 0;
		}

	}

	/**
	 * Maps a type 0 to 3 to a button region; any other value gives null.
	 */
	public TextureRegion getRegion(int i) {
		TextureRegion region = null;
		switch (i) {
		case 0:
			region = Assets.buttonARegion;
			break;
		case 1:
			region = Assets.buttonBRegion;
			break;
		case 2:
			region = Assets.buttonCRegion;
			break;
		case 3:
			region = Assets.buttonDRegion;
			break;
		}
		return region;
	}

	public void drawCombination(SpriteBatcher batcher, int idx, int type) {

		// Grows by 12 per call while below the 40-unit slot size, so from 0 it goes 12, 24, 36, 48
		// and stops just past the slot size.
		if (tempIcon[idx].x < icons[idx].bounds.width) {
			tempIcon[idx].x += 12;
		}
		if (tempIcon[idx].y < icons[idx].bounds.height) {
			tempIcon[idx].y += 12;
		}
		idxIcon[idx] = type;

		batcher.drawSprite(icons[idx].position.x, icons[idx].position.y,
				tempIcon[idx].x, tempIcon[idx].y, getRegion(type));
	}

	public void drawCombination3(SpriteBatcher batcher, int idx, int type) {
		// Drawn larger at a fixed y of 150, using the slot width plus 20 for both sides, so 60 by
		// 60 here.
		batcher.drawSprite(icons[idx].position.x, 150, icons[idx].bounds.width+20, icons[idx].bounds.width+20,getRegion(type));
	}

	public void drawCombination2(SpriteBatcher batcher, int idx, int type) {
		// Shrinks by 15 per call and clamps at 0. Once both sides are 0 the slot is set to -1 and
		// nothing is drawn, so getRegion is never asked for -1.
		if (tempIcon[idx].x > 0) {
			tempIcon[idx].x -= 15;
		}
		if (tempIcon[idx].x < 0) {
			tempIcon[idx].x = 0;
		}
		if (tempIcon[idx].y > 0) {
			tempIcon[idx].y -= 15;
		}
		if (tempIcon[idx].y < 0) {
			tempIcon[idx].y = 0;
		}
		
		if (tempIcon[idx].x <= 0 && tempIcon[idx].y <= 0)
			idxIcon[idx] = -1;

		else
			batcher.drawSprite(icons[idx].position.x, icons[idx].position.y,
					tempIcon[idx].x, tempIcon[idx].y, getRegion(idxIcon[idx]));
	}

}
