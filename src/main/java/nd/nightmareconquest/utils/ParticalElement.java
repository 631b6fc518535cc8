/*
 * Simple particle sets of DynamicGameObject. The numbered constructor scatters elements at random
 * above the view. Each update overload moves them by its own rules and respawns any that leave a
 * limit.
 */
package nd.nightmareconquest.utils;

import java.util.Random;

import nd.nightmareconquest.game.World;

public class ParticalElement {
	public DynamicGameObject[] elements;
	public DynamicGameObject[] clouds;
	Random rnd = new Random();
	/**
	 * Lines up 50 particles of 3x3 from x = 500 at 2-unit steps, all at y = 0 with zero velocity.
	 */
	public ParticalElement(){
		elements = new DynamicGameObject[50];
		for(int i =0;i < elements.length ;i++){
			elements[i] = new DynamicGameObject(i*2+500,0, 3f, 3f);
		}
		clouds = new DynamicGameObject[10];
		for(int i =0;i < clouds.length ;i++){
			
		}
	}
	
	public ParticalElement(int num){
		elements = new DynamicGameObject[num];
		for(int i =0;i < elements.length ;i++){
			elements[i] = new DynamicGameObject(i*2+500,0, 2f, 2f);
			elements[i].position.set(rnd.nextInt(480)+0, 0-rnd.nextInt(1500));
			// nextInt(100) > 50 holds for 49 of 100 values, so slightly fewer than half of the
			// particles start moving left.
			if(rnd.nextInt(100)>50)elements[i].velocity.set(-1f*rnd.nextFloat(), rnd.nextFloat());
			else
			elements[i].velocity.set(rnd.nextFloat(), rnd.nextFloat());

		}
		clouds = new DynamicGameObject[10];
		for(int i =0;i < clouds.length ;i++){
			
		}
	}
	
	/**
	 * Operator precedence makes the x velocity gain gravity.x - 4*deltaTime, a steady leftward
	 * pull. Angle grows by 10 per call, not per second. A particle below y = -20 respawns 620 to
	 * 2119 units up, at x = ee plus a random multiple of its index.
	 */
	public void update(float deltaTime,float ee){
		
	for(int i = 0;i <elements.length;i++){
			elements[i].velocity.add(World.gravity.x-(deltaTime*2) * 2, World.gravity.y*deltaTime);
			elements[i].position.add(elements[i].velocity.x * (deltaTime*2), (elements[i].velocity.y * (deltaTime)));
			elements[i].angle += 10;
		if(elements[i].position.y <= -20){
			elements[i].position.set(rnd.nextInt(100)*i+ee, rnd.nextInt(1500)+620);
			elements[i].velocity.set(-20, rnd.nextFloat());
		}
		
	 }


	}

	/**
	 * Vertical motion is a fixed 1 + 2*deltaTime per call, not velocity.y. Particles rise until y
	 * reaches 400, then respawn within 480 to the right of x and up to 300 below y.
	 */
	public void update(float deltaTime,float x,float y,float Grx,float Gry){
		for(int i = 0;i <elements.length;i++){
			elements[i].velocity.add(Grx*deltaTime, Gry* deltaTime*-1);
			elements[i].position.add(elements[i].velocity.x * deltaTime, (1+(2*deltaTime)));
			elements[i].angle += 10;
			if(elements[i].position.y >= 400){
				elements[i].position.set(rnd.nextInt(480)+x,y- rnd.nextInt(300));
				elements[i].velocity.set(0, rnd.nextFloat());
			}
	}
	
}
}
