/*
 * Animates a confirmation box that grows out from the screen centre, waits for one of two taps,
 * then shrinks away and acts on the choice. cx_2 and cy hold how much of the box's 417 by 192 size
 * is still hidden; render draws the rest centred, and upDate steps them by 100 and 40 per call.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class QueRen {
	Bitmap kuangIm;// 背景图片

	public QueRen() {
		kuangIm = Tools.createBitmapByStream("queren/isxin");
		reset();
	}

	/**
	 * At cx_2 410 and cy 190 the drawn box is 7 by 2; at 0 and 0 it is full size.
	 */
	int cx_2, cy;
	int state;

	public void render(Canvas g, Paint paint) {
		switch (state) {
		case 0:
			paint.setAlpha(210);
			g.drawRect(0, 0, 800, 480, paint);
			Tools.paintImage(g, kuangIm, 191 + cx_2 / 2, 144 + cy / 2, 0, 0,
					417, 192, 417 - cx_2, 192 - cy, paint);
			break;
		case 1:
			paint.setAlpha(210);
			g.drawRect(0, 0, 800, 480, paint);
			paint.setAlpha(255);
			Tools.paintImage(g, kuangIm, 191 + cx_2 / 2, 144 + cy / 2, 0, 0,
					417, 192, 417 - cx_2, 192 - cy, paint);
			break;
		case 2:
			paint.setAlpha(210);
			g.drawRect(0, 0, 800, 480, paint);
			Tools.paintImage(g, kuangIm, 191 + cx_2 / 2, 144 + cy / 2, 0, 0,
					417, 192, 417 - cx_2, 192 - cy, paint);
			break;
		}
		paint.reset();
	}

	public void reset() {
		state = 0;
		cx_2 = 410;
		cy = 190;
	}

	public void upDate() {
		switch (state) {
		case 0:
			// Starting from 190, cy reaches 0 on the fifth call (150, 110, 70, 30, then -10
			// clamped), and only then do taps count.
			cx_2-=100;
			cy-=40;
			if (cx_2 <= 0) {
				cx_2 = 0;
			}
			if (cy <= 0) {
				cy = 0;
				state = 1;
			}
			break;
		case 2:
			cx_2+=100;
			cy+=40;
			if(cx_2>=410){
				cx_2=410;
			}
			if(cy>=190){
				cy=190;
				MC.get().sound.pauseMusic(0);
				MC.get().canvasIndex=-111;
				MC.get().pt.reset();
				MC.get().menu.reset();
				MC.get().setNewGame();
				MC.get().isOne=1;
				MC.get().saveGuan();
				reset();
			}
			break;
		case 3:
			cx_2+=100;
			cy+=40;
			if(cx_2>=410){
				cx_2=410;
			}
			if(cy>=190){
				cy=190;
				MC.get().canvasIndex=1;
				reset();
			}
			break;
		}
	}

	public void touchUp(float _x, float _y) {
		switch (state) {
		case 1:
			if (_x > 200 && _x < 250 && _y > 250 && _y < 300) {
				state = 2;
			}else if(_x > 528 && _x < 578 && _y > 250 && _y < 300){
				state=3;
			}
			break;
		}
	}
}
