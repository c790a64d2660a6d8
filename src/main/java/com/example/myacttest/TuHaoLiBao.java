/*
 * Draws a panel with a pulsing button. upDate swings px between -9 and 12 in steps of 3, and
 * render grows the button by px. A tap in the top-right region sets canvasIndex to 20; a tap on
 * the button calls MID.get().jifei2().
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TuHaoLiBao {
	Bitmap tuhaoIm;
	Bitmap lingquIm;
	int px;
	int s;
	public TuHaoLiBao(){
		tuhaoIm=Tools.createBitmapByStream("libao");
		lingquIm=Tools.createBitmapByStream("lq");
	}
	
	public void reset() {
	}
	
	public void render(Canvas g, Paint paint) {
		Tools.paintImage(g, tuhaoIm, 79, 18, 
				0, 0, 642, 444, 642, 444, paint);
		// Shifting by px/2 keeps the button centred as it grows: at px 12 it is drawn 198x79,
		// starting 6 pixels up and to the left.
		Tools.paintImage(g, lingquIm, 300-px/2, 118-px/2,
				0, 0, 186, 67, 186+px, 67+px, paint);
	}

	public void upDate() {
		switch (s) {
		case 0:
			px+=3;
			if (px>9) {
				s=1;
			}
			break;
		case 1:
			px-=3;
			if (px<-6) {
				s=0;
			}
			break;
		}

	}
	public void TouchUp(float _x,float _y){
		//关闭
		if (_x>620&&
				_x<732&&
				_y>18&&
				_y<128) {
			MC.get().canvasIndex=20;
		}
		//领取
		else if (_x>279&&_x<517&&_y>118&&_y<202) {
			
			MID.get().jifei2();
		}
	}

}
