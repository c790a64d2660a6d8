/*
 * An 11-frame effect that strikes every NPC in range on three updates in a row, fi 7 to 9. Each
 * NPC struck is pushed 60 units against the effect's facing. The effect then holds its last frame
 * and fades out before ending.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//摄魂之手
public class TX_SHEHUNZHISHOU extends TX {
	int jian;
	boolean isAtt;
	int alp;
	int att;

	public TX_SHEHUNZHISHOU(float _x, float _y, float _z, boolean _isRight) {
		super(_x, _y, _z, _isRight);
		txIm = MC.get().txm.txshehunzhishou;
		w = 361;
		h = 215;
		pd = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		y += 80;
		h += 80;
		isAtt = true;
		txR = new Rect();
		// fiMax is the last index, so clamping fi to fiMax keeps pd[fi] in range while the final
		// frame fades.
		fiMax = pd.length - 1;
		alp = 255;
		// Multiplies before dividing: base 100 gives 1900 / 5 = 380.
		att = MC.get().users.att_base * 19 / 5;
		if (att < 1) {
			att = 1;
		}
	}

	@Override
	public void render(Canvas g, Paint paint) {
		paint.setAlpha(alp);
		Tools.paintByMatrix(g, txIm[pd[fi]], x
				- MC.get().cx_2, y - MC.get().cy, z, w / 2,
				h / 2, isRight, paint);
		// Resets the passed-in Paint to its defaults, so the alpha set above does not carry into
		// later draws.
		paint.reset();
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if (fi >= 7 && fi <= 9) {
			att();
		}
		if (fi >= fiMax) {
			fi = fiMax;
			// Fades by 20 per update from 255. After 13 steps it reaches -5, is clamped to 0, and
			// the effect ends on the 22nd update.
			alp -= 20;
			if (alp <= 0) {
				alp = 0;
				destroy();
			}
		}
	}

	public void att() {
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i] != null
					&& Tools.rectToRect3(txR,
							MC.get().npcm.npc[i].nr, 250)
					&& MC.get().npcm.npc[i].z > -50) {
				MC.get().npcm.npc[i].beatt(2, att, 10, 0, 0, -5, true,
						50, 0, 0, 30);
				if (isRight) {
					MC.get().npcm.npc[i].x -= 60;
				} else {
					MC.get().npcm.npc[i].x += 60;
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
		txR.set((int) x - 160 - MC.get().cx_2, (int) y - 40
				- MC.get().cy,
				(int) x + 160 - MC.get().cx_2, (int) y + 20
						- MC.get().cy);
	}
}
