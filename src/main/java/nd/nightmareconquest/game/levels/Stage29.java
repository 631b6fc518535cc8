/*
 * Builds stage 29, a castle stage with a boss and three stops along x. The constructor fills the
 * inherited checkpoint and event arrays. Instead of enemy waves, it assigns a Boss3 to the
 * inherited boss field. Slot 0 at x 1 shows text, slot 1 at x 500 is the boss event, and slot 2 at
 * x 3300 ends the level.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.Boss3;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage29 extends StageT
{
	public Stage29()
	{
		sId = 29;
		exp = 5000;
		BOSS = true;
		type = TYPE_CASTLE;

		checkPoints = new CheckPoint[3];
		gameEvents = new GameEvent[3];
		enemyWaves = new EnemyWave[3];
		for (int i = 0; i < checkPoints.length; i++)
		{
			checkPoints[i] = new CheckPoint();
			// The stride here is 600, not 800. Every slot's x is still overwritten below.
			checkPoints[i].x = i * 600 - 10;
			checkPoints[i].dead = false;
			checkPoints[i].haveEvent = true;
			checkPoints[i].stageEventType = GameEvent.TYPE_NON;

			gameEvents[i] = new GameEvent();
			gameEvents[i].createEvent (new String[] { "first event ",
					"i jest zajebisty" + i });

			enemyWaves[i] = new EnemyWave();

		}

		// An x of 1 puts this text event almost at the stage's start.
		checkPoints[0].x = 1;
		checkPoints[0].stageEventType = GameEvent.TYPE_TEXT;

		gameEvents[0] = new GameEvent();
		gameEvents[0].createEvent(new String[] { "           oh No!!",
				"           oh NO!!", "          OH nO!!!", "        OH NOOOO!!!!",
				"                            ", "  THIS IS THE GREAT DREAM",
				"   THE ONE wHO Ate the ", " previous NIGHTMARE MASTER",
				"    please please please", "    my Lord, be cerefull!" });

		checkPoints[1].x = 500;
		checkPoints[1].stageEventType = GameEvent.TYPE_BOSS;

		// This event gets no createEvent call, unlike the others.
		gameEvents[1] = new GameEvent();
		// The first argument, 66 * 50 = 3300, equals the end checkpoint's x below. The numbers
		// passed in are kept as given.
		boss = new Boss3(
				66 * 50,
				-5,
				200, 300,
				new float[] {
						10,
						10,
						10,
						10,
						10,
						10,
						10,
						14,
						10, 100, 60 * 5, 20,
						20,
						20,
						20
				});
		// Both flags are set after construction, so the boss starts alive and active whatever the
		// constructor left in them.
		boss.dead = false;
		boss.ACTIVE = true;

		checkPoints[2].stageEventType = GameEvent.TYPE_END_LEVEL;
		// No setWave call is made in this stage, so all three EnemyWave objects stay as the loop
		// created them.
		checkPoints[2].x = 66 * 50;
	}
}
