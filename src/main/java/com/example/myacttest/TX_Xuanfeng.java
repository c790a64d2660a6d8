/*
 * Moves 30 units per tick in the isRight direction and hits overlapping NPCs for att_base*11/10,
 * limited by the attT cooldown. Each upDate moves first, so the box matches the new position. It
 * then attacks or counts down, advances fi, plays sound 28 at frame 2, and sets isOver after nine
 * ticks.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_Xuanfeng extends TX {
	int attT;
	int t;
	int att;

	public TX_Xuanfeng(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txfeng;
		w = (127);
		h = (191);
		h -= 10;
		y -= 10;
		pd = new int[10];
		pd[1] = 1;
		pd[2] = 2;
		pd[3] = 3;
		pd[4] = 4;
		pd[5] = 5;
		pd[6] = 6;
		pd[7] = 7;
		pd[8] = 8;
		pd[9] = 9;
		txR = new Rect();
		// fiMax is one below pd.length, so fi reaches 9 on the ninth tick, which resets it to 0
		// and ends the effect.
		fiMax = pd.length - 1;
		att = MC.get().users.att_base * 11 / 10;
	}

	@Override
	public void render(Canvas g, Paint paint) {
		if (isRight) {
			Tools.paintByMatrix(g, txIm[pd[fi]],
					x - MC.get().cx_2, y - MC.get().cy, z,
					w / 2, h, isRight, paint);
		} else {
			Tools.paintByMatrix(g, txIm[pd[fi]],
					x - MC.get().cx_2, y - MC.get().cy, z,
					w / 2, h, isRight, paint);
		}
	}

	@Override
	public void upDate() {
		if (isRight) {
			x = x + 30;
		} else {
			x = x - 30;
		}
		getR();
		if (attT <= 0) {
			att();
		} else {
			attT = attT - 1;
		}
		fi++;
		if(fi==2){
			 MC.get().txSound(28); 
		}
		if (fi >= fiMax) {
			fi = 0;
			destroy();
		}
	}

	public void att() {
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i] != null) {
				if (Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 60)) {
					if (MC.get().npcm.npc[i].z > -30) {
						if (isRight) {
							MC.get().npcm.npc[i].beatt(1, att, 10, 20,
									0, -5, false, 0, 0, 0, 0);
						} else {
							MC.get().npcm.npc[i].beatt(1, att, 10,
									-20, 0, -5, false, 0, 0, 0, 0);
						}
						// Any hit starts a three-tick pause for all NPCs. A hit on tick 2 leaves
						// ticks 3 to 5 decrementing attT, and the effect attacks again on tick 6.
						attT = 3;
						MC.get().npcm.npc[i].wjCcount = MC.get().npcm.npc[i].wjCcount + 3;
					}
				}
			}
		}
	}

	@Override
	public void destroy() {
		isOver = true;
	}

	public void getR() {
		txR.set((int) x - 65 - MC.get().cx_2,
				(int) y - 90 - MC.get().cy,
				(int) x + 65 - MC.get().cx_2, (int) y - 20
						- MC.get().cy);
	}

}
