/*
 * Travels 30 units per tick and hits every overlapping NPC for three times att_base, with a
 * cooldown shared by all targets. Each upDate plays sound 7 on the first tick, moves, and rebuilds
 * the 160-square box around x and y. It then either attacks or counts attT down, and sets isOver
 * after 16 ticks.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_XIEGUANG  extends TX { 
	int attT;
	int t;
	int att;

	public TX_XIEGUANG(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txxieguang;
		w = (181);
		h = (180);
		h= h-60;
		y=y-60;
		pd = new int[16];

		txR = new Rect();
		fiMax = pd.length;
		att= MC.get().users.att_base*3;
	}

	@Override
	public void render(Canvas g, Paint paint) {

		if (isRight) {
			Tools.paintAll(g, txIm[pd[fi]],
					x - MC.get().cx_2, y - MC.get().cy, z,
					w / 2, h, 2, isRight,0, paint);
		} else {
			Tools.paintAll(g, txIm[pd[fi]],
					x - MC.get().cx_2, y - MC.get().cy, z,
					w / 2, h, 2,isRight, 0, paint);
		}

	}

	@Override
	public void upDate() {
		 t++;
		 if(t==1){
			 MC.get().txSound(7); 
		 }
		 if(!isRight){
			 x=x+30;
		 }else{
			 x=x-30;
		 }
		getR();
		if(attT<=0){	
		 att();
		}else{
			attT--;
		}
		fi++;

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
						if (!isRight) {
							MC.get().npcm.npc[i].beatt(1, att, 10, 25, 0,
									-5, false, 0, 0, 0, 0);
						}else{
							MC.get().npcm.npc[i].beatt(1, att, 10, -25, 0,
									-5, false, 0, 0, 0, 0);	
						}
						// A hit in this call starts a three-tick cooldown for all NPCs. A hit at
						// tick 4 makes ticks 5, 6 and 7 only decrement attT, so tick 8 attacks
						// again.
						attT=3;
						MC.get().npcm.npc[i].wjCcount=MC.get().npcm.npc[i].wjCcount+6;	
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
		txR.set((int) x - 80 - MC.get().cx_2,
				(int) y - 80 - MC.get().cy,
				(int) x + 80 - MC.get().cx_2, (int) y + 80
						- MC.get().cy);
	}

}
