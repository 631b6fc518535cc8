/*
 * Shows a pooled damage marker that grows and then shrinks, counting update calls rather than
 * elapsed time. set re-arms an instance and clears dead. For the first 18 calls, update grows
 * actWidt and actHeight by 18 each, up to the target. After that it shrinks them by 18 each until
 * both reach zero, which marks the icon dead again.
 */
package nd.nightmareconquest.utils;

public class DamageIcon extends GameObject {
	public boolean playerDamage = false;
	public boolean dead = true;
	float time = 0;
	public float dmg = 0;
	public boolean critick = false;
	public float actWidt = 0;
	public float actHeight = 0;
	float TempWidth, TempHeight;
	
	public DamageIcon(float x, float y, float width, float height) {
		super(x, y, width, height);
		TempWidth = width;
		TempHeight = height;
	}
	/**
	 * Sizes restart at zero, and w and h are only targets that grow() climbs toward.
	 */
	public void set(float x, float y, float w, float h, boolean player,boolean cr, int ang)
	{
		position.set(x,y);
		bounds.height = 0;
		bounds.width = 0;
		TempWidth = w;
		TempHeight = h;
		actHeight = 0;
		actWidt = 0;
		playerDamage = player;
		dead = false;
		angle = ang;
		time = 0;
		critick = cr;
	}

	public void update(float deltaTime) {
		if (time  <18) {
			grow();
		} else {
			shrink();
		}

		time = time + 1;
	}

	private void shrink() {
		if (0 < actWidt)
		{
			actWidt = actWidt - 18;
		}
		
		if (0 < actHeight)
		{
			actHeight = actHeight - 18;
		}
		if(actHeight<=0 && actWidt<=0)
			dead = true;

	}

	void grow() {
		// Grows in steps of 18, so it can overshoot the target: a width of 100 ends at 108.
		if (TempWidth > actWidt)
		{
			actWidt = actWidt + 18;
		}
		if (TempHeight > actHeight)
			actHeight = actHeight + 18;
	}

}
