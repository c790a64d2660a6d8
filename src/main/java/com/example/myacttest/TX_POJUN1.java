/*
 * An 8-frame effect that slides 30 units per update against its facing. It strikes every NPC in a
 * 500-unit-wide band once, at fi 5, for twice the base attack, raised to at least 1. Sound 22
 * plays on the first update, and the effect ends when fi reaches fiMax.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//破军1
public class TX_POJUN1 extends TX {
	int jian;
	boolean isAtt;
	int att;

	public TX_POJUN1(float _x, float _y, float _z, boolean _isRight) {
		super(_x, _y, _z, _isRight);
		txIm = MC.get().txm.txpojun1;
		w = 172;
		h = 176;
		pd = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };
		y += -80;
		h += -80;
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
			MC.get().txSound(22);
		}
		// Facing right moves x left, the reverse of TX_POJUN2.
		if (isRight) {
			x -= 30;
		} else {
			x += 30;
		}
		// getR ran before this update's move, so the single hit uses the box after four earlier
		// moves, 120 units from the spawn x.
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
					MC.get().npcm.npc[i].beatt(0, att, 30, 30, 0, 0,
							false, 0, 0, 0, 0);

				}
				MC.get().npcm.npc[i].wjCcount += 5;
			}
		}
	}

	@Override
	public void destroy() {
		isOver = true;
	}

	public void getR() {
		// The box spans x±250 horizontally and from 50 above to 20 below y.
		txR.set((int) x - 250 - MC.get().cx_2, (int) y - 50
				- MC.get().cy,
				(int) x + 250 - MC.get().cx_2, (int) y + 20
						- MC.get().cy);
	}
}
