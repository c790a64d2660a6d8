/*
 * Runs a helper NPC with the same state machine, targeting and hit handling as the first helper.
 * Its level and base attack come from MC.get().users. Over its first updates it grows from scale
 * 0.8 to about 1.1. Once the growth stops, each update copies att into atts, so each swing deals
 * att plus atts. It has no emote, its rectangles are wider, and its hits pass a slow count of 20
 * to the target.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class APC_ABU2 extends NPC {
	public static final int NPC_SHUA=-1;//刷出来
	public static final int NPC_STAND=0;//站立
	public static final int NPC_MOVE=1;//移动
	public static final int NPC_ATT=2;//攻击
	public static final int NPC_BEATT=3;//被攻击
	public static final int NPC_DIE=4;//死亡
	public static final int NPC_XUAN=5;//眩晕

	int t, tmax, vz;
	int dieT, fiCount, yunCount;
	int target;// 目标
	int alp;// 透明值
	/**
	 * Stays 0 until zengzhang reaches zengzhangMax, then equals att; with att 40 a swing deals 40
	 * before that and 80 after.
	 */
	int atts;// 攻击力加成值
	/**
	 * Added to the base draw scale of 0.8; it goes up by 0.03 per update from zengzhangMin until
	 * it is no longer below zengzhangMax, roughly ten updates.
	 */
	float zengzhang;// 增长比例
	float zengzhangMax;// 最大增长比例
	float zengzhangMin;// 最小0%
	
	Bitmap xt1Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao1");// 血条1
	Bitmap xt2Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao2");// 血条2

	
	public APC_ABU2(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp = 0;// 杀死给予的经验
		zengzhangMin=0;
		zengzhang=zengzhangMin;
		zengzhangMax=0.3f;
		name = "冰霜利斧战士阿布";// 名字
		// This overrides the _level passed to the constructor, so health follows the users level:
		// level 5 gives bloodMax 500.
		level = MC.get().users.level;
		txId = 2;// 头像ID
		attCode = 10;// 攻击间隔
		alp = 0;// 透明

		state = NPC_SHUA;// 状态

		nIm = MC.get().npcm.nIm3;// 图片
		bloodMax = level * 100;// 最大血量
		blood = bloodMax;// 血量
		nr = new Rect();// 身体碰撞矩型
		nrAtt = new Rect();// 攻击碰撞矩形
		setR();// 设置碰撞矩型

		yingzhi = 0;// 硬直

		speed = 7;// 移动速度
		att = MC.get().users.att_base;// 攻击力
		isBoss = false;
		target = -1;// 目标

		chuxueCount = 0;// 出血剩余帧数
		jiansuCount = 0;// 剩余减速帧数

		pd = new int[][] { new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], };
	}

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

		Tools.paintAll(canvas, nIm[fi], x - MC.get().cx_2, y
				- MC.get().cy, z, nIm[fi].getWidth() / 2
				- pd[fi][0], nIm[fi].getHeight()
				- pd[fi][1], zengzhang+0.8f, isRight, 0, paint);
		paint.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		setR();
		// Growth runs in every state, including while stunned or dying.
		if(zengzhang<zengzhangMax){
			zengzhang+=0.03f;
		}else{
			// Once growth has stopped, atts is copied from att again on every later update.
			atts=att;
		}

		switch (state) {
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
				if (Math.abs(MC.get().hero.x - x) > 60
						|| Math.abs(MC.get().hero.y - y) > 60) {

					state = NPC_MOVE;
					fi = 8;
				}
			}
			break;
		case NPC_MOVE:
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
				getTarget();
			}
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
				if (fi == 17) {// 攻击
					// The swing uses att plus atts, so damage rises once growth completes.
					att(att+atts, 20);
				}
			}
			if (fi > 21) {
				state = NPC_STAND;
				attCode = 15;
				fi = 0;
			}

			break;
		case NPC_SHUA:
			alp += 20;
			// Unlike the first helper, finishing the fade-in shows no emote.
			if (alp >= 255) {
				alp = 255;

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
		if (panduan()) {
			if (target > -1 && target < 20) {
				if (MC.get().npcm.npc[target] != null) {
					// Passes 20 as bingCount, so the target's slow counter is raised to at least
					// 20 frames.
					MC.get().npcm.npc[target].beatt(0, _atts, 5, 0, 0,
							0, false, 0, 20, 0, 0);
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
		// The body box spans 80 units each side of x and the attack box 85 units on the facing
		// side, 10 wider than the first helper.
		nr.set((int) x - 80 - MC.get().cx_2, (int) y - 10,
				(int) x + 80 - MC.get().cx_2, (int) y
						- MC.get().cy);

		if (!isRight) {
			nrAtt.set((int) x - 85 - MC.get().cx_2,
					(int) y - 110, (int) x - MC.get().cx_2,
					(int) y - MC.get().cy);
		} else {
			nrAtt.set((int) x - MC.get().cx_2, (int) y - 110,
					(int) x + 85 - MC.get().cx_2, (int) y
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
				// The scan does not stop early, so the highest matching index within 300 becomes
				// the target.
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

}
