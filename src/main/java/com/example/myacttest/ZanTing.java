/*
 * Pause menu. After reset, four buttons slide in from the left and the menu then accepts touches.
 * A touch on a button or the back icon sets that element's counter to 20, which enlarges it.
 * upDate shrinks the counter by 7 per frame, and when it reaches 0 the screen changes through MC
 * and the menu resets for next time.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class ZanTing {
	Bitmap bgIm=Tools.createBitmapByJpg("skill/setskill/bg");
	Bitmap bkIm=Tools.createBitmapByStream("setgame/back");
	Bitmap rIm=Tools.createBitmapByStream("logo/r5");
	Bitmap btIm[]=new Bitmap[4];//zanting/bt1-4
	int bX[],sx[];
	int bv,state,bkX,backId;
	public ZanTing(){
		btIm[0]=Tools.createBitmapByStream("zanting/bt1");
		btIm[1]=Tools.createBitmapByStream("zanting/bt2");
		btIm[2]=Tools.createBitmapByStream("zanting/bt3");
		btIm[3]=Tools.createBitmapByStream("zanting/bt4");
		bX=new int[4];
		sx=new int[4];
		backId=0;
		reset();
	}
	public void reset(){
		for(int i=0;i<4;i++){
			// Staggered start positions -250, -300, -350 and -400 make the lower buttons arrive
			// later.
			bX[i]=-250-i*50;
			sx[i]=0;
		}
		state=0;
		bv=10;
	}
	public void render(Canvas g,Paint paint){
		Tools.paintImage(g, bgIm, 0, 0, 0, 0, 800, 480, 800, 480, paint);
		Tools.paintImage(g, rIm, 94, 3, 0, 0, 706, 477, 706, 477, paint);
		Tools.paintImage(g, bkIm, 710, 20, 0, 0, 71, 71, 71, 71, paint);
		for(int i=0;i<4;i++){
			// sx grows the image and shifts it by half, so a pressed button swells around its
			// centre.
			Tools.paintImage(g, btIm[i], bX[i]+20-sx[i]/2, i*80+110-sx[i]/2, 0, 0, 220, 57, 220+sx[i], 57+sx[i], paint);
		}
	}
	public void upDate(){
		switch(state){
		case 0:
			for(int i=0;i<4;i++){
				bX[i]+=bv;
				// The speed starts at 10 and grows by 20 each tick, so the last button reaches 0
				// after seven ticks (-400, -390, -360, …, -40, then clamped) and touches become
				// active.
				if(bX[i]>=0){
					bX[i]=0;
					if(i==3){
						state=1;
					}
				}
			}
			bv+=20;
			break;
		case 1:
			if(bkX>0){
				// A press lasts three frames: 20, 13, 6, then -1 is clamped to 0.
				bkX-=7;
				if(bkX<=0){
					bkX=0;
					// backId chooses what happens when backing out: with 1, music switches by NPC
					// count and canvas 20 is shown; otherwise canvas 3 is shown.
					if(backId==1){
						MC.get().sound.pauseMusic(0);
						if(MC.get().npcm.smallCount>1){
							MC.get().sound.playMusic(3);
						}else{
							MC.get().sound.playMusic(2);
						}
						MC.get().canvasIndex=20;
					}else{
						MC.get().canvasIndex=3;
					}
					reset();
				}
			}
			for(int i=0;i<4;i++){
				switch(i){
				case 0:if(sx[0]>0){
					sx[0]-=7;
					if(sx[0]<=0){
						sx[0]=0;
						MC.get().canvasIndex=33;
						reset();
					}
					}
					break;
				case 1:if(sx[1]>0){
					sx[1]-=7;
					if(sx[1]<=0){
						sx[1]=0;
						MC.get().canvasIndex=31;
						reset();
					}
					}
					break;
				case 2:if(sx[2]>0){
						sx[2]-=7;
						if(sx[2]<=0){
							sx[2]=0;
							MC.get().canvasIndex=32;
							reset();
						}
						}
						break;
				case 3:if(sx[3]>0){
						sx[3]-=7;
						if(sx[3]<=0){
							sx[3]=0;
							if(backId==1){
								MC.get().changeCanvas(2);
								reset();
							}else{
								MC.get().canvasIndex=3;
								reset();
							}
						}
						}
						break;
				}
			}
			break;
		}
	}
	public void touchDown(float _x,float _y){
		switch(state){
		// Touches are only handled in state 1, after the slide-in. The hit boxes follow the
		// buttons' resting x of 20 and 80-pixel rows, and only the first match fires.
		case 1:if(_x>20&&_x<240&&_y>110&&_y<167){
			sx[0]=20;
			MC.get().touchButton(0);
		}else{
			if(_x>20&&_x<240&&_y>190&&_y<257){
				sx[1]=20;
				MC.get().touchButton(0);
			}else{
				if(_x>20&&_x<240&&_y>270&&_y<340){
					sx[2]=20;
					MC.get().touchButton(0);
				}else{
					if(_x>20&&_x<240&&_y>350&&_y<420){
						sx[3]=20;
						MC.get().touchButton(0);
					}else{
						if(_x>710&&_x<780&&_y>20&&_y<91){
							bkX=20;
							MC.get().touchButton(0);
						}
					}
				}
			}
		}
			break;
		}
	}
}
