/*
 * An enemy driven by a per-tick state machine: it fades in, alternates between standing and
 * walking toward its current target, plays an attack that spawns an effect at the target's
 * position, reacts to hits, and fades out on death to grant experience and drops. upDate runs
 * every tick and shares fi, state, alp and attCode with render, which draws frame fi from nIm.
 * beatt is the damage entry point for outside hits and for this class's own bleed ticks. getTarget
 * picks the hero or the pet apc, and panduan, isAtt and att all act on that choice.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_EMO2 extends NPC {

	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	/**
	 * Frame tick counter; frames advance every jiansuV + 2 ticks, so every 2 ticks normally and
	 * every 4 while slowed.
	 */
	int fiCount;
	String say;
	/**
	 * Paint alpha, 0..255; a 20 step reaches 255 from 0 in 13 ticks (13 × 20 = 260, clamped), and
	 * the fade-out takes the same time.
	 */
	int alp;
	int biaoqingT;
	int bqX;
	int biaoqingId;
	int speedZ;
	int stateZ;
	/**
	 * Phase timer for standing and walking; once it passes 30 it is reset from Tools.getRandom(0,
	 * 20), so the next phase starts with a head start.
	 */
	int t;
	int tmax;
	int vz;
	int yunCount;
	
	public NPC_EMO2(float x, float y, float z, int level) {
		super(x, y, z, level);
		exp = 100;
		name = "紫衣小恶魔";
		say = "灰飞烟灭吧~";
		txId = 6;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm10;
		// Scales with level; level 3 gives 1500 blood and, below, att 3 × 10 + 80 = 110.
		bloodMax = level * 500;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 5;
		att = level * 10 + 80;
		isBoss = false;
		
		speedZ = -3;
		
		chuxueCount = 0;
		chuxueAtt = 0;
		
		jiansuCount = 0;
		// Per-frame pivot offsets for frames 0..24, matching every fi value used; all zero, so
		// each frame anchors at its bottom centre.
		pd = new int[][] { 
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 },
				new int[] { 0,0 }				
		};
	}

	@Override
	public void render(Canvas c, Paint p) {
		// The alpha and color filter stay on the shared Paint until p.reset() clears them after
		// drawing.
		p.setAlpha(alp);
		if (jiansuCount > 0) {
			p.setColorFilter(ccf);
		}
		Tools.paintByMatrix(
				c, 
				nIm[fi],
				x - MC.get().cx_2,
				y - MC.get().cy,
				z,
				nIm[fi].getWidth() / 2 - pd[fi][0], 
				nIm[fi].getHeight() - pd[fi][1], 
				isRight, p
		);
		// The stun overlay sits 150 above the feet and animates with the manager-wide yunFi.
		if (state == NPC_XUAN) {
			Tools.paintImage(c, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x - 40 - MC.get().cx_2, y - 150 - MC.get().cy, 0, 0, 44, 28, 88, 56, p);
		}
		p.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		attCode--;
		// Frames 0–15 are stand/walk, 16–23 attack, 24 hit/death; w and h follow the frame band.
		if (fi >= 0 && fi <= 7) {
			w = 141;  // IDLE替身身材
			h = 126;
		} else if (fi >= 8 && fi <= 15) {
			w = 141;
			h = 126;
		} else if (fi >= 16 && fi <= 23) {  // ATT替身身材
			w = 113;
			h = 153;
		} else if (fi == 24) {
			// 受击/死亡的替身身材
			w = 153;
			h = 107;
		}
		
		getTarget();
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}
		
		// Bleed deals chuxueAtt whenever the countdown reaches a multiple of 10; with 30 it hits
		// at 20, 10 and 0, three times. The call passes type 3 (no hit effect) and yz 0, so
		// bleeding never staggers.
		if (chuxueCount > 0) {
			chuxueCount--;
			if (chuxueCount % 10 == 0) {
				if (blood <= 0) {
					if (state != NPC_DIE) {
						state = NPC_DIE;
					}
				} else {
					beatt(NPC_BEATT, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		
		setR();
		upDateZ();
		switch (state) {
		case NPC_SHUA:
			alp += 20;
			if (alp >= 255) {
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}

			t++;
			if (t > 30) {
				state = NPC_MOVE;
				t = Tools.getRandom(0, 20);
			}

			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may already have switched to NPC_ATT; leaving here keeps the walk code from
			// overwriting fi.
			if (state != NPC_MOVE) break;

			// While slowed, each axis moves one unit in its current direction.
			if (jiansuCount > 0) {
				if (vx > 0) {
					vx = 1;
				} else if (vx < 0) {
					vx = -1;
				}
				if (vy > 0) {
					vy = 1;
				} else if (vy < 0) {
					vy = -1;
				}
			}

			move();

			t++;
			if (t > 30) {
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
			}

			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				// Two damage events per swing, on frames 17 and 22; afterwards attCode 80 blocks
				// the next attack for 80 ticks.
				if (fi == 17 || fi == 22) {
					att(att, 20);
				}
			}
			if (fi > 23) {
				state = NPC_STAND;
				attCode = 80;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			// 查看是否扔在下落
			fi = 24;
			// A knocked-up body stays airborne while z is negative, vz growing by 4 per tick; once
			// grounded, yingzhi counts the stagger down.
			if (z < 0) {
				z += vz;
				vz += 4;
			} else {
				z = 0;
				yingzhi--;
				if (yingzhi <= 0) {
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
			break;
		case NPC_DIE:
			fi = 24;
			// destroy() runs once alpha reaches zero.
			alp -= 20;
			if (alp <= 0) {
				alp = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if (fiCount % 2 == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			yunCount--;
			if (yunCount <= 0) {
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		}
	}

	@Override
	public void destroy() {
		// Grants exp and four drops scattered about x−50..x+50 and y−15..y+15; the fourth gets
		// level × 70 in place of level.
		isOver = true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,
				level, 1, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,
				level, 1, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,
				level, 1, 100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,
				level * 70, 1, 100);
	}

	@Override
	public void att(int atts, int range) {
		// atts and range are ignored; the effect appears at the chosen target, and nothing happens
		// if the pet was chosen but is gone.
		if (mubiao == 0) {
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 0, isRight);
		} else {
			if (MC.get().npcm.apc != null) {
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 0, isRight);
			}
		}
	}

	@Override
	public void beatt(int type, int atts, int yz, int moveX, int moveY, int zCount, boolean xuanyun,
			int xuanyunCount, int bingdongCount, int chuxueCount, int chuxueAtt) {
		// Hits are ignored while dying or fading in.
		if (state == NPC_DIE || state == NPC_SHUA) {
			return;
		}
		
		switch (type) {
		case 0:  // 普攻受击
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(4, x + 70, y + 20, z, false);
			} else {
				MC.get().txm.createTX(4, x + 110, y + 20, z, false);
			}
			break;
		case 1:  // 重击受击 
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
			} else {
				MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
			}
			break;
		case 2:  // 大招打中 
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(400, x + 90, y + 20, z, false);
			} else {
				MC.get().txm.createTX(400, x + 90, y + 20, z, false);
			}
			break;
		case 3:  // 持续伤害
			
			break;
		}

		int bbacks = blood;
		blood -= atts;
		// 产生飘血
		MC.get().dxm.create(0, x, y - 200, z, atts);

		// A lethal hit restarts the fade-out at full alpha; fi 18 is replaced by 24 on the next
		// tick.
		if (blood <= 0) {
			MC.get().monSound(9);
			state = NPC_DIE;
			alp = 255;
			fi = 18;
		} else {
			// Only a positive yz staggers.
			if (yz > 0) {
				MC.get().monSound(8);
				state = NPC_BEATT;
				fi = 18;
			}
			
			// Slow duration, bleed duration and bleed damage keep the larger value instead of
			// adding up.
			if (bingdongCount > jiansuCount)
				jiansuCount = bingdongCount;
			if (chuxueCount > this.chuxueCount) {
				this.chuxueCount = chuxueCount;
			}
			if (chuxueAtt > this.chuxueAtt)
				this.chuxueAtt = chuxueAtt;
			
			this.x += moveX;
			this.y += moveY;
			// The vertical kick is applied once here and continues in the NPC_BEATT branch.
			this.vz = zCount;
			this.z += vz;
			this.yingzhi = yz;
		}

		// The combo and health bar update on every accepted hit, lethal ones included.
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
	}

	/**
	 * Inside the dead zone (±40 x for the hero, ±150 for the pet, ±30 y) vx and vy keep their
	 * previous values; vertical speed is speed / 2, which is 2 for speed 5.
	 */
	public void panduan() {
		switch (mubiao) {
		case 0:
			if (x < MC.get().hero.x - 40) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x + 40) {
				vx = -speed;
				isRight = false;
			}
			if (y < MC.get().hero.y - 30) {
				vy = speed / 2;
			} else if (y > MC.get().hero.y + 30) {
				vy = -speed / 2;
			}
			break;
		case 1:
			if (MC.get().npcm.apc != null) {
				if (x < MC.get().npcm.apc.x - 150) {
					vx = speed;
					isRight = true;
				} else if (x > MC.get().npcm.apc.x + 150) {
					vx = -speed;
					isRight = false;
				}
				if (y < MC.get().npcm.apc.y - 30) {
					vy = speed / 2;
				} else if (y > MC.get().npcm.apc.y + 30) {
					vy = -speed / 2;
				}
			}
			break;
		}
	}

	/**
	 * The body box is 100 wide and 110 tall; the attack box is its half on the facing side.
	 */
	public void setR() {
		nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110, (int) x + 50 - MC.get().cx_2,
				(int) y - MC.get().cy);
		if (isRight == false) {
			nrAtt.set((int) x - 50 - MC.get().cx_2, (int) y - 110, (int) x - MC.get().cx_2,
					(int) y - MC.get().cy);
		} else {
			nrAtt.set((int) x - MC.get().cx_2, (int) y - 110, (int) x + 50 - MC.get().cx_2,
					(int) y - MC.get().cy);
		}
	}

	/**
	 * The pet is chosen only if bbCcount is strictly greater and apc exists; ties go to the hero.
	 */
	public void getTarget() {
		mubiao = 0;
		if (wjCcount > bbCcount) {
			if (MC.get().hero != null) {
				mubiao = 0;
			}
		} else if (bbCcount > wjCcount) {
			if (MC.get().npcm.apc != null) {
				mubiao = 1;
			} else {
				mubiao = 0;
			}
		} else {
			mubiao = 0;
		}
	}

	/**
	 * Attack range is 250 for the hero and 350 for the pet, and attCode must have run down.
	 */
	public void isAtt() {
		if (mubiao == 0) {
			if (Math.abs(MC.get().hero.x - x) < 250) {
				if (attCode <= 0) {
					setbiaoqing(6, "灰飞湮灭吧~!!!");
					state = NPC_ATT;
					fi = 16;
				}	
			}
		} else {
			if (MC.get().npcm.apc != null) {
				if (Math.abs(MC.get().npcm.apc.x - x) < 350) {
					if (attCode <= 0) {
						setbiaoqing(6, "你这个无知的宠物~去死吧!!!");
						state = NPC_ATT;
						fi = 16;
					}
				}				
			}
		}
	}

	/**
	 * Both counters drop by one per call and never go below zero.
	 */
	public void rdChouhen() {
		wjCcount--;
		if (wjCcount < 0)
			wjCcount = 0;
		bbCcount--;
		if (bbCcount < 0)
			bbCcount = 0;
	}

	/**
	 * y is kept within 200..460.
	 */
	public void move() {
		x += vx;
		y += vy;
		if (y < 200)
			y = 200;
		if (y > 460)
			y = 460;
	}

	// 上下浮动
	public void upDateZ() {
		// Only stateZ 0 is ever set here: speedZ cycles −3..3, changing z by +3, +2, +1, 0, −1,
		// −2, −3, which sums to zero over seven ticks.
		switch (stateZ) {
		case 0:
			z -= speedZ;
			speedZ++;
			if (speedZ > 3) {
				speedZ = -3;
			}
			break;
		case 1:
			z += speedZ;
			speedZ--;
			if (speedZ < -3) {
				stateZ = 0;
			}
			break;
		}
	}

	public void resetZ() {
		z = 0;
		speedZ = -3;
		stateZ = 0;
	}
	
	/**
	 * A new tip is taken only while biaoqingT is not positive, then held for 30.
	 */
	public void setbiaoqing(int id, String tip) {
		if (biaoqingT <= 0) {
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(id);
			this.say = tip;
		}
	}
}
