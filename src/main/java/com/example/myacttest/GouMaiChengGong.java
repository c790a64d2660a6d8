/*
 * Shows a white text line that rises one pixel per update. It holds full opacity for six updates,
 * then fades by 30 alpha per update until state 2 hides it. goumaiChenggong restarts it, and the
 * constructor starts in state 3 so nothing shows at first.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

//购买成功的渲染
public class GouMaiChengGong {
	int alp,state,t;
	int vy;
	public GouMaiChengGong(){
		reset();
		state = 3;
	}
	//释放内存
	public void reset(){
		alp = 255;
		state = 0;
		vy = 0;
		t = 0;
	}
	//渲染
	public void render(Canvas g,Paint paint){
		if(state<2){
		paint.setAlpha(alp);
		paint.setTextSize(30);
		paint.setColor(0xffffffff);
		g.drawText("破解成功", 340, 440-vy, paint);
		paint.reset();
		}
	}
	//逻辑
	public void upDate(){
		switch (state) {
		case 0:
			vy++;
			t++;
			if(t>5){
				state = 1;
			}
			break;
		case 1:
			vy++;
			alp-=30;
			if(alp<=0){
				alp = 0;
				state = 2;
			}
			break;
		}
	}
	//破解成功
	public void goumaiChenggong(){
		alp = 255;
		state = 0;
		vy = 0;
		t = 0;
	}
}
