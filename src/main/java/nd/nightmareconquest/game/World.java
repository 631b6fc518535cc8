/*
 * Runs a side-scrolling battle between a list of player units and a list of enemies, stepping
 * everything once per frame through update in a fixed order: player units, enemies, player
 * bullets, enemy bullets, ground scrolling, checkpoints, then damage texts. The caller steers the
 * player side by writing playerCommand, which updateUnits turns into per-unit actions. Enemies
 * only act once the current checkpoint has been activated by the farthest player unit. Bullets and
 * damage texts live in fixed-size pools whose dead flag marks a reusable slot.
 */
package nd.nightmareconquest.game;

import java.util.ArrayList;
import java.util.List;

import nd.nightmareconquest.api.math.OverlapTester;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.utils.BasicCCEnemy;
import nd.nightmareconquest.utils.BasicREnemy;
import nd.nightmareconquest.utils.Bullet;
import nd.nightmareconquest.utils.BulletE;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.CloseCommbatUnit;
import nd.nightmareconquest.utils.DamageText;
import nd.nightmareconquest.utils.DistanceUnit;
import nd.nightmareconquest.utils.Ground;
import nd.nightmareconquest.utils.MageUnit;
import nd.nightmareconquest.utils.ParticalElement;
import nd.nightmareconquest.utils.Unit;

public class World {

	public static final int WORLD_WIDTH = 480;
	public static final int WORLD_HEIGHT = 320;

	/**
	 * Matches no case in updateUnits, so it falls to the default branch and units stand;
	 * updateUnits sets it itself when an attack command finds no target.
	 */
	public static final int COMMAND_CANCLE = -2;
	
	/**
	 * Action codes shared by playerCommand and Unit.action; the enemy code writes raw 0, 1, 2 and
	 * 7, which are STAND, WALK, NORMAL_ATAK and WALK_BACK.
	 */
	public static final int UNIT_ACTION_STAND = 0;
	public static final int UNIT_ACTION_WALK = 1;
	public static final int UNIT_ACTION_NORMAL_ATAK = 2;
	public static final int UNIT_ACTION_DEFENS = 3;
	public static final int UNIT_ACTION_RUN = 4;
	public static final int UNIT_ACTION_SPECIAL = 5;
	public static final int UNIT_ACTION_SUMMON = 6;
	public static final int UNIT_ACTION_WALK_BACK = 7;
	public static final int UNIT_ACTION_RUN_BACK = 8;

	public static final int WORLD_STATE_RUNNING = 0;
	public static final int WORLD_STATE_NEXT_LEVEL = 1;
	public static final int WORLD_STATE_GAME_OVER = 2;

	public static final Vector2 gravity = new Vector2(0, -20);

	public final List<Unit> playerUnits;
	public final Ground ground;
	public final Bullet[] playerBullets;
	
	public BulletE[] enemyBullets;
	
	public ParticalElement rain;
	

	public DamageText[] damageTexts;
	
	public List<Unit> enemyList;
	
	
	/**
	 * Written from outside; read every frame by updateUnits and copied into the actions of the
	 * units it drives.
	 */
	public int playerCommand = 0;
	/**
	 * Index into checkPoints; it only ever increases, at most one step per frame, and stops at
	 * checkPoints.length - 1.
	 */
	private int currentCH = 0;
	
	public List<Unit> enemyUnit;
	private CheckPoint [] checkPoints;
	public int state;

	/**
	 * buildWorld runs first because it creates the checkpoints that updateEnemy and updateCHP
	 * index.
	 */
	public World(List<Unit> playerUnits, Ground ground) {
		
		this.playerUnits = playerUnits;
		this.ground = ground;
		buildWorld();

		playerBullets = new Bullet[30];
		enemyBullets = new BulletE[30];		
		// One loop fills both pools using playerBullets.length, so enemyBullets must be at least
		// as long.
		for (int i = 0; i < playerBullets.length; i++) {
			playerBullets[i] = new Bullet(0, 0);
			enemyBullets[i] = new BulletE(0,0);

		}
			
		enemyUnit = new ArrayList<Unit>();
		
		float []enemy1s = {10, 10, 10,10, 10, 10,10, 14, 10,20, 20, 20,10, 10, 10, 30,30,30,30};
		
		enemyUnit.add(new BasicREnemy(500, 5, 70, 90, enemy1s));
		enemyUnit.get(0).dead = false;
		enemyUnit.get(0).ACTIVE = true;
		
		// The second enemy receives a clone of the array, so the two enemies do not hold the same
		// array instance.
		enemyUnit.add(new BasicREnemy(600, 5, 70, 90, enemy1s.clone()));
		// Each enemy is marked alive and ACTIVE here, which is what getClosestEnemy requires
		// before it will return it.
		enemyUnit.get(1).dead = false;
		enemyUnit.get(1).ACTIVE = true;
		
		state = WORLD_STATE_RUNNING;
	}

