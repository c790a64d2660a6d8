/*
 * Plays seven images one per update, sounding 10 and calling setZhenT(3,false) at fi 2, and
 * destroys itself at fi 7. It calls att each update until one call finds an npc that passes the
 * box check.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_MIE extends TX {
	
	
	int att;
	boolean isAtt;



	public TX_MIE(float _x, float _y, float _z,boolean isr) {
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txmieIm;
		
		w=350;
		h=550;
		// image index for each animation frame
		pd=new int[]{
				0,1,2,3,4,5,6
		};
		y-=40;
		h-=40;
		
		isAtt=true;
		this.txR=new Rect();
		this.fiMax=pd.length;
		// Multiplies before dividing, so att_base 3 gives 33/5 = 6 and att_base 10 gives 22; there
		// is no floor of 1.
		att=MC.get().users.att_base*11/5;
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
		fi++;
		
		if(fi==2){
			MC.get().txSound(10);

			MC.get().setZhenT(3,false);
		}
		
		// keeps checking every frame until the first target is hit
		if(isAtt){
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
					// isAtt is cleared as soon as the box check passes, even when the z test below
					// then skips the hit; the loop still finishes, so every overlapping npc in
					// that call is checked.
					isAtt=false;
					if(MC.get().npcm.npc[i].z>-110){

					MC.get().npcm.npc[i].beatt(1, att, 5,0,0,-10,false,0,0,0,0);
					MC.get().npcm.npc[i].wjCcount+=5;	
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
		
		txR.set((int)this.x-130-MC.get().cx_2, (int)this.y-140-MC.get().cy, (int)this.x+130-MC.get().cx_2, (int)this.y-40-MC.get().cy);
	}

}
