/*
 * Runs a step-by-step tutorial overlay as a state machine driven by the int state. Each call to
 * upDate moves the hand and ring animation forward and, in message states, reveals one more
 * character. render then draws either a bottom text box with the revealed characters, or a dimmed
 * screen with one hole plus a pulsing ring and a bouncing hand over the target. touchUp moves
 * state forward once a message is fully shown or a tap lands inside the target's bounds, and on
 * several steps also writes fields of the MC singleton such as canvasIndex. setWenzi must be given
 * the same line that the next message state renders, because render indexes that line up to
 * shownChars.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import cx.tools.Tools;

public class Bangzhu {
	/**
	 * Tutorial step. It starts at 0, which has no case in render, upDate or touchUp, so nothing
	 * happens until it is set to 1. Message states are 1, 3, 5, 9, 12, 14 and 22; the other states
	 * up to 21 are tap targets, and 23 is the idle end state.
	 */
	int state; 
	
	Bitmap textImage,handImage,frameImage;
	
	Rect screenRect;
	Rect scratchRect;
	Path clipPath;
	
	/**
	 * Ring diameters indexed by glowStep: 0, then 20 to 100 in steps of 20. Index 0 draws the ring
	 * at zero size, which hides it between pulses.
	 */
	int[] glowSizes = new int[6];
	int glowStep;
	
	/**
	 * Offset added to the hand's y position; positive values move it down because canvas y grows
	 * downward.
	 */
	int bobY;
	int bobVelocity;
	
	/**
	 * One row per message, split into single characters so render can place each in its own
	 * 25-pixel cell. Rows 0 to 6 are shown in message states 1, 3, 5, 9, 12, 14 and 22 in that
	 * order.
	 */
	String[][] lines;

	int[][] coords;
	int[][] glCoords;
	
	/**
	 * Length of the line last passed to setWenzi; the cap for shownChars.
	 */
	int maxChars;
	/**
	 * Characters revealed so far, kept between 0 and maxChars by upDate.
	 */
	int shownChars;

	
	public Bangzhu() {
		glowSizes[0]=0;
		glowSizes[1]=20;
		glowSizes[2]=40;
		glowSizes[3]=60;
		glowSizes[4]=80;
		glowSizes[5]=100;
		
		this.frameImage = Tools.createBitmapByStream("bangzhu/dikuang");
		this.handImage = Tools.createBitmapByStream("bangzhu/shou");
		this.textImage = Tools.createBitmapByStream("bangzhu/wen");
		
		clipPath = new Path();
		screenRect = new Rect(0, 0, 800, 480);
	    scratchRect = new Rect();
		lines=new String[][]{
				{"在","冒","险","之","前","，","我","需","要","做","一","些","准","备","，","请","点","击","屏","幕","右","上","方","的","信","息","列","表","按","钮","."},
				{"下","面","，","我","们","要","先","来","查","看","一","下","背","包","，","请","点","击","背","包","按","钮"},
				{"选","中","背","包","中","的","武","器","。","点","击","强","化","按","钮","进","行","强","化","。","（","紫","色","品","质","的","装","备","可","是","会","附","带","技","能","的","呦","！","）"},
				{"将","强","化","后","的","装","备","装","配","到","身","上","。"},
				{"接","下","来","，","我","们","去","了","解","一","下","技","能","方","面","，","请","点","击","技","能","学","习","按","钮","。"},
				{"技","能","根","据","魔","石","类","别","分","为","三","种","，","当","到","达","一","定","级","别","后","会","领","悟","一","些","技","能","，","余","下","的","技","能","就","要","依","靠","强","力","装","备","上","附","带","的","技","能","来","获","取","，","首","先","我","们","来","设","置","快","捷","键","。"},
				{"好","了","~","，","行","囊","和","技","能","都","已","经","整","理","完","毕","了","，","是","时","候","开","始","踏","入","旅","途","了","!","!","!"},
			};
		
		// Nothing in this class calls setWenzi before state 1, so this call is what sets the
		// counters for lines[0], the text that state 1 shows.
		setWenzi(lines[0]);
	}
	
	/**
	 * Zeroes both counters. With maxChars at 0, upDate clamps shownChars back to 0, so a message
	 * state shows no text and its touchUp check passes on the next tap until setWenzi sets a
	 * length again.
	 */
	public void reset(){
		shownChars = 0;
		maxChars = 0;
	}
	
	/**
	 * Draws only for the current state; states with no case, such as 0 and 23, draw nothing. It
	 * reads the counters and animation fields but never changes them, so all motion comes from
	 * upDate.
	 */
	public void render(Canvas g,Paint p){
		p.setAntiAlias(true);
		switch (state) {
		case 1:
			// The text box covers the lower 238 rows of the 800 by 480 screen, from y=242 down.
			Tools.paintImage(g, frameImage, 0, 242,0, 0, 800,238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);

			// Wraps the text into three rows: indices 0 to 20 at y=390, 21 to 40 at y=420, and 41
			// onward at y=450, each starting at x=60 with 25-pixel steps. For example t=25 lands
			// at x=60+(25-21)*25=160 on the middle row.
			for(int t = 0; t < shownChars; t++) {
				if(t>40){
					g.drawText(lines[0][t],60+((t-41)*25),450, p);
				}else if(t>20){
					g.drawText(lines[0][t],60+((t-21)*25),420, p);
				}else{
					g.drawText(lines[0][t],60+t*25,390, p);
				}
			}
			break;
		case 2:
			g.save();
			clipPath.reset();
			// Circle hole 69 by 71 pixels with its corner at (718, 10); the tap test in touchUp
			// uses its own bounds.
			clipPath.addArc(new RectF(718, 10, 719 + 68, 11 + 70), 0,360);
			g.clipPath(clipPath, Region.Op.DIFFERENCE);
			// DIFFERENCE makes the clip "screen minus the circle". The translucent black fill
			// below then dims everything except the target.
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			// restore drops the DIFFERENCE clip so the ring and hand below also draw over the
			// hole.
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			// The ring is scaled to glowSizes[glowStep] and shifted up-left by half that size so
			// it stays centred on (755, 40); at glowStep 3 it is 60 wide with its corner at (725,
			// 10).
			Tools.paintImage(g, textImage, 755-glowSizes[glowStep]/2, 40-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			// The hand sits 10 pixels left of the ring's centre and moves up and down by bobY.
			Tools.paintImage(g, handImage, 755-10, 40+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 3:
			Tools.paintImage(g, frameImage, 0, 242,0, 0, 800,238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			for(int t = 0; t < shownChars; t++) {
				if(t>40){
					g.drawText(lines[1][t],60+((t-41)*25),450, p);
				}else if(t>20){
					g.drawText(lines[1][t],60+((t-21)*25),420, p);
				}else{
					g.drawText(lines[1][t],60+t*25,390, p);
				}
			}
			break;
		case 4:
			g.save();
			// Rectangular hole, otherwise the same dim-and-highlight pattern as state 2.
			g.clipRect(23, 273, 214, 320, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 60-glowSizes[glowStep]/2, 300-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 60-10, 300+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 5:
			Tools.paintImage(g, frameImage, 0, 242,0, 0, 800,238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			for(int t = 0; t < shownChars; t++) {
				if(t>40){
					g.drawText(lines[2][t],60+((t-41)*25),450, p);
				}else if(t>20){
					g.drawText(lines[2][t],60+((t-21)*25),420, p);
				}else{
					g.drawText(lines[2][t],60+t*25,390, p);
				}
			}
			break;
		case 6:
			g.save();
			g.clipRect(370, 140, 434, 203, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 410-glowSizes[glowStep]/2, 170-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 410-10, 170+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 7:
			g.save();
			g.clipRect(370, 405, 493, 455, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 410-glowSizes[glowStep]/2, 435-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 410-10, 435+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 8:
			g.save();
			g.clipRect(210, 290, 270, 350, Region.Op.DIFFERENCE);
			// Darker dimming here, alpha 0xcc instead of 0xaa.
			p.setColor(0xcc000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 250-glowSizes[glowStep]/2, 320-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 250-10, 320+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 9:
			// Equivalent to canvasIndex == 32, so the text box appears only while MC is on that
			// screen; upDate applies the same test to typing.
			if(!(MC.get().canvasIndex!=32)){
				Tools.paintImage(g, frameImage, 0, 242,0, 0, 800,238, 800, 238, p);
				p.setTextSize(25);
				p.setColor(Color.WHITE);
				for(int t = 0; t < shownChars; t++) {
					if(t>40){
						g.drawText(lines[3][t],60+((t-41)*25),450, p);
					}else if(t>20){
						g.drawText(lines[3][t],60+((t-21)*25),420, p);
					}else{
						g.drawText(lines[3][t],60+t*25,390, p);
					}
				}
			}
			break;
		case 10:
			g.save();
			g.clipRect(510, 405, 630, 455, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 550-glowSizes[glowStep]/2,435-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 550-10, 435+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 11:
			g.save();
			clipPath.reset();
			clipPath.addArc(new RectF(20, 20, 21 + 70,21 + 70), 0,360);
			g.clipPath(clipPath, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 60-glowSizes[glowStep]/2, 50-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 60-10, 50+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 12:
				Tools.paintImage(g, frameImage, 0, 242,0, 0, 800,238, 800, 238, p);
				p.setTextSize(25);
				p.setColor(Color.WHITE);
				for(int t = 0; t < shownChars; t++) {
					if(t>40){
						g.drawText(lines[4][t],60+((t-41)*25),450, p);
					}else if(t>20){
						g.drawText(lines[4][t],60+((t-21)*25),420, p);
					}else{
						g.drawText(lines[4][t],60+t*25,390, p);
					}
				}
			break;
		case 13:
			g.save();
			g.clipRect(23, 193, 214, 240, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 60-glowSizes[glowStep]/2, 220-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 60-10, 220+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 14:
			Tools.paintImage(g, frameImage, 0, 242,0, 0, 800,238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			for(int t = 0; t < shownChars; t++) {
				if(t>40){
					g.drawText(lines[5][t],60+((t-41)*25),450, p);
				}else if(t>20){
					g.drawText(lines[5][t],60+((t-21)*25),420, p);
				}else{
					g.drawText(lines[5][t],60+t*25,390, p);
				}
			}
			break;
		case 15:
			g.save();
			clipPath.reset();
			clipPath.addArc(new RectF(50, 150, 117, 217), 0,360);
			g.clipPath(clipPath, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage,90-glowSizes[glowStep]/2, 180-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 90-10, 180+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 16:
			g.save();
			clipPath.reset();
			// States 16, 18 and 20 share this hole and target point; each writes a different row
			// in touchUp.
			clipPath.addArc(new RectF(560, 381, 635,382 + 76), 0,360);
			g.clipPath(clipPath, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 600-glowSizes[glowStep]/2,410-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 600-10, 410+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 17:
			g.save();
			clipPath.reset();
			// States 17 and 19 share this hole.
			clipPath.addArc(new RectF(30, 30, 31 + 70,31 + 70), 0,360);
			g.clipPath(clipPath, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 75-glowSizes[glowStep]/2,65-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 75-10, 65+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 18:
			g.save();
			clipPath.reset();
			clipPath.addArc(new RectF(560, 381, 635, 382 + 76), 0,360);
			g.clipPath(clipPath, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 600-glowSizes[glowStep]/2,410-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 600-10, 410+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 19:
			g.save();
			clipPath.reset();
			clipPath.addArc(new RectF(30, 30, 31 + 70, 31 + 70), 0,360);
			g.clipPath(clipPath, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 75-glowSizes[glowStep]/2,65-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 75-10, 65+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 20:
			g.save();
			clipPath.reset();
			clipPath.addArc(new RectF(560, 381, 635, 382 + 76), 0,360);
			g.clipPath(clipPath, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 600-glowSizes[glowStep]/2,410-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 600-10, 410+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 21:
			g.save();
			clipPath.reset();
			clipPath.addArc(new RectF(700, 20, 701 + 70,21 + 70), 0,360);
			g.clipPath(clipPath, Region.Op.DIFFERENCE);
			p.setColor(0xaa000000);
			g.drawRect(0,0, 800,480, p);
			g.restore();
			//选择项的闪烁效果
			p.setColor(0xff000000);
			Tools.paintImage(g, textImage, 740-glowSizes[glowStep]/2, 50-glowSizes[glowStep]/2, 0, 0, 50, 50, glowSizes[glowStep], glowSizes[glowStep], p);
			Tools.paintImage(g, handImage, 740-10, 50+bobY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 22:
			Tools.paintImage(g, frameImage, 0, 242,0, 0, 800,238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			//输出文字
			for(int t = 0; t < shownChars; t++) {
				if(t>40){
					g.drawText(lines[6][t],60+((t-41)*25),450, p);
				}else if(t>20){
					g.drawText(lines[6][t],60+((t-21)*25),420, p);
				}else{
					g.drawText(lines[6][t],60+t*25,390, p);
				}
			}
			break;
		}

	}
	
	/**
	 * Animation always runs first; typing then moves one character per call in message states
	 * only.
	 */
	public void upDate(){
		dongzuo();
		switch (state) {
		case 1:
		case 3:
		case 5:
		case 12:
		case 14:
		case 22:
			shownChars++;
			// Clamps the count so render never indexes past the current line; once it is full, the
			// next touchUp in that state moves on.
			if(shownChars>=maxChars)
				shownChars = maxChars;
			break;
		case 9:
			if(!(MC.get().canvasIndex!=32)){
				shownChars++;
				if(shownChars>=maxChars)
					shownChars = maxChars;
			}
		}
	}
	
	/**
	 * Takes the release point in screen pixels. A message state ignores taps until its whole text
	 * is shown. A target state moves on only for taps strictly inside its bounds, which differ
	 * slightly from the drawn holes.
	 */
	public void touchUp(float _x, float _y){
		switch (state) {
		case 1:
			if(shownChars>=maxChars)
				state = 2;
			break;
		case 2:
			// Switches MC's screen and loads lines[1] before state 3 starts typing it.
			if(_x > 719 && _x < 790 && _y > 10 && _y < 81){
				MC.get().canvasIndex = 22;
				MC.get().zt.backId = 0;
				state++;
				setWenzi(lines[1]);
			}
			break;
		case 3:
			if(shownChars>=maxChars)
				state = 4;
			break;
		case 4:
			if(_x > 20 && _x<240 && _y>270 && _y<340){
				MC.get().canvasIndex = 32;
				MC.get().zt.reset();
				state++;
				setWenzi(lines[2]);
			}
			break;
		case 5:
			if(shownChars>=maxChars)
				state = 6;
			break;
		case 6:
			if(_x > 370 && _x<433 && _y>140 && _y<203){
				MC.get().bb.selectId = 0;
				state++;
			}
			break;
		case 7:
			if(_x > 370 && _x<495 && _y>405 && _y<460){
				MC.get().canvasIndex = 322;
				state++;
			}
			break;
		case 8:
			if(_x > 210 && _x<290 && _y>270 && _y<350){
				// Reads bag slot 0 several times, so it must hold a weapon when this tap arrives.
				MC.get().qh.setLevel(MC.get().bb.wuqiBao[0].qianghua);
				MC.get().qh.setwuqi(MC.get().bb.wuqiBao[0]);
				MC.get().canvasIndex = 321;
				MC.get().qh.qhSelect = MC.get().bb.state;
				state++;
				setWenzi(lines[3]);
			}
			break;
		case 9:
			// Unlike render and upDate, this check ignores canvasIndex.
			if(shownChars>=maxChars)
				state = 10;
			break;
		case 10:
			if(_x > 510 && _x<630 && _y>405 && _y<460){
				// Bag slot 0 is cleared only after its weapon and skill have been read; nulling it
				// earlier would make those reads fail.
				MC.get().users.wuqi = MC.get().bb.wuqiBao[0];
				MC.get().users.addSkill(MC.get().users.wuqi.skill1);
				MC.get().users.addSkill(MC.get().bb.wuqiBao[0].skill1);
				MC.get().users.loadOwnSkill();
				MC.get().bb.wuqiBao[0] = null;
				state++;
			}
			break;
		case 11:
			if(_x > 20 && _x<91 && _y>20 && _y<91){
				MC.get().canvasIndex = 22;
				state++;
				setWenzi(lines[4]);
			}
			break;
		case 12:
			// Loads lines[5] now. State 13 is a tap target with no typing, so shownChars stays 0
			// until state 14 starts revealing that text.
			if(shownChars>=maxChars){
				state++;
				setWenzi(lines[5]);
			}
			break;
		case 13:
			if(_x > 20 && _x<240 && _y>190 && _y<257){
				MC.get().canvasIndex = 31;
				MC.get().zt.reset();
				state++;
			}
			break;
		case 14:
			if(shownChars>=maxChars)
				state = 15;
			break;
		case 15:
			if(_x > 50 && _x<117 && _y>150 && _y<217){
				MC.get().ls.selectId = 0;
				state++;
			}
			break;
		case 16:
			if(_x > 560 && _x<637 && _y>380 && _y<460){
				// Copies entry [0][0] of ls's skill_id and skill_codeMax into column 2 of row 0 of
				// the users arrays and zeroes skill_short_code there. States 18 and 20 do the same
				// for rows 1 and 2.
				MC.get().users.skill_short[0][2] = MC.get().ls.skill_id[0][0];
				MC.get().users.skill_short_codeM[0][2] = MC.get().ls.skill_codeMax[0][0];
				MC.get().users.skill_short_code[0][2] = 0;
				state++;
			}
			break;
		case 17:
			if(_x > 30 && _x<102 && _y>30 && _y<102){
				MC.get().ls.selectId = 0;
				// msId is set to 1 here and to 2 in state 19, before the row 1 and row 2 copies.
				MC.get().ls.msId = 1;
				state++;
			}
			break;
		case 18:
			if(_x > 560 && _x<637 && _y>380 && _y<460){
				MC.get().users.skill_short[1][2] = MC.get().ls.skill_id[1][0];
				MC.get().users.skill_short_codeM[1][2] = MC.get().ls.skill_codeMax[1][0];
				MC.get().users.skill_short_code[1][2] = 0;
				state++;
			}
			break;
		case 19:
			if(_x > 30 && _x<102 && _y>30 && _y<102){
				MC.get().ls.selectId = 0;
				MC.get().ls.msId = 2;
				state++;
			}
			break;
		case 20:
			if(_x > 560 && _x<637 && _y>380 && _y<460){
				MC.get().users.skill_short[2][2] = MC.get().ls.skill_id[2][0];
				MC.get().users.skill_short_codeM[2][2] = MC.get().ls.skill_codeMax[2][0];
				MC.get().users.skill_short_code[2][2] = 0;
				state++;
			}
			break;
		case 21:
			if(_x > 700 && _x<771 && _y>20 && _y<91){
				MC.get().ls.selectId = 0;
				MC.get().canvasIndex = 3;
				state++;
				setWenzi(lines[6]);
			}
			break;
		case 22:
			if(shownChars >= maxChars){
				// State 23 has no case in render, upDate or touchUp, so from here the overlay
				// draws nothing and ignores touches; only dongzuo keeps running.
				state = 23;
				MC.get().bzS = 1;
				MC.get().saveAll();
			}
			break;
		}
	}
	
	/**
	 * Starts a new message: caps the reveal at the line's length and restarts from zero
	 * characters. Only the length is kept; render picks the text from lines by state.
	 */
	public void setWenzi(String[] line) {
		maxChars = line.length;
		shownChars = 0;
	}
	
	// Pulses the highlight ring and bounces the pointing hand
	public void dongzuo() {
		// glowStep 0 means idle. Once set to 1 it steps through 2 to 5 and wraps to 0, so the ring
		// grows from 20 to 100 pixels over five calls and then hides.
		if(glowStep > 0) {
			glowStep++;
			if(glowStep > 5) {
				glowStep = 0;
			}
		}
		// Velocity drops by 1 each call, so bobY rises and falls in an arc. After a kick at
		// bobY=-6 with velocity 5 it goes -1, 3, 6, 8, 9, 9, 8, 6, 3, -1, -6, a period of 11
		// calls. From the initial zeros the first kick comes on the fourth call.
		bobY += bobVelocity;
		bobVelocity--;
		// Each time bobY passes below -5 the hand is kicked back with velocity 5 and a new ring
		// pulse starts, which keeps pulse and bounce in step.
		if(bobY < -5) {
			bobVelocity = 5;
			glowStep = 1;
		}
	}
}
