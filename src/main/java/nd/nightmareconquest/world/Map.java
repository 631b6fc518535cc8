/*
 * Holds the world map's level markers, their display names and 40 decorative stars. The
 * constructor places stars randomly, sizes the marker arrays from the player's Stage array and
 * fills 30 fixed positions and names. Marker frames follow Stage values, both at construction and
 * on every update, and setStars gathers the stars around one chosen marker.
 */
package nd.nightmareconquest.world;

import java.util.Random;

import nd.nightmareconquest.utils.Button;
import nd.nightmareconquest.utils.Player;

public class Map {
public Button[] stars;	
public Button[] levelSDot;
public String[] levelName;
public int lastS=0;
Random rnd = new Random();
Player p;public Map(Player ply)
{
	// Entries 0 to 29 are assigned below, so Stage needs at least 30 entries; any extra entries
	// keep the placeholder button at (-30, -120).
	levelSDot = new Button[ply.Stage.length];
	levelName = new String[levelSDot.length];
	stars = new Button[40];
	for(int i=0;i<stars.length;i++)
	{
		// Positions fall in 0..1999 by 0..2499 and sizes in 5..9, since nextInt(n) returns 0..n-1.
		stars[i] = new Button(rnd.nextInt(2000), rnd.nextInt(2500), rnd.nextInt(5)+5,
				rnd.nextInt(5)+5);
	}
	for(int k=0;k<levelName.length;k++)
	{
		levelName[k] = "???";
		levelSDot[k]=new Button(-30, -120, -150, -150);
	}
	levelSDot[0]=new Button(-200, 100, 50, 50);	
	levelName[0] = "THE BEGINNING";
	levelSDot[1]=new Button(100, 0, 50, 50);
	levelName[1] = "DARK FOREST";
	levelSDot[2]=new Button(150, 200, 50, 50);
	levelName[2] = "DARK FOREST 2";
	levelSDot[3]=new Button(100, 500, 50, 50);
	levelName[3] = "DARK FOREST 3";
	levelSDot[4]=new Button(200, 700, 50, 50);
	levelName[4] = "HIGH GRASS ";
	levelSDot[5]=new Button(150, 1000, 50, 50);
	levelName[5] = "HIGH GRASS 2";
	levelSDot[6]=new Button(300, 1150, 50, 50);
	levelName[6] = "HIGH GRASS 3";
	levelSDot[7]=new Button(400, 950, 50, 50);
	levelName[7] = "CAVE  ";
	levelSDot[8]=new Button(100, 1850, 50, 50);
	levelName[8] = "CAVE 2 ";
	levelSDot[9]=new Button(350, 1800, 50, 50);
	levelName[9] = "DESERT ";
	levelSDot[10]=new Button(550, 1900, 50, 50);
	levelName[10] = "DESERT 2 ";
	levelSDot[11]=new Button(800, 1800, 50, 50);
	levelName[11] = "DESERT 3 ";
	levelSDot[12]=new Button(800, 1500, 50, 50);
	levelName[12] = "DESERT 4 ";
	levelSDot[13]=new Button(850, 1200, 50, 50);
	levelName[13] = "DESERT 5 ";
	levelSDot[14]=new Button(850, 900, 50, 50);
	levelName[14] = "DARK TOWN ";
	levelSDot[15]=new Button(869, 660, 50, 50);
	levelName[15] = "DARK TOWN 2";
	levelSDot[16]=new Button(1050, 500, 50, 50);
	levelName[16] = "DARK TOWN 3";
	levelSDot[17]=new Button(1300, 150, 50, 50);
	levelName[17] = "DARK CASTLE";
	levelSDot[18]=new Button(1550, 200, 50, 50);
	levelName[18] = "WHITE GRASS";
	levelSDot[19]=new Button(1800, 350, 50, 50);
	levelName[19] = "WHITE GRASS 2";
	levelSDot[20]=new Button(1600, 600, 50, 50);
	levelName[20] = "LIGHT FOREST";
	levelSDot[21]=new Button(1340, 850, 50, 50);
	levelName[21] = "LIGHT FOREST 2";
	levelSDot[22]=new Button(1310, 1150, 50, 50);
	levelName[22] = "LIGHT FOREST 3";
	levelSDot[23]=new Button(1300, 1350, 50, 50);
	levelName[23] = "VILLAGE OF DREAMS";
	levelSDot[24]=new Button(1500, 1700, 50, 50);
	levelName[24] = "VILLAGE OF DREAMS 2";
	levelSDot[25]=new Button(1700, 1800, 50, 50);
	levelName[25] = "HIGHLAND ";
	levelSDot[26]=new Button(2050, 1550, 50, 50);
	levelName[26] = "HIGHLAND 2";
	levelSDot[27]=new Button(2100, 1250, 50, 50);
	levelName[27] = "ROYAL CITY";
	levelSDot[28]=new Button(2150, 850, 50, 50);
	levelName[28] = "ROYAL CITY 2";
	levelSDot[29]=new Button(1750, 1100, 50, 50);
	levelName[29] = "Mr. PILLOW";
	p=ply;
	// lastS ends as the highest index whose stage value is 0, or stays 0 if no stage is 0.
	for(int i=0;i<p.Stage.length;i++)
	{
		levelSDot[i].setCurrenFrame(p.Stage[i]);
		if(p.Stage[i]==0)
		{
			lastS=i;
		}
	}
}
/**
 * Positive stage values show frame 1, zero shows frame 0, and negative values are passed to the
 * marker as they are.
 */
public void update(float deltaTime)
{	
	for(int i=0;i<levelSDot.length;i++)
	{
		if(p.Stage[i]>0)
		{
			levelSDot[i].setCurrenFrame(1);
		}
		if(p.Stage[i]==0)
		{
			levelSDot[i].setCurrenFrame(0);
		}
		if(p.Stage[i]<0)
		{
			levelSDot[i].setCurrenFrame(p.Stage[i]);
		}
	}
}
/**
 * Each group of ten stars goes into one quadrant around marker idx. For a marker at (100, 0),
 * stars 0 to 9 land at x 200..399 and y 50..249, and stars 30 to 39 land at x -99..100 and y
 * -199..0.
 */
public void setStars(int idx)
{
	for(int i=0;i<stars.length;i++)
	{
		if(i<10&&i>=0)
		stars[i].position.set(levelSDot[idx].position.x+100+rnd.nextInt(200),levelSDot[idx].position.y+50+rnd.nextInt(200));
		if(i<20&&i>=10)
		stars[i].position.set(levelSDot[idx].position.x+100+rnd.nextInt(200),levelSDot[idx].position.y-rnd.nextInt(200));
		if(i<30&&i>=20)
		stars[i].position.set(levelSDot[idx].position.x-rnd.nextInt(200),levelSDot[idx].position.y+50+rnd.nextInt(200));
		if(i<40&&i>=30)
		stars[i].position.set(levelSDot[idx].position.x-rnd.nextInt(200),levelSDot[idx].position.y-rnd.nextInt(200));
	}
}

}
