/*
 * Runs a boss NPC as a per-tick state machine: upDate advances timers and switches state, and
 * render draws sprite fi from nIm with alpha alp. getTarget sets mubiao each tick from wjCcount
 * versus bbCcount, and panduan, isAtt and att read it to aim at the hero or npcm.apc, so it must
 * run before them. The boss fades in, then alternates between standing and moving. Each time
 * jinengT runs out, it fades out and reappears at the hero's x and y. On death it fades to zero,
 * and destroy grants exp and makes four getDiaoluo calls.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_14 extends NPC {

	/**
	 * Teleport countdown in ticks: 100 at spawn, then 200 after each teleport.
	 */
	int jinengT;
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;// 攻击
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL = 6;
	/**
	 * fi advances when fiCount is divisible by jiansuV + 2, which is every 2 ticks normally and
	 * every 4 while slowed.
	 */
	int fiCount;
	/**
	 * Ticks spent in stand or move; once above 30 the state flips and t restarts at
	 * Tools.getRandom(0, 20), which varies how long each phase lasts.
	 */
	int t;
	/**
	 * In NPC_BEATT, vz is added to z while z < 0 and grows by 4 each tick.
	 */
	int vz;
	int yunCount;
	/** 当前的技能状态 */
	int skill_state;
	/**
	 * Alpha from 0 to 255, shared by the spawn fade-in, the teleport fade and the death fade.
	 */
	int alp;
	int alps;
	/**
	 * Ticks left on the speech bubble; render counts it down, so a bubble lasts 30 drawn frames.
	 */
	int biaoqingT;
	String say;
	/**
	 * Bubble offset steps 20, 14, 8, 2, -4, then 0, so the bubble slides up and briefly overshoots
	 * before settling.
	 */
	int bqX;
	int biaoqingId;
	int tmax;

	/**
	 * Stats scale with level: level 5 gives bloodMax 15000 and att 430. attCode 10 makes the first
	 * attack wait 10 in-range checks.
	 */
	public BOSS_GAI_14(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);

		exp = 100;
		name = "重现的国王（领主）";
		txId = 4;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm6;
		bloodMax = level * 3000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 15;
		att = level * 40 + 230;
		isBoss = true;

		jinengT = 100;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;

		// One offset pair for each index 0 to 24; the states here set fi no higher than 22.
		pd = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 } };

	}

	@Override
	public void render(Canvas g, Paint paint) {
		paint.setAlpha(alp);
		if (jiansuCount > 0) {
			// The color filter is applied only while slowed; the paint.reset at the end removes
			// it.
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(
				g,
				nIm[fi],
				x - MC.get().cx_2,
				y - MC.get().cy,
				z,
				nIm[fi].getWidth() / 2 - pd[fi][0],
				nIm[fi].getHeight() - pd[fi][1] * 1,
				2.0F, isRight, 0.0F, paint);

		// While moving, two fainter copies trail 20 and 40 px behind the facing side, at alpha 60
		// and 40.
		if (state == NPC_MOVE) {
			if (isRight) {
				paint.setAlpha(60);
				Tools.paintAll(
						g,
						nIm[fi],
						x - 20 - MC.get().cx_2,
						y - 3 - MC.get().cy,
						z,
						nIm[fi].getWidth() / 2 - pd[fi][0],
						nIm[fi].getHeight() - pd[fi][1] * 1,
						2.0F, isRight, 0.0F, paint);
				paint.setAlpha(40);
				Tools.paintAll(
						g,
						nIm[fi],
						x - 40 - MC.get().cx_2,
						y - 3 - MC.get().cy,
						z,
						nIm[fi].getWidth() / 2 - pd[fi][0],
						nIm[fi].getHeight() - pd[fi][1] * 1,
						2.0F, isRight, 0.0F, paint);
				// Restores alp so later draws in this call use the boss's own fade.
				paint.setAlpha(alp);
			} else {
				paint.setAlpha(60);
				Tools.paintAll(
						g,
						nIm[fi],
						x + 20 - MC.get().cx_2,
						y - 3 - MC.get().cy,
						z,
						nIm[fi].getWidth() / 2 - pd[fi][0],
						nIm[fi].getHeight() - pd[fi][1] * 1,
						2.0F, isRight, 0.0F, paint);
				paint.setAlpha(40);
				Tools.paintAll(
						g,
						nIm[fi],
						x + 40 - MC.get().cx_2,
						y - 3 - MC.get().cy,
						z,
						nIm[fi].getWidth() / 2 - pd[fi][0],
						nIm[fi].getHeight() - pd[fi][1] * 1,
						2.0F, isRight, 0.0F, paint);
				paint.setAlpha(alp);
			}
		}
		if (state == NPC_XUAN) {
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x
					- 40f - MC.get().cx_2, y - 150f - MC.get().cy, 0, 0,
					44, 28, 88, 56, paint);
		}
		if (biaoqingT > 0) {
			biaoqingT--;
			if (bqX <= 0) {
				bqX = 0;
			} else {
				bqX -= 6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				// The bubble and text shift left by 15 px per character of say.
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x
						- say.length() * 15 - 40f - MC.get().cx_2, y - 230 + bqX
						- MC.get().cy, 0, 0, 42, 42, 42.0F, 42.0F, paint);
				paint.setTextSize(30f);
				paint.setColor(Color.WHITE);
				g.drawText(say, x - say.length() * 15 + 10f - MC.get().cx_2, y
						- 200 + bqX - MC.get().cy, paint);
				paint.reset();	
			}
		}
		// Resets the paint so alpha, filter and text settings do not carry over to other draws.
		paint.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		jinengT--;
		// After the countdown, alp drops 20 per tick; from 255 it passes zero after 13 ticks (255
		// - 260 = -5). Then the boss jumps to the hero at full alpha.
		if (jinengT <= 0) {
			alp -= 20;
			if (alp <= 0) {
				skill_state = 1;
				x = MC.get().hero.x;
				y = MC.get().hero.y;
				jinengT = 200;
				alp = 255;
			}
		}
		getTarget();
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}
		if (chuxueCount > 0) {
			chuxueCount--;
			// Bleed hits when the decremented count is a multiple of 10, so a count of 30 hits at
			// 20, 10 and 0, three times in all.
			if (chuxueCount % 10 == 0) {
				if (blood <= 0) {
					if (state != NPC_DIE) {
						state = NPC_DIE;
					}
				} else {
					// yz is 0 here, so bleed damage does not stagger.
					beatt(NPC_BEATT, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0,
							chuxueAtt);
				}
			}
		}
		// The rects are rebuilt before isAtt and att test nrAtt this tick.
		setR();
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
				fi = 8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may have switched to NPC_ATT; breaking here keeps the boss from moving that
			// tick.
			if (state != NPC_MOVE) break;
			// While slowed, each velocity axis is cut to 1 with its sign kept.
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
				fi = 0;
			}
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 15) {
					fi = 8;
				}
			}
			break;
		// Attack frames run 14 to 21 and deal damage only on frame 18. attCode is then reset to
		// 30, so the next swing waits longer.
		case NPC_ATT:
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi==18){
					att(att, 20);
				}
			}
			if (fi > 21) {
				state = NPC_STAND;
				attCode = 30;
				fi = 0;
			}
			break;
		// Knockback: a negative z climbs back to 0. Then yingzhi counts down before the boss
		// returns to standing.
		case NPC_BEATT:
			fi = 22;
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
			fi = 22;
			alp -= 20;
			if (alp <= 0) {
				alp = 0;
				destroy();
			}
			break;
		// Stun animates every 2 ticks, whether or not the boss is slowed.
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
			case NPC_SKILL:
				z = 0;
				fiCount++;
				if(fiCount%(jiansuV+2)==0){
					fi++;
					// On frame 18, creates effect 27 50 px in front of the boss and shows a
					// bubble.
					if(fi==18){
						if(isRight){
							MC.get().txm.createTX(27,x+50,y, 0, isRight);
						}else{
							MC.get().txm.createTX(27,x-50,y, 0, isRight);
						}
						setbiaoqing(1,"嘿嘿~把你吸过来！！！");
					}
				}
				if (fi > 21) {
					state = NPC_STAND;
					fi = 0;
				}
				break;
			}
	}

	@Override
	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);
		// Each drop lands at x+50 minus 0..100 and y+15 minus 0..30 around the body.
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y
				+ 15 - Tools.getRandom(0, 30), z, 21, 2, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y
				+ 15 - Tools.getRandom(0, 30), z, 21, 2, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y
				+ 15 - Tools.getRandom(0, 30), z, 21, 2, 100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y
				+ 15 - Tools.getRandom(0, 30), z, 3600, 2, 100);
	}

	@Override
	public void att(int _atts, int fw) {
		if (mubiao == 0) {
			// fw is passed on to rectToRect; a hit also sets the hero's jiansuCount to 10.
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)) {
				MC.get().hero.jiansuCount = 10;
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
			}
		} else {
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt,
						MC.get().npcm.apc.nr, fw)) {
					MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0,
							false, 0, 0, 0, 0);
				}
			}
		}
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz,
			boolean yun, int yunc, int bingCount, int xueCount, int xuefei) {

		// Damage is ignored while dying or fading in.
		if (state == NPC_DIE || state == NPC_SHUA) {
			return;
		}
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
		// The previous blood goes to xt.getBlood alongside the new value.
		int bbacks = blood;
		blood -= atts;
		MC.get().dxm.create(0, x, y - 200, z, atts);
		if (blood <= 0) {
			MC.get().monSound(1);
			MC.get().setJS(100, (int) x, (int) y);
			state = NPC_DIE;
			alp = 255;
			fi = 18;
		} else {
			// Only yz > 0 staggers, but yingzhi is set to yz either way.
			if (yz > 0) {
				MC.get().monSound(0);
				state = NPC_BEATT;
				fi = 18;
			}
			// Slow, bleed length and bleed damage only ever rise to the larger value.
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
		MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);

	}

	/**
	 * Dead zone of ±40 px around the hero and ±30 around apc; inside it, vx and vy keep their old
	 * values. Vertical speed is speed / 2, which is 7 for speed 15.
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
				if (x < MC.get().npcm.apc.x - 30) {
					vx = speed;
					isRight = true;
				} else if (x > MC.get().npcm.apc.x + 30) {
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

	public void setR() {
		// The body rect is 100 px wide. nrAtt reaches 80 px on the facing side and 40 px behind.
		nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110, (int) x + 50
				- MC.get().cx_2, (int) y - MC.get().cy);
		if (!isRight) {
			nrAtt.set((int) x - 80 - MC.get().cx_2, (int) y - 110, (int) x
					+ 40 - MC.get().cx_2, (int) y - MC.get().cy);
		} else {
			nrAtt.set((int) x - 40 - MC.get().cx_2, (int) y - 110, (int) x
					+ 80 - MC.get().cx_2, (int) y - MC.get().cy);
		}
	}

	/**
	 * apc is chosen only when bbCcount is strictly greater and apc exists; ties go to the hero.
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

	public void isAtt() {
		if (mubiao == 0) {
			// Each tick the target overlaps nrAtt with margin 30, attCode drops by one; at zero
			// the boss attacks.
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi = 14;
				}
			}
		} else {
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,
						30)) {
					attCode--;
					if (attCode <= 0) {
						state = NPC_ATT;
						fi = 14;
					}
				}
			}
		}
	}

	/**
	 * Both counters drop by one each call and stop at 0.
	 */
	public void rdChouhen() {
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
		// y is clamped to the range 200 to 460.
		if (y < 200) {
			y = 200;
		}
		if (y > 460) {
			y = 460;
		}
	}

	public void setbiaoqing(int bqId, String _say) {
		// Calls are ignored while a bubble is showing, so a new line never cuts off the current
		// one.
		if (biaoqingT <= 0) {
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say;
		}

	}
}
