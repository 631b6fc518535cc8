/*
 * Loads the achievement texture and slices it into thirty 50-pixel icons, a background region and
 * a font, all held in static fields shared by drawing code.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.gl.Font;
import nd.nightmareconquest.api.gl.Texture;
import nd.nightmareconquest.api.gl.TextureRegion;
import nd.nightmareconquest.api.implementation.GLGame;

public class AchievementAssets {
	public static Texture texture;
	public static TextureRegion[] region;
	public static TextureRegion backRegion;
	public static Font font;
	
	public static void load(GLGame game){
		texture=new Texture(game,"podloga.png");
		region=new TextureRegion[30];
		int s=0;
		int b=0;
		// Icons form a grid of five per row, filled row by row: index 7 gives column 2, row 1, so
		// pixel (100, 50).
		for(int i=0;i<30;i++)
		{
			if(	i%5==0 && i!=0)
			{
				s=0;
				b++;
			}
			region[i]=new TextureRegion(texture,s*50,b*50,50,50);
			s++;
		}
		backRegion=new TextureRegion(texture,50,97,20,20);
		font=new Font(texture,512,0,16,32,45);
	}
	public static void reload(){
		texture.reload();
	}
}
