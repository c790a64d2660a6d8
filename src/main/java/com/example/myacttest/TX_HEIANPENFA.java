/*
 * A one-shot effect that shows ten images over ten updates, plays sound 10 at fi 4, damages
 * overlapping npcs once at fi 6 and marks itself over when fi reaches 10. Each update first
 * rebuilds txR from the current position, then advances fi, and render draws txIm[pd[fi]].
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_HEIANPENFA extends TX {
	
	int att;
		

	public TX_HEIANPENFA(float _x, float _y, float _z,boolean isr) {
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txheianpenfa;
		
		w=222;
		h=257;
		// image index for each animation frame
		pd=new int[]{
				0,0,1,1,1,2,3,4,5,6
		};
		// w drops from 222 to 122, so render passes 61 as w/2; y is also raised by 100.
		w-=100;
		y-=100;
		this.isRight=isr;

		this.txR=new Rect();
		this.fiMax=pd.length;
		att=MC.get().users.att_base*7;
		
}

	@Override
	public void render(Canvas g, Paint paint) {
		if(isRight){
			// Passes !isRight here, where the other effects in this package pass isRight.
			Tools.paintByMatrix(g, txIm[this.pd[this.fi]], x-MC.get().cx_2, y-MC.get().cy, z,w/2,h, !isRight, paint);
		}else{
			Tools.paintByMatrix(g, txIm[this.pd[this.fi]], x-MC.get().cx_2, y-MC.get().cy, z,w/2,h, !isRight, paint);
		}

	}

	@Override
	public void upDate() {
		getR();
		
		fi++;
		if(fi==4){
			MC.get().txSound(10);
		}else if(fi==6){
			att();
		}
		if(fi>=fiMax){
			fi=fiMax;
			destroy();
			
			
		}
	}
	
	public void att(){
		
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(this.txR, MC.get().npcm.npc[i].nr,50)){
					


					MC.get().npcm.npc[i].beatt(2, att, 5,0,0,-10,false,0,0,0,0);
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
		
		// Box 160 wide and 70 tall, running from 90 to 20 units above y and shifted by the same
		// cx_2 and cy that render subtracts.
		txR.set((int)this.x-80-MC.get().cx_2, (int)this.y-90-MC.get().cy, (int)this.x+80-MC.get().cx_2, (int)this.y-20-MC.get().cy);
	}

}
