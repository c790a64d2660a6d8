/*
 * Flies a looping four-image effect 30 units per update for 31 updates, hitting overlapping npcs
 * above z -110 every third update, whether or not the last attempt hit anything.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_LIANDAO extends TX {
	
	int att;
	int attT;
	int ticks;


	public TX_LIANDAO(float _x, float _y, float _z,boolean isr) {
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txliandao;

		w=135;
		h=129;
		// image index for each animation frame
		pd=new int[]{
				0,1,2,3
		};
		this.isRight=isr;

		this.txR=new Rect();
		this.fiMax=pd.length;
		// Integer division: att_base 7 gives 3 and att_base 1 gives 0, with no floor of 1 here.
		att=MC.get().users.att_base/2;
		
}

	@Override
	public void render(Canvas g, Paint paint) {
		if(isRight){

			Tools.paintByMatrix(g, txIm[this.pd[this.fi]], x-MC.get().cx_2, y-MC.get().cy, z,w/2,h, isRight, paint);

		}else{
			Tools.paintByMatrix(g, txIm[this.pd[this.fi]], x-MC.get().cx_2, y-MC.get().cy, z,w/2,h, isRight, paint);

		}

	}

	@Override
	public void upDate() {
		getR();
		// attT starts at 0, so update one goes to -1, resets to 3 and attacks; it then counts 2,
		// 1, 0 and attacks again on update four, then seven, and so on.
		attT--;
		if(attT<=0){
			attT=3;
			att();
		}
			fi++;
		
		if(fi>3){
			fi=0;
		}
		
		
			ticks++;
		if(ticks>30){
			ticks=0;
			destroy();
		}
		if(isRight){
			x=x+30;
			
		}else{
			x=x-30;
		}
	}
	
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(this.txR, MC.get().npcm.npc[i].nr,50)){
					if(MC.get().npcm.npc[i].z>-110){
					
					MC.get().npcm.npc[i].beatt(0, att, 5,0,0,0,false,0,0,0,0);
					// bbCcount is raised only while npcm.apc is non-null; the damage above is
					// applied either way.
					if(MC.get().npcm.apc!=null){
					MC.get().npcm.npc[i].bbCcount+=10;
					}
					}
				}
			}
		}
	}

	@Override
	public void destroy() {
		isOver=true;
		
	}
	
	
	public void getR(){
		
		txR.set((int)this.x-60-MC.get().cx_2, (int)this.y-50-MC.get().cy, (int)this.x+60-MC.get().cx_2, (int)this.y+10-MC.get().cy);
	}

}
