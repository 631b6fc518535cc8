/*
 * Loads one texture atlas and cuts it into three fonts, a font panel and a set of fixed-pixel
 * regions held in static fields, which drawing code can read only after load has run.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.gl.Font;
import nd.nightmareconquest.api.gl.FontPanel;
import nd.nightmareconquest.api.gl.Texture;
import nd.nightmareconquest.api.gl.TextureRegion;
import nd.nightmareconquest.api.implementation.GLGame;

public class AssetsFont {
	public static Texture texture;
	public static FontPanel fontPanel;
	public static Font fontW,fontB,fontR;
	public static TextureRegion backPanel,buttonT;
	public static TextureRegion defens,atak,stop,walk,run,special,formUp,walkBack,runBack;
	 
	public static void load(GLGame game){
		texture=new Texture(game,"fonty2.png");
		fontW=new Font(texture,0,0,16,64,78);
		fontB=new Font(texture,515,3,16,32,42);
		fontR=new Font(texture,2,257,16,32,43);
		// The panel reuses fontW's grid arguments and gets its own region over the same rectangle
		// as backPanel.
		fontPanel= new FontPanel(texture,0,0,16,64,78,new TextureRegion(texture,0,874,396,150));
		backPanel=new TextureRegion(texture,0,874,396,150);
		defens=new TextureRegion(texture,0,496,340,100);
		atak=new TextureRegion(texture,1,602,324,115);
		stop=new TextureRegion(texture,0,730,241,110);
		walk=new TextureRegion(texture,362,494,209,105);
		run=new TextureRegion(texture,356,611,212,100);
		special=new TextureRegion(texture,293,737,349,125);
		formUp=new TextureRegion(texture,624,497,316,110);
		walkBack=new TextureRegion(texture,620,623,404,108);
		runBack=new TextureRegion(texture,670,732,354,101);
		buttonT= new TextureRegion(texture,868,965,156,59);
	}
	/**
	 * Only the texture is reloaded; the fonts and regions were built on this same Texture
	 * instance, so they need no rebuilding.
	 */
	public static void reload(){
		texture.reload();
	}
}
