/*
 * Drives one zombie enemy as a per-frame state machine. It fades in, then alternates standing and
 * walking, chases its target, and attacks once its claw box has touched the target long enough.
 * Each upDate picks the target (the hero, or the ally apc), runs the slow and bleed timers,
 * rebuilds hit boxes in screen space, then handles the current state. beatt applies damage,
 * knockback and status effects. Death fades the body out before destroy grants experience and
 * drops. The scale bei feeds drawing, boxes, chase range and damage-number height, which is how
 * the bosses reuse this class.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

/**
 * 小僵尸，关卡18、19的小怪。僵尸图33帧：0-7站立，8-15移动，16-31攻击（第24帧出手），32被击/死亡。
 * NPC_XIAOSHANGYUAN2、3 只换图片和名字；僵尸boss（BOSS_GAI_5等）把它放大两倍，再加上boss的部分。
 */
public class NPC_XIAOSHANGYUAN extends NPC {
	public static final int NPC_SHUA = -1;// 渐显出现
	public static final int NPC_STAND = 0;// 站
	public static final int NPC_MOVE = 1;// 移动
	public static final int NPC_ATT = 2;// 攻击
	public static final int NPC_BEATT = 3;// 被攻击
	public static final int NPC_DIE = 4;// 死

	public static final int ATT_FI = 24;// 出手帧

	/**
	 * Paces animation: the frame advances every jiansuV+2 ticks, which is every 2 normally and
	 * every 4 while slowed.
	 */
	int fiCount;
	/**
	 * Times the stand and move phases, which switch once it passes 30. Restarting from a random
	 * value shortens the next phase by that amount.
	 */
	int t;
	/**
	 * Vertical speed while knocked up. Negative z means the zombie is above the ground.
	 */
	int vz;
	int alp;
	float bei = 1;// 图的放大倍数

	public NPC_XIAOSHANGYUAN(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp = 100;
		name = "小小僵尸";
		txId = 12;
		// Attack cooldown, counted down only on frames when the target is within reach: the first
		// attack comes after 10 such frames, later ones after 30.
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm18;
		bloodMax = level * 500;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 5;
		att = level * 10 + 80;
		isBoss = false;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// 每帧图150x150，脚在底边上2像素处
		pd = new int[33][];
		for (int i = 0; i < pd.length; i++) {
			pd[i] = new int[] { 0, 2 };
		}
	}

