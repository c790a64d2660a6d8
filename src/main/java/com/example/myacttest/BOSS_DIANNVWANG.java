/*
 * A level-scaled boss enemy run as a per-tick state machine: upDate advances one state per call,
 * render draws the current frame, and beatt is the entry point for damage from outside. The
 * constructor starts it invisible in state -1; upDate fades it in, then it cycles between standing
 * and moving toward a target chosen each tick by getTarget. skills() can take over from standing
 * or moving: above half health it casts skill 1 near the target, below half it casts skill 3, or
 * skill 2, which chains into skill 3. Killing damage switches to the death state, which fades the
 * sprite out and then calls destroy.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//BOSS电女王
public class BOSS_DIANNVWANG extends NPC {
	/**
	 * State codes held in state and switched on by upDate; -1 is the fade-in state set by the
	 * constructor.
	 */
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL1 = 6;//技能1
	public static final int NPC_SKILL2 = 7;
	public static final int NPC_SKILL3 = 8;
	/**
	 * Used as the paint alpha in render, clamped to 0..255 by the states that change it.
	 */
	int alpha;// 透明度
	int biaoqingId;

	int timer;// 计时器
	int timerMax;// 计时器最大值
	int frameCount;// 帧数 的计数器
	int stunCount;// 晕眩计时器
	int velocityZ;// 纵向击飞速度

	/**
	 * Skill cooldowns, decremented once per tick by jianCD and floored at 0; skills() starts a
	 * skill only when its counter is 0, and the finished skill resets it (50, 100 or 500 ticks).
	 */
	int skill1Code;
	int skill2Code;
	int skill3Code;

	int emoteTimer;// 表情 计时器
	int bubbleX;// 表情气泡 纵坐标偏移
	String say = "";// 聊天内容 说的话

	int skillOffsetX;// 雷电术 的 横坐标偏移
	int flashStep;// 闪烁术 的 步骤

	/**
	 * Health scales with level, e.g. level 2 gives bloodMax 6000 and att 140. The state starts at
	 * -1 with alpha 0, so the boss fades in before it can act or be hit.
	 */
	public BOSS_DIANNVWANG(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp = 100;
		name = "雷电女王（领主）";
		txId = 9;

		attCode = 10;
		alpha = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm11;
		bloodMax = level * 3000;
		blood = bloodMax;// 血量

		nr = new Rect();
		nrAtt = new Rect();
		setR();

		yingzhi = 0;// 硬直时间
		speed = 4;
		att = level * 20 + 100;
		isBoss = true;

		chuxueCount = 0;
		chuxueAtt = 0;

		jiansuCount = 0;

		// One offset pair for each frame index fi, 0 to 22, which is the highest frame the states
		// use; render subtracts the pair from the bottom-centre anchor.
		pd = new int[][] { new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2] };
	}

	@Override
	public void render(Canvas g, Paint p) {
		// render resets the Paint at the end, so the alpha and color filter set here don't carry
		// over to later draws.
		p.setAlpha(alpha);

		if (jiansuCount > 0) {
			p.setColorFilter(ccf);
		}
		Tools.paintAll(g, nIm[fi], 
				x - MC.get().cx_2, 
				y - MC.get().cy, 
				z, 
				nIm[fi].getWidth() / 2 - pd[fi][0],
				nIm[fi].getHeight() - pd[fi][1], 
				1.8f, 
				isRight, 
				0, 
				p);

		if (state == NPC_XUAN) {
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x - 40 - MC.get().cx_2,
					y - 150 - MC.get().cy, 0, 0, 44, 28, 88, 56, p);
		}
		// 表情
		if (emoteTimer > 0) {
			// The emote timer advances here in render, not in upDate, so a bubble lasts 30 drawn
			// frames; bubbleX goes 20, 14, 8, 2, -4, then holds at 0.
			emoteTimer--;
			if (bubbleX <= 0) {
				bubbleX = 0;
			} else {
				bubbleX -= 6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				// The text width is estimated at 30 px per character, matching the text size of
				// 30, to roughly centre the bubble and text.
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x - (say.length() * 30) / 2 - 40 - MC.get().cx_2,
						y - 150 + bubbleX - MC.get().cy, 
						0, 0, 42, 42, 42, 42, p);
				p.setTextSize(30);
				p.setColor(Color.WHITE);
				g.drawText(say, x - (say.length() * 30) / 2 + 10 - MC.get().cx_2,
						y - 140 + bubbleX - MC.get().cy, p);
				p.reset();
			}
		}
		p.reset();
	}

	@Override
	public void upDate() {
		// Cooldowns, target, slow and bleed are updated before setR and the state switch, so isAtt
		// and att test hit boxes at the current position.
		xianzhi();
		jianCD();
		getTarget();
		if (jiansuCount > 0) {// 减速计时器
			jiansuCount--;
			// While slowed, jiansuV 2 makes animations step every 4 ticks instead of every 2.
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}
		// 持续掉血
		if (chuxueCount > 0) {
			chuxueCount--;
			// Bleed deals damage when the counter reaches a multiple of 10, e.g. a count of 30
			// hits at 20, 10 and 0. It goes through beatt with no stagger, and passing chuxueAtt
			// as xuefei cannot raise it.
			if (chuxueCount % 10 == 0) {
				if (blood <= 0) {
					if (state != NPC_DIE) {
						state = NPC_DIE;
					}
				} else {
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		switch (state) {

		case NPC_SHUA:
			alpha += 20;
			// At 20 per tick, alpha reaches 260 after 13 ticks and is clamped to 255 before the
			// boss starts standing.
			if (alpha >= 255) {
				alpha = 255;
				state = NPC_STAND;
				fi = 0;
				setbiaoqing(1, "尝尝雷电的威力~");
			}
			break;

		case NPC_STAND:
			frameCount++;
			if (frameCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 3) {
					fi = 0;
				}
			}
			timer++;
			// After 31 standing ticks it starts moving; skills() below can still replace the state
			// on this tick.
			if (timer > 30) {
				timer = 0;
				state = NPC_MOVE;
				fi = 4;
			}
			// 放技能
			skills();
			break;

		case NPC_MOVE:
			panduan();
			isAtt();
			// 放技能
			skills();
			// If isAtt or skills() changed the state, the boss does not move this tick. While
			// slowed, speed is cut to one pixel per axis.
			if (state != NPC_MOVE) break;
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

			timer++;
			if (timer > 30) {
				// Starting the timer at a random value shortens the next stand, because stand
				// waits for timer > 30.
				timer = Tools.getRandom(0, 20);
				state = NPC_STAND;
				fi = 0;
			}
			frameCount++;
			if (frameCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 11) {
					fi = 4;
				}
			}
			break;

		case NPC_ATT:
			frameCount++;
			if (frameCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi == 14) {
					// Damage lands once, on the tick fi reaches 14. Resetting attCode to 20 then
					// makes isAtt count 20 in-range ticks before the next attack.
					att(att, 50);
				}
			}
			if (fi > 17) {
				state = NPC_STAND;
				attCode = 20;
				fi = 0;
			}
			break;

		case NPC_BEATT:// 受击
			fi = 22;
			// z < 0 means airborne. velocityZ grows by 4 per tick like gravity, and the stagger
			// countdown starts only after landing.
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

		case NPC_DIE:// 死亡
			fi = 22;
			// beatt sets alpha to 255 on death, so the fade takes 13 ticks.
			alpha -= 20;
			if (alpha <= 0) {
				alpha = 0;
				destroy();
			}
			break;

		case NPC_XUAN:
			frameCount++;
			if (frameCount % 2 == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			// Leaves the stun after stunCount ticks, with the frame cycling 0 to 7 every 2 ticks.
			stunCount--;
			if (stunCount <= 0) {
				stunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;

		case NPC_SKILL1://雷电术
			z = 0;
			fi++;
			if (fi > 21) {
				fi = 18;
			}
			timer++;// 计时器
			// timer takes the even values 2, 4 and 6 before passing 6, so three strikes spawn, 90
			// px apart: x+80, +170, +260 facing right, or the mirror image facing left.
			if (timer % 2 == 0) {// 2帧放一个雷电术效果
				if (isRight) {
					MC.get().txm.createTX(-200, x + 80 + skillOffsetX, y + 20, 0, isRight);//雷电术
					skillOffsetX += 90;
				} else {
					MC.get().txm.createTX(-200, x - 80 + skillOffsetX, y + 20, 0, isRight);//雷电术
					skillOffsetX -= 90;
				}
			}
			if (timer > 6) {
				timer = 0;
				fi = 0;
				state = NPC_STAND;
				skill1Code = 50;

				skillOffsetX = 0;
			}
			break;

		case NPC_SKILL2:// 闪烁术 先隐形闪到勇士附近 再显现并接超级雷击术
			z = 0;
			fi++;
			if (fi > 21) {
				fi = 18;
			}
			switch (flashStep) {
			case 0:
				// Fades out at 40 per tick, then jumps to hero.x + 150 minus a random value from
				// Tools.getRandom(0, 300), which puts it around the hero's x.
				alpha -= 40;
				if (alpha <= 0) {
					alpha = 0;
					flashStep = 1;
					x = MC.get().hero.x + 150 - Tools.getRandom(0, 300);
				}
				break;
			case 1:
				// Fading in at 60 per tick takes 5 ticks. It then goes straight into skill 3 with
				// timer 0; the stand assignment just before is replaced on the same tick.
				alpha += 60;
				if (alpha >= 255) {
					alpha = 255;
					flashStep = 0;
					timer = 0;
					fi = 0;
					state = NPC_STAND;
					skill2Code = 100;

					state = NPC_SKILL3;
				}
				break;
			}
			break;

		case NPC_SKILL3:// 超级雷击术 四向雷电+召唤
			z = 0;
			fi++;
			if (fi > 21) {
				fi = 18;
			}
			// Four rings of strikes in the four axis directions, at distances of 100, 200, 300 and
			// 400 on timer 5, 10, 15 and 20; the last ring also creates the summon. The skill ends
			// after timer passes 40.
			if (timer == 5) {
				MC.get().txm.createTX(-200, x - 100, y, 0, isRight);//雷电术
				MC.get().txm.createTX(-200, x + 100, y, 0, isRight);
				MC.get().txm.createTX(-200, x, y - 100, 0, isRight);
				MC.get().txm.createTX(-200, x, y + 100, 0, isRight);
			} else if (timer == 10) {
				MC.get().txm.createTX(-200, x - 200, y, 0, isRight);
				MC.get().txm.createTX(-200, x + 200, y, 0, isRight);
				MC.get().txm.createTX(-200, x, y - 200, 0, isRight);
				MC.get().txm.createTX(-200, x, y + 200, 0, isRight);
			} else if (timer == 15) {
				MC.get().txm.createTX(-200, x - 300, y, 0, isRight);
				MC.get().txm.createTX(-200, x + 300, y, 0, isRight);
				MC.get().txm.createTX(-200, x, y - 300, 0, isRight);
				MC.get().txm.createTX(-200, x, y + 300, 0, isRight);
			} else if (timer == 20) {
				MC.get().txm.createTX(-200, x - 400, y, 0, isRight);
				MC.get().txm.createTX(-200, x + 400, y, 0, isRight);
				MC.get().txm.createTX(-200, x, y - 400, 0, isRight);
				MC.get().txm.createTX(-200, x, y + 400, 0, isRight);
				//创建召唤物
				MC.get().npcm.createNPC(7, x, y, 0, level);
			}
			timer++;
			if (timer > 40) {
				timer = 0;
				fi = 0;
				state = NPC_STAND;
				skill3Code = 500;
			}
			break;

		}
	}

	@Override
	public void destroy() {// NPC删除
		isOver = true;
		// 加经验
		MC.get().users.addEXP(exp);
		// Each of the four drops is scattered around the body using random offsets from
		// Tools.getRandom.
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 28, 2,
				100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 28, 2,
				100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 28, 2,
				100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 4800, 2,
				100);
	}

	@Override
	public void att(int _atts, int fw) {
		// 先判定目标，再判定碰撞
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)) {
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
			}
		} else {
			if (MC.get().npcm.apc == null)
				return;
			// The allied target gets a 30 px larger tolerance than the hero. If it is null, no
			// attack happens.
			if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, fw + 30)) {
				MC.get().npcm.apc.beatt(0, _atts, 5, 0, 0, 0, false, 0, 0, 0, 0);
			}
		}
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz,
			boolean yun, int yunc, int bingCount, int xueCount, int xuefei) {
		// Hits are ignored while dying or fading in.
		if (state == NPC_DIE) {
			return;
		}
		if (state == NPC_SHUA) {
			return;
		}
		// _s picks the hit effect; the value 3, used for bleed, shows none.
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
		// Death restores full alpha so the death fade starts from opaque.
		if (blood <= 0) {
			MC.get().monSound(5);// 打击音效5
			MC.get().setJS(100, (int) x, (int) y);
			state = NPC_DIE;
			alpha = 255;
			fi = 18;
		} else {
			// Skills are never interrupted by stagger, but damage, knockback, slow and bleed still
			// apply.
			if (state != NPC_SKILL1 && state != NPC_SKILL2 && state != NPC_SKILL3) {
				if (yz > 0) {// 硬直
					MC.get().monSound(4);// 打击音效4
					state = NPC_BEATT;
					fi = 18;
				}
			}

			// Slow and bleed take the larger of the current and incoming values; they do not add
			// up.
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
			// A negative mz lifts the boss (z < 0), and the NPC_BEATT branch then lets it fall
			// back.
			velocityZ = mz;
			z += velocityZ;
			yingzhi = yz;
		}
		// The combo and health bar update even on the killing blow.
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
	}

	public void panduan() {
		switch (mubiao) {
		case 0:
			// Dead zone of ±40 px horizontally from the hero (±30 for the ally) and ±30
			// vertically. Inside it, vx and vy keep their previous values. The vertical speed is
			// speed / 2, e.g. 2.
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
				vy = -(speed / 2);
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
					vy = -(speed / 2);
				}
			}
			break;
		}
	}

	public void setR() {
		// The body box is 100 px wide. The attack box extends 80 px to the left or 100 px to the
		// right, depending on facing.
		nr.set(//
				(int) x - 50 - MC.get().cx_2, (int) y - 110, //
				(int) x + 50 - MC.get().cx_2, (int) y - MC.get().cy//
		);

		if (!isRight) {
			nrAtt.set(//
					(int) x - 80 - MC.get().cx_2, (int) y - 80, //
					(int) x  - MC.get().cx_2, (int) y - MC.get().cy//
			);
		} else {
			nrAtt.set(//
					(int) x - MC.get().cx_2, (int) y - 80, //
					(int) x + 100 - MC.get().cx_2, (int) y - MC.get().cy//
			);
		}
	}

	public void getTarget() {// 获取目标
		// The allied target is chosen only when bbCcount is strictly greater than wjCcount and it
		// exists; ties and all other cases go to the hero.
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
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
				// attCode counts down only on ticks when the target is in range, using a 30 px
				// tolerance.
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi = 12;
				}
			}
		} else {
			if (MC.get().npcm.apc == null)
				return;

			if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi = 12;
				}
			}
		}
	}

	public void rdChouhen() {
		wjCcount--;
		// Both counters decay by one per call and never go below 0.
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

		// Only y is clamped, to 200..460; x is not limited here.
		if (y < 200) {
			y = 200;
		}
		if (y > 460) {
			y = 460;
		}
	}

	// 聊天 表情
	public void setbiaoqing(int bqId, String _say) {
		// A call made while a bubble is showing is dropped, so of two back-to-back calls only the
		// first can appear.
		if (emoteTimer <= 0) {
			emoteTimer = 30;
			bubbleX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say;
		}
	}

	public void skills() {
		if (blood > 0) {
			// level * 1500 is half of bloodMax. Below it, skill 3 takes priority over skill 2, and
			// neither checks distance. Above it, skill 1 needs the target within 50 px vertically
			// (60 for the ally) and 350 px horizontally.
			if (blood < level * 1500) {// 血量低于一半
				// 超级雷击术
				if (skill3Code <= 0) {
					state = NPC_SKILL3;
					fi = 18;
					timer = 0;
					setbiaoqing(4, "以闪电之名将你击碎~！！");
					setbiaoqing(1, "衷心的仆从~快来保护你们的主人~！！");
				} else if (skill2Code <= 0) {// 闪烁术
					timer = 0;
					state = NPC_SKILL2;
					fi = 18;
					setbiaoqing(5, "以闪电之名将你击碎~！！");
					setbiaoqing(1, "衷心的仆从~快来保护你们的主人~！！");
				}
			} else {// 雷电术
				if (skill1Code <= 0) {
					if (mubiao == 0) {
						if (Math.abs(MC.get().hero.y - y) < 50 && Math.abs(MC.get().hero.x - x) < 350) {
							state = NPC_SKILL1;
							fi = 18;
							setbiaoqing(0, "雷电术！！");
							timer = 0;
						}
					} else {
						if (MC.get().npcm.apc == null)
							return;

						if (Math.abs(MC.get().npcm.apc.y - y) < 60
								&& Math.abs(MC.get().npcm.apc.x - x) < 350) {
							state = NPC_SKILL1;
							fi = 18;
							setbiaoqing(0, "雷电术！！");
							timer = 0;
						}
					}
				}
			}
		}
	}

	public void jianCD() {
		// All three counters tick down together, so a skill that is ready stays at 0 until it is
		// used.
		skill1Code--;
		skill2Code--;
		skill3Code--;
		if (skill1Code < 0) {
			skill1Code = 0;
		}
		if (skill2Code < 0) {
			skill2Code = 0;
		}
		if (skill3Code < 0) {
			skill3Code = 0;
		}
	}

}
