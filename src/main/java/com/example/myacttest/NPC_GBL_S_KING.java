/*
 * Runs a boss enemy frame by frame. Each upDate picks a target from the two hate counters, ticks
 * the slow and bleed timers, rebuilds the hit boxes, then steps a state machine: fade in, stand,
 * chase, attack, hit-stun, stun and fade out. Standing and chasing alternate on t. Either can
 * switch to attacking through isAtt. beatt applies damage and raises the status timers that upDate
 * then uses.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GBL_S_KING extends NPC {
	// 站立
	public static final int NPC_STAND = 0;
	// 走动
	public static final int NPC_MOVE = 1;
	// 攻击
	public static final int NPC_ATT = 2;
	// 受击
	public static final int NPC_BEATT = 3;
	// 死亡
	public static final int NPC_DIE = 4;
	// 晕眩
	public static final int NPC_XUAN = 5;
	// 生成
	public static final int NPC_SHUA = -1;


	/**
	 * Phase timer for standing and chasing. A phase ends once t passes 30 and restarts from
	 * getRandom(0, 20), so a restart at 10 leaves 21 ticks.
	 */
	int t;
	int tmax;
	// 位移参数
	int vz;
	// 表情图
	int biaoqingId;
	int biaoqingT;
	int bqX;
	int yunCount;
	/**
	 * alp is the paint alpha, from 0 to 255. fiCount paces the frame changes.
	 */
	int alp, fiCount;
	public NPC_GBL_S_KING(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp = 100;
		name = "树枝哥布林（领主）";
		txId = 4;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm4;
		bloodMax = level * 2000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		// 硬直
		yingzhi = 0;
		speed = 12;
		att = level * 10 + 80;
		isBoss = true;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// Per-frame pixel offsets from the draw anchor, one pair for each of the 25 frame slots,
		// all zero.
		pd = new int[][]{new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2]
			,new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2]
			, new int[2], new int[2], new int[2], new int[2], new int[2], new int[2],new int[2], new int[2],
		};
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alp);
		if (jiansuCount > 0) {
			paint.setColorFilter(ccf);
		}
		// Draws the frame with its bottom centre on the position, minus the camera and pd offsets,
		// at 1.2 scale and mirrored by isRight.
		Tools.paintAll(canvas, nIm[fi], x-MC.get().cx_2, y-MC.get().cy,z,nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1],1.2f, isRight,0, paint);

		if (state == NPC_XUAN) {
			Tools.paintImage(canvas,  MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy,0, 0, 44, 28, 88, 56, paint);
		}
		// The emote slides 6 pixels per frame while biaoqingT lasts. For example, bqX 30 reaches 0
		// in five frames.
		if (biaoqingT > 0) {
			biaoqingT--;
			if (bqX <= 0) {
				bqX = 0;
			}else{
				bqX -= 6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x - 40 - MC.get().cx_2, (y - 150 + bqX - MC.get().cy), 0, 0, 42, 42, 42,42, paint);

			}
		}
		paint.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		getTarget();
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}
		// Bleed deals chuxueAtt on every tenth tick. A count of 35 hits at 30, 20, 10 and 0. Type
		// 3 adds no hit effect, and zero stagger leaves the state alone.
		if (chuxueCount > 0) {
			chuxueCount--;
			if (chuxueCount % 10 == 0) {
				if (blood <= 0) {
					if (state != NPC_DIE) {
						state = NPC_DIE;
					}
				} else {
					beatt(3,chuxueAtt,0,0,0,0,false,0,0,0,chuxueAtt);
				}
			}
		}
		setR();
		switch(state){
			case NPC_SHUA:
				alp += 20;
				// Spawn fade needs 13 ticks: 20 × 13 = 260, clamped to 255.
				if (alp >= 255) {
					alp = 255;
					state = NPC_STAND;
					fi=0;
				}
				break;
			case NPC_STAND:
				fiCount++;
				// Frames advance every jiansuV + 2 ticks: every 2 normally, every 4 while slowed.
				if (fiCount%(jiansuV+2) == 0) {
					fi++;
					if (fi > 7) {
						fi = 0;
					}
				}
				t++;
				if (t > 30) {
					state = NPC_MOVE;
					t = Tools.getRandom(0, 20);
					fi=8;
				}
				isAtt();
				break;
			case NPC_MOVE:
				panduan();
				// 攻击
				isAtt();
				// If isAtt just started an attack, this skips moving on that tick.
				if (state != NPC_MOVE) break;
				// 速冻
				if (jiansuCount > 0) {
					if (vx > 0) {
						vx = 1;
					}else if (vx < 0) {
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
					fi=0;
				}
				fiCount++;
				if (fiCount%(jiansuV+2) == 0) {
					fi++;
					if (fi > 15) {
						fi = 8;
					}
				}
				break;
			case NPC_ATT:
				fiCount++;
				if (fiCount%(jiansuV+2) == 0) {
					fi++;
					// Damage lands once, when fi steps to 18. After frame 21, attCode 30 requires
					// 30 more overlapping ticks before the next attack.
					if(fi==18){
						att(att, 20);
					}
				}
				if(fi > 21){
					state = NPC_STAND;
					attCode = 30;
					fi = 0;
				}
				break;
			case NPC_BEATT:
				fi=22;
				// While airborne (negative z), the boss falls and vz grows by 4 per tick. Stagger
				// only counts down after landing.
				if (z < 0) {
					z += vz;
					vz += 4;
				} else {
					z = 0;
					yingzhi--;
					if (yingzhi <= 0) {
						yingzhi = 0;
						state = NPC_STAND;
						fi=0;
					}
				}
				break;
			case NPC_DIE:
				fi=22;
				alp -= 20;
				if (alp <= 0) {
					alp = 0;
					destroy();
				}
				break;
			case NPC_XUAN:
				fiCount++;
				if (fiCount%2 == 0) {
					fi++;
					if (fi > 7) {
						fi = 0;
					}
				}
				yunCount--;
				if (yunCount <= 0) {
					yunCount = 0;
					state = NPC_STAND;
					fi=0;
				}
				break;
		}
	}

	@Override
	public void destroy() {
		// Grants experience and drops three items scattered around the body.
		isOver = true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, level,1,100);

	}

	@Override
	public void att(int _atts, int fw) {
		if (mubiao == 0) {// 目标是主角
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)) {
				MC.get().hero.beAtt(0, _atts, 3, 0, 0,  0);
			}
		} else {// 目标是apc
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr, fw)) {
					MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0,false,0,0,0,0);
				}
			}
		}
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz,
			boolean yun, int yunc, int bingCount, int xueCount, int xuefei) {
		// Hits are ignored while the boss fades in or dies, so the death branch cannot run twice.
		if (state == NPC_DIE || state == NPC_SHUA) {
			return;
		}
		switch(_s){
		case 0:
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(4, x+70, y+20, z, false);	
			}else{
				MC.get().txm.createTX(4, x+110, y+20, z, false);
			}
			break;
		case 1:
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(4000, x+90, y-10, z, false);	
			}else{
				MC.get().txm.createTX(4000, x+90, y-10, z,false);
			}
			break;
		case 2:
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(400, x+90, y+20, z, false);	
			}else{
				MC.get().txm.createTX(400, x+90, y+20, z,false);
			}
			break;
		case 3:
			;break;
		}
		
		int bbacks = blood;
		blood -= atts;
		MC.get().dxm.create(0, x, y-200, z, atts);
		if (blood <= 0) {
			MC.get().setJS(100,(int)x,(int)y);
			state = NPC_DIE;
			alp = 255;
			fi=18;
		} else {
			if (yz > 0) {
				state = NPC_BEATT;
				fi=18;
			}
			// Status timers keep the larger value instead of adding. An existing slow of 40 stays
			// 40 when a hit brings 20.
			if (bingCount > jiansuCount) {
				jiansuCount = bingCount;
			}
			if (xueCount > chuxueCount) {
				chuxueCount = xueCount;
			}
			if (xuefei > chuxueAtt) {
				chuxueAtt = xuefei;
			}
			// Knockback moves the boss at once and seeds vz. The hit-stun branch then drops it
			// back to z = 0.
			x += mx;
			y += my;
			vz = mz;
			z += vz;
			yingzhi = yz;
		}
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bbacks, bloodMax, txId,name);
	}

    /**
     * Steers toward the target with a dead zone of 40 in x (30 for the apc) and 30 in y; inside
     * it, the old velocity stays. Vertical speed is halved, so speed 12 gives vy 6.
     */
    public void panduan(){
    	switch(mubiao){
    	case 0:
    		if (x < MC.get().hero.x - 40) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x + 40) {
				vx = -speed;
				isRight = false;
			}
			if (y < MC.get().hero.y - 30) {
				vy = speed/2;
			} else if (y > MC.get().hero.y + 30) {
				vy = -speed/2;
			} 
    		break;
    	case 1:
    		if (MC.get().npcm.apc != null) {
    			if (x < MC.get().npcm.apc.x - 30) {
    				vx = speed;
    				isRight = true;
    			} else if (x > MC.get().npcm.apc.x + 30) {
    				vx = -speed;
    				isRight = false;
    			}
    			if (y < MC.get().npcm.apc.y - 30) {
    				vy = speed/2;
    			} else if (y > MC.get().npcm.apc.y + 30) {
    				vy = -speed/2;
    			}
    		}
    		break;
    	}
    }
	/**
	 * nr is a 100-wide, 110-tall body box above the feet. nrAtt is the half of it on the facing
	 * side.
	 */
	public void setR() {
		nr.set((int) x - 50-MC.get().cx_2, (int) y - 110,
				(int) x + 50-MC.get().cx_2, (int) y-MC.get().cy);
		if (!isRight) {// 朝左
			nrAtt.set((int) x - 50-MC.get().cx_2, (int) y - 110,
					(int) (x ) - MC.get().cx_2,
					(int) y-MC.get().cy);
		} else {
			nrAtt.set((int) x -MC.get().cx_2, (int) y - 110,
					(int) x + 50-MC.get().cx_2, (int) y-MC.get().cy);
		}

	}
	// 选择攻击目标
	public void getTarget() {
			// The apc is targeted only when bbCcount is strictly higher and the apc exists. Ties
			// go to the hero.
			mubiao = 0;
		if (wjCcount > bbCcount) {
			if (MC.get().hero != null) {
				mubiao = 0;
			}
		} else if (bbCcount > wjCcount) {
			if (MC.get().npcm.apc != null) {
				mubiao = 1;
			}else{
				mubiao = 0;
			}
		} else {
			mubiao = 0;
		}
	}
	/**
	 * attCode falls only on ticks when the attack box touches the target within 30. At zero the
	 * attack starts at frame 14.
	 */
	public void isAtt(){
		if (mubiao == 0) {// 目标为主角
			if (Tools.rectToRect(nrAtt,MC.get().hero.heroR, 30)) {
				attCode--;
				if (attCode <= 0) {
					state=NPC_ATT;
					fi=14;
				}
			}
		}else{
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr, 30)) {
					attCode--;
					if (attCode <= 0) {
						state=NPC_ATT;
						fi=14;
					}
				}
			}
		}
	}
	/**
	 * Decays both hate counters by one, floored at zero.
	 */
	public void rdChouhen(){
		wjCcount--;
		if (wjCcount < 0) {
			wjCcount = 0;
		}
		bbCcount--;
		if (bbCcount < 0) {
			bbCcount = 0;
		}
	}
    /**
     * Keeps y within 200..460; x is unbounded here.
     */
    public void move(){
		x += vx;
		y += vy;
		
		if (y < 200) {
			y = 200;
		}
		if (y > 460) {
			y = 460;
		}
	}

}
