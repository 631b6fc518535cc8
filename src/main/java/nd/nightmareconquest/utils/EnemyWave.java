/*
 * Holds a group of enemies and places and activates all of them together.
 */
package nd.nightmareconquest.utils;

public class EnemyWave {

	public Enemy[] enemyUnits;
	
	public void setWave(Enemy[] u)
	{
		enemyUnits =u;
	}
	public void setWavePosition(float x){
		
		// Enemy i shifts right by 300 + x + 100·i from its current position, so x = 0 gives
		// offsets 300, 400, 500; repeated calls keep adding.
		for (int i=0;i<enemyUnits.length;++i){
			enemyUnits[i].position.add(300+x+ i*100, 0);
			enemyUnits[i].ACTIVE=true;
			enemyUnits[i].dead =false;
		}
	}
	
}
