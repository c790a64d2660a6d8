/*
 * Shows the About background and a back button; a touch sets bkX to 20, and upDate shrinks it by 7
 * per frame (20,13,6, then 0), switching canvasIndex to 1 when it reaches 0.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class About {
	Bitmap bgIm,bkIm;
	int bkX;
	public About(){
		bgIm = Tools.createBitmapByJpg("about/about");
		bkIm = Tools.createBitmapByStream("setgame/back");
	}
	public void render(Canvas g, Paint p){
		Tools.paintImage(g, bgIm, 0, 0, 0, 0, 800, 480, 800, 480, p);
		// The button grows by bkX and shifts by half of that to stay centred.
		Tools.paintImage(g, bkIm, 710-bkX/2, 20-bkX/2, 0, 0, 71, 71, 71+bkX, 71+bkX, p);
	}
	public void upDate(){
		if(bkX>0){
			bkX-=7;
			if(bkX<=0){
				bkX = 0;
				MC.get().canvasIndex = 1;
			}
		}
	}
	public void touchUp(float _x,float _y){
		if(_x>710&&_x<780&&_y>20&&_y<91){
			bkX = 20;
			MC.get().touchButton(0);
		}
	}
}
