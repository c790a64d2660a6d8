/*
 * Runs one enemy of the NPC type that fades in, walks toward either the hero or the apc target,
 * strikes when its attack box overlaps that target, reacts to hits with stun, slowing and
 * bleeding, and fades out when its blood runs out. Each tick, upDate runs its helpers in a fixed
 * order and then the state machine keyed by the NPC_ constants, while render draws using the alpha
 * that upDate changes. When it is destroyed it sets isFuhuo on every npc whose npcID is 2182, and
 * fuhuos counts down while this object's own isFuhuo is set and then calls createNPC(-105, ...).
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

/**
 * 艾瑞达双生子
 * 
 */
public class BOSS_GAI_6_1 extends NPC {
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL = 6;
	int biaoqingId;// 表情id
	int biaoqingT;// 表情显示时间
	String say; // 表情的文字内容
	int alpha;// 透明度
	int bubbleOffsetX;// 头顶气泡的y偏移量
	int timer;
	int fiCount;
	int velocityZ;
	int speedZ;
	int stateZ;// 上下浮动状态
	int yunCount;
	int fuhuoT;
	int tmax;
	public BOSS_GAI_6_1(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp = 100;
		npcID = 2181;
		name = "艾瑞达双生子";
		say = "我们是同生共死的姐妹~";
		txId = 5;
		attCode = 10;
		alpha = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm9;
		// For level 3, bloodMax is 12000 and att below is 80 + 30 = 110.
		bloodMax = 4000 * level;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 5;
		att = 80 + level * 10;
		isBoss = false;
		speedZ = -3;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		isFuhuo = false;
		fuhuoT = 300;
		// pd holds per-fi offsets that are subtracted from the image anchor in render; only
		// entries 26 to 28 differ from zero, shifting the vertical anchor to height + 10.
		pd = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },//0-9
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },//10-19
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },{ 0, 0 } ,//20-25
				{0, -10},{0, -10},{0, -10}};//26-28
	}

	// 渲染
	@Override
	public void render(Canvas g, Paint paint) {
		// Alpha runs from 0 to 255 while the NPC spawns and back to 0 while it dies, so drawing
		// follows that fade.
		paint.setAlpha(alpha);// 透明度设置
		if (jiansuCount > 0) {
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(g, nIm[fi], x - MC.get().cx_2, y
				- MC.get().cy, z, nIm[fi].getWidth() / 2
				- pd[fi][0], nIm[fi].getHeight()
				- pd[fi][1], 1.6f, isRight, 0, paint);
		// 云
		if (state == NPC_XUAN) {
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x - 40 - MC.get().cx_2,
					y - 150 - MC.get().cy, 0, 0, 44, 28, 2 * 44, 2 * 28,
					paint);
		}
		// 表情
		if (biaoqingT > 0) {
			// The bubble shows for as many render calls as setbiaoqing grants (30), and
			// bubbleOffsetX slides from 20 down to 0 in steps of 6.
			biaoqingT--;
			if (bubbleOffsetX <= 0) {
				bubbleOffsetX = 0;
			} else {
				bubbleOffsetX -= 6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				Tools.paintImage(g,
						MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x - say.length() * 30 / 2 - 40 - MC.get().cx_2, y - 250
								+ bubbleOffsetX - MC.get().cy, 0, 0, 42, 42, 42, 42,
						paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				// With text size 30, a 7-character say starts 105 pixels left of x, which roughly
				// centres it.
				g.drawText(say, x - say.length() * 30 / 2 + 10 - MC.get().cx_2,
						y - 240 + bubbleOffsetX - MC.get().cy, paint);
				paint.reset();
			}
		}
		// Resetting clears the alpha and the colour filter so they do not carry over to whatever
		// uses this paint next.
		paint.reset();
	}

	// 更新
	@Override
	public void upDate() {
		xianzhi();
		getWH();
		fuhuos();
		// attCode drops every tick here and again in isAtt while the target is in range, so after
		// an attack sets it to 80 the next strike comes about 40 in-range ticks later.
		attCode--;
		getTarget();
		// 减速技能的计算
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}
		// 出血持续的计算
		if (chuxueCount > 0) {
			chuxueCount--;
			// A bleed of 30 ticks deals damage when the count reaches 20, 10 and 0, which is three
			// hits of chuxueAtt.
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
			// Reaches 255 after 13 ticks (13 × 20 = 260, clamped to 255).
			alpha += 20;
			if (alpha >= 255) {
				alpha = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			// Animation advances every 2 ticks normally and every 4 while slowed.
			if (fiCount % (2 + jiansuV) == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			timer++;
			if (timer > 30) {
				state = NPC_MOVE;
				// The random timer start makes the next move phase last a varying number of ticks.
				timer = Tools.getRandom(0, 30);
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may have switched to NPC_ATT, and in that case the NPC must not also move or
			// animate as if walking.
			if (state != NPC_MOVE) break;
			if (jiansuCount > 0) {
				// While slowed, each nonzero velocity is cut to 1 in its direction.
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
			timer++;
			if (timer > 30) {
				timer = Tools.getRandom(0, 20);
				state = NPC_STAND;
			}
			fiCount++;
			if (fiCount % (2 + jiansuV) == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount % (2 + jiansuV) == 0) {
				fi++;
				// Damage is dealt once, on the step into fi 26; the strike ends once fi passes 28.
				if(fi==26){
					att(att, 20);
				}

			}
			if (fi > 28) {
				state = NPC_STAND;
				attCode = 80;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi = 24;
			// A hit can launch the NPC to a negative z; it falls back with velocityZ growing by 4
			// each tick, and stun ticks count down only once it is back at z = 0.
			if (z < 0) {
				z += velocityZ;
				velocityZ += 4;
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
			//死亡效果
			alpha -= 20;
			if (alpha <= 0) {
				alpha = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			// Unlike the other states, this animation ignores the slow and always steps every 2
			// ticks.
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

	// 死亡
	@Override
	public void destroy() {
		isOver = true;
		// 通知另一个双生子复活本体
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i] != null) {
				if (MC.get().npcm.npc[i].npcID == 2182) {
					MC.get().npcm.npc[i].isFuhuo = true;
				}
			}
		}
		MC.get().users.addEXP(exp);
		// 按照几率掉落物品
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15
				- Tools.getRandom(0, 30), z, 7, 2, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15
				- Tools.getRandom(0, 30), z, 7, 2, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15
				- Tools.getRandom(0, 30), z, 7, 2, 100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15
				- Tools.getRandom(0, 30), z, 2000, 2, 100);
		MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100), y + 15
				- Tools.getRandom(0, 30), z, 6, 2, 100);
	}

	// 攻击
	@Override
	public void att(int _atts, int fw) {
		// The damage dealt is the att field, in whichever target branch mubiao selects.
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt,
					MC.get().hero.heroR, 30)) {
				MC.get().hero.beAtt(0, att, 3, 0, 0, 0);
					
			}
		} else {
			if (MC.get().npcm.apc != null) {
				if (MC.get().npcm.apc != null) {
					if (Tools.rectToRect(nrAtt,
							MC.get().npcm.apc.nr, 30)) {
						MC.get().npcm.apc.beatt(0, att, 3, 0, 0, 0, false, 0, 0, 0, 0);
					}
				}
			}
		}
	}

	// 被攻击
	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz, boolean yun,
			int yunc, int bingCount, int xueCount, int xuefei) {
		// Hits are ignored while the NPC is fading in or already dying.
		if (state != NPC_DIE && state!=NPC_SHUA) {
			switch (_s) {
			case 0:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4, x + 70, y + 20, z, false);
				} else {
					MC.get().txm.createTX(4, x + 110, y + 20, z, false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				} else {
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				} else {
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				}
				break;
			}
			int bbacks = blood;
			blood -= atts;
			MC.get().dxm.create(0, x, y - 200, z, atts);
			// alpha is set to 255 so the death fade in upDate starts from fully visible.
			if (blood <= 0) { // 死了
				MC.get().monSound(9);// 声音
				MC.get().setJS(100, (int) x, (int) y); // 震动
				state = NPC_DIE;
				alpha = 255;
				fi = 24;
			} else { // 没死 被击
				// The NPC enters the hit state only for a positive stun, but yingzhi is still set
				// to yz below.
				if (yz > 0) {
					MC.get().monSound(8);// 声音
					state = NPC_BEATT;
					fi = 24;
				}
				// Slow, bleed length and bleed damage each keep the larger of the old and new
				// values rather than stacking.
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
				velocityZ = mz;
				z += velocityZ;
				yingzhi = yz;
			}
			// The combo and the blood bar update on every accepted hit, including the killing one.
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax,
					txId, name);
		}
	}

	public void panduan() {
		switch (mubiao) {
		case 0:
			// Inside the 50 by 30 dead zone the old velocity is kept, so the NPC keeps drifting in
			// its previous direction.
			if (x < MC.get().hero.x - 50) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x + 50) {
				vx = -speed;
				isRight = false;
			}
			if (y < MC.get().hero.y - 30) {
				// Vertical speed is half the horizontal, with integer division: speed 5 gives 2.
				vy = speed / 2;
			} else if (y > MC.get().hero.y + 30) {
				vy = -speed / 2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc==null)return;
			if (x < MC.get().npcm.apc.x - 50) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().npcm.apc.x + 50) {
				vx = -speed;
				isRight = false;
			}
			if (y < MC.get().npcm.apc.y - 30) {
				vy = speed / 2;
			} else if (y > MC.get().npcm.apc.y + 30) {
				vy = -speed / 2;
			}
			break;
		}
	}

	public void setR() {
		nr.set((int) x - 50 - MC.get().cx_2, (int) y - 90, (int) x + 50 - MC.get().cx_2,
				(int) y - MC.get().cy);
		if (!isRight) {
			// The attack box reaches 80 pixels ahead on the side the NPC faces, so turning moves
			// it.
			nrAtt.set((int) x - 80 - MC.get().cx_2, (int) y - 110, (int) x - MC.get().cx_2,
					(int) y - MC.get().cy);
		} else {
			nrAtt.set((int) x - MC.get().cx_2, (int) y - 110, (int) x + 80 - MC.get().cx_2,
					(int) y - MC.get().cy);
		}
	}

	public void getTarget() {
		// The hero is the default; the apc is chosen only when bbCcount is strictly higher and an
		// apc exists.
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

	public void isAtt() {
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt,
					MC.get().hero.heroR, 30)) {
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi=25;
				}
			}
		} else {
			if(MC.get().npcm.apc==null)return;
			if (Tools.rectToRect(nrAtt,
					MC.get().npcm.apc.nr, 30)) {
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi=25;
				}
			}
		}
	}

	public void rdChouhen() {// 减少仇恨值
		wjCcount--;
		// Both hate counters are floored at 0.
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
		// y is kept within 200 to 460 after each step.
		if (y < 200) {
			y = 200;
		}
		if (y > 460) {
			y = 460;
		}
	}

	public void upDateZ() {
		switch (stateZ) {
		case 0:
			// speedZ cycles from -3 to 3, so z rises and falls by the same total each cycle and
			// the NPC bobs in place.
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

	public void setbiaoqing(int bqId, String _say) {
		// A new bubble is ignored while one is still showing.
		if (biaoqingT <= 0) {
			biaoqingT = 30;
			bubbleOffsetX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say;
		}
	}

	public void fuhuos() {
		if (isFuhuo) {
			fuhuoT--;
			// From 300, the bubble text counts 9, 8 and so on down to 0 every 30 ticks, then the
			// new NPC is created on the tick fuhuoT reaches 0.
			if (fuhuoT % 30 == 0) {
				setbiaoqing(3, "施法倒计时" + fuhuoT / 30);
			}
			if (fuhuoT <= 0) {
				MC.get().npcm.createNPC(-105, x, y, 0, level);
				fuhuoT = 0;
				isFuhuo = false;
			}
		}
	}

	public void getWH() {
		// fi values 25 to 28 match no branch, so w and h keep their previous values during an
		// attack.
		if (fi >= 0 && fi <= 7) {
			w = 141;
			h = 126;
		} else if (fi >= 8 && fi <= 15) {
			w = 141;
			h = 126;
		}else if (fi >= 16 && fi <= 23) {
			w = 113;
			h = 153;
		}else if (fi == 24) {
			w = 153;
			h = 107;
		}
	}
}
