/*
 * Runs one stage of a side-scrolling battle between the player's squad and enemy waves, advanced
 * by one call to update per frame. update steps through checkpoints, player units, enemies, both
 * bullet pools, damage popups, the boss, the special attack, the ground, spells and both explosion
 * pools in a fixed order. These steps talk through shared fields: farestPUnitIndex and
 * lastPUnitIndex (the front and rear living units), closestEnemyIndex (the leftmost targeted
 * enemy), and flags such as healMagic, MeteorStorm and ActiveEnemyWave. Effects live in fixed-size
 * arrays whose slots are reused through their dead flag; each activate method takes the first dead
 * slot and does nothing when none is free. playerCommand, set from outside, picks the squad
 * behaviour, and state reports when an end-level checkpoint is reached.
 */
package nd.nightmareconquest.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nd.nightmareconquest.api.math.OverlapTester;
import nd.nightmareconquest.api.math.Vector2;
import nd.nightmareconquest.game.levels.StageT;
import nd.nightmareconquest.utils.AdvanceCCEnemy;
import nd.nightmareconquest.utils.AnimationGameObject;
import nd.nightmareconquest.utils.BasicCCEnemy;
import nd.nightmareconquest.utils.BasicDEnemy;
import nd.nightmareconquest.utils.BasicREnemy;
import nd.nightmareconquest.utils.BigDreamCCEnemy;
import nd.nightmareconquest.utils.Boss;
import nd.nightmareconquest.utils.Boss1;
import nd.nightmareconquest.utils.Boss2;
import nd.nightmareconquest.utils.Boss3;
import nd.nightmareconquest.utils.Bullet;
import nd.nightmareconquest.utils.BulletE;
import nd.nightmareconquest.utils.CheckPoint;
import nd.nightmareconquest.utils.CloseCommbatUnit;
import nd.nightmareconquest.utils.DamageIcon;
import nd.nightmareconquest.utils.DistanceUnit;
import nd.nightmareconquest.utils.DreamCCEnemy;
import nd.nightmareconquest.utils.DreamDEnemy;
import nd.nightmareconquest.utils.DreamKEnemy;
import nd.nightmareconquest.utils.DreamMEnemy;
import nd.nightmareconquest.utils.DreamREnemy;
import nd.nightmareconquest.utils.Enemy;
import nd.nightmareconquest.utils.EnemySmasher;
import nd.nightmareconquest.utils.GameEvent;
import nd.nightmareconquest.utils.GameObject;
import nd.nightmareconquest.utils.Ground;
import nd.nightmareconquest.utils.HealDrop;
import nd.nightmareconquest.utils.MageUnit;
import nd.nightmareconquest.utils.ParticalElement;
import nd.nightmareconquest.utils.Settings;
import nd.nightmareconquest.utils.Special;
import nd.nightmareconquest.utils.Unit;

public class GameWorld {

    /**
     * Values for state. The world starts in RUNNING, and update_CheckPoint switches it to
     * END_LEVEL when the front unit reaches a checkpoint whose event type is TYPE_END_LEVEL.
     */
    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_STATE_END_LEVEL = 1;
    public static final int WORLD_STATE_GAME_OVER = 2;
    public static final int WORLD_WIDTH = 480;
    public static final int WORLD_HEIGHT = 320;
    public static final int COMMAND_CANCLE = -2;
    public static final Vector2 gravity = new Vector2(0, -20);
    /**
     * Action codes used both for playerCommand and for each unit's action field. The enemy methods
     * below write the bare numbers 2, 3, 4 and 7 into enemy actions; by value these equal
     * NORMAL_ATAK, DEFENS, RUN and WALK_BACK.
     */
    public final static int UNIT_ACTION_STAND = 0;
    public final static int UNIT_ACTION_WALK = 1;
    public final static int UNIT_ACTION_NORMAL_ATAK = 2;
    public final static int UNIT_ACTION_DEFENS = 3;
    public final static int UNIT_ACTION_RUN = 4;
    public final static int UNIT_ACTION_SPECIAL = 5;
    public final static int UNIT_ACTION_SUMMON = 6;
    public final static int UNIT_ACTION_WALK_BACK = 7;
    public final static int UNIT_ACTION_RUN_BACK = 8;
    public final static int UNIT_ACTION_CHARGE = 9;
    public final static int UNIT_ACTION_ALL_TOGETHER = 10;
    /**
     * Squad order chosen from outside. player_Unit_Update dispatches on it once per frame, and
     * player_Unit_Normal_Atak resets it to STAND once every enemy and the boss are dead.
     */
    public int playerCommand = 0;
    /**
     * Front-most living player unit, recomputed each frame in player_Unit_Update and read by
     * checkpoints, enemies, the bosses, the ground and heal drops. Index 0 is the starting guess,
     * so it stays 0 if no unit is alive.
     */
    public float farestPUnitX = 0;
    public int farestPUnitIndex = 0;
    /**
     * Leftmost enemy the squad targets, recomputed in enemy_Unit_Update. Index 0 is valid from the
     * start because the constructor seeds one enemy into the list.
     */
    int closestEnemyIndex = 0;
    public float closestEnemyX = 0;
    int state = WORLD_STATE_RUNNING;
    /**
     * Rear-most living player unit. Enemy gunners aim at it half the time, and kamikaze enemies
     * detonate against it.
     */
    float lastPUnitX = 0;
    int lastPUnitIndex = 0;
    /**
     * Raised when a text checkpoint fires while sCount is below 1. Outside code reads it, and
     * while it is set, an empty enemy field clears ActiveEnemyWave.
     */
    public boolean ActivateEvent = false;
    /**
     * Index of the last checkpoint that fired. It selects the enemy wave to spawn, anchors how far
     * enemies retreat, and decides whether the squad may move back.
     */
    public int currentCheckPoint = 0;
    /**
     * Heal-drop event state: the flag runs the drop timer, healEventID is the index of the
     * checkpoint whose event counts drops, and timeToNextDrop counts frames toward the next drop.
     */
    private boolean activateHealEvent = false;
    private int healEventID = 0;
    private float timeToNextDrop = 0;
    /**
     * Copy of the constructor's scounter; text events raise ActivateEvent only while it is below
     * 1.
     */
    private int sCount = 0;
    /**
     * While set, update_Special moves the special object and applies its damage; it is cleared
     * once the special has travelled 900 units.
     */
    public boolean specialActive = false;
    /**
     * Cage state for stage 14: showCage and cageX place the cage, and showCageUnit with cageUnit
     * describe the mage shown inside it while that stage's progress entry is below 1.
     */
    public Boolean showCageUnit = false;
    public boolean showCage = false;
    public float cageX = 0;
    /**
     * One-shot request to heal or harm the squad by hpBonus percent; player_Unit_Update consumes
     * it and clears it.
     */
    private boolean healMagic = false;
    /**
     * Bonus added to player unit strength for melee hits and bullets. Mages can cast the meteor
     * storm only when it is at least 7.
     */
    public int combo = 0;
    /**
     * True while the meteor volley is falling; update_Spell recomputes it from the meteors' dead
     * flags each frame.
     */
    public boolean MeteorStorm = false;
    /**
     * Percentage of each unit's class maximum HP to add when healMagic is handled. Negative values
     * remove HP, and its sign also chooses whether spell effects rise or sink.
     */
    public int hpBonus = 0;
    /**
     * timeofDead counts update calls between the death waves of boss type C; bossdie counts the
     * death rounds already played for whichever boss died.
     */
    float timeofDead = 0;
    int bossdie = 0;
    /**
     * Boss type C attack cycle: timeToAtak counts frames since the cycle began, and act records
     * that an action was already rolled for this cycle.
     */
    int timeToAtak = 0;
    boolean act = false;
    /**
     * Toggles between the two hit sounds so consecutive hits alternate.
     */
    int hitt = 0;
    /**
     * Per-frame summaries: bossDead is true when there is no boss or it is dead, and allEnemyDead
     * is true when no enemy in the list was alive this frame.
     */
    private boolean bossDead;
    private boolean allEnemyDead;
    private boolean ActiveEnemyWave;
    private boolean bossAtak;
    List<Unit> playerUnits;
    Ground ground;
    ParticalElement rain;
    /**
     * Shared pool of 30 player projectiles holding both arrows and magic bolts; the magic flag
     * marks bolts, which obey enemy hit cooldowns.
     */
    public Bullet[] playerBullets;
    public Special special;
    /**
     * damageIcon popups appear above player units and player bullets; damageEIcon popups appear at
     * a fixed height near enemies and the boss.
     */
    public DamageIcon[] damageIcon;
    public DamageIcon[] damageEIcon;
    public Bullet[] enemyBullets;
    /**
     * Explosion pools: boomAnimation holds player-side explosions that hurt enemies and the boss,
     * and boomAnimationEn holds kamikaze blasts that hurt the squad.
     */
    public AnimationGameObject[] boomAnimation;
    public AnimationGameObject[] boomAnimationEn;
    /**
     * Spell effect pools: magicSpell follows squad members by list index while a heal or harm
     * plays, and magicSpellE follows healed enemies.
     */
    public AnimationGameObject[] magicSpell;
    public AnimationGameObject[] magicSpellE;
    /**
     * Six meteors parked at height 900 until activateMeteors launches them.
     */
    public Bullet[] playerMeteors;
    public HealDrop healDrop;
    public CheckPoint checkPoint;
    List<Enemy> enemyUnits;
    StageT currentStage;
    public Unit cageUnit;
    /**
     * One death animation per player unit, aligned by index with playerUnits; enemyDeadAnimation
     * is a shared pool of 15.
     */
    public AnimationGameObject[] playerDeadAnimation;
    public AnimationGameObject[] enemyDeadAnimation;
    /**
     * Largest HP per unit class as found at construction, used as the cap when healing. The mage
     * cap stays 70 if the squad has no mage.
     */
    private float aHpMax = 0;
    private float rHpMax = 0;
    private float mHpMax = 0;
    private Random rnd = new Random();

    /**
     * Builds every pool with all effect slots dead, seeds the enemy list with one enemy, and
     * records class HP caps. It needs a non-empty units list, because the front and rear tracking
     * read units.get(0). The stage must supply the checkPoints, enemyWaves and gameEvents that
     * update reads.
     */
    public GameWorld(List<Unit> units, StageT stage, int scounter, int player) {

        playerUnits = units;
        ground = new Ground(stage.type);
        rain = new ParticalElement();
        playerBullets = new Bullet[30];
        damageIcon = new DamageIcon[30];
        damageEIcon = new DamageIcon[30];
        enemyBullets = new BulletE[30];
        boomAnimation = new AnimationGameObject[30];
        boomAnimationEn = new AnimationGameObject[30];
        magicSpell = new AnimationGameObject[16];
        magicSpellE = new AnimationGameObject[6];
        healDrop = new HealDrop(0, 0, 50, 50);
        currentStage = stage;
        special = new Special(0, 0, 50, 50);
        mHpMax = 70;
        // Stage 14 shows a cage at x 1200; a mage prisoner is added only while the player's
        // progress entry for this stage is below 1.
        if (stage.sId == 14) {
            showCage = true;
            cageX = 1200;
            if (Settings.getPlayer(player).Stage[stage.sId] < 1) {
                showCageUnit = true;
                cageUnit = new MageUnit(cageX, 10, 80, 100, new float[]{10, 10, 10, 10, 10, 10, 10, 14, 10, 20, 10, 10, 10, 10, 10, 30, 30, 30, 30});
            }
        }
        // Every slot is created up front and marked dead, so activation can simply reuse the first
        // free one.
        for (int i = 0; i < magicSpell.length; i++) {
            magicSpell[i] = new AnimationGameObject(0, 0, 80, 5, new float[]{10});
            magicSpell[i].dead = true;
        }
        for (int i = 0; i < magicSpellE.length; i++) {
            magicSpellE[i] = new AnimationGameObject(0, 0, 80, 5, new float[]{10});
            magicSpellE[i].dead = true;
        }
        // All six pools filled here have 30 slots, so one loop bounded by playerBullets.length
        // fills them all; changing one size means splitting this loop.
        for (int i = 0; i < playerBullets.length; i++) {
            playerBullets[i] = new Bullet(0, 0);
            enemyBullets[i] = new BulletE(0, 0);
            damageIcon[i] = new DamageIcon(0, 0, 60, 40);
            damageEIcon[i] = new DamageIcon(0, 0, 60, 40);
            boomAnimation[i] = new AnimationGameObject(0, 20, 200, 200, new float[]{7, 7, 7});
            boomAnimationEn[i] = new AnimationGameObject(0, 20, 200, 200, new float[]{7, 7, 7});
        }
        playerMeteors = new Bullet[6];
        for (int i = 0; i < playerMeteors.length; i++) {
            playerMeteors[i] = new Bullet(0, 900);
        }
        enemyUnits = new ArrayList<Enemy>();
        // The seed enemy keeps enemyUnits non-empty, so closestEnemyIndex 0 and the reads just
        // below are valid before any wave spawns.
        enemyUnits.add(new BasicCCEnemy(500, 5, 56, 60, new float[]{0, 0, 0, 0}));
        // If the squad holds several units of one class, the last one's HP becomes that class's
        // cap.
        for (int i = 0; i < playerUnits.size(); i++) {
            if (playerUnits.get(i) instanceof CloseCommbatUnit) {
                aHpMax = playerUnits.get(i).getHP();
            }
            if (playerUnits.get(i) instanceof DistanceUnit) {
                rHpMax = playerUnits.get(i).getHP();
            }
            if (playerUnits.get(i) instanceof MageUnit) {
                mHpMax = playerUnits.get(i).getHP();
            }
        }
        // Sized to the squad at construction; player_Unit_Update uses this array's indexes to read
        // playerUnits.
        playerDeadAnimation = new AnimationGameObject[playerUnits.size()];
        for (int i = 0; i < playerDeadAnimation.length; i++) {
            playerDeadAnimation[i] = new AnimationGameObject(0, 0, 100, 100, new float[]{10, 10, 10});
        }
        enemyDeadAnimation = new AnimationGameObject[15];
        for (int i = 0; i < enemyDeadAnimation.length; i++) {
            enemyDeadAnimation[i] = new AnimationGameObject(0, 0, 100, 100, new float[]{10, 10, 10});
        }
        sCount = scounter;
        // Both reads require their lists to be non-empty; the seed enemy covers the first.
        closestEnemyX = enemyUnits.get(0).position.x;
        lastPUnitX = playerUnits.get(0).position.x;
        state = WORLD_STATE_RUNNING;

    }

