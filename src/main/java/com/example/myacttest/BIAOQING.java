/*
 * Loads 15 emote bitmaps and holds the selected index fs, which NPC render reads as biaoqing[fs]
 * to draw the active face; setBiaoQing only stores that index.
 */
package com.example.myacttest;

import android.graphics.Bitmap;

import cx.tools.Tools;

public class BIAOQING {
	Bitmap[] biaoqing ;
	int fi,fiMax,fs,t;
	public BIAOQING(){
		getAll();
	}
	public void getAll(){
		biaoqing = new Bitmap[15];
		biaoqing[0] = Tools.createBitmapByStream("biaoqing/1");
		biaoqing[1] = Tools.createBitmapByStream("biaoqing/2");
		biaoqing[2] = Tools.createBitmapByStream("biaoqing/3");
		biaoqing[3] = Tools.createBitmapByStream("biaoqing/4");
		biaoqing[4] = Tools.createBitmapByStream("biaoqing/5");
		biaoqing[5] = Tools.createBitmapByStream("biaoqing/6");
		biaoqing[6] = Tools.createBitmapByStream("biaoqing/7");
		biaoqing[7] = Tools.createBitmapByStream("biaoqing/8");
		biaoqing[8] = Tools.createBitmapByStream("biaoqing/9");
		biaoqing[9] = Tools.createBitmapByStream("biaoqing/10");
		biaoqing[10] = Tools.createBitmapByStream("biaoqing/11");
		biaoqing[11] = Tools.createBitmapByStream("biaoqing/12");
		biaoqing[12] = Tools.createBitmapByStream("biaoqing/13");
		biaoqing[13] = Tools.createBitmapByStream("biaoqing/14");
		biaoqing[14] = Tools.createBitmapByStream("biaoqing/15");
	}
	/**
	 * bqId must be 0..14, because readers index biaoqing with fs directly.
	 */
	public void setBiaoQing(int bqId){
		fs = bqId;
		
	}
}
