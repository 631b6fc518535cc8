/*
 * Builds the fixed layout of stage 8: a cave stage worth 320 exp with no boss, made of five slots
 * in parallel CheckPoint, GameEvent and EnemyWave arrays. Unlike stage 7, no checkpoint shows
 * text. Slots 0 to 3 are enemy-only encounters at 300, 800, 1000 and 1500, and slot 4 ends the
 * level at 2500. Wave sizes are 3, 5, 6 and 9. Many enemies use the four-argument constructors,
 * and every wave is positioned from its checkpoint's x after that x is set.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.BasicCCEnemy;
import nd.nightmareconquest.utils.BasicDEnemy;
import nd.nightmareconquest.utils.BasicREnemy;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.Enemy;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage8 extends StageT {

    public Stage8() {
        sId = 8;
        exp = 320;
        BOSS = false;
        type = TYPE_CAVE;
        checkPoints = new CheckPoint[5];
        gameEvents = new GameEvent[5];
        enemyWaves = new EnemyWave[5];
        // fill every slot with defaults, each checkpoint is configured below
        for (int i = 0; i < checkPoints.length; i++) {
            checkPoints[i] = new CheckPoint();
            // Loop defaults are 800 apart from -10; all of them are overwritten by the explicit
            // positions below.
            checkPoints[i].x = i * 800 - 10;
            checkPoints[i].dead = false;
            checkPoints[i].haveEvent = true;
            checkPoints[i].stageEventType = GameEvent.TYPE_NON;
            gameEvents[i] = new GameEvent();
            gameEvents[i].createEvent(new String[]{"first event ", "i jest zajebisty" + i});
            enemyWaves[i] = new EnemyWave();
        }
        checkPoints[0].x = 300f;
        checkPoints[0].stageEventType = GameEvent.TYPE_JUST_ENEMY;
        gameEvents[0] = new GameEvent();
        gameEvents[0].createEvent(new String[]{""});
        // Every enemy in this wave uses a four-argument constructor; the trailing comma adds no
        // element, so there are three enemies.
        enemyWaves[0].setWave(new Enemy[]{new BasicDEnemy(0f, 0, 100, 1), new BasicCCEnemy(0, 10, 100, 0), new BasicCCEnemy(300, 10, 100, 0),});
        enemyWaves[0].setWavePosition(checkPoints[0].x);

        checkPoints[1].x = 800f;
        checkPoints[1].stageEventType = GameEvent.TYPE_JUST_ENEMY;
        gameEvents[1] = new GameEvent();
        gameEvents[1].createEvent(new String[]{""});
        // Five enemies; the second and third use the four-argument form, and the last two take
        // 300f.
        enemyWaves[1].setWave(new Enemy[]{new BasicDEnemy(), new BasicCCEnemy(0, 5, 100, 1), new BasicREnemy(0f, 5, 100, 0), new BasicCCEnemy(300f), new BasicCCEnemy(300f)});
        enemyWaves[1].setWavePosition(checkPoints[1].x);

        checkPoints[2].x = 1000f;
        checkPoints[2].stageEventType = GameEvent.TYPE_JUST_ENEMY;
        gameEvents[2] = new GameEvent();
        gameEvents[2].createEvent(new String[]{"", "", "", "", ""});
        // Six enemies in a mix of no-argument, one-argument and four-argument constructors.
        enemyWaves[2].setWave(new Enemy[]{new BasicCCEnemy(), new BasicCCEnemy(0, 5, 100, 1), new BasicREnemy(0f, 5, 100, 0), new BasicCCEnemy(300f), new BasicCCEnemy(), new BasicDEnemy(100f)});
        enemyWaves[2].setWavePosition(checkPoints[2].x);

        checkPoints[3].x = 1500f;
        checkPoints[3].stageEventType = GameEvent.TYPE_JUST_ENEMY;
        gameEvents[3] = new GameEvent();
        gameEvents[3].createEvent(new String[]{"", "", "", "", ""});
        // Nine enemies, the largest wave of this stage; the sixth is the only BasicDEnemy here
        // built with four arguments and a non-zero first value.
        enemyWaves[3].setWave(new Enemy[]{new BasicCCEnemy(), new BasicCCEnemy(0, 5, 100, 1), new BasicREnemy(0f, 5, 100, 0), new BasicCCEnemy(300f), new BasicREnemy(), new BasicDEnemy(100f, 5, 100, 1), new BasicCCEnemy(300f), new BasicCCEnemy(300f), new BasicREnemy(300f)});
        enemyWaves[3].setWavePosition(checkPoints[3].x);

        // The end slot at 2500 is the only one whose loop placeholder event and empty wave are
        // left in place.
        checkPoints[4].x = 2500f;
        checkPoints[4].stageEventType = GameEvent.TYPE_END_LEVEL;
    }
}
