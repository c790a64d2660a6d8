/*
 * Effect played once over a 15-entry frame table. It hits every NPC in range three times with the
 * player's base attack, raised to at least 1. Sound 18 plays on the first update, and the effect
 * ends when fi reaches fiMax.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//怒气爆发2
public class TX_NUQIBAOFA2 extends TX {
	int jian;
	boolean isAtt;
	int att;

	public TX_NUQIBAOFA2(float _x, float _y, float _z, boolean _isRight) {
		super(_x, _y, _z, _isRight);
		txIm = MC.get().txm.txnuqi2;
		w = 186;
		h = 316;
		pd = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4 };
		y += 20;
		h += 20;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = MC.get().users.att_base;
		if (att < 1) {
			att = 1;
		}
	}

	@Override
	public void render(Canvas g, Paint paint) {
		Tools.paintAll(g, txIm[pd[fi]], x
				- MC.get().cx_2, y - MC.get().cy, z, w / 2,
				h, 1.3f, isRight, 0, paint);
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if (fi == 1) {
			MC.get().txSound(18);
		}
		// Each of the three hits adds 5 to wjCcount, so an NPC caught by all three gains 15.
		if (isAtt
				&& (fi == 2 || fi == 5 || fi == 8)) {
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
					MC.get().npcm.npc[i].beatt(0, att, 10, 0, 0, -10,
							false, 0, 0, 0, 0);
				} else {
					MC.get().npcm.npc[i].beatt(0, att, 10, 0, 0, -10,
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
		// The box spans x±80 and runs from 70 above to 30 below the y raised in the constructor.
		txR.set((int) x - 80 - MC.get().cx_2, (int) y + 30 - 100
				- MC.get().cy,
				(int) x + 80 - MC.get().cx_2, (int) y + 20 + 10
						- MC.get().cy);
	}
}
