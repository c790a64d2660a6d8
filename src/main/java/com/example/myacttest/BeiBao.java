/*
 * An 800x480 inventory screen with three tabs, each a 12-slot array of WuQi, Yifu or XieZi, plus
 * three equipped slots held on MC.get().users. The host calls touchDown for input, upDate once per
 * tick and render to draw. touchDown only sets state, selectId and the backX/sellX press counters,
 * and upDate carries out the back and sell actions when those counters run down. state picks which
 * array is shown, sorted, sold from or equipped from, and selectId picks the slot, so both must be
 * set before the sell or equip buttons act.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import cx.tools.Tools;

import java.util.ArrayList;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;

public class BeiBao {
	Bitmap btIm[]=new Bitmap[4];
	Bitmap bgIm;
	public Bitmap backIm;
	Bitmap xuanIm;
	Bitmap rwIm;
	Bitmap rw1Im[];
	Bitmap rw2Im[];
	/**
	 * Per-frame vertical offsets for the standing figure: render draws frame n with its top at
	 * y=320-rwSZ[n], so frame 0 sits at 151 and frames 2 to 4 sit at 145.
	 */
	int rwSZ[];
	Bitmap sellIm;
	Bitmap wuqiIco[];
	Bitmap yifuIco[];
	Bitmap xieziIco[];
	Bitmap zawuIco[];
	/**
	 * zawuIco, zawuName, zawuJieshao and zawuJiage are parallel 11-entry arrays sharing one index;
	 * only zawuIco[10] is drawn here, in the outfit slot.
	 */
	String zawuName[];
	String zawuJieshao[];
	String zawuJiage[];
	/**
	 * Digit bitmaps indexed by the digit's value, so numIm[q] draws the digit q.
	 */
	Bitmap numIm[];
	Bitmap zbIm;
	
	/**
	 * Top-left corner of the highlight frame, recomputed from selectId on every upDate.
	 */
	public int selectX;
	public int selectY;
	/**
	 * Press-animation counters: a tap sets them to 14, upDate lowers them by 4 per tick and fires
	 * the action when they reach 0, and render enlarges the button by this many pixels meanwhile.
	 */
	public int backX;
	public int sellX;
	/**
	 * pinlv counts ticks; zhenCount is the current standing frame, kept in 0..5 to index rw1Im,
	 * rw2Im and rwSZ.
	 */
	int pinlv;
	int zhenCount;
	/**
	 * 0 to 11 selects a bag slot in the current tab; -2, -3 and -4 select the three equipped
	 * slots; it starts at 0.
	 */
	public int selectId;
	/**
	 * Current tab: 0 shows wuqiBao, 1 yifuBao and 2 xieziBao; it also indexes btIm for the tab
	 * highlight.
	 */
	int state;
	public WuQi wuqiBao[];
	/**
	 * zl, yf and xz are scratch lists for zhengli; each is filled and fully drained within one
	 * call.
	 */
	ArrayList<WuQi> zl;
	public Yifu yifuBao[];
	ArrayList<Yifu> yf;
	public XieZi xieziBao[];
	ArrayList<XieZi> xz;
	/**
	 * Loads every bitmap through Tools up front, so render and upDate never load anything
	 * themselves; the bags start empty except for one item.
	 */
	public BeiBao(){
		btIm[0]=Tools.createBitmapByStream("beibao/bt1");
		btIm[1]=Tools.createBitmapByStream("beibao/bt2");
		btIm[2]=Tools.createBitmapByStream("beibao/bt3");
		btIm[3]=Tools.createBitmapByStream("beibao/bt4");
		bgIm=Tools.createBitmapByJpg("beibao/bg");
		backIm=Tools.createBitmapByStream("setgame/back");
		xuanIm=Tools.createBitmapByStream("beibao/xuan");
		rwIm=Tools.createBitmapByStream("beibao/rw1");
		rw1Im=new Bitmap[6];
		rw1Im[0]=Tools.createBitmapByStream("hero/stand/1");
		rw1Im[1]=Tools.createBitmapByStream("hero/stand/2");
		rw1Im[2]=Tools.createBitmapByStream("hero/stand/3");
		rw1Im[3]=Tools.createBitmapByStream("hero/stand/4");
		rw1Im[4]=Tools.createBitmapByStream("hero/stand/5");
		rw1Im[5]=Tools.createBitmapByStream("hero/stand/6");
		rw2Im=new Bitmap[6];
		rw2Im[0]=Tools.createBitmapByStream("hero1/stand/1");
		rw2Im[1]=Tools.createBitmapByStream("hero1/stand/2");
		rw2Im[2]=Tools.createBitmapByStream("hero1/stand/3");
		rw2Im[3]=Tools.createBitmapByStream("hero1/stand/4");
		rw2Im[4]=Tools.createBitmapByStream("hero1/stand/5");
		rw2Im[5]=Tools.createBitmapByStream("hero1/stand/6");
		rwSZ=new int[6];
		rwSZ[0]=169;
		rwSZ[1]=171;
		rwSZ[2]=175;
		rwSZ[3]=175;
		rwSZ[4]=175;
		rwSZ[5]=171;
		sellIm=Tools.createBitmapByStream("beibao/sell");
		wuqiIco=new Bitmap[18];
		wuqiIco[0]=Tools.createBitmapByStream("wuqi/1");
		wuqiIco[1]=Tools.createBitmapByStream("wuqi/2");
		wuqiIco[2]=Tools.createBitmapByStream("wuqi/3");
		wuqiIco[3]=Tools.createBitmapByStream("wuqi/4");
		wuqiIco[4]=Tools.createBitmapByStream("wuqi/5");
		wuqiIco[5]=Tools.createBitmapByStream("wuqi/6");
		wuqiIco[6]=Tools.createBitmapByStream("wuqi/7");
		wuqiIco[7]=Tools.createBitmapByStream("wuqi/8");
		wuqiIco[8]=Tools.createBitmapByStream("wuqi/9");
		wuqiIco[9]=Tools.createBitmapByStream("wuqi/10");
		wuqiIco[10]=Tools.createBitmapByStream("wuqi/11");
		wuqiIco[11]=Tools.createBitmapByStream("wuqi/12");
		wuqiIco[12]=Tools.createBitmapByStream("wuqi/13");
		wuqiIco[13]=Tools.createBitmapByStream("wuqi/14");
		wuqiIco[14]=Tools.createBitmapByStream("wuqi/15");
		wuqiIco[15]=Tools.createBitmapByStream("wuqi/16");
		wuqiIco[16]=Tools.createBitmapByStream("wuqi/17");
		wuqiIco[17]=Tools.createBitmapByStream("wuqi/18");
		yifuIco=new Bitmap[18];
		yifuIco[0]=Tools.createBitmapByStream("yifu/1");
		yifuIco[1]=Tools.createBitmapByStream("yifu/2");
		yifuIco[2]=Tools.createBitmapByStream("yifu/3");
		yifuIco[3]=Tools.createBitmapByStream("yifu/4");
		yifuIco[4]=Tools.createBitmapByStream("yifu/5");
		yifuIco[5]=Tools.createBitmapByStream("yifu/6");
		yifuIco[6]=Tools.createBitmapByStream("yifu/7");
		yifuIco[7]=Tools.createBitmapByStream("yifu/8");
		yifuIco[8]=Tools.createBitmapByStream("yifu/9");
		yifuIco[9]=Tools.createBitmapByStream("yifu/10");
		yifuIco[10]=Tools.createBitmapByStream("yifu/11");
		yifuIco[11]=Tools.createBitmapByStream("yifu/12");
		yifuIco[12]=Tools.createBitmapByStream("yifu/13");
		yifuIco[13]=Tools.createBitmapByStream("yifu/14");
		yifuIco[14]=Tools.createBitmapByStream("yifu/15");
		yifuIco[15]=Tools.createBitmapByStream("yifu/16");
		yifuIco[16]=Tools.createBitmapByStream("yifu/17");
		yifuIco[17]=Tools.createBitmapByStream("yifu/18");
		xieziIco=new Bitmap[18];
		xieziIco[0]=Tools.createBitmapByStream("xiezi/1");
		xieziIco[1]=Tools.createBitmapByStream("xiezi/2");
		xieziIco[2]=Tools.createBitmapByStream("xiezi/3");
		xieziIco[3]=Tools.createBitmapByStream("xiezi/4");
		xieziIco[4]=Tools.createBitmapByStream("xiezi/5");
		xieziIco[5]=Tools.createBitmapByStream("xiezi/6");
		xieziIco[6]=Tools.createBitmapByStream("xiezi/7");
		xieziIco[7]=Tools.createBitmapByStream("xiezi/8");
		xieziIco[8]=Tools.createBitmapByStream("xiezi/9");
		xieziIco[9]=Tools.createBitmapByStream("xiezi/10");
		xieziIco[10]=Tools.createBitmapByStream("xiezi/11");
		xieziIco[11]=Tools.createBitmapByStream("xiezi/12");
		xieziIco[12]=Tools.createBitmapByStream("xiezi/13");
		xieziIco[13]=Tools.createBitmapByStream("xiezi/14");
		xieziIco[14]=Tools.createBitmapByStream("xiezi/15");
		xieziIco[15]=Tools.createBitmapByStream("xiezi/16");
		xieziIco[16]=Tools.createBitmapByStream("xiezi/17");
		xieziIco[17]=Tools.createBitmapByStream("xiezi/18");
		zawuIco=new Bitmap[11];
		zawuIco[0]=Tools.createBitmapByStream("zawu/1");
		zawuIco[1]=Tools.createBitmapByStream("zawu/2");
		zawuIco[2]=Tools.createBitmapByStream("zawu/3");
		zawuIco[3]=Tools.createBitmapByStream("zawu/4");
		zawuIco[4]=Tools.createBitmapByStream("zawu/6");
		zawuIco[5]=Tools.createBitmapByStream("zawu/7");
		zawuIco[6]=Tools.createBitmapByStream("zawu/7");
		zawuIco[7]=Tools.createBitmapByStream("zawu/8");
		zawuIco[8]=Tools.createBitmapByStream("zawu/9");
		zawuIco[9]=Tools.createBitmapByStream("zawu/9");
		zawuIco[10]=Tools.createBitmapByStream("zawu/5");
		zawuName=new String[11];
		zawuName[0]="低级攻击药剂";
		zawuName[1]="强力攻击药剂";
		zawuName[2]="低级防御药剂";
		zawuName[3]="强力防御药剂";
		zawuName[4]="宝箱";
		zawuName[5]="白银宝箱";
		zawuName[6]="白金宝箱";
		zawuName[7]="洗炼石";
		zawuName[8]="洗炼宝箱";
		zawuName[9]="大洗炼宝箱";
		zawuName[10]="魔幻深红时装";
		zawuJieshao=new String[11];
		zawuJieshao[0]="永久增加3点攻击力";
		zawuJieshao[1]="永久增加150点攻击力";
		zawuJieshao[2]="永久增加5点防御力";
		zawuJieshao[3]="永久增加20点防御力";
		zawuJieshao[4]="增加10万金币";
		zawuJieshao[5]="增加50万金币";
		zawuJieshao[6]="增加100万金币";
		zawuJieshao[7]="增加10000洗炼石";
		zawuJieshao[8]="增加50000洗炼石";
		zawuJieshao[9]="增加99999洗炼石";
		zawuJieshao[10]="增加400攻击20防御，开启全技能";
		zawuJiage=new String[11];
		zawuJiage[0]="1元购买";
		zawuJiage[1]="3元购买";
		zawuJiage[2]="1元购买";
		zawuJiage[3]="3元购买";
		zawuJiage[4]="2元购买";
		zawuJiage[5]="9元购买";
		zawuJiage[6]="15元购买";
		zawuJiage[7]="2元购买";
		zawuJiage[8]="9元购买";
		zawuJiage[9]="15元购买";
		zawuJiage[10]="10元购买";
		numIm=new Bitmap[10];
		numIm[0]=Tools.createBitmapByStream("beibao/num/0");
		numIm[1]=Tools.createBitmapByStream("beibao/num/1");
		numIm[2]=Tools.createBitmapByStream("beibao/num/2");
		numIm[3]=Tools.createBitmapByStream("beibao/num/3");
		numIm[4]=Tools.createBitmapByStream("beibao/num/4");
		numIm[5]=Tools.createBitmapByStream("beibao/num/5");
		numIm[6]=Tools.createBitmapByStream("beibao/num/6");
		numIm[7]=Tools.createBitmapByStream("beibao/num/7");
		numIm[8]=Tools.createBitmapByStream("beibao/num/8");
		numIm[9]=Tools.createBitmapByStream("beibao/num/9");
		zbIm=Tools.createBitmapByStream("beibao/zbk");
		// Each bag has exactly 12 slots, matching getID's 6x2 grid; null marks an empty slot.
		wuqiBao=new WuQi[12];
		zl=new ArrayList<WuQi>();
		yifuBao=new Yifu[12];
		yf=new ArrayList<Yifu>();
		xieziBao=new XieZi[12];
		xz=new ArrayList<XieZi>();
		wuqiBao[0]=new WuQi(2,2);
	}
	/**
	 * Draws back to front: background, tab highlight, gold and qianghua counters, character,
	 * equipped slots, the current tab's grid, the detail text for selectId, then the sell and back
	 * buttons and the highlight on top.
	 */
	public void render(Canvas g,Paint paint){
		Tools.paintImage(g, bgIm, 0, 0, 0, 0, 800, 480,800,480,paint);
		// The highlighted tab button moves 132 px per tab (370, 502, 634); a state outside 0..2
		// draws no highlight.
		switch(state){
		case 0:
			Tools.paintImage(g, btIm[state], 370, 70, 0, 0, 130, 56,150,66,paint);
			break;
		case 1:
			Tools.paintImage(g, btIm[state], 502, 70, 0, 0, 130, 56,150,66,paint);
			break;
		case 2:
			Tools.paintImage(g, btIm[state], 634, 70, 0, 0, 130, 56,150,66,paint);
			break;
		}
		// Draws exactly 8 digits right to left, padding with leading zeros. For gold=305, the
		// digits 5, 0 and 3 land at x=530, 510 and 490, and zeros fill x=470 down to 390. A value
		// above 8 digits shows only its last 8.
		int numK=MC.get().users.gold;
		int numX=0;
		for(int i=0;i<8;i++){
			int q=numK%10;
			Tools.paintImage(g, numIm[q], numX+530, 27, 0, 0, 20, 23,20,23,paint);
			if(numK/10!=0){
				numK=numK/10;
			}else{
				numK=0;
			}
			numX-=20;
		}
		// Same 8-digit right-to-left readout for qianghua, anchored at x=760.
		int numxK=MC.get().users.qianghua;
		int numxX=0;
		for(int i=0;i<8;i++){
			int q=numxK%10;
			Tools.paintImage(g, numIm[q], numxX+760, 27, 0, 0, 20, 23,20,23,paint);
			if(numxK/10!=0){
				numxK=numxK/10;
			}else{
				numxK=0;
			}
			numxX-=20;
		}
		Tools.paintImage(g, rwIm, 20, 270, 0, 0, 267, 94,267,94,paint);//人物准备
		// shizhuang 0 picks the rw1Im set and any other value picks rw2Im; either way the 141x147
		// frame is scaled to 211x220 and the frame index comes from upDate.
		if(MC.get().users.shizhuang==0){//普通服装
			Tools.paintImage(g, rw1Im[zhenCount], 90, 320-rwSZ[zhenCount], 0, 0, 141, 147,211,220,paint);//人物主体
		}else{//魔幻时装
			Tools.paintImage(g, rw2Im[zhenCount], 90, 320-rwSZ[zhenCount], 0, 0, 141, 147,211,220,paint);//人物主体
		}
		Tools.paintImage(g, zbIm, 200, 80, 0, 0, 79, 78,79,78,paint);
		// The outfit slot shows zawuIco[10] only when shizhuang is exactly 1.
		if(MC.get().users.shizhuang==1){
			Tools.paintImage(g, zawuIco[10], 207, 87, 0, 0, 65, 64,64,64,paint);
		}
		Tools.paintImage(g, zbIm, 20, 370, 0, 0, 79, 78,79,78,paint);
		// Equipped icons are drawn only for ids 0..17, the range of the 18-entry icon arrays; the
		// slot frames at x 20, 120 and 220 are drawn regardless.
		if(MC.get().users.wuqi!=null&&MC.get().users.wuqi.id>=0&&MC.get().users.wuqi.id<=17){
			Tools.paintImage(g, wuqiIco[MC.get().users.wuqi.id], 27, 377, 0, 0, 64, 64,64,64,paint);
		}
		Tools.paintImage(g, zbIm, 120, 370, 0, 0, 79, 78,79,78,paint);
		if(MC.get().users.yifu!=null&&MC.get().users.yifu.id>=0&&MC.get().users.yifu.id<=17){
			Tools.paintImage(g, yifuIco[MC.get().users.yifu.id], 127, 377, 0, 0, 64, 64,64,64,paint);
		}
		Tools.paintImage(g, zbIm, 220, 370, 0, 0, 79, 78,79,78,paint);
		if(MC.get().users.xiezi!=null&&MC.get().users.xiezi.id>=0&&MC.get().users.xiezi.id<=17){
			Tools.paintImage(g, xieziIco[MC.get().users.xiezi.id], 227, 377, 0, 0, 64, 64,64,64,paint);
		}
		switch(state){
		case 0:
			// Slot i goes in row i/6 with a 65 px step; for example i=8 lands at
			// x=(8-6)*65+374=504, y=204.
			for(int i=0;i<12;i++){
				if(i<6){
					if(wuqiBao[i]!=null&&wuqiBao[i].id>=0&&wuqiBao[i].id<=17){
						Tools.paintImage(g, wuqiIco[wuqiBao[i].id], i*65+374, 139, 0, 0, 64, 64,64,64,paint);
					}
				}else{
					if(wuqiBao[i]!=null&&wuqiBao[i].id>=0&&wuqiBao[i].id<=17){
						Tools.paintImage(g, wuqiIco[wuqiBao[i].id], (i-6)*65+374, 204, 0, 0, 64, 64,64,64,paint);
					}
				}
			}
			// The detail panel appears only when the selected slot in this tab holds an item.
			if(selectId>=0&&selectId<=11&&wuqiBao[selectId]!=null){
				paint.setTypeface(Typeface.SANS_SERIF);
				paint.setTextSize(20);
				// Text colour follows pinzhi 0, 1 or 2; any other value keeps the paint's existing
				// colour.
				switch(wuqiBao[selectId].pinzhi){
				case 0:
					paint.setColor(Color.WHITE);
					break;
				case 1:
					paint.setColor(0xff00a2ff);
					break;
				case 2:
					paint.setColor(0xffff00ff);
					break;
				}
				// The miaoshu6 suffix is shown only once qianghua is above 0.
				if(wuqiBao[selectId].qianghua>0){
					g.drawText(wuqiBao[selectId].miaoshu1+"     "+wuqiBao[selectId].miaoshu6, 385, 300, paint);
				}else{
					g.drawText(wuqiBao[selectId].miaoshu1, 385, 300, paint);
				}
				g.drawText(wuqiBao[selectId].miaoshu2, 385, 335, paint);
				// A miaoshu3 of "空" skips the third line. miaoshu4 is always drawn in white at
				// x=445.
				if(wuqiBao[selectId].miaoshu3.equals("空")){
					paint.setColor(Color.WHITE);
					g.drawText(wuqiBao[selectId].miaoshu4, 445, 385, paint);
				}else{
					g.drawText(wuqiBao[selectId].miaoshu3, 385, 360, paint);
					paint.setColor(Color.WHITE);
					g.drawText(wuqiBao[selectId].miaoshu4, 445, 385, paint);
				}
				// Resetting clears the typeface, size and colour so they don't carry into the
				// later paintImage calls or into the next frame.
				paint.reset();
			}
			break;
		case 1:
			for(int i=0;i<12;i++){
				if(i<6){
					if(yifuBao[i]!=null){
						Tools.paintImage(g, yifuIco[yifuBao[i].id], i*65+374, 139, 0, 0, 64, 64,64,64,paint);
					}
				}else{
					if(yifuBao[i]!=null){
						Tools.paintImage(g, yifuIco[yifuBao[i].id], (i-6)*65+374, 204, 0, 0, 64, 64,64,64,paint);
					}
				}
			}
			if(selectId>=0&&selectId<=11&&yifuBao[selectId]!=null){
				paint.setTypeface(Typeface.SANS_SERIF);
				paint.setTextSize(20);
				switch(yifuBao[selectId].pinzhi){
				case 0:
					paint.setColor(Color.WHITE);
					break;
				case 1:
					paint.setColor(0xff00a2ff);
					break;
				case 2:
					paint.setColor(0xffff00ff);
					break;
				}
				if(yifuBao[selectId].qianghua>0){
					g.drawText(yifuBao[selectId].miaoshu1+"     "+yifuBao[selectId].miaoshu6, 385, 300, paint);
				}else{
					g.drawText(yifuBao[selectId].miaoshu1, 385, 300, paint);
				}
				g.drawText(yifuBao[selectId].miaoshu2, 385, 335, paint);
				if(yifuBao[selectId].miaoshu3.equals("空")){
					paint.setColor(Color.WHITE);
					g.drawText(yifuBao[selectId].miaoshu4, 445, 385, paint);
				}else{
					g.drawText(yifuBao[selectId].miaoshu3, 385, 360, paint);
					paint.setColor(Color.WHITE);
					g.drawText(yifuBao[selectId].miaoshu4, 445, 385, paint);
				}
				paint.reset();
			}
			break;
		case 2:
			for(int i=0;i<12;i++){
				if(i<6){
					if(xieziBao[i]!=null){
						Tools.paintImage(g, xieziIco[xieziBao[i].id], i*65+374, 139, 0, 0, 64, 64,64,64,paint);
					}
				}else{
					if(xieziBao[i]!=null){
						Tools.paintImage(g, xieziIco[xieziBao[i].id], (i-6)*65+374, 204, 0, 0, 64, 64,64,64,paint);
					}
				}
			}
			if(selectId>=0&&selectId<=11&&xieziBao[selectId]!=null){
				paint.setTypeface(Typeface.SANS_SERIF);
				paint.setTextSize(20);
				switch(xieziBao[selectId].pinzhi){
				case 0:
					paint.setColor(Color.WHITE);
					break;
				case 1:
					paint.setColor(0xff00a2ff);
					break;
				case 2:
					paint.setColor(0xffff00ff);
					break;
				}
				if(xieziBao[selectId].qianghua>0){
					g.drawText(xieziBao[selectId].miaoshu1+"     "+xieziBao[selectId].miaoshu6, 385, 300, paint);
				}else{
					g.drawText(xieziBao[selectId].miaoshu1, 385, 300, paint);
				}
				g.drawText(xieziBao[selectId].miaoshu2, 385, 335, paint);
				if(xieziBao[selectId].miaoshu3.equals("空")){
					paint.setColor(Color.WHITE);
					g.drawText(xieziBao[selectId].miaoshu4, 445, 385, paint);
				}else{
					g.drawText(xieziBao[selectId].miaoshu3, 385, 360, paint);
					paint.setColor(Color.WHITE);
					g.drawText(xieziBao[selectId].miaoshu4, 445, 385, paint);
				}
				paint.reset();
			}
			break;
		}
		// Equipped-item details use the same layout as the bag panel, except miaoshu4 is drawn at
		// x=385 in the item's own pinzhi colour.
		if(selectId==-2){
			if(MC.get().users.wuqi!=null){
				paint.setTypeface(Typeface.SANS_SERIF);
				paint.setTextSize(20);
				switch(MC.get().users.wuqi.pinzhi){
				case 0:
					paint.setColor(Color.WHITE);
					break;
				case 1:
					paint.setColor(0xff00a2ff);
					break;
				case 2:
					paint.setColor(0xffff00ff);
					break;
				}
				if(MC.get().users.wuqi.qianghua>0){
					g.drawText(MC.get().users.wuqi.miaoshu1+"     "+MC.get().users.wuqi.miaoshu6, 385, 300, paint);
				}else{
					g.drawText(MC.get().users.wuqi.miaoshu1, 385, 300, paint);
				}
				g.drawText(MC.get().users.wuqi.miaoshu2, 385, 335, paint);
				if(MC.get().users.wuqi.miaoshu3.equals("空")){
					g.drawText(MC.get().users.wuqi.miaoshu4, 385, 385, paint);
				}else{
					g.drawText(MC.get().users.wuqi.miaoshu3, 385, 360, paint);
					g.drawText(MC.get().users.wuqi.miaoshu4, 385, 385, paint);
				}
				paint.reset();
			}
		}else if(selectId==-3){
			if(MC.get().users.yifu!=null){
				paint.setTypeface(Typeface.SANS_SERIF);
				paint.setTextSize(20);
				switch(MC.get().users.yifu.pinzhi){
				case 0:
					paint.setColor(Color.WHITE);
					break;
				case 1:
					paint.setColor(0xff00a2ff);
					break;
				case 2:
					paint.setColor(0xffff00ff);
					break;
				}
				if(MC.get().users.yifu.qianghua>0){
					g.drawText(MC.get().users.yifu.miaoshu1+"     "+MC.get().users.yifu.miaoshu6, 385, 300, paint);
				}else{
					g.drawText(MC.get().users.yifu.miaoshu1, 385, 300, paint);
				}
				g.drawText(MC.get().users.yifu.miaoshu2, 385, 335, paint);
				if(MC.get().users.yifu.miaoshu3.equals("空")){
					g.drawText(MC.get().users.yifu.miaoshu4, 385, 385, paint);
				}else{
					g.drawText(MC.get().users.yifu.miaoshu3, 385, 360, paint);
					g.drawText(MC.get().users.yifu.miaoshu4, 385, 385, paint);
				}
				paint.reset();
			}
		}else if(selectId==-4){
			if(MC.get().users.xiezi!=null){
				paint.setTypeface(Typeface.SANS_SERIF);
				paint.setTextSize(20);
				switch(MC.get().users.xiezi.pinzhi){
				case 0:
					paint.setColor(Color.WHITE);
					break;
				case 1:
					paint.setColor(0xff00a2ff);
					break;
				case 2:
					paint.setColor(0xffff00ff);
					break;
				}
				if(MC.get().users.xiezi.qianghua>0){
					g.drawText(MC.get().users.xiezi.miaoshu1+"     "+MC.get().users.xiezi.miaoshu6, 385, 300, paint);
				}else{
					g.drawText(MC.get().users.xiezi.miaoshu1, 385, 300, paint);
				}
				g.drawText(MC.get().users.xiezi.miaoshu2, 385, 335, paint);
				if(MC.get().users.xiezi.miaoshu3.equals("空")){
					g.drawText(MC.get().users.xiezi.miaoshu4, 385, 385, paint);
				}else{
					g.drawText(MC.get().users.xiezi.miaoshu3, 385, 360, paint);
					g.drawText(MC.get().users.xiezi.miaoshu4, 385, 385, paint);
				}
				paint.reset();
			}
		}
		// Growing the button by sellX while shifting it by sellX/2 keeps its centre fixed; at
		// sellX=14 the 68x69 image becomes 82x83 at (693,313).
		Tools.paintImage(g, sellIm, 700-sellX/2, 320-sellX/2, 0, 0, 68, 69,68+sellX,69+sellX,paint);
		// The highlight is drawn after the icons so it sits on top of the selected slot.
		Tools.paintImage(g, xuanIm, selectX, selectY, 0, 0, 65, 64,65,64,paint);
		Tools.paintImage(g, backIm, 20-backX/2, 20-backX/2, 0, 0, 71, 71,71+backX,71+backX,paint);
	}
	/**
	 * Advances the standing animation, finishes any pending back or sell action, and moves the
	 * highlight to match selectId.
	 */
	public void upDate(){
		pinlv++;
		// The frame advances every third tick and wraps after 5, so one full cycle of six frames
		// takes 18 ticks.
		if(pinlv%3==0){
			zhenCount++;
			if(zhenCount>5){
				zhenCount=0;
			}
		}
		// From 14 the counter goes 10, 6, 2, then -2, so on the fourth tick it is clamped to 0 and
		// canvasIndex switches to 22.
		if(backX>0){
			backX-=4;
			if(backX<=0){
				backX=0;
				MC.get().canvasIndex=22;
			}
		}
		// Follows the same four-tick countdown. On the final tick it sells the selected slot of
		// the current tab: the item's sell value is added to gold and the slot is emptied. An
		// empty slot or an equipped selection (negative selectId) sells nothing.
		if(sellX>0){
			sellX-=4;
			if(sellX<=0){
				sellX=0;
				switch(state){
				case 0:
					if(selectId>=0&&selectId<=11&&wuqiBao[selectId]!=null){
						MC.get().users.gold+=wuqiBao[selectId].sell;
						wuqiBao[selectId]=null;
					}
					break;
				case 1:
					if(selectId>=0&&selectId<=11&&yifuBao[selectId]!=null){
						MC.get().users.gold+=yifuBao[selectId].sell;
						yifuBao[selectId]=null;
					}
					break;
				case 2:
					if(selectId>=0&&selectId<=11&&xieziBao[selectId]!=null){
						MC.get().users.gold+=xieziBao[selectId].sell;
						xieziBao[selectId]=null;
					}
					break;
				}
			}
			// saveAll runs on every tick while the counter is positive, including the tick that
			// completes the sale.
			MC.get().saveAll();
		}
		// Maps selectId to the highlight position; an id not listed leaves the highlight where it
		// was.
		switch(selectId){
		case 0:
			selectX=370;
			selectY=140;
			break;
		case 1:
			selectX=440;
			selectY=140;
			break;
		case 2:
			selectX=500;
			selectY=140;
			break;
		case 3:
			selectX=570;
			selectY=140;
			break;
		case 4:
			selectX=635;
			selectY=140;
			break;
		case 5:
			selectX=700;
			selectY=140;
			break;
		case 6:
			selectX=370;
			selectY=203;
			break;
		case 7:
			selectX=440;
			selectY=203;
			break;
		case 8:
			selectX=500;
			selectY=203;
			break;
		case 9:
			selectX=570;
			selectY=203;
			break;
		case 10:
			selectX=635;
			selectY=203;
			break;
		case 11:
			selectX=700;
			selectY=203;
			break;
		case -2:
			selectX=27;
			selectY=377;
			break;
		case -3:
			selectX=127;
			selectY=377;
			break;
		case -4:
			selectX=227;
			selectY=377;
			break;
		}
	}
	/**
	 * Dispatches a tap by screen region. Hitting a bag cell only changes selectId, and the else-if
	 * chain handles the buttons, equipped slots and tabs, none of which overlap the grid.
	 */
	public void touchDown(float _x,float _y){
		// A miss returns -1 and leaves selectId unchanged, so tapping a button keeps the current
		// selection.
		int fh=getID(_x, _y);
		if(fh>=0&&fh<=11){
			selectId=fh;
		}
		// The first button switches canvasIndex to 322 only when the selection, whether a bag slot
		// or an equipped slot, actually holds an item.
		if(_x>370&&_x<495&&_y>405&&_y<460){
			MC.get().touchButton(0);
			if(selectId>=0&&selectId<=11){
				switch(state){
				case 0:
					if(wuqiBao[selectId]!=null){
						MC.get().canvasIndex=322;
					}
					break;
				case 1:
					if(yifuBao[selectId]!=null){
						MC.get().canvasIndex=322;
					}
					break;
				case 2:
					if(xieziBao[selectId]!=null){
						MC.get().canvasIndex=322;
					}
					break;
				}
			}else if(selectId==-2){
				if(MC.get().users.wuqi!=null){
					MC.get().canvasIndex=322;
				}
			}else if(selectId==-3){
				if(MC.get().users.yifu!=null){
					MC.get().canvasIndex=322;
				}
			}else if(selectId==-4){
				if(MC.get().users.xiezi!=null){
					MC.get().canvasIndex=322;
				}
			}
		}else if(_x>510&&_x<630&&_y>405&&_y<460){
			MC.get().touchButton(0);
			switch(state){
			case 0:
				if(selectId>=0&&wuqiBao[selectId]!=null){
					if(MC.get().users.wuqi!=null){
						// Quick-bar row 0 belongs to this tab. Entries equal to the outgoing
						// item's skill1 are cleared to -1 before rdSkill drops that skill.
						for(int i=0;i<3;i++){
							if(MC.get().users.skill_short[0][i]==MC.get().users.wuqi.skill1){
								MC.get().users.skill_short[0][i]=-1;
							}
						}
						// The outgoing item is held so it can be put back into the same bag slot,
						// making equip a swap rather than a loss.
						WuQi wq=MC.get().users.wuqi;
						MC.get().users.rdSkill(MC.get().users.wuqi.skill1);
						MC.get().users.wuqi=wuqiBao[selectId];
						MC.get().users.addSkill(MC.get().users.wuqi.skill1);
						wuqiBao[selectId]=wq;
						MC.get().users.loadOwnSkill();
					}else{
						// With nothing equipped, the item moves out of the bag and its slot
						// becomes empty.
						MC.get().users.wuqi=wuqiBao[selectId];
						MC.get().users.addSkill(MC.get().users.wuqi.skill1);
						MC.get().users.addSkill(wuqiBao[selectId].skill1);
						MC.get().users.loadOwnSkill();
						wuqiBao[selectId]=null;
					}
					// Stats are rebuilt from the level after every equip change so the new item
					// takes effect.
					MC.get().users.loadShuxing(MC.get().users.level);
				}
				break;
			case 1:
				if(selectId>=0&&yifuBao[selectId]!=null){
					if(MC.get().users.yifu!=null){
						// Row 1 of skill_short is cleared for the outgoing Yifu's skill, mirroring
						// the row-0 handling.
						for(int i=0;i<3;i++){
							if(MC.get().users.skill_short[1][i]==MC.get().users.yifu.skill1){
								MC.get().users.skill_short[1][i]=-1;
							}
						}
						Yifu yf=MC.get().users.yifu;
						MC.get().users.rdSkill(MC.get().users.yifu.skill1);
						MC.get().users.yifu=yifuBao[selectId];
						MC.get().users.addSkill(MC.get().users.yifu.skill1);
						yifuBao[selectId]=yf;
						MC.get().users.loadOwnSkill();
					}else{
						MC.get().users.yifu=yifuBao[selectId];
						MC.get().users.addSkill(yifuBao[selectId].skill1);
						MC.get().users.loadOwnSkill();
						yifuBao[selectId]=null;
					}
					MC.get().users.loadShuxing(MC.get().users.level);
				}
				break;
			case 2:
				if(selectId>=0&&xieziBao[selectId]!=null){
					if(MC.get().users.xiezi!=null){
						// Row 2 of skill_short is cleared for the outgoing XieZi's skill.
						for(int i=0;i<3;i++){
							if(MC.get().users.skill_short[2][i]==MC.get().users.xiezi.skill1){
								MC.get().users.skill_short[2][i]=-1;
							}
						}
						XieZi xxzz=MC.get().users.xiezi;
						MC.get().users.rdSkill(MC.get().users.xiezi.skill1);
						MC.get().users.xiezi=xieziBao[selectId];
						MC.get().users.addSkill(MC.get().users.xiezi.skill1);
						xieziBao[selectId]=xxzz;
						MC.get().users.loadOwnSkill();
					}else{
						MC.get().users.xiezi=xieziBao[selectId];
						MC.get().users.addSkill(xieziBao[selectId].skill1);
						MC.get().users.loadOwnSkill();
						xieziBao[selectId]=null;
					}
					MC.get().users.loadShuxing(MC.get().users.level);
				}
				break;
			}
			// Saving runs on any tap of this button, even when no item changed.
			MC.get().saveAll();
		}else if(_x>650&&_x<770&&_y>405&&_y<460){
			MC.get().touchButton(0);
			// The third button compacts the current tab's bag.
			zhengli(state);
		}else if(_x>20&&_x<100&&_y>370&&_y<450){
			// Equipped-slot taps select with negative ids and play no sound; the detail text and
			// highlight then follow from render and upDate.
			selectId=-2;
		}else if(_x>120&&_x<200&&_y>370&&_y<450){
			selectId=-3;
		}else if(_x>220&&_x<300&&_y>370&&_y<450){
			selectId=-4;
		}else if(_x>20&&_x<91&&_y>20&&_y<91){
			MC.get().touchButton(0);
			// Only starts the press animation; upDate performs the screen change four ticks later.
			backX=14;
		}else if(_x>700&&_x<770&&_y>320&&_y<390){
			MC.get().touchButton(0);
			// Only starts the sell animation; the sale itself happens in upDate.
			sellX=14;
		}else if(_x>375&&_x<505&&_y>75&&_y<130){
			MC.get().touchButton(0);
			// Switching tabs keeps selectId, so the same slot index is selected in the new tab.
			state=0;
		}else if(_x>507&&_x<637&&_y>75&&_y<130){
			MC.get().touchButton(0);
			state=1;
		}else if(_x>639&&_x<760&&_y>75&&_y<130){
			MC.get().touchButton(0);
			state=2;
		}
	}
	public void touchMove(float _x,float _y) {
		
	}
	public void touchUp(float _x,float _y) {
		
	}

	/**
	 * Maps a point to a bag index using 70 px cells starting at x=370, with rows at y 140-210 and
	 * 210-280. For example (450, 220) is column 1 of the second row, giving 7. The bounds are
	 * strict, so a point exactly on a cell edge such as x=440 matches no cell and yields -1.
	 */
	public int getID(float _x,float _y){
		int k=-1;
		for(int i=0;i<12;i++){
			if(i<6){
				if(_x>i*70+370&&_x<i*70+370+70&&_y>140&&_y<210){
					k=i;
				}
			}else{
				if(_x>(i-6)*70+370&&_x<(i-6)*70+370+70&&_y>210&&_y<280){
					k=i;
				}
			}
		}
		return k;
	}
	/**
	 * Packs the chosen bag's items into its lowest slots while keeping their order. For example
	 * [null, A, null, B, ...] becomes [A, B, null, ...]. A value other than 0, 1 or 2 changes
	 * nothing.
	 */
	public void zhengli(int _s){
		switch(_s){
		case 0:
			// The first pass moves every item into the scratch list in slot order and empties the
			// array.
			for(int i=0;i<12;i++){
				if(wuqiBao[i]!=null){
					zl.add(wuqiBao[i]);
					wuqiBao[i]=null;
				}
			}
			// The second pass refills from the front of the list; since every slot is empty after
			// the first pass and at most 12 items were collected, the list ends empty.
			for(int i=0;i<12;i++){
				if(wuqiBao[i]==null&&zl.size()>0){
					wuqiBao[i]=zl.get(0);
					zl.remove(0);
				}
			}
			break;
		case 1:
			for(int i=0;i<12;i++){
				if(yifuBao[i]!=null){
					yf.add(yifuBao[i]);
					yifuBao[i]=null;
				}
			}
			for(int i=0;i<12;i++){
				if(yifuBao[i]==null&&yf.size()>0){
					yifuBao[i]=yf.get(0);
					yf.remove(0);
				}
			}
			break;
		case 2:
			for(int i=0;i<12;i++){
				if(xieziBao[i]!=null){
					xz.add(xieziBao[i]);
					xieziBao[i]=null;
				}
			}
			for(int i=0;i<12;i++){
				if(xieziBao[i]==null&&xz.size()>0){
					xieziBao[i]=xz.get(0);
					xz.remove(0);
				}
			}
			break;
		}
	}
}
