/*
 * Runs a helper NPC as a per-frame state machine: it fades in, stands, walks, attacks, reels from
 * hits, stays stunned, and fades out on death. Without a target it walks toward MC.get().hero.
 * getTarget picks an entry of MC.get().npcm.npc within 300 horizontal units, and panduan tests the
 * attack rectangle against that entry's nr. A hit lands through att, which calls beatt on the
 * target. upDate rebuilds both rectangles with setR before any range test, and render draws
 * fixed-position UI, the sprite and a timed emote.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class APC_ABU1 extends NPC {
	public static final int NPC_SHUA=-1;//刷出来
	public static final int NPC_STAND=0;//站立
	public static final int NPC_MOVE=1;//移动
	public static final int NPC_ATT=2;//攻击
	public static final int NPC_BEATT=3;//被攻击
	public static final int NPC_DIE=4;//死亡
	public static final int NPC_XUAN=5;//眩晕

	/**
	 * vz is the z velocity: beatt seeds it from mz, and the hit-reaction state adds 4 to it each
	 * update until z is back at 0.
	 */
	int t, tmax, vz;
	/**
	 * fiCount counts updates so fi advances only on even counts, at half the update rate; yunCount
	 * is only counted down here, in NPC_XUAN.
	 */
	int dieT, fiCount, yunCount;
	int target;// 目标
	/**
	 * Ranges 0 to 255 and is passed to the paint, so the spawn and death states fade the whole
	 * drawing by changing it 20 per update.
	 */
	int alp;// 透明值

	/**
	 * Each instance loads its own copy of both health bar bitmaps when it is constructed.
	 */
	Bitmap xt1Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao1");// 血条1
	Bitmap xt2Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao2");// 血条2

	int biaoqingId;// 表情索引
	/**
	 * Counted down once per render call, so an emote lasts 30 frames drawn, not 30 updates.
	 */
	int biaoqingT;// 表情停留时间
	/**
	 * Vertical offset of the emote; setbiaoqing sets it to 20 and render lowers it by 6 per call
	 * before clamping at 0, so the bubble drifts up.
	 */
	int bqX;// 文字高度坐标
	String say;// 说的话

	/**
	 * Stats scale with _level; at level 3 this gives bloodMax 150 and att 120.
	 */
	public APC_ABU1(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp = 0;// 杀死给予的经验

		name = "呆阿布";// 名字
		say = "呃...";// 说的话
		txId = 2;// 头像ID
		attCode = 10;// 攻击间隔
		alp = 0;// 透明

		state = NPC_SHUA;// 状态

		nIm = MC.get().npcm.nIm3;// 图片
		bloodMax = level * 50;// 最大血量
		blood = bloodMax;// 血量
		nr = new Rect();// 身体碰撞矩型
		nrAtt = new Rect();// 攻击碰撞矩形
		// setR writes into nr and nrAtt, so both rectangles must exist before this call.
		setR();// 设置碰撞矩型

		yingzhi = 0;// 硬直

		speed = 7;// 移动速度
		att = (level + 1) * 30;// 攻击力
		isBoss = false;
		target = -1;// 目标

		chuxueCount = 0;// 出血剩余帧数
		jiansuCount = 0;// 剩余减速帧数

		// One zero offset pair per sprite frame 0 to 22, the highest frame any state sets.
		pd = new int[][] { new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], };
	}

	/**
	 * The name, portrait and health bar are drawn at fixed screen positions. The sprite is drawn
	 * at world x, y minus the MC.get() camera fields.
	 */
	@Override
	public void render(Canvas canvas, Paint paint) {
		// 名字

		paint.setColor(0xffffffff);
		paint.setAlpha(alp);
		paint.setTextSize(15);
		canvas.drawText(name, 120, 100, paint);

		// 血条1
		Tools.paintImage(canvas, xt1Im, 90, 90, 0, 0, 268, 65, 134, 32, paint);

		// 头像
		if (MC.get().xt.txIm[txId] != null) {
			Tools.paintImage(canvas, MC.get().xt.txIm[txId], 92,
					92, 0, 0, 53, 53, 26, 26, paint);
		}

		// 血条2
		Tools.paintImage(canvas, xt2Im, 120, 108, 0, 0, 179, 18, (blood * 90)
				/ bloodMax, 10, paint);

		if (jiansuCount > 0) {
			paint.setColorFilter(ccf);
		}

		// Anchors the frame at its horizontal centre and bottom, shifted by pd, at scale 0.8.
		Tools.paintAll(canvas, nIm[fi], x - MC.get().cx_2, y
				- MC.get().cy, z, nIm[fi].getWidth() / 2
				- pd[fi][0], nIm[fi].getHeight()
				- pd[fi][1], 0.8f, isRight, 0, paint);

		if (biaoqingT > 0) {
			biaoqingT--;
			if (bqX <= 0) {
				bqX = 0;
			} else {
				bqX -= 6;
			}

			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				Tools.paintImage(
						canvas,
						MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x - 40 - MC.get().cx_2, y - 130 + bqX
								- MC.get().cy, 0, 0, 42, 42, 42, 42,
						paint);

				paint.setTextSize(30);
				canvas.drawText(say, x + 10 - MC.get().cx_2, y - 100
						+ bqX - MC.get().cy, paint);
			}

		}
		// Clears the alpha, text size and color filter so they do not carry over to later draws
		// with the same Paint.
		paint.reset();
	}

	@Override
	public void upDate() {
		// setR runs before the switch so panduan and att test rectangles at the current position.
		xianzhi();
		setR();

		switch (state) {
		case NPC_BEATT:
			fi = 22;
			// Airborne while z is negative; with mz -12 from beatt, z goes -12, -24, -32, -36,
			// -36, -32, -24, -12, then 4 and is snapped to 0.
			if (z < 0) {
				z += vz;
				vz += 4;
			} else {
				z = 0;
				yingzhi--;

				// yingzhi is only counted down once the NPC has landed.
				if (yingzhi <= 0) {
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}

			break;
		case NPC_DIE:
			// From 255 set in beatt, this reaches 0 or below on the 13th update, and destroy then
			// runs.
			alp -= 20;
			if (alp <= 0) {
				alp = 0;
				destroy();
			}
			break;
		case NPC_STAND:
			fiCount++;
			if (fiCount % 2 == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			if (getTarget() != -1) {
				// attCode only counts down while the target is inside the attack rectangle; at 0
				// the attack animation starts at frame 16.
				if (panduan()) {
					attCode--;
					if (attCode <= 0) {
						state = NPC_ATT;
						fi = 16;
					}
				} else {
					state = NPC_MOVE;
					fi = 8;
				}
			} else {
				// With no target it stays idle within 60 units of the hero on both axes.
				if (Math.abs(MC.get().hero.x - x) > 60
						|| Math.abs(MC.get().hero.y - y) > 60) {

					state = NPC_MOVE;
					fi = 8;
				}
			}
			break;
		case NPC_MOVE:
			// Bounds match the 20 slots scanned by getTarget.
			if (this.target > -1 && this.target < 20) {
				if (MC.get().npcm.npc[this.target] != null) {
					if (MC.get().npcm.npc[this.target].x - x > 30) {
						x += speed;

						isRight = true;
					} else if (MC.get().npcm.npc[this.target].x - x < -30) {
						x -= speed;

						isRight = false;
					}

					if (MC.get().npcm.npc[this.target].y - y > 30) {
						// speed / 2 is integer division, so vertical steps are 3 units against 7
						// horizontally.
						y += speed / 2;
					} else if (MC.get().npcm.npc[this.target].y - y < -30) {
						y -= speed / 2;
					}
					if (Math.abs(MC.get().npcm.npc[this.target].x - x) < 30
							&& Math.abs(MC.get().npcm.npc[this.target].y
									- y) < 20) {
						state = NPC_STAND;
						fi = 0;
					}

					// Being in range overrides the arrival check: it attacks if attCode has run
					// out, otherwise it stands and counts down from there.
					if (panduan()) {
						attCode--;
						if (attCode <= 0) {
							state = NPC_ATT;
							fi = 16;
						} else {
							state = NPC_STAND;
							fi = 0;
						}
					}
				} else {
					state = NPC_STAND;
					fi = 0;
				}
			} else {
				// 没有目标时跟随英雄
				if (MC.get().hero.x - x > 50) {
					x += speed;

					isRight = true;
				} else if (MC.get().hero.x - x < -50) {
					x -= speed;

					isRight = false;
				}

				if (MC.get().hero.y - y > 50) {
					y += speed / 2;
				} else if (MC.get().hero.y - y < -50) {
					y -= speed / 2;
				}
				if (Math.abs(MC.get().hero.x - x) < 60
						&& Math.abs(MC.get().hero.y - y) < 60) {
					state = NPC_STAND;
					fi = 0;
				}
				// Called for its side effect, so the NPC can pick up a target while following the
				// hero.
				getTarget();
			}
			// y is clamped to the walkable band 200 to 460.
			if (y < 200) {
				y = 200;
			}
			if (y > 460) {
				y = 460;
			}

			fiCount++;
			if (fiCount % 2 == 0) {
				fi++;
				if (fi > 15) {

					fi = 8;
				}
			}

			break;
		case NPC_ATT:
			// 攻击
			fiCount++;
			if (fiCount % 2 == 0) {
				fi++;
				// Damage is applied once per swing, when the frame first reaches 17.
				if (fi == 17) {// 攻击
					att(att, 20);
				}
			}
			// After frames 16 to 21 it returns to standing with a 15-update wait before the next
			// swing.
			if (fi > 21) {
				state = NPC_STAND;
				attCode = 15;
				fi = 0;
			}

			break;
		case NPC_SHUA:
			alp += 20;
			if (alp >= 255) {
				alp = 255;
				// The emote is triggered once, when the fade-in completes.
				setbiaoqing(12, "我勒个去...");
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if (fiCount % 2 == 0) {
				fi++;
				if (fi > 8) {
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
		default:
			break;
		}
	}

	@Override
	public void destroy() {
		isOver = true;
	}

	@Override
	public void att(int _atts, int fw) {
		// Range is checked again at the hit frame, so a target that has left the rectangle takes
		// no damage.
		if (panduan()) {
			if (target > -1 && target < 20) {
				if (MC.get().npcm.npc[target] != null) {
					MC.get().npcm.npc[target].beatt(0, _atts, 5, 0, 0,
							0, false, 0, 0, 0, 0);
					MC.get().npcm.npc[target].bbCcount += 70;
				}
			}
		}
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz,
			boolean yun, int yunc, int bingCount, int xueCount, int xuefei) {

		// Hits are ignored while fading in or dying.
		if (state != NPC_DIE && state != NPC_SHUA) {
			// _s selects the hit effect; values other than 0, 1 and 2 create none.
			switch (_s) {
			case 0:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4, x + 70, y + 20, z, false);
				} else {
					MC.get().txm
							.createTX(4, x + 110, y + 20, z, false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, x + 90, y - 10, z,
							false);
				} else {
					MC.get().txm.createTX(4000, x + 90, y - 10, z,
							false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, x + 90, y + 20, z,
							false);
				} else {
					MC.get().txm.createTX(400, x + 90, y + 20, z,
							false);
				}
				break;
			}
			blood -= atts;
			if (blood <= 0) {
				state = NPC_DIE;
				alp = 255;

				fi = 18;
			} else {
				if (yz > 0) {
					state = NPC_BEATT;
					fi = 18;
				}

				// Status counters keep the larger of their current and incoming values rather than
				// adding.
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

				// Set even when yz is 0, in which case the state is left unchanged.
				yingzhi = yz;
			}

		}
	}

	/** 攻击范围判断 */
	public boolean panduan() {
		boolean isT = false;
		// 攻击内部矩形判断
		if (target > -1 && target < 20) {
			if (MC.get().npcm.npc[target] != null) {
				if (Tools.rectToRect(nrAtt,
						MC.get().npcm.npc[target].nr, 70)) {
					isT = true;
				}
			}
		}
		return isT;
	}

	/** 设置矩形位置 */
	public void setR() {
		nr.set((int) x - 70 - MC.get().cx_2, (int) y - 10,
				(int) x + 70 - MC.get().cx_2, (int) y
						- MC.get().cy);

		if (!isRight) {
			nrAtt.set((int) x - 75 - MC.get().cx_2,
					(int) y - 110, (int) x - MC.get().cx_2,
					(int) y - MC.get().cy);
		} else {
			nrAtt.set((int) x - MC.get().cx_2, (int) y - 110,
					(int) x + 75 - MC.get().cx_2, (int) y
							- MC.get().cy);
		}
	}

	/** 获取攻击目标 */
	public int getTarget() {
		// A lost or distant target is cleared and -1 returned; the rescan happens only on a later
		// call.
		if (target != -1) {
			if (MC.get().npcm.npc[target] == null) {
				target = -1;
			} else {
				if (Math.abs(MC.get().npcm.npc[target].x - x) > 300) {
					target = -1;
				}
			}
		} else {
			if (target == -1) {
				// The scan does not stop early, so the highest matching index wins; if slots 3 and
				// 7 are both within 300, target becomes 7.
				for (int i = 0; i < 20; i++) {
					if (MC.get().npcm.npc[i] != null) {
						if (Math.abs(MC.get().npcm.npc[i].x - x) < 300) {
							target = i;
						}
					}
				}
			}
		}
		return target;
	}

	/** 表情 */
	public void setbiaoqing(int bqId, String _say) {
		// A new emote is ignored while one is still showing.
		if (biaoqingT <= 0) {
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say;
		}
	}
}
