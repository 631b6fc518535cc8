/*
 * One menu row: a name, icon codes and a dead flag that stays true until the screen unlocks the
 * row.
 */
package nd.nightmareconquest.world;

import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.utils.GameObject;

public class CommandPanel {
	public boolean dead;
	GameObject backGround;
	public String name;
	int[] cmd;
	public float y=0;
	public CommandPanel(float Y,String Name,int[] Cmd)
	{
		dead=true;
		backGround = new GameObject(0, Y, 480, 40);
		name = Name;
		y = Y;
		cmd=Cmd;
	}
	/**
	 * Saves pY as y for the scroll checks; each cmd value indexes Assets.icon, with icons placed
	 * 40 px apart from x=20.
	 */
	public void draw(SpriteBatcher batcher,float pY)
	{
		y=pY;
		batcher.drawSprite(-2, pY, 480, 50, Assets.buttonTemplate);
		for(int i=0;i<cmd.length;i++)
		{
			batcher.drawSprite(20+i*40, pY+8, 35, 35, Assets.icon[cmd[i]]);
		}
	}
	
}
