/*
 * Whirlwind effect that slides along its facing, hitting the apc NPC and the hero every fourth
 * frame, and ends after 30 updates. upDate builds the hit rectangle from the position before this
 * tick's move, then moves x by a decaying vx.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//NPC紫炎旋风
public class TX_NPC_ZIYANXUANFENG extends TX {
	int jian;
	int vx;
	boolean isAtt;
	int att;

	public TX_NPC_ZIYANXUANFENG(float _x, float _y, float _z, boolean _isRight) {
		super(_x, _y, _z, _isRight);
		txIm = MC.get().txm.txziyanxuanfeng;
		w = 261;
		h = 263;
		pd = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };
		y += 50;
		h += 50;
		vx = 70;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = 750;
		if (att < 1) {
			att = 1;
		}
	}

	@Override
	public void render(Canvas g, Paint paint) {
		Tools.paintByMatrix(g, txIm[pd[fi]], x
				- MC.get().cx_2, y - 50 - MC.get().cy, z, w
				/ 2, h / 2, isRight, paint);
	}

	@Override
	public void upDate() {
		getR();
		jian++;
		if (jian == 1) {
			MC.get().txSound(6);
		}
		if (jian > 30) {
			destroy();
		}
		fi++;
		// fi counts 1 to 8 and is tested before it wraps, so hits fall at fi 4 and 8.
		if (fi % 4 == 0) {
			att();
		}
		if (fi >= fiMax) {
			fi = 0;
		}
		if (isRight) {
			x += vx;
			// vx drops by 3 each update, from 70 down to 1 at update 24. It turns negative at
			// update 25, so the whirlwind drifts back for its last few updates before jian passes
			// 30.
			vx -= 3;
		} else {
			x -= vx;
			vx -= 3;
		}
	}

	public void att() {
		if (MC.get().npcm.apc != null
				&& Tools.rectToRect3(txR, MC.get().npcm.apc.nr, 50)
				&& MC.get().npcm.apc.z > -50) {
			MC.get().npcm.apc.beatt(1, att, 5, 0, 0, -10, false, 0, 0,
					0, 0);
		}
		if (Tools.rectToRect3(txR, MC.get().hero.heroR, 50)
				&& MC.get().hero.z > -50) {
			MC.get().hero.beAtt(0, att, 3, 0, 0, 0);
		}
	}

	@Override
	public void destroy() {
		isOver = true;
	}

	public void getR() {
		txR.set((int) x - 160 - MC.get().cx_2, (int) y - 40
				- MC.get().cy,
				(int) x + 160 - MC.get().cx_2, (int) y + 10
						- MC.get().cy);
	}
}
