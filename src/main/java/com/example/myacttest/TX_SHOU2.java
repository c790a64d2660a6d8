/*
 * Runs the frame order 0,1,2,3,2,1,0 once with no sound cue and strikes once, on the second tick.
 * Each upDate refreshes the box, advances fi, calls att when fi is 2, and sets isOver once fi
 * reaches fiMax of seven.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_SHOU2  extends TX { 
	int att;
   public TX_SHOU2(float _x, float _y, float _z, boolean isr) {
		super(_x, _y, _z, isr);
		txIm=MC.get().txm.txshou2;
		w=(80);
	    h=(131);
	    pd=new int[7];
	    pd[1]=1;
	    pd[2]=2;
	    pd[3]=3;
	    pd[4]=2;
	    pd[5]=1;
	    txR=new Rect();
	    fiMax=pd.length; 
	    att=100;
	}

  @Override
  public void render(Canvas g,Paint paint){  
 
if(isRight){
  Tools.paintByMatrix(g, txIm[pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z,w/2, h, !isRight, paint);
}else{
  Tools.paintByMatrix(g, txIm[pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z,w/2, h, !isRight, paint); 
}
	   
}

@Override
public void upDate(){
	getR();
	fi++;
	if(fi==2){
		att();
	}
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
	// The box spans 108 across x and runs from 80 to 20 above y, shifted by cx_2 and cy in the
	// same way render shifts the drawing point.
	txR.set((int)x-54-MC.get().cx_2, (int)y-80-MC.get().cy, (int)x+54-MC.get().cx_2, (int)y-20-MC.get().cy);	
}
	
	
}
