/*
 * Shows a loading screen with a progress bar and an offer panel while upDate builds the game
 * objects step by step. Each upDate raises tick by one, and certain ticks run one loading step, so
 * the work is spread over about a hundred calls while render draws the bar at tick percent. At
 * tick 100 the game screen is selected, and reset prepares the object for the next load.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

public class Loading1 {
	int tick;
	int jiazai;

	/**
	 * bobOffset moves by 2 per update between about -6 and 8, and render scales the button by it
	 * while keeping it centred.
	 */
	int bobOffset, bobPhase;
	Bitmap loadingBg;
	Bitmap loadingBar;
	Bitmap loadingThumb;

	String[] tips = {
			"永久增加角色150攻击力的药剂.",
			"永久增加角色20防御力的药剂.",
			"温馨提示：同品质的装备也会有小极品的呦~",
			"温馨提示：所有紫装都会附带特殊技能的喔~",
			"温馨提示：酷炫暗红套装是非常强力的套装~",
			"温馨提示：在商城可以购买金币和洗炼石呦~",
			"温馨提示：酷炫暗红套装是非常强力的套装~" 
	};
	
	// 领取Dialog用到的数组及变量
	int pickIndex;
	Bitmap diIm;// 主背景
	Bitmap lqButton;
	Bitmap[] lqIm;// 领取
	Bitmap[] msIm;// 描述
	String[] prices = {"资费3元", "资费3元"};

	public Loading1() {
		loadingBg = Tools.createBitmapByJpg("loadding/loading");
		loadingBar = Tools.createBitmapByStream("loadding/loading2");
		loadingThumb = Tools.createBitmapByStream("loadding/loading3");
		reset();
		jiazai = 0;
		diIm = Tools.createBitmapByStream("lingqudi");
		lqIm = new Bitmap[2];
		lqIm[0] = Tools.createBitmapByStream("lingqu1");
		lqIm[1] = Tools.createBitmapByStream("lingqu2");

		msIm = new Bitmap[2];
		msIm[0] = Tools.createBitmapByStream("miaoshu1");
		msIm[1] = Tools.createBitmapByStream("miaoshu2");

		lqButton = Tools.createBitmapByStream("lingqu");

	}

	/**
	 * Sets tick to 0 and picks which of the two panels is shown; pickIndex indexes lqIm, msIm,
	 * tips and prices.
	 */
	public void reset() {
		tick = 0;
		pickIndex = Tools.getRandom(0, 1);
	}

	public void render(Canvas g, Paint paint) {
		Tools.paintImage(g, loadingBg, 0, -10, 0, 0, 800, 480, 800, 480, paint);
		// Bar width is tick * 478 / 100, for example 239 px at tick 50; the thumb is drawn at that
		// width plus 130.
		Tools.paintImage(g, loadingBar, 155, 266, 0, 0, tick * 478 / 100, 27,
				tick * 478 / 100, 27, paint);
		Tools.paintImage(g, loadingThumb, tick * 478 / 100 + 130, 262, 0, 0,
				39, 31, 39, 31, paint);
		
		Tools.paintImage(g, diIm, 27, 267, 0, 0, 735, 213, 735, 213,
				paint);
		Tools.paintImage(g, lqIm[pickIndex], 40, 268, 0, 0,223, 223, 223, 223, paint);
		Tools.paintImage(g, msIm[pickIndex], 270, 320, 0, 0,216, 35, 216, 35, paint);
		Tools.paintImage(g, lqButton, 540 - bobOffset / 2, 410 - bobOffset / 2,
				0, 0,238, 84, 150 + bobOffset, 60 + bobOffset, paint);
		
		paint.setColor(Color.WHITE);
		paint.setTextSize(25);
		g.drawText(tips[pickIndex], 270, 390, paint);
		
		g.drawText(prices[pickIndex], 370, 450, paint);
		paint.reset();
	}

	public void upDate() {
		// lingquButton
		switch (bobPhase) {
		case 0: {
			bobOffset += 2;
			// Phase 0 grows until the offset passes 6 (reaching 8), and phase 1 shrinks until it
			// passes -4 (reaching -6).
			if (bobOffset > 6) {
				bobPhase = 1;
			}
		}
			break;
		case 1: {
			bobOffset -= 2;
			if (bobOffset < -4) {
				bobPhase = 0;
			}
		}
			break;
		}
		tick++;
		switch (tick) {
		case 1: {
			MC.get().sound.pauseMusic(0);
			
		}
			break;
		case 10: {
			// Drops the references to the menu screens, then requests garbage collection before
			// the large loads below.
			MC.get().menu = null;
			MC.get().sg = null;
			MC.get().logo = null;
			MC.get().sm = null;
			MC.get().qr = null;
			MC.get().about = null;
			MC.get().pt = null;
			System.gc();
		}
			break;

		case 30: {
			// TXManager must exist before loadTX2..loadTX5 run on later ticks; the five loads are
			// spaced five ticks apart.
			MC.get().txm = new TXManager();
			MC.get().txm.loadTX1();

		}
			break;
		case 35: {
			MC.get().txm.loadTX2();

		}
			break;
		case 40: {
			MC.get().txm.loadTX3();

		}
			break;
		case 45: {
			MC.get().txm.loadTX4();

		}
			break;
		case 50: {
			MC.get().txm.loadTX5();
			System.gc();
		}
			break;
		case 55: {
			MC.get().npcm = new NPCManager();
		}
		case 57: {
			MC.get().npcm
					.loadNPCIm(MC.get().selectGuanCount);

		}
			break;
		case 59: {
			MC.get().dxm = new DiaoXueManager();

		}
			break;
		case 61: {
			MC.get().ts = new TiShi();

		}
			break;

		case 63: {
			for (int i = 0; i < 3; i++) {
				// Sets skill_short_code to 0 for the three quick slots of all three characters.
				MC.get().users.skill_short_code[0][i] = 0;
				MC.get().users.skill_short_code[1][i] = 0;
				MC.get().users.skill_short_code[2][i] = 0;
			}
		}
			break;

		case 65: {
			
			
			MC.get().fh = new Fuhuo();

		}
			break;

		case 75: {

			MC.get().sound.loadGoundMusic();

		}
			break;
		case 88: {
			System.gc();
			MC.get().cross = new Cross();

		}
			break;
		case 90: {
			MC.get().kz = new Kongzhi();
			MC.get().js = new JieSuan();

		}
			break;
		case 92: {
			MC.get().ui = new UI();

			System.gc();

		}
			break;
		case 94: {
			MC.get().xt = new XueTiao();
			MC.get().comb = new Comb();
		}
			break;
		case 96: {
			// 主角
			System.gc();
			MC.get().hero = new Hero();

		}
			break;
		case 98: {
			// 关卡

			MC.get().map = new Map();

		}
			break;
		case 99: {
			// 物品buffer
			MC.get().wm = new WupinManager();

			MC.get().z = new ZBuffer();

		}
			break;

		case 100: {

			MC.get().sound.playMusic(2);
			// Switches to the game screen. reset sets tick back to 0, so this case runs only once
			// per load.
			MC.get().canvasIndex = 20;
			MC.get().miao = 0;
			reset();
		}
			break;
		}
	}

	public void touchUp(float _x, float _y) {
		// A release over the panel button calls a different MID method for each pickIndex.
		if (_x > 550 && _x < 800 && _y > 390 && _y < 480) {
			switch (pickIndex) {
			case 0: {
				MID.get().jifei5();// 资费3元
			}
				break;
			case 1: {
				MID.get().jifei7();// 资费3元
			}
				break;
			}
		}
	}

}
