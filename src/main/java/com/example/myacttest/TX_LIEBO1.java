/*
 * Plays a short effect that sounds 14 at fi 1, hits overlapping npcs above z -100 at fi 1 and fi
 * 4, spawns effect 391 beside the hero at fi 6 and marks itself over at fi 11. Each update
 * rebuilds txR before advancing fi.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_LIEBO1 extends TX {
	
	int jian;
	int att;
	boolean isAtt;



	public TX_LIEBO1(float _x, float _y, float _z,boolean isr) {
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txliebo1;
		
		w=300;
		h=273;
		// image index for each animation frame
		pd=new int[]{
				0,0,1,1,2,2,3,3,4,4,5,5
		};
		// y and h both drop by 80, leaving h at 193.
		y-=80;
		h-=80;
		
		isAtt=true;
		this.txR=new Rect();
		// fiMax is one less than the 12 entries of pd, so destroy runs at fi 11, after 11 updates.
		this.fiMax=pd.length-1;
		att=MC.get().users.att_base*3;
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
			MC.get().txSound(14);
		}
		
		// Two hits per npc in range, each adding 10 to its wjCcount.
		if(isAtt&&(fi==1||fi==4)){
		att();
		}
		if (fi==6){

			// The spawn sits 125 units on the side away from isRight and 45 greater than hero.y.
			if (isRight){
				MC.get().txm.createTX(391,MC.get().hero.x - 125, MC.get().hero.y + 45, 0, isRight);
			} else {
				MC.get().txm.createTX(391,MC.get().hero.x + 125, MC.get().hero.y + 45, 0, isRight);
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
				if(Tools.rectToRect3(this.txR, MC.get().npcm.npc[i].nr,80)){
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
		
		txR.set((int)this.x-150-MC.get().cx_2, (int)this.y-120-MC.get().cy, (int)this.x+150-MC.get().cx_2, (int)this.y+80-MC.get().cy);
	}

}
