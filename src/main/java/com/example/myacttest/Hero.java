/*
 * Drives the player character as a per-update state machine. upDate first runs the
 * invulnerability, stun, slowdown and bleed timers, then the current state's behaviour, then
 * camera follow and bounds clamping. setFS switches state and restarts the animation, and upDateFi
 * steps frames either looping or holding the last frame. The four attack states hit NPCs through
 * att, while beAtt subtracts defence from the shared users record and can cause hit-stun or death.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import cx.tools.Tools;

//主角控制类
public class Hero {

	public static final int H_STAND = 0;
	public static final int H_RUN = 1;
	public static final int H_ATT1 = 2;
	public static final int H_ATT2 = 3;
	public static final int H_ATT3 = 4;
	public static final int H_ATT4 = 5;
	public static final int H_SKILL = 6;
	public static final int H_BEATT = 8;
	public static final int H_DIE = 9;
	public static final int H_STAN = 10;

	/**
	 * jiansuV is -4 while jiansuCount counts down and 0 otherwise.
	 */
	int jiansuV, jiansuCount;
	int state, alp = 255;
	boolean isRight = true, isAttOn;
	float x = 200, y = 300;
	float z;
	int yingzhi = 0;
	/**
	 * fs starts at -1, so the constructor's first setFS(H_STAND) always counts as a change and
	 * initialises fi, state and fiMax.
	 */
	int fs = -1;
	int fi, fiMax;
	/**
	 * wudiT is an invulnerability countdown, and beAtt applies damage only once it is 0.
	 */
	int chuxueCount, wudiT;
	int stanFI, stanT, stantFI;
	HeroIm heroim;
	SkillManager skillm;
	RectF heroYingzi;
	Rect heroR, heroATTR;
	Bitmap[] yunIm;

	public Hero() {
		heroim = new HeroIm();
		setFS(H_STAND);
		heroR = new Rect();
		heroATTR = new Rect();
		heroYingzi = new RectF();
		// Refills blood to bloodMax each time a Hero is constructed.
		MC.get().users.blood = MC.get().users.bloodMax;
		skillm = new SkillManager();
		yunIm = new Bitmap[2];
		yunIm[0] = Tools.createBitmapByStream("npc/yun1");
		yunIm[1] = Tools.createBitmapByStream("npc/yun2");
	}

	public void reset() {
		alp = 255;
		x = 200;
		y = 300;
		MC.get().cx_2 = 0;
		isRight = true;
		if (MC.get().npcm.apc != null) {
			MC.get().npcm.apc.y = y + 30;
			MC.get().npcm.apc.x = x + 30;
		}
		setFS(H_STAND);
	}

	public void render(Canvas g, Paint paint) {
		paint.setAlpha(80);
		g.drawArc(heroYingzi, 0, 360, true, paint);
		paint.reset();
		// The frame index comes from heroim.fd[fs][fi] and selects both the hIm image and its pd
		// draw offset. The position subtracts camera scroll and map.zhenX/zhenY.
		Tools.paintAll(
				g,
				heroim.hIm[heroim.fd[fs][fi]],
				x - MC.get().cx_2 - MC.get().map.zhenX,
				y - MC.get().cy - MC.get().map.zhenY,
				z,
				heroim.pd[heroim.fd[fs][fi]][0],
				heroim.pd[heroim.fd[fs][fi]][1],
				1,
				isRight,
				0,
				paint
				
				);
		// Two stun images alternate through stanFI. This overlay does not subtract the zhen
		// offsets used for the body.
		if (state == H_STAN) {
			Tools.paintImage(g, yunIm[stanFI], x - 35 - MC.get().cx_2,
					y - 150 - MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}

	}

	public void upDate() {
		// Clamping at 0 keeps the countdown from going negative.
		wudiT--;
		if (wudiT <= 0) {
			wudiT = 0;
		}
		setYingzi();
		// Stun overrides every state except death. fi is reset to 0 on each update while stanT is
		// positive, and stanT only counts down inside the H_STAN case.
		if (stanT > 0) {
			if (state != H_DIE) {
				setFS(H_STAN);
				fi = 0;
			}
		}
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = -4;
		} else {
			jiansuV = 0;
		}

		// Bleed deals a hit whenever chuxueCount lands on a multiple of 10. Starting from 30, it
		// hits at 20, 10 and 0, and each hit is 20 points with no hit-stun, passed through defence
		// and invulnerability in beAtt.
		if (chuxueCount > 0) {
			chuxueCount--;
			if (chuxueCount % 10 == 0) {
				if (MC.get().users.blood <= 0) {
					if (state != H_DIE) {
						setFS(H_DIE);
					}
				} else {
					beAtt(0, 20, 0, 0, 0, 0);
				}
			}
		}

		// Any state other than H_SKILL drops the active skill, so leaving that state by any path
		// cancels it.
		if (state != H_SKILL) {
			skillm.sb = null;
		}
		// Hit boxes are rebuilt before the state logic so att uses this update's position.
		setR();
		switch (state) {
		case H_STAND:
			upDateFi(0);
			if (isAttOn) {
				setFS(H_ATT1);
			}
			break;

		case H_RUN:
			upDateFi(0);
			if (isAttOn) {
				setFS(H_ATT1);
			}
			move();
			break;
		// Each attack holds its last frame, plays sound and an effect on frame 2, deals damage on
		// frame 4, steps 1 forward per update before frame 4, and ends in run or stand. Damage is
		// att_base*2 divided by 6, 5, 4 and 3, so att_base 30 gives 10, 12, 15 and 20.
		case H_ATT1:
			upDateFi(1);
			if (fi == 2) {
				MC.get().playerSound(0);
				MC.get().txm.createTX(0, x, y + 60, z, isRight);
			}
			if (fi == 4) {
				if (!isRight) {
					att(0, -10, 0, 0, MC.get().users.att_base * 2 / 6);
				} else {
					att(0, 10, 0, 0, MC.get().users.att_base * 2 / 6);
				}
			}
			if (fi < 4) {
				if (isRight) {
					x += 1;
				} else {
					x -= 1;
				}
			}
			if (fi == fiMax) {
				if (MC.get().kz.isMove) {
					setFS(H_RUN);
				} else {
					setFS(H_STAND);
				}
			}
			break;
		case H_ATT2:
			upDateFi(1);
			if (fi == 2) {
				MC.get().playerSound(0);
				MC.get().txm.createTX(1, x, y + 65, z, isRight);
			}
			if (fi == 4) {
				if (!isRight) {
					att(0, -10, 0, 0, MC.get().users.att_base * 2 / 5);
				} else {
					att(0, 10, 0, 0, MC.get().users.att_base * 2 / 5);
				}
			}
			if (fi < 4) {
				if (isRight) {
					x += 1;
				} else {
					x -= 1;
				}
			}
			if (fi == fiMax) {
				if (MC.get().kz.isMove) {
					setFS(H_RUN);
				} else {
					setFS(H_STAND);
				}
			}
			break;
		case H_ATT3:
			upDateFi(1);
			if (fi == 2) {
				MC.get().playerSound(0);
				MC.get().txm.createTX(2, x, y + 60, z, isRight);
			}
			if (fi == 4) {
				if (!isRight) {
					att(0, -10, 0, -13, MC.get().users.att_base * 2 / 4);
				} else {
					att(0, 10, 0, -13, MC.get().users.att_base * 2 / 4);
				}
			}
			if (fi < 4) {
				if (isRight) {
					x += 1;
				} else {
					x -= 1;
				}
			}
			if (fi == fiMax) {
				if (MC.get().kz.isMove) {
					setFS(H_RUN);
				} else {
					setFS(H_STAND);
				}
			}
			break;
		case H_ATT4:
			// Here the frame checks come before upDateFi, so the sound and hit fire one update
			// later than in the other attacks.
			if (fi == 2) {
				MC.get().playerSound(0);
				MC.get().txm.createTX(3, x, 40 + y, z, isRight);
			}
			if (fi == 4) {
				if (!isRight) {
					att(0, -10, 0, 0, MC.get().users.att_base * 2 / 3);
				} else {
					att(0, 10, 0, 0, MC.get().users.att_base * 2 / 3);
				}
			}
			upDateFi(1);

			if (fi < 4) {
				if (isRight) {
					x += 1;
				} else {
					x -= 1;
				}
			}
			if (fi == fiMax) {
				if (MC.get().kz.isMove) {
					setFS(H_RUN);
				} else {
					setFS(H_STAND);
				}
			}
			break;
		// A null skillm.sb means no skill is running, so the hero falls back to standing.
		case H_SKILL:
			if (skillm.sb != null) {
				skillm.upDate();
			} else {
				setFS(H_STAND);
			}
			break;
		case H_BEATT:
			// yingzhi holds the hit-stun length set by beAtt. At 0 the hero returns to run or
			// stand depending on kz.isMove.
			yingzhi--;
			if (yingzhi <= 0) {
				yingzhi = 0;
				if (MC.get().kz.isMove) {
					setFS(H_RUN);
				} else {
					setFS(H_STAND);
				}
			}
			upDateFi(0);
			break;
		case H_DIE:
			upDateFi(0);
			// alp goes 255, 205, ..., 5, and on the sixth update -45 is clamped to 0. That update
			// sets canvasIndex to -20 and returns to standing.
			alp -= 50;
			if (alp <= 0) {
				alp = 0;
				MC.get().canvasIndex = -20;
				setFS(H_STAND);
			}
			break;
		case H_STAN:
			upDateFi(0);
			yunUpdate();
			stanT--;
			if (stanT <= 0) {
				stanT = 0;
				setFS(H_STAND);
			}
		}

		// Camera follow and bounds run after every state, so moves and attack steps made this
		// update are clamped.
		MC.get().screenCX();
		movePanduan();
	}

	/**
	 * Only a real change resets fi and fiMax. Repeating the current state keeps the animation
	 * running, which is why the stun branch zeroes fi itself.
	 */
	public void setFS(int newState) {
		if (fs != newState) {
			fi = 0;
			state = newState;
			fs = newState;
			fiMax = heroim.fd[fs].length - 1;
		}
	}

	/**
	 * Mode 0 wraps past fiMax to 0, and mode 1 holds fiMax, which lets attack states detect their
	 * end with fi == fiMax.
	 */
	public void upDateFi(int resetState) {
		fi++;
		switch (resetState) {
		case 0:
			if (fi > fiMax) {
				fi = 0;
			}
			break;
		case 1:
			if (fi > fiMax) {
				fi = fiMax;
			}
			break;
		}
	}

	/**
	 * Keeps x within 10 to 1180 and y within 200 to 550 in world units.
	 */
	public void movePanduan() {
		if (x <= 10) {
			x = 10;
		}
		if (x >= 1180) {
			x = 1180;
		}
		if (y < 200) {
			y = 200;
		}
		if (y > 550) {
			y = 550;
		}
	}

	/**
	 * The joystick angle kz.deg picks one of eight sectors: 340 to 20 is right, 20 to 70 up-right,
	 * 70 to 110 up, and so on round the circle. The camera scrolls when the hero's screen position
	 * crosses the per-sector thresholds. Boundary angles such as exactly 20 or 70 fall into the
	 * sector whose test is inclusive.
	 */
	public void move() {
		if ((MC.get().kz.deg >= 340 && MC.get().kz.deg <= 360)
				|| (MC.get().kz.deg >= 0 && MC.get().kz.deg <= 20)) {
			x += MC.get().users.speed;
			if (x - MC.get().cx_2 > 600) {
				MC.get().cx_2 += MC.get().users.speed;
				MC.get().screenCX();
			}
			movePanduan();
			isRight = true;
		} else if (MC.get().kz.deg > 20
				&& MC.get().kz.deg < 70) {
			isRight = true;
			x += MC.get().users.speed;
			// Vertical steps use speed - 6, so at speed 10 the hero moves 10 sideways and 4 up per
			// update.
			y -= MC.get().users.speed - 6;
			if (x - MC.get().cx_2 > 600) {
				MC.get().cx_2 += MC.get().users.speed;
				MC.get().screenCX();
			}
			if (y - MC.get().cy < 210) {
				MC.get().cy -= MC.get().users.speed - 6;
				MC.get().screenCY();
			}
			movePanduan();
		} else if (MC.get().kz.deg >= 70
				&& MC.get().kz.deg <= 110) {
			y -= MC.get().users.speed - 6;
			if (y - MC.get().cy < 210) {
				MC.get().cy -= MC.get().users.speed - 6;
				MC.get().screenCY();
			}
			movePanduan();
		} else if (MC.get().kz.deg > 110
				&& MC.get().kz.deg < 160) {
			isRight = false;
			x -= MC.get().users.speed;
			y -= MC.get().users.speed - 6;
			if (x - MC.get().cx_2 < 300) {
				MC.get().cx_2 -= MC.get().users.speed;
				MC.get().screenCY();
			}
			if (y - MC.get().cy < 210) {
				MC.get().cy -= MC.get().users.speed - 6;
				MC.get().screenCY();
			}
			movePanduan();
		} else if (MC.get().kz.deg >= 160
				&& MC.get().kz.deg <= 200) {
			isRight = false;
			x -= MC.get().users.speed;
			if (x - MC.get().cx_2 < 300) {
				MC.get().cx_2 -= MC.get().users.speed;
				MC.get().screenCX();
			}
			movePanduan();
		} else if (MC.get().kz.deg > 200
				&& MC.get().kz.deg < 250) {
			isRight = false;
			x -= MC.get().users.speed;
			y += MC.get().users.speed - 6;
			if (x - MC.get().cx_2 < 300) {
				MC.get().cx_2 -= MC.get().users.speed;
				MC.get().screenCX();
			}
			if (y - MC.get().cy > 300) {
				MC.get().cy += MC.get().users.speed - 6;
				MC.get().screenCY();
			}
			movePanduan();
		} else if (MC.get().kz.deg >= 250
				&& MC.get().kz.deg <= 290) {
			y += MC.get().users.speed - 6;
			if (y - MC.get().cy > 300) {
				MC.get().cy += MC.get().users.speed - 6;
				MC.get().screenCY();
			}
			movePanduan();
		} else if (MC.get().kz.deg > 290
				&& MC.get().kz.deg < 340) {
			isRight = true;
			x += MC.get().users.speed;
			y += MC.get().users.speed - 6;
			if (x - MC.get().cx_2 > 300) {
				MC.get().cx_2 += MC.get().users.speed;
				MC.get().screenCX();
			}
			if (y - MC.get().cy > 300) {
				MC.get().cy += MC.get().users.speed - 6;
				MC.get().screenCY();
			}
			movePanduan();
		}

	}

	public void onTouchDown(float _x, float _y) {

	}

	public void onTouchUp(float _x, float _y) {

	}

	public void onTouchMove(float _x, float _y) {

	}

	/**
	 * heroR is a 150x120 body box sitting on the feet point (x, y), and heroATTR is a same-size
	 * box on the facing side. Both are in screen coordinates with the camera subtracted.
	 */
	public void setR() {
		heroR.set((int) x - 75 - MC.get().cx_2, (int) y - 120
				- MC.get().cy, (int) x + 75 - MC.get().cx_2,
				(int) y - MC.get().cy);
		if (!isRight) {
			heroATTR.set((int) x - 75 - 75 - MC.get().cx_2,
					(int) y - 120 - MC.get().cy, (int) x
							- MC.get().cx_2, (int) y
							- MC.get().cy);
		} else {
			heroATTR.set((int) x - MC.get().cx_2,
					(int) y - 120 - MC.get().cy, (int) x + 150
							- MC.get().cx_2, (int) y
							- MC.get().cy);

		}

	}

	/**
	 * Every NPC whose nr box overlaps heroATTR and whose z is above -90 is hit. Only astate 0 does
	 * anything, and mx, my and mz are passed to beatt unchanged.
	 */
	public void att(int astate, int mx, int my, int mz, int atts) {
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i] != null) {
				if (Tools.rectToRect2(heroATTR, MC.get().npcm.npc[i].nr)) {
					if (MC.get().npcm.npc[i].z > -90) {
						switch (astate) {
						case 0:
							MC.get().npcm.npc[i].beatt(0, atts, 3,
									mx, my, mz, false, 0, 0, 0, 0);
							break;
						}
					}
				}
			}
		}
	}

	public void beAtt(int _s, int atts, int yz, int hx, int hy, int hz) {
		// Damage is atts minus users.def, floored at 0. For example, 20 against def 25 deals 0 but
		// can still start hit-stun.
		int k = atts - MC.get().users.def;
		if (k < 0) {
			k = 0;
		}
		if (wudiT <= 0) {
			MC.get().users.blood -= k;
			if (MC.get().users.blood <= 0) {
				if (state != H_DIE) {
					MC.get().playerSound(3);
					setFS(H_DIE);
				}
			} else {
				// During a skill the hero loses blood but is not interrupted, and death or stun
				// also block hit-stun.
				if (state != H_SKILL) {
					switch (_s) {
					case 0:
						if (yz > 0) {
							if (state != H_DIE && state != H_STAN) {
								MC.get().playerSound(2);
								setFS(H_BEATT);
								yingzhi = yz;
							}
						}
						break;
					}
				}
			}
		}

	}

	/**
	 * stanFI flips between 0 and 1 every second update. stantFI wraps back to 1 after passing
	 * 10000 so it stays bounded.
	 */
	public void yunUpdate() {
		stantFI++;
		if (stantFI % 2 == 0) {
			stanFI++;
			if (stanFI > 1) {
				stanFI = 0;
			}
		}
		if (stantFI > 10000) {
			stantFI = 1;
		}
	}

	/**
	 * Builds a 100x40 shadow oval centred on the feet, in screen coordinates.
	 */
	public void setYingzi() {
		heroYingzi.left = (int) x - 50 - MC.get().cx_2;
		heroYingzi.top = (int) y - 20 - MC.get().cy;
		heroYingzi.right = (int) x + 50 - MC.get().cx_2;
		heroYingzi.bottom = (int) y + 20 - MC.get().cy;
	}

}