	private void buildWorld() {
		
		// Five inactive checkpoints at x 200, 400, 600, 800 and 1000.
		checkPoints = new CheckPoint[5];
		for(int i = 0; i < checkPoints.length; i++) {
			checkPoints[i] = new CheckPoint();
			checkPoints[i].active = false;
			checkPoints[i].dead = false;
			checkPoints[i].x = 200 * (i + 1);
		}
		
		rain = new ParticalElement();
		
		damageTexts = new DamageText[50];
		
		for (int i = 0; i < damageTexts.length; i++) {
			damageTexts[i] = new DamageText(0, 0, 0, 0, 0);		
		}
	}

	/**
	 * Player units move before enemies read their positions, and checkpoints update after enemies,
	 * so a checkpoint activated in this frame lets enemies move from the next frame on.
	 */
	public void update(float deltaTime) {

		
		updateUnits(deltaTime);
		updateEnemy(deltaTime);
		updatePBullets(deltaTime);
		updateEBullets(deltaTime);
		updateGround(deltaTime);
		updateCHP(deltaTime);
		updateTexts(deltaTime);
	}
	
	/**
	 * First advances to the next checkpoint when the current one is active and the farthest unit
	 * has reached the next one's x, then activates the current checkpoint once reached. Example:
	 * currentCH 0 active, farthest x 410: 410 >= 400 moves to index 1, and the second test then
	 * activates it in the same call.
	 */
	private void updateCHP(float deltaTime) {
		Unit farest = getFarestUnit();
		if(farest != null && currentCH < checkPoints.length - 1 && checkPoints[currentCH].active &&
				farest.position.x >= checkPoints[currentCH + 1].x) {
			currentCH++;
		}
		if(farest != null &&
				farest.position.x >= checkPoints[currentCH].x &&
				checkPoints[currentCH].active == false) {
			checkPoints[currentCH].active = true;
		}
	}

	private void updateEnemy(float deltaTime) {
		
		for (int i = 0; i < enemyUnit.size(); i++) {

			// Enemies stay frozen, not even updated, until the current checkpoint is active.
			if(enemyUnit.get(i).dead == false &&  checkPoints[currentCH].active == true) {

				if(enemyUnit.get(i) instanceof BasicCCEnemy) {
					// Action is reset to stand each frame; the type-specific update only overrides
					// it when a player is in the closest enemy's eye range.
					enemyUnit.get(i).action = 0;			
					
					if (getUnitInEyeRange(getClosestEnemy()) != 0) {
						enemyCCUpdate(i);
					}

				}

				if(enemyUnit.get(i) instanceof BasicREnemy) {
					enemyUnit.get(i).action = 0;
					
					if (getUnitInEyeRange(getClosestEnemy()) != 0) {
						enemyRUpdate(i);
					}
					
				}
				
				// keep spacing to the previous enemy in the line
				if(enemyUnit.get(i).action == 0 && i > 0) {
					if((enemyUnit.get(i).position.x - enemyUnit.get(i - 1).position.x) > 
							enemyUnit.get(i).bounds.width + enemyUnit.get(i).bounds.width/4) {
						enemyUnit.get(i).action = 1;
						enemyUnit.get(i).LastX = enemyUnit.get(i).position.x;

					}
					
					if((enemyUnit.get(i).position.x - enemyUnit.get(i - 1).position.x) <= 
							enemyUnit.get(i).bounds.width + enemyUnit.get(i).bounds.width/4) {
						enemyUnit.get(i).action = 7;
						enemyUnit.get(i).LastX = enemyUnit.get(i).position.x;

					}
				}
				enemyUnit.get(i).update(deltaTime);

				// Frame 7 is the hit frame; setting Atak and jumping to frame 8 flags one hit per
				// animation cycle, consumed by enemyCCUpdate or enemyRUpdate on a later frame.
				if(enemyUnit.get(i).getCurrentFrame() == 7) {
					enemyUnit.get(i).Atak = true;
					enemyUnit.get(i).setCurrentFrame(8);
				}
			}
		}
	}	
	
