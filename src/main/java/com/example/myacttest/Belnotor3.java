/*
 * Ground drop that, once picked up, stores a new XieZi built from its lv and pz in the first empty
 * slot of MC.get().bb.xieziBao. It bounces and spins in after construction, shows a name label
 * coloured by pz while lying in state 0, and fades upward in state 1. jianqi checks for bag space
 * before starting the fade, and destroy performs the insertion when the fade ends.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

import belnotor.XieZi;

public class Belnotor3 extends Wupin{

	int slotIndex;//操作的装备包格子数
	int verticalSpeed;
	int angle;
	int alpha;
	
	public Belnotor3(int _id, float _x, float _y,float _z,
			int _lv, int _pz) {
		super(_id, _x, _y,_z, _lv, _pz);
		icoIm = MC.get().wm.wp3Im;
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
			// Label box is centred on x and spans ten pixels per character each way; for a
			// three-character name it runs from x-30 to x+30, shifted by cx_2.
			g.drawRect(x-name.length()*10-MC.get().cx_2, y-40-MC.get().cy+z, x+name.length()*10-MC.get().cx_2, y-20-MC.get().cy+z, paint);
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
			g.drawText(name, x-name.length()*10-MC.get().cx_2, y-20-MC.get().cy+z, paint);
		}
		Tools.paintByAngel(g, icoIm, x-MC.get().cx_2, y-MC.get().cy, z, 25, 19, angle, paint);
		paint.reset();
	}
	
	@Override
	public void upDate() {
		setR();
		switch(state){
		case 0://停留在地面（减速降落）
			// Each airborne frame adds 4 to verticalSpeed, so the -20 launch rises for five
			// frames, falls back, and lands after twelve, where z is forced to 0.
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
			// The fade takes five frames (255 minus 60 per frame) before destroy runs.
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
		int count = 0;
		for (int i = 0; i < MC.get().bb.xieziBao.length; i++) {
			if (MC.get().bb.xieziBao[i] == null) {
				
				if(!isOver){ //只放入一次
					MC.get().bb.xieziBao[i] = new XieZi(lv,pz);
					isOver = true;
				}
				// Returning here keeps state at 1 with alpha 0, so upDate calls destroy again on
				// later frames; isOver stops a second XieZi being stored.
				return;
			}
		}
		// Reached only when every slot is full: the drop returns to state 0 and bounces again.
		if (count <= 0) {
			state = 0;
			z=-10;
			verticalSpeed=-20;
		}
	}

	@Override
	public void jianqi() {
		int count = 0;
		for (int i = 0; i < MC.get().bb.xieziBao.length; i++) {
			if (MC.get().bb.xieziBao[i] == null) {
				count++;
				slotIndex = i;
				break;
			}
		}
		// A free slot starts the fade; otherwise the drop stays on the ground and relaunches its
		// bounce.
		if (count > 0) {
			state = 1;
		} else {
			state = 0;
			z=-10;
			verticalSpeed=-20;
		}
		
	}

	public void getName() {
		switch(pz){
		case 0:
			// Name thresholds step every five levels, from below 6 up to 31 and above; pz values
			// other than 0–2 set no name.
			if(this.lv<6){
				name = "草鞋";
			}else if(lv<11){
				name = "羽毛靴";
			}else if(lv<16){
				name = "绸缎靴";
			}else if(lv<21){
				name = "女神短靴";
			}else if(lv<26){
				name = "魔法布靴";
			}else if(lv<31){
				name = "贵族长靴";
			}else{
				name = "NIKE";
			}
			break;
		case 1:
			if(this.lv<6){
				name = "布靴";
			}else if(lv<11){
				name = "紫菱靴";
			}else if(lv<16){
				name = "七星靴";
			}else if(lv<21){
				name = "自然亲和短靴";
			}else if(lv<26){
				name = "魔法防御短靴";
			}else if(lv<31){
				name = "华丽的贵族长靴";
			}else{
				name = "地板刷";
			}
			break;
		case 2:
			if(lv<6){
				name = "薄纱短鞋";
			}else if(lv<11){
				name = "玄羽短靴";
			}else if(lv<16){
				name = "冥想者短靴";
			}else if(lv<21){
				name = "紫羽定魂短靴";
			}else if(lv<26){
				name = "贤者的魔法长靴";
			}else if(lv<31){
				name = "赫顿玛尔的贵族长靴";
			}else{
				name = "大头皮鞋";
			}
		}
		
	}
	
	/**
	 * Pickup hit box, 50 pixels wide around x in screen space, from y-20 down to y+10-cy.
	 */
	public void setR(){
		wpr.set((int)x - 25-MC.get().cx_2, (int)y - 20, (int)x + 25-MC.get().cx_2, (int)y + 10-MC.get().cy);
	}

}
