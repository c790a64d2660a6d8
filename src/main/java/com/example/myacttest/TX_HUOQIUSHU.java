/*
 * Moves a looping four-image effect 30 units per update in the isRight direction for 31 updates,
 * hitting npcs whose nr passes the box check and whose z is above -110. attT throttles hits: it
 * starts at 0, so the first update attacks, and a hit sets it to 4.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_HUOQIUSHU extends TX {
	
	
	int att;
	int ticks;
	int attT;



	
	
public TX_HUOQIUSHU(float _x,float _y,float _z,boolean isr){
		
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txhuoqiu;
		
		
		w=118;
		h=64;
		// image index for each animation frame
		pd=new int[]{
				0,1,2,3
		};
		isRight=isr;

		this.txR=new Rect();
		this.fiMax=pd.length;
		att=MC.get().users.att_base*5;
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
		// After a hit sets attT to 4, the next updates count 3, 2, 1, then 0, which calls att
		// again; with no hit it stays at 0 and att runs every update.
		attT--;
		if(attT<=0){
			attT=0;
		att();
		}
		fi++;
		if(fi>3){
			fi=0;
		}
		
			ticks++;
		if(ticks==2){
			MC.get().txSound(9);
		}
			if(ticks>30){
				ticks=0;
				destroy();
			}
		// Moves after getR, so the box used for hits lags one 30-unit step behind.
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


						attT=4;
					MC.get().npcm.npc[i].beatt(0, att, 5,0,0,0,false,0,0,0,0);
					MC.get().npcm.npc[i].wjCcount+=3;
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

		txR.set((int)this.x-60-MC.get().cx_2, (int)this.y-30-MC.get().cy, (int)this.x+60-MC.get().cx_2, (int)this.y+30-MC.get().cy);
	}




}