	/**
	 * Walks left, stops at or before the current checkpoint's x, and switches to attack while
	 * touching a living player; damage lands on the first colliding player only when Atak was set,
	 * then Atak is cleared.
	 */
	private void enemyCCUpdate(int i) {
		
		enemyUnit.get(i).action = 1;
		if(enemyUnit.get(i).position.x <= checkPoints[currentCH].x) {
			enemyUnit.get(i).action = 0;
		}
		
		if(unitColisionTest(i)) {
			enemyUnit.get(i).action = 2;
			int uidx = getUnitColision(i);
			if(uidx > -1) {
				if (enemyUnit.get(i).Atak == true) {
					playerUnits.get(uidx).getingHit(enemyUnit.get(i).getStrenght());
					enemyUnit.get(i).Atak = false;
				}
			}
		}
		
	}
	
	/**
	 * Same walk and stop rule as the close-combat enemy, but attacks whenever any player is within
	 * its own eye range and fires a bullet while Atak is true.
	 */
	private void enemyRUpdate(int i) {
		
		enemyUnit.get(i).action = 1;
		if(enemyUnit.get(i).position.x <= checkPoints[currentCH].x) {
			enemyUnit.get(i).action = 0;
		}
		if(getUnitInEyeRange(enemyUnit.get(i)) != 0) {
			enemyUnit.get(i).action = 2;
			if(enemyUnit.get(i).Atak ==!false) {
				activateEBullet(i);
			}
		}
		
		
	}	

	/**
	 * Uses the first dead slot only; if none is free nothing is fired and Atak stays set. The
	 * bullet starts at 80% of the width left of the enemy and 75% of its height up, with vertical
	 * speed 75 and horizontal speed scaled to the distance to the farthest player: bullet at 700,
	 * player at 500 gives -(200 × 0.155) = -31.
	 */
	private void activateEBullet(int i) {
		
		for(int idx = 0; idx < enemyBullets.length; idx++) {
			if(enemyBullets[idx].dead && getClosestEnemy() != null) {
				enemyBullets[idx].position.set(
						enemyUnit.get(i).position.x - enemyUnit.get(i).bounds.width * 80 /100,
						enemyUnit.get(i).position.y + enemyUnit.get(i).bounds.height * 75/100);
				enemyUnit.get(i).setCurrentFrame(enemyUnit.get(i).getCurrentFrame() + 1);

				enemyUnit.get(i).Atak = false;
				enemyBullets[idx].velocity.y = 75;
				enemyBullets[idx].velocity.x = -((enemyBullets[idx].position.x - getFarestUnit().position.x)* 0.155f);
				enemyBullets[idx].dead = false;
				enemyBullets[idx].setPlayerStrenght(enemyUnit.get(i).getStrenght());
				break;
			}
		}
	}
	
	/**
	 * Returns the first living player in list order whose x is at or left of the enemy's right
	 * edge, not necessarily the nearest; -1 when none.
	 */
	private int getUnitColision(int ci) {
		
		for (int j = 0; j < playerUnits.size(); j++) {	
			if ((enemyUnit.get(ci).position.x + enemyUnit.get(ci).bounds.width) >= playerUnits.get(j).position.x &&
					playerUnits.get(j).dead == false) {
				return j;
			}
		}
		return -1;
	}

