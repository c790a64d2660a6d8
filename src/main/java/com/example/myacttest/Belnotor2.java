/*
 * Ground drop that, once picked up, puts a new Yifu with its own lv and pz into the first free
 * slot of MC.get().bb.yifuBao. The constructor launches a spinning arc, upDate advances it each
 * frame, and render draws the icon plus a coloured name label while state is 0. jianqi switches to
 * state 1 only when a slot is free; upDate then fades the drop and calls destroy to insert the
 * item.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

import belnotor.Yifu;

public class Belnotor2 extends Wupin{

	/**
	 * Set by jianqi to the first empty slot; destroy searches the bag again rather than reading
	 * it.
	 */
	int slotIndex;//操作的装备包格子数
	int verticalSpeed;
	int angle;
	int alpha;
	public Belnotor2(int _id, float _x, float _y,float _z,
			int _lv, int _pz) {
		super(_id, _x, _y,_z, _lv, _pz);
		icoIm = MC.get().wm.wp2Im;
		verticalSpeed=0;
		angle=0;
		alpha=255;
		z = -10;
		// Negative z is height above ground, so starting at -10 with speed -20 throws the drop
		// upward before upDate pulls it back down.
		verticalSpeed=-20;
		getName();
		setR();
	}

	@Override
	public void render(Canvas g, Paint paint) {
		// In state 1 only the icon is drawn, and it carries this alpha for the fade-out.
		paint.setAlpha(alpha);
		if(state==0){
			paint.setColor(Color.BLACK);
			g.drawRect(x-name.length()*10-MC.get().cx_2, y-36-MC.get().cy+z, x+name.length()*10-MC.get().cx_2, y-18-MC.get().cy+z, paint);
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
			// Arc trace: z runs -10, -30, -46, -58, -66, -70, -70, -66, -58, -46, -30, -10, then
			// +14 on the twelfth frame, which the else branch snaps to 0; angle turns 30 degrees
			// per airborne frame.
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
			// Alpha runs 255, 195, 135, 75, 15, then -45 on the fifth frame, which is clamped to 0
			// and triggers destroy.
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
		int count = 0;
		for (int i = 0; i < MC.get().bb.yifuBao.length; i++) {
			if (MC.get().bb.yifuBao[i] == null) {
				// isOver keeps a repeated destroy call from filling a second slot.
				if(!isOver){ //只放入一次
					MC.get().bb.yifuBao[i] = new Yifu(lv,pz);
					isOver = true;
				}
				break;
			}
		}
		if (count <= 0) {
			state = 0;
			z=-10;
			verticalSpeed=-20;
		}
	}

	@Override
	public void jianqi() {
		int count = 0;
		for (int i = 0; i < MC.get().bb.yifuBao.length; i++) {
			if (MC.get().bb.yifuBao[i] == null) {
				count++;
				slotIndex = i;
				state = 1;
				break;
			}
		}
		// With no empty slot the drop stays in state 0 and restarts its bounce, so a full bag
		// makes it hop rather than vanish.
		if (count <= 0) {
			state = 0;
			z=-10;
			verticalSpeed=-20;
		}
	}

	public void getName() {
		switch(pz){
		case 0:
			// Tiers by lv: below 6, 6–10, 11–15, 16–20, 21–25, 26–30, 31 and up; a pz outside 0–2
			// leaves name as it was.
			if(this.lv<6){
				name = "亚麻布甲";
			}else if(lv<11){
				name = "长布袍";
			}else if(lv<16){
				name = "月布衣";
			}else if(lv<21){
				name = "抉择长袍";
			}else if(lv<26){
				name = "古巴比伦布衣";
			}else if(lv<31){
				name = "怒炎长袍";
			}else{
				name = "法神披风";
			}
			break;
		case 1:
			if(this.lv<6){
				name = "绸缎布衣";
			}else if(lv<11){
				name = "华丽的长袍";
			}else if(lv<16){
				name = "暗色月布衣";
			}else if(lv<21){
				name = "死亡抉择长袍";
			}else if(lv<26){
				name = "泣灵之纱";
			}else if(lv<31){
				name = "震荡长袍";
			}else{
				name = "豆豆的兔子衣";
			}
			break;
		case 2:
			if(lv<6){
				name = "蚕丝衣";
			}else if(lv<11){
				name = "冥炎长袍";
			}else if(lv<16){
				name = "黑色瘟疫之青丝长袍";
			}else if(lv<21){
				name = "月神的抉择";
			}else if(lv<26){
				name = "灵韵";
			}else if(lv<31){
				name = "希望之光";
			}else{
				name = "G.M披风";
			}
			break;
		}
	}
	
	public void setR(){
		wpr.set((int)x - 25-MC.get().cx_2, (int)y - 20, (int)x + 25-MC.get().cx_2, (int)y + 10-MC.get().cy);
	}

}
