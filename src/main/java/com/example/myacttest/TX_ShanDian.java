/*
 * Plays four frames, 0 to 3, at a size of 169 by 331. On the second tick it deals 300 to the hero
 * and to npcm.apc when their boxes overlap. Unlike the flag in att's callers, render passes
 * isRight to paintByMatrix as is, not negated.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ShanDian  extends TX { 
	int att;
   public TX_ShanDian(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txdianIm;
		w=(169);
	    h=(331);
	    pd=new int[4];
	    pd[1]=1;
	    pd[2]=2;
	    pd[3]=3;

	    txR=new Rect();
	    fiMax=pd.length; 
	    att=300;
	}

  @Override
  public void render(Canvas g,Paint paint){  
 
if(isRight){
  Tools.paintByMatrix(g, txIm[pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z,w/2, h, isRight, paint);
}else{
  Tools.paintByMatrix(g, txIm[pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z,w/2, h, isRight, paint); 
}
	   
}

@Override
public void upDate(){
	getR();
	fi++;
	if(fi==2){
		att();
	}
	 // With fiMax 4 the effect lasts four upDate calls. The hit box stays 108 by 60, far smaller
	 // than the 169 by 331 image.
	 if(fi>=fiMax){ 
		    fi=fiMax;
		    destroy();
		  }
}

public void att(){
	if(Tools.rectToRect3(txR, MC.get().hero.heroR, 30)){
		MC.get().hero.beAtt(0, att, 5, 0, 0, 0);
	}
	
	if(MC.get().npcm.apc!=null){
		if(Tools.rectToRect3(txR, MC.get().npcm.apc.nr, 30)){
       	 MC.get().npcm.apc.beatt(1,att,3, 0,0,-10, false, 0,0, 0,0);	
		}
	}
	
}


@Override
public void destroy(){
	isOver=true;
}

public void getR(){
	txR.set((int)x-54-MC.get().cx_2, (int)y-80-MC.get().cy, (int)x+54-MC.get().cx_2, (int)y-20-MC.get().cy);	
}
	
	
}
