/*
 * Runs its three images twice, six updates in all, while sliding 50 units per update and hitting
 * overlapping npcs above z -100 on every second update. jian counts completed passes: the first
 * pass only resets fi to 0, the second also destroys.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_JIANWU2 extends TX {
	
	int jian;
	int att;
	int ticks;



	public TX_JIANWU2(float _x, float _y, float _z,boolean isr) {
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txjianwu2;
		
		w=304;
		h=260;
		// image index for each animation frame
		pd=new int[]{
				0,1,2
		};
		y-=30;
		h-=30;

		this.txR=new Rect();
		this.fiMax=pd.length;
		att=MC.get().users.att_base*8;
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
		
		// fi returns to 1 on the fourth update, so sound 30 plays once per pass.
		if(fi==1){
			MC.get().txSound(30);
		}
		if(isRight){
			x=x-50;
		}else{
			x=x+50;
		}
		ticks++;
		// ticks 2, 4 and 6 call att, giving three hits over the effect's six updates.
		if(ticks%2==0){
			att();
		}
		
		// the animation plays twice before the effect ends
		if(fi>=fiMax){
			jian++;
			if(jian>1){
				jian=0;
				destroy();
			}
			
			
			fi=0;
			
		}
	}
	
	public void att(){
		
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(this.txR, MC.get().npcm.npc[i].nr,140)){
					if(MC.get().npcm.npc[i].z>-100){
					if(isRight){
						// The fourth beatt argument is -30 when isRight and 30 otherwise, the same
						// sign as the 50-unit move in upDate.
						MC.get().npcm.npc[i].beatt(0, att, 10,-30,0,0,false,0,0,0,0);
						
					}else{
						MC.get().npcm.npc[i].beatt(0, att, 10,30,0,0,false,0,0,0,0);
						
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
