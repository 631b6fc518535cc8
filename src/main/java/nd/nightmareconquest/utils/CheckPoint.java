/*
 * Plain data for one checkpoint: x position, flags, and an optional GameEvent with a stage type.
 */
package nd.nightmareconquest.utils;

public class CheckPoint
{
	public float x;
	public boolean active=false;
	public boolean dead = true;
	public GameEvent  gameEvent;
	public boolean haveEvent=false;
	public int stageEventType;
}
