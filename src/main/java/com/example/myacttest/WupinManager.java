/*
 * Holds up to 20 ground items in a fixed array and drives their per-frame update, per-slot
 * drawing, and creation from drop rolls. The slot index is what ZBuffer uses to find an item for
 * depth-sorted drawing.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class WupinManager {
	Bitmap wpIm=Tools.createBitmapByStream("wupin/wupin1");
	Bitmap wp2Im=Tools.createBitmapByStream("wupin/wupin2");
	Bitmap wp3Im=Tools.createBitmapByStream("wupin/wupin3");
	Bitmap wp4Im=Tools.createBitmapByStream("wupin/wupin4");
	Bitmap wp5Im=Tools.createBitmapByStream("wupin/wupin5");
	Wupin[] wupin=new Wupin[20];
	public WupinManager(){
		
	}
	public void reset(){
		for(int i=0;i<20;i++){
			if(wupin[i]!=null){
				wupin[i]=null;
			}
		}
	}
	public void render(Canvas g,Paint paint,int id){
		if(wupin[id]!=null){
			wupin[id].render(g, paint);
		}
	}
	public void upDate(){
		for(int i=0;i<20;i++){
			if(wupin[i]!=null){
				wupin[i].upDate();
				// Items that finish their pickup fade set isOver, and clearing the slot here frees
				// it for new drops.
				if(wupin[i].isOver){
					wupin[i]=null;
				}
			}
		}
	}
	public void createWupin(int id,int zid,float x,float y,float _z,int level,int pinzhi){
		// The item goes into the first empty slot. When all 20 are taken the drop is lost. An
		// unknown id still stops the search and leaves the slot empty.
		for(int i=0;i<20;i++){
			if(wupin[i]==null){	
				switch(id){
				case 0:wupin[i]=new Belnotor1(zid,x,y,_z,level,pinzhi);break;
				case 1:wupin[i]=new Belnotor2(zid,x,y,_z,level,pinzhi);break;
				case 2:wupin[i]=new Belnotor3(zid,x,y,_z,level,pinzhi);break;
				case 3:wupin[i]=new Belnotor4(zid,x,y,_z,level,pinzhi);break;
				case 4:wupin[i]=new Belnotor5(zid,x,y,_z,level,pinzhi);break;
				}
				break;
			}
		}
	}
	public void getDiaoluo(int _did,float _x,float _y,float _z,int lv,int pinzhi,int jilv){
		int index=-1;
		// A negative jilv leaves index at -1, so every drop type is created. Otherwise a larger
		// jilv lowers the chance: types 0–2 need a roll under 5, type 3 under 30, type 4 under
		// 100.
		if(jilv>=0){
			index=Tools.getRandom(0, jilv);
		}
		switch(_did){
		case 0:if(index<5){
				// Weapon drops get a random level bonus on top of lv and a random quality up to
				// pinzhi.
				createWupin(0,0,_x,_y,_z,lv+Tools.getRandom(0, 2),Tools.getRandom(0, pinzhi));
			}break;
		case 1:if(index<5){
			createWupin(1,0,_x,_y,_z,lv+Tools.getRandom(0, 2),Tools.getRandom(0, pinzhi));
		}break;
		case 2:if(index<5){
			createWupin(2,0,_x,_y,_z,lv+Tools.getRandom(0, 2),Tools.getRandom(0, pinzhi));
		}break;
		case 3:if(index<30){
			createWupin(3,0,_x,_y,_z,lv,0);
		}break;
		case 4:if(index<100){
			createWupin(4,0,_x,_y,_z,lv,0);
		}break;
		}
	}
}
