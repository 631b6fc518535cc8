/*
 * Shows a reusable damage number whose bounds grow and then shrink before it marks itself dead.
 * The constructor passes zero size to the superclass and keeps the requested size as the growth
 * target. set re-arms an instance for reuse. update grows the bounds by 1 per call while time is
 * below 50. Time gains 10 * deltaTime per call, so growth lasts until deltaTime sums to 5. After
 * that the bounds shrink by 2 per call until both reach zero.
 */
package nd.nightmareconquest.utils;

public class DamageText extends GameObject {
	public boolean playerDamage = false;
	public boolean dead = true;
	float time = 0;
	public float dmg = 0;
	float TempWidth, TempHeight;
	
	public DamageText(float x, float y, float width, float height, float dmg) {
		super(x, y, 0, 0);
		TempWidth = width;
		TempHeight = height;
		this.dmg = dmg;
	}
	public void reset()
	{
		
	}
	public void set(float x, float y, float w, float h, boolean player, float dmg)
	{
		position.set(x,y);
		bounds.height = 0;
		bounds.width = 0;
		TempWidth = w;
		TempHeight = h;
		this.dmg = dmg;
		playerDamage = player;
		dead = false;
		time = 0;
	}	
	public void update(float deltaTime) {
		if (time  <50) {
			grow();
		} else {
			shrink();
		}

		time = time + 10 * deltaTime;
	}

	private void shrink() {
		if (0 < bounds.width)
		{
			bounds.width = bounds.width - 2;
		}
		
		if (0 < bounds.height)
		{
			bounds.height = bounds.height - 2;
		}
		if(bounds.height<=0 && bounds.width<=0)
			dead = true;

	}

	void grow() {
		if (TempWidth > bounds.width)
		{
			bounds.width = bounds.width + 1;
		}
		if (TempHeight > bounds.height)
			bounds.height = bounds.height + 1;
	}

}