	/**
	 * A bullet that drops below y 0 is marked dead but is still hit-tested against enemies in the
	 * same frame.
	 */
	private void updatePBullets(float deltaTime) {
		
		for (int i = 0; i < playerBullets.length; i++) {
			if (!playerBullets[i].dead) {
				playerBullets[i].update(deltaTime);
				if(playerBullets[i].position.y < 0) {
					playerBullets[i].dead = true;

				}
				
				for (int j = 0; j < enemyUnit.size(); j++) {
					if (!enemyUnit.get(j).dead &&
							OverlapTester.pointInGameObject(enemyUnit.get(j), playerBullets[i].position)) {
						enemyUnit.get(j).getingHit(playerBullets[i].getDMG());
						activateDMGText2(playerBullets[i]);
						playerBullets[i].dead = true;
					}
					
				}
			}
		}		
		
	}

	
	private void updateEBullets(float deltaTime) {

		for (int i = 0; i < enemyBullets.length; i++) {
			
			if (!enemyBullets[i].dead) {
				enemyBullets[i].update(deltaTime);
				if(enemyBullets[i].position.y < 0) {
					enemyBullets[i].dead = true;
				}
				for (int j = 0; j < playerUnits.size(); j++) {
					if (!playerUnits.get(j).dead &&
							OverlapTester.pointInGameObject(playerUnits.get(j), enemyBullets[i].position)) {
						playerUnits.get(j).getingHit(enemyBullets[i].getDMG());
						// BulletE is passed where a Bullet is expected, so it is a subtype of
						// Bullet.
						activateDMGText2(enemyBullets[i]);
						enemyBullets[i].dead = true;
					}
					
				}
			}
		}		
		
	}


	
	/**
	 * Picks the active, living enemy with the smallest x, using -1 as a "nothing found yet"
	 * sentinel; returns null when no enemy qualifies.
	 */
	public Unit getClosestEnemy() {
		
		float TempDis = -1;
		int n = -1;
		
		for(int i = 0; i < enemyUnit.size(); i++) {
			if((enemyUnit.get(i).ACTIVE) && (!enemyUnit.get(i).dead) && ((enemyUnit.get(i).position.x < TempDis)|| (TempDis == -1))) 
			{
				TempDis = enemyUnit.get(i).position.x;
				n = i;
			}
		}
		 
		return (TempDis > -1)? enemyUnit.get(n): null;
	}
	
	
	/**
	 * Picks the active, living player unit with the largest x; a unit only counts if its x exceeds
	 * -1, and null is returned when none does.
	 */
	public Unit getFarestUnit() {
		
		float TempDis = -1;
		int n = 0;
		
		for(int i = 0; i < playerUnits.size(); i++) {
			if((playerUnits.get(i).ACTIVE) && (!playerUnits.get(i).dead) && (playerUnits.get(i).position.x > TempDis)) 
			{
				TempDis = playerUnits.get(i).position.x;
				n = i;
			}
		}
		
		return (TempDis > -1)? playerUnits.get(n): null;
	}
	
	
	private void updateGround(float deltaTime){
		Unit farest = getFarestUnit();
		if(farest == null) {
			return;
		}
		// The ground and its items are shifted once the farthest unit is more than 1200 ahead of
		// their move positions; rain is then positioned from that unit's x.
		if(farest.position.x - ground.getToMovePositionX() > 1200) {
			ground.moveGround();
			
		}
		
		if(farest.position.x - ground.getItemToMovePositionX() > 1200) {
			ground.moveGroundItems(farest.position.x);
		}
		
		if(rain != null) {
			rain.update(deltaTime, farest.position.x);
		}
	}

	private void updateUnits(float deltaTime) {
		
		// All movement commands, including DEFENS and RUN, go through unitWalk; SPECIAL and SUMMON
		// leave the player units without an update for the frame.
		switch(playerCommand) {
		
		case UNIT_ACTION_STAND: unitStand(deltaTime); break;
		case UNIT_ACTION_WALK: unitWalk(deltaTime); break;
		case UNIT_ACTION_WALK_BACK: unitWalk(deltaTime); break;
		case UNIT_ACTION_RUN_BACK: unitWalk(deltaTime); break;
		case UNIT_ACTION_DEFENS: unitWalk(deltaTime); break;
		case UNIT_ACTION_RUN: unitWalk(deltaTime); break;
		case UNIT_ACTION_NORMAL_ATAK: 
			
			// An attack order only proceeds while an enemy sits ahead of the farthest unit within
			// its eye range; otherwise the command is cancelled and units stand.
			if(getFarestUnit() != null && 0 < getEnemyInEyeRange (getFarestUnit()))
				unitAtak(deltaTime);
			else {
				playerCommand = COMMAND_CANCLE;
				unitStand(deltaTime);
			}
			break;
				
		case UNIT_ACTION_SPECIAL: break;
		case UNIT_ACTION_SUMMON: break;
		
		default:
			unitStand(deltaTime);
		}
		
	}

