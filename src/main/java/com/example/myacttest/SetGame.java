/*
 * Runs a settings screen with four on/off rows and a back button. touchUp flips an entry of
 * toggleStates. upDate copies every entry into the isMusic, isSound, isSmallMap and isJuchi flags
 * of MC.get() and starts or pauses music 0 for the first row. render shows
 * buttonImages[toggleStates[i]] in each row.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class SetGame {
	Bitmap backgroundImage;
	Bitmap logoImage;
	Bitmap[] keyImages;
	Bitmap[] buttonImages;
	Bitmap backImage;
	Bitmap titleIm;
	/**
	 * Each entry must stay 0 or 1, because render uses it directly as the index into buttonImages.
	 */
	int[] toggleStates;
	public SetGame(){
		load();
	}
	public void load(){
		backgroundImage = Tools.createBitmapByJpg("skill/setskill/bg");
		logoImage = Tools.createBitmapByStream("logo/r5");
		titleIm = Tools.createBitmapByStream("setgame/gameset");
		keyImages = new Bitmap[4];
		keyImages[0] = Tools.createBitmapByStream("setgame/k1");
		keyImages[1] = Tools.createBitmapByStream("setgame/k2");
		keyImages[2] = Tools.createBitmapByStream("setgame/k3");
		keyImages[3] = Tools.createBitmapByStream("setgame/k4");
		buttonImages = new Bitmap[2];
		buttonImages[0] = Tools.createBitmapByStream("setgame/guan");
		buttonImages[1] = Tools.createBitmapByStream("setgame/kai");
		backImage = Tools.createBitmapByStream("setgame/back");
		// Every row starts at 1, so the first upDate switches all four flags on, whatever values
		// they held before.
		toggleStates = new int[4];
		for (int i = 0; i < toggleStates.length; i++) {
			toggleStates[i] = 1;
		}
	}
	public void render(Canvas g,Paint paint){
		Tools.paintImage(g, backgroundImage, 0, 0, 0, 0, 800, 480, 800, 480, paint);
		Tools.paintImage(g, titleIm, 40, 30, 0, 0, 284, 83, 284, 83, paint);
		Tools.paintImage(g, logoImage, 94, 3, 0, 0, 706, 477, 706, 477, paint);
		for (int i = 0; i < 4; i++) {
			Tools.paintImage(g, keyImages[i], 10, 120 + i*90, 0, 0, 388, 60, 388, 60, paint);
			// Row i's button is at y 128 + i*90, that is 128, 218, 308 and 398; touchUp tests the
			// same 106x44 boxes.
			Tools.paintImage(g, buttonImages[toggleStates[i]], 270, 128 + i*90, 0, 0, 106, 44, 106, 44, paint);
		}
		Tools.paintImage(g, backImage, 700, 20, 0, 0, 71, 71, 71, 71, paint);
	}
	
	public void upDate(){
		// Runs on every update, so playMusic(0) or pauseMusic(0) is called each frame, not only
		// when a row changes.
		for (int i = 0; i < 4; i++) {
			if(toggleStates[i] == 1){
				switch(i){
				case 0:
					MC.get().isMusic = true;
					MC.get().sound.playMusic(0);
					break;
				case 1:
					MC.get().isSound = true;
					break;
				case 2:
					MC.get().isSmallMap = true;
					break;
				case 3:
					MC.get().isJuchi = true;
					break;
				}
			}else{
				switch(i){
				case 0:
					MC.get().isMusic = false;
					MC.get().sound.pauseMusic(0);
					break;
				case 1:
					MC.get().isSound = false;
					break;
				case 2:
					MC.get().isSmallMap = false;
					break;
				case 3:
					MC.get().isJuchi = false;
					break;
				}
			}
		}
	}
	/**
	 * Rows react on release and each tap flips exactly one entry; the back box sets canvasIndex to
	 * 1.
	 */
	public void touchUp(float _x,float _y){
		if(_x>270&&_x<270+106&&_y>128&&_y<128+44){
			MC.get().touchButton(0);
			if(toggleStates[0]==0)
				toggleStates[0] = 1;
			else toggleStates[0] = 0;
		}
		else if(_x>270&&_x<270+106&&_y>218&&_y<218+44){
			MC.get().touchButton(0);
			if(toggleStates[1]==0)
				toggleStates[1] = 1;
			else toggleStates[1] = 0;
		}
		else if(_x>270&&_x<270+106&&_y>308&&_y<308+44){
			MC.get().touchButton(0);
			if(toggleStates[2]==0)
				toggleStates[2] = 1;
			else toggleStates[2] = 0;
		}
		else if(_x>270&&_x<270+106&&_y>398&&_y<398+44){
			MC.get().touchButton(0);
			if(toggleStates[3]==0)
				toggleStates[3] = 1;
			else toggleStates[3] = 0;
		}
		else if(_x>700&&_x<700+71&&_y>20&&_y<20+71){
			MC.get().touchButton(0);
			MC.get().canvasIndex = 1;
		}
		
	}
}
