/*
 * Plays fourteen frames once and strikes every NPC in a wide box on frames 3, 7 and 11. It plays
 * sound 11 at frame 1 and sound 12 at frame 6. Each upDate rebuilds the box, advances fi, fires
 * those cues, hits while isAtt holds, and sets isOver once fi reaches fourteen.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_XUESHIZI extends TX {
	int jian;
		boolean isAtt;
		int att;
	public TX_XUESHIZI(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txxueshizi;
		w = (144);
		h = (194);
		pd = new int[14];
		pd[1]=1;
		pd[2]=2;
		pd[3]=3;
		pd[4]=4;
		pd[5]=5;
		pd[6]=6;
		pd[7]=7;
		pd[8]=8;
		pd[9]=9;
		pd[10]=10;
		pd[11]=11;
		pd[12]=12;
		pd[13]=13;
		// y drops by 30 here and render adds 30 back, so the drawing stays at the spawn y while
		// getR's box is measured from the reduced y.
		y = y - 30;
		this.h=h-30;
		isAtt=true;
		txR = new Rect();
		fiMax = pd.length;
        // The math is integer, so att_base 5 gives 95/10 = 9, and any result below 1 is raised to
        // 1.
        att=MC.get().users.att_base*19/10;
        if(att<1){
        	att=1;
        }
	}

	@Override
	public void render(Canvas g, Paint paint) {

		if (isRight) {
			Tools.paintAll(g, txIm[pd[fi]],
					x - MC.get().cx_2, y +30- MC.get().cy, z,
					w / 2, h, 2, isRight, 0, paint);
		} else {
			Tools.paintAll(g, txIm[pd[fi]],
					x - MC.get().cx_2, y +30- MC.get().cy, z,
					w / 2, h, 2, isRight, 0, paint);
		}

	}

	@Override
	public void upDate() {
		getR();
	
		fi++;
		if(fi==1){
			 MC.get().txSound(11); 
		}
		if(fi==6){
			 MC.get().txSound(12); 
		}
		if(isAtt){
		if(fi==3||fi==7||fi==11){
			att();
		}
		}
		if (fi >= fiMax) {
			fi = fiMax;
			destroy();
		}
	}

	public void att() {
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i] != null) {
				if (Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 80)) {
					if (MC.get().npcm.npc[i].z > -100) {
						if(isRight){
						MC.get().npcm.npc[i].beatt(0, att, 10, -30, 0,
								0, false, 0, 0, 0, 0);
						}else{
						MC.get().npcm.npc[i].beatt(0, att, 10, 30, 0,
								0, false, 0, 0, 0, 0);
							
						}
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
		txR.set((int) x - 150 - MC.get().cx_2,
				(int) y - 220  - MC.get().cy,
				(int) x + 150 - MC.get().cx_2, (int) y + 40
						- MC.get().cy);
	}

}