	/**
	 * Ranged units attack while an enemy is ahead in eye range and fire on frame 7, else run
	 * forward. Close-combat units run or walk toward enemies, switch to the attack command while
	 * touching one, and deal damage on frame 7, then skip to frame 8 so each swing hits once.
	 */
	private void unitAtak(float deltaTime) {
		
		for (int i = 0; i < playerUnits.size(); i++) {
			if (!playerUnits.get(i).dead) {				
				playerUnits.get(i).update(deltaTime);

				if(playerUnits.get(i) instanceof DistanceUnit) {
					DistanceUnit u = (DistanceUnit)playerUnits.get(i);
					if(0 < getEnemyInEyeRange(u)){
						playerUnits.get(i).action = playerCommand;
						if (playerUnits.get(i).getCurrentFrame() == 7) {
							playerUnits.get(i).Atak =true;
							activatePBullet(i);
						}
					} else 
						playerUnits.get(i).action = UNIT_ACTION_RUN;
				}
				else if(playerUnits.get(i) instanceof CloseCommbatUnit) {
				
					CloseCommbatUnit u = (CloseCommbatUnit)playerUnits.get(i);
					int eIdx = getEnemyColision(i);
					
					if(0 < getEnemyInEyeRange( u))
						playerUnits.get(i).action = UNIT_ACTION_RUN;
					else
						playerUnits.get(i).action = UNIT_ACTION_WALK;
					if(eIdx > -1) {
						playerUnits.get(i).action = playerCommand;
						if (playerUnits.get(i).getCurrentFrame() == 7) {
							playerUnits.get(i).Atak =true;
						
							enemyUnit.get(eIdx).getingHit(playerUnits.get(i).getStrenght());
							
							activateDMGText(i);
							playerUnits.get(i).setCurrentFrame(8);
						}
						
					}
				} 
				else if(playerUnits.get(i) instanceof MageUnit){
					//TODO special atack for mag
				}
				
			}
		}
		
	}


	/**
	 * Takes the first free text slot and places it at the unit's top-right corner showing its
	 * strength; when all 50 slots are busy no text appears.
	 */
	private void activateDMGText(int i) {

		for (int j = 0; j < damageTexts.length; j++) {
			if (damageTexts[j].dead) {
				damageTexts[j].set(
						playerUnits.get(i).position.x + playerUnits.get(i).bounds.width,
						playerUnits.get(i).position.y + playerUnits.get(i).bounds.height,
						50, 50, true, playerUnits.get(i).getStrenght());
				break;
			}
		}

	
	}
	
	/**
	 * Like activateDMGText but anchored at the bullet's top-right corner and showing the bullet's
	 * damage.
	 */
	private void activateDMGText2(Bullet bullet) {

		for (int j = 0; j < damageTexts.length; j++) {
			if (damageTexts[j].dead) {
				damageTexts[j].set(
						bullet.position.x + bullet.bounds.width,
						bullet.position.y + bullet.bounds.height,
						50, 50, true, bullet.getDMG());
				break;
			}
		}
		
	}
	
