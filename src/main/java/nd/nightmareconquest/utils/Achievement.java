/*
 * Counts progress toward an achievement and marks it completed when the count exactly reaches its
 * score.
 */
package nd.nightmareconquest.utils;

public class Achievement {
	public int id;
	public String name,message;
	public int compleated;
	public int score;
	public int count=0;
	public boolean justCompleted=false;
	public Achievement add(){
		count++;
		if(count==score)
		{
			justCompleted=true;
			compleated=1;
		}
		return this;
	}
}
