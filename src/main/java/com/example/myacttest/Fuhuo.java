/*
 * Runs the overlay shown after the hero dies. State 0 fades a dark full-screen rectangle in. State
 * 1 keeps the rectangle and draws a 390x211 panel near the middle of an 800x480 screen. In state
 * 1, touchUp either calls MID.get().jifei1() or pauses music and returns to canvas 2.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

//主角死亡后复活结算
public class Fuhuo {
	Bitmap kuangIm;
	int state = 0,alp = 0;
	public Fuhuo(){
		kuangIm = Tools.createBitmapByStream("fuhuo/fuhuo");
		state = 0;
		alp = 0;
	}
	//释放内存
	public void reset(){
		state = 0;
		alp = 0;
	}
	//渲染
	public void render(Canvas g,Paint paint){
		switch (state) {
		case 0:
			paint.setColor(0x99000000);
			paint.setAlpha(alp);
			g.drawRect(0, 0, 800, 480, paint);
			break;
		case 1:
			// No colour is set before this rectangle, so it uses whatever colour the paint already
			// carries.
			paint.setAlpha(alp);
			g.drawRect(0, 0, 800, 480, paint);
			Tools.paintImage(g, kuangIm, 201, 144, 0, 0, 390, 211, 390, 211, paint);
			paint.setColor(0xffffffff);
			break;
		}
		
	}
	//逻辑
	public void upDate(){
		switch (state) {
		case 0:
			// alp climbs 50, 100, 150, 200, 250. The first value over 200 is clamped to 200 and
			// switches to state 1, so the fade takes five updates.
			alp+=50;
			if(alp>200){
				alp = 200;
				state = 1;
			}
			break;
		}
		
	}
	
	public void touchDown(float _x,float _y){
		
	}
	public void touchMove(float _x,float _y){
		
	}
	public void touchUp(float _x,float _y){
		switch (state) {
		case 1:
			if(_x>350&&_x<450&&_y>250&&_y<300){
				MID.get().jifei1();
			}else if(_x>528&&_x<578&&_y>145&&_y<200){
				//返回
				MC.get().sound.pauseMusic(2);
				MC.get().changeCanvas(2);
				// When returning, guan counts 23 and 24 also call jiesuoNext.
				if(MC.get().newGuanCount==23||MC.get().newGuanCount==24){
					MC.get().jiesuoNext();
				}
			}
			break;
		}
	}
	
}
