/*
 * Gold drop: once picked up, it fades out and adds lv to MC.get().users.gold. It shares the
 * bounce, spin and fade behaviour of the other drops, but picking it up needs no bag space, and
 * its label is simply lv followed by the currency word.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

public class Belnotor4 extends Wupin{

	int slotIndex;
	int verticalSpeed;
	int angle;
	int alpha;
	public Belnotor4(int _id, float _x, float _y,float _z,
			int _lv, int _pz) {
		super(_id, _x, _y,_z, _lv, _pz);
		icoIm = MC.get().wm.wp4Im;
		verticalSpeed=0;
		angle=0;
		alpha=255;
		z = -10;
		verticalSpeed=-20;
		getName();
		setR();
	}

	@Override
	public void render(Canvas g, Paint paint) {
		paint.setAlpha(alpha);
		if(state==0){
			paint.setColor(Color.BLACK);
			// Box spans five pixels per character left of x and eight to the right, so it is not
			// centred; text starts at its left edge.
			g.drawRect(x-name.length()*5-MC.get().cx_2, y-38-MC.get().cy+z, x+name.length()*8-MC.get().cx_2, y-18-MC.get().cy+z, paint);
			paint.setAlpha(alpha);
			paint.setTextSize(20);
			switch(pz){
			case 0:
				paint.setColor(Color.WHITE);
				break;
			case 1:
				paint.setColor(0xFF00A2FF);
				break;
			case 2:
				paint.setColor(0xFFFF00ff);
			}
			g.drawText(name, x-name.length()*5-MC.get().cx_2, y-20-MC.get().cy+z, paint);
		}
		Tools.paintByAngel(g, icoIm, x-MC.get().cx_2, y-MC.get().cy, z, 25, 19, angle, paint);
		paint.reset();
	}

	@Override
	public void upDate() {
		setR();
		switch(state){
		case 0://停留在地面（减速降落）
			if(z<0){
				angle+=30;
				if(angle>=360){
					angle -= 360;
				}
				z+=verticalSpeed;
				verticalSpeed+=4;
			}else{
				z=0;
				verticalSpeed=0;
				angle=0;
			}
			break;
		case 1://拣起后上浮淡出
			z -= 10;
			alpha -= 60;
			if(alpha<=0){
				alpha=0;
				//更新数据
				destroy();
			}
			break;
		}		
	}

	@Override
	public void destroy() {
		// Amount equals lv, the same number shown in the label: lv 30 adds 30 gold.
		MC.get().users.gold += lv;
		isOver = true;
	}

	@Override
	public void jianqi() {
		// No capacity check, so every pickup starts the fade.
		state = 1;
	}

	public void getName() {
		name = this.lv + " 金币";
	}

	public void setR() {
		wpr.set((int)x - 25-MC.get().cx_2, (int)y - 20, (int)x + 25-MC.get().cx_2, (int)y + 10-MC.get().cy);
	}
	
}
