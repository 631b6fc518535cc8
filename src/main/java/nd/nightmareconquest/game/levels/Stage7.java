/*
 * Builds the fixed layout of stage 7: a cave stage worth 300 exp with no boss and five slots
 * spaced by default 800 apart. The first two checkpoints show icon text that teaches a command and
 * also spawn a wave. The third is enemy-only, the fourth pairs plain text with a wave, and the
 * fifth ends the level at 2500. This is the first stage shown whose enemies use the four-argument
 * constructors. As elsewhere, each wave copies its checkpoint's x, so x is set first.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.BasicCCEnemy;
import nd.nightmareconquest.utils.BasicDEnemy;
import nd.nightmareconquest.utils.BasicREnemy;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.Enemy;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage7 extends StageT {

    public Stage7() {
        sId = 7;
        exp = 300;
        BOSS = false;
        type = TYPE_CAVE;
        checkPoints = new CheckPoint[5];
        gameEvents = new GameEvent[5];
        enemyWaves = new EnemyWave[5];
        // fill every slot with defaults, each checkpoint is configured below
        for (int i = 0; i < checkPoints.length; i++) {
            checkPoints[i] = new CheckPoint();
            // Defaults of -10, 790, 1590, 2390 and 3190; every slot gets its own x below.
            checkPoints[i].x = i * 800 - 10;
            checkPoints[i].dead = false;
            checkPoints[i].haveEvent = true;
            checkPoints[i].stageEventType = GameEvent.TYPE_NON;
            gameEvents[i] = new GameEvent();
            gameEvents[i].createEvent(new String[]{"first event ", "i jest zajebisty" + i});
            enemyWaves[i] = new EnemyWave();
        }
        checkPoints[0].x = 300f;
        checkPoints[0].stageEventType = GameEvent.TYPE_TEXT_ICONE;
        gameEvents[0] = new GameEvent();
        // The text ends with the BLUE RED GREEN YELLOW command, and the int array {0, 1, 2, 3}
        // lists the same colours in that order; the trailing 10 is a separate argument of this
        // createEvent form.
        gameEvents[0].createEvent(new String[]{"  Now, when we have two", " units, You should know", "  that your nightmarezz", "  are not very smart...", " ", "   They don't wait for", "   others, so You must", " command them to FORM UP,", "   and the comand IS:", "  BLUE RED GREEN YELLOW"}, new int[]{0, 1, 2, 3}, 10);
        // Five enemies: the first two use no-argument constructors and the three BasicCCEnemy all
        // take 300f.
        enemyWaves[0].setWave(new Enemy[]{new BasicDEnemy(), new BasicREnemy(), new BasicCCEnemy(300f), new BasicCCEnemy(300f), new BasicCCEnemy(300f)});
        enemyWaves[0].setWavePosition(checkPoints[0].x);

        checkPoints[1].x = 800f;
        checkPoints[1].stageEventType = GameEvent.TYPE_TEXT_ICONE;
        gameEvents[1] = new GameEvent();
        gameEvents[1].createEvent(new String[]{"   My Lord I remembered ", "    some other command.", "     Nothing fancy but", "  still new, it's RUN BACK", "     RED RED BLUE BLUE"}, new int[]{1, 1, 0, 0}, 8);
        // Java allows the trailing comma in the array initializer and it adds no element, so this
        // wave holds seven enemies.
        enemyWaves[1].setWave(new Enemy[]{new BasicDEnemy(), new BasicREnemy(), new BasicCCEnemy(), new BasicCCEnemy(300f), new BasicCCEnemy(300f), new BasicCCEnemy(300f), new BasicCCEnemy(300f),});
        enemyWaves[1].setWavePosition(checkPoints[1].x);

        checkPoints[2].x = 1000f;
        checkPoints[2].stageEventType = GameEvent.TYPE_JUST_ENEMY;
        gameEvents[2] = new GameEvent();
        gameEvents[2].createEvent(new String[]{"", "", "", "", ""});
        // Two of the three enemies use the four-argument constructors; the trailing comma again
        // adds nothing.
        enemyWaves[2].setWave(new Enemy[]{new BasicREnemy(0f, 2, 20, 0), new BasicREnemy(), new BasicDEnemy(100f, 0, 100, 1),});
        enemyWaves[2].setWavePosition(checkPoints[2].x);

        checkPoints[3].x = 1500f;
        // A TYPE_TEXT checkpoint that still receives a wave; its text has five lines, and the last
        // two are empty.
        checkPoints[3].stageEventType = GameEvent.TYPE_TEXT;
        gameEvents[3] = new GameEvent();
        gameEvents[3].createEvent(new String[]{"Some enemies are", "tougher than the others,", "but it,s so hard to tell", "", ""});
        // Six enemies, two of them BasicCCEnemy with the four-argument form and the rest with zero
        // or one argument.
        enemyWaves[3].setWave(new Enemy[]{new BasicREnemy(), new BasicREnemy(), new BasicDEnemy(100f), new BasicCCEnemy(300, 5, 50, 0), new BasicCCEnemy(300, 5, 50, 0), new BasicCCEnemy(300f)});
        enemyWaves[3].setWavePosition(checkPoints[3].x);

        checkPoints[4].x = 2500f;
        // Slot 4 has the largest x of the stage at 2500 and keeps the loop's placeholder event and
        // empty wave.
        checkPoints[4].stageEventType = GameEvent.TYPE_END_LEVEL;
    }
}
