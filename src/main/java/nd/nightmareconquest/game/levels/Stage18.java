/*
 * Builds a grass-land stage (sId 18) whose eight slots use only Dream enemy types. Slots 0 and 1
 * use the text event type with dialogue lines and still place a wave at the same x. Slots 2 to 6
 * are enemy-only, and slot 7 ends the level at 4800.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.DreamCCEnemy;
import nd.nightmareconquest.utils.DreamDEnemy;
import nd.nightmareconquest.utils.DreamMEnemy;
import nd.nightmareconquest.utils.DreamREnemy;
import nd.nightmareconquest.utils.Enemy;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage18 extends StageT {
	public Stage18() {

		sId = 18;
		exp = 1500;
		BOSS = false;
		type = TYPE_GRASS_LAND;
		checkPoints = new CheckPoint[8];
		gameEvents = new GameEvent[8];
		enemyWaves = new EnemyWave[8];
		for (int i = 0; i < checkPoints.length; i++) {
			checkPoints[i] = new CheckPoint();
			// Placeholder spacing; slot 5 would sit at 3990 but is set to 2200 below, only 200
			// past slot 4.
			checkPoints[i].x = i * 800 - 10;
			checkPoints[i].dead = false;
			checkPoints[i].haveEvent = true;
			checkPoints[i].stageEventType = GameEvent.TYPE_NON;
			gameEvents[i] = new GameEvent();
			// Only slot 7 keeps this placeholder; slots 0 to 6 receive new events.
			gameEvents[i].createEvent(new String[] { "first event ",
					"i jest zajebisty" + i });
			enemyWaves[i] = new EnemyWave();
		}
		checkPoints[0].x = 300;
		// A text slot can still carry a wave: here a single DreamMEnemy, anchored at 300 below.
		checkPoints[0].stageEventType = GameEvent.TYPE_TEXT;
		gameEvents[0] = new GameEvent();
		gameEvents[0].createEvent(new String[] {"      I've got strange",
		"     feeling about this","   place, mayby we should","    turn back and start","    planting tomatoes?..." });
		enemyWaves[0].setWave(new Enemy[] { new DreamMEnemy()});
		enemyWaves[0].setWavePosition(checkPoints[0].x);
		checkPoints[1].x = 800;
		checkPoints[1].stageEventType = GameEvent.TYPE_TEXT;
		gameEvents[1] = new GameEvent();
		// Ten lines, some made only of spaces; the padding is part of the strings passed to
		// createEvent, so it is kept as written.
		gameEvents[1].createEvent(new String[] { "          Oh no!!", "       We are in the",
				"      dream territory.", "         it's bad!",
				"        it's very bad!", "                            ",
				"      Do You remember", "      the story, about", "    The Great Nightmare...",
				"  I do, and I'm scareeedd.." });

		enemyWaves[1]
				.setWave(new Enemy[] { new DreamCCEnemy(), new DreamREnemy(), new DreamDEnemy(100) });
		// The position is read after x was set to 800; swapping the order would anchor the wave at
		// the loop default of 790.
		enemyWaves[1].setWavePosition(checkPoints[1].x);
		checkPoints[2].x = 1000;
		checkPoints[2].stageEventType = GameEvent.TYPE_JUST_ENEMY;

		gameEvents[2] = new GameEvent();
		gameEvents[2].createEvent(new String[] { "", "", "", "", "" });
		enemyWaves[2].setWave(new Enemy[] { new DreamCCEnemy(), new DreamCCEnemy(),
				new DreamCCEnemy(), new DreamCCEnemy(), new DreamCCEnemy() });
		enemyWaves[2].setWavePosition(checkPoints[2].x);
		checkPoints[3].x = 1500;
		checkPoints[3].stageEventType = GameEvent.TYPE_JUST_ENEMY;
		gameEvents[3] = new GameEvent();
		gameEvents[3].createEvent(new String[] { "", "", "", "", "" });
		enemyWaves[3].setWave(new Enemy[] { new DreamCCEnemy(), new DreamCCEnemy(),
				new DreamCCEnemy(), new DreamCCEnemy() });
		enemyWaves[3].setWavePosition(checkPoints[3].x);
		checkPoints[4].x = 2000;
		checkPoints[4].stageEventType = GameEvent.TYPE_JUST_ENEMY;

		gameEvents[4] = new GameEvent();
		gameEvents[4].createEvent(new String[] { "", "", "", "", "" });
		enemyWaves[4].setWave(new Enemy[] { new DreamCCEnemy(), new DreamCCEnemy(),
				new DreamREnemy(), new DreamREnemy(), new DreamDEnemy() });
		enemyWaves[4].setWavePosition(checkPoints[4].x);
		// Same five-enemy composition as slot 4, placed 200 further on.
		checkPoints[5].x = 2200;
		checkPoints[5].stageEventType = GameEvent.TYPE_JUST_ENEMY;

		gameEvents[5] = new GameEvent();
		gameEvents[5].createEvent(new String[] { "", "", "", "", "" });
		enemyWaves[5].setWave(new Enemy[] { new DreamCCEnemy(), new DreamCCEnemy(),
				new DreamREnemy(), new DreamREnemy(), new DreamDEnemy() });
		enemyWaves[5].setWavePosition(checkPoints[5].x);
		checkPoints[6].x = 3500;
		checkPoints[6].stageEventType = GameEvent.TYPE_JUST_ENEMY;

		gameEvents[6] = new GameEvent();
		gameEvents[6].createEvent(new String[] { "", "", "", "", "" });
		enemyWaves[6].setWave(new Enemy[] { new DreamCCEnemy(),
				new DreamCCEnemy() });
		enemyWaves[6].setWavePosition(checkPoints[6].x);
		checkPoints[7].x = 4800;
		// Slot 7 keeps the loop's placeholder event and an EnemyWave with no setWave call.
		checkPoints[7].stageEventType = GameEvent.TYPE_END_LEVEL;
	}
}
