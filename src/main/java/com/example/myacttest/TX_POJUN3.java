/*
 * A 14-frame effect that creeps 5 units per update against its facing. It strikes every NPC in
 * range once, at fi 5, for five times the base attack, raised to at least 1. Sound 24 plays on the
 * first update, and the effect ends when fi reaches fiMax.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//破军3
public class TX_POJUN3 extends TX {
	int jian;
	boolean isAtt;
	int att;

	public TX_POJUN3(float _x, float _y, float _z, boolean _isRight) {
		super(_x, _y, _z, _isRight);
		txIm = MC.get().txm.txpojun3;
		w = 366;
		h = 347;
		pd = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6 };
		// Raises y by 30. render adds the 30 back, so the sprite keeps its spawn height while the
		// hit box uses the raised y.
		y += -30;
		h += -30;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		// Example: base attack 40 gives 200, while base 0 gives 0 and is raised to 1.
		att = MC.get().users.att_base * 5;
		if (att < 1) {
			att = 1;
		}
	}

	@Override
	public void render(Canvas g, Paint paint) {
		if (isRight) {
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y + 30 - MC.get().cy, z,
					w / 2, h, isRight, paint);
		} else {
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y + 30 - MC.get().cy, z,
					w / 2, h, isRight, paint);
		}
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if (fi == 1) {
			MC.get().txSound(24);
		}
		if (isRight) {
			x -= 5;
		} else {
			x += 5;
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
					MC.get().npcm.npc[i].beatt(0, att, 10, 0, 0, -25,
							false, 0, 0, 0, 0);
				} else {
					MC.get().npcm.npc[i].beatt(0, att, 10, 0, 0, -25,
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
		txR.set((int) x - 220 - MC.get().cx_2, (int) y - 50
				- MC.get().cy,
				(int) x + 220 - MC.get().cx_2, (int) y + 20
						- MC.get().cy);
	}
}
