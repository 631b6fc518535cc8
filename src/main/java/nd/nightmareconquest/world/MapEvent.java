/*
 * Steps through dialog pages stored as a flat array of five strings per page. set must be called
 * before drawing, nextAction turns the page, and dead is set once the pages run out.
 */
package nd.nightmareconquest.world;

import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.utils.AssetsFont;

public class MapEvent {
public boolean dead=true;
int idt = 0;
	String[] text;
	public void draw(SpriteBatcher batcher)
	{
		// Reads five entries from idt onward, so the array length should be a multiple of 5.
		if(idt<text.length){
			batcher.beginBatch(AssetsFont.texture);
			AssetsFont.fontPanel.DrawPanel2(batcher, text[idt], text[idt+1],  
		text[idt+2], text[idt+3], text[idt+4]);
		batcher.endBatch();}
	}
	public void update()
	{
		
	}
	public void nextAction()
	{
		idt+=5;
		if(idt>=text.length)
			dead=true;
	}
	public void set(String[] st)
	{
		text = st;
		idt = 0;
		dead=false;
	}
	public void draw2(SpriteBatcher batcher)
	{
		
		if(idt<text.length){
			batcher.beginBatch(AssetsFont.texture);
			AssetsFont.fontPanel.DrawPanel3(batcher, text[idt], text[idt+1],  
		text[idt+2], text[idt+3], text[idt+4]);
		batcher.endBatch();}
	}
	
}
