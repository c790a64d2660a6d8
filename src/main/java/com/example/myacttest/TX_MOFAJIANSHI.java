/*
 * Plays eight images one per update, sounding 5 at fi 1, hitting overlapping npcs above z -110 at
 * fi 3 and fi 4, and marking itself over at fi 8. Each hit adds 20 to the npc's wjCcount.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_MOFAJIANSHI extends TX {
	
	int jian;
	int att;
	boolean isAtt;



	public TX_MOFAJIANSHI(float _x, float _y, float _z,boolean isr) {
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txmofajianshi;
		
		w=512;
		h=178;
		// image index for each animation frame
		pd=new int[]{
				0,0,1,1,2,2,3,3
		};
		// y and h both grow by 20, leaving h at 198.
		y+=20;
		h+=20;
		
		isAtt=true;
		this.txR=new Rect();
		this.fiMax=pd.length;
		// Floor of 1 when att_base times 4 is zero or negative.
		att=MC.get().users.att_base*4;
		if(att<1){
			att=1;
		}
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
		
		if(fi==1){
			MC.get().txSound(5);
		}
		
		if(isAtt&&(fi==3||fi==4)){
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
				if(Tools.rectToRect3(this.txR, MC.get().npcm.npc[i].nr,150)){
					if(MC.get().npcm.npc[i].z>-110){
					if(isRight){
						// The fourth beatt argument is 30 when isRight and -30 otherwise.
						MC.get().npcm.npc[i].beatt(1, att, 10,30,0,0,false,0,0,0,0);
						
					}else{
						MC.get().npcm.npc[i].beatt(1, att, 10,-30,0,0,false,0,0,0,0);
						
					}
					MC.get().npcm.npc[i].wjCcount+=20;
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
		
		// Box 400 wide and 100 tall, centred on x and y before the offsets are subtracted.
		txR.set((int)this.x-200-MC.get().cx_2, (int)this.y-50-MC.get().cy, (int)this.x+200-MC.get().cx_2, (int)this.y+50-MC.get().cy);
	}

}
