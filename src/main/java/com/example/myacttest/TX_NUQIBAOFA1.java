/*
 * Effect played once over a 12-entry frame table. It plays sound 17 on the first update, makes a
 * single hit on every NPC in range at fi 5, then marks itself over. Damage is the player's base
 * attack, raised to at least 1, and each NPC struck also gains 5 wjCcount.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//怒气爆发
public class TX_NUQIBAOFA1 extends TX {
	int jian;
	boolean isAtt;
	int att;

	public TX_NUQIBAOFA1(float _x, float _y, float _z, boolean _isRight) {
		super(_x, _y, _z, _isRight);
		txIm = MC.get().txm.txnuqi1;
		w = 303;
		h = 145;
		pd = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
		y -= 80;
		h -= 80;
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
			MC.get().txSound(17);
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
							MC.get().npcm.npc[i].nr, 80)
					&& MC.get().npcm.npc[i].z > -100) {
				if (isRight) {
					MC.get().npcm.npc[i].beatt(0, att, 10, 0, 0, -15,
							false, 0, 0, 0, 0);
				} else {
					MC.get().npcm.npc[i].beatt(0, att, 10, 0, 0, -15,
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
		// y was already lowered by 80 in the constructor. The box spans x±100 and runs from 140
		// above that shifted y down to the shifted y itself, then the camera offsets convert it to
		// screen space.
		txR.set((int) x - 100 - MC.get().cx_2, (int) y - 80 - 60
				- MC.get().cy,
				(int) x + 100 - MC.get().cx_2, (int) y - 80 + 80
						- MC.get().cy);
	}
}