	/**
	 * Mirrors unitAtak except that close-combat hits neither spawn a damage text nor skip to frame
	 * 8.
	 */
	private void unitSpecial(float deltaTime) {
		
		for (int i = 0; i < playerUnits.size(); i++) {
			if (!playerUnits.get(i).dead) {
				playerUnits.get(i).update(deltaTime);
				
				if(playerUnits.get(i) instanceof DistanceUnit) {
					DistanceUnit u = (DistanceUnit)playerUnits.get(i);
					if(0 < getEnemyInEyeRange(u)){
						playerUnits.get(i).action = playerCommand;
						if (playerUnits.get(i).getCurrentFrame() == 7) {
							playerUnits.get(i).Atak =true;
							activatePBullet(i);

						}
					} else {
						playerUnits.get(i).action = UNIT_ACTION_RUN;
					}
				}
				else if(playerUnits.get(i) instanceof CloseCommbatUnit) {
					
					CloseCommbatUnit u = (CloseCommbatUnit)playerUnits.get(i);
					int eIdx = getEnemyColision(i);
					if(0 < getEnemyInEyeRange( u)) {
						playerUnits.get(i).action = UNIT_ACTION_RUN;
					} else {
						playerUnits.get(i).action = UNIT_ACTION_WALK;
					}
					if(eIdx > -1) {
						playerUnits.get(i).action = playerCommand;
						if (playerUnits.get(i).getCurrentFrame() == 7) {
							playerUnits.get(i).Atak =true;
						
							enemyUnit.get(eIdx).getingHit(playerUnits.get(i).getStrenght());
						}
						
					}

				} 
				else if(playerUnits.get(i) instanceof MageUnit){
					//TODO special atack for mag
				}
				
			}
		}
		
	}


	private void unitWalk(float deltaTime) {
		
		for (int i = 0; i < playerUnits.size(); i++) {
			// Units touching an enemy stop, except under the two backward commands, which move
			// regardless.
			if (!playerUnits.get(i).dead && (enemyColisionTest(i) == false || playerCommand == UNIT_ACTION_WALK_BACK
					|| playerCommand == UNIT_ACTION_RUN_BACK)) {
				
				playerUnits.get(i).action = playerCommand;
				playerUnits.get(i).LastX = playerUnits.get(i).position.x;
				// A retreating unit stands once it is within 500 of the ground's move position.
				if (playerUnits.get(i).position.x <= ground.getToMovePositionX() + 500
						&& (playerCommand == UNIT_ACTION_WALK_BACK
						|| playerCommand == UNIT_ACTION_RUN_BACK)) {
					playerUnits.get(i).action = UNIT_ACTION_STAND;

				}
				playerUnits.get(i).update(deltaTime);
			}
		}
	}
	
	
	/**
	 * Each unit is updated before its new action is set, so the action chosen here drives the next
	 * frame's update. Spacing uses gap = previous x - own x; with width 40 and dist 15, a gap over
	 * 55 walks forward, a gap of 47.5 or less walks back, and anything between keeps standing. No
	 * spacing is applied when the previous unit is dead.
	 */
	private void unitStand(float deltaTime) {
		
			float dist = 15;
			for(int i = 0; i < playerUnits.size(); i++) {
				if (!playerUnits.get(i).dead) {	
					playerUnits.get(i).update(deltaTime);
					playerUnits.get(i).action = playerCommand;
					
					// keep spacing to the previous unit in the line
					if(playerUnits.get(i).action == UNIT_ACTION_STAND && i > 0) {
						if((playerUnits.get(i).position.x - playerUnits.get(i - 1).position.x) * -1 > 
								playerUnits.get(i).bounds.width + dist && playerUnits.get(i - 1).dead == false) {
							playerUnits.get(i).action = UNIT_ACTION_WALK;
							playerUnits.get(i).LastX = playerUnits.get(i).position.x;
						}
						
						if((playerUnits.get(i).position.x - playerUnits.get(i - 1).position.x) * -1 <= 
								playerUnits.get(i).bounds.width + dist/2 && playerUnits.get(i - 1).dead == false) {
							playerUnits.get(i).action = UNIT_ACTION_WALK_BACK;
							playerUnits.get(i).LastX = playerUnits.get(i).position.x;

						}
					}
				}
			}	
	}
	
	
	/**
	 * Uses the first dead slot only while some enemy is alive. The horizontal speed is scaled to
	 * the distance to the closest enemy: bullet at 300, enemy at 500 gives -(300 - 500) × 0.155 =
	 * 31.
	 */
	private void activatePBullet(int i) {
		
		for(int idx = 0; idx < playerBullets.length; idx++) {
			if(playerBullets[idx].dead && getClosestEnemy() != null) {
				playerBullets[idx].position.set(
						playerUnits.get(i).position.x + playerUnits.get(i).bounds.width * 80 /100,
						playerUnits.get(i).position.y + playerUnits.get(i).bounds.height * 75/100);
				playerUnits.get(i).setCurrentFrame(playerUnits.get(i).getCurrentFrame() + 1);

				playerUnits.get(i).Atak = false;
				playerBullets[idx].velocity.y = 75;
				playerBullets[idx].velocity.x = ((playerBullets[idx].position.x - getClosestEnemy().position.x)* 0.155f)* -1;
				playerBullets[idx].dead = false;
				playerBullets[idx].setPlayerStrenght(playerUnits.get(i).getStrenght());
				break;
			}
		}
		
	}


