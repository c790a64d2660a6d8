/*
 * Runs a small enemy with the same update, damage and targeting flow as the boss. It differs in a
 * few ways: it chases without pausing after fading in, and its speed is rolled per enemy. Each
 * steering step also adds a random slowdown. upDate also calls getWH to size the body from the
 * current frame. beatt plays a sound on stagger and on death.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GUI1 extends NPC {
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


	int t;
	// 位移参数
	int vz, tmax;
	// 表情图
	int biaoqingId;
	int biaoqingT;
	int bqX, fiCount;
	int yunCount;
	/**
	 * Paint alpha: +20 per tick while spawning, −20 per tick while dying.
	 */
	int alp;
	public NPC_GUI1(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp=100;
		npcID=222;
		name = "小红鬼";
		txId = 2;
		attCode = 5;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm13;
		bloodMax = level * 500;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		// 硬直
		yingzhi = 0;
		// Speed is rolled once per enemy, so enemies in a group move at different paces.
		speed = Tools.getRandom(2, 6);
		att = level * 10 + 80;
		isBoss = false;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// Per-frame draw offsets for 25 frame slots, all zero. Frames used run 0..10.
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

		// Drawn at frame size with its bottom centre on the position, camera and pd offsets
		// removed, mirrored by isRight.
		Tools.paintByMatrix(canvas, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z,nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], isRight, paint);

		if (state == NPC_XUAN) {
			Tools.paintImage(canvas,  MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy,0, 0, 44, 28, 88, 56, paint);
		}
		paint.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		getWH();
		getTarget();
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}
		if (chuxueCount > 0) {
			chuxueCount--;
			// Bleed ticks every tenth count. Zero stagger means no hurt sound, but a bleed tick
			// that takes health to zero still enters the death branch.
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
				if (alp >= 255) {
					alp = 255;
					// Spawning leads straight into chasing.
					state = NPC_MOVE;
					fi=0;
				}
				break;
			case NPC_MOVE:
				panduan();
				// 攻击
				isAtt();
				// Skips moving on the tick isAtt starts an attack.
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
				fiCount++;
				// Walk loops frames 0..4, every 2 ticks, or every 4 while slowed.
				if (fiCount%(jiansuV+2) == 0) {
					fi++;
					if (fi > 4) {
						fi = 0;
					}
				}

				break;
			case NPC_ATT:
				fiCount++;
				if (fiCount%(jiansuV+2) == 0) {
					fi++;
					// Damage lands when fi steps to 6. At fi 10, chasing resumes, and 5 more
					// overlapping ticks are needed to attack again.
					if(fi==6){
						att(att, 20);
					}
				}
				if(fi > 9){
					state = NPC_MOVE;
					attCode = 5;
					fi = 0;
				}
				break;
			case NPC_BEATT:
				fi = 10;
				// Falls with vz growing by 4 per tick, then counts stagger down once landed.
				if (z < 0) {
					z += vz;
					vz += 4;
				} else {
					z = 0;
					yingzhi--;
					if (yingzhi <= 0) {
						yingzhi = 0;
						state = NPC_MOVE;
						fi = 0;
					}
				}
				break;
			case NPC_DIE:
				fi = 10;
				alp -= 20;
				if (alp <= 0) {
					alp = 0;
					destroy();
				}
				break;
		}
	}

	@Override
	public void destroy() {
		// Gives experience and drops three items near the body.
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
		// Ignored while spawning or dying.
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
		// Spawns the damage number 100 above the position.
		MC.get().dxm.create(0, x, y-100, z, atts);
		if (blood <= 0) {
			MC.get().monSound(12);
			state = NPC_DIE;
			alp = 255;
			fi=10;
		} else {
			if (yz > 0) {
				MC.get().monSound(12);
				state = NPC_BEATT;
				fi=10;
			}
			// Status timers take the larger value, not the sum.
			if (bingCount > jiansuCount) {
				jiansuCount = bingCount;
			}
			if (xueCount > chuxueCount) {
				chuxueCount = xueCount;
			}
			if (xuefei > chuxueAtt) {
				chuxueAtt = xuefei;
			}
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
     * Steers like the boss, with a dead zone of 40 in x (30 for the apc) and 30 in y, and half
     * speed in y.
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
		// 随机减速
		if(Tools.getRandom(0, 10)>8){
			vx/=2;
		}else if(Tools.getRandom(0, 10)>6){
			vx-=2;
		}else if(Tools.getRandom(0, 10)>4){
			vx-=1;
		}
    }

	/**
	 * Body box is 100 by 110 above the feet. The attack box is the half on the facing side.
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
			// The apc is targeted only when its hate count is strictly higher and it exists.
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
	 * attCode falls only while the attack box touches the target within 30. At zero the attack
	 * starts at frame 5.
	 */
	public void isAtt(){
		if (mubiao == 0) {// 目标为主角
			if (Tools.rectToRect(nrAtt,MC.get().hero.heroR, 30)) {
				attCode--;
				if (attCode <= 0) {
					state=NPC_ATT;
					fi=5;
				}
			}
		}else{
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr, 30)) {
					attCode--;
					if (attCode <= 0) {
						state=NPC_ATT;
						fi=5;
					}
				}
			}
		}
	}
	/**
	 * Decays both hate counters, clamped at zero.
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
     * Clamps y to 200..460.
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
	/**
	 * Sets body size by frame: 0..4 is 90×101, 5 is 80×110, 6..9 is 117×114, 10 and up is 88×77. A
	 * negative fi leaves w and h unchanged.
	 */
	public void getWH(){
		if (fi >= 0 && fi <= 4) {
			w = 90;
			h = 101;
		}else if (fi == 5) {
			w = 80;
			h = 110;
		} else if (fi > 5 && fi <= 9) {
			w = 117;
			h = 114;
		} else if (fi > 9) {
			w = 88;
			h = 77;
		}
	}
}
