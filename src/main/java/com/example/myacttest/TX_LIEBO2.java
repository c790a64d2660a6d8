/*
 * Plays nineteen images one per update, sounding 15 at fi 3 and marking itself over at fi 19. Hits
 * start only after fi 6 and land on multiples of 3, so att runs at fi 9, 12, 15 and 18, up to four
 * hits per npc above z -100.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_LIEBO2 extends TX {
	
	int jian;
	int att;
	boolean isAtt;



	public TX_LIEBO2(float _x, float _y, float _z,boolean isr) {
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txliebo2;
		
		w=434;
		h=264;
		// image index for each animation frame
		pd=new int[]{
				0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18
		};
		// y and h both drop by 100, leaving h at 164.
		y-=100;
		h-=100;
		
		isAtt=true;
		this.txR=new Rect();
		this.fiMax=pd.length;
		att=MC.get().users.att_base*5;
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
		
		if(fi==3){
			MC.get().txSound(15);
		}
		
		if(fi>6){
			if(fi%3==0){
				att();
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
				// Uses 130 as the third rectToRect3 argument.
				if(Tools.rectToRect3(this.txR, MC.get().npcm.npc[i].nr,130)){
					if(MC.get().npcm.npc[i].z>-100){
					if(isRight){
						MC.get().npcm.npc[i].beatt(0, att, 10,0,0,-15,false,0,0,0,0);
						
					}else{
						MC.get().npcm.npc[i].beatt(0, att, 10,0,0,-15,false,0,0,0,0);
						
					}
					MC.get().npcm.npc[i].wjCcount+=10;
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
		
		// The box is off-centre: 200 units left of x and 180 right, 380 wide, spanning from 250 to
		// 50 units above y.
		txR.set((int)this.x-200-MC.get().cx_2, (int)this.y-250-MC.get().cy, (int)this.x+180-MC.get().cx_2, (int)this.y-50-MC.get().cy);
	}

}
