/*
 * Draws the in-game HUD from state reached through MC.get(). This covers the joystick, bars scaled
 * to current health and experience, the level, a mode icon, the attack button, three skill slots
 * with cooldown wedges, and a small map of NPC and hero positions. upDate counts down skill
 * cooldowns, copies positions into npcXY and wjXY for the small map, advances the mode-switch
 * animation and pulses the gift button. The touch handlers are empty.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class UI {
	/**
	 * s and px drive the gift-button pulse. msX enlarges the mode icon; while it is positive,
	 * upDate reduces it by 4 and advances ls.msId when it reaches zero.
	 */
	int s,px,msX;
	Bitmap msIm[];
	Bitmap yaogan;
	Bitmap yaogan1;
	Bitmap bloodDIm;
	Bitmap bloodIm;
	Bitmap bloodIm2;
	Bitmap expIm;
	Bitmap expIm2;
	Bitmap gjIm;
	Bitmap jinengIm;
	Bitmap jinengIm1;
	Bitmap cdIm;
	Bitmap smBgIm;
	Bitmap lbButtonIm;
	
	/**
	 * npcXY mirrors the NPC array slot for slot, with null for empty slots, and is refilled by
	 * loadSmallMap.
	 */
	Point npcXY[];
	Point wjXY;
	public UI() {
		
		loadUI();
	}
	public void loadUI(){
			yaogan=Tools.createBitmapByStream("ui/yaogan");
			yaogan1=Tools.createBitmapByStream("ui/yaogan2");
			bloodDIm=Tools.createBitmapByStream("ui/blooddi");
			msIm=new Bitmap[3];
			msIm[0]=Tools.createBitmapByStream("ui/ms1");
			msIm[1]=Tools.createBitmapByStream("ui/ms2");
			msIm[2]=Tools.createBitmapByStream("ui/ms3");
			gjIm=Tools.createBitmapByStream("ui/gongji");
			jinengIm=Tools.createBitmapByStream("ui/jinengdi2");
			jinengIm1=Tools.createBitmapByStream("ui/jinengdi1");
			bloodIm=Tools.createBitmapByStream("ui/blood");
			bloodIm2=Tools.createBitmapByStream("ui/blood2");
			expIm=Tools.createBitmapByStream("ui/exp");
			expIm2=Tools.createBitmapByStream("ui/exp2");
			cdIm=Tools.createBitmapByStream("ui/cd");
			smBgIm=Tools.createBitmapByStream("ui/smallmap/smallmap");
			lbButtonIm=Tools.createBitmapByStream("libaoanniu");
			npcXY=new Point[20];
			wjXY=new Point();
	}
	public void des(){
		
	}
	public void render(Canvas g, Paint paint) {
		Tools.paintImage(g, yaogan, 44, 305, 0, 0, 153, 151, 153, 151, paint);
		//摇杆
		Tools.paintImage(g, yaogan1, MC.get().kz.x-35, MC.get().kz.y-33, 0, 0, 70, 66, 70, 66, paint);
		//血条
		Tools.paintImage(g, bloodIm2, 94, 35, 0, 0, 209, 18, 209, 18, paint);
		// The filled bar is cut to blood/bloodMax of its 209-pixel width. The multiplication comes
		// first, so 750 of 1000 blood draws 156 pixels.
		Tools.paintImage(g, bloodIm, 94, 35, 0, 0, 209, 18, MC.get().users.blood*209/MC.get().users.bloodMax, 18, paint);
		Tools.paintImage(g, expIm2, 93, 62, 0, 0, 126, 20, 126, 20, paint);
		Tools.paintImage(g, expIm, 93, 62, 0, 0, 126, 20, MC.get().users.exp*126/MC.get().users.expMax, 20, paint);
		Tools.paintImage(g, bloodDIm, 10, 10, 0, 0, 319, 88, 319, 88, paint);
		paint.setColor(Color.YELLOW);
		paint.setTextSize(20);
		if (MC.get().users!=null) {
			g.drawText("Lv: "+MC.get().users.level, 20, 110, paint);
		}
		paint.reset();
		// The mode icon grows by msX and is shifted by msX/2 so it stays centred on its 72-pixel
		// spot.
		Tools.paintImage(g,msIm[MC.get().ls.msId], 20-msX/2, 20-msX/2, 0, 0, 72, 72, 72+msX, 72+msX, paint);
		Tools.paintImage(g,gjIm, 668, 358, 0, 0, 102, 102, 102, 102, paint);
		paint.setColor(0x99000000);
		if (MC.get().kz!=null) {
			// wuliT is used directly as the sweep in degrees, so a value of 360 darkens the whole
			// attack button.
			g.drawArc(new RectF(668, 358, 770, 460), 0, MC.get().kz.wuliT, true, paint);
		}
		paint.reset();
		// skill_short holds a skill number from 0 to 29 for this slot of the current mode, or -1
		// when the slot is empty. The icon is found at row number/10 and column number%10, so
		// skill 23 uses skill_icon[2][3].
		if (MC.get().users.skill_short[MC.get().ls.msId][0]!=-1) {
			Tools.paintImage(g,
					MC.get().ls.skill_icon[MC.get().users.skill_short[MC.get().ls.msId][0]/10][MC.get().users.skill_short[MC.get().ls.msId][0]%10], 725, 265, 0, 0, 77, 80, 77, 80, paint);
			if (MC.get().users.skill_short_code[MC.get().ls.msId][0]>-1) {
				paint.setColor(0x99000000);
				// Remaining cooldown over its maximum sets the dark wedge: 30 left of 120 draws 90
				// degrees, and at 0 the wedge is empty.
				g.drawArc(new RectF(725, 265, 795, 340), 0, (MC.get().users.skill_short_code[MC.get().ls.msId][0]*360)/MC.get().users.skill_short_codeM[MC.get().ls.msId][0], true, paint);
				paint.reset();
			}
			
		}else {
			Tools.paintImage(g,jinengIm, 720, 260, 0, 0, 77, 80, 77, 80, paint);
		}
		if (MC.get().users.skill_short[MC.get().ls.msId][1]!=-1) {
			Tools.paintImage(g,
					MC.get().ls.skill_icon[MC.get().users.skill_short[MC.get().ls.msId][1]/10][MC.get().users.skill_short[MC.get().ls.msId][1]%10], 625, 295, 0, 0, 77, 80, 77, 80, paint);
			if (MC.get().users.skill_short_code[MC.get().ls.msId][1]>-1) {
				paint.setColor(0x99000000);
				g.drawArc(new RectF(625, 295, 695, 370), 0, (MC.get().users.skill_short_code[MC.get().ls.msId][1]*360)/MC.get().users.skill_short_codeM[MC.get().ls.msId][1], true, paint);
				paint.reset();
			}
			
		}else {
			Tools.paintImage(g,jinengIm, 620, 290, 0, 0, 77, 80, 77, 80, paint);
		}
		
		if (MC.get().users.skill_short[MC.get().ls.msId][2]!=-1) {
			Tools.paintImage(g,
					MC.get().ls.skill_icon[MC.get().users.skill_short[MC.get().ls.msId][2]/10][MC.get().users.skill_short[MC.get().ls.msId][2]%10],565, 385, 0, 0, 77, 80, 77, 80, paint);
			if (MC.get().users.skill_short_code[MC.get().ls.msId][2]>-1) {
				paint.setColor(0x99000000);
				g.drawArc(new RectF(565, 385, 635, 460), 0, (MC.get().users.skill_short_code[MC.get().ls.msId][2]*360)/MC.get().users.skill_short_codeM[MC.get().ls.msId][2], true, paint);
				paint.reset();
			}
			
		}else {
			Tools.paintImage(g,jinengIm, 560, 380, 0, 0, 77, 80, 77, 80, paint);
		}
		// Slot frames are drawn after the icons so they overlay them.
		Tools.paintImage(g,jinengIm1, 710, 253, 0, 0, 95, 95, 95, 95, paint);
		Tools.paintImage(g,jinengIm1, 610, 283, 0, 0, 95, 95, 95, 95, paint);
		Tools.paintImage(g,jinengIm1, 550, 373, 0, 0, 95, 95, 95, 95, paint);
		Tools.paintImage(g,cdIm, 700, 20, 0, 0, 71, 71, 71, 71, paint);
		//写入小地图
		if (MC.get().isSmallMap) {
			Tools.paintImage(g, smBgIm, 380, 20, 0, 0, 134, 61, 134, 61, paint);
			// The yellow marker at the small map's right edge shows only when npcm.smallCount is
			// below 2 and npcm.shua equals 4.
			if (MC.get().npcm.smallCount<2&&
					MC.get().npcm.shua==4) {
				paint.setColor(0xffaaaa00);
				g.drawRect(new RectF(510, 45, 514, 55), paint);
			}
			for (int i = 0; i < npcXY.length; i++) {
				if (npcXY[i]!=null) {
					paint.setColor(Color.RED);
					// Positions are scaled from a 1200x600 range onto the 134x61 map at (380, 20).
					// An NPC at (600, 300) lands at (447, 50) as a 4-pixel square.
					g.drawRect(new RectF(npcXY[i].x*134/1200-2+380,npcXY[i].y*61/600-2+20,npcXY[i].x*134/1200+2+380,npcXY[i].y*61/600+2+20), paint);
					paint.reset();
				}
			}
			paint.setColor(Color.GREEN);
			g.drawRect(new RectF(wjXY.x*134/1200-2+380,
					wjXY.y*61/600-2+20,
					wjXY.x*134/1200+2+380,
					wjXY.y*61/600+2+20),paint);
			paint.reset();
		}
		// The gift button grows by px and is shifted by px/2 to stay centred.
		Tools.paintImage(g, lbButtonIm, 
				0-px/2, 130- px/2, 0, 0,
				139, 141, 139+px, 141+px, paint);
	}

	public void upDate() {
		jianCD();
		this.loadSmallMap();
		//三个技能更换
		if (msX>0) {
			msX-=4;
			if (msX<=0) {
				msX=0;
				MC.get().ls.msId++;
				if(MC.get().ls.msId>2){
					MC.get().ls.msId=0;
					
				}
			}
		}
		//礼包动画
		switch (s) {
		case 0:
			px+=3;
			if (px>9) {
				s=1;
			}
			break;
		case 1:
			px-=3;
			if (px<-6) {
				s=0;
			}
			break;
		}
	}

	public void touchDown(float _x, float _y) {
		
		
		
	}

	public void touchUp(float _x, float _y) {

	}

	public void touchMove(float _x, float _y) {
		
		
	}

	public void loadSmallMap(){
		//不断刷新其位置,显示于小地图
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i]!=null) {
				npcXY[i]=new Point((int)MC.get().npcm.npc[i].x, (int)MC.get().npcm.npc[i].y);
			}else {
				npcXY[i]=null;
			}
		}
		// The hero marker is replaced with a fresh Point on every update.
		wjXY=new Point((int)MC.get().hero.x, (int)MC.get().hero.y);
	}
	//减冷却
	public void jianCD(){
		// Counts down all three modes' slots, not only the current mode, so cooldowns keep running
		// after a switch; values stop at 0.
		for (int j = 0; j< 3; j++) {
			if (MC.get().users.skill_short_code[0][j]>0) {
				MC.get().users.skill_short_code[0][j]--;
			}
			if (MC.get().users.skill_short_code[1][j]>0) {
				MC.get().users.skill_short_code[1][j]--;
			}
			if (MC.get().users.skill_short_code[2][j]>0) {
				MC.get().users.skill_short_code[2][j]--;
			}
		}
	}
	
	
}
