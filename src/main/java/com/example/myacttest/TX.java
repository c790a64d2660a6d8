/*
 * Base for timed visual effects: each holds frame images, a frame counter fi bounded by fiMax, a
 * position and facing, and sets isOver when done; subclasses supply drawing, per-tick update and
 * teardown.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class TX {
	Bitmap[] txIm;
	int[][] pxy;
	Rect txR;
	int fi;
	int fiMax;
	
	float x;
	float y;
	float z;
	float w;
	float h;
	
	boolean isOver;
	boolean isRight;
	
	int[] pd;

	public TX(float _x,float _y,float _z,boolean isr){
		x = _x;
		y = _y;
		z = _z;
		isRight = isr;
	}
	public abstract void render(Canvas canvas,Paint paint);
	public abstract void upDate();
	/**
	 * Type 0 wraps fi to 0 on reaching fiMax; type 1 holds it at fiMax; other types leave it.
	 */
	public void upDateFi(int type){
		switch(type){
		case 0:
			fi++;
			if(fi>=fiMax) fi = 0;
			break;
		case 1:
			fi++;
			if(fi>=fiMax) fi = fiMax;
		    break;
		}
	}
	public abstract void destroy();

}
