/*
 * Builds stage 27, a town stage with four stops along x. The constructor fills the inherited
 * checkpoint, event and wave arrays by shared index. A loop sets defaults, and then slots 0 to 2
 * get positions 300, 800 and 1000 and waves that mix DreamCCEnemy, BigDreamCCEnemy, DreamMEnemy
 * and DreamREnemy. Slot 3 at x 2000 ends the level.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.BigDreamCCEnemy;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.DreamCCEnemy;
import nd.nightmareconquest.utils.DreamMEnemy;
import nd.nightmareconquest.utils.DreamREnemy;
import nd.nightmareconquest.utils.Enemy;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage27 extends StageT
{
	public Stage27()
	{
		sId = 27;
		exp = 2700;
		BOSS = false;
		type = TYPE_TOWN;

		checkPoints = new CheckPoint[4];
		gameEvents = new GameEvent[4];
		enemyWaves = new EnemyWave[4];
		for (int i = 0; i < checkPoints.length; i++)
		{
			checkPoints[i] = new CheckPoint();
			// The default x is overwritten for every slot below; slot 2 would otherwise be 1590.
			checkPoints[i].x = i * 800 - 10;
			checkPoints[i].dead = false;
			checkPoints[i].haveEvent = true;
			checkPoints[i].stageEventType = GameEvent.TYPE_NON;

			gameEvents[i] = new GameEvent();
			// This text survives only in slot 3, the one slot not given a new GameEvent.
			gameEvents[i].createEvent (new String[] { "first event ",
					"i jest zajebisty" + i });

			enemyWaves[i] = new EnemyWave();

		}

		checkPoints[0].x = 300;
		checkPoints[0].stageEventType = GameEvent.TYPE_JUST_ENEMY;
		gameEvents[0] = new GameEvent();
		gameEvents[0].createEvent(new String[] { "Defens its very",
				"nice command", "My Lord" });
		enemyWaves[0].setWave(new Enemy[] { new DreamCCEnemy(),
				new DreamMEnemy(), new BigDreamCCEnemy(), new DreamREnemy(110),
				new DreamMEnemy(110), new BigDreamCCEnemy(110) });
		// This runs after x is set to 300, so the wave does not take the loop's -10.
		enemyWaves[0].setWavePosition(checkPoints[0].x);

		checkPoints[1].x = 800;
		checkPoints[1].stageEventType = GameEvent.TYPE_JUST_ENEMY;

		gameEvents[1] = new GameEvent();
		gameEvents[1].createEvent(new String[] { "" });
		// The second wave holds four enemies, one of them a BigDreamCCEnemy.
		enemyWaves[1].setWave(new Enemy[] { new BigDreamCCEnemy(),
				new DreamREnemy(), new DreamREnemy(), new DreamCCEnemy() });
		enemyWaves[1].setWavePosition(checkPoints[1].x);

		checkPoints[2].x = 1000;
		checkPoints[2].stageEventType = GameEvent.TYPE_JUST_ENEMY;

		gameEvents[2] = new GameEvent();
		gameEvents[2].createEvent(new String[] { "", "", "", "", "" });
		// The third wave holds eight enemies, four of them BigDreamCCEnemy.
		enemyWaves[2].setWave(new Enemy[] { new DreamREnemy(),
				new DreamMEnemy(), new DreamMEnemy(), new BigDreamCCEnemy(),
				new DreamCCEnemy(), new BigDreamCCEnemy(),
				new BigDreamCCEnemy(), new BigDreamCCEnemy() });
		enemyWaves[2].setWavePosition(checkPoints[2].x);

		checkPoints[3].x = 2000;
		// The end slot has no setWave call, so its EnemyWave stays empty.
		checkPoints[3].stageEventType = GameEvent.TYPE_END_LEVEL;
	}
}
