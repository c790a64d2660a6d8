/*
 * Plays a 26-update effect that plays sound 29 and calls att every fourth update, at fi 4, 8, 12,
 * 16, 20 and 24, so an npc in range can be hit six times. At fi 24 it also asks txm for effect 411
 * next to the hero, and at fi 26 it marks itself over.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_JIANWU1 extends TX {
	
	int jian;
	int att;
	boolean isAtt;



	public TX_JIANWU1(float _x, float _y, float _z,boolean isr) {
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txjianwu1;
		
		w=288;
		h=240;
		// image index for each animation frame
		pd=new int[]{
				0,0,1,1,4,4,5,5,2,2,3,3,6,6,7,7,0,0,1,1,8,8,9,9,10,10
		};
		// y and h both drop by 80, leaving h at 160, while render passes 144 as w/2.
		y-=80;
		h-=80;
		
		isAtt=true;
		this.txR=new Rect();
		this.fiMax=pd.length;
		att=MC.get().users.att_base*5;
		// Keeps damage at least 1 when att_base times 5 is zero or negative.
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
		if(fi%4==0){
			MC.get().txSound(29);
			att();
		}
		
		
		
		if (fi==24){

			if (isRight){
				// The spawn sits 200 units on the side away from isRight and 45 greater than
				// hero.y.
				MC.get().txm.createTX(411,MC.get().hero.x - 200, MC.get().hero.y + 45, 0, isRight);
			} else {
				MC.get().txm.createTX(411,MC.get().hero.x + 200, MC.get().hero.y + 45, 0, isRight);
			}
		}
		
		if(fi>=fiMax){
			fi=fiMax;
			destroy();
		}
	}
	
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(this.txR, MC.get().npcm.npc[i].nr,140)){
					if(MC.get().npcm.npc[i].z>-100){
					if(isRight){
						MC.get().npcm.npc[i].beatt(0, att, 10,0,0,0,false,0,0,0,0);
						
					}else{	
						MC.get().npcm.npc[i].beatt(0, att, 10,0,0,0,false,0,0,0,0);
						
					}
					MC.get().npcm.npc[i].wjCcount+=2;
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
		
		txR.set((int)this.x-150-MC.get().cx_2, (int)this.y-120-MC.get().cy, (int)this.x+150-MC.get().cx_2, (int)this.y+80-MC.get().cy);
	}

}
