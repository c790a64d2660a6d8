/*
 * Target health bar overlay. getBlood is called when something is hit; it stores the current,
 * previous and maximum health, the portrait index and the name, and shows the bar. upDate keeps it
 * visible for about twenty frames and meanwhile drains a trailing bar from the old health down to
 * the new value. render draws both bars scaled to a 183-pixel track, with the portrait beside
 * them.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

public class XueTiao {
	Bitmap xtIm1;
	Bitmap xtIm2;
	Bitmap xtIm3;
	/**
	 * There are 19 portraits, so txid must be 0–18 or render indexes out of range.
	 */
	Bitmap[] txIm;
	int state,t,alp;
	int bloodBack,blood,bloodMax,txid;
	int backV;
	String names="未知目标";
	public XueTiao(){
		t=0;
		alp=0;
		loadTX();
		xtIm1=Tools.createBitmapByStream("ui/xuetiao/xuetiao1");
		xtIm2=Tools.createBitmapByStream("ui/xuetiao/xuetiao2");
		xtIm3=Tools.createBitmapByStream("ui/xuetiao/xuetiao3");
	}
	public void loadTX(){
		txIm=new Bitmap[19];
		txIm[0]=Tools.createBitmapByStream("ui/touxiang/tx1");
		txIm[1]=Tools.createBitmapByStream("ui/touxiang/tx2");
		txIm[2]=Tools.createBitmapByStream("ui/touxiang/tx3");
		txIm[3]=Tools.createBitmapByStream("ui/touxiang/tx4");
		txIm[4]=Tools.createBitmapByStream("ui/touxiang/tx5");
		txIm[5]=Tools.createBitmapByStream("ui/touxiang/tx6");
		txIm[6]=Tools.createBitmapByStream("ui/touxiang/tx7");
		txIm[7]=Tools.createBitmapByStream("ui/touxiang/tx8");
		txIm[8]=Tools.createBitmapByStream("ui/touxiang/tx9");
		txIm[9]=Tools.createBitmapByStream("ui/touxiang/tx10");
		txIm[10]=Tools.createBitmapByStream("ui/touxiang/tx11");
		txIm[11]=Tools.createBitmapByStream("ui/touxiang/tx12");
		txIm[12]=Tools.createBitmapByStream("ui/touxiang/tx13");
		txIm[13]=Tools.createBitmapByStream("ui/touxiang/tx14");
		txIm[14]=Tools.createBitmapByStream("ui/touxiang/tx15");
		txIm[15]=Tools.createBitmapByStream("ui/touxiang/tx16");
		txIm[16]=Tools.createBitmapByStream("ui/touxiang/tx17");
		txIm[17]=Tools.createBitmapByStream("ui/touxiang/tx18");
		txIm[18]=Tools.createBitmapByStream("ui/touxiang/tx19");
	}
	public void getBlood(int b,int bback,int bMax,int _tid,String _n){
		bloodBack=bback;
		blood=b;
		// A larger loss drains faster per tick: a gap of 250 uses 80, a gap of 150 uses 40, and
		// anything up to 100 uses 25.
		if(bloodBack-blood>200){
			backV=80;
		}else{
			if(bloodBack-blood>100){
				backV=40;
			}else{
				backV=25;
			}
		}
		bloodMax=bMax;
		txid=_tid;
		state=1;
		// Restarting t on each hit keeps the bar up while hits keep coming.
		t=0;
		names=_n;
	}
	public void render(Canvas g,Paint paint){
		paint.setColor(Color.WHITE);
		paint.setAlpha(alp);
		paint.setTextSize(20);
		g.drawText(names, 650-names.length()*20, 120, paint);
		Tools.paintImage(g, xtIm1, 440, 100, 0, 0, 268, 65, 268, 65, paint);
		// A zero maximum would divide by zero, so a full bar is drawn instead.
		if(bloodMax>0){
			// Width is health*183/max, anchored on the right at 648. For example, 50 of 100 gives
			// 91 px starting at x=557. The trailing bar is drawn first so the current bar covers
			// it.
			Tools.paintImage(g, xtIm3, 648-bloodBack*183/bloodMax, 137, 0, 0, 183, 18, bloodBack*183/bloodMax, 18, paint);
			Tools.paintImage(g, xtIm2, 648-blood*183/bloodMax, 137, 0, 0, 183, 18, blood*183/bloodMax, 18, paint);
		}else{
			Tools.paintImage(g, xtIm2, 465, 137, 0, 0, 183, 18, 183, 18, paint);
		}
		if(txIm[txid]!=null){
			Tools.paintImage(g, txIm[txid], 651, 105, 0, 0, 53, 53, 53, 53, paint);
		}
		paint.reset();
	}
	public void upDate(){
		switch(state){
		case 0:alp=0;break;
		case 1:alp=255;
		t++;
		// When t reaches 21 the state drops to 0. Alpha stays 255 for that frame and becomes 0 on
		// the next update.
		if(t>20){
			state=0;
		}
		// The trailing bar only drains while the bar is shown, so it can resume from a stale value
		// on the next hit.
		rdd();
		break;
		}
	}
	public void rdd(){
		if(bloodBack>blood){
			bloodBack-=backV;
			// Clamps so the trailing bar never goes below current health.
			if(bloodBack<=blood){
				bloodBack=blood;
			}
		}
	}
}
