/*
 * An 8-frame effect that slides 30 units per update in its facing direction. It strikes every NPC
 * in a 600-unit-wide band once, at fi 5, for twice the base attack, raised to at least 1. Sound 23
 * plays on the first update, and the effect ends when fi reaches fiMax.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//破军2
public class TX_POJUN2 extends TX {
	int jian;
	boolean isAtt;
	int att;

	public TX_POJUN2(float _x, float _y, float _z, boolean _isRight) {
		super(_x, _y, _z, _isRight);
		txIm = MC.get().txm.txpojun2;
		w = 532;
		h = 222;
		pd = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };
		// Raises the anchor by 200 and shrinks h by the same amount. Both getR and render use this
		// shifted y.
		y += -200;
		h += -200;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = MC.get().users.att_base * 2;
		if (att < 1) {
			att = 1;
		}
	}

	@Override
	public void render(Canvas g, Paint paint) {
		if (isRight) {
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - MC.get().cy, z, w
					/ 2, h, isRight, paint);
		} else {
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - MC.get().cy, z, w
					/ 2, h, isRight, paint);
		}
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if (fi == 1) {
			MC.get().txSound(23);
		}
		if (isRight) {
			x += 30;
		} else {
			x -= 30;
		}
		if (isAtt && fi == 5) {
			att();
		}
		if (fi >= fiMax) {
			fi = fiMax;
			destroy();
		}
	}

	public void att() {
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i] != null
					&& Tools.rectToRect3(txR,
							MC.get().npcm.npc[i].nr, 100)
					&& MC.get().npcm.npc[i].z > -100) {
				if (isRight) {
					MC.get().npcm.npc[i].beatt(0, att, 30, 30, 0, 0,
							false, 0, 0, 0, 0);
				} else {
					// The fourth argument's sign follows the facing: 30 when facing right, -30
					// when facing left.
					MC.get().npcm.npc[i].beatt(0, att, 30, -30, 0, 0,
							false, 0, 0, 0, 0);
				}
				MC.get().npcm.npc[i].wjCcount += 3;
			}
		}
	}

	@Override
	public void destroy() {
		isOver = true;
	}

	public void getR() {
		txR.set((int) x - 300 - MC.get().cx_2, (int) y - 50
				- MC.get().cy,
				(int) x + 300 - MC.get().cx_2, (int) y + 20
						- MC.get().cy);
	}
}
