/*
 * Boss NPC driven by a per-tick state machine: the constructor sets level-scaled stats and starts
 * in NPC_SHUA, upDate advances timers, status effects and the current state, and render draws
 * frame fi of nIm with alpha alp. The fields fi, fiCount and t are shared by every state; each
 * state transition resets fi to the first frame of its animation range and usually resets t. A
 * countdown in zhaohuan forces a summoning state every 300 updates. beatt applies damage,
 * knockback, slow and bleed, and destroy grants experience and drops once the death fade ends.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_MOFASHI1 extends NPC {
	
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL = 6;
	/**
	 * fiCount paces animation frames, t times the current state, vz is the vertical knockback
	 * speed on z, alp is draw alpha 0..255, and yunCount counts down NPC_XUAN.
	 */
	int fiCount;
	int t;
	int vz;
	int alp;
	int tmax;
	int yunCount;
	
	/**
	 * biaoqingT is how many renders the speech bubble stays; bqX is its vertical slide offset.
	 */
	int biaoqingId;
	int biaoqingT;
	int bqX;
	
	int skillT;
	String say;
	
	//构造函数
	public BOSS_MOFASHI1(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z,_level);
		exp = 100;
		// Updates left before the next forced summon.
		skillT = 300;
		name = "召唤大师";
		say = "死亡召唤：“波泼摸佛的特呢勒~”";
		txId = 5;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm15;
		
		// For example, level 3 gives 1500 blood and att 110.
		bloodMax = level*500;
		blood = bloodMax;		//初始化血量
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 5;				 //基本速度
		att = level * 10 + 80; // 基础攻击力
		
		isBoss = true;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		
		// One offset pair per frame index 0..24, subtracted from the bottom-centre anchor in
		// render.
		pd = new int[][]{ new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2]};
		
	}

	public void render(Canvas canvas, Paint paint) {
		
		paint.setAlpha(alp);
		if (jiansuCount > 0) {
			paint.setColorFilter(ccf);
		}
		
		Tools.paintAll(canvas, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, 
				z, nIm[fi].getWidth()/2 - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 1.2f, isRight, 0, paint);
		
		if (state == NPC_XUAN) {
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 44*2, 28*2, paint);
		}
		// The bubble timer is decremented here, so it counts drawn frames rather than updates.
		if (biaoqingT > 0) {
			biaoqingT--;
			// The offset slides 20, 14, 8, 2, -4, then is clamped to 0 on the next render.
			if (bqX <= 0) {
				bqX = 0;
			}else {
				bqX -= 6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {

				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2,
						y-130+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x + 10 - MC.get().cx_2, y-100+bqX - MC.get().cy, paint);
				paint.reset();
			}
		}
		paint.reset();
	}
	
	public void upDate() {
		// Runs before any state handling, so every 300 updates the boss is forced into NPC_SKILL
		// whatever state it is in, unless it is dying.
		zhaohuan();
		// Attack cooldown; isAtt only starts an attack once this reaches 0, and a finished attack
		// resets it to 80.
		attCode--;
		// Frame ranges: 0..7 stand, 8..15 move, 16..23 attack, 24 death.
		if (fi >= 0 && fi <= 7) {
			//站立动画
			w = 141;
			h = 126;
		}else if (fi >= 8 && fi <= 15) {
			//移动动画
			w = 141;
			h = 126;
		}else if (fi >= 16 && fi <= 23) {
			//攻击动画
			w = 113;
			h = 153;
		}else if (fi == 24) {
			//死亡
			w = 153;
			h = 107;
		}
		
		getTarget();
		// Animations advance every jiansuV+2 ticks: every 2 normally, every 4 while slowed.
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		}else {
			jiansuV = 0;
		}
		if (chuxueCount > 0) {
			chuxueCount--;
			// Bleed deals chuxueAtt every 10 ticks through beatt with _s 3, which spawns no hit
			// effect and, with yz 0, causes no stagger.
			if (chuxueCount%10 == 0) {
				if (blood <= 0) {
					if (state != NPC_DIE) {
						state = NPC_DIE;
					}
				}else {
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		switch (state) {
		case NPC_SHUA:
			// Fades in by 20 per tick, reaching full alpha after 13 ticks.
			alp += 20;
			if (alp >= 255) {
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if (fiCount%(jiansuV+2) == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			t++;
			if (t > 30) {
				state = NPC_MOVE;
				// Starting the move timer at a random value makes the move phase shorter by that
				// head start.
				t = Tools.getRandom(0, 20);
				fi = 8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			fiCount++;
			if (fiCount%(jiansuV+2) == 0) {
				fi++;
				if (fi > 15) {
					fi = 8;
				}
			}
			panduan();
			isAtt();
			// While slowed, the direction from panduan is kept but the speed drops to 1.
			if (jiansuCount > 0) {
				if (vx > 0) {
					vx = 1;
				}else if (vx < 0) {
					vx = -1;
				}
				if (vy > 0) {
					vy = 1;
				}else if (vy < 0) {
					vy = -1;
				}
			}
			move();
			t++;
			if (t > 30) {
				t = Tools.getRandom(0, 30);
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount%(jiansuV+2) == 0) {
				fi++;
				if (fi > 19) {
					fi = 16;
				}
			}
			t++;
			// Mid-animation the attack spawns an effect at the target's position.
			if (t == 10) {
				att(att, 20);
			}
			if (t > 20) {
				t = 0;
				state = NPC_STAND;
				attCode = 80;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi = 20;
			// Negative z means airborne: gravity adds 4 to vz each tick until landing, then
			// stagger counts down.
			if (z < 0) {
				z += vz;
				vz += 4;
			}else {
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
			fi = 20;
			// Fades out 20 per tick before destroy.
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
				fi = 0;
			}
			break;
		case NPC_SKILL:
			// Summoning snaps the boss to the ground.
			if (z < 0) {
				z = 0;
			}
			fiCount++;
			if (fiCount%(jiansuV+2) == 0) {
				fi++;
				if (fi > 19) {
					fi = 16;
				}
			}
			t++;
			if (t == 10) {
				
				MC.get().npcm.createNPC(7, x , y , 0, level);
			}
			if (t > 20) {
				t = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;

		}
		
	}
	
	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);
		// Each of the three drops lands up to 50 px either side of x.
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
	}
	
	@Override
	public void att(int _atts, int fw) {
		if (mubiao == 0) {
			//攻击玩家
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 0 , isRight);
		}else {
			if (MC.get().npcm.apc != null) {
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 0, isRight);
			}
			
		}
	}
	
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz,
			boolean yun, int yunc, int bingCount, int xueCount, int xuefei) {
		// Hits are ignored while dying or fading in.
		if (state != NPC_DIE && state != NPC_SHUA) {
			switch(_s) {
			case 0:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4, x+70, y+20, z, false);
				}else {
					MC.get().txm.createTX(4, x+110, y+20, z, false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				}else {
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				}else {
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				}
				break;
			}
			//扣血
			int bbacks = blood;
			blood -= atts;
			if (blood <= 0) {
				//死亡
				MC.get().setJS(100, (int)x, (int)y);
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			}else {
				// Only hits with yz > 0 stagger; lighter hits still deal damage and knockback.
				if (yz > 0) {
					state = NPC_BEATT;
					fi = 18;
				}
				//冰冻
				if (bingCount > jiansuCount) {
					jiansuCount = bingCount;
				}
				//出血
				if (xueCount > chuxueCount) {
					chuxueCount = xueCount;
				}
				// This only runs when no bleed was active and the hit adds none, so chuxueAtt
				// takes the new value; otherwise 358 keeps the larger value. For example, with no
				// bleed active, a hit with xueCount 0 and xuefei 20 sets chuxueAtt to 20.
				if (chuxueCount <= 0) {
					chuxueAtt = xuefei;
				}
				if (xuefei > chuxueAtt) {
					chuxueAtt = xuefei;
				}
				
				//改变位置
				x += mx;
				y += my;
				// The knockback speed is applied to z immediately, then NPC_BEATT continues the
				// arc.
				vz = mz;
				z += vz;
				yingzhi = yz;
				
				
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
			
		}
	}
	//判断移动方向
	public void panduan() {
		// Outside a dead zone of ±100 px from the hero (±150 from apc) and ±30 px in y, the boss
		// heads toward the target; inside it, vx and vy keep their previous values.
		switch(mubiao) {
		case 0:
			//判断方向
			if (x < MC.get().hero.x - 100) {
				vx = speed;
				isRight = true;
			}else if (x > MC.get().hero.x + 100) {
				vx = -speed;
				isRight = false;
			}
			//判断高度
			if (y < MC.get().hero.y - 30) {
				vy = speed/2;
			}else if (y > MC.get().hero.y + 30) {
				vy = -speed/2;
			}
			break;
		case 1:
			if (MC.get().npcm.apc != null) {
				//判断方向
				if (x < MC.get().npcm.apc.x - 150) {
					vx = speed;
					isRight = true;
				}else if (x > MC.get().npcm.apc.x + 150) {
					vx = -speed;
					isRight = false;
				}
				//判断高度
				if (y < MC.get().npcm.apc.y - 30) {
					vy = speed/2;
				}else if (y > MC.get().npcm.apc.y + 30) {
					vy = -speed/2;
				}
			}
			break;
		}
		
	}
	public void setR() {

		// nr is a 100 px-wide body box; nrAtt is its half on the facing side.
		nr.set((int)x - 50 - MC.get().cx_2, (int)y - 110, 
				(int)x + 50 - MC.get().cx_2, (int)y - MC.get().cy);
		if (!isRight) {
			nrAtt.set((int)x - 50 - MC.get().cx_2, (int)y - 110, 
					(int)x - MC.get().cx_2, (int)y - MC.get().cy);
		}else {
			nrAtt.set((int)x  - MC.get().cx_2, (int)y - 110, 
					(int)x + 50 - MC.get().cx_2, (int)y - MC.get().cy);
		}
	}
	
	//获取目标
	public void getTarget() {
		// The target is apc only while bbCcount exceeds wjCcount and apc exists; ties and other
		// cases fall back to the hero.
		mubiao = 0;
		if (wjCcount > bbCcount) {
			if (MC.get().hero != null) {
				mubiao = 0;
			}
		}else if (bbCcount > wjCcount) {
			if (MC.get().npcm.apc != null) {
				mubiao = 1;
			}else {
				mubiao = 0;
			}
		}else {
			mubiao = 0;
		}
	}
	
	//是否进入攻击范围
	public void isAtt() {
		if (mubiao == 0) {
			// An attack needs the target within 350 px horizontally and the cooldown expired.
			if (Math.abs(MC.get().hero.x - x) < 350) {	
				if (attCode <= 0) {
					//攻击
					setbiaoqing(6, "看我的厉害~");
					state = NPC_ATT;
					fi = 16;
					t = 0;
				}
			}
		}else {
			if (MC.get().npcm.apc != null) {
				if (Math.abs(MC.get().npcm.apc.x - x) < 350) {	
					if (attCode <= 0) {
						//攻击
						setbiaoqing(6, "出击~");
						state = NPC_ATT;
						fi = 16;
						t = 0;
					}
				}
			}
		}
	}
	
	//刷新仇恨
	public void rdChouhen() {
		// Both threat counts decay by one per call, never below 0.
		wjCcount--;
		if (wjCcount < 0) {
			wjCcount = 0;
		}
		bbCcount--;
		if (bbCcount < 0) {
			bbCcount = 0;
		}
	}
	public void move() {
		x += vx;
		y += vy;
		if (y < 200) {
			y = 200;
		}
		if (y > 460) {
			y = 460;
		}
	}
	public void setbiaoqing(int bqId, String _say) {
		// A new line is ignored while a bubble is showing.
		if (biaoqingT <= 0) {
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say;
		}
	}
	public void zhaohuan() {
		skillT--;
		// A dying boss never summons; otherwise the summon overrides any state.
		if (skillT <= 0 && state != NPC_DIE) {
			skillT = 300;
			state = NPC_SKILL;
			fi = 16;
			t = 0;
		}
	}
}
