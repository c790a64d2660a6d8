/*
 * A wave that slides 4 units per tick in the direction opposite its isRight flag and hits NPCs
 * inside its rect on every fourth frame. It plays a sound on frame 1 and ends once fi passes the
 * last pd index.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ANHEIBODONG extends TX {
	int t;
	int att;
	int attT;
	public TX_ANHEIBODONG(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txanheibodong;
		w = 218;
		h = 185;
		h -=60;
		y-=60;
		pd = new int[]{
			0,0,1,1,2,2,3,3,4,4,
		};
		txR = new Rect();
		fiMax = pd.length-1;
		// Integer math, so a base of 10 gives 22 and a base of 2 gives 4.
		att = MC.get().users.att_base*11/5;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		Tools.paintAll(canvas, txIm[pd[fi]], x-MC.get().cx_2,y-MC.get().cy, z, 
				w/2,h, 2, isRight, 0, paint);		
	}

	@Override
	public void upDate() {
		if(isRight){
			x-=4;
		}else{
			x+=4;
		}
		getR();
		// Checked before fi advances, so with pd holding ten entries (fiMax 9) hits land at fi 0,
		// 4 and 8, three hits in total.
		if(fi%4==0){
			att();
		}
		fi++;
		if(fi==1){
			MC.get().txSound(13);
		}
		if(fi>fiMax){
			fi = fiMax;
			destroy();
		}
	}
	public void att() {
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
			   if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 50)){
				if(isRight){
					MC.get().npcm.npc[i].beatt(1, att, 15, -10, 0, 0, false, 0, 0, 0, 0);
					MC.get().npcm.npc[i].x-=10;
				}else{
					MC.get().npcm.npc[i].beatt(1, att, 15, 10, 0, 0, false, 0, 0, 0, 0);	
					MC.get().npcm.npc[i].x+=10;
				}
				attT=3;
				MC.get().npcm.npc[i].wjCcount+=15;
			}
		}
		}
	}
	@Override
	public void destroy() {
		isOver = true;
	}
	/**
	 * The rect is in screen coordinates, with camera offsets subtracted, and spans x-10 to x+130
	 * and y±50 whatever the facing.
	 */
	public void getR(){
		txR.set((int)x-10-MC.get().cx_2, (int)y-50-MC.get().cy, 
				(int)x+130-MC.get().cx_2, (int)y+50-MC.get().cy);	
	}

}
