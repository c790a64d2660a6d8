/*
 * Slides 40 units per tick in the isRight direction and shows each of five images for two ticks.
 * On every even tick it hits overlapping NPCs and heals the user. upDate builds the box before the
 * slide, so each hit tests the position from before that tick's move. The effect ends at fi 9,
 * after hits on ticks 2, 4, 6 and 8.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_XUETUCI extends TX {
	int jian;
		boolean isAtt;
		int att;
	public TX_XUETUCI(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txxuetuci;
		w = (382);
		h = (79);
		pd = new int[10];
		pd[2]=1;
		pd[3]=1;
		pd[4]=2;
		pd[5]=2;
		pd[6]=3;
		pd[7]=3;
		pd[8]=4;
		pd[9]=4;
		y = y + 60;
		h=h+ 60;
		isAtt=true;
		txR = new Rect();
		fiMax = pd.length;
        // att_base 10 gives 1900/100 = 19, and results under 1 become 1.
        att=MC.get().users.att_base*190/100;
        if(att<1){
        	att=1;
        }
	}

	@Override
	public void render(Canvas g, Paint paint) {
     Tools.paintByMatrix(g, txIm[pd[fi]],
			x - MC.get().cx_2, y - MC.get().cy, z, w
					/ 2, h, !isRight, paint);
		
	}

	@Override
	public void upDate() {
		getR();
		 
		fi++;
		
		if(fi==1){
			 MC.get().txSound(8); 
		}
		if(isAtt){
     	if (fi%2==0) {
			att();
		}
		}
			if (fi >8) {
				fi = 9;
				destroy();
			}
			if(isRight){
			x=x+40;
			}else{
				x=x-40;	
			}

	}

	public void att() {
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i] != null) {
				if (Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 150)) {
					if (MC.get().npcm.npc[i].z > -50) {
						MC.get().npcm.npc[i].beatt(1, att, 4, 0, 0,
								-5, false, 0, 0, 100, 30);
						// each hit heals the user by att/20, at least 1, capped at bloodMax
						if(att/20<1){
							MC.get().users.blood=MC.get().users.blood+1;	
							}else{
							MC.get().users.blood=MC.get().users.blood+att/20;
							}
						 // With att 19 the heal is 19/20 = 0, so 1 is added. With att 95 it is 4.
						 // The heal repeats for each NPC struck in the same call.
						 if(MC.get().users.blood>=MC.get().users.bloodMax){
							 MC.get().users.blood=MC.get().users.bloodMax;  
						 }
						MC.get().npcm.npc[i].wjCcount=MC.get().npcm.npc[i].wjCcount+30;	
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
		txR.set((int) x - 100 - MC.get().cx_2,
				(int) y - 80 - MC.get().cy,
				(int) x + 100 - MC.get().cx_2, (int) y + 10
						- MC.get().cy);
	}

}
