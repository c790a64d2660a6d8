/*
 * Keeps a fixed pool of 80 floating damage-number effects and the 11 images they draw from. create
 * fills the first empty slot, upDate advances each live effect and clears its slot once it reports
 * isOver, and render draws the live ones. When all 80 slots are taken, create drops the request.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

//跳出之飘血字
public class DiaoXueManager {
	DiaoXue[] dx = new DiaoXue[80];
	Bitmap[] numIm;
	public DiaoXueManager(){
		loadIm();
	}
	//加载资源
	public void loadIm(){
		// Resources j0 to j9 go to the matching indices 0 to 9, and jjian goes to index 10.
		numIm = new Bitmap[11];
		numIm[0] = Tools.createBitmapByStream("jianxue/j0");
		numIm[1] = Tools.createBitmapByStream("jianxue/j1");
		numIm[2] = Tools.createBitmapByStream("jianxue/j2");
		numIm[3] = Tools.createBitmapByStream("jianxue/j3");
		numIm[4] = Tools.createBitmapByStream("jianxue/j4");
		numIm[5] = Tools.createBitmapByStream("jianxue/j5");
		numIm[6] = Tools.createBitmapByStream("jianxue/j6");
		numIm[7] = Tools.createBitmapByStream("jianxue/j7");
		numIm[8] = Tools.createBitmapByStream("jianxue/j8");
		numIm[9] = Tools.createBitmapByStream("jianxue/j9");
		numIm[10] = Tools.createBitmapByStream("jianxue/jjian");
	}
	//释放内存
	public void reset(){
		for(int i=0;i<dx.length;i++){
			if(dx[i]!=null){
				dx[i] = null;
			}
		}
	}
	//渲染
	public void render(Canvas g,Paint paint){
		for(int i=0;i<dx.length;i++){
			if(dx[i]!=null){
				dx[i].render(g, paint);
			}
		}
	}
	//逻辑
	public void upDate(){
		for(int i=0;i<dx.length;i++){
			if(dx[i]!=null){
				dx[i].upDate();
				// Checking isOver right after upDate frees the slot in the same update, so a
				// finished effect is not rendered again.
				if(dx[i].isOver){
					dx[i] = null;
				}
			}
		}
	}
	//创建
	public void create(int id,float _x,float _y,float _z,int num){
		// Only the first null slot is used. The switch knows only id 0, so any other id leaves
		// that slot empty, and the outer break still ends the scan there.
		for(int i=0;i<dx.length;i++){
			if(dx[i]==null){
				switch (id) {
				case 0:
					dx[i] = new DiaoXue1(_x,_y,_z,num);
					break;
				}
				break;
			}
		}
	}
}
