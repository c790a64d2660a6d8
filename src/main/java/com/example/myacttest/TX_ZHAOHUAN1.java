/*
 * Plays a 32-tick animation: two ticks on image 0, then each of fifteen images for two ticks. At
 * tick 10 it spawns effect 421 through createTX. It deals no damage itself, and its att and getR
 * are empty.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ZHAOHUAN1 extends TX {
	int att;
	boolean isAtt;

	public TX_ZHAOHUAN1(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txzhaohuan1;
		w = (191);
		h = (69);
		// y is reduced by 200 and render adds 200 back, so the drawing stays at the spawn y, while
		// createTX receives y + 210, which is 10 past it.
		y = y - 200;
		pd = new int[32];
		pd[2] = 1;
		pd[3] = 1;
		pd[4] = 2;
		pd[5] = 2;
		pd[6] = 3;
		pd[7] = 3;
		pd[8] = 4;
		pd[9] = 4;
		pd[10] = 5;
		pd[11] = 5;
		pd[12] = 6;
		pd[13] = 6;
		pd[14] = 7;
		pd[15] = 7;
		pd[16] = 8;
		pd[17] = 8;
		pd[18] = 9;
		pd[19] = 9;
		pd[20] = 10;
		pd[21] = 10;
		pd[22] = 11;
		pd[23] = 11;
		pd[24] = 12;
		pd[25] = 12;
		pd[26] = 13;
		pd[27] = 13;
		pd[28] = 14;
		pd[29] = 14;
		pd[30] = 15;
		pd[31] = 15;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
	}

	@Override
	public void render(Canvas g, Paint paint) {

		Tools.paintAll(g, txIm[pd[fi]],
				x - MC.get().cx_2, y + 200 - MC.get().cy, 0,
				w / 2, h, (float) 1.8, false, 0, paint);

	}

	@Override
	public void upDate() {

		fi++;
		if (fi == 10) {
			MC.get().txm.createTX(421, x, y + 210, z, false);
		}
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
