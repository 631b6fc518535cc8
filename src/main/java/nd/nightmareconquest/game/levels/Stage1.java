/*
 * Builds a dark-forest stage worth 40 exp with five checkpoints; the first two spawn two-enemy
 * waves. Loop defaults are x = i*800-10, a text event and an empty wave. They are overwritten only
 * for checkpoints 0, 1 and 4, so checkpoints 2 and 3 stay at 1590 and 2390 with no enemies set.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.BasicCCEnemy;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.Enemy;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage1 extends StageT {

	 public Stage1(){
		 sId=1;
		 exp=40;
		 BOSS=false;
		 type=TYPE_DARK_FOREST;
		 checkPoints=new CheckPoint[5];
		 gameEvents=new GameEvent[5];
		 enemyWaves=new EnemyWave[5];
		 for(int i=0;i<checkPoints.length;i++){
			checkPoints[i]=new CheckPoint();
			checkPoints[i].x=i*800-10;
			checkPoints[i].dead=false;
			checkPoints[i].haveEvent=true;
			checkPoints[i].stageEventType=GameEvent.TYPE_TEXT;
			gameEvents[i]=new GameEvent();
			gameEvents[i].createEvent(new String[]{"first event ","i jest zajebisty"+i});
			enemyWaves[i]=new EnemyWave();
		 }
		 checkPoints[0].x=200;
		 checkPoints[0].stageEventType=GameEvent.TYPE_TEXT_ICONE;
		 gameEvents[0]=new GameEvent();
		 // The four ints {0,1,1,0} match the BLUE RED RED BLUE command spelled out in the text.
		 gameEvents[0].createEvent(new String[]{""," Lookout! It's not friendly "," nightmare. You must fight","         my Lord","",
				 "    Attack command is","    BLUE RED RED BLUE"," but remember, Your unit","     must see enemy."," "," ","   Combo will give your","  unit additional damage"," "," "},new int[]{0,1,1,0},2);
		 enemyWaves[0].setWave(new Enemy[]{new BasicCCEnemy(),new BasicCCEnemy()});
		 // setWavePosition receives the checkpoint's x as a value, so it must run after that x is
		 // assigned, as it does here.
		 enemyWaves[0].setWavePosition(checkPoints[0].x);
		 checkPoints[1].x=600;
		 checkPoints[1].stageEventType=GameEvent.TYPE_JUST_ENEMY;
		 gameEvents[1]=new GameEvent();
		 gameEvents[1].createEvent(new String[]{"","","","",""});
		 enemyWaves[1].setWave(new Enemy[]{new BasicCCEnemy(),new BasicCCEnemy()});
		 enemyWaves[1].setWavePosition(checkPoints[1].x);
		 checkPoints[4].x=1500;
		 checkPoints[4].stageEventType=GameEvent.TYPE_END_LEVEL;
	 }
}
