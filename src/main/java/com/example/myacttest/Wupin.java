/*
 * Abstract base for items placed in the world. It holds a type id, position, lv, pz, an isOver
 * flag and the rect wpr, while subclasses supply drawing, updating, destruction and jianqi.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class Wupin {
	//种类
	int id;
	float x,y,z;
	String name;
	Bitmap icoIm;
	int state;
	boolean isOver;
	int lv,pz;
	Rect wpr;
	public Wupin(int _id,float _x,float _y,float _z,int _lv,int _pz) {
		id=_id;
		x=_x;
		y=_y;
		z=_z;
		lv=_lv;
		pz=_pz;
		isOver=false;
		wpr=new Rect();
	}
	
	
	public abstract void render(Canvas g, Paint paint);

	
	public abstract void destroy();

	
	public abstract void jianqi();

	
	public abstract void upDate();


}