    /**
     * Advances the world by one frame in a set order. Checkpoints read the front index left by the
     * previous frame, and player_Unit_Update then recomputes the front and rear indexes before
     * enemies use them. Bullets and explosions are tested against positions already moved this
     * frame. The cage unit is updated but forced back to STAND so it stays idle.
     */
    public void update(float deltaTime) {
        if (cageUnit != null) {
            cageUnit.update(deltaTime);
            cageUnit.action = UNIT_ACTION_STAND;
        }
        update_CheckPoint(deltaTime);
        player_Unit_Update(deltaTime);
        enemy_Unit_Update(deltaTime);
        update_Player_Bullets(deltaTime);
        update_Enemy_Bullets(deltaTime);
        update_DamageIcon(deltaTime);
        update_DamageEIcon(deltaTime);
        update_BOSS(deltaTime);
        update_Special(deltaTime);
        update_Ground(deltaTime);
        update_Spell(deltaTime);
        update_Boom(deltaTime);
        update_Boom_En(deltaTime);
    }

    /**
     * Advances only live popups; each DamageIcon decides when it becomes dead again.
     */
    private void update_DamageIcon(float deltaTime) {
        for (int i = 0; i < damageIcon.length; i++) {
            if (!damageIcon[i].dead) {
                damageIcon[i].update(deltaTime);
            }
        }
    }

    private void update_DamageEIcon(float deltaTime) {
        for (int i = 0; i < damageEIcon.length; i++) {
            if (!damageEIcon[i].dead) {
                damageEIcon[i].update(deltaTime);
            }
        }
    }

    /**
     * Runs the living boss's behaviour followed by its own update, or, once the boss is dead, its
     * death sequence without the update. The casts to Boss1, Boss2 and Boss3 rely on the boss's
     * type code matching its class. With no boss, bossDead becomes true, so other methods read
     * currentStage.boss only while bossDead is false.
     */
    private void update_BOSS(float deltaTime) {
        boolean b = true;
        if (currentStage.boss != null) {
            if (!currentStage.boss.dead) {
                switch (currentStage.boss.type) {
                    case Boss.TYPE_A:
                        update_BossA();
                        break;
                    case Boss.TYPE_B:
                        update_BossB((Boss2) currentStage.boss);
                        break;
                    case Boss.TYPE_C:
                        update_BossC((Boss3) currentStage.boss);
                        break;
                    default:
                        break;
                }
                currentStage.boss.update(deltaTime);
            } else {
                switch (currentStage.boss.type) {
                    case Boss.TYPE_A:
                        dead_update_BossA((Boss1) currentStage.boss);
                        break;
                    case Boss.TYPE_B:
                        dead_update_BossB((Boss2) currentStage.boss);
                        break;
                    case Boss.TYPE_C:
                        dead_update_BossC((Boss3) currentStage.boss);
                        break;
                    default:
                        break;
                }
            }
            b = currentStage.boss.dead;
        }
        bossDead = b;

    }

