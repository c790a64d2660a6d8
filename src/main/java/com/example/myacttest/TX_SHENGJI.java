/*
 * A 10-frame effect that follows the hero, drawing a fixed 124x81 image above the hero along with
 * the animation frames. It deals no damage, because att and getR are empty. It ends when fi
 * reaches fiMax.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//升级效果
public class TX_SHENGJI extends TX {
	int att;
	Bitmap shengjiIm;
	boolean isAtt;
	int shengjits;

	public TX_SHENGJI(float _x, float _y, float _z, boolean _isRight) {
		super(_x, _y, _z, _isRight);
		txIm = MC.get().txm.txshengji;
		shengjiIm = MC.get().txm.shengjiIm;
		w = 150;
		h = 230;
		x = MC.get().hero.x;
		y = MC.get().hero.y+30;
		pd = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		shengjits = 20;
	}

	@Override
	public void render(Canvas g, Paint paint) {
		// Reading the hero position on every draw keeps the effect attached as the hero moves. It
		// also overwrites the y+30 set in the constructor.
		x = MC.get().hero.x;
		y = MC.get().hero.y;
		Tools.paintImage(g, shengjiIm, x - 50
				- MC.get().cx_2, y - 230 - MC.get().cy
				+ shengjits, 0, 0, 124, 81, 124, 81, paint);

		if (isRight) {
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - 30 - MC.get().cy, z,
					w / 2, h, isRight, paint);
		} else {
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - 30 - MC.get().cy, z,
					w / 2, h, isRight, paint);
		}
	}

	@Override
	public void upDate() {
		// Starts at 20, so the first update already clamps it to 0. The image's 20-unit drop only
		// shows on a draw made before that first update.
		shengjits -= 25;
		if (shengjits <= 0) {
			shengjits = 0;
		}

		fi++;
		if (fi >= fiMax) {
			fi = fiMax;
			destroy();
		}

	}

	public void att() {

	}

	@Override
	public void destroy() {
		isOver = true;
	}

	public void getR() {
	}
}
