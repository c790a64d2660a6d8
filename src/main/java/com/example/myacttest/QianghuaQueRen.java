/*
 * Shows a confirmation dialog over the bb screen for the item picked there. On confirm, it spends
 * users.gold and users.qianghua on that item and hands it to qh. The item comes from bb.state and
 * bb.selectId: ids 0 to 11 index wuqiBao, yifuBao or xieziBao for bb.state 0, 1 or 2, while -2, -3
 * and -4 pick users.wuqi, yifu or xiezi. The field state drives render, upDate and touchDown
 * alike: 0 shows the item text and two buttons, and 1 shows a shortfall message that upDate clears
 * after a short count. The dialog is left by setting MC.get().canvasIndex, to 321 on a paid
 * confirm and to 32 otherwise.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import cx.tools.Tools;

public class QianghuaQueRen {
	/**
	 * Counts upDate calls spent in state 1; upDate compares it with 10, and reset puts it back to
	 * 0.
	 */
	int t;
	Bitmap backIm;// 背景图片
	Bitmap qiangIm;
	Bitmap shiIm;
	Bitmap fouIm;
	/**
	 * 0 while the item prompt is shown, 1 while the shortfall message is shown; touchDown sets 1
	 * and reset sets 0.
	 */
	int state;

	public QianghuaQueRen() {
		backIm = Tools.createBitmapByStream("qianghuaxilian/tc");
		qiangIm = Tools.createBitmapByStream("qianghuaxilian/isqiang");
		shiIm = Tools.createBitmapByStream("qianghuaxilian/shi");
		fouIm = Tools.createBitmapByStream("qianghuaxilian/fou");
		reset();
	}

	public void reset() {
		t = 0;
		state = 0;
	}

	public void render(Canvas g, Paint paint) {
		MC.get().bb.render(g, paint);
		// Translucent black over the full 800 by 480 view dims the bb screen drawn just before;
		// the paint.reset that follows clears this colour before the dialog images are drawn.
		paint.setColor(0x88000000);
		g.drawRect(0, 0, 800, 480, paint);
		paint.reset();
		Tools.paintImage(g, backIm, 195.0F, 100.0F, 0, 0, 420, 279, 420.0F, 279.0F, paint);
		Tools.paintImage(g, qiangIm, 220.0F, 140.0F, 0, 0, 173, 28, 370.0F, 40.0F, paint);
		switch (state) {
		case 0:
			paint.setTypeface(Typeface.SANS_SERIF);
			paint.setTextSize(50);
			paint.setColor(Color.WHITE);
			paint.setTextSize(25);
			// bb.state picks which array selectId indexes; ids outside 0 to 11 match none of these
			// cases and are handled by the negative-id checks below.
			switch (MC.get().bb.state) {
			case 0:
				if (MC.get().bb.selectId >= 0
						&& MC.get().bb.selectId <= 11) {
					g.drawText(
							MC.get().bb.wuqiBao[MC.get().bb.selectId].miaoshu5,
							225, 240, paint);
				}
				break;
			case 1:
				if (MC.get().bb.selectId >= 0
						&& MC.get().bb.selectId <= 11) {
					g.drawText(
							MC.get().bb.yifuBao[MC.get().bb.selectId].miaoshu5,
							225, 240, paint);
				}
				break;
			case 2:
				if (MC.get().bb.selectId >= 0
						&& MC.get().bb.selectId <= 11) {
					g.drawText(
							MC.get().bb.xieziBao[MC.get().bb.selectId].miaoshu5,
							225, 240, paint);
				}
				break;
			}
			// Negative ids refer to the items held in users rather than an array slot, so their
			// text comes from users.wuqi, yifu or xiezi.
			if (MC.get().bb.selectId == -2) {
				g.drawText(MC.get().users.wuqi.miaoshu5, 225, 240,
						paint);
			} else if (MC.get().bb.selectId == -3) {
				g.drawText(MC.get().users.yifu.miaoshu5, 225, 240,
						paint);
			} else if (MC.get().bb.selectId == -4) {
				g.drawText(MC.get().users.xiezi.miaoshu5, 225, 240,
						paint);
			}
			// These two button images sit inside the touch areas checked in touchDown: the left
			// one near x 225, the right one near x 540.
			Tools.paintImage(g, shiIm, 225.0F, 310.0F, 0, 0, 34, 33, 45.0F, 45.0F, paint);
			Tools.paintImage(g, fouIm, 540.0F, 310.0F, 0, 0, 33, 32, 45.0F, 45.0F, paint);
			paint.setColor(Color.WHITE);
			paint.setTextSize(50);
			paint.reset();
			break;
		// Shown after a failed confirm; upDate leaves this state once its count runs out.
		case 1:
			paint.setTypeface(Typeface.SANS_SERIF);
			paint.setTextSize(38);
			paint.setColor(Color.WHITE);
			g.drawText("强化金额或物品不足", 220, 220, paint);
			break;
		}

	}

	/**
	 * Only state 1 is timed: t rises once per call, and on the eleventh call (t = 11 > 10) the
	 * dialog resets and canvasIndex becomes 32.
	 */
	public void upDate() {
		switch (state) {
		case 1:
			t++;
			if (t > 10) {
				reset();
				MC.get().canvasIndex = 32;
			}
			break;
		}
	}

	/**
	 * Only the two button areas react; a press anywhere else changes nothing.
	 */
	public void touchDown(float _x, float _y) {
		if (_x > 210 && _x < 290 && _y > 270 && _y < 350) {
			MC.get().touchButton(0);
			switch (MC.get().bb.state) {
			case 0:
				if (MC.get().bb.selectId >= 0
						&& MC.get().bb.selectId <= 11) {
					// users.gold and users.qianghua must both reach the item's qianghuaGold and
					// qianghuaShi. For example, with gold 500 against a cost of 300 but qianghua 2
					// against qianghuaShi 3, the check fails.
					if (MC.get().users.gold >= MC.get().bb.wuqiBao[MC.get().bb.selectId].qianghuaGold
							&& MC.get().users.qianghua >= MC
									.get().bb.wuqiBao[MC.get().bb.selectId].qianghuaShi) {
						// Costs are taken first. Then qh gets the item's current qianghua level
						// and the item itself, the screen moves to 321, and qh.qhSelect records
						// which array (bb.state) the item came from.
						MC.get().users.gold -= MC.get().bb.wuqiBao[MC.get().bb.selectId].qianghuaGold;
						MC.get().users.qianghua -= MC.get().bb.wuqiBao[MC.get().bb.selectId].qianghuaShi;
						MC.get().qh.setLevel(MC.get().bb.wuqiBao[MC
								.get().bb.selectId].qianghua);
						MC.get().qh
								.setwuqi(MC.get().bb.wuqiBao[MC
										.get().bb.selectId]);
						MC.get().canvasIndex = 321;
						MC.get().qh.qhSelect = MC.get().bb.state;
					} else {
						// buzuxianshi gets 1 when gold was enough, so only the other count was
						// short, and 0 when gold itself was short; in the example above, gold 500
						// covers 300, so 1 is passed.
						if (MC.get().users.gold >= MC.get().bb.wuqiBao[MC
								.get().bb.selectId].qianghuaGold) {
							MC.get().buzuxianshi(1);
						} else {
							MC.get().buzuxianshi(0);
						}
						// Switches render to the message and starts the upDate countdown.
						state = 1;
					}
				}
				break;
			// Same checks and steps as case 0, applied to yifuBao.
			case 1:
				if (MC.get().bb.selectId >= 0
						&& MC.get().bb.selectId <= 11) {
					if (MC.get().users.gold >= MC.get().bb.yifuBao[MC
							.get().bb.selectId].qianghuaGold
							&& MC.get().users.qianghua >= MC
									.get().bb.yifuBao[MC.get().bb.selectId].qianghuaShi) {
						MC.get().users.gold -= MC.get().bb.yifuBao[MC
								.get().bb.selectId].qianghuaGold;
						MC.get().users.qianghua -= MC.get().bb.yifuBao[MC
								.get().bb.selectId].qianghuaShi;
						MC.get().qh.setLevel(MC.get().bb.yifuBao[MC
								.get().bb.selectId].qianghua);
						MC.get().qh
								.setyifu(MC.get().bb.yifuBao[MC
										.get().bb.selectId]);
						MC.get().canvasIndex = 321;
						MC.get().qh.qhSelect = MC.get().bb.state;
					} else {
						if (MC.get().users.gold >= MC.get().bb.yifuBao[MC
								.get().bb.selectId].qianghuaGold) {
							MC.get().buzuxianshi(1);
						} else {
							MC.get().buzuxianshi(0);
						}
						state = 1;
					}
				}
				break;
			// Same checks and steps again, applied to xieziBao.
			case 2:
				if (MC.get().bb.selectId >= 0
						&& MC.get().bb.selectId <= 11) {
					if (MC.get().users.gold >= MC.get().bb.xieziBao[MC
							.get().bb.selectId].qianghuaGold
							&& MC.get().users.qianghua >= MC
									.get().bb.xieziBao[MC.get().bb.selectId].qianghuaShi) {
						MC.get().users.gold -= MC.get().bb.xieziBao[MC
								.get().bb.selectId].qianghuaGold;
						MC.get().users.qianghua -= MC.get().bb.xieziBao[MC
								.get().bb.selectId].qianghuaShi;
						MC.get().qh
								.setLevel(MC.get().bb.xieziBao[MC
										.get().bb.selectId].qianghua);
						MC.get().qh
								.setxiezi(MC.get().bb.xieziBao[MC
										.get().bb.selectId]);
						MC.get().canvasIndex = 321;
						MC.get().qh.qhSelect = MC.get().bb.state;
					} else {
						if (MC.get().users.gold >= MC.get().bb.xieziBao[MC
								.get().bb.selectId].qianghuaGold) {
							MC.get().buzuxianshi(1);
						} else {
							MC.get().buzuxianshi(0);
						}
						state = 1;
					}
				}
				break;
			}
			// For negative ids, qhSelect is fixed at 0, 1 or 2, because bb.state only chose an
			// array and these ids never index one.
			if (MC.get().bb.selectId == -2) {
				if (MC.get().users.gold >= MC.get().users.wuqi.qianghuaGold
						&& MC.get().users.qianghua >= MC
								.get().users.wuqi.qianghuaShi) {
					MC.get().users.gold -= MC.get().users.wuqi.qianghuaGold;
					MC.get().users.qianghua -= MC.get().users.wuqi.qianghuaShi;
					MC.get().qh
							.setLevel(MC.get().users.wuqi.qianghua);
					MC.get().qh.setwuqi(MC.get().users.wuqi);
					MC.get().canvasIndex = 321;
					MC.get().qh.qhSelect = 0;
				} else {
					if (MC.get().users.gold >= MC.get().users.wuqi.qianghuaGold) {
						MC.get().buzuxianshi(1);
					} else {
						MC.get().buzuxianshi(0);
					}
					state = 1;
				}
			} else if (MC.get().bb.selectId == -3) {
				if (MC.get().users.gold >= MC.get().users.yifu.qianghuaGold
						&& MC.get().users.qianghua >= MC
								.get().users.yifu.qianghuaShi) {
					MC.get().users.gold -= MC.get().users.yifu.qianghuaGold;
					MC.get().users.qianghua -= MC.get().users.yifu.qianghuaShi;
					MC.get().qh
							.setLevel(MC.get().users.yifu.qianghua);
					MC.get().qh.setyifu(MC.get().users.yifu);
					MC.get().canvasIndex = 321;
					MC.get().qh.qhSelect = 1;
				} else {
					if (MC.get().users.gold >= MC.get().users.yifu.qianghuaGold) {
						MC.get().buzuxianshi(1);
					} else {
						MC.get().buzuxianshi(0);
					}
					state = 1;
				}
			} else if (MC.get().bb.selectId == -4) {
				if (MC.get().users.gold >= MC.get().users.xiezi.qianghuaGold
						&& MC.get().users.qianghua >= MC
								.get().users.xiezi.qianghuaShi) {
					MC.get().users.gold -= MC.get().users.xiezi.qianghuaGold;
					MC.get().users.qianghua -= MC.get().users.xiezi.qianghuaShi;
					MC.get().qh
							.setLevel(MC.get().users.xiezi.qianghua);
					MC.get().qh.setxiezi(MC.get().users.xiezi);
					MC.get().canvasIndex = 321;
					MC.get().qh.qhSelect = 2;
				} else {
					if (MC.get().users.gold >= MC.get().users.xiezi.qianghuaGold) {
						MC.get().buzuxianshi(1);
					} else {
						MC.get().buzuxianshi(0);
					}
					state = 1;
				}
			}

		} else if (_x > 520 && _x < 600 && _y > 270 && _y < 350) {
			// Leaves to canvasIndex 32 without spending anything; state and t are not reset on
			// this path.
			MC.get().touchButton(0);
			MC.get().canvasIndex = 32;
		}
	}
}
