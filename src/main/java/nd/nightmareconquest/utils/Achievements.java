/*
 * Keeps a static achievement table: callers bump progress by index, poll for a just-completed
 * entry and draw its banner.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.gl.SpriteBatcher;

public class Achievements {
	public static Achievement[] achivments = {new Achievement(),new Achievement()};
	
	/**
	 * Copies into the fixed two-slot table, so a longer input array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void create(Achievement[] achi)
	{
		for(int i=0;i<achi.length;i++){
			achivments[i]=achi[i];
		}
	}
	public static void addto(int i)
	{
		achivments[i]=achivments[i].add();
	}
	/**
	 * Returns the first index with justCompleted set, else -1; the flag is not cleared here.
	 */
	public static int checkAchivment()
	{
		int ID=-1;
		for(int i=0;i<achivments.length;i++){
			if(achivments[i].justCompleted)
			{
				return i;
			}
		}
		return ID;
	}
	public static void drawInGame(SpriteBatcher batcher, int AchiID,float y)
	{
		float X=120;
		batcher.beginBatch(AchievementAssets.texture);
		batcher.drawSprite(X, y, 200, 50, AchievementAssets.backRegion);
		batcher.drawSprite(X+5, y, 25, 25, AchievementAssets.region[AchiID]);
		
		AchievementAssets.font.drawText(batcher, "Achievement!!!", X+2, y+20, 12, 16);
		
		AchievementAssets.font.drawText(batcher, achivments[AchiID].name, X+30, y+5, 12, 15);
		batcher.endBatch();
	}
}
