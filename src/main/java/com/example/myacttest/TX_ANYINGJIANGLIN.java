/*
 * A strike that first drops from negative z toward 0 at 200 per tick, then plays its frames. It
 * sounds on frame 1 and hits once on frame 2, at three times att_base, every NPC whose rect meets
 * its own. For example, z of -500 becomes -300, then -100, then 100, which is clamped to 0; frames
 * begin on the next tick.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ANYINGJIANGLIN extends TX {
	int att;
	public TX_ANYINGJIANGLIN(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txanyingIm;
		w = 173;
		h = 234;
		pd = new int[]{
			0,1,2,3,4,5,6,
		};
		w-=40;
		y-=40;
		isRight = isr;
		txR = new Rect();
		// Unlike the other effects, this uses pd.length (7), so upDate clamps fi to 7 and ends the
		// effect on the same tick.
		fiMax = pd.length;
		att = MC.get().users.att_base*3;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		// Both branches make the same call, which mirrors the image when isRight is false.
		if(isRight){
			Tools.paintByMatrix(canvas, txIm[pd[fi]], 
					x-MC.get().cx_2, y-MC.get().cy, z, 
					w/2,h,isRight?false:true,paint);

		}else{
			Tools.paintByMatrix(canvas, txIm[pd[fi]], 
					x-MC.get().cx_2, y-MC.get().cy, z, 
					w/2,h,isRight?false:true,paint);
		}
	}

	@Override
	public void upDate() {
		getR();
		if(z>=0){
			fi++;
			if(fi==1){
				MC.get().txSound(10);
			}
			if(fi==2){
				att();
			}
			if(fi>=fiMax){
				fi = fiMax;
				destroy();
			}
		}else{
			z += 200;
			if(z>=0){
				z = 0;
			}
		}
		
	}
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 50)){
					MC.get().npcm.npc[i].beatt(2, att, 5, 0, 0, -10, false, 0, 0, 0, 0);
					MC.get().npcm.npc[i].wjCcount+=3;
				}
			}
		}
	}
	@Override
	public void destroy() {
		isOver = true;
	}
	/**
	 * The screen-space rect spans x±66 horizontally and y-80 to y+10 vertically.
	 */
	public void getR() {
		txR.set((int)x-66-MC.get().cx_2, (int)y-80-MC.get().cy, 
				(int)x+66-MC.get().cx_2, (int)y+10-MC.get().cy);
	}

}
