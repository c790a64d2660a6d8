/*
 * Shows the player's level, maximum health, attack and defence as four image rows with digit-image
 * numbers beside them, plus a back button in the top-right corner. reset parks the rows off-screen
 * to the left, each upDate call slides them 150 pixels right until they rest at x 10, and render
 * draws each row and its number at the same offset so they move together. Attack and defence shown
 * are totals that include equipped items read from MC.get().users. A tap on the back area sets
 * MC.get().canvasIndex to 22 and calls reset so the slide-in replays next time.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

public class ShuXing 
{
	Bitmap bgIm = null;
	Bitmap rIm = null;
	Bitmap backIm = null;
	
	Bitmap bt1Im = null;
	Bitmap bt2Im = null;
	Bitmap bt3Im = null;
	Bitmap bt4Im = null;
	
	
    Bitmap tIm[] = null;
    
	public ShuXing()
	{
		bgIm = Tools.createBitmapByJpg("skill/setskill/bg");
		rIm = Tools.createBitmapByStream("logo/r5");
		backIm = Tools.createBitmapByStream("setgame/back");
		
		bt1Im = Tools.createBitmapByStream("shuxing/lv");
		bt2Im = Tools.createBitmapByStream("shuxing/hp");
		bt3Im = Tools.createBitmapByStream("shuxing/att");
		bt4Im = Tools.createBitmapByStream("shuxing/def");
		
    	// Each index holds the image of that digit, 0 to 9, and the array is handed to
    	// Tools.huaShuzi to draw numbers.
    	tIm = new Bitmap[10];
    	tIm[0] = Tools.createBitmapByStream("beibao/num/0");
    	tIm[1] = Tools.createBitmapByStream("beibao/num/1");
    	tIm[2] = Tools.createBitmapByStream("beibao/num/2");
    	tIm[3] = Tools.createBitmapByStream("beibao/num/3");
    	tIm[4] = Tools.createBitmapByStream("beibao/num/4");
    	tIm[5] = Tools.createBitmapByStream("beibao/num/5");
    	tIm[6] = Tools.createBitmapByStream("beibao/num/6");
    	tIm[7] = Tools.createBitmapByStream("beibao/num/7");
    	tIm[8] = Tools.createBitmapByStream("beibao/num/8");
    	tIm[9] = Tools.createBitmapByStream("beibao/num/9");
		
		// rx must exist before reset runs, because reset writes into all four slots.
		rx = new int[4];
		reset();
	}
	
	public void reset()
	{
		for(int i=0;i<4;i++)
		{
		  // Offsets come out as -400, -600, -800 and -1000, so lower rows start further left and
		  // arrive later.
		  rx[i] = -400-200*i;
		}
		
		alp = 255;
	}
	
	int rx[] = null;
	int alp=0;
	
	public void render(Canvas canvas, Paint paint)
	{
		Tools.paintImage(canvas, bgIm, 0, 0, 0,0,800, 480,800, 480, paint);
		
		paint.setAlpha(255);
		Tools.paintImage(canvas, rIm,  94, 3, 0,0,706, 477,706, 477, paint);
		paint.reset();
		Tools.paintImage(canvas, bt1Im,  10+rx[0], 100, 0,0, 388, 60,388, 60, paint);
		Tools.paintImage(canvas, bt2Im,  10+rx[1], 200, 0,0, 388, 60,388, 60, paint);
		Tools.paintImage(canvas, bt3Im,  10+rx[2], 300, 0,0, 388, 60,388, 60, paint);
		Tools.paintImage(canvas, bt4Im,  10+rx[3], 400, 0,0, 388, 60,388, 60, paint);
		Tools.paintImage(canvas, backIm,  710, 20,0,0, 71, 71,71, 71, paint);
		
		paint.setColor(Color.YELLOW);
		paint.setTextSize(40);
		// Numbers use the same rx offset as their row, 230 pixels to the right of the row image.
		Tools.huaShuzi(MC.get().users.level, 7, 330+rx[0], 118, 1, tIm, canvas, paint);
		Tools.huaShuzi(MC.get().users.bloodMax, 7, 330+rx[1], 218, 1, tIm, canvas, paint);
		// Attack is the base value plus the weapon's ac when a weapon is equipped; with no weapon
		// the base value alone is shown.
		int att = MC.get().users.att_base;
		if(MC.get().users.wuqi!=null)
		 att +=MC.get().users.wuqi.ac;
		Tools.huaShuzi(att, 7, 330+rx[2], 318, 1, tIm, canvas, paint);
		// Defence adds fac from clothing and from shoes, each only when that slot is not null.
		int def = MC.get().users.def;
		if(MC.get().users.yifu!=null)
			def +=MC.get().users.yifu.fac;
		if(MC.get().users.xiezi!=null)
			def +=MC.get().users.xiezi.fac;
		Tools.huaShuzi(def, 7, 330+rx[3], 418, 1, tIm, canvas, paint);
		
		paint.reset();
	}
	
	public void upDate()
	{
		// alp drops by 20 per call and stops at 150, which takes six calls from 255 (155 after
		// five, then 135 clamped to 150).
		alp -=20;
		if(alp<=150)
			alp =150;
		for(int i=0;i<4;i++)
		{
		  // rx[0] reaches 0 on the third call (-400, -250, -100, then 50 clamped to 0), while
		  // rx[3] needs seven calls from -1000.
		  rx[i] += 150;
		  if(rx[i] >= 0)
			  rx[i] = 0;
		}
	}
	
	public void touchUp(float xx, float yy)
	{
		// This area encloses the back image drawn at (710, 20) with size 71 by 71.
		if (xx > 700 && xx < 800 && yy > 0 && yy < 100)
	    {
	       MC.get().canvasIndex = 22;
	       reset();
	    }
	}
}