	/**
	 * Returns the offset of the first living enemy, in list order, whose x minus u's x is below
	 * u's eye range; enemies behind u give negative offsets, and 0 means none, which is why
	 * callers test for a positive result.
	 */
	private float getEnemyInEyeRange(Unit u) {
		
		for(int i = 0; i < enemyUnit.size(); i++)  {
			if(enemyUnit.get(i).position.x - u.position.x < u.eyeRange && enemyUnit.get(i).dead == false)
				return  enemyUnit.get(i).position.x - u.position.x;
		}
		
		return 0;
	}
	
	/**
	 * Measures from the enemy's x back to each player's right edge and returns that distance for
	 * the first living player within the enemy's eye range; 0 means none found.
	 */
	private float getUnitInEyeRange(Unit u) {
		
		for(int i = 0; i < playerUnits.size(); i++)  {
			if((playerUnits.get(i).position.x + playerUnits.get(i).bounds.width - u.position.x) * -1 < u.eyeRange && playerUnits.get(i).dead == false)
				return  u.position.x - (playerUnits.get(i).position.x + playerUnits.get(i).bounds.width);
		}
		
		return 0;
	}
	
	/**
	 * Standing, active, living units that sit to the right of their LastX get the run-back action;
	 * LastX is recorded whenever units are given a walking action.
	 */
	public void pUnitsBack() {
		
		for (int i = 0; i < playerUnits.size(); i++) {
			if(playerUnits.get(i).dead == false && playerUnits.get(i).ACTIVE == true &&
					playerUnits.get(i).action == UNIT_ACTION_STAND) {
				if(playerUnits.get(i).position.x > playerUnits.get(i).LastX) {
					playerUnits.get(i).action = UNIT_ACTION_RUN_BACK;
				}
			}
		}
	}
	
	/**
	 * Returns the first living enemy, in list order, whose x is at or left of this player's right
	 * edge; -1 when none.
	 */
	private int getEnemyColision(int ci) {
		
		for (int j = 0; j < enemyUnit.size(); j++) {	
			if ((playerUnits.get(ci).position.x + playerUnits.get(ci).bounds.width) >= enemyUnit.get(j).position.x &&
					enemyUnit.get(j).dead == false) {
				return j;
			}
		}
		return -1;
	}
	
	private boolean enemyColisionTest(int i) {
		
		for (int j = 0; j < enemyUnit.size(); j++) {	
			if ((playerUnits.get(i).position.x + playerUnits.get(i).bounds.width) >= enemyUnit.get(j).position.x &&
					enemyUnit.get(j).dead == false) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Boolean form of the test in getUnitColision, used to decide whether a close-combat enemy
	 * attacks.
	 */
	private boolean unitColisionTest(int i) {
		
		for (int j = 0; j < playerUnits.size(); j++) {	
			if (enemyUnit.get(i).position.x <= playerUnits.get(j).position.x + playerUnits.get(j).bounds.width &&
					playerUnits.get(j).dead == false) {
				return true;
			}
		}
		return false;
	}	
	

	/**
	 * Only live texts are advanced; DamageText itself decides when a slot becomes dead and
	 * reusable.
	 */
	private void updateTexts(float deltaTime) {
		
		for (int j = 0; j < damageTexts.length; j++) {
			if (damageTexts[j].dead == false) {
				damageTexts[j].update(deltaTime);
			}
		}	
		
	}
}
