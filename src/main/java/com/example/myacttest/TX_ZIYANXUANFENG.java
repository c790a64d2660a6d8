/*
 * An effect that slides sideways in its facing direction while slowing down and cycles an
 * eight-frame animation. On frames 4 and 8 of each cycle it hits every NPC whose rectangle meets
 * its hit box. Each upDate rebuilds the hit box before moving, so hits are tested against the
 * previous position. It flags itself over after 31 updates.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ZIYANXUANFENG extends TX{
	int jian;
	int vx;
	boolean isAtt;
	int att;
	public TX_ZIYANXUANFENG(float _x,float _y,float _z,boolean isr){
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txziyanxuanfeng;
		w=261;
		h=263;
		pd=new int[]{0,0,1,1,2,2,3,3};//图片id
		y+=30;
		h+=30;
		vx=70;
		isAtt=true;
		txR=new Rect();
		fiMax=pd.length;
		// Damage is twice the user's base attack, raised to at least 1 so a zero or negative base
		// still does damage.
		att = (MC.get().users.att_base)*2;
		if (att<1) {
			att=1;
		}
		
	}
	@Override
	public void render(Canvas g, Paint paint) {
		Tools.paintByMatrix(g, txIm[pd[fi]],
				(x-MC.get().cx_2),
				(y-MC.get().cy),
				z,
				w/2,
				h/2,isRight,paint);
	}
	@Override
	public void upDate()  {
		getR();
		jian++;
		if (jian==1) {
			MC.get().txSound(6);
		}
		// destroy only sets isOver, so on the 31st update the rest of this method still runs,
		// including movement and hits.
		if (jian>30) {
			destroy();
		}
		fi++;
		if (fi%4==0) {
			att();
		}
		if (fi>=fiMax) {
			fi=0;
		}
		// vx starts at 70 and drops by 5 each update, reaching 0 on the 15th update; after that it
		// is negative and the effect drifts back the other way.
		if (isRight) {
			x+=vx;
			vx-=5;
		}
		else {
			x-=vx;
			vx-=5;
		}
		
	}
	public void att(){
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i]!=null) {
				//如果碰撞
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 150)==true&&
						MC.get().npcm.npc[i].z>-50){

					//攻击
					MC.get().npcm.
						npc[i].beatt(1, 
								//根据基础核算伤害
								att, 5, 0, 0, -10, false, 0, 0, 0, 0);
					MC.get().npcm.npc[i].wjCcount+=3;
				}
			}
		}
	}
	@Override
	public void destroy() {
		isOver=true;
	}
	public void getR(){
		// The hit box is 320 wide and 50 tall around (x, y), offset by cx_2 and cy the same way
		// the render position is.
		txR.set((int)x-160-MC.get().cx_2,
				(int)y-40-MC.get().cy,
				(int)x+160-MC.get().cx_2,
				(int)y+10-MC.get().cy);
	}
}