	@Override
	public void render(Canvas g, Paint paint) {
		paint.setAlpha(alp);
		if (jiansuCount > 0) {
			paint.setColorFilter(ccf);
		}
		// The anchor is the image's bottom centre shifted by pd, so x, y is the feet; bei and
		// isRight are passed along for scale and facing.
		Tools.paintAll(g, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, z,
				nIm[fi].getWidth() / 2 - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], bei, isRight, 0, paint);
		paint.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		getTarget();
		// 减速
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}
		// 出血：每10帧掉一次血
		if (chuxueCount > 0) {
			chuxueCount--;
			// With xueCount 50, bleed hits land when the counter reaches 40, 30, 20, 10 and 0:
			// five ticks. Type 3 matches no spark case in beatt.
			if (chuxueCount % 10 == 0) {
				beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, 0);
			}
		}
		// Boxes are rebuilt before the state logic so attack tests use this frame's position and
		// camera.
		setR();
		switch (state) {
		case NPC_SHUA:
			// Fade-in takes 13 frames: 13 steps of 20 reach 260, which is clamped to 255. Hits are
			// ignored until then.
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
			// If isAtt switched to attacking, this frame neither moves nor advances the walk
			// frames.
			if (state == NPC_ATT) {
				break;
			}
			// 减速时每帧只走1
			if (jiansuCount > 0) {
				vx = Integer.signum(vx);
				vy = Integer.signum(vy);
			}
			move();
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 15) {
					fi = 8;
				}
			}
			t++;
			if (t > 30) {
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				// Damage lands only when the frame reaches 24, with 20 passed to the box test as
				// the range.
				if (fi == ATT_FI) {
					att(att, 20);
				}
			}
			// After frame 31 the cooldown becomes 30 and the stand timer restarts from 0.
			if (fi > 31) {
				state = NPC_STAND;
				attCode = 30;
				t = 0;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi = 32;
			// 被打飞时先落地，再算硬直
			if (z < 0) {
				z += vz;
				// Gravity of 4 per frame. With mz -20, z goes -20, -40, -56, -68, -76, -80, then
				// falls back; hitstun counts down only once grounded.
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
			fi = 32;
			// 淡出后消失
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
		isOver = true;
		MC.get().users.addEXP(exp);
		// Item types 0 to 2 drop at the zombie's level. Type 3 uses level*40 (level 5 gives 200).
		// Each lands up to 50 px to either side.
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, level * 40, 1, 100);
	}

	@Override
	public void att(int _atts, int fw) {
		// mubiao 0 targets the hero; otherwise the ally is hit only if it exists.
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)) {
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
			}
		} else if (MC.get().npcm.apc != null) {
			if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, fw)) {
				MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0, false, 0, 0, 0, 0);
			}
		}
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz, boolean yun, int yunc,
			int bingCount, int xueCount, int xuefei) {
		// 出现和死亡时不受伤害
		if (state == NPC_DIE || state == NPC_SHUA) {
			return;
		}
		// _s picks the hit spark; for type 0 the spark's side depends on the hero's facing. Other
		// values add none.
		switch (_s) {
		case 0:
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(4, x + 70, y + 20, z, false);
			} else {
				MC.get().txm.createTX(4, x + 110, y + 20, z, false);
			}
			break;
		case 1:
			MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
			break;
		case 2:
			MC.get().txm.createTX(400, x + 90, y + 20, z, false);
			break;
		}
		int bbacks = blood;
		blood -= atts;
		// The damage number appears 120*bei px above the feet: 120 for small zombies, 240 for a
		// bei 2 boss.
		MC.get().dxm.create(0, x, y - 120 * bei, z, atts);
		if (blood <= 0) {
			// A lethal hit skips knockback, hitstun and status. alp is set to 255 so the fade-out
			// starts from full.
			MC.get().monSound(7);
			state = NPC_DIE;
			alp = 255;
			fi = 32;
		} else {
			// Hits with no hitstun still deal damage and push, but they don't interrupt the
			// current action.
			if (yz > 0) {
				MC.get().monSound(6);
				state = NPC_BEATT;
				fi = 32;
			}
			// 减速取较长的
			if (bingCount > jiansuCount) {
				jiansuCount = bingCount;
			}
			// 只有带出血的攻击才改出血，普通攻击不打断出血
			if (xueCount > 0) {
				if (xueCount > chuxueCount) {
					chuxueCount = xueCount;
				}
				chuxueAtt = xuefei;
			}
			x += mx;
			y += my;
			vz = mz;
			z += vz;
			yingzhi = yz;
		}
		// Every accepted hit, lethal or not, adds to the combo and sends the before and after
		// health to the health bar.
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
	}

	// 追向目标：走到爪子够得着的地方停下，上下对齐
	public void panduan() {
		float tx, ty;
		if (mubiao == 1 && MC.get().npcm.apc != null) {
			tx = MC.get().npcm.apc.x;
			ty = MC.get().npcm.apc.y;
		} else {
			tx = MC.get().hero.x;
			ty = MC.get().hero.y;
		}
		// The zombie stops within 60*bei on x: 60 px for small zombies, 120 px at bei 2.
		if (x < tx - 60 * bei) {
			vx = speed;
		} else if (x > tx + 60 * bei) {
			vx = -speed;
		} else {
			vx = 0;
		}
		// When x is equal, the old facing is kept.
		if (tx > x) {
			isRight = true;
		} else if (tx < x) {
			isRight = false;
		}
		// Vertical approach uses half the speed and stops within 10 px of the target's y.
		if (y < ty - 10) {
			vy = speed / 2;
		} else if (y > ty + 10) {
			vy = -speed / 2;
		} else {
			vy = 0;
		}
	}

	public void setR() {
		// 图中身体宽92、高120，爪子从中线伸出72（原图像素，乘以放大倍数）；攻击框背后多40
		int kuan = (int) (46 * bei);
		int gao = (int) (120 * bei);
		int shou = (int) (72 * bei);
		// Boxes are in screen space with the camera subtracted, matching the target rects they are
		// tested against.
		nr.set((int) x - kuan - MC.get().cx_2, (int) y - gao - MC.get().cy,
				(int) x + kuan - MC.get().cx_2, (int) y - MC.get().cy);
		// At bei 2, the claw reaches 144 px ahead.
		if (!isRight) {
			nrAtt.set((int) x - shou - MC.get().cx_2, (int) y - gao - MC.get().cy,
					(int) x + 40 - MC.get().cx_2, (int) y - MC.get().cy);
		} else {
			nrAtt.set((int) x - 40 - MC.get().cx_2, (int) y - gao - MC.get().cy,
					(int) x + shou - MC.get().cx_2, (int) y - MC.get().cy);
		}
	}

	// 仇恨高的小伙伴在场时打小伙伴，否则打英雄
	public void getTarget() {
		mubiao = 0;
		// The ally is chosen only when bbCcount is strictly greater than wjCcount; a tie goes to
		// the hero.
		if (bbCcount > wjCcount && MC.get().npcm.apc != null) {
			mubiao = 1;
		}
	}

	public void isAtt() {
		Rect r = null;
		if (mubiao == 0) {
			r = MC.get().hero.heroR;
		} else if (MC.get().npcm.apc != null) {
			r = MC.get().npcm.apc.nr;
		}
		// 贴身才数冷却，冷却完就出手
		if (r != null && Tools.rectToRect(nrAtt, r, 30)) {
			attCode--;
			if (attCode <= 0) {
				// 转向目标再出手
				isRight = r.centerX() > x - MC.get().cx_2;
				state = NPC_ATT;
				fi = 16;
			}
		}
	}

	public void move() {
		x += vx;
		y += vy;
		// The feet stay between y 200 and 460.
		if (y < 200) {
			y = 200;
		}
		if (y > 460) {
			y = 460;
		}
	}
}
