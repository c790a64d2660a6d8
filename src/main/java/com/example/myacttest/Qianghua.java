/*
 * Plays the result animation of an enhancement attempt over a dimmed backdrop and applies the
 * outcome to one of three equipment items. upDate drives state from a spinning frame loop, through
 * jisuan's random success roll, to a shrinking result image and a sliding bar that gives way to
 * the item text. It ends with a short hold before saving and leaving. Callers set the item with
 * setwuqi, setyifu or setxiezi, the level with setLevel and the item choice with qhSelect, all
 * after reset, since reset puts level back to 0. render reads the same state, fi, suofangX and
 * feiruX that upDate changes.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import cx.tools.Tools;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;

//强化
public class Qianghua {
	Bitmap backIm;
	Bitmap qhIm[];
	Bitmap cgIm;// 成功
	Bitmap sbIm;// 失败
	Bitmap guangIm;// 光
	int fi;
	int state;// 0-旋转 1-缩放 2-飞入 3-显示结果
	int t;
	int fit;
	/**
	 * Shrink in pixels subtracted from the result image size; 60 falls to 0 in two ticks of state
	 * 1.
	 */
	int suofangX;// ↓60
	/**
	 * Slide offset of the glow bar; 700 falls by 150 per tick and is clamped to 0 on the fifth
	 * tick.
	 */
	int feiruX;// ↓700
	/**
	 * 0 picks wq, 1 yf, 2 xz in both render and upDate.
	 */
	int qhSelect;
	WuQi wq;
	Yifu yf;
	XieZi xz;

	public Qianghua() {
		backIm = Tools.createBitmapByStream("qianghuaxilian" + "/" + "tc");
		cgIm = Tools.createBitmapByStream("qianghuaxilian" + "/" + "qcg");
		sbIm = Tools.createBitmapByStream("qianghuaxilian" + "/" + "qsb");
		guangIm = Tools.createBitmapByStream("qianghuaxilian" + "/" + "guang");
		qhIm = new Bitmap[4];
		qhIm[0] = Tools.createBitmapByStream("qianghuaxilian" + "/" + "q1");
		qhIm[1] = Tools.createBitmapByStream("qianghuaxilian" + "/" + "q2");
		qhIm[2] = Tools.createBitmapByStream("qianghuaxilian" + "/" + "q3");
		qhIm[3] = Tools.createBitmapByStream("qianghuaxilian" + "/" + "q4");
		reset();
	}

	public void reset() {
		state = 0;
		fi = 0;
		level = 0;
		fit = 0;
		wq = null;
		yf = null;
		t = 0;
		suofangX = 60;
		feiruX = 700;
	}

	public void setwuqi(WuQi _wq) {
		wq = _wq;
	}

	public void setyifu(Yifu _yf) {
		yf = _yf;
	}

	public void setxiezi(XieZi _xz) {
		xz = _xz;
	}

	public void render(Canvas g, Paint paint) {
		// Draws the screen underneath, then a half-transparent black layer over it.
		MC.get().bb.render(g, paint);
		paint.setColor(0x88000000);
		g.drawRect(0, 0, 800, 480, paint);
		paint.reset();
		Tools.paintImage(g, backIm, 195, 100, 0, 0, 420, 279, 420, 279, paint);
		switch (state) {
		case 0:
			Tools.paintImage(g, qhIm[fi], 325, 168, 0, 0, 157, 143, 157, 143,
					paint);
			break;
		case 1:
		case 2:
		case 3:
			if (isChenggong) {
				// Size shrinks by suofangX and position shifts by half of it to stay centred: at
				// suofangX 30 the 245x54 image draws as 215x24 at 297, 177.
				Tools.paintImage(g, cgIm, 282 + suofangX / 2,
						162 + suofangX / 2, 0, 0, 245, 54, 245 - suofangX,
						54 - suofangX, paint);
				if (feiruX == 0) {
					paint.setTypeface(Typeface.SANS_SERIF);
					paint.setTextSize(30);
					switch (qhSelect) {
					case 0:
						switch (wq.pinzhi) {
						case 0:
							paint.setColor(Color.WHITE);
							break;
						case 1:
							paint.setColor(0xFF00A2FF);
							break;
						case 2:
							paint.setColor(Color.MAGENTA);
							break;
						}
						// Width is estimated at 15 pixels per character and centred over a
						// 245-pixel span from x 225; e.g. 10 characters gives k 150 and x 225+52 =
						// 277. Longer text shifts left by half the overflow.
						int k = (wq.miaoshu1 + wq.miaoshu6).length() * 15;
						if (k > 245)
							g.drawText(wq.miaoshu1 + " " + wq.miaoshu6, 225
									- (k - 245) / 2, 300, paint);
						else
							g.drawText(wq.miaoshu1 + " " + wq.miaoshu6, 225
									+ (245 - k) / 2, 300, paint);
						break;
					case 1:
						switch (yf.pinzhi) {
						case 0:
							paint.setColor(Color.WHITE);
							break;
						case 1:
							paint.setColor(0xFF00A2FF);
							break;
						case 2:
							paint.setColor(Color.MAGENTA);
							break;
						}
						k = (yf.miaoshu1 + yf.miaoshu6).length() * 15;
						if (k > 245)
							g.drawText(yf.miaoshu1 + " " + yf.miaoshu6, 225
									- (k - 245) / 2, 300, paint);
						else
							g.drawText(yf.miaoshu1 + " " + yf.miaoshu6, 225
									+ (245 - k) / 2, 300, paint);
						break;
					case 2:
						switch (xz.pinzhi) {
						case 0:
							paint.setColor(Color.WHITE);
							break;
						case 1:
							paint.setColor(0xFF00A2FF);
							break;
						case 2:
							paint.setColor(Color.MAGENTA);
							break;
						}
						k = (xz.miaoshu1 + xz.miaoshu6).length() * 15;
						if (k > 245)
							g.drawText(xz.miaoshu1 + " " + xz.miaoshu6, 225
									- (k - 245) / 2, 300, paint);
						else
							g.drawText(xz.miaoshu1 + " " + xz.miaoshu6, 225
									+ (245 - k) / 2, 300, paint);
						break;
					}
				} else {
					// Until feiruX reaches 0, the glow bar slides right from 275-feiruX to x 275.
					Tools.paintImage(g, guangIm, 275 - feiruX, 290, 0, 0, 210,
							34, 210, 34, paint);
				}
			} else {
				Tools.paintImage(g, sbIm, 275 + suofangX / 2,
						160 + suofangX / 2, 0, 0, 261, 58, 261 - suofangX,
						58 - suofangX, paint);
			}
			break;
		}
	}

	public void upDate() {
		switch (state) {
		case 0:
			fit++;
			// Cycles frames 0 to 3, one step every two ticks.
			if (fit % 2 == 0) {
				fi++;
				if (fi == 2) {
					MC.get().touchButton(2);
				}
				if (fi > 3)
					fi = 0;
			}
			t++;
			// After 31 ticks the result is rolled once, before any of it is shown.
			if (t > 30) {
				t = 0;
				jisuan();
				state = 1;
			}
			break;
		case 1:
			suofangX -= 30;
			if (suofangX <= 0) {
				suofangX = 0;
				t++;
				// Holds the full-size image for 6 more ticks.
				if (t > 5) {
					t = 0;
					state = 2;
				}
			}
			break;
		case 2:
			feiruX -= 150;
			if (feiruX <= 0)
				feiruX = 0;
			if (feiruX == 0) {
				// Success adds one enhancement level to the chosen item and reloads the user's
				// attributes; each null check skips this when that item was not set.
				if (isChenggong) {
					switch (qhSelect) {
					case 0:
						if (wq != null) {
							wq.addQianghua(1);
							MC.get().users
									.loadShuxing(MC.get().users.level);
						}
						state = 3;
						break;
					case 1:
						if (yf != null) {
							yf.addQianghua(1);
							MC.get().users
									.loadShuxing(MC.get().users.level);
						}
						state = 3;
						break;
					case 2:
						if (xz != null) {
							xz.addQianghua(1);
							MC.get().users
									.loadShuxing(MC.get().users.level);
						}
						state = 3;
						break;
					}
				} else {
					// On failure, attributes are reloaded only when the item is past its
					// threshold: 15 for wq and xz, 30 for yf.
					switch (qhSelect) {
					case 0:
						if (wq != null && wq.qianghua > 15)
							MC.get().users
									.loadShuxing(MC.get().users.level);
						state = 3;
						break;
					case 1:
						if (yf != null && yf.qianghua > 30)
							MC.get().users
									.loadShuxing(MC.get().users.level);
						state = 3;
						break;
					case 2:
						if (xz != null && xz.qianghua > 15)
							MC.get().users
									.loadShuxing(MC.get().users.level);
						state = 3;
						break;
					}
				}
			}
			break;
		case 3:
			t++;
			// After 21 held ticks the screen is left, progress is saved and reset readies the next
			// attempt.
			if (t > 20) {
				MC.get().canvasIndex = 32;
				MC.get().saveAll();
				reset();
			}
			break;
		}
	}

	boolean isChenggong;
	int level;

	public void setLevel(int _l) {
		level = _l;
	}

	public void jisuan() {
		// k is drawn from 0 to level*100; levels 0 to 2 ignore it and always succeed.
		int k = Tools.getRandom(0, level * 100);
		if (level >= 0 && level < 3) {
			MC.get().touchButton(3);
			isChenggong = true;
		} else if (level >= 3 && level < 25) {
			// Success needs k < (45-level)*10: level 5 needs under 400 of up to 500, level 20
			// under 250 of up to 2000; at levels 3 and 4 the threshold is above level*100.
			if (k < (45 - level) * 10) {
				MC.get().touchButton(3);
				isChenggong = true;
			} else {
				MC.get().touchButton(4);
				isChenggong = false;
			}
		} else {
			// From level 25 on, success needs k to land in the top 20 of its level * 100 range.
			if (k > level * 100 - 20) {
				MC.get().touchButton(3);
				isChenggong = true;
			} else {
				MC.get().touchButton(4);
				isChenggong = false;
			}
		}
	}
}
