/*
 * Fills in the grass-land tutorial stage: six checkpoints carrying text events and no boss. A loop
 * first gives every checkpoint a text event at x = i*500-10. Single checkpoints are then moved and
 * given their own tutorial text. Indices that are not overwritten keep the loop values, so
 * checkpoint 0 stays at -10 and checkpoint 5 keeps its loop-made event.
 */
package nd.nightmareconquest.game.levels;

import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.EnemyWave;
import nd.nightmareconquest.utils.GameEvent;

public class Stage0 extends StageT {

	 public Stage0(){
		 BOSS=false;
		 type=TYPE_GRASS_LAND;
		 checkPoints=new CheckPoint[6];
		 gameEvents=new GameEvent[6];
		 // The wave array gets six slots, but nothing in this constructor fills them, so each
		 // entry stays null.
		 enemyWaves=new EnemyWave[6];
		 for(int i=0;i<checkPoints.length;i++){
			checkPoints[i]=new CheckPoint();
			checkPoints[i].x=i*500-10;
			checkPoints[i].dead=false;
			checkPoints[i].haveEvent=true;
			checkPoints[i].stageEventType=GameEvent.TYPE_TEXT;
			gameEvents[i]=new GameEvent();
			gameEvents[i].createEvent(new String[]{"first event ","i jest zajebisty"+i});
		 }
		 checkPoints[0].stageEventType=GameEvent.TYPE_TEXT_ICONE;
		 gameEvents[0]=new GameEvent();
		 // Icon events use the three-argument createEvent. new int[4] holds four zeros, which
		 // lines up with the BLUE BLUE BLUE BLUE text, since the later icon events here use 0 for
		 // BLUE and 1 for RED.
		 gameEvents[0].createEvent(new String[]{"  Hello! I'm your royal","  servant, but You master","   can call me Larry.","      I will tell You","everything You need to know.","                            ",
				 "  This is Your first unit,","  it's Smasher and he is","          Awesome...","","  To command Your Smasher","    you must use special","  combination.In secret as"," Your best advaisor I will","  tell you the first one:","",
				 "    BLUE BLUE BLUE BLUE","   This command means WALK ","     I must think about  ","     other combinations... "},new int[4],1);
		 checkPoints[1].x=400;
		 checkPoints[1].stageEventType=GameEvent.TYPE_TEXT_ICONE;
		 gameEvents[1]=new GameEvent();
		 gameEvents[1].createEvent(new String[]{"  Oh I forgot. Once you ","  select the combination","   Your units will do it","   forever, but you can","  cancel it if you press:"," ","      RED RED RED RED","      which means STOP"},new int[]{1,1,1,1},0);
		 checkPoints[2].x=800;
		 checkPoints[2].stageEventType=GameEvent.TYPE_TEXT;
		 gameEvents[2]=new GameEvent();
		 gameEvents[2].createEvent(new String[]{" Oh, if My Lord interrupts","   action when the skull","     icons are visible","     the combo meter","      will drop to 0"});
		
		 checkPoints[3].x=1200;
		 checkPoints[3].stageEventType=GameEvent.TYPE_TEXT_ICONE;
		 gameEvents[3]=new GameEvent();
		 gameEvents[3].createEvent(new String[]{" Another command is RUN","      to activate it","          press:","     BLUE BLUE RED RED"},new int[]{0,0,1,1},4);
		 
		 checkPoints[4].x=2000;
		 checkPoints[4].stageEventType=GameEvent.TYPE_TEXT;
		 gameEvents[4]=new GameEvent();
		 gameEvents[4].createEvent(new String[]{"   This is the end of","     the stage marker.","   If You see it you're","        safe, Master","        Soon you will ","    reach the Nightmare","  Forest and I don't know","       what's there,","     but we must prepare","      for the worst..."});
		
		 // The end-level checkpoint at 2200 still carries the text event created for it in the
		 // loop.
		 checkPoints[5].x=2200;
		 checkPoints[5].stageEventType=GameEvent.TYPE_END_LEVEL;
		 
	 }
}
