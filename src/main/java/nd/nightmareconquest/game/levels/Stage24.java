/*
 * Builds stage 24 with the same four-stop layout as stage 23 and the same texts and positions. Its
 * middle waves mix in DreamREnemy and one DreamCCEnemy. The constructor fills the inherited
 * checkpoint, event and wave arrays by shared index. It starts from loop defaults and then
 * overwrites each slot's x, event type, text and enemy list. The last slot is the end marker.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.DreamCCEnemy;
import nd.nightmareconquest.utils.DreamDEnemy;
import nd.nightmareconquest.utils.DreamKEnemy;
import nd.nightmareconquest.utils.DreamMEnemy;
import nd.nightmareconquest.utils.DreamREnemy;
import nd.nightmareconquest.utils.Enemy;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage24 extends StageT
{
	public Stage24()
	{
		sId = 24;
		exp = 2000;
		BOSS = false;
		type = TYPE_TOWN;

		checkPoints = new CheckPoint[4];
		gameEvents = new GameEvent[4];
		enemyWaves = new EnemyWave[4];
		for (int i = 0; i < checkPoints.length; i++)
		{
			checkPoints[i] = new CheckPoint();
			// This default is replaced for every slot; slot 2 would otherwise sit at 1590 instead
			// of 1000.
			checkPoints[i].x = i * 800 - 10;
			checkPoints[i].dead = false;
			checkPoints[i].haveEvent = true;
			checkPoints[i].stageEventType = GameEvent.TYPE_NON;

			gameEvents[i] = new GameEvent();
			// Only slot 3 keeps this text, because slots 0 to 2 are replaced with new GameEvent
			// objects below.
			gameEvents[i].createEvent (new String[] { "first event ",
					"i jest zajebisty" + i });

			enemyWaves[i] = new EnemyWave();

		}

		checkPoints[0].x = 300;
		checkPoints[0].stageEventType = GameEvent.TYPE_TEXT;
		gameEvents[0] = new GameEvent();
		gameEvents[0].createEvent(new String[] { "                            ",
				"       Defence is very", "        nice command",
				"           My Lord", "                            " });

		enemyWaves[0].setWave(new Enemy[] { new DreamDEnemy(),
				new DreamKEnemy(), new DreamKEnemy(), new DreamDEnemy(110),
				new DreamKEnemy(110), new DreamKEnemy(110) });
		// The order matters: setWavePosition copies checkpoints[0].x only after it has become 300.
		enemyWaves[0].setWavePosition(checkPoints[0].x);

		checkPoints[1].x = 800;
		checkPoints[1].stageEventType = GameEvent.TYPE_JUST_ENEMY;

		gameEvents[1] = new GameEvent();
		gameEvents[1].createEvent(new String[] { "" });
		// The second wave holds 16 enemies. Some are built with an integer argument of 300 or 600,
		// and the rest use no-argument constructors.
		enemyWaves[1].setWave(new Enemy[] { new DreamDEnemy(),
				new DreamKEnemy(), new DreamKEnemy(), new DreamREnemy(),
				new DreamREnemy(), new DreamDEnemy(300), new DreamMEnemy(300),
				new DreamREnemy(300), new DreamDEnemy(), new DreamKEnemy(),
				new DreamREnemy(), new DreamMEnemy(), new DreamKEnemy(),
				new DreamKEnemy(600), new DreamMEnemy(600), new DreamKEnemy(600) });
		// This reads x once it is 800; placed before the assignment above, it would get the loop's
		// 790.
		enemyWaves[1].setWavePosition(checkPoints[1].x);

		checkPoints[2].x = 1000;
		checkPoints[2].stageEventType = GameEvent.TYPE_JUST_ENEMY;

		gameEvents[2] = new GameEvent();
		gameEvents[2].createEvent(new String[] { "", "", "", "", "" });
		// The third wave holds ten enemies, the only DreamCCEnemy in this stage among them.
		enemyWaves[2].setWave(new Enemy[] { new DreamDEnemy(),
				new DreamREnemy(), new DreamREnemy(), new DreamREnemy(),
				new DreamREnemy(), new DreamMEnemy(), new DreamMEnemy(),
				new DreamKEnemy(), new DreamCCEnemy(), new DreamREnemy() });
		enemyWaves[2].setWavePosition(checkPoints[2].x);

		checkPoints[3].x = 2000;
		// No wave is set for this end slot, so its EnemyWave is left empty as the loop made it.
		checkPoints[3].stageEventType = GameEvent.TYPE_END_LEVEL;

	}
}