    /**
     * Plays up to five death rounds for boss type C. Each time the counter reaches 20, it asks for
     * one explosion per slot (up to 30) around the boss and throws out a six-enemy wave.
     * timeofDead is reset to 0 and incremented in the same call, so later rounds come every 20
     * calls. ActiveWave is cleared so the living-boss wave logic does not fire again.
     */
    private void dead_update_BossC(Boss3 boss) {
        if (bossdie < 5) {
            if (timeofDead >= 20) {
                for (int i = 0; i < boomAnimation.length; i++) {
                    activate_Boom(new Vector2(boss.position.x + rnd.nextInt(50), boss.position.y + 50 + rnd.nextInt(100)));
                }
                setEnemyUnits3(new Enemy[]{
                    new BigDreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2), 5, 100, 1),
                    new DreamKEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                    new DreamKEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                    new DreamMEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                    new BigDreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                    new DreamDEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2), 1, 100, 2)
                });
                boss.ActiveWave = false;
                bossdie++;
                timeofDead = 0;
            }
        }
        timeofDead++;
    }

    /**
     * Shrinks boss type A by 0.1 of progress per call while its progress is above 0.01; starting
     * from 1.0, that takes ten calls. Afterwards, two rounds of explosions fire at the boss's
     * right edge, each round asking for as many explosions as there are slots.
     */
    private void dead_update_BossA(Boss1 boss) {
        if (boss.getShrinkP() > 0.01) {
            boss.shrink();
            boss.setShrinkP(boss.getShrinkP() - 0.1f);
        } else {
            if (bossdie < 2) {
                for (int i = 0; i < boomAnimation.length; i++) {
                    activate_Boom(new Vector2(boss.position.x + boss.bounds.width, boss.position.y));
                }
                bossdie++;
            }
        }
    }

    /**
     * Boss type B's death plays ten rounds, one per call, of explosions at random points with x
     * from 650 to 799 and y from 0 to 149.
     */
    private void dead_update_BossB(Boss2 boss) {
        if (bossdie < 10) {
            for (int i = 0; i < boomAnimation.length; i++) {
                activate_Boom(new Vector2(rnd.nextInt(150) + 650, rnd.nextInt(150) + 0));
            }
            bossdie++;
        }
    }

    /**
     * Boss type B: any unit that passes the boss's collision x is thrown back with vx -70 and vy
     * -50, so the boss acts as a wall.
     */
    private void update_BossB(Boss2 boss) {
        for (int i = 0; i < playerUnits.size(); i++) {
            if (playerUnits.get(i).position.x > boss.colisionBound.x) {
                playerUnits.get(i).criticalHit = true;
                playerUnits.get(i).velocity.x = -70;
                playerUnits.get(i).velocity.y = -50;
            }
        }
        // While the boss attacks, units caught by checkAtack are knocked up and back. Damage of 50
        // lands only once the unit's hitTime has reached 30, and hitTime grows by one per frame in
        // player_Unit_Update, so a unit caught continuously is hurt about every 30 frames.
        if (boss.Atak) {
            for (int i = 0; i < playerUnits.size(); i++) {
                if (boss.checkAtack(playerUnits.get(i))) {
                    playerUnits.get(i).criticalHit = true;
                    playerUnits.get(i).velocity.x = -20;
                    playerUnits.get(i).velocity.y = 60;
                    if (playerUnits.get(i).hitTime >= 30) {
                        activateDMG(playerUnits.get(i), true);
                        playerUnits.get(i).getingHit(50);
                        playerUnits.get(i).hitTime = 0;
                    }
                }
            }
        }
        // Spawns the wave that matches the boss's difLevel and clears the flag. Levels below 2,
        // exactly 2 and exactly 3 each have a wave; for any other level no branch matches, and
        // ActiveWave stays set.
        if (boss.ActiveWave) {
            if (boss.difLevel < 2) {
                setEnemyUnits(new Enemy[]{
                    new BasicCCEnemy(650),
                    new BasicCCEnemy(700),
                    new BasicCCEnemy(750),
                    new BasicCCEnemy(880),
                    new BasicCCEnemy(990),
                    new AdvanceCCEnemy(1080),});
                boss.ActiveWave = false;
            }
            if (boss.difLevel == 2) {
                setEnemyUnits(new Enemy[]{
                    new BasicCCEnemy(650),
                    new BasicCCEnemy(700),
                    new BasicDEnemy(750),
                    new AdvanceCCEnemy(880),
                    new AdvanceCCEnemy(880),
                    new AdvanceCCEnemy(880),
                });
                boss.ActiveWave = false;
            }
            if (boss.difLevel == 3) {
                setEnemyUnits(new Enemy[]{
                    new EnemySmasher(650),
                    new EnemySmasher(1700, 20, 300, 0),
                    new BasicDEnemy(750),
                    new AdvanceCCEnemy(880),
                    new AdvanceCCEnemy(880),
                    new AdvanceCCEnemy(880),
                });
                boss.ActiveWave = false;
            }
        }
    }

    /**
     * Boss type C runs a timed cycle driven by timeToAtak and act. Contact means the boss's point
     * (colisionBound.x, 10) lies inside a living unit's collision bound. Before an action is
     * chosen, contact puts the boss into action 0 with Atak set; during action 2, frame 1 deals
     * 100 damage to each touching unit. Without contact, the boss takes action 1 unless a cycle is
     * running. It turns to action 7 once its right edge is left of the front unit.
     */
    private void update_BossC(Boss3 boss) {
        boolean stop = false;
        for (int i = 0; i < playerUnits.size(); i++) {
            if (OverlapTester.pointInColBound(playerUnits.get(i).colisionBound, new Vector2(boss.colisionBound.x, 10)) && !playerUnits.get(i).dead) {
                if (!act) {
                    boss.action = 0;
                    boss.Atak = true;
                    stop = true;
                }
                if (boss.action == 2) {
                    if (boss.getCurrentFrame() == 1) {
                        activateEDMG(boss, true);
                        playerUnits.get(i).getingHit(100);
                        playerUnits.get(i).hited = true;
                    }
                }
            } else {
                if ((!act || timeToAtak > 600) && !stop) {
                    boss.action = 1;
                    boss.Atak = false;
                }
            }
            if (boss.position.x + boss.bounds.width < playerUnits.get(farestPUnitIndex).position.x) {
                boss.action = 7;
                boss.Atak = false;
            }
            // Frame 1 of the boss animation knocks each living unit upward, with the criticalHit
            // guard preventing repeats. Units just damaged by action 2 are also pushed back.
            if (boss.getCurrentFrame() == 1 && !playerUnits.get(i).dead) {
                if (!playerUnits.get(i).criticalHit) {
                    playerUnits.get(i).criticalHit = true;
                    playerUnits.get(i).velocity.y = 50;
                    if (playerUnits.get(i).hited) {
                        playerUnits.get(i).velocity.x = -20;
                        playerUnits.get(i).hited = false;
                    }
                }
            }

        }
        // One cycle: when Atak is set and no action is chosen yet, a roll below 80 (80%) picks
        // attack action 2. Otherwise, summon action 5 raises difLevel and requests a wave. After
        // 300 frames the boss returns to action 0; after 600 frames the cycle ends and a new roll
        // can happen.
        timeToAtak++;
        if (boss.Atak) {
            if (rnd.nextInt(100) < 80) {
                if (!act) {
                    boss.action = 2;
                    act = true;
                    timeToAtak = 0;
                }
            } else {
                if (!act) {
                    boss.action = 5;
                    act = true;
                    timeToAtak = 0;
                    boss.difLevel++;
                    boss.ActiveWave = true;
                }
            }
            if (timeToAtak > 300) {
                boss.action = 0;
            }
            if (timeToAtak > 600) {
                timeToAtak = 0;
                boss.Atak = false;
                act = false;
            }
        }
        // The wave appears only on animation frame 10, between 100 and 250 frames into the cycle.
        // difLevel is raised before this point, so a boss at level 1 that rolls a summon spawns
        // the mixed level-2 wave. Level 3 or more spawns the hardest wave and resets difLevel to
        // 0.
        if (boss.ActiveWave) {
            if (boss.getCurrentFrame() == 10) {
                if (timeToAtak > 100 && timeToAtak < 250) {
                    if (boss.difLevel < 2) {
                        setEnemyUnits2(new Enemy[]{
                            new DreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),});
                        boss.ActiveWave = false;
                    }
                    if (boss.difLevel == 2) {
                        setEnemyUnits2(new Enemy[]{
                            new DreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new BigDreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamKEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new BigDreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamKEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),});
                        boss.ActiveWave = false;
                    }
                    if (boss.difLevel >= 3) {
                        setEnemyUnits2(new Enemy[]{
                            new BigDreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2), 5, 100, 1),
                            new DreamKEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamKEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamMEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new BigDreamCCEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2)),
                            new DreamDEnemy(boss.position.x, boss.position.y + (boss.bounds.height / 3 * 2), 1, 100, 2)
                        });
                        boss.ActiveWave = false;
                        boss.difLevel = 0;
                    }
                }
            }
        }
    }

    /**
     * Boss type A takes attack action 2 while the centre of the front unit is inside its collision
     * bound; otherwise it takes action 1.
     */
    private void update_BossA() {
        if (!OverlapTester.pointInColBound(currentStage.boss.colisionBound, new Vector2(playerUnits.get(farestPUnitIndex).position.x + (playerUnits.get(farestPUnitIndex).bounds.width / 2), playerUnits.get(farestPUnitIndex).position.y + (playerUnits.get(farestPUnitIndex).bounds.height / 2)))) {
            currentStage.boss.action = 1;
        } else {
            currentStage.boss.action = 2;
        }

        // On frame 15 with Atak armed, contact with the front unit hits every living unit in the
        // squad, because the contact test uses the front unit for each index; each is knocked back
        // and shows a popup. The frame is then sent back to 10 so the strike frames repeat. When a
        // hit has landed, Atak is left cleared.
        if (currentStage.boss.getCurrentFrame() == 15 && !currentStage.boss.dead && currentStage.boss.Atak) {
            for (int i = 0; i < playerUnits.size(); i++) {
                if (!playerUnits.get(i).dead) {
                    if (OverlapTester.pointInColBound(currentStage.boss.colisionBound,
                            new Vector2(playerUnits.get(farestPUnitIndex).position.x + (playerUnits.get(farestPUnitIndex).bounds.width / 2), playerUnits.get(farestPUnitIndex).position.y + (playerUnits.get(farestPUnitIndex).bounds.height / 2)))) {
                        currentStage.boss.Atak = false;
                        playerUnits.get(i).velocity.x = -40;
                        playerUnits.get(i).velocity.y = 50;
                        playerUnits.get(i).getingHit(currentStage.boss.getStrenght());
                        playerUnits.get(i).action = UNIT_ACTION_STAND;
                        playerUnits.get(i).criticalHit = true;
                        activateEDMG(playerUnits.get(i), true);
                    }
                }
            }
            currentStage.boss.setCurrentFrame(10);
        }
        // Reaching frame 15 with Atak cleared only re-arms it, so a later pass through frame 15
        // can strike.
        if (currentStage.boss.getCurrentFrame() == 15) {
            currentStage.boss.Atak = true;
        }
    }

    /**
     * Fires each checkpoint once, when the front unit's x reaches it, and routes its event type.
     * End level changes state, text raises ActivateEvent, enemy and boss events raise
     * ActiveEnemyWave, and heal starts the drop timer. currentCheckPoint takes the index, and a
     * non-null wave for that index is spawned. If several checkpoints are passed in one frame, the
     * highest index wins.
     */
    private void update_CheckPoint(float deltaTime) {
        for (int i = 0; i < currentStage.checkPoints.length; i++) {
            if (playerUnits.get(farestPUnitIndex).position.x >= currentStage.checkPoints[i].x
                    && !currentStage.checkPoints[i].active
                    && !currentStage.checkPoints[i].dead) {
                currentStage.checkPoints[i].active = true;
                if (currentStage.checkPoints[i].stageEventType == GameEvent.TYPE_END_LEVEL) {
                    state = WORLD_STATE_END_LEVEL;
                }
                if ((currentStage.checkPoints[i].stageEventType == GameEvent.TYPE_TEXT || currentStage.checkPoints[i].stageEventType == GameEvent.TYPE_TEXT_ICONE) && sCount < 1) {
                    ActivateEvent = true;
                }
                if (currentStage.checkPoints[i].stageEventType == GameEvent.TYPE_JUST_ENEMY) {
                    ActiveEnemyWave = true;
                }
                if (currentStage.checkPoints[i].stageEventType == GameEvent.TYPE_BOSS) {
                    ActiveEnemyWave = true;
                }
                if (currentStage.checkPoints[i].stageEventType == GameEvent.TYPE_HEAL) {
                    activateHealEvent = true;
                    // The heal event is read from gameEvents at this same index, so gameEvents
                    // must line up with checkPoints.
                    healEventID = i;
                }
                currentCheckPoint = i;
                if (currentStage.enemyWaves[currentCheckPoint] != null) {
                    setEnemyUnits();
                }
            }
            if (currentStage.checkPoints[i].active) {
                if (currentStage.checkPoints[i].dead) {
                }
            }
        }
        // Counts frames only while no drop is on screen. Every 700 frames a drop appears and the
        // event's counter rises; once the counter reaches counterMax, the event ends. With
        // counterMax 3, the squad gets three drops, each at least 700 frames after the previous
        // one was gone.
        if (activateHealEvent && !currentStage.gameEvents[healEventID].dead && healDrop.dead) {
            timeToNextDrop++;
            if (timeToNextDrop >= 700) {
                timeToNextDrop = 0;
                activateHealDrop();
                currentStage.gameEvents[healEventID].counter++;
                if (currentStage.gameEvents[healEventID].counter >= currentStage.gameEvents[healEventID].counterMax) {
                    currentStage.gameEvents[healEventID].dead = true;
                    activateHealEvent = false;
                }
            }
        }
        if (!healDrop.dead) {
            healDrop.update(deltaTime);
        }
    }

    /**
     * Drops a heal from height 500 above the front unit, drifting left at 5. It sets hpBonus to
     * 20, so the pickup heals 20% of each class cap.
     */
    private void activateHealDrop() {
        healDrop.position.set(playerUnits.get(farestPUnitIndex).position.x, 500);
        healDrop.velocity.x = -5;
        hpBonus = 20;
        healDrop.lastX = playerUnits.get(farestPUnitIndex).position.x;
        healDrop.dead = false;
    }

    /**
     * Scrolls the ground after the front unit's x, and the rain after farestPUnitX.
     */
    private void update_Ground(float deltaTime) {
        if (playerCommand == UNIT_ACTION_RUN_BACK || playerCommand == UNIT_ACTION_WALK_BACK) {
            ground.update(deltaTime, playerUnits.get(farestPUnitIndex).position.x, true);
        } else {
            ground.update(deltaTime, playerUnits.get(farestPUnitIndex).position.x, true);
        }
        if (rain != null) {
            rain.update(deltaTime, farestPUnitX);
        }
    }

    /**
     * Moves each live player projectile and frees it once it falls below y 0. Magic bolts hit an
     * enemy only when that enemy's hitTime is over 100, then reset it, so bolts respect a hit
     * cooldown; arrows hit any overlapping living enemy. Both kinds also test the living boss, and
     * magic hits pass critical true to the popup.
     */
    private void update_Player_Bullets(float deltaTime) {
        for (int i = 0; i < playerBullets.length; i++) {
            if (!playerBullets[i].dead) {
                playerBullets[i].update(deltaTime);
                if (playerBullets[i].position.y < 0) {
                    playerBullets[i].dead = true;
                    playerBullets[i].magic = false;
                }
                if (playerBullets[i].magic) {
                    for (int j = 0; j < enemyUnits.size(); j++) {
                        if (!enemyUnits.get(j).dead) {
                            if (OverlapTester.pointInColBound(enemyUnits.get(j).colisionBound, playerBullets[i].position)) {
                                if (enemyUnits.get(j).hitTime > 100) {
                                    enemyUnits.get(j).getingHit(playerBullets[i].getDMG());
                                    activateDMG2(i, true);
                                    enemyUnits.get(j).hitTime = 0;
                                    playerBullets[i].dead = true;
                                    playerBullets[i].magic = false;
                                }
                            }
                        }
                    }
                    if (currentStage.boss != null && OverlapTester.pointInColBound(currentStage.boss.colisionBound, playerBullets[i].position) && !currentStage.boss.dead) {
                        currentStage.boss.getingHit(playerBullets[i].getDMG());
                        activateDMG2(i, true);
                        playerBullets[i].dead = true;
                        playerBullets[i].magic = false;
                    }
                } else {
                    for (int j = 0; j < enemyUnits.size(); j++) {
                        if (!enemyUnits.get(j).dead) {
                            if (OverlapTester.pointInColBound(enemyUnits.get(j).colisionBound, playerBullets[i].position)) {
                                enemyUnits.get(j).getingHit(playerBullets[i].getDMG());
                                activateDMG2(i, false);
                                playerBullets[i].dead = true;
                                playerBullets[i].magic = false;
                            }
                        }
                    }
                    if (currentStage.boss != null && OverlapTester.pointInColBound(currentStage.boss.colisionBound, playerBullets[i].position) && !currentStage.boss.dead) {
                        currentStage.boss.getingHit(playerBullets[i].getDMG());
                        activateDMG2(i, false);
                        playerBullets[i].dead = true;
                        playerBullets[i].magic = false;
                    }
                }
            }
        }
    }

    /**
     * Spins live enemy bullets by 3 per frame and frees them below y 0. A bullet damages any
     * living unit whose game object contains the bullet point, with no hit cooldown.
     */
    private void update_Enemy_Bullets(float deltaTime) {
        for (int i = 0; i < enemyBullets.length; i++) {
            if (!enemyBullets[i].dead) {
                enemyBullets[i].angle += 3;
                enemyBullets[i].update(deltaTime);
                if (enemyBullets[i].position.y < 0) {
                    enemyBullets[i].dead = true;
                }
                for (int j = 0; j < playerUnits.size(); j++) {
                    if (!playerUnits.get(j).dead) {
                        if (OverlapTester.pointInGameObject(playerUnits.get(j), enemyBullets[i].position)) {
                            playerUnits.get(j).getingHit(enemyBullets[i].getDMG());
                            enemyBullets[i].dead = true;
                            activateEDMG2(i, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only SPECIAL_A deals damage. Each frame it deals 5 to each living enemy whose point (x, y
     * plus collision height) lies in trueBounds and knocks it forward with vx 30 and vy 50; the
     * boss is tested at half its collision height. Whatever its type, the special ends with an
     * explosion once it is 900 units past lastX.
     */
    private void update_Special(float deltaTime) {
        if (specialActive) {
            special.update(deltaTime);
            if (special.type == Special.SPECIAL_A) {
                for (int i = 0; i < enemyUnits.size(); i++) {
                    if (!enemyUnits.get(i).dead) {
                        if (OverlapTester.pointInColBound(special.trueBounds, new Vector2(enemyUnits.get(i).position.x, enemyUnits.get(i).position.y + enemyUnits.get(i).colisionBound.height))) {
                            enemyUnits.get(i).criticalHit = true;
                            enemyUnits.get(i).velocity.x = 30;
                            enemyUnits.get(i).velocity.y = 50;
                            enemyUnits.get(i).getingHit(5);
                            activateDMG(enemyUnits.get(i), true);
                        }
                    }
                }
                if (currentStage.boss != null && !currentStage.boss.dead) {
                    if (OverlapTester.pointInColBound(special.trueBounds, new Vector2(currentStage.boss.position.x, currentStage.boss.position.y + (currentStage.boss.colisionBound.height / 2)))) {
                        currentStage.boss.criticalHit = true;
                        currentStage.boss.velocity.x = 30;
                        currentStage.boss.velocity.y = 50;
                        currentStage.boss.getingHit(5);
                        activateDMG(currentStage.boss, true);
                    }
                }

            }
            if (special.position.x > special.lastX + 900) {
                specialActive = false;
                activate_Boom(special);
            }
        }
    }

    /**
     * Meteors spin by 5 and fall until they are below y -10, where they explode at ground height;
     * MeteorStorm is rebuilt from this frame's meteors.
     */
    private void update_Spell(float deltaTime) {
        if (MeteorStorm) {
            boolean mt = false;
            for (int i = 0; i < playerMeteors.length; i++) {
                if (!playerMeteors[i].dead) {
                    mt = true;
                    if (playerMeteors[i].position.y < -10) {
                        playerMeteors[i].dead = true;
                        activate_Boom(playerMeteors[i]);
                        mt = false;
                    }
                    playerMeteors[i].angle += 5;
                    playerMeteors[i].update(deltaTime);
                }
            }
            MeteorStorm = mt;
        }
        // Heal spells (hpBonus above 0) rise from the unit's feet to y 95, and harm spells sink
        // from head height to below 0. Both track their unit's x through objectID, and the
        // direction is read from the current hpBonus each frame.
        for (int i = 0; i < magicSpell.length; i++) {
            if (!magicSpell[i].dead) {
                if (hpBonus > 0) {
                    magicSpell[i].position.y += 3;
                    magicSpell[i].position.x = playerUnits.get(magicSpell[i].objectID).position.x;
                    if (magicSpell[i].position.y > 95) {
                        magicSpell[i].dead = true;
                    }
                } else {
                    magicSpell[i].position.y -= 3;
                    magicSpell[i].position.x = playerUnits.get(magicSpell[i].objectID).position.x;
                    if (magicSpell[i].position.y < 0) {
                        magicSpell[i].dead = true;
                    }
                }
            }
        }
        // Enemy heal effects rise to y 120 while following the enemy at index objectID.
        for (int i = 0; i < magicSpellE.length; i++) {
            if (!magicSpellE[i].dead) {
                magicSpellE[i].position.y += 3;
                magicSpellE[i].position.x = enemyUnits.get(magicSpellE[i].objectID).position.x;
                if (magicSpellE[i].position.y > 120) {
                    magicSpellE[i].dead = true;
                }
            }
        }
    }

    /**
     * Kamikaze blasts hurt living squad members for 50 and knock them back. A slot is marked dead
     * when its animation reaches the last frame, but it still updates and tests in that frame.
     * Each unit is tested at its collision corner and at its centre. The guard hitTime > 100 ||
     * bulletIdx < i means a unit hit by slot 3 can still be hit by slot 5 this frame, but slot 2
     * must wait until hitTime exceeds 100.
     */
    private void update_Boom_En(float deltaTime) {
        for (int i = 0; i < boomAnimationEn.length; i++) {
            if (!boomAnimationEn[i].dead) {
                if (boomAnimationEn[i].getCurentFrame() == boomAnimationEn[i].getAnimationLenght()) {
                    boomAnimationEn[i].dead = true;
                }
                boomAnimationEn[i].update(deltaTime);
                for (int j = 0; j < playerUnits.size(); j++) {
                    if (!playerUnits.get(j).dead) {
                        if (OverlapTester.pointInGameObject(boomAnimationEn[i], new Vector2(playerUnits.get(j).position.x + playerUnits.get(j).colisionBound.width, playerUnits.get(j).position.y + playerUnits.get(j).colisionBound.height))) {
                            if (playerUnits.get(j).hitTime > 100 || playerUnits.get(j).bulletIdx < i) {
                                playerUnits.get(j).getingHit(50);
                                activateDMG(playerUnits.get(j), true);

                                playerUnits.get(j).criticalHit = true;
                                playerUnits.get(j).velocity.x = -20;
                                playerUnits.get(j).velocity.y = 60;
                                playerUnits.get(j).hitTime = 0;
                                playerUnits.get(j).bulletIdx = i;

                            }
                        }
                    }
                    if (!playerUnits.get(j).dead) {
                        if (OverlapTester.pointInGameObject(boomAnimationEn[i],
                                new Vector2(playerUnits.get(j).position.x + playerUnits.get(j).colisionBound.width / 2,
                                        playerUnits.get(j).position.y + playerUnits.get(j).colisionBound.height / 2))) {
                            if (playerUnits.get(j).hitTime > 100 || playerUnits.get(j).bulletIdx < i) {
                                playerUnits.get(j).getingHit(50);
                                activateDMG(playerUnits.get(j), true);
                                playerUnits.get(j).criticalHit = true;
                                playerUnits.get(j).velocity.x = -20;
                                playerUnits.get(j).velocity.y = 60;
                                playerUnits.get(j).hitTime = 0;
                                playerUnits.get(j).bulletIdx = i;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Player explosions deal 5 to each living enemy whose centre they cover and knock it forward,
     * using the same hitTime and bulletIdx guard as enemy blasts. The boss is tested at its
     * horizontal centre and at a height tied to the explosion itself, and its popup is placed at
     * the explosion.
     */
    private void update_Boom(float deltaTime) {
        for (int i = 0; i < boomAnimation.length; i++) {
            if (!boomAnimation[i].dead) {
                if (boomAnimation[i].getCurentFrame() == boomAnimation[i].getAnimationLenght()) {
                    boomAnimation[i].dead = true;
                }
                boomAnimation[i].update(deltaTime);
                for (int j = 0; j < enemyUnits.size(); j++) {
                    if (!enemyUnits.get(j).dead) {
                        if (OverlapTester.pointInGameObject(boomAnimation[i], new Vector2(enemyUnits.get(j).position.x + enemyUnits.get(j).colisionBound.width / 2, enemyUnits.get(j).position.y + enemyUnits.get(j).colisionBound.height / 2))) {
                            if (enemyUnits.get(j).hitTime > 100 || enemyUnits.get(j).bulletIdx < i) {
                                enemyUnits.get(j).getingHit(5);
                                activateDMG(enemyUnits.get(j), true);
                                enemyUnits.get(j).criticalHit = true;
                                enemyUnits.get(j).velocity.x = 20;
                                enemyUnits.get(j).velocity.y = 60;
                                enemyUnits.get(j).hitTime = 0;
                                enemyUnits.get(j).bulletIdx = i;
                            }
                        }
                    }
                }
                if (currentStage.boss != null) {
                    if (OverlapTester.pointInGameObject(boomAnimation[i], new Vector2(currentStage.boss.position.x + currentStage.boss.bounds.width / 2, boomAnimation[i].position.y + 30))) {
                        if (currentStage.boss.hitTime > 100 || currentStage.boss.bulletIdx < i) {
                            currentStage.boss.getingHit(5);
                            activateDMG(boomAnimation[i], true);
                            currentStage.boss.bulletIdx = i;
                            currentStage.boss.hitTime = 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Places an explosion at an object's x; if every slot is busy, nothing is shown.
     */
    void activate_Boom(GameObject obj) {
        for (int i = 0; i < boomAnimation.length; i++) {
            if (boomAnimation[i].dead) {
                boomAnimation[i].dead = false;
                boomAnimation[i].position.x = obj.position.x;
                boomAnimation[i].position.y = 20; // on the ground, where the slots start
                boomAnimation[i].setframe(0);
                break;
            }
        }
    }

    /**
     * Same as the object version, but with an explicit position, used where the height matters.
     */
    void activate_Boom(Vector2 pos) {
        for (int i = 0; i < boomAnimation.length; i++) {
            if (boomAnimation[i].dead) {
                boomAnimation[i].dead = false;
                boomAnimation[i].position.x = pos.x;
                boomAnimation[i].position.y = pos.y;
                boomAnimation[i].setframe(0);
                break;
            }
        }
    }

    /**
     * Runs the behaviour for playerCommand, then scans the squad. CHARGE and SUMMON leave unit
     * actions as they were.
     */
    private void player_Unit_Update(float deltaTime) {
        switch (playerCommand) {
            case UNIT_ACTION_STAND:
                player_Unit_Stand();
                break;
            case UNIT_ACTION_WALK:
                player_Unit_Walk(deltaTime);
                break;
            case UNIT_ACTION_NORMAL_ATAK:
                player_Unit_Normal_Atak(deltaTime);
                break;
            case UNIT_ACTION_DEFENS:
                player_Unit_Defens(deltaTime);
                break;
            case UNIT_ACTION_RUN:
                player_Unit_Run(deltaTime);
                break;
            case UNIT_ACTION_SPECIAL:
                player_Unit_Special(deltaTime);
                break;
            case UNIT_ACTION_SUMMON:
                player_Unit_Summon(deltaTime);
                break;
            case UNIT_ACTION_WALK_BACK:
                player_Unit_Walk_Back(deltaTime);
                break;
            case UNIT_ACTION_RUN_BACK:
                player_Unit_Run_Back(deltaTime);
                break;
            case UNIT_ACTION_CHARGE:
                break;
            case UNIT_ACTION_ALL_TOGETHER:
                player_Unit_ALL_Together(deltaTime);
                break;
            default:
                break;
        }
        /*
         * Track the front and rear living units, pick up heal drops and update each unit.
         */
        boolean StartHealing = false;
        // Front and rear start at index 0. Each is replaced by a living unit lying further out, or
        // by any living unit while the current pick is dead; if no unit is alive, both stay 0.
        farestPUnitX = playerUnits.get(0).position.x;
        farestPUnitIndex = 0;
        lastPUnitX = playerUnits.get(0).position.x;
        lastPUnitIndex = 0;
        for (int i = 0; i < playerUnits.size(); i++) {
            if (playerUnits.get(i).position.x > playerUnits.get(farestPUnitIndex).position.x || playerUnits.get(farestPUnitIndex).dead) {
                if (!playerUnits.get(i).dead) {
                    farestPUnitX = playerUnits.get(i).position.x;
                    farestPUnitIndex = i;
                }
            }
            if (playerUnits.get(i).position.x < playerUnits.get(lastPUnitIndex).position.x || playerUnits.get(lastPUnitIndex).dead) {
                if (!playerUnits.get(i).dead) {
                    lastPUnitX = playerUnits.get(i).position.x;
                    lastPUnitIndex = i;
                }
            }
            // A living unit touching the heal drop's centre consumes it and requests a 20% heal
            // for the squad.
            if (!playerUnits.get(i).dead) {
                if (!healDrop.dead && OverlapTester.pointInGameObject(playerUnits.get(i), new Vector2(healDrop.position.x + healDrop.bounds.width / 2, healDrop.position.y + healDrop.bounds.height / 2))) {
                    healDrop.dead = true;
                    healMagic = true;
                    hpBonus = 20;
                }
                // hitTime is the per-unit frame counter that hit cooldowns elsewhere compare
                // against.
                playerUnits.get(i).hitTime++;
                playerUnits.get(i).update(deltaTime);
                // The run sound plays when the animation reaches frame 13 and is re-armed on any
                // other frame, so it sounds once per cycle.
                if (playerUnits.get(i).getCurrentFrame() == 13 && playerUnits.get(i).runSound && Settings.soundEnable == 1) {
                    Assets.run.play(0.01f);
                    playerUnits.get(i).runSound = false;
                }
                if (playerUnits.get(i).getCurrentFrame() != 13) {
                    playerUnits.get(i).runSound = true;
                }
                if (playerUnits.get(i).LastX > playerUnits.get(i).position.x) {
                    if (enemyUnits.get(closestEnemyIndex).position.x < playerUnits.get(i).position.x) {

                    }
                }
            } else {
                // Dead units are moved far to the left, out of every contact test.
                playerUnits.get(i).position.x = -2000;
            }
            // HP at or below zero marks a unit dead here, after its update.
            if (playerUnits.get(i).getHP() <= 0) {
                playerUnits.get(i).dead = true;
            }

        }
        // Applies hpBonus percent of each class cap to every living unit, clamped at the cap, and
        // starts a spell effect on each one. With aHpMax 200 and hpBonus 20, a fighter gains 40;
        // with hpBonus -10, it loses 20.
        if (StartHealing || healMagic) {
            for (int i = 0; i < playerUnits.size(); i++) {
                if (!playerUnits.get(i).dead) {
                    activateSpell(playerUnits.get(i), i);
                    if (playerUnits.get(i) instanceof CloseCommbatUnit) {
                        playerUnits.get(i).addHP(aHpMax * hpBonus / 100);
                        if (playerUnits.get(i).getHP() > aHpMax) {
                            playerUnits.get(i).setHP(aHpMax);
                        }
                    }
                    if (playerUnits.get(i) instanceof DistanceUnit) {
                        playerUnits.get(i).addHP(rHpMax * hpBonus / 100);
                        if (playerUnits.get(i).getHP() > rHpMax) {
                            playerUnits.get(i).setHP(rHpMax);
                        }
                    }
                    if (playerUnits.get(i) instanceof MageUnit) {
                        playerUnits.get(i).addHP(mHpMax * hpBonus / 100);
                        if (playerUnits.get(i).getHP() > mHpMax) {
                            playerUnits.get(i).setHP(mHpMax);
                        }
                    }
                }
            }
            healMagic = false;
        }
        // While a unit is dying, its death animation follows it 20 units higher. When the
        // animation reaches its last frame, the unit becomes dead.
        for (int i = 0; i < playerDeadAnimation.length; i++) {
            if (playerUnits.get(i).daing) {
                playerDeadAnimation[i].dead = false;
                playerDeadAnimation[i].position.x = playerUnits.get(i).position.x;
                playerDeadAnimation[i].position.y = playerUnits.get(i).position.y + 20;
                if (playerDeadAnimation[i].getCurentFrame() == playerDeadAnimation[i].getAnimationLenght()) {
                    playerDeadAnimation[i].dead = true;
                    playerUnits.get(i).daing = false;
                    playerUnits.get(i).dead = true;
                }
                playerDeadAnimation[i].update(deltaTime);
            }
        }
        // If the front unit is dead and a next index exists, the front index moves up by one.
        if (!playerUnits.get(farestPUnitIndex).dead || farestPUnitIndex + 1 < playerUnits.size()) {
            if (playerUnits.get(farestPUnitIndex).dead) {
                farestPUnitIndex += 1;
            }
        }
    }

    /**
     * Units behind the front unit run to a target 30 units behind it, and any unit already past
     * that point stands still, so the squad bunches up at the front.
     */
    private void player_Unit_ALL_Together(float deltaTime) {
        for (int i = 0; i < playerUnits.size(); i++) {
            if (!playerUnits.get(i).dead) {
                if (i != farestPUnitIndex && playerUnits.get(i).position.x < playerUnits.get(farestPUnitIndex).position.x) {
                    if (playerUnits.get(i).position.x > playerUnits.get(farestPUnitIndex).position.x) {
                        playerUnits.get(i).action = UNIT_ACTION_STAND;
                        playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                    } else {
                        playerUnits.get(i).action = UNIT_ACTION_RUN;
                        playerUnits.get(i).LastX = playerUnits.get(farestPUnitIndex).position.x - 30;;
                    }
                }
                if (playerUnits.get(i).position.x > playerUnits.get(farestPUnitIndex).position.x - 30) {
                    playerUnits.get(i).action = UNIT_ACTION_STAND;
                    playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                }
            }
        }
    }

    /*
     * UNIT ACTIONS
     */
    private void player_Unit_Stand() {
        // Sets every living unit to STAND and spaces units in list order against the previous
        // living unit, lastIdx. A unit whose centre passes the previous unit's x while at or
        // behind its own LastX has that LastX moved back by 17. player_Unit_Back runs last for
        // each unit and sets the final action from LastX.
        int lastIdx = 0;
        for (int i = 0; i < playerUnits.size(); i++) {
            if (!playerUnits.get(i).dead) {
                playerUnits.get(i).action = UNIT_ACTION_STAND;
                if (playerUnits.get(i).position.x + playerUnits.get(i).bounds.width / 2 > playerUnits.get(lastIdx).position.x && !playerUnits.get(lastIdx).dead && lastIdx != i) {
                    if (playerUnits.get(i).position.x <= playerUnits.get(i).LastX) {
                        playerUnits.get(i).LastX -= 17;
                    }
                }
                if (playerUnits.get(i).position.x + playerUnits.get(i).bounds.width / 2 < playerUnits.get(lastIdx).position.x - 20 && !playerUnits.get(lastIdx).dead && lastIdx != i) {
                    playerUnits.get(i).action = UNIT_ACTION_WALK;
                    playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                }
                player_Unit_Back(i);
                lastIdx = i;
            }
        }

    }

    /**
     * Walks each living unit forward unless the point at its front edge, half height, is inside a
     * living closest enemy's collision bound; blocked units stand and skip the boss test. With a
     * boss present, the point (unit centre x, 26) inside the living boss's collision bound also
     * stops the unit. LastX follows the unit while it walks, so later retreat checks measure from
     * here.
     */
    private void player_Unit_Walk(float deltaTime) {
        for (int i = 0; i < playerUnits.size(); i++) {
            if (!playerUnits.get(i).dead) {
                if (playerCommand == UNIT_ACTION_WALK) {
                    if (!OverlapTester.pointInColBound(enemyUnits.get(closestEnemyIndex).colisionBound, new Vector2(playerUnits.get(i).position.x + playerUnits.get(i).bounds.width, playerUnits.get(i).position.y + playerUnits.get(i).bounds.height / 2))) {
                        playerUnits.get(i).action = UNIT_ACTION_WALK;
                        playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                    } else {
                        if (enemyUnits.get(closestEnemyIndex).dead) {
                            playerUnits.get(i).action = UNIT_ACTION_WALK;
                            playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                        } else {
                            playerUnits.get(i).action = UNIT_ACTION_STAND;
                            continue;
                        }
                    }
                    if (currentStage.boss != null) {
                        if (!OverlapTester.pointInColBound(currentStage.boss.colisionBound, new Vector2(playerUnits.get(i).position.x + playerUnits.get(i).colisionBound.width / 2, 26))) {
                            playerUnits.get(i).action = UNIT_ACTION_WALK;
                            playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                        } else {
                            if (currentStage.boss.dead) {
                                playerUnits.get(i).action = UNIT_ACTION_WALK;
                                playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                            } else {
                                playerUnits.get(i).action = UNIT_ACTION_STAND;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each living unit, measures the gap from the closest enemy's collision x to the front
     * unit and takes the smaller gap to a living boss. When the front unit's eyeRange covers the
     * gap, every class attacks; otherwise the whole squad stands. Example: with the front unit at
     * 400, the enemy collision at 600, the boss at 900 and eyeRange 250, the gap is 200 and the
     * squad attacks.
     */
    private void player_Unit_Normal_Atak(float deltaTime) {
        for (int j = 0; j < playerUnits.size(); j++) {
            if (!playerUnits.get(j).dead) {
                float dist = Math.abs(enemyUnits.get(closestEnemyIndex).colisionBound.x - playerUnits.get(farestPUnitIndex).position.x);
                // Stage 29 starts from the boss gap, so that stage must have a boss.
                if (currentStage.sId == 29) {
                    dist = Math.abs(currentStage.boss.colisionBound.x - playerUnits.get(farestPUnitIndex).position.x);
                    
                }
                if (!enemyUnits.get(closestEnemyIndex).dead) {
                    if (dist > Math.abs(enemyUnits.get(closestEnemyIndex).colisionBound.x - playerUnits.get(farestPUnitIndex).position.x)) {
                        dist = Math.abs(enemyUnits.get(closestEnemyIndex).colisionBound.x - playerUnits.get(farestPUnitIndex).position.x);
                    }
                }
                // bossDead is false only when a boss exists, so there is a boss to read here.
                if (!bossDead) {
                    if (dist > Math.abs(currentStage.boss.colisionBound.x - playerUnits.get(farestPUnitIndex).position.x)) {
                        dist = Math.abs(currentStage.boss.colisionBound.x - playerUnits.get(farestPUnitIndex).position.x);
                        bossAtak = true;
                    }
                }
                if (playerUnits.get(farestPUnitIndex).eyeRange >= dist) {
                    if (playerUnits.get(j) instanceof DistanceUnit) {
                        player_Unit_Distance_Atak(j);
                    }
                    if (playerUnits.get(j) instanceof CloseCommbatUnit) {
                        player_Unit_CC_Atak(j);
                    }
                    if (playerUnits.get(j) instanceof MageUnit) {
                        player_Unit_Mage_Atak(j);
                    }
                } else {
                    player_Unit_Stand();
                }
            }
        }
        // Once every enemy and the boss are dead, the order reverts to STAND; on a stage without a
        // boss, this block leaves the order as it is.
        if (allEnemyDead) {
            if (currentStage.boss != null) {
                if (currentStage.boss.dead) {
                    playerCommand = UNIT_ACTION_STAND;
                }
            }
        }
    }

    /**
     * True when the gap from the unit's right edge to the living boss's x is within eyeRange; a
     * boss behind the unit gives a negative gap and also counts.
     */
    private boolean boss_inEyeRange(final Unit unit) {
        float dist;
        if (currentStage.boss != null && !currentStage.boss.dead) {
            dist = currentStage.boss.position.x - (unit.position.x + unit.bounds.width);
            if (unit.eyeRange >= dist) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mage attack. The unit runs while the closest enemy is beyond eyeRange and attacks otherwise.
     * A living enemy stays the target (enTest), except when, out of range, a living boss's
     * collision x lies left of that enemy. With no enemy target and a living boss, the boss
     * becomes the target and its gap decides between running and attacking.
     */
    private void player_Unit_Mage_Atak(int i) {
        boolean atakBoss = false;
        boolean enTest = false;
        if (getEnemy_In_Eye_Range(playerUnits.get(i)) > playerUnits.get(i).eyeRange) {
            playerUnits.get(i).action = UNIT_ACTION_RUN;
            if (!enemyUnits.get(closestEnemyIndex).dead) {
                enTest = true;
            }
            if (currentStage.boss != null && !currentStage.boss.dead) {
                if (currentStage.boss.colisionBound.x < enemyUnits.get(closestEnemyIndex).position.x) {
                    enTest = false;
                }
            }
        } else {
            playerUnits.get(i).action = UNIT_ACTION_NORMAL_ATAK;
            if (!enemyUnits.get(closestEnemyIndex).dead) {
                enTest = true;
            }
        }
        if (currentStage.boss != null && !enTest) {
            if (currentStage.boss.dead) {
                atakBoss = false;
            } else {
                atakBoss = true;
            }
        }
        if (!enTest) {
            if (getBoss_In_Eye_Range(playerUnits.get(i)) > playerUnits.get(i).eyeRange) {
                playerUnits.get(i).action = UNIT_ACTION_RUN;
            } else {
                playerUnits.get(i).action = UNIT_ACTION_NORMAL_ATAK;
            }
        }
        // On animation frame 7, a roll from 0 to 99 picks the spell. 0 to 70 (71 values) fires a
        // bolt, and 71 to 90 (20 values) heals 10%. 91 to 99 (9 values) casts meteors when combo
        // is at least 7, and otherwise harms the squad by 10%.
        if (playerUnits.get(i).getCurrentFrame() == 7) {
            int spellID = rnd.nextInt(100);
            if (spellID <= 70) {
                activateMagicBullet(i, atakBoss);
                playerUnits.get(i).Atak = true;
                return;
            }
            if (spellID <= 90) {
                healMagic = true;
                hpBonus = 10;
                return;
            }
            if (spellID <= 100 && combo >= 7) {
                activateMeteors(i);
                return;
            }
            if (spellID <= 100) {
                healMagic = true;
                hpBonus = -10;
                return;
            }

        }
        // Retreat check shared by the attack methods. Once the unit is more than 500 past LastX,
        // or the closest enemy is over 500 past it while the unit is ahead of LastX, the squad
        // stands and this unit heads back. With LastX 100, a unit at 650 retreats.
        if ((playerUnits.get(i).position.x > playerUnits.get(i).LastX + 500) || (enemyUnits.get(closestEnemyIndex).position.x > playerUnits.get(i).LastX + 500 && playerUnits.get(i).position.x > playerUnits.get(i).LastX)) {
            player_Unit_Stand();
            player_Unit_Back(i);
        }
    }

    /**
     * Mage behaviour under DEFENS and SPECIAL orders. Actions come from the enemy gap alone. The
     * frame-7 roll gives a bolt for 0 to 60 (61 values), a 20% heal for 61 to 90 (30 values), and
     * a 10% harm for 91 to 99 (9 values).
     */
    private void player_Unit_Mage_Atak2(int i) {
        boolean atakBoss = false;
        boolean enTest = false;
        if (getEnemy_In_Eye_Range(playerUnits.get(i)) > playerUnits.get(i).eyeRange) {
            playerUnits.get(i).action = UNIT_ACTION_RUN;
            if (!enemyUnits.get(closestEnemyIndex).dead) {
                enTest = true;
            }
            if (currentStage.boss != null && !currentStage.boss.dead) {
                if (currentStage.boss.colisionBound.x < enemyUnits.get(closestEnemyIndex).position.x) {
                    enTest = false;
                }
            }
        } else {
            playerUnits.get(i).action = UNIT_ACTION_NORMAL_ATAK;
            if (!enemyUnits.get(closestEnemyIndex).dead) {
                enTest = true;
            }
        }
        if (currentStage.boss != null && !enTest) {
            if (currentStage.boss.dead) {
                atakBoss = false;
            } else {
                atakBoss = true;
            }
        }
        if (playerUnits.get(i).getCurrentFrame() == 7) {
            int spellID = rnd.nextInt(100);
            if (spellID <= 60) {
                activateMagicBullet(i, atakBoss);
                playerUnits.get(i).Atak = true;
                return;
            }
            if (spellID <= 90) {
                healMagic = true;
                hpBonus = 20;
                return;
            }
            if (spellID <= 100) {
                healMagic = true;
                hpBonus = -10;
                return;
            }

        }
        if ((playerUnits.get(i).position.x > playerUnits.get(i).LastX + 500) || (enemyUnits.get(closestEnemyIndex).position.x > playerUnits.get(i).LastX + 500 && playerUnits.get(i).position.x > playerUnits.get(i).LastX)) {
            player_Unit_Stand();
            player_Unit_Back(i);
        }
    }

    /**
     * Launches six meteors 60 units apart, starting 200 left of the mage, each 100 higher than the
     * last from 400 up, all drifting right at 60. Meteor 2 starts 80 left of the mage at height
     * 600.
     */
    private void activateMeteors(int i) {
        MeteorStorm = true;
        for (int j = 0; j < playerMeteors.length; j++) {
            playerMeteors[j].dead = false;
            playerMeteors[j].position.x = playerUnits.get(i).position.x - 200 + j * 60;
            playerMeteors[j].position.y = 400 + j * 100;
            playerMeteors[j].velocity.x = 60;
        }
    }

    /**
     * Starts one spell effect in the first free slot for unit index j. Heals start at the unit's
     * position and harms at its top, and objectID lets update_Spell follow the unit.
     */
    private void activateSpell(GameObject o, int j) {
        for (int i = 0; i < magicSpell.length; i++) {
            if (magicSpell[i].dead) {
                if (hpBonus > 0) {
                    magicSpell[i].position.set(o.position);
                    magicSpell[i].dead = false;
                    magicSpell[i].objectID = j;
                } else {
                    magicSpell[i].position.set(o.position.x, o.position.y + o.bounds.height);
                    magicSpell[i].dead = false;
                    magicSpell[i].objectID = j;
                }
                break;
            }
        }
    }

    /**
     * Fires a magic bolt from the unit's centre at 80% of its height, upward at 75. Its horizontal
     * speed is 0.144 times the distance to the target's aim point, made positive so it flies
     * right; a target 500 away gives 72. The unit's frame moves past 7 so the bolt fires once per
     * swing; with no free slot, nothing fires and the frame is left alone. Damage is strength plus
     * combo.
     */
    private void activateMagicBullet(int idx, boolean atakBoss) {
        for (int i = 0; i < playerBullets.length; i++) {
            if (playerBullets[i].dead) {
                playerBullets[i].position.set(playerUnits.get(idx).position.x + playerUnits.get(idx).bounds.width / 2, playerUnits.get(idx).position.y + playerUnits.get(idx).bounds.height * 80 / 100);
                playerUnits.get(idx).setCurrentFrame(playerUnits.get(idx).getCurrentFrame() + 1);
                playerUnits.get(idx).Atak = false;
                playerBullets[i].velocity.y = 75;
                if (!atakBoss) {
                    playerBullets[i].velocity.x = Math.abs((playerBullets[i].position.x - (enemyUnits.get(closestEnemyIndex).position.x + (enemyUnits.get(closestEnemyIndex).bounds.width / 2))) * 0.144f);
                } else {
                    // Boss aim points differ by class: Boss1 and Boss3 use position x plus
                    // collision width, while Boss2 uses its collision x plus width.
                    if (currentStage.boss instanceof Boss1 || currentStage.boss instanceof Boss3) {
                        playerBullets[i].velocity.x = Math.abs((playerBullets[i].position.x - (currentStage.boss.position.x + currentStage.boss.colisionBound.width)) * 0.144f);
                    }
                    if (currentStage.boss instanceof Boss2) {
                        playerBullets[i].velocity.x = Math.abs((playerBullets[i].position.x - (currentStage.boss.colisionBound.x + currentStage.boss.colisionBound.width)) * 0.144f);
                    }
                }
                playerBullets[i].magic = true;
                playerBullets[i].dead = false;
                playerBullets[i].setPlayerStrenght(playerUnits.get(idx).getStrenght() + combo);
                break;
            }
        }
    }

    /**
     * Melee routine built on contact tests. A unit whose centre is inside the closest living enemy
     * strikes it; otherwise it charges. It strikes the boss when a boss point at height 10 lies
     * inside the unit: for Boss1 or Boss3 that point is a third into the boss's collision bound,
     * for Boss2 its left edge. The shared retreat check runs when nothing was struck.
     */
    private void player_Unit_Ground_Atak(int i) {
        boolean atakBoss = false;
        if (!OverlapTester.pointInGameObject(enemyUnits.get(closestEnemyIndex), new Vector2(playerUnits.get(i).position.x + playerUnits.get(i).bounds.width / 2,
                playerUnits.get(i).position.y + playerUnits.get(i).bounds.height / 2))) {
            playerUnits.get(i).action = UNIT_ACTION_CHARGE;
            if (!enemyUnits.get(closestEnemyIndex).dead) {
                atakBoss = false;
            }
            if (currentStage.boss != null && !currentStage.boss.dead) {
                if (currentStage.boss.colisionBound.x < enemyUnits.get(closestEnemyIndex).position.x) {
                    atakBoss = false;
                }
            }
        } else {
            if (!enemyUnits.get(closestEnemyIndex).dead) {
                playerUnits.get(i).action = UNIT_ACTION_NORMAL_ATAK;
                AtakEnemy(i, atakBoss);
                return;
            }
        }
        if (currentStage.boss != null) {
            if (currentStage.boss instanceof Boss1 || currentStage.boss instanceof Boss3) {
                if (OverlapTester.pointInGameObject(playerUnits.get(i), new Vector2(currentStage.boss.colisionBound.x + (currentStage.boss.colisionBound.width / 3), 10))) {
                    playerUnits.get(i).action = UNIT_ACTION_NORMAL_ATAK;
                    atakBoss = true;
                    AtakEnemy(i, atakBoss);
                    return;
                } else {
                    playerUnits.get(i).action = UNIT_ACTION_CHARGE;
                }
            }
            if (currentStage.boss instanceof Boss2) {
                if (OverlapTester.pointInGameObject(playerUnits.get(i), new Vector2(currentStage.boss.colisionBound.x, 10))) {
                    playerUnits.get(i).action = UNIT_ACTION_NORMAL_ATAK;
                    atakBoss = true;
                    AtakEnemy(i, atakBoss);
                    return;
                } else {
                    playerUnits.get(i).action = UNIT_ACTION_CHARGE;
                }
            }
        }
        if ((playerUnits.get(i).position.x > playerUnits.get(i).LastX + 500) || (enemyUnits.get(closestEnemyIndex).position.x > playerUnits.get(i).LastX + 500 && playerUnits.get(i).position.x > playerUnits.get(i).LastX)) {
            player_Unit_Stand();
            player_Unit_Back(i);
        }
    }

    /**
     * Melee reach: the unit strikes the closest living enemy once its collision right edge minus
     * 20 reaches that enemy's x plus a third of its width. With a collision bound at 300 and width
     * 60, against an enemy at 320 with width 60, both sides give 340 and the unit strikes. With a
     * living boss, the same test against the boss can override the action.
     */
    void player_Unit_CC_Atak(int i) {

        if (!enemyUnits.get(closestEnemyIndex).dead) {
            if (!((playerUnits.get(i).colisionBound.x + playerUnits.get(i).colisionBound.width - 20 < enemyUnits.get(closestEnemyIndex).position.x + enemyUnits.get(closestEnemyIndex).bounds.width / 3))) {
                playerUnits.get(i).action = UNIT_ACTION_NORMAL_ATAK;
                AtakEnemy2(i, false);
                return;
            } else {
                playerUnits.get(i).action = UNIT_ACTION_CHARGE;
            }
        }
        if (!bossDead) {
            if (playerUnits.get(i).colisionBound.x + playerUnits.get(i).colisionBound.width < currentStage.boss.colisionBound.x + currentStage.boss.bounds.width / 3) {
                playerUnits.get(i).action = UNIT_ACTION_CHARGE;
            } else {
                playerUnits.get(i).action = UNIT_ACTION_NORMAL_ATAK;
                AtakEnemy2(i, true);
            }
        }
    }

    /**
     * Lands the swing on frame 7 when the unit's collision right edge passes the living enemy's or
     * living boss's collision x. A roll above 80 (19 of 100 values) doubles strength plus combo
     * and knocks non-heavy enemies up, so strength 12 and combo 3 deal 15, or 30 on a critical.
     * The frame is then set to 8 so the hit counts once per swing.
     */
    private void AtakEnemy2(int i, boolean atakBoss) {
        if (playerUnits.get(i).getCurrentFrame() == 7) {
            if (playerUnits.get(i).colisionBound.x + playerUnits.get(i).colisionBound.width > enemyUnits.get(closestEnemyIndex).colisionBound.x && !enemyUnits.get(closestEnemyIndex).dead || !bossDead && playerUnits.get(i).colisionBound.x + playerUnits.get(i).colisionBound.width > currentStage.boss.colisionBound.x) {
                playerUnits.get(i).Atak = true;
                if (atakBoss) {
                    if (rnd.nextInt(100) > 80) {
                        currentStage.boss.getingHit((playerUnits.get(i).getStrenght() + combo) * 2);
                        activateDMG(playerUnits.get(i), true);
                    } else {
                        currentStage.boss.getingHit(playerUnits.get(i).getStrenght() + combo);
                        activateDMG(i, false);
                    }
                } else {
                    if (rnd.nextInt(100) > 80) {
                        if (!enemyUnits.get(closestEnemyIndex).hevy) {
                            enemyUnits.get(closestEnemyIndex).criticalHit = true;
                            enemyUnits.get(closestEnemyIndex).velocity.x = 20;
                            enemyUnits.get(closestEnemyIndex).velocity.y = 50;
                        }
                        enemyUnits.get(closestEnemyIndex).getingHit((playerUnits.get(i).getStrenght() + combo) * 2);
                        activateDMG(i, true);
                    } else {
                        enemyUnits.get(closestEnemyIndex).getingHit(playerUnits.get(i).getStrenght() + combo);
                        activateDMG(i, false);
                    }
                }
                playerUnits.get(i).setCurrentFrame(8);
            }
        }
    }

    /**
     * Same hit as AtakEnemy2, but contact is either the unit's centre inside the closest enemy or
     * the boss point a third into its collision bound inside the unit.
     */
    private void AtakEnemy(int i, boolean atakBoss) {
        if (playerUnits.get(i).getCurrentFrame() == 7 && (OverlapTester.pointInGameObject(enemyUnits.get(closestEnemyIndex), new Vector2(playerUnits.get(i).position.x + playerUnits.get(i).bounds.width / 2, playerUnits.get(i).position.y + playerUnits.get(i).bounds.height / 2)) || (currentStage.boss != null && OverlapTester.pointInGameObject(playerUnits.get(i), new Vector2(currentStage.boss.colisionBound.x + (currentStage.boss.colisionBound.width / 3), 10))))) {
            playerUnits.get(i).Atak = true;
            if (atakBoss) {
                if (rnd.nextInt(100) > 80) {
                    currentStage.boss.getingHit((playerUnits.get(i).getStrenght() + combo) * 2);
                    activateDMG(i, true);
                } else {
                    currentStage.boss.getingHit(playerUnits.get(i).getStrenght() + combo);
                    activateDMG(i, false);
                }
            } else {
                if (rnd.nextInt(100) > 80) {
                    if (!enemyUnits.get(closestEnemyIndex).hevy) {
                        enemyUnits.get(closestEnemyIndex).criticalHit = true;
                        enemyUnits.get(closestEnemyIndex).velocity.x = 20;
                        enemyUnits.get(closestEnemyIndex).velocity.y = 50;
                    }
                    enemyUnits.get(closestEnemyIndex).getingHit((playerUnits.get(i).getStrenght() + combo) * 2);
                    activateDMG(i, true);
                } else {
                    enemyUnits.get(closestEnemyIndex).getingHit(playerUnits.get(i).getStrenght() + combo);
                    activateDMG(i, false);
                }
            }
            playerUnits.get(i).setCurrentFrame(8);
        }
    }

    /**
     * Archer attack: runs or attacks from the enemy gap as the mage does. When no enemy is
     * targeted, the boss gap decides, and the boss is aimed at only when in range. On frame 7 the
     * archer shoots, then the shared retreat check applies.
     */
    private void player_Unit_Distance_Atak(int i) {
        boolean atakBoss = false;
        boolean enTest = false;

        if (getEnemy_In_Eye_Range(playerUnits.get(i)) > playerUnits.get(i).eyeRange) {
            playerUnits.get(i).action = UNIT_ACTION_RUN;
            if (!enemyUnits.get(closestEnemyIndex).dead) {
                enTest = true;
            }
            if (currentStage.boss != null && !currentStage.boss.dead) {
                if (currentStage.boss.colisionBound.x < enemyUnits.get(closestEnemyIndex).position.x) {
                    enTest = false;
                }
            }
        } else {
            playerUnits.get(i).action = UNIT_ACTION_NORMAL_ATAK;
            if (!enemyUnits.get(closestEnemyIndex).dead) {
                enTest = true;
            }
        }
        if (currentStage.boss != null && !enTest) {
            if (getBoss_In_Eye_Range(playerUnits.get(i)) > playerUnits.get(i).eyeRange) {
                playerUnits.get(i).action = UNIT_ACTION_RUN;
            } else {
                playerUnits.get(i).action = UNIT_ACTION_NORMAL_ATAK;
                atakBoss = true;
            }

        }
        if (playerUnits.get(i).getCurrentFrame() == 7) {
            playerUnits.get(i).Atak = true;
            activatePBullet(i, atakBoss);
        }
        if (playerUnits.get(i).position.x > playerUnits.get(i).LastX + 500 || enemyUnits.get(closestEnemyIndex).position.x > playerUnits.get(i).LastX + 500 && playerUnits.get(i).position.x > playerUnits.get(i).LastX) {
            player_Unit_Stand();
            player_Unit_Back(i);
        }
    }

    /**
     * Gap from the unit's right edge to the living boss's collision x, or 0 without a living boss.
     * Callers comparing it with eyeRange treat that 0 as in range whenever eyeRange is not
     * negative.
     */
    private float getBoss_In_Eye_Range(final Unit unit) {
        if (currentStage.boss != null && !currentStage.boss.dead) {
            return currentStage.boss.colisionBound.x - (unit.position.x + unit.bounds.width);
        }
        return 0;
    }

    /**
     * Fires an arrow from 80% of the unit's width and 75% of its height, upward at 75. Against
     * enemies, the horizontal speed is 0.144 times the signed distance to the enemy's centre, so
     * an enemy behind gets a leftward arrow; from 200 to a centre at 450, the speed is 36. Against
     * the boss, the speed is made positive as with bolts. The frame moves past 7 so one arrow
     * leaves per swing.
     */
    private void activatePBullet(int idx, boolean atakBoss) {
        for (int i = 0; i < playerBullets.length; i++) {
            if (playerBullets[i].dead) {
                playerBullets[i].position.set(playerUnits.get(idx).position.x + playerUnits.get(idx).bounds.width * 80 / 100, playerUnits.get(idx).position.y + playerUnits.get(idx).bounds.height * 75 / 100);
                playerUnits.get(idx).setCurrentFrame(playerUnits.get(idx).getCurrentFrame() + 1);
                playerUnits.get(idx).Atak = false;
                playerBullets[i].velocity.y = 75;
                if (!atakBoss) {
                    playerBullets[i].velocity.x = (playerBullets[i].position.x - (enemyUnits.get(closestEnemyIndex).position.x + (enemyUnits.get(closestEnemyIndex).bounds.width / 2))) * 0.144f * -1f;
                } else {
                    if (currentStage.boss instanceof Boss1 || currentStage.boss instanceof Boss3) {
                        playerBullets[i].velocity.x = Math.abs((playerBullets[i].position.x - (currentStage.boss.position.x + currentStage.boss.colisionBound.width)) * 0.144f);
                    }
                    if (currentStage.boss instanceof Boss2) {
                        playerBullets[i].velocity.x = Math.abs((playerBullets[i].position.x - (currentStage.boss.colisionBound.x + currentStage.boss.colisionBound.width)) * 0.144f);
                    }
                }
                playerBullets[i].dead = false;
                playerBullets[i].setPlayerStrenght(playerUnits.get(idx).getStrenght() + combo);
                break;
            }
        }
    }

    /**
     * Signed gap from the unit's right edge to the closest enemy's x: negative when that enemy is
     * behind, and 0 for an empty list.
     */
    private float getEnemy_In_Eye_Range(final Unit unit) {
        if (!enemyUnits.isEmpty()) {
            return enemyUnits.get(closestEnemyIndex).position.x - (unit.position.x + unit.bounds.width);
        }
        return 0;
    }

    /**
     * True when that gap is within the unit's eyeRange.
     */
    private boolean enemy_In_Eye_Range(final Unit unit) {
        if (!enemyUnits.isEmpty()) {
            float dist = enemyUnits.get(closestEnemyIndex).position.x - (unit.position.x + unit.bounds.width);
            if (unit.eyeRange >= dist) {
                return true;
            }
        }
        return false;
    }

    /**
     * Archers and fighters take the current order as their action: 3 for DEFENS, or 5 when called
     * from the special order. Mages keep casting through player_Unit_Mage_Atak2.
     */
    private void player_Unit_Defens(float deltaTime) {
        for (int j = 0; j < playerUnits.size(); j++) {
            if (!playerUnits.get(j).dead) {
                if (playerUnits.get(j) instanceof DistanceUnit) {
                    playerUnits.get(j).action = playerCommand;
                }
                if (playerUnits.get(j) instanceof CloseCommbatUnit) {
                    playerUnits.get(j).action = playerCommand;
                }
                if (playerUnits.get(j) instanceof MageUnit) {
                    player_Unit_Mage_Atak2(j);
                }
            }
        }
    }

    /**
     * Same blocking rules as walking, with RUN as the action.
     */
    private void player_Unit_Run(float deltaTime) {
        for (int i = 0; i < playerUnits.size(); i++) {
            if (!playerUnits.get(i).dead) {
                if (playerCommand == UNIT_ACTION_RUN) {
                    if (!OverlapTester.pointInColBound(enemyUnits.get(closestEnemyIndex).colisionBound, new Vector2(playerUnits.get(i).position.x + playerUnits.get(i).bounds.width, playerUnits.get(i).position.y + playerUnits.get(i).bounds.height / 2))) {
                        playerUnits.get(i).action = UNIT_ACTION_RUN;
                        playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                    } else {
                        if (enemyUnits.get(closestEnemyIndex).dead) {
                            playerUnits.get(i).action = UNIT_ACTION_RUN;
                            playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                        } else {
                            playerUnits.get(i).action = UNIT_ACTION_STAND;
                            continue;
                        }
                    }
                    if (currentStage.boss != null) {
                        if (!OverlapTester.pointInColBound(currentStage.boss.colisionBound, new Vector2(playerUnits.get(i).position.x + playerUnits.get(i).colisionBound.width / 2, 26))) {
                            playerUnits.get(i).action = UNIT_ACTION_RUN;
                            playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                        } else {
                            if (currentStage.boss.dead) {
                                playerUnits.get(i).action = UNIT_ACTION_RUN;
                                playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                            } else {
                                playerUnits.get(i).action = UNIT_ACTION_STAND;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The special order reuses the defence handling, so archers and fighters get action 5.
     */
    private void player_Unit_Special(float deltaTime) {
        player_Unit_Defens(deltaTime);
    }

    private void player_Unit_Summon(float deltaTime) {

    }

    /**
     * Walking back is allowed only after the first checkpoint has fired. A unit keeps retreating
     * while it is less than 1000 behind the closest enemy and stands beyond that. With the enemy
     * at 2000, a unit at 1200 retreats and one at 900 stands.
     */
    private void player_Unit_Walk_Back(float deltaTime) {
        for (int i = 0; i < playerUnits.size(); i++) {
            if (!playerUnits.get(i).dead && playerCommand == UNIT_ACTION_WALK_BACK) {
                if (currentCheckPoint > 0) {
                    if (enemyUnits.get(closestEnemyIndex).position.x - 1000 < playerUnits.get(i).position.x) {
                        playerUnits.get(i).action = UNIT_ACTION_WALK_BACK;
                        playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                    } else {
                        playerUnits.get(i).action = UNIT_ACTION_STAND;
                    }
                }
            }
        }
    }

    /**
     * Same limits as walking back, with the running action; the second block reapplies them to
     * units already running back.
     */
    private void player_Unit_Run_Back(float deltaTime) {
        for (int i = 0; i < playerUnits.size(); i++) {
            if (!playerUnits.get(i).dead) {
                if (playerCommand == UNIT_ACTION_RUN_BACK && currentCheckPoint > 0) {
                    if (enemyUnits.get(closestEnemyIndex).position.x - 1000 < playerUnits.get(i).position.x) {
                        playerUnits.get(i).action = UNIT_ACTION_RUN_BACK;
                        playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                    } else {
                        playerUnits.get(i).action = UNIT_ACTION_STAND;
                    }
                }
                if (playerUnits.get(i).action == UNIT_ACTION_RUN_BACK && currentCheckPoint > 0) {
                    if (enemyUnits.get(closestEnemyIndex).position.x - 1000 < playerUnits.get(i).position.x) {
                        playerUnits.get(i).action = UNIT_ACTION_RUN_BACK;
                        playerUnits.get(i).LastX = playerUnits.get(i).position.x;
                    } else {
                        playerUnits.get(i).action = UNIT_ACTION_STAND;
                    }
                }
            }
        }
    }

    /*
     * !UNIT ACTIONS
     */
    private void player_Unit_Back(int idx) {
        // Final choice for the spacing and retreat routines: walk back while the unit is right of
        // its LastX and less than 1000 behind the closest enemy; otherwise stand.
        if (!playerUnits.get(idx).dead) {
            if (playerUnits.get(idx).LastX < playerUnits.get(idx).position.x && enemyUnits.get(closestEnemyIndex).position.x - 1000 < playerUnits.get(idx).position.x) {
                playerUnits.get(idx).action = UNIT_ACTION_WALK_BACK;
            } else {
                playerUnits.get(idx).action = UNIT_ACTION_STAND;
            }
        }
    }

    /**
     * Shows a popup at player unit i's top-right corner, with 0 to 19 added to each coordinate and
     * a random last argument from -30 to 29, and plays alternating hit sounds. With no free slot,
     * neither popup nor sound appears.
     */
    private void activateDMG(int i, boolean critical) {
        for (int j = 0; j < damageIcon.length; j++) {
            if (damageIcon[j].dead) {
                damageIcon[j].set(playerUnits.get(i).position.x + playerUnits.get(i).bounds.width + rnd.nextInt(20), playerUnits.get(i).position.y + rnd.nextInt(20) + playerUnits.get(i).bounds.height, 90, 70, true, critical, rnd.nextInt(60) - 30);
                if (Settings.soundEnable == 1) {
                    if (hitt == 1) {
                        Assets.hitA.play(0.2f);
                        hitt = 0;
                    } else {
                        Assets.hitB.play(0.2f);
                        hitt = 1;
                    }
                }
                break;
            }
        }
    }

    /**
     * Same popup and sound, placed at the corner of player projectile i.
     */
    private void activateDMG2(int i, boolean critical) {
        for (int j = 0; j < damageIcon.length; j++) {
            if (damageIcon[j].dead) {
                damageIcon[j].set(playerBullets[i].position.x + playerBullets[i].bounds.width, playerBullets[i].position.y + playerBullets[i].bounds.height, 90, 70, true, critical, rnd.nextInt(60) - 30);
                if (Settings.soundEnable == 1) {
                    if (hitt == 1) {
                        Assets.hitA.play(0.2f);
                        hitt = 0;
                    } else {
                        Assets.hitB.play(0.2f);
                        hitt = 1;
                    }
                }
                break;
            }
        }
    }

    /**
     * Enemy-side popup at the enemy's x plus 0 to 19, at a height from 80 to 99, with a last
     * argument from -30 to -1.
     */
    private void activateDMG(Enemy en, boolean critical) {
        for (int j = 0; j < damageEIcon.length; j++) {
            if (damageEIcon[j].dead) {
                damageEIcon[j].set(en.position.x + rnd.nextInt(20), rnd.nextInt(20) + 80, 90, 70, true, critical, rnd.nextInt(30) - 30);
                if (Settings.soundEnable == 1) {
                    if (hitt == 1) {
                        Assets.hitA.play(0.2f);
                        hitt = 0;
                    } else {
                        Assets.hitB.play(0.2f);
                        hitt = 1;
                    }
                }
                break;
            }
        }
    }

    /**
     * Same placement for any game object; used for the boss and for explosion hits on it.
     */
    private void activateDMG(GameObject en, boolean critical) {
        for (int j = 0; j < damageEIcon.length; j++) {
            if (damageEIcon[j].dead) {
                damageEIcon[j].set(en.position.x + rnd.nextInt(20), rnd.nextInt(20) + 80, 90, 70, true, critical, rnd.nextInt(30) - 30);
                if (Settings.soundEnable == 1) {
                    if (hitt == 1) {
                        Assets.hitA.play(0.2f);
                        hitt = 0;
                    } else {
                        Assets.hitB.play(0.2f);
                        hitt = 1;
                    }
                }
                break;
            }
        }
    }

    /**
     * Same as the index version, for callers that hold the unit itself rather than its index.
     */
    private void activateDMG(Unit unit, boolean critical) {
        for (int j = 0; j < damageIcon.length; j++) {
            if (damageIcon[j].dead) {
                damageIcon[j].set(unit.position.x + unit.bounds.width + rnd.nextInt(20), unit.position.y + rnd.nextInt(20) + unit.bounds.height, 90, 70, true, critical, rnd.nextInt(60) - 30);
                if (Settings.soundEnable == 1) {
                    if (hitt == 1) {
                        Assets.hitA.play(0.2f);
                        hitt = 0;
                    } else {
                        Assets.hitB.play(0.2f);
                        hitt = 1;
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs each living enemy's behaviour by type, then its own update; types without a case only
     * update. allEnemyDead ends up true when no enemy was alive.
     */
    private void enemy_Unit_Update(float deltaTime) {
        boolean b = true;
        if (!enemyUnits.isEmpty()) {
            for (int i = 0; i < enemyUnits.size(); i++) {

                if (!enemyUnits.get(i).dead) {

                    switch (enemyUnits.get(i).type) {
                        case Enemy.BASIC_CC_ENEMY:
                            enemyCCAtak(deltaTime, enemyUnits.get(i));
                            break;
                        case Enemy.BASIC_R_ENEMY:
                            enemyRAtak(deltaTime, enemyUnits.get(i));
                            break;
                        case Enemy.BASIC_DEF_ENEMY:
                            enemyDAction(deltaTime, enemyUnits.get(i));
                            break;
                        case Enemy.ADVANCE_CC_ENEMY:
                            enemyCCAtak(deltaTime, enemyUnits.get(i));
                            break;
                        case Enemy.ENEMY_SMASHER:
                            enemyCCAtak(deltaTime, enemyUnits.get(i));
                            break;
                        case Enemy.KAMILKADZE_ENEMY:
                            updateKamikaze(deltaTime, enemyUnits.get(i));
                            break;
                        case Enemy.BASIC_M_ENEMY:
                            enemyMAtak(deltaTime, enemyUnits.get(i));
                            break;

                    }
                    b = false;
                    enemyUnits.get(i).update(deltaTime);
                }
                // The closest enemy is replaced by a living enemy further left, or by any enemy
                // while the current pick is dead. This scan does not pick a DreamKEnemy, so those
                // are not the squad's target.
                if ((enemyUnits.get(i).position.x < enemyUnits.get(closestEnemyIndex).position.x && !enemyUnits.get(i).dead) || enemyUnits.get(closestEnemyIndex).dead) {
                    if ((!(enemyUnits.get(i) instanceof DreamKEnemy))) {
                        closestEnemyX = enemyUnits.get(i).position.x;
                        closestEnemyIndex = i;
                    }
                }
                // A dying enemy gets one death animation from the pool. daing is cleared only when
                // a slot was found, so with the pool full it retries next frame.
                if (enemyUnits.get(i).daing) {
                    for (int j = 0; j < enemyDeadAnimation.length; j++) {
                        if (enemyDeadAnimation[j].dead) {
                            enemyDeadAnimation[j].dead = false;
                            enemyDeadAnimation[j].position.x = enemyUnits.get(i).position.x;
                            enemyDeadAnimation[j].position.y = enemyUnits.get(i).position.y + 20;
                            enemyUnits.get(i).daing = false;
                            enemyDeadAnimation[j].setframe(0);
                            break;
                        }
                    }
                }
            }
            enemyUnits.get(closestEnemyIndex).position.x = enemyUnits.get(closestEnemyIndex).position.x;
            closestEnemyX = enemyUnits.get(closestEnemyIndex).position.x;
        }
        // Death animations free themselves when they reach their last frame.
        for (int j = 0; j < enemyDeadAnimation.length; j++) {
            if (!enemyDeadAnimation[j].dead) {
                enemyDeadAnimation[j].update(deltaTime);
                if (enemyDeadAnimation[j].getCurentFrame() == enemyDeadAnimation[j].getAnimationLenght()) {
                    enemyDeadAnimation[j].dead = true;
                }
            }
        }
        allEnemyDead = b;

        // With the field clear and a text event raised, the wave flag is dropped.
        if (allEnemyDead && ActivateEvent) {
            ActiveEnemyWave = false;
        }


    }

    /**
     * Kamikaze enemies advance with action 4 until the rear living unit's collision right edge
     * passes a third into them. They then explode and are marked dead directly, skipping the death
     * animation.
     */
    private void updateKamikaze(float deltaTime, Enemy en) {
        if (!playerUnits.get(lastPUnitIndex).dead) {
            if (playerUnits.get(lastPUnitIndex).colisionBound.x + playerUnits.get(lastPUnitIndex).colisionBound.width
                    > en.position.x + en.bounds.width / 3) {
                activateSelfDestruct(en);
                en.dead = true;
                return;
            }
        }
        en.action = 4;
    }

    /**
     * The blast takes the enemy's x; its height stays at the 20 set in the constructor.
     */
    private void activateSelfDestruct(Enemy en) {
        for (int i = 0; i < boomAnimationEn.length; i++) {
            if (boomAnimationEn[i].dead) {
                boomAnimationEn[i].dead = false;
                boomAnimationEn[i].position.x = en.position.x;
                boomAnimationEn[i].setframe(0);
                break;
            }
        }
    }

    /**
     * Defensive enemy: holds with action 3 once the living front unit's collision edge reaches a
     * third into it. Otherwise it falls back with action 7 after drifting left of the current
     * checkpoint, until it is 700 past it. It advances with action 4 once the front unit passes
     * the checkpoint, or when it stands at or right of its LastX. With the checkpoint at 1000, an
     * enemy at 950 falls back until the squad passes 1000.
     */
    private void enemyDAction(float deltaTime, Enemy en) {
        if (playerUnits.get(farestPUnitIndex).colisionBound.x + playerUnits.get(farestPUnitIndex).colisionBound.width
                > en.position.x + en.bounds.width / 3
                && !playerUnits.get(farestPUnitIndex).dead) {
            en.action = 3;
            en.goingBack = false;
        } else {
            if (currentStage.checkPoints[currentCheckPoint].x > en.position.x) {
                en.goingBack = true;
            }
            if (en.position.x > currentStage.checkPoints[currentCheckPoint].x + 700) {
                en.goingBack = false;
            }
            if (en.goingBack) {
                en.action = 7;
            }
            if (playerUnits.get(farestPUnitIndex).position.x > currentStage.checkPoints[currentCheckPoint].x
                    || en.position.x >= en.LastX) {
                en.goingBack = false;
                en.action = 4;
            }

        }
    }

    /**
     * Gunner: beyond eyeRange of the front unit, it falls back when under checkpoint x plus 50 and
     * left of LastX, and advances otherwise. Within range, with the front unit alive, it takes
     * action 2. Frame 7 fires a bullet.
     */
    private void enemyRAtak(float deltaTime, Enemy en) {
        if ((en.position.x - playerUnits.get(farestPUnitIndex).position.x > en.eyeRange)) {
            if ((currentStage.checkPoints[currentCheckPoint].x + 50 > en.position.x) && (en.LastX > en.position.x)) {
                en.goingBack = true;
            } else {
                en.goingBack = false;
            }
            if (en.position.x > currentStage.checkPoints[currentCheckPoint].x + 700) {
                en.goingBack = false;
            }
            if (en.goingBack) {
                en.action = 7;
            } else {
                en.action = 4;
            }
        } else {
            if (!playerUnits.get(farestPUnitIndex).dead) {
                en.action = 2;
                en.goingBack = false;
            }
        }
        if (en.getCurrentFrame() == 7) {
            en.Atak = true;
            activateEBullet(en);
        }
    }

    /**
     * Enemy mage: the same movement as the gunner, without the 700 limit. The Atak latch is set on
     * frame 3 and cleared on every other frame, so one cast happens per pass through frame 3. A
     * roll below 70 fires a bullet, 70 to 89 gives the closest enemy 20 HP with an effect, and 90
     * to 99 does nothing.
     */
    private void enemyMAtak(float deltaTime, Enemy en) {
        if ((en.position.x - playerUnits.get(farestPUnitIndex).position.x > en.eyeRange)) {
            if ((currentStage.checkPoints[currentCheckPoint].x + 50 > en.position.x) && (en.LastX > en.position.x)) {
                en.goingBack = true;
            } else {
                en.goingBack = false;
            }
            if (en.goingBack) {
                en.action = 7;
            } else {
                en.action = 4;
            }
        } else {
            if (!playerUnits.get(farestPUnitIndex).dead) {
                en.action = 2;
                en.goingBack = false;
            }
        }

        if (en.getCurrentFrame() == 3 && !en.Atak) {
            en.Atak = true;
            int ch = rnd.nextInt(100);
            if (ch < 70) {
                activateEBullet(en);
            } else if (ch < 90) {
                for (int j = 0; j < magicSpellE.length; j++) {
                    if (magicSpellE[j].dead) {
                        magicSpellE[j].position.set(enemyUnits.get(closestEnemyIndex).position);
                        magicSpellE[j].dead = false;
                        magicSpellE[j].objectID = closestEnemyIndex;
                        enemyUnits.get(closestEnemyIndex).addHP(20);
                        break;
                    }
                }
            }
        } else {
            en.Atak = false;
        }

    }

    /**
     * The loop is bounded by playerBullets.length, which equals enemyBullets' 30 slots.
     * BasicREnemy, DreamREnemy and DreamMEnemy fire from their centre, upward at 75. A roll of 5
     * to 9 aims at the front unit and 0 to 4 at the rear unit, with horizontal speed 0.13 times
     * the signed distance; from 800 toward a unit at 500, the speed is -39. The first free slot is
     * taken whatever the enemy's class, and for any other class no bullet leaves.
     */
    private void activateEBullet(Enemy en) {
        for (int i = 0; i < playerBullets.length; i++) {
            if (enemyBullets[i].dead) {
                if (en instanceof BasicREnemy) {
                    enemyBullets[i].position.set(en.position.x + en.bounds.width / 2, en.position.y + en.bounds.height / 2);
                    en.setCurrentFrame(en.getCurrentFrame() + 1);
                    en.Atak = false;
                    enemyBullets[i].velocity.y = 75;
                    if (rnd.nextInt(10) > 4) {
                        enemyBullets[i].velocity.x = (enemyBullets[i].position.x - playerUnits.get(farestPUnitIndex).position.x) * 0.13f * -1f;
                    } else {
                        enemyBullets[i].velocity.x = (enemyBullets[i].position.x - playerUnits.get(lastPUnitIndex).position.x) * 0.13f * -1f;
                    }
                    enemyBullets[i].dead = false;
                    enemyBullets[i].setPlayerStrenght(en.getStrenght());
                } else if (en instanceof DreamREnemy) {
                    enemyBullets[i].position.set(en.position.x + en.bounds.width / 2, en.position.y + en.bounds.height / 2);
                    en.setCurrentFrame(en.getCurrentFrame() + 1);
                    en.Atak = false;
                    enemyBullets[i].velocity.y = 75;
                    if (rnd.nextInt(10) > 4) {
                        enemyBullets[i].velocity.x = (enemyBullets[i].position.x - playerUnits.get(farestPUnitIndex).position.x) * 0.13f * -1f;
                    } else {
                        enemyBullets[i].velocity.x = (enemyBullets[i].position.x - playerUnits.get(lastPUnitIndex).position.x) * 0.13f * -1f;
                    }
                    enemyBullets[i].dead = false;
                    enemyBullets[i].setPlayerStrenght(en.getStrenght());
                } else if (en instanceof DreamMEnemy) {
                    enemyBullets[i].position.set(en.position.x + en.bounds.width / 2, en.position.y + en.bounds.height / 2);
                    en.setCurrentFrame(en.getCurrentFrame() + 1);
                    en.Atak = false;
                    enemyBullets[i].velocity.y = 75;
                    if (rnd.nextInt(10) > 4) {
                        enemyBullets[i].velocity.x = (enemyBullets[i].position.x - playerUnits.get(farestPUnitIndex).position.x) * 0.13f * -1f;
                    } else {
                        enemyBullets[i].velocity.x = (enemyBullets[i].position.x - playerUnits.get(lastPUnitIndex).position.x) * 0.13f * -1f;
                    }
                    enemyBullets[i].dead = false;
                    enemyBullets[i].setPlayerStrenght(en.getStrenght());
                }
                break;
            }
        }
    }

    /**
     * Melee enemy: advances by default and swings at the living front unit once that unit's
     * collision right edge passes a third into the enemy. On frame 7 it deals its strength, and on
     * a roll above 80 it also knocks the unit back and sets it to STAND. The frame then jumps to 8
     * so each swing hits once.
     */
    private void enemyCCAtak(float deltaTime, Enemy en) {
        en.action = 4;
        if ((playerUnits.get(farestPUnitIndex).colisionBound.x + playerUnits.get(farestPUnitIndex).colisionBound.width > en.position.x + en.bounds.width / 3)
                && !playerUnits.get(farestPUnitIndex).dead) {
            en.action = 2;
            
            if (en.getCurrentFrame() == 7) {
                en.Atak = true;
                if (rnd.nextInt(100) > 80) {
                    playerUnits.get(farestPUnitIndex).criticalHit = true;
                    playerUnits.get(farestPUnitIndex).velocity.x = -20;
                    playerUnits.get(farestPUnitIndex).velocity.y = 50;
                    playerUnits.get(farestPUnitIndex).getingHit(en.getStrenght());
                    playerUnits.get(farestPUnitIndex).action = UNIT_ACTION_STAND;
                    activateEDMG(en, true);
                } else {
                    playerUnits.get(farestPUnitIndex).getingHit(en.getStrenght());
                    activateEDMG(en, false);
                }
                en.setCurrentFrame(8);
            }
        }
        // When out of reach, an enemy that is far from the squad after the squad has passed the
        // checkpoint, or that is left of its LastX, stops falling back and advances.
        if ((playerUnits.get(farestPUnitIndex).colisionBound.x + playerUnits.get(farestPUnitIndex).colisionBound.width
                < en.position.x + en.bounds.width / 3)
                && !playerUnits.get(farestPUnitIndex).dead
                ) {
            if ((((en.position.x - playerUnits.get(farestPUnitIndex).position.x) > en.eyeRange)
                    && playerUnits.get(farestPUnitIndex).position.x > currentStage.checkPoints[currentCheckPoint].x)
                    || en.position.x < en.LastX) {
                en.goingBack = false;
                en.action = 4;
            }
        }
    }
    /**
     * Places the current checkpoint's wave: slot i is reused when its enemy is dead, and otherwise
     * the wave member is appended. With the list [alive A, dead B] and wave [X, Y], X is appended
     * at index 2 and Y replaces B. Nothing happens when the wave has no enemy array.
     */
    private void setEnemyUnits() {

        if (currentStage.enemyWaves[currentCheckPoint].enemyUnits == null) {
            return;
        }
        for (int i = 0; i < currentStage.enemyWaves[currentCheckPoint].enemyUnits.length; i++) {
            if (enemyUnits.size() <= i) {
                enemyUnits.add(currentStage.enemyWaves[currentCheckPoint].enemyUnits[i]);
            } else {
                if (enemyUnits.get(i).dead) {
                    enemyUnits.set(i, currentStage.enemyWaves[currentCheckPoint].enemyUnits[i]);
                } else {
                    enemyUnits.add(currentStage.enemyWaves[currentCheckPoint].enemyUnits[i]);
                }
            }
        }
    }

    /**
     * Places a boss wave with the same slot rule and throws each member in: criticalHit is set, vx
     * is -20, and vy is 30 plus 10 per index, so the fourth gets 60. dead and daing are cleared.
     */
    private void setEnemyUnits(Enemy[] en) {
        for (int i = 0; i < en.length; i++) {
            // index of the slot that now holds the spawned enemy
            int idx;
            if (enemyUnits.size() <= i) {
                enemyUnits.add(en[i]);
                idx = enemyUnits.size() - 1;
            } else {
                if (enemyUnits.get(i).dead) {
                    enemyUnits.set(i, en[i]);
                    idx = i;
                } else {
                    enemyUnits.add(en[i]);
                    idx = enemyUnits.size() - 1;
                }
            }
            enemyUnits.get(idx).position.x = en[i].position.x;
            enemyUnits.get(idx).position.y = en[i].position.y;

            enemyUnits.get(idx).criticalHit = true;
            enemyUnits.get(idx).velocity.x = -20;
            enemyUnits.get(idx).velocity.y = (i * 10) + 30;
            enemyUnits.get(idx).dead = false;
            enemyUnits.get(idx).daing = false;
        }
    }

    /**
     * Same placement for boss type C waves, thrown forward with vx 30 and vy 30 plus 10 per index.
     */
    private void setEnemyUnits2(Enemy[] en) {
        for (int i = 0; i < en.length; i++) {
            if (enemyUnits.size() <= i) {
                enemyUnits.add(en[i]);
                enemyUnits.get(enemyUnits.size() - 1).position.x = en[i].position.x;
                enemyUnits.get(enemyUnits.size() - 1).position.y = en[i].position.y;
                enemyUnits.get(enemyUnits.size() - 1).criticalHit = true;
                enemyUnits.get(enemyUnits.size() - 1).velocity.x = 30;
                enemyUnits.get(enemyUnits.size() - 1).velocity.y = (i * 10) + 30;
                enemyUnits.get(enemyUnits.size() - 1).dead = false;
                enemyUnits.get(enemyUnits.size() - 1).daing = false;
            } else {
                if (enemyUnits.get(i).dead) {
                    enemyUnits.set(i, en[i]);
                    enemyUnits.get(i).position.x = en[i].position.x;
                    enemyUnits.get(i).position.y = en[i].position.y;
                    enemyUnits.get(i).criticalHit = true;
                    enemyUnits.get(i).velocity.x = 30;
                    enemyUnits.get(i).velocity.y = (i * 10) + 30;
                    enemyUnits.get(i).dead = false;
                    enemyUnits.get(i).daing = false;
                } else {
                    enemyUnits.add(en[i]);
                    enemyUnits.get(enemyUnits.size() - 1).position.x = en[i].position.x;
                    enemyUnits.get(enemyUnits.size() - 1).position.y = en[i].position.y;
                    enemyUnits.get(enemyUnits.size() - 1).criticalHit = true;
                    enemyUnits.get(enemyUnits.size() - 1).velocity.x = 30;
                    enemyUnits.get(enemyUnits.size() - 1).velocity.y = (i * 10) + 30;
                    enemyUnits.get(enemyUnits.size() - 1).dead = false;
                    enemyUnits.get(enemyUnits.size() - 1).daing = false;
                }
            }

        }
    }

    /**
     * Same as setEnemyUnits2 with jitter: x gains 0 to 19, and vy gains 0 to 19, or the sum of two
     * such rolls for reused slots.
     */
    private void setEnemyUnits3(Enemy[] en) {
        for (int i = 0; i < en.length; i++) {
            if (enemyUnits.size() <= i) {
                enemyUnits.add(en[i]);
                enemyUnits.get(enemyUnits.size() - 1).position.x = en[i].position.x + rnd.nextInt(20);
                enemyUnits.get(enemyUnits.size() - 1).position.y = en[i].position.y;
                enemyUnits.get(enemyUnits.size() - 1).criticalHit = true;
                enemyUnits.get(enemyUnits.size() - 1).velocity.x = 30;
                enemyUnits.get(enemyUnits.size() - 1).velocity.y = (i * 10) + 30 + rnd.nextInt(20);
                enemyUnits.get(enemyUnits.size() - 1).dead = false;
                enemyUnits.get(enemyUnits.size() - 1).daing = false;
            } else {
                if (enemyUnits.get(i).dead) {
                    enemyUnits.set(i, en[i]);
                    enemyUnits.get(i).position.x = en[i].position.x + rnd.nextInt(20);
                    enemyUnits.get(i).position.y = en[i].position.y;
                    enemyUnits.get(i).criticalHit = true;
                    enemyUnits.get(i).velocity.x = 30;
                    enemyUnits.get(i).velocity.y = (i * 10) + 30 + rnd.nextInt(20) + rnd.nextInt(20);
                    enemyUnits.get(i).dead = false;
                    enemyUnits.get(i).daing = false;
                } else {
                    enemyUnits.add(en[i]);
                    enemyUnits.get(enemyUnits.size() - 1).position.x = en[i].position.x + rnd.nextInt(20);
                    enemyUnits.get(enemyUnits.size() - 1).position.y = en[i].position.y;
                    enemyUnits.get(enemyUnits.size() - 1).criticalHit = true;
                    enemyUnits.get(enemyUnits.size() - 1).velocity.x = 30;
                    enemyUnits.get(enemyUnits.size() - 1).velocity.y = (i * 10) + 30 + rnd.nextInt(20);
                    enemyUnits.get(enemyUnits.size() - 1).dead = false;
                    enemyUnits.get(enemyUnits.size() - 1).daing = false;
                }
            }

        }
    }

    /**
     * Enemy-side popup of size 60 by 40 at the source's x minus 0 to 19. The sound plays before
     * the slot search, so it is heard even when the pool is full.
     */
    private void activateEDMG(Enemy en, boolean critical) {
        if (Settings.soundEnable == 1) {
            if (hitt == 1) {
                Assets.hitA.play(0.2f);
                hitt = 0;
            } else {
                Assets.hitB.play(0.2f);
                hitt = 1;
            }
        }
        for (int j = 0; j < damageEIcon.length; j++) {
            if (damageEIcon[j].dead) {
                damageEIcon[j].set(en.position.x - rnd.nextInt(20), rnd.nextInt(20) + 80, 60, 40, true, critical, rnd.nextInt(30) - 30);
                break;
            }
        }
    }

    /**
     * Same popup and sound for a unit as the source.
     */
    private void activateEDMG(Unit en, boolean critical) {
        if (Settings.soundEnable == 1) {
            if (hitt == 1) {
                Assets.hitA.play(0.2f);
                hitt = 0;
            } else {
                Assets.hitB.play(0.2f);
                hitt = 1;
            }
        }
        for (int j = 0; j < damageEIcon.length; j++) {
            if (damageEIcon[j].dead) {
                damageEIcon[j].set(en.position.x - rnd.nextInt(20), rnd.nextInt(20) + 80, 60, 40, true, critical, rnd.nextInt(30) - 30);
                break;
            }
        }
    }

    /**
     * Same popup and sound, placed at the corner of enemy bullet i.
     */
    private void activateEDMG2(int i, boolean critical) {
        if (Settings.soundEnable == 1) {
            if (hitt == 1) {
                Assets.hitA.play(0.2f);
                hitt = 0;
            } else {
                Assets.hitB.play(0.2f);
                hitt = 1;
            }
        }
        for (int j = 0; j < damageEIcon.length; j++) {
            if (damageEIcon[j].dead) {
                damageEIcon[j].set(enemyBullets[i].position.x + enemyBullets[i].bounds.width, enemyBullets[i].position.y + enemyBullets[i].bounds.height, 60, 40, true, critical, rnd.nextInt(30) - 30);
                break;
            }
        }
    }

}
