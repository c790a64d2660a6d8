/*
 * Runs the game on its own thread: each pass of run updates and then draws while holding this
 * view's lock, then sleeps out the rest of a 40 ms slot. canvasIndex selects which screen object
 * receives upDate, render and touch calls, so a screen's value must match across all of those
 * switches. Every screen and level object is a field reached through the static get(). Leaving a
 * level nulls the level objects and rebuilds the menu ones. Progress, character and bag are saved
 * as one comma-separated line, and saveAll and loadAll must keep the same field order.
 */
package com.example.myacttest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;
import cx.tools.Tools;

/**
 * 游戏主视图：游戏循环（每秒25帧，先刷新后绘制）、画面切换、触摸分发与存档。
 * canvasIndex：10启动logo，100加载画面，其余见各画面类。
 */
public class MC extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	/**
	 * Assigned in the constructor, so get() returns the most recently built view.
	 */
	static MC mc;
	public static Context context;
	SurfaceHolder sh;
	Thread th;
	boolean isRun;
	Paint paint = new Paint();
	// 锯齿：开时抗锯齿与滤波，关时去掉
	PaintFlagsDrawFilter juchiOn = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	PaintFlagsDrawFilter juchiOff = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG, 0);
	// 各手指上次的位置，移动时只把动了的手指交给画面
	float[][] touchXY = new float[10][2];

	public int canvasIndex;
	public int cx_2, cy;
	/**
	 * miao counts game seconds (see upDateGame). bzS of 0 lets the guide bz take over whenever its
	 * state is above 0.
	 */
	public int selectGuanCount, newGuanCount, miao, isOne, bzS, nd, xuetiaoT;
	public int[] lock, pingfen;
	public boolean isMusic = true, isSound = true, isSmallMap = true, isJuchi = true;
	// 击杀boss后的慢动作帧数；结算画面整屏震动
	int jsT;
	boolean zhenAll;

	public Users users;
	Sound sound;
	BeiBao bb;
	LearnSkill ls;
	Qianghua qh;
	QianghuaQueRen qhqr;
	ZanTing zt;
	Bangzhu bz;
	ShuXing sx;
	Shop shop;
	ShiZhuangLibao szlb;
	BuZu buzu;
	GouMaiChengGong gmcg;
	Loading1 ld;
	TuHaoLiBao thlb;
	JieJu jj;
	Menu menu;
	SetGame sg;
	DaLogo logo;
	SelectMap sm;
	QueRen qr;
	About about;
	PianTou pt;
	TXManager txm;
	NPCManager npcm;
	DiaoXueManager dxm;
	TiShi ts;
	Fuhuo fh;
	Cross cross;
	Kongzhi kz;
	JieSuan js;
	UI ui;
	XueTiao xt;
	Comb comb;
	Hero hero;
	Map map;
	WupinManager wm;
	ZBuffer z;

	/**
	 * Order matters: setNewGame creates users, bb, lock and pingfen before loadAll fills them from
	 * the save, and loadMenus must run before index 10 draws the logo.
	 */
	public MC(Context _context) {
		super(_context);
		mc = this;
		context = _context;
		sh = getHolder();
		sh.addCallback(this);
		setFocusable(true);
		setNewGame();
		loadAll();
		sound = new Sound();
		ls = new LearnSkill();
		qh = new Qianghua();
		qhqr = new QianghuaQueRen();
		zt = new ZanTing();
		bz = new Bangzhu();
		sx = new ShuXing();
		shop = new Shop();
		szlb = new ShiZhuangLibao();
		buzu = new BuZu();
		gmcg = new GouMaiChengGong();
		ld = new Loading1();
		thlb = new TuHaoLiBao();
		jj = new JieJu();
		loadMenus();
		canvasIndex = 10;
	}

	public static MC get() {
		return mc;
	}

	/** 菜单一侧的对象，进入关卡时由Loading1释放 */
	void loadMenus() {
		menu = new Menu();
		sg = new SetGame();
		logo = new DaLogo();
		sm = new SelectMap();
		qr = new QueRen();
		about = new About();
		pt = new PianTou();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		isRun = true;
		th = new Thread(this);
		th.start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// 等循环画完最后一帧再交还画布
		isRun = false;
		try {
			// Blocks until run sees isRun false and finishes the pass it is in, so no draw touches
			// the released surface.
			th.join();
		} catch (InterruptedException e) {
		}
	}

	public void run() {
		while (isRun) {
			long t = System.currentTimeMillis();
			// The touch handlers lock the same object, so input never lands between a frame's
			// update and its draw.
			synchronized (this) {
				upDate();
				// lockCanvas returns null when the surface isn't available; the frame is then
				// updated but not drawn.
				Canvas g = sh.lockCanvas();
				if (g != null) {
					render(g);
					sh.unlockCanvasAndPost(g);
				}
			}
			// Remaining time in the 40 ms slot (25 frames a second). A 55 ms frame gives -15, so
			// the next pass starts at once with no catch-up.
			t = 40 - (System.currentTimeMillis() - t);
			if (t > 0) {
				try {
					Thread.sleep(t);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	void render(Canvas g) {
		g.setDrawFilter(isJuchi ? juchiOn : juchiOff);
		g.save();
		// Everything is drawn in a fixed 800x480 space; on a 1600x960 view both scale factors are
		// 2.
		g.scale(getWidth() / 800f, getHeight() / 480f);
		g.drawColor(Color.BLACK);
		// Whole-screen shake only applies after setZhenT with b true, and only while a map still
		// exists.
		if (zhenAll && map != null) {
			g.translate(map.zhenX, map.zhenY);
		}
		paint.reset();
		// Negative and overlay indexes draw the screen underneath first; for example -1 draws the
		// menu and then the confirm box over it.
		switch (canvasIndex) {
		case 10:
			logo.render(g, paint);
			break;
		case 0:
		case 1:
			menu.render(g, paint);
			break;
		case 2:
			sg.render(g, paint);
			break;
		case -2:
			about.render(g, paint);
			break;
		case -1:
			menu.render(g, paint);
			qr.render(g, paint);
			break;
		case -111:
			pt.render(g, paint);
			break;
		case -3:
			sm.render(g, paint);
			szlb.render(g, paint);
			break;
		case 3:
			sm.render(g, paint);
			break;
		case 22:
			zt.render(g, paint);
			break;
		case 31:
			ls.render(g, paint);
			break;
		case 32:
			bb.render(g, paint);
			break;
		case 322:
			qhqr.render(g, paint);
			break;
		case 321:
			qh.render(g, paint);
			break;
		case 33:
			sx.render(g, paint);
			break;
		case 34:
			shop.render(g, paint);
			break;
		case 100:
			ld.render(g, paint);
			break;
		case 20:
			renderGame(g);
			break;
		case 19:
			ts.render(g, paint);
			break;
		case -21:
			renderGame(g);
			cross.render(g, paint);
			break;
		case 21:
			js.render(g, paint);
			break;
		case -20:
			renderGame(g);
			fh.render(g, paint);
			break;
		case -2000:
			renderGame(g);
			thlb.render(g, paint);
			break;
		case -999:
			jj.render(g, paint);
			break;
		}
		paint.reset();
		// The guide and the two purchase popups are drawn after every screen so they stay on top.
		if (bzS == 0 && bz.state > 0) {
			bz.render(g, paint);
		}
		paint.reset();
		buzu.render(g, paint);
		gmcg.render(g, paint);
		// Undoes both the scale and any shake translation before the canvas is posted.
		g.restore();
	}

	/** 关卡画面：顺序同TiShi.render，连击与掉血数字在最上面 */
	void renderGame(Canvas g) {
		ts.render(g, paint);
		comb.render(g, paint);
		dxm.render(g, paint);
		paint.reset();
	}

	void upDate() {
		switch (canvasIndex) {
		case 10:
			logo.update();
			break;
		case 0:
			// Index 0 starts menu music once and moves straight to 1, so the music isn't restarted
			// every frame.
			sound.playMusic(0);
			canvasIndex = 1;
			break;
		case 1:
			menu.upDate();
			break;
		case 2:
			sg.upDate();
			break;
		case -2:
			about.upDate();
			break;
		case -1:
			qr.upDate();
			break;
		case -111:
			pt.upDate();
			break;
		case -3:
			szlb.upDate();
			break;
		case 3:
			sm.upDate();
			break;
		case 22:
			zt.upDate();
			break;
		case 31:
			ls.upDate();
			break;
		case 32:
			bb.upDate();
			break;
		case 322:
			qhqr.upDate();
			break;
		case 321:
			qh.upDate();
			break;
		case 33:
			sx.upDate();
			break;
		case 34:
			shop.upDate();
			break;
		case 100:
			ld.upDate();
			break;
		case 20:
			upDateGame();
			break;
		case 19:
			ts.upDate();
			break;
		case -21:
			cross.upDate();
			break;
		case 21:
			// The result screen still has its level objects, so the map's zhenPing keeps running
			// alongside it.
			map.zhenPing();
			js.upDate();
			break;
		case -20:
			fh.upDate();
			break;
		case -2000:
			thlb.upDate();
			break;
		case -999:
			jj.upDate();
			break;
		}
		if (bzS == 0 && bz.state > 0) {
			bz.upDate();
		}
		buzu.upDate();
		gmcg.upDate();
	}

	void upDateGame() {
		// 击杀boss后慢动作：隔一帧刷新一次
		if (jsT > 0) {
			jsT--;
			// jsT counts down before the parity test, so jsT 100 skips updates on 99, 97, … 1: 50
			// of the 100 frames are frozen.
			if (jsT % 2 == 1) {
				return;
			}
		}
		map.upDate();
		npcm.upDate();
		hero.upDate();
		txm.upDate();
		wm.upDate();
		dxm.upDate();
		xt.upDate();
		comb.upDate();
		kz.upDate();
		ui.upDate();
		z.upData();
		// Read after npcm.upDate; each multiple of 25 on times marks about one second at 25 frames
		// a second.
		if (npcm.times % 25 == 0) {
			miao++;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int a = e.getActionMasked();
		int i = e.getActionIndex();
		synchronized (this) {
			// On an up event the finger being lifted is still counted by getPointerCount, so one
			// is subtracted.
			if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_POINTER_UP || a == MotionEvent.ACTION_CANCEL) {
				MID.get().panduanD = e.getPointerCount() - 1;
			} else {
				MID.get().panduanD = e.getPointerCount();
			}
			switch (a) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touchXY[e.getPointerId(i) % 10][0] = e.getX(i);
				touchXY[e.getPointerId(i) % 10][1] = e.getY(i);
				// Screen pixels are mapped into the 800x480 space used by render; on a 1600-wide
				// view, x 1000 becomes 500.
				touchDown(e.getX(i) * 800 / getWidth(), e.getY(i) * 480 / getHeight());
				break;
			case MotionEvent.ACTION_MOVE:
				for (int p = 0; p < e.getPointerCount(); p++) {
					float[] old = touchXY[e.getPointerId(p) % 10];
					// A move event carries every pointer, so only fingers whose position changed
					// are forwarded; a resting finger sends no repeated moves.
					if (old[0] != e.getX(p) || old[1] != e.getY(p)) {
						old[0] = e.getX(p);
						old[1] = e.getY(p);
						touchMove(e.getX(p) * 800 / getWidth(), e.getY(p) * 480 / getHeight());
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				touchUp(e.getX(i) * 800 / getWidth(), e.getY(i) * 480 / getHeight());
				break;
			}
		}
		return true;
	}

	/** 新手引导进行中或不足提示显示时，触摸只交给它们 */
	boolean isOverlay() {
		return (bzS == 0 && bz.state > 0) || buzu.isXianshi == 1;
	}

	void touchDown(float x, float y) {
		if (isOverlay()) {
			return;
		}
		switch (canvasIndex) {
		case 1:
			menu.touchDown(x, y);
			break;
		case 3:
			sm.touchDown(x, y);
			break;
		case 22:
			zt.touchDown(x, y);
			break;
		case 31:
			ls.touchDown(x, y);
			break;
		case 32:
			bb.touchDown(x, y);
			break;
		case 322:
			qhqr.touchDown(x, y);
			break;
		case 34:
			shop.touchDown(x, y);
			break;
		case 20:
			kz.onTouchDown(x, y);
			break;
		}
	}

	void touchMove(float x, float y) {
		if (isOverlay()) {
			return;
		}
		switch (canvasIndex) {
		case 3:
			sm.touchMove(x, y);
			break;
		case 32:
			bb.touchMove(x, y);
			break;
		case 34:
			shop.touchMove(x, y);
			break;
		case 20:
			kz.onTouchMove(x, y);
			break;
		}
	}

	void touchUp(float x, float y) {
		// Up events go to an active overlay instead of being dropped, so the guide or popup can be
		// dismissed. The guide is checked first.
		if (bzS == 0 && bz.state > 0) {
			bz.touchUp(x, y);
			return;
		}
		if (buzu.isXianshi == 1) {
			buzu.touchUp(x, y);
			return;
		}
		switch (canvasIndex) {
		case 2:
			sg.touchUp(x, y);
			break;
		case -2:
			about.touchUp(x, y);
			break;
		case -1:
			qr.touchUp(x, y);
			break;
		case -111:
			pt.touchUp(x, y);
			break;
		case -3:
			szlb.TouchUp(x, y);
			break;
		case 3:
			sm.touchUp(x, y);
			break;
		case 32:
			bb.touchUp(x, y);
			break;
		case 33:
			sx.touchUp(x, y);
			break;
		case 34:
			shop.touchUp(x, y);
			break;
		case 100:
			ld.touchUp(x, y);
			break;
		case 20:
			kz.onTouchUp(x, y);
			break;
		case -20:
			fh.touchUp(x, y);
			break;
		case -2000:
			thlb.TouchUp(x, y);
			break;
		}
	}

	public void touchButton(int i) {
		sound.playSound(0, i);
	}

	public void playerSound(int i) {
		sound.playSound(1, i);
	}

	public void txSound(int i) {
		sound.playSound(2, i);
	}

	public void monSound(int i) {
		sound.playSound(3, i);
	}

	/** 镜头不出1200x600的地图 */
	public void screenCX() {
		// Camera x stays within 0..400: the 1200-wide map minus the 800-wide screen.
		if (cx_2 < 0) {
			cx_2 = 0;
		}
		if (cx_2 > 400) {
			cx_2 = 400;
		}
	}

	public void screenCY() {
		// Camera y stays within 0..120: the 600-high map minus the 480-high screen.
		if (cy < 0) {
			cy = 0;
		}
		if (cy > 120) {
			cy = 120;
		}
	}

	/** 震屏t帧；b为true时整个画面一起震（结算画面上没有地图） */
	public void setZhenT(int t, boolean b) {
		// map must be non-null here, so this only works while a level is loaded.
		map.zhenT = t;
		zhenAll = b;
	}

	/** 击杀boss：t帧慢动作，镜头对准(x, y) */
	public void setJS(int t, int x, int y) {
		// Centres the camera on the kill: x 900, y 350 gives cx_2 500, clamped to 400, and cy 50.
		jsT = t;
		cx_2 = x - 400;
		cy = y - 300;
		screenCX();
		screenCY();
	}

	/** 1进入关卡（加载画面），2离开关卡回到选关地图 */
	public void changeCanvas(int i) {
		switch (i) {
		case 1:
			ld.reset();
			canvasIndex = 100;
			break;
		case 2:
			// Dropping the level objects lets them be collected; any use of them before the next
			// load would hit null.
			txm = null;
			npcm = null;
			dxm = null;
			ts = null;
			fh = null;
			cross = null;
			kz = null;
			js = null;
			ui = null;
			xt = null;
			comb = null;
			hero = null;
			map = null;
			wm = null;
			z = null;
			// Shake and slow motion are cleared so they don't carry into the next level.
			zhenAll = false;
			jsT = 0;
			System.gc();
			loadMenus();
			// Saves on every return to the map, after the menu objects are rebuilt.
			saveAll();
			sound.playMusic(0);
			canvasIndex = 3;
			break;
		}
	}

	public void changePingfen(int grade) {
		// selectGuanCount must lie within 0..24, the 25 slots of pingfen.
		pingfen[selectGuanCount] = grade;
	}

	/** 开启下一关并选中它：地图光标停在那里，第22关之后 JieSuan 据此放结局 */
	public void jiesuoNext() {
		// Stops at 24 because lock and pingfen hold levels 0..24. newGuanCount only ever grows, so
		// unlocking from a replayed earlier level never lowers it.
		if (selectGuanCount < 24) {
			selectGuanCount++;
			lock[selectGuanCount] = 1;
			if (newGuanCount < selectGuanCount) {
				newGuanCount = selectGuanCount;
			}
			saveAll();
		}
	}

	public void buzuxianshi(int zt) {
		buzu.zt = zt;
		buzu.isXianshi = 1;
	}

	public void exit() {
		isRun = false;
		sound.pauseMusic(0);
		MID.get().finish();
	}

	/** 新游戏：只开第0关，没有评分，新的角色与背包，要走新手引导 */
	public void setNewGame() {
		users = new Users();
		bb = new BeiBao();
		lock = new int[25];
		lock[0] = 1;
		pingfen = new int[25];
		for (int i = 0; i < 25; i++) {
			// -1 marks a level that has no grade yet.
			pingfen[i] = -1;
		}
		newGuanCount = 0;
		selectGuanCount = 0;
		bzS = 0;
	}

	/** 新游戏时关卡、角色与背包都已重置，一起写入 */
	public void saveGuan() {
		saveAll();
	}

	/**
	 * 存档：一行逗号分隔的整数。顺序：isOne、bzS、newGuanCount、lock、pingfen、角色、
	 * 身上的武器衣服鞋子、背包里的12件武器、12件衣服、12双鞋子（空位等级为-1）
	 */
	public void saveAll() {
		// The line holds 3 header values, 25 locks, 25 grades, 7 character values, 18 skill values
		// and 39 items of 5 values each: 273 numbers in all.
		StringBuffer s = new StringBuffer();
		s.append(isOne).append(',').append(bzS).append(',').append(newGuanCount);
		for (int i = 0; i < 25; i++) {
			s.append(',').append(lock[i]);
		}
		for (int i = 0; i < 25; i++) {
			s.append(',').append(pingfen[i]);
		}
		s.append(',').append(users.level).append(',').append(users.exp).append(',').append(users.gold)
				.append(',').append(users.qianghua).append(',').append(users.shizhuang)
				.append(',').append(users.attAdd).append(',').append(users.defAdd);
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				s.append(',').append(users.skill_short[i][j]).append(',').append(users.skill_short_codeM[i][j]);
			}
		}
		saveWuqi(s, users.wuqi);
		saveYifu(s, users.yifu);
		saveXiezi(s, users.xiezi);
		for (int i = 0; i < 12; i++) {
			saveWuqi(s, bb.wuqiBao[i]);
		}
		for (int i = 0; i < 12; i++) {
			saveYifu(s, bb.yifuBao[i]);
		}
		for (int i = 0; i < 12; i++) {
			saveXiezi(s, bb.xieziBao[i]);
		}
		Tools.saveFile(s.toString(), "save");
	}

	void saveZb(StringBuffer s, int lv, int pz, int id, int s1, int qh) {
		// Five values per item. An empty slot writes level -1 plus four zeros, so every record
		// keeps the same width.
		s.append(',').append(lv).append(',').append(pz).append(',').append(id).append(',').append(s1).append(',').append(qh);
	}

	void saveWuqi(StringBuffer s, WuQi w) {
		if (w == null) {
			saveZb(s, -1, 0, 0, 0, 0);
		} else {
			saveZb(s, w.level, w.pinzhi, w.id, w.skill1, w.qianghua);
		}
	}

	void saveYifu(StringBuffer s, Yifu w) {
		if (w == null) {
			saveZb(s, -1, 0, 0, 0, 0);
		} else {
			saveZb(s, w.level, w.pinzhi, w.id, w.skill1, w.qianghua);
		}
	}

	void saveXiezi(StringBuffer s, XieZi w) {
		if (w == null) {
			saveZb(s, -1, 0, 0, 0, 0);
		} else {
			saveZb(s, w.level, w.pinzhi, w.id, w.skill1, w.qianghua);
		}
	}

	// 读档的位置
	int du;
	String[] sd;

	/**
	 * Reads the next field and moves du forward; a short or non-numeric save throws from here.
	 */
	int next() {
		return Integer.parseInt(sd[du++]);
	}

	/** 读档；没有存档时保持新游戏，isOne为0 */
	void loadAll() {
		String s = Tools.readFile("save");
		// A read result of "0" is treated as no save, which leaves the values set by setNewGame in
		// place.
		if (s.equals("0")) {
			return;
		}
		sd = s.split(",");
		du = 0;
		isOne = next();
		bzS = next();
		newGuanCount = next();
		for (int i = 0; i < 25; i++) {
			lock[i] = next();
		}
		for (int i = 0; i < 25; i++) {
			pingfen[i] = next();
		}
		users.level = next();
		users.exp = next();
		users.gold = next();
		users.qianghua = next();
		users.shizhuang = next();
		users.attAdd = next();
		users.defAdd = next();
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				users.skill_short[i][j] = next();
				users.skill_short_codeM[i][j] = next();
			}
		}
		users.wuqi = loadWuqi();
		users.yifu = loadYifu();
		users.xiezi = loadXiezi();
		for (int i = 0; i < 12; i++) {
			bb.wuqiBao[i] = loadWuqi();
		}
		for (int i = 0; i < 12; i++) {
			bb.yifuBao[i] = loadYifu();
		}
		for (int i = 0; i < 12; i++) {
			bb.xieziBao[i] = loadXiezi();
		}
		// Skills are rebuilt from the character plus each worn item's skill1, then stats are
		// recomputed for the loaded level.
		users.loadOwnSkill();
		users.addSkill(users.wuqi.skill1);
		users.addSkill(users.yifu.skill1);
		users.addSkill(users.xiezi.skill1);
		users.loadShuxing(users.level);
	}

	WuQi loadWuqi() {
		int lv = next();
		WuQi w = null;
		if (lv >= 0) {
			w = new WuQi(lv, 1);
			// Java evaluates the arguments left to right, so the four next() calls read pinzhi,
			// id, skill1 and qianghua in saved order.
			w.setWuqi(lv, next(), next(), next(), 0, 0, next());
		} else {
			// Skips the four placeholder zeros so the next record starts at its level field.
			du += 4;
		}
		return w;
	}

	Yifu loadYifu() {
		int lv = next();
		Yifu w = null;
		if (lv >= 0) {
			w = new Yifu(lv, 1);
			w.setWuqi(lv, next(), next(), next(), 0, 0, next());
		} else {
			du += 4;
		}
		return w;
	}

	XieZi loadXiezi() {
		int lv = next();
		XieZi w = null;
		if (lv >= 0) {
			w = new XieZi(lv, 1);
			w.setXieZi(lv, next(), next(), next(), 0, 0, next());
		} else {
			du += 4;
		}
		return w;
	}
}
