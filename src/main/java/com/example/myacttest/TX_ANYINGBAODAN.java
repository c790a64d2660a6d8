/*
 * A stationary blast effect that steps through 21 frames, with sounds on frames 1 and 12. On frame
 * 13 it strikes once every NPC whose rect meets its own and whose z is above -130, pushing each
 * one away from the centre. It then holds the last frame and fades alpha by 20 per tick until it
 * is zero. From 255 the fade takes 13 ticks, since 255-13*20 is negative and is clamped to 0.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ANYINGBAODAN extends TX {
	int alp;
	int att;
	int jian;
	boolean isAtt;
	public TX_ANYINGBAODAN(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txanyingbaodan;
		w = 534;
		h = 289;
		pd = new int[]{
			0,
			1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,
			16,17,18,19,20
		};
		// The hit rect is centred on this lowered y, while render subtracts 100 again and so draws
		// at the original y.
		y+= 100;
		h+= 100;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length-1;
		alp = 255;
		att = MC.get().users.att_base*11/5;
		// The floor keeps every hit at 1 or more, even when att_base is 0.
		if(att<1) att = 1;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alp);
		Tools.paintByMatrix(canvas, txIm[pd[fi]], 
				x-MC.get().cx_2, y-100-MC.get().cy, z, 
				w/2, h/2,
				isRight, paint);
		// Clears the alpha and any other settings on the shared paint, so later draws are not
		// faded.
		paint.reset();
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if(fi==1){
			MC.get().txSound(3);
		}
		if(fi==12){
			MC.get().txSound(4);
		}
		if(isAtt){
			if(fi==13)	att();
		}
		if(fi>=fiMax){
			fi = fiMax;
			alp-=20;
			if(alp<=0){
				alp = 0;
				destroy();
			}
		}
	}
	public void att() {
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 250)
					&&MC.get().npcm.npc[i].z>-130){
					MC.get().npcm.npc[i].beatt(2, att, 10, 0, 0, -5, true, 50, 0, 0, 30);
					// Pushes 60 horizontally and 30 vertically away from the centre; an NPC
					// exactly level with the centre on an axis is not moved on that axis.
					if(MC.get().npcm.npc[i].x<x){
						MC.get().npcm.npc[i].x-=60;
					}else if(MC.get().npcm.npc[i].x>x){
						MC.get().npcm.npc[i].x+=60;
					}
					if(MC.get().npcm.npc[i].y<y){
						MC.get().npcm.npc[i].y-=30;
					}else if(MC.get().npcm.npc[i].y>y){
						MC.get().npcm.npc[i].y+=30;
					}
					MC.get().npcm.npc[i].wjCcount+=3;	
				}
			}
		}
	}
	@Override
	public void destroy() {
		isOver = true;
	}
	public void getR(){
		txR.set((int)x-200-MC.get().cx_2, (int)y-100-MC.get().cy, 
				(int)x+200-MC.get().cx_2, (int)y+100-MC.get().cy);
	}

}
