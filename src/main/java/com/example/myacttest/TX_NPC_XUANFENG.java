/*
 * Whirlwind effect that stays in place and loops an 8-entry frame table, striking both the apc NPC
 * and the hero again and again until it ends. Each upDate rebuilds the screen-space hit rectangle
 * first, so att() tests against the current camera offsets.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//NPC旋风
public class TX_NPC_XUANFENG extends TX {
	int jian;
	int vx;
	boolean isAtt;
	int att;

	public TX_NPC_XUANFENG(float _x, float _y, float _z, boolean _isRight) {
		super(_x, _y, _z, _isRight);
		txIm = MC.get().txm.txziyanxuanfeng;
		w = 261;
		h = 263;
		pd = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };
		// Lowers the logical y by 70. render subtracts the same 70, so the sprite stays at the
		// spawn point while getR uses the shifted y.
		y += 70;
		vx = 70;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = 700;
		if (att < 1) {
			att = 1;
		}
	}

	@Override
	public void render(Canvas g, Paint paint) {
		Tools.paintByMatrix(g, txIm[pd[fi]], x
				- MC.get().cx_2, y - 70 - MC.get().cy, z, w
				/ 2, h / 2, isRight, paint);
	}

	@Override
	public void upDate() {
		getR();
		jian++;
		if (jian == 1) {
			MC.get().txSound(6);
		}
		if (jian > 100) {
			destroy();
		}
		fi++;
		// fi runs 1 to 8 and is tested before it wraps, so hits land at fi 3 and 6, two per loop.
		if (fi % 3 == 0) {
			att();
		}
		if (fi >= fiMax) {
			fi = 0;
		}
	}

	public void att() {
		if (MC.get().npcm.apc != null
				&& Tools.rectToRect3(txR, MC.get().npcm.apc.nr, 60)
				&& MC.get().npcm.apc.z > -50) {
			MC.get().npcm.apc.beatt(1, att, 5, 0, 0, -10, false, 0, 0,
					0, 0);
		}
		if (Tools.rectToRect3(txR, MC.get().hero.heroR, 60)
				&& MC.get().hero.z > -50) {
			MC.get().hero.beAtt(0, att, 3, 0, 0, -5);
		}
	}

	@Override
	public void destroy() {
		isOver = true;
	}

	public void getR() {
		txR.set((int) x - 140 - MC.get().cx_2, (int) y
				- MC.get().cy, (int) x + 140 - MC.get().cx_2,
				(int) y + 60 - MC.get().cy);
	}
}
