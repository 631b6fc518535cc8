/*
 * Builds the fixed layout of stage 6, the first boss stage shown (BOSS is true), worth 300 exp on
 * grass land. It has four slots instead of five, and the loop defaults every checkpoint to
 * TYPE_TEXT rather than TYPE_NON. The slots in order are an icon text event, a heal event, a boss
 * checkpoint at 800 and the level end at 1300. None of the four EnemyWave objects gets setWave.
 * The enemy here is a single Boss1 stored in the inherited boss field.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.Boss1;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage6 extends StageT {

    public Stage6() {
        sId = 6;
        exp = 300;
        BOSS = true;
        type = TYPE_GRASS_LAND;
        checkPoints = new CheckPoint[4];
        gameEvents = new GameEvent[4];
        enemyWaves = new EnemyWave[4];
        // fill every slot with defaults, each checkpoint is configured below
        for (int i = 0; i < checkPoints.length; i++) {
            checkPoints[i] = new CheckPoint();
            // Spacing of 600 from -10 gives -10, 590, 1190 and 1790; all four are replaced below.
            checkPoints[i].x = i * 600 - 10;
            checkPoints[i].dead = false;
            checkPoints[i].haveEvent = true;
            checkPoints[i].stageEventType = GameEvent.TYPE_TEXT;
            gameEvents[i] = new GameEvent();
            gameEvents[i].createEvent(new String[]{"first event ", "i jest zajebisty" + i});
            enemyWaves[i] = new EnemyWave();
        }
        checkPoints[0].x = 100f;
        checkPoints[0].stageEventType = GameEvent.TYPE_TEXT_ICONE;
        gameEvents[0] = new GameEvent();
        // Uses the three-argument createEvent; the int array {3, 0, 0, 0} follows the order of
        // YELLOW BLUE BLUE BLUE in the text, matching stage 7, where BLUE, RED, GREEN and YELLOW
        // pair with 0 to 3.
        gameEvents[0].createEvent(new String[]{"    Ohh My fricking LORD ", "what is this Giant doing here", "  I think he is dangerous", "  ok, i'll try to help you,", "      and drop some ", "  vitality, but You must ", "        pick it up!!!", "  It always fall behind", "  your unit, so you must", "          go back! ", " ", "      the command is", "   YELLOW BLUE BLUE BLUE", "        GOOD LUCK", " "}, new int[]{3, 0, 0, 0}, 7);

        checkPoints[1].x = 300f;
        checkPoints[1].stageEventType = GameEvent.TYPE_HEAL;
        // Reuses the loop's event for slot 1 and only sets counterMax to 4, unlike the other
        // slots, which get a new GameEvent.
        gameEvents[1].counterMax = 4;
        checkPoints[2].x = 800f;
        checkPoints[2].stageEventType = GameEvent.TYPE_BOSS;
        gameEvents[2] = new GameEvent();
        // The boss's first argument, 800, equals checkpoint 2's x set just above; it is set up
        // here and marked alive and active instead of going through an EnemyWave.
        boss = new Boss1(800f, -50f, 300f, 500f, new float[]{10f, 10f, 10f, 10f, 10f, 10f, 10f, 14f, 10f, 20f, 300f, 20f, 20f, 20f, 20f, 300f, 30f, 30f, 30f});
        boss.dead = false;
        boss.ACTIVE = true;
        checkPoints[3].stageEventType = GameEvent.TYPE_END_LEVEL;
        checkPoints[3].x = 1300f;
    }
}
