/*
 * Runs a stationary boss made of several GameObjects through a cycle counted in update calls, not
 * in deltaTime. timeToArmActive drives the cycle. From 500 to 1500, krata opens, and once fully
 * open it sets ActiveWave and raises difLevel. After 1500, krata closes and the three lights turn
 * on at 1500, 2000 and 2300. At 2300, ramieDol starts moving ramie and its walce down and back up,
 * and resets the counter when they return. checkAtack tests a unit's center against the atakWalec
 * boxes, which follow the walce.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.gl.SpriteBatcher;
import nd.nightmareconquest.api.math.ColBound;
import nd.nightmareconquest.api.math.OverlapTester;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.game.Assets;

public class Boss2 extends Boss
{
	private GameObject[] blacha;
	private GameObject ramie;
	private GameObject szyna;
	private GameObject[] walce;
	public ColBound[] atakWalec;
	private GameObject krata;
	/**
	 * Drawn width of krata. It runs from 0 down to -krata.bounds.width (-100) and is passed
	 * straight to drawSprite as the width.
	 */
	private float krataV = 0;
	private Button[] lights;
	public boolean ActiveWave;
	public int difLevel = 0;
	/**
	 * Per-update vertical step of ramie: -1 while descending, +1 while rising.
	 */
	int y = -1;
	private boolean moveArm = false;
	private int timeToArmActive = 0;
	/**
	 * Lets krataOpen raise difLevel only once per opening; krataClose sets it again.
	 */
	private boolean once = true;

	public Boss2(float x, float y, float width, float height, float[] frameduration)
	{
		super(x, y, width, height, frameduration);
		createBOSS();
	}

	private void createBOSS()
	{
		type = TYPE_B;
		HP = 9000;
		walce = new GameObject[3];
		atakWalec = new ColBound[3];
		ramie = new GameObject(480, 199, 300, 30);
		for (int i = 0; i < walce.length; i++)
		{
			// The walce sit 80 apart starting 20 right of ramie, at x 500, 580 and 660. Each
			// atakWalec is an 80x80 box offset by -40 on both axes from its walec.
			walce[i] = new GameObject(ramie.position.x + 20 + i * 80, ramie.position.y + 15, 80, 80);
			atakWalec[i] = new ColBound(walce[i].position.x - 40, walce[i].position.y - 40, 80, 80);
		}
		lights = new Button[3];
		for (int i = 0; i < lights.length; i++)
		{
			lights[i] = new Button(715, i * 50 + 50, 20, 20);
		}
		szyna = new GameObject(750, 18, 30, 210);
		blacha = new GameObject[10];
		// Index 0 is skipped because blacha[0] is created below as a 300x300 piece.
		for (int i = 1; i < blacha.length; i++)
		{
			blacha[i] = new GameObject(0, 0, 90, 90);
		}
		blacha[0] = new GameObject(0, 0, 300, 300);
		blacha[0].position.set(890, 140);
		blacha[0].angle = 0;

		blacha[1].position.set(750, 100);
		blacha[1].angle = 0;

		blacha[2].position.set(740, 160);
		blacha[2].angle = 0;

		blacha[3].position.set(790, 30);
		blacha[3].angle = 30;

		blacha[4].position.set(800, 120);
		blacha[4].angle = 0;

		blacha[5].position.set(800, 160);
		blacha[5].angle = -30;

		blacha[6].position.set(880, 30);
		blacha[6].angle = 5;

		blacha[7].position.set(880, 100);
		blacha[7].angle = 15;

		blacha[8].position.set(920, 30);
		blacha[8].angle = -4;

		blacha[9].position.set(930, 180);
		blacha[9].angle = 0;

		krata = new GameObject(700, 5, 100, 100);
		// This bound keeps its size and y; ColBoundUpdate only resets x to 700.
		colisionBound = new ColBound(700, 0, 200, 300);
	}

	@Override
	public void draw(SpriteBatcher batcher)
	{
		if (!dead)
		{
			for (int i = 0; i < blacha.length; i++)
			{
				batcher.drawSprite(blacha[i].position.x, blacha[i].position.y, blacha[i].bounds.width, blacha[i].bounds.height, blacha[i].angle, Assets.boss2Stal);

			}
			batcher.drawSprite(szyna.position.x, szyna.position.y, szyna.bounds.width, szyna.bounds.height, Assets.boss2Szyna);
			for (int i = 0; i < lights.length; i++)
			{
				batcher.drawSprite(lights[i].position.x, lights[i].position.y, lights[i].bounds.width, lights[i].bounds.height, Assets.boss2Light[lights[i].getCurrentFrame()]);
			}
			for (int i = 0; i < walce.length; i++)
			{
				batcher.drawSprite(walce[i].position.x, walce[i].position.y, walce[i].bounds.width, walce[i].bounds.height, walce[i].angle, Assets.boss2Walec);
			}
			batcher.drawSprite(ramie.position.x, ramie.position.y, ramie.bounds.width, ramie.bounds.height, Assets.boss2Ramie);
			batcher.drawSprite(krata.position.x, krata.position.y, krataV, krata.bounds.height, Assets.boss2Krata);
		}

	}

	@Override
	public void update(float deltaTime)
	{
		// The counter advances even while dead; only the cycle's effects are skipped.
		timeToArmActive++;
		if (!dead)
		{
			if (timeToArmActive > 500 && timeToArmActive < 1500) krataOpen();
			if (timeToArmActive > 1500) krataClose();
			if (timeToArmActive > 1500) lights[0].setCurrenFrame(1);
			if (timeToArmActive > 2000) lights[1].setCurrenFrame(1);
			// The !moveArm check makes this start block run once per cycle. It puts ramie back at
			// 199 heading down and sets Atak.
			if (timeToArmActive > 2300 && !moveArm)
			{
				lights[2].setCurrenFrame(1);
				y=-1;
				ramie.position.y=199;
				moveArm = true;
				Atak=true;
			}
			if (moveArm)
			{
				ramieDol();
			}
		}

		ColBoundUpdate();

	}

	@Override
	public void ColBoundUpdate()
	{
		colisionBound.x = 700f;
	}

	// moves the arm down to the bottom and back up, then resets the cycle
	void ramieDol()
	{
		// ramie starts at 199, goes down 1 per update, turns at 19 and climbs to 201. It ends the
		// cycle after about 360 updates by clearing Atak, the lights and the counter.
		if (ramie.position.y > 200)
		{
			y=-1;
			moveArm = false;
			Atak=false;
			timeToArmActive = 0;
			lights[0].setCurrenFrame(0);
			lights[1].setCurrenFrame(0);
			lights[2].setCurrenFrame(0);
		}
		if (ramie.position.y < 20)
		{
			y = 1;
		}
		ramie.position.y += y;
		for (int i = 0; i < walce.length; i++)
		{
			walce[i].position.y = ramie.position.y + 15;
			// The walce spin 5 degrees per update. Their attack boxes are moved each step so
			// checkAtack matches the drawn position.
			walce[i].angle -= 5;
			atakWalec[i].x = walce[i].position.x - 40;
			atakWalec[i].y = walce[i].position.y - 40;
		}

	}

	void krataOpen()
	{

		// krataV moves 1 per update, so a full opening takes 100 of the 1000 updates in the open
		// window.
		if (krataV > -krata.bounds.width)
		{
			krataV--;
		}
		else if (once)
		{
			ActiveWave = true;
			difLevel++;
			once = false;
		}
	}

	void krataClose()
	{
		ActiveWave = false;
		once = true;
		// difLevel counts 1, 2, 3 across successive openings, then is reset to 0 on the closing
		// after it reaches 3.
		if (difLevel >= 3) difLevel = 0;
		if (krataV < 0)
		{
			krataV++;
		}
	}

	@Override
	public boolean checkAtack(Unit u)
	{
		for (int i = 0; i < atakWalec.length; i++)
		{
			// Only the unit's center point is tested, not its whole rectangle.
			if (OverlapTester.pointInColBound(atakWalec[i], new Vector2(u.position.x + u.bounds.width / 2, u.position.y + u.bounds.height / 2)))
			{
				return true;
			}
		}
		super.checkAtack(u);
		return false;

	}
	

}
