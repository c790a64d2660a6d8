/*
 * A dropped weapon pickup: it spawns above the ground, hops and spins until it lands, and draws
 * its name over its icon in a colour chosen by pz. jianqi looks for a free slot in
 * MC.get().bb.wuqiBao and, if one exists, switches to state 1, where upDate lifts and fades the
 * item. When the fade ends, destroy puts a WuQi of the same lv and pz into the first empty slot
 * and sets isOver, which WupinManager.upDate uses to drop it.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

import belnotor.WuQi;

public class Belnotor1 extends Wupin{
	int slotIndex,verticalSpeed,angle,alpha;

	public Belnotor1(int _id,float _x,float _y,float _z,int _lv,int _pz) {
		super(_id,_x, _y, _z,_lv,_pz);
		this.icoIm=MC.get().wm.wpIm;
		verticalSpeed=0;
		angle=0;
		alpha=255;
		// Negative z is height above the ground, because it is added to the screen y. From z=-10
		// with speed -20 the item rises to -70 after five ticks and lands on the twelfth.
		z=-10;
		verticalSpeed=-20;
		getName();
		setR();
	}
	@Override
	public void render(Canvas g,Paint paint){
		paint.setAlpha(alpha);
		// The name label shows only while the item rests or falls, not while it fades.
		if(state==0){
			paint.setColor(Color.BLACK);
			g.drawRect(x-name.length()*10-MC.get().cx_2, y-35-MC.get().cy+z, x+name.length()*10-MC.get().cx_2,y-18-MC.get().cy+z, paint);
			paint.setAlpha(alpha);
			paint.setTextSize(20);
			switch(pz){
			case 0:paint.setColor(Color.WHITE);break;
			case 1:paint.setColor(0xff00a2ff);break;
			case 2:paint.setColor(Color.MAGENTA);break;
			}
			g.drawText(name, x-name.length()*10-MC.get().cx_2, y-20-MC.get().cy+z, paint);
		}
		Tools.paintByAngel(g, icoIm, x-MC.get().cx_2, y-MC.get().cy, z, 25,19, angle, paint);
		paint.reset();
	}
	@Override
	public void upDate(){
		setR();
		switch(state){
		// Speed grows by 4 each tick, so the item moves -20, -16, …, 0, 4, … and comes back down;
		// once z is no longer negative it snaps to the ground and stops spinning.
		case 0:if(z<0){
					angle+=30;
					if(angle>=360){
						angle-=360;
					}
					z+=verticalSpeed;
					verticalSpeed+=4;
				}else{
					z=0;
					verticalSpeed=0;
					angle=0;
				}break;
		case 1:z-=10;
				// Alpha goes 255, 195, 135, 75, 15, then clamps to 0, so destroy runs on the fifth
				// tick of state 1.
				alpha-=60;
				if(alpha<=0){
					alpha=0;
					destroy();
				}
				break;
		}
	}
	@Override
	public void destroy() {
		int index=0;
		for(int i=0;i<MC.get().bb.wuqiBao.length;i++){
			if(MC.get().bb.wuqiBao[i]==null){
				// isOver guards against inserting the weapon a second time if destroy runs again.
				if(!isOver){
					MC.get().bb.wuqiBao[i]=new WuQi(lv,pz);
					isOver=true;
				}
				break;
			}
		}
		if(index<=0){
			state=0;
			z=-10;
			verticalSpeed=-20;
		}
	}
	@Override
	public void jianqi() {
		int index=0;
		// The loop only checks for a free slot; the weapon is not stored until the fade finishes.
		// With a full bag the item drops back and hops again.
		for(int i=0;i<MC.get().bb.wuqiBao.length;i++){
			if(MC.get().bb.wuqiBao[i]==null){
				index++;
				slotIndex=i;
				state=1;
				break;
			}
		}
		if(index<=0){
			state=0;
			z=-10;
			verticalSpeed=-20;
		}
	}
	public void getName(){
		// Each quality tier uses seven names in level bands of five: below 6, below 11, and so on,
		// with 31 and above taking the last name.
		switch(pz){
		case 0:
			if(lv<6){
				name="长剑";
			}else{if(lv<11){
				name="流心剑";
			}else{if(lv<16){
				name="月刃";
			}else{if(lv<21){
				name="士兵腰刀";
			}else{if(lv<26){
				name="炎火剑";
			}else{if(lv<31){
				name="邪灵饮血剑";
			}else{
				name="传说之刃";
			}
			}}}}}
			break;
		case 1:if(lv<6){
			name="华丽的长剑";
		}else{if(lv<11){
			name="流心刺";
		}else{if(lv<16){
			name="影月";
		}else{if(lv<21){
			name="战士的右手刃";
		}else{if(lv<26){
			name="爆炎之刃";
		}else{if(lv<31){
			name="卡露亚的教导-裂风";
		}else{
			name="坑坑糖之花剑";
		}
		}}}}}
			break;
		case 2:if(lv<6){
			name="汉娜之刃";
		}else{if(lv<11){
			name="影刺流心";
		}else{if(lv<16){
			name="月之光芒";
		}else{if(lv<21){
			name="骑士佩剑";
		}else{if(lv<26){
			name="天神怒炎剑";
		}else{if(lv<31){
			name="无影剑-艾雷诺";
		}else{
			name="W.A.H之刃";
		}
		}}}}}
			break;
		}
	}
	public void setR(){
		// Pickup rectangle, 50 wide, centred on the item's x.
		wpr.set((int)x-25-MC.get().cx_2, (int)y-20, (int)x+25-MC.get().cx_2, (int)y+10-MC.get().cy);
	}
}
