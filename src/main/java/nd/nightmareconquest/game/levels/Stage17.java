/*
 * Sets up a boss stage (sId 17, dark castle) with three slots: a text-and-icon event at x 0, a
 * boss event at 111 and the level end at 1300. No wave receives enemies; the Boss2 stored in the
 * inherited boss field is the only opponent built here.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.Boss2;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage17 extends StageT {
	public Stage17() {

		sId = 17;
		exp = 1500;
		BOSS = true;
		type = TYPE_DARK_CASTLE;
		checkPoints = new CheckPoint[3];
		gameEvents = new GameEvent[3];
		enemyWaves = new EnemyWave[3];
		for (int i = 0; i < checkPoints.length; i++) {
			checkPoints[i] = new CheckPoint();
			// Spacing is 600 here; slot 2's default of 1190 is later replaced by 1300.
			checkPoints[i].x = i * 600 - 10;
			checkPoints[i].dead = false;
			checkPoints[i].haveEvent = true;
			checkPoints[i].stageEventType = GameEvent.TYPE_NON;
			gameEvents[i] = new GameEvent();
			gameEvents[i].createEvent(new String[] { "first event ",
					"i jest zajebisty" + i });
			enemyWaves[i] = new EnemyWave();
		}
		checkPoints[0].x = 0;
		checkPoints[0].stageEventType = GameEvent.TYPE_TEXT_ICONE;
		gameEvents[0] = new GameEvent();
		// Uses the createEvent overload that also takes an int array and an int.
		gameEvents[0].createEvent(new String[] { "                            ",
"   Ohh My smartest LORD ", " It's something BIG, again!!", "                            ",
"                            ", " This time i'll teach You ","      DEFENCE COMMAND",
"    RED GREEN RED GREEN", " I don't know how it works,", "        so GOOD LUCK!" },new int[] { 1,2,1,2 },3);
		checkPoints[1].x = 111;
		checkPoints[1].stageEventType = GameEvent.TYPE_BOSS;
		// Unlike the other slots, this event gets no createEvent call.
		gameEvents[1] = new GameEvent();
		boss = new Boss2(0, 0, 0, 0, new float[] {1,1});
		boss.dead = false;
		boss.ACTIVE=true;
		checkPoints[2].stageEventType = GameEvent.TYPE_END_LEVEL;
		checkPoints[2].x = 1300;

	}
}
