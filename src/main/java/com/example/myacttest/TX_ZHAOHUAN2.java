/*
 * Plays twelve frames at three ticks per image, drawn at alpha 170. At tick 4 it calls
 * npcm.createAPC with the number stored in zid, at x+30 and y-60. It sets isOver after twelve
 * ticks.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ZHAOHUAN2 extends TX {
	int att;
	boolean isAtt;
	int zid;

	public TX_ZHAOHUAN2(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txzhaohuan2;
		w = (182);
		h = (222);
		pd = new int[12];
		pd[3] = 1;
		pd[4] = 1;
		pd[5] = 1;
		pd[6] = 2;
		pd[7] = 2;
		pd[8] = 2;
		pd[9] = 3;
		pd[10] = 3;
		pd[11] = 3;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		// The z argument is read as the spawn number. Values 0 to 3 are each passed to createAPC,
		// any other value spawns nothing, and render draws at z 0.
		zid = (int) z;
	}

	@Override
	public void render(Canvas g, Paint paint) {

		paint.setAlpha(170);
		Tools.paintAll(g, txIm[pd[fi]],
				x - MC.get().cx_2, y - MC.get().cy, 0,
				w / 2, h, (float) 1.7, false, 0, paint);
		// paint.reset returns the shared Paint to its defaults, so the 170 alpha does not carry
		// into later draws.
		paint.reset();

	}

	@Override
	public void upDate() {

		fi++;
		if (fi == 4) {
			switch (zid) {
			case 0:
				MC.get().npcm.createAPC(0, x+30, y-60, 0, 10);
				
				break;
			case 1:
				MC.get().npcm.createAPC(1, x+30, y-60, 0, 10);
		        
				break;
			case 2:
				MC.get().npcm.createAPC(2, x+30, y-60, 0, 10);
				break;
			case 3:
				MC.get().npcm.createAPC(3, x+30, y-60, 0, 10);
				break;
			}
	
		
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
