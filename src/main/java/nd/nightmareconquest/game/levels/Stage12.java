/*
 * Builds the twelfth stage, a desert stage, as eight checkpoints. Each checkpoint is paired by
 * array index with a game event and an enemy wave, all stored in arrays inherited from StageT. The
 * constructor first fills every slot with defaults. It then overwrites the position, event type
 * and event of indices 0 to 6, loads an enemy list into each of those waves and anchors each wave
 * at its checkpoint's x. Index 7 only becomes TYPE_END_LEVEL at 4800. The x values rise strictly
 * from 300 to 4800, so index order matches order along the stage.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.AdvanceCCEnemy;
import nd.nightmareconquest.utils.BasicCCEnemy;
import nd.nightmareconquest.utils.BasicDEnemy;
import nd.nightmareconquest.utils.BasicREnemy;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.Enemy;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage12 extends StageT{
	
	
	/**
	 * All setup happens in the constructor. The three arrays get the same length of 8, so one
	 * index addresses a checkpoint, its event and its wave together.
	 */
	public Stage12(){		
		sId = 12;
		exp = 600;
		BOSS = false;
		type = TYPE_DESERT;		
		
		checkPoints = new CheckPoint[8];
		gameEvents = new GameEvent[8];
		enemyWaves = new EnemyWave[8];
		// defaults for every checkpoint, most of them are overridden below
		for(int i=0;i<checkPoints.length;i++){
			checkPoints[i] = new CheckPoint();
			// Default spacing is i*800-10, so index 3 would get 2390. Every one of the eight
			// entries is given its own x below, so this value never survives construction.
			checkPoints[i].x = i*800-10;
			checkPoints[i].dead = false;
			// Nothing below changes dead or haveEvent, so all eight checkpoints start not dead and
			// with an event.
			checkPoints[i].haveEvent = true;
			checkPoints[i].stageEventType = GameEvent.TYPE_NON;
			
			gameEvents[i] = new GameEvent();
			// Index 7 is the only slot that keeps this default text, because indices 0 to 6 each
			// receive a fresh GameEvent below.
			gameEvents[i].createEvent(new String[]{"first event ","i jest zajebisty"+i});
			
			enemyWaves[i] = new EnemyWave();			
		}
		
		checkPoints[0].x = 300f;
		checkPoints[0].stageEventType = GameEvent.TYPE_JUST_ENEMY;
		// The default GameEvent is replaced with a new object rather than calling createEvent
		// again on it.
		gameEvents[0] = new GameEvent();
		gameEvents[0].createEvent(new String[]{""});
		enemyWaves[0].setWave(new Enemy[]{
				new BasicDEnemy(),
				new BasicCCEnemy(),
				new BasicCCEnemy(300f),
				new BasicCCEnemy(300f),
				new BasicREnemy(),
				new BasicREnemy(),
				new BasicCCEnemy(300,5,50,0),
				new AdvanceCCEnemy(100f, 3, 50,0),
				new AdvanceCCEnemy(300f, 3, 150,0)
		});
		// This call must follow the x assignment. The float is passed by value, so an earlier call
		// would anchor the wave at the default -10 (0*800-10).
		enemyWaves[0].setWavePosition(checkPoints[0].x);
		
		checkPoints[1].x = 800f;
		checkPoints[1].stageEventType = GameEvent.TYPE_JUST_ENEMY;
		gameEvents[1] = new GameEvent();
		gameEvents[1].createEvent(new String[]{""});
		enemyWaves[1].setWave(new Enemy[]{
				new BasicDEnemy(),
				new BasicDEnemy(),
				new AdvanceCCEnemy(),
				new AdvanceCCEnemy(300f),
				new BasicREnemy(300f),
				new BasicREnemy(300f),
				new BasicREnemy(300f),
		});
		enemyWaves[1].setWavePosition(checkPoints[1].x);
		
		// Checkpoint 2 sits only 200 past checkpoint 1, the shortest gap in this stage. The other
		// gaps are 500, 1000 and 1300.
		checkPoints[2].x =1000f ;
		checkPoints[2].stageEventType = GameEvent.TYPE_JUST_ENEMY;
		gameEvents[2] = new GameEvent();
		gameEvents[2].createEvent(new String[]{"","","","",""});
		enemyWaves[2].setWave(new Enemy[]{
				new BasicCCEnemy(),
				new BasicCCEnemy(),
				new BasicCCEnemy(100f),
				new BasicCCEnemy(100f),
				new BasicDEnemy(100f),
				new BasicREnemy(),
				new BasicREnemy(),
				new BasicCCEnemy(300,5,50,0),
				new AdvanceCCEnemy(100f, 3, 50,0),
				new AdvanceCCEnemy(300f, 3, 150,0)
		});
		enemyWaves[2].setWavePosition(checkPoints[2].x);
		checkPoints[3].x =1500f ;
		checkPoints[3].stageEventType = GameEvent.TYPE_JUST_ENEMY;
		gameEvents[3] = new GameEvent();
		gameEvents[3].createEvent(new String[]{"","","","",""});
		enemyWaves[3].setWave(new Enemy[]{
				new BasicDEnemy(),
				new BasicREnemy(),
				new BasicCCEnemy(100f),
				new BasicCCEnemy(100f),
				new BasicREnemy(),
				new BasicREnemy(),
				new BasicCCEnemy(300,5,50,0),
				new AdvanceCCEnemy(100f, 3, 50,0),
				new AdvanceCCEnemy(300f, 3, 150,0)
		});
		enemyWaves[3].setWavePosition(checkPoints[3].x);
		checkPoints[4].x =2000f ;
		checkPoints[4].stageEventType = GameEvent.TYPE_JUST_ENEMY;
		gameEvents[4] = new GameEvent();
		gameEvents[4].createEvent(new String[]{"","","","",""});
		enemyWaves[4].setWave(new Enemy[]{
				new BasicDEnemy(),
				new BasicREnemy(),
				new AdvanceCCEnemy(100f),
				new AdvanceCCEnemy(100f),
				new BasicREnemy(300f),
				new BasicDEnemy(300f),
		});
		enemyWaves[4].setWavePosition(checkPoints[4].x);
		checkPoints[5].x =2500f ;
		checkPoints[5].stageEventType = GameEvent.TYPE_JUST_ENEMY;
		gameEvents[5] = new GameEvent();
		gameEvents[5].createEvent(new String[]{"","","","",""});
		// Wave 5 has five enemies and holds the stage's only six-argument AdvanceCCEnemy.
		enemyWaves[5].setWave(new Enemy[]{
				new BasicDEnemy(),
				new BasicREnemy(),
				new AdvanceCCEnemy(0f,230f,270f,20,2000,2),
				new BasicCCEnemy(100f),
				new BasicREnemy(300f),
		});
		enemyWaves[5].setWavePosition(checkPoints[5].x);
		checkPoints[6].x =3500f ;
		checkPoints[6].stageEventType = GameEvent.TYPE_JUST_ENEMY;
		gameEvents[6] = new GameEvent();
		gameEvents[6].createEvent(new String[]{"","","","",""});
		// At 22 enemies this is the largest wave of the stage, and it is placed 1000 past
		// checkpoint 5.
		enemyWaves[6].setWave(new Enemy[]{
				new BasicDEnemy(),
				new BasicREnemy(),
				new AdvanceCCEnemy(100f),
				new AdvanceCCEnemy(100f),
				new BasicCCEnemy(0,5,100,1),
				new BasicREnemy(),
				new BasicCCEnemy(300,5,50,0),
				new AdvanceCCEnemy(100f, 3, 50,0),
				new AdvanceCCEnemy(300f, 3, 150,0),
				new BasicCCEnemy(0,5,100,1),
				new BasicREnemy(),
				new BasicCCEnemy(300,5,50,0),
				new AdvanceCCEnemy(100f, 3, 50,0),
				new AdvanceCCEnemy(300f, 3, 150,0),
				new BasicREnemy(),
				new BasicREnemy(),
				new BasicCCEnemy(300,5,50,0),
				new BasicREnemy(),
				new BasicREnemy(),
				new BasicCCEnemy(300,5,50,0),
				new AdvanceCCEnemy(100f, 3, 50,0),
				new AdvanceCCEnemy(300f, 3, 150,0)
				
				
		});
		enemyWaves[6].setWavePosition(checkPoints[6].x);
		// The final checkpoint gets no setWave or setWavePosition call. enemyWaves[7] therefore
		// stays the empty EnemyWave created in the loop, and gameEvents[7] keeps its default text.
		checkPoints[7].x =4800f ;
		checkPoints[7].stageEventType = GameEvent.TYPE_END_LEVEL;
	}
}
