/*
 * Runs the skill screen: it shows ten skill icons for one of three characters, lets the player
 * select a learned skill and bind it to one of three quick slots, and cycles through the
 * characters. loadSkill fills the bitmaps and the per-character skill tables once. upDate advances
 * the glow angle and the press animations and recomputes the selection frame. render draws from
 * that state, and touchDown changes it. Learned status and quick-slot bindings live in
 * MC.get().users and are read and written there directly, not copied into this object.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import cx.tools.Tools;

//学习技能
public class LearnSkill {
	public Bitmap bgIm, bgIm1, bgIm2, backIm, selectIm, jinengIm, jinengIm1, gjIm,
			guangIm, msdiIm;
	/**
	 * Three character portraits indexed by msId, which upDate keeps in 0..2.
	 */
	public Bitmap[] msIm;
	/**
	 * Press-animation sizes for the portrait and the back button. touchDown sets them to 14 and
	 * upDate shrinks them by 4 per call, firing the action when they reach 0. render enlarges the
	 * image by this amount and shifts it up and left by half to keep it centred.
	 */
	public int msX, backX;
	/**
	 * Changes only to a learned skill (allSkill == 1), and is reset to 0 when the character
	 * changes or the screen is left.
	 */
	public int selectId;// 选择技能的ID
	public int msId;// 召唤兽ID（角色ID）
	/**
	 * Indexed [character][skill 0..9] and taken from Skill_loadAll by loadSkill.
	 */
	public int[][] skill_id, skill_code, skill_codeMax;
	public Bitmap[][] skill_icon;
	public String[][] skill_present;
	/**
	 * Top-left corner of the selection frame, derived from selectId by setSelectXY.
	 */
	public int selectX, selectY;
	/**
	 * Rotation in degrees for the glow over learned skills. upDate adds 10 and wraps it, so after
	 * the first call it stays in 10..360.
	 */
	public int guangAngel;

	public Skill_loadAll sl;

	/**
	 * The tables must be loaded before setSelectXY, so the frame starts over skill 0 at (36, 136).
	 */
	public LearnSkill() {
		loadSkill();
		selectId = 0;
		setSelectXY();
	}

	public void loadSkill() {
		bgIm = Tools.createBitmapByJpg("skill/setskill/jnbg");
		bgIm1 = Tools.createBitmapByStream("skill/setskill/bg2");
		bgIm2 = Tools.createBitmapByStream("skill/setskill/bg3");
		backIm = Tools.createBitmapByStream("setgame/back");
		selectIm = Tools.createBitmapByStream("skill/setskill/select");
		jinengIm = Tools.createBitmapByStream("ui/jinengdi2");
		jinengIm1 = Tools.createBitmapByStream("ui/jinengdi1");
		gjIm = Tools.createBitmapByStream("ui/gongji");
		guangIm = Tools.createBitmapByStream("skill/setskill/guang");

		sl = new Skill_loadAll();
		skill_icon = sl.skill_icon;
		skill_present = sl.skill_present;
		skill_id = sl.skill_id;
		// Both fields get the same array reference, so writing through either one changes the
		// other.
		skill_code = skill_codeMax = sl.skill_codeMax;

		msIm = new Bitmap[3];
		msIm[0] = Tools.createBitmapByStream("ui/ms1");
		msIm[1] = Tools.createBitmapByStream("ui/ms2");
		msIm[2] = Tools.createBitmapByStream("ui/ms3");

		msdiIm = Tools.createBitmapByStream("ui/msdi");
	}

	/**
	 * Draws back to front: background, buttons, skill grid, selection frame, quick slots, then the
	 * description, so borders and the frame sit over the icons. Each alpha or text setting is
	 * undone with paint.reset so it does not leak into later draws.
	 */
	public void render(Canvas g, Paint paint) {
		// bg
		Tools.paintImage(g, bgIm, 0, 0, 0, 0, 800, 480, 800, 480, paint);
		Tools.paintImage(g, bgIm2, 255, 35, 0, 0, 207, 93, 207, 93, paint);
		Tools.paintImage(g, bgIm1, 20, 325, 0, 0, 485, 138, 485, 138, paint);
		// 返回
		Tools.paintImage(g, backIm, 700 - backX / 2, 20 - backX / 2, 0, 0, 71,
				71, 71 + backX, 71 + backX, paint);

		// 召唤兽
		Tools.paintImage(g, msdiIm, 20, 20, 0, 0, 93, 93, 93, 93, paint);
		// Drawn as a (72 + msX) square offset by msX / 2. For example, msX 10 gives 82x82 at (25,
		// 25), with the same centre as 72x72 at (30, 30).
		Tools.paintImage(g, msIm[msId], 30 - msX / 2, 30 - msX / 2, 0, 0, 72,
				72, 72 + msX, 72 + msX, paint);

		// 技能
		for (int i = 0; i < 10; i++) {
			// Skills 0..6 fill the top row at y 150 and skills 7..9 the second row at y 250, 100
			// px apart starting at x 50, so i 8 lands at (150, 250). The 95 px border is drawn 14
			// px up and left so it surrounds the 67 px icon.
			if (i < 7) {
				Tools.paintImage(g, skill_icon[msId][i], i * 100 + 50, 150, 0,
						0, 67, 67, 67, 67, paint);
				Tools.paintImage(g, jinengIm1, i * 100 + 50 - 14, 136, 0, 0,
						95, 95, 95, 95, paint);
				// A value of 0 marks an unlearned skill, which is dimmed by a filled circle over
				// its icon; any other value gets the rotating glow instead.
				if (MC.get().users.allSkill[msId][i] == 0) {
					paint.setAlpha(200);
					g.drawArc(new RectF(i * 100 + 50, 150, i * 100 + 50 + 67,
							217), 0, 360, true, paint);
					paint.reset();
				} else {
					paint.setAlpha(220);
					Tools.paintAll(g, guangIm, i * 100 + 85, 180, 0, 42, 42, 1,
							false, guangAngel, paint);
					paint.reset();
				}

			} else {
				Tools.paintImage(g, skill_icon[msId][i], (i - 7) * 100 + 50,
						250, 0, 0, 67, 67, 67, 67, paint);
				Tools.paintImage(g, jinengIm1, (i - 7) * 100 + 50 - 14, 236, 0,
						0, 95, 95, 95, 95, paint);
				if (MC.get().users.allSkill[msId][i] == 0) {
					paint.setAlpha(200);
					g.drawArc(new RectF((i - 7) * 100 + 50, 250, (i - 7) * 100
							+ 50 + 67, 317), 0, 360, true, paint);
					paint.reset();
				} else {
					paint.setAlpha(220);
					Tools.paintAll(g, guangIm, (i - 7) * 100 + 85,
							280, 0, 42, 42, 1, false, guangAngel, paint);
					paint.reset();
				}
			}
		}
		// Drawn after the grid so it sits over the icon borders.
		Tools.paintImage(g, selectIm, selectX, selectY, 0, 0, 95, 95, 95, 95,
				paint);
		// 快捷键
		if (MC.get().users.skill_short[msId][0] != -1) {
			Tools.paintImage(g, skill_icon[MC.get().users.skill_short[msId][0] / 10][MC.get().users.skill_short[msId][0] % 10],
					725, 265, 0, 0, 77, 80, 77, 80, paint);
		} else
			Tools.paintImage(g, jinengIm, 720, 260, 0, 0, 77, 80,
					77, 80, paint);
		if (MC.get().users.skill_short[msId][1] != -1) {
			Tools.paintImage(g,skill_icon[MC.get().users.skill_short[msId][1] / 10][MC.get().users.skill_short[msId][1] % 10],
					625, 295, 0, 0, 77, 80, 77, 80, paint);
		} else
			Tools.paintImage(g, jinengIm, 620, 290, 0, 0, 77, 80,
					77, 80, paint);
		if (MC.get().users.skill_short[msId][2] != -1) {
			Tools.paintImage(g,
					skill_icon[MC.get().users.skill_short[msId][2] / 10][MC.get().users.skill_short[msId][2] % 10],
					565, 385, 0, 0, 77, 80, 77, 80, paint);
		} else
			Tools.paintImage(g, jinengIm, 560, 380, 0, 0, 77, 80,
					77, 80, paint);

		// 快捷键框
		Tools.paintImage(g, jinengIm1, 710, 253, 0, 0, 95, 95, 95, 95, paint);
		Tools.paintImage(g, jinengIm1, 610, 283, 0, 0, 95, 95, 95, 95, paint);
		Tools.paintImage(g, jinengIm1, 550, 373, 0, 0, 95, 95, 95, 95, paint);

		// 攻击
		Tools.paintImage(g, gjIm, 668, 358, 0, 0, 102, 102, 102, 102, paint);

		// 技能描述
		paint.setTypeface(Typeface.SANS_SERIF);
		paint.setTextSize(17);
		paint.setColor(Color.WHITE);
		// Each piece returned by Tools.split is drawn 30 px below the previous one, starting at y
		// 360 inside the bgIm1 panel.
		String[] s = Tools.split(skill_present[msId][selectId], 25);
		for (int i = 0; i < s.length; i++) {
			g.drawText(s[i], 70, 360 + i * 30, paint);
		}
		paint.reset();
	}

	/**
	 * The press actions fire only here, once the animation runs out, and not in touchDown itself.
	 */
	public void upDate() {
		guangAngel += 10;
		if (guangAngel > 360) {
			guangAngel -= 360;
		}

		// 14 shrinks by 4 to 10, 6, 2, then -2 is clamped to 0, so the character switch happens on
		// the fourth call after the press; msId then wraps from 2 back to 0.
		if (msX > 0) {
			msX -= 4;
			if (msX <= 0) {
				msX = 0;
				msId++;
				selectId = 0;
				if (msId > 2)
					msId = 0;
			}
		}
		if (backX > 0) {
			backX -= 4;
			if (backX <= 0) {
				backX = 0;
				selectId = 0;
				// Leaves this screen. selectId is reset first so the next visit starts on skill 0.
				MC.get().canvasIndex = 22;
			}
		}
		// Called on every update so the frame follows any selectId change made by touchDown or by
		// the resets above.
		setSelectXY();
	}

	/**
	 * Hit boxes match the drawn icon rectangles. The chain is if/else, so one touch triggers at
	 * most one action.
	 */
	public void touchDown(float _x, float _y) {
		if (_x > 30 && _x < 102 && _y > 30 && _y < 102) {
			msX = 14;
		} else if (_x > 700 && _x < 771 && _y > 20 && _y < 91) {
			backX = 14;
		}

		// 学习界面
		else if (_x > 50 && _x < 117 && _y > 150 && _y < 217) {
			// Only a learned skill (exactly 1) can be selected; touching an unlearned icon keeps
			// the current selection.
			if (MC.get().users.allSkill[msId][0] == 1) {
				selectId = 0;
			}
		} else if (_x > 150 && _x < 217 && _y > 150 && _y < 217) {
			if (MC.get().users.allSkill[msId][1] == 1) {
				selectId = 1;
			}
		} else if (_x > 250 && _x < 317 && _y > 150 && _y < 217) {
			if (MC.get().users.allSkill[msId][2] == 1) {
				selectId = 2;
			}
		} else if (_x > 350 && _x < 417 && _y > 150 && _y < 217) {
			if (MC.get().users.allSkill[msId][3] == 1) {
				selectId = 3;
			}
		} else if (_x > 450 && _x < 517 && _y > 150 && _y < 217) {
			if (MC.get().users.allSkill[msId][4] == 1) {
				selectId = 4;
			}
		} else if (_x > 550 && _x < 617 && _y > 150 && _y < 217) {
			if (MC.get().users.allSkill[msId][5] == 1) {
				selectId = 5;
			}
		} else if (_x > 650 && _x < 717 && _y > 150 && _y < 217) {
			if (MC.get().users.allSkill[msId][6] == 1) {
				selectId = 6;
			}
		} else if (_x > 50 && _x < 117 && _y > 250 && _y < 317) {
			if (MC.get().users.allSkill[msId][7] == 1) {
				selectId = 7;
			}
		} else if (_x > 150 && _x < 217 && _y > 250 && _y < 317) {
			if (MC.get().users.allSkill[msId][8] == 1) {
				selectId = 8;
			}
		} else if (_x > 250 && _x < 317 && _y > 250 && _y < 317) {
			if (MC.get().users.allSkill[msId][9] == 1) {
				selectId = 9;
			}
		} else if (_x > 350 && _x < 417 && _y > 250 && _y < 317) {

		} else if (_x > 450 && _x < 517 && _y > 250 && _y < 317) {

		}
		// 快捷键
		else if (_x > 720 && _x < 797 && _y > 260 && _y < 340) {
			// Binds the selected skill to slot 0. If the skill already sits in slot 1 or 2, that
			// slot is emptied first, so this handler does not leave one skill in two slots. The
			// new slot copies skill_codeMax into skill_short_codeM and sets skill_short_code to 0.
			if (MC.get().users.skill_short[msId][1] == skill_id[msId][selectId]
					|| MC.get().users.skill_short[msId][2] == skill_id[msId][selectId]) {
				if (MC.get().users.skill_short[msId][1] == skill_id[msId][selectId]) {
					MC.get().users.skill_short[msId][1] = -1;
					MC.get().users.skill_short[msId][0] = skill_id[msId][selectId];
					MC.get().users.skill_short_codeM[msId][0] = skill_codeMax[msId][selectId];
					MC.get().users.skill_short_code[msId][0] = 0;
				} else {
					MC.get().users.skill_short[msId][2] = -1;
					MC.get().users.skill_short[msId][0] = skill_id[msId][selectId];
					MC.get().users.skill_short_codeM[msId][0] = skill_codeMax[msId][selectId];
					MC.get().users.skill_short_code[msId][0] = 0;
				}
			} else {
				MC.get().users.skill_short[msId][0] = skill_id[msId][selectId];
				MC.get().users.skill_short_codeM[msId][0] = skill_codeMax[msId][selectId];
				MC.get().users.skill_short_code[msId][0] = 0;
			}
		} else if (_x > 620 && _x < 697 && _y > 290 && _y < 370) {
			// Same rule for slot 1, clearing slot 0 or slot 2 if either holds the skill.
			if (MC.get().users.skill_short[msId][0] == skill_id[msId][selectId]
					|| MC.get().users.skill_short[msId][2] == skill_id[msId][selectId]) {
				if (MC.get().users.skill_short[msId][0] == skill_id[msId][selectId]) {
					MC.get().users.skill_short[msId][0] = -1;
					MC.get().users.skill_short[msId][1] = skill_id[msId][selectId];
					MC.get().users.skill_short_codeM[msId][1] = skill_codeMax[msId][selectId];
					MC.get().users.skill_short_code[msId][1] = 0;
				} else {
					MC.get().users.skill_short[msId][2] = -1;
					MC.get().users.skill_short[msId][1] = skill_id[msId][selectId];
					MC.get().users.skill_short_codeM[msId][1] = skill_codeMax[msId][selectId];
					MC.get().users.skill_short_code[msId][1] = 0;
				}
			} else {
				MC.get().users.skill_short[msId][1] = skill_id[msId][selectId];
				MC.get().users.skill_short_codeM[msId][1] = skill_codeMax[msId][selectId];
				MC.get().users.skill_short_code[msId][1] = 0;
			}
		} else if (_x > 560 && _x < 637 && _y > 380 && _y < 460) {
			// Same rule for slot 2; here slot 1 is checked before slot 0.
			if (MC.get().users.skill_short[msId][0] == skill_id[msId][selectId]
					|| MC.get().users.skill_short[msId][1] == skill_id[msId][selectId]) {
				if (MC.get().users.skill_short[msId][1] == skill_id[msId][selectId]) {
					MC.get().users.skill_short[msId][1] = -1;
					MC.get().users.skill_short[msId][2] = skill_id[msId][selectId];
					MC.get().users.skill_short_codeM[msId][2] = skill_codeMax[msId][selectId];
					MC.get().users.skill_short_code[msId][2] = 0;
				} else {
					MC.get().users.skill_short[msId][0] = -1;
					MC.get().users.skill_short[msId][2] = skill_id[msId][selectId];
					MC.get().users.skill_short_codeM[msId][2] = skill_codeMax[msId][selectId];
					MC.get().users.skill_short_code[msId][2] = 0;
				}
			} else {
				MC.get().users.skill_short[msId][2] = skill_id[msId][selectId];
				MC.get().users.skill_short_codeM[msId][2] = skill_codeMax[msId][selectId];
				MC.get().users.skill_short_code[msId][2] = 0;
			}
		}
	}

	/**
	 * Maps selectId to a frame corner 14 px up and left of the icon drawn by render: x is
	 * (selectId % 7) * 100 + 36, and y is 136 or 236. Ids outside 0..9 leave the position
	 * unchanged.
	 */
	public void setSelectXY() {
		switch (selectId) {
		case 0: {
			selectX = 36;
			selectY = 136;
		}
			break;
		case 1: {
			selectX = 136;
			selectY = 136;
		}
			break;
		case 2: {
			selectX = 236;
			selectY = 136;
		}
			break;
		case 3: {
			selectX = 336;
			selectY = 136;
		}
			break;
		case 4: {
			selectX = 436;
			selectY = 136;
		}
			break;
		case 5: {
			selectX = 536;
			selectY = 136;
		}
			break;
		case 6: {
			selectX = 636;
			selectY = 136;
		}
			break;
		case 7: {
			selectX = 36;
			selectY = 236;
		}
			break;
		case 8: {
			selectX = 136;
			selectY = 236;
		}
			break;
		case 9: {
			selectX = 236;
			selectY = 236;
		}
			break;

		}
	}
}
