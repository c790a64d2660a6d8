/*
 * Drives one enemy each frame. upDate ticks the status timers, picks a target and bobs along z,
 * then runs a state machine that fades the enemy in, alternates standing and chasing, attacks near
 * the target, reels from hits and fades out on death. render draws the current frame with the fade
 * alpha and a speech bubble. beatt applies damage, slow, bleed and knockback from outside. On
 * death, destroy flags any NPC with id 21181 for revival and scatters drops, and when this NPC's
 * own isFuhuo is set, fuhuos counts down and spawns a new NPC.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_13_2 extends NPC {

	int tmax;
	int stateZ, stateTimer, speedZ, zVelocity;
	/**
	 * These are the values of state; upDate's switch handles each of them except NPC_SKILL.
	 */
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL = 6;
	int alpha, fiCount, biaoqingId, biaoqingT, yunCount;
	int emoticonOffsetX;
	String say;
	int reviveTimer;// 复活施法计时器

	public BOSS_GAI_13_2(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp = 100;
		npcID = 21182;
		
		say = "我们是同生共死的姐妹~";
		name = "复活的双生子";
		txId = 5;
		attCode = 10;
		alpha = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm10;
		bloodMax = level * 5000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 8;
		att = level * 40 + 220;
		isBoss = false;
		// 一些附加效果相关的变量定义
		speedZ = -3;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;

		isFuhuo = false;

		// This is 160 frames; fuhuos shows the remaining whole 30-frame steps, so the bubbles read
		// 5, 4, 3, 2, 1 at 150, 120, 90, 60 and 30.
		reviveTimer = 8 * 20;

		// Draw offsets indexed by fi and subtracted from the image anchor in render; only the last
		// three entries shift the vertical anchor by 10.
		pd = new int[][] { { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, -10 }, { 0, -10 },
				{ 0, -10 }
		};
	}

	@Override
	public void render(Canvas g, Paint paint) {
		// Alpha follows the fade-in and fade-out value, and the reset at the end restores the
		// shared Paint, including the slow color filter.
		paint.setAlpha(alpha);
		if (jiansuCount > 0) {
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(g, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, z,
				nIm[fi].getWidth() / 2 - pd[fi][0],
				nIm[fi].getHeight() - pd[fi][1], 2, isRight, 0,
				paint);
		if (state == NPC_XUAN)
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x - 40 - MC.get().cx_2,
					y - 150 - MC.get().cy, 0, 0, 44, 28, 44 * 2, 28 * 2, paint);
		// The bubble timer counts down here in render, not in upDate; the offset steps 20, 14, 8,
		// 2, -4 and is then held at 0, so the bubble rises into place.
		if (biaoqingT > 0) {
			biaoqingT--;
			if (emoticonOffsetX <= 0) {
				emoticonOffsetX = 0;
			} else {
				emoticonOffsetX -= 6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				// Bubble and text are centred on half of say's width, estimated at 30 pixels per
				// character to match the text size.
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x - say.length() * 30 / 2 - 40 - MC.get().cx_2, y - 150 - 110 + emoticonOffsetX - MC.get().cy,
						0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				g.drawText(say, x - say.length() * 30 / 2 + 10 - MC.get().cx_2, y - 90 - 150 + emoticonOffsetX - MC.get().cy,
						paint);
				paint.reset();
			}
		}
		paint.reset();

	}

	@Override
	public void upDate() {
		xianzhi();
		getWH();
		fuhuos();// 更新复活施法状态
		// attCode counts down every frame with no floor, and isAtt fires only at or below zero, so
		// the first attack waits 10 frames and later ones wait about 80.
		attCode--;
		getTarget();
		// A slow adds 2 to the animation divisor, so frames advance every 4 updates instead of
		// every 2.
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}
		if(chuxueCount > 0){
			chuxueCount--;
			// Bleed damage lands once per 10 remaining frames through beatt with effect code 3 and
			// yz 0, so no hit effect or stun follows.
			if(chuxueCount%10 == 0){
				if(blood <= 0){
					if(state != NPC_DIE){
						MC.get().monSound(9);
						state = NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		upDateZ();
		switch (state) {
		case NPC_SHUA:
			// Fades in by 20 per frame and reaches 255 after 13 frames.
			alpha += 20;
			if (alpha >= 255) {
				alpha = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 7)
					fi = 0;
			}
			stateTimer++;
			if (stateTimer > 30) {
				state = NPC_MOVE;
				// A random starting value varies how long the chase lasts before the timer passes
				// 30.
				stateTimer = Tools.getRandom(0, 30);
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// While slowed, each nonzero velocity component is cut to one pixel per frame in its
			// own direction.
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
			stateTimer++;
			if (stateTimer > 30) {
				stateTimer = Tools.getRandom(0, 20);
				state = NPC_STAND;
			}
			fiCount++;
			// This is skipped when isAtt has just switched to attack, so the attack animation
			// starts exactly at frame 16.
			if (state != NPC_ATT && fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 7)
					fi = 0;
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount % (jiansuV + 2) == 0){
				fi++;
				// Attack frames run from 16 to 23; att fires on reaching frames 17 and 22, and the
				// cooldown of 80 starts when the animation ends.
				if((fi==17)||(fi == 22)){
					att(att,20);
				}
			}
			if (fi > 23) {
				state = NPC_STAND;
				attCode = 80;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi = 24;
			// Knockback can leave z negative; zVelocity grows by 4 per frame until the NPC lands,
			// and only then does the stun count down.
			if(z < 0){
				z += zVelocity;
				zVelocity += 4;
			}else{
				z = 0;
				yingzhi--;
				if(yingzhi <= 0){
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}

			break;
		case NPC_DIE:
			fi = 24;
			// Fades out from 255 in 13 frames before destroy runs.
			alpha -= 20;
			if(alpha <= 0){
				alpha = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if(fiCount % 2 == 0){
				fi++;
				if(fi > 7)
					fi = 0;
			}
			yunCount--;
			if(yunCount <= 0){
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		}
	}

	@Override
	public void destroy() {
		isOver = true;
		int i;
		// Sets isFuhuo on each live NPC whose id is 21181.
		for(i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i] != null){
				if(MC.get().npcm.npc[i].npcID == 21181){
					MC.get().npcm.npc[i].isFuhuo = true;
				}
			}
		}
		MC.get().users.addEXP(exp);
		// Five drops scatter within 100 pixels horizontally and 30 pixels vertically; only the
		// first and fifth arguments differ between them.
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 20, 2, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 20, 2, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 20, 2, 100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 100 * 32, 2, 100);

		MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 6, 2, 100);
	}

	// 攻击行为方法
	@Override
	public void att(int _atts, int fw) {
		// The damage and range arguments are ignored; the method only spawns effect -200 at the
		// current target and draws nothing if that target is a missing apc.
		if (mubiao == 0) {
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 0, isRight);
		} else {
			if (MC.get().npcm.apc != null)
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 0, isRight);
		}

	}

	// 受攻击行为方法
	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz,
			boolean yun, int yunc, int bingCount, int xueCount, int xuefei) {
		// Hits are ignored while the NPC fades in or dies, so it cannot be struck before it is
		// visible or killed twice.
		if (state != NPC_DIE && state != NPC_SHUA) {
			// 攻击特效
			switch (_s) {
			// Effect codes other than 0 to 2, such as 3 from bleeding, draw nothing.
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
			// 攻击扣血
			int bbacks = blood;
			blood -= atts;
			MC.get().dxm.create(0, x, y - 200, z, atts);
			// A killing blow sets alpha to full so the fade-out starts at 255, and NPC_DIE then
			// forces frame 24.
			if (blood <= 0) {
				MC.get().monSound(9);
				MC.get().setJS(100, (int) x, (int) y);
				state = NPC_DIE;
				alpha = 255;
				fi = 18;
			} else {
				if (yz > 0) {
					MC.get().monSound(8);
					state = NPC_BEATT;
					fi = 18;
				}
				// Slow and bleed durations keep the longer of the current and new values; bleed
				// damage is replaced when the new duration is at least the current one and
				// otherwise only rises.
				if (bingCount > jiansuCount) {
					jiansuCount = bingCount;
				}
				if (xueCount > chuxueCount) {
					chuxueCount = xueCount;
				}
				if (xueCount >= chuxueCount)
					chuxueAtt = xuefei;
				if (xuefei > chuxueAtt)
					chuxueAtt = xuefei;
				// Knockback moves the NPC directly, and a negative mz lifts it for NPC_BEATT to
				// drop it back; yingzhi is overwritten even when yz is 0.
				x += mx;
				y += my;
				zVelocity = mz;
				z += zVelocity;
				yingzhi = yz;
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
		}
	}

	// 判断移动方向
	public void panduan() {
		// Chases with a dead band of 50 pixels in x and 30 in y, keeping the previous velocity
		// inside the band; vertical speed is half the horizontal speed.
		switch (mubiao) {
		case 0:
			if (x < MC.get().hero.x - 50) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x + 50) {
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
			if(MC.get().npcm.apc != null){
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
			}
			break;
		}
	}

	/**
	 * The body box is 100 pixels wide around x, and the attack box is 80 pixels wide on the facing
	 * side.
	 */
	public void setR() {
		nr
				.set((int) x - 50 - MC.get().cx_2, (int) y - 90, (int) x + 50
						- MC.get().cx_2, (int) y - MC.get().cy);
		if (!isRight) {
			nrAtt.set((int) x - 80 - MC.get().cx_2, (int) y - 110, (int) x
					- MC.get().cx_2, (int) y - MC.get().cy);
		} else {
			nrAtt.set((int) x - MC.get().cx_2, (int) y - 110, (int) x + 80
					- MC.get().cx_2, (int) y - MC.get().cy);
		}
	}

	// 目标选择方法
	public void getTarget() {
		// The apc is chosen only when it exists and its aggro count is strictly higher; ties go to
		// the hero.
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

	// 主动攻击方法
	public void isAtt() {
		if (mubiao == 0) {
			// Only horizontal distance is tested, so a target within 200 pixels in x triggers the
			// attack at any depth.
			if ((Math.abs(MC.get().hero.x - x) < 200) && attCode <= 0) {
				setbiaoqing(6, "灰飞湮灭吧~!!!");
				state = NPC_ATT;
				fi = 16;
			}
		} else {
			if (MC.get().npcm.apc != null) {
				if ((Math.abs(MC.get().npcm.apc.x - x) < 200) && attCode <= 0) {
					setbiaoqing(6, "灰飞湮灭吧~!!!");
					state = NPC_ATT;
					fi = 16;
				}
			}
		}
	}

	// 仇恨更新方法
	public void rdChouhen() {
		// Each aggro counter decays by one per call and is floored at zero.
		wjCcount--;
		if (wjCcount < 0)
			wjCcount = 0;
		bbCcount--;
		if (bbCcount < 0)
			bbCcount = 0;
	}

	public void move() {
		x += vx;
		y += vy;
		// Keeps y within the band from 200 to 460.
		if (y < 200) {
			y = 200;
		}
		if (y > 460) {
			y = 460;
		}
	}

	// z轴上操作方法
	public void upDateZ() {
		// In state 0, speedZ runs from -3 to 3, so z moves by +3, +2, +1, 0, -1, -2, -3 over seven
		// frames with no net drift before speedZ wraps to -3.
		switch (stateZ) {
		case 0:
			z -= speedZ;
			speedZ++;
			if (speedZ > 3)
				speedZ = -3;
			break;
		case 1:
			z += speedZ;
			speedZ--;
			if (speedZ < -3)
				stateZ = 0;
			break;
		}
	}

	// 重新设置z轴上的变量方法
	public void resetZ() {
		z = 0;
		speedZ = -3;
		stateZ = 0;
	}

	// 设置表情方法
	public void setbiaoqing(int bqId, String _say) {
		// An active bubble is never replaced, so a caller's message is dropped until the current
		// one expires after 30 render frames.
		if (biaoqingT <= 0) {
			biaoqingT = 30;
			emoticonOffsetX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say;
		}
	}

	public void fuhuos() {
		// When reviveTimer reaches zero, this spawns NPC -113 here at the same level and clears
		// the flag, and the timer stays at 0 afterwards.
		if (isFuhuo) {
			reviveTimer--;
			if (reviveTimer % 30 == 0) {
				setbiaoqing(3, "施法倒计时" + reviveTimer / 30);
			}
			if (reviveTimer <= 0) {
				MC.get().npcm.createNPC(-113, x, y, 0, level);
				reviveTimer = 0;
				isFuhuo = false;
			}
		}
	}

	public void getWH() {
		// Frames 0 to 15 share one size, 16 to 23 use the attack size and 24 the hit size; any
		// other fi keeps the previous w and h.
		if (fi >= 0 && fi <= 7) {// 站立、行走
			w = 141;
			h = 126;
		} else if (fi >= 8 && fi <= 15) {
			w = 141;
			h = 126;
		} else if (fi >= 16 && fi <= 23) {// 攻击
			w = 113;
			h = 153;
		} else if (fi == 24) {// 被打击、死亡
			w = 153;
			h = 107;
		}
	}
}
