/*
 * Runs the level-select map: a 1024x656 background dragged within an 800x480 view, 25 level icons
 * placed by lockXy, a pulsing double ring on the level in MC.get().newGuanCount, and shop,
 * attribute and start buttons. touchDown picks an unlocked level or starts a drag, touchMove and
 * upDate shift mapX/mapY, and movePanduan clamps them. render then draws everything offset by
 * mapX/mapY. Buttons act in two steps: a touch sets a press offset that render uses to enlarge the
 * button, and upDate counts it down by 4 per frame and switches screens only when it reaches zero.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

public class SelectMap {
	/**
	 * Map scroll offset added to every lockXy position; movePanduan keeps it within [-224,0] by
	 * [-176,0].
	 */
	float mapX,mapY;
	float oldx,oldy;
	boolean isMove;
	/**
	 * Selected level index; 0..22 are the regular levels, and 23 and 24 are the two special levels
	 * drawn separately.
	 */
	int selectGuanCount;
	/**
	 * Last drag step; upDate keeps adding it every frame while isMove is true, so touchUp must
	 * zero it.
	 */
	float moveDeltaX,moveDeltaY;
	
	/**
	 * Top-left corner of each level icon in map coordinates, in the same order as the guanBewrite
	 * rows.
	 */
	int[][] lockXy;
	Bitmap mapbgIm;
	Bitmap uiIm;
	Bitmap qdIm;
	Bitmap sxIm;
	Bitmap shopIm,shopIm1;
	Bitmap guangquanIm;
	Bitmap unlockIm;
	int navState;
	//开启的关卡图片
	Bitmap[] unlockIms;
	//关闭的关卡图片
	Bitmap[] lockIms;
	Bitmap lockIm;
	//难度图片
	Bitmap[] ndIm;
	//评分
	Bitmap[] pfIm;
	int glowAlpha, glowAlpha1,glowAlpha2;
	float glowScale, glowScale1,glowScale2;
	int glowTimer;
	/**
	 * Press offsets: set in touchDown, shrunk by 4 in each upDate; the button's action fires when
	 * the offset reaches 0.
	 */
	int startOffset = 0;
	int shopOffset = 0;
	int attrOffset = 0;
	int navOffset = 0;
	int tick ,dalp;
	float flashScale;
	String[][] guanBewrite;
	/**
	 * reset() leaves the selection at 0, so a nonzero selection stored in MC.get() is copied back
	 * afterwards; loadXY must run before any render or touch call, because both index lockXy.
	 */
	public SelectMap(){
		reset();
		dalp = 255;
		flashScale = 0;
		tick=0;
		//关卡跳转
		if(MC.get().selectGuanCount != 0){
			selectGuanCount = MC.get().selectGuanCount;
		}
		loadXY();
		loadBewrite();
		mapbgIm = Tools.createBitmapByJpg("selectmap/bg");
		uiIm = Tools.createBitmapByStream("selectmap/diui");
		qdIm = Tools.createBitmapByStream("selectmap/jinru");
		sxIm  = Tools.createBitmapByStream("selectmap/shuxing");
		shopIm  = Tools.createBitmapByStream("selectmap/shop");
		shopIm1 = shopIm;
		guangquanIm = Tools.createBitmapByStream("selectmap/guangquan");
		
		unlockIm = Tools.createBitmapByStream("selectmap/kaiqi");
		unlockIms = new Bitmap[11];
		unlockIms[0] = Tools.createBitmapByStream("selectmap/1_1");
		unlockIms[1] = Tools.createBitmapByStream("selectmap/2_1");
		unlockIms[2] = Tools.createBitmapByStream("selectmap/3_1");
		unlockIms[3] = Tools.createBitmapByStream("selectmap/4_1");
		unlockIms[4] = Tools.createBitmapByStream("selectmap/5_1");
		unlockIms[5] = Tools.createBitmapByStream("selectmap/6_1");
		unlockIms[6] = Tools.createBitmapByStream("selectmap/7_1");
		unlockIms[7] = Tools.createBitmapByStream("selectmap/8_1");
		unlockIms[8] = Tools.createBitmapByStream("selectmap/9_1");
		unlockIms[9] = Tools.createBitmapByStream("selectmap/10_1");
		unlockIms[10] = Tools.createBitmapByStream("selectmap/11_1");
		lockIms = new Bitmap[11];
		lockIms[0] = Tools.createBitmapByStream("selectmap/1_2");
		lockIms[1] = Tools.createBitmapByStream("selectmap/2_2");
		lockIms[2] = Tools.createBitmapByStream("selectmap/3_2");
		lockIms[3] = Tools.createBitmapByStream("selectmap/4_2");
		lockIms[4] = Tools.createBitmapByStream("selectmap/5_2");
		lockIms[5] = Tools.createBitmapByStream("selectmap/6_2");
		lockIms[6] = Tools.createBitmapByStream("selectmap/7_2");
		lockIms[7] = Tools.createBitmapByStream("selectmap/8_2");
		lockIms[8] = Tools.createBitmapByStream("selectmap/9_2");
		lockIms[9] = Tools.createBitmapByStream("selectmap/10_2");
		lockIms[10] = Tools.createBitmapByStream("selectmap/11_2");
		
		lockIm = Tools.createBitmapByStream("selectmap/guanbi");
		ndIm = new Bitmap[3];
		ndIm[0] = Tools.createBitmapByStream("selectmap/pt");
		ndIm[1] = Tools.createBitmapByStream("selectmap/kn");
		ndIm[2] = Tools.createBitmapByStream("selectmap/sy");
		pfIm = new Bitmap[5];
		pfIm[0] = Tools.createBitmapByStream("selectmap/pingfen/s");
		pfIm[1] = Tools.createBitmapByStream("selectmap/pingfen/a");
		pfIm[2] = Tools.createBitmapByStream("selectmap/pingfen/b");
		pfIm[3] = Tools.createBitmapByStream("selectmap/pingfen/c");
		pfIm[4] = Tools.createBitmapByStream("selectmap/pingfen/d");
	}
	/**
	 * mapY -176 starts the view at the lowest allowed scroll position. MC.get().nd receives
	 * navState while it is still -1, and the method always ends with selectGuanCount and navState
	 * at 0.
	 */
	public void reset(){
		mapX = 0;
		mapY = -176;
		selectGuanCount = -1;
		navState = -1;
		if(MC.get().selectGuanCount != 0){
			selectGuanCount = MC.get().selectGuanCount;
		}
		//难度选择

			MC.get().nd = this.navState;
		
		
		selectGuanCount = 0;
		navState = 0;
	}
	public void render(Canvas g,Paint paint){
		Tools.paintImage(g, mapbgIm, mapX, mapY, 0, 0, 1024, 656, 1024, 656, paint);
		paint.setAlpha(glowAlpha);
		// Ring sits 5 px left of and 27 px below the level's corner; it grows by glowScale and is
		// shifted back by half of it, so it stays centred.
		Tools.paintImage(g, guangquanIm, lockXy[MC.get().newGuanCount][0] - 5 + mapX - glowScale/2, lockXy[MC.get().newGuanCount][1] + 27 + mapY - glowScale/2, 0, 0, 88, 51,
				88 + glowScale, 51 + glowScale, paint);
		paint.reset();
		paint.setAlpha(glowAlpha2);
		Tools.paintImage(g, guangquanIm, lockXy[MC.get().newGuanCount][0] - 5 + mapX - glowScale2/2, lockXy[MC.get().newGuanCount][1] + 27 + mapY - glowScale2/2, 0, 0, 88, 51,
				88 + glowScale2, 51 + glowScale2, paint);
		paint.reset();
		//0-22 是普通关卡   23、24则是领主关卡和训练关卡
		for (int i = 0; i < 23; i++) {
			if(MC.get().lock[i]==1){
				if(i == selectGuanCount){
					// Selected icon is drawn 114x111 instead of 74x91 and shifted by -20,-10, half
					// the extra 40 and 20, so it grows around its centre; locked levels are never
					// enlarged.
					Tools.paintImage(g, unlockIms[getGID(i)], lockXy[i][0] + mapX -20, lockXy[i][1] + mapY -10, 0, 0, 74, 91, 74 + 40,
							91 + 20, paint);
				}else Tools.paintImage(g, unlockIms[getGID(i)], lockXy[i][0] + mapX, lockXy[i][1] + mapY, 0, 0, 74, 91, 74,
							91, paint);
			}else{				
				Tools.paintImage(g, lockIms[getGID(i)], lockXy[i][0] + mapX, lockXy[i][1] + mapY, 0, 0, 74, 91, 74,
							91, paint);
			}
		}
		//领主关
		if(selectGuanCount == 23){
			// Level 23 always uses image 8 and level 24 image 9; a selected special level is drawn
			// enlarged without checking lock.
			Tools.paintImage(g, unlockIms[8], lockXy[23][0] + mapX -20, lockXy[23][1] + mapY -10, 0, 0, 74,
					91, 74 + 40,91 + 20, paint);
		}
		else{
			if(MC.get().lock[23]==1){
				Tools.paintImage(g, unlockIms[8], lockXy[23][0] + mapX, lockXy[23][1] + mapY, 0, 0, 74,
						91, 74,91, paint);
			}
			else{
				Tools.paintImage(g, lockIms[8], lockXy[23][0] + mapX, lockXy[23][1] + mapY, 0, 0, 74,
					 91, 74,91, paint);
			}
		}
		//训练关
		if(selectGuanCount == 24){
			Tools.paintImage(g, unlockIms[9], lockXy[24][0] + mapX -20, lockXy[24][1] + mapY -10, 0, 0, 74,
					91, 74 + 40,91 + 20, paint);
		}
		else{
			if(MC.get().lock[24]==1){
				Tools.paintImage(g, unlockIms[9], lockXy[24][0] + mapX, lockXy[24][1] + mapY, 0, 0, 74,
						91, 74,91, paint);
			}
			else{
				Tools.paintImage(g, lockIms[9], lockXy[24][0] + mapX, lockXy[24][1] + mapY, 0, 0, 74,
						 91, 74,91, paint);
			}
			
		}
		//商店
		Tools.paintImage(g, shopIm, 10 - shopOffset/2, 10 - shopOffset, 0, 0, 92, 83,
				92 + shopOffset, 83 + shopOffset, paint);
		// A second copy of the shop image, growing by flashScale and fading with dalp, draws the
		// periodic flash over the button.
		paint.setAlpha(dalp);
		Tools.paintImage(g, shopIm1, 10 - flashScale/2, 10 - flashScale/2, 0, 0, 92, 83,
				92 + flashScale, 83 + flashScale, paint);
		paint.reset();
		//属性
		Tools.paintImage(g, sxIm, 719 - attrOffset/2, 10 - attrOffset/2, 0, 0, 71, 71,
				71 + attrOffset, 71 + attrOffset, paint);
		
		//图标
		Tools.paintImage(g, uiIm, 0, 410, 0, 0, 792, 70, 800,63, paint);
		Tools.paintImage(g, qdIm, 650 - startOffset/2, 420 - startOffset/2, 0, 0, 106, 44,
				106 + startOffset, 44 + startOffset, paint);
		// A rating is drawn only when pingfen is 0..4, the valid pfIm indices; -1, for example,
		// draws nothing.
		if(selectGuanCount > -1 && selectGuanCount < 25){
			if(MC.get().pingfen[selectGuanCount] > -1&&MC.get().pingfen[selectGuanCount] < 5)
			Tools.paintImage(g, pfIm[MC.get().pingfen[selectGuanCount]], 20, 390, 0, 0, 89, 87, 89, 87, paint);
		}
		paint.setColor(Color.WHITE);
		paint.setTextSize(25);
		if(selectGuanCount >= 0 && selectGuanCount < 25){
			// Only column 0 of the description row is shown, split by Tools.split into lines drawn
			// 25 px apart from y 445.
			String[] s = Tools.split(guanBewrite[selectGuanCount][0], 25);
			for (int i = 0; i < s.length; i++) {
				g.drawText(s[i], 180, 445 + i * 25, paint);
			}
			
		}
		paint.reset();
	}
	public void upDate(){
		tick++;
		// After 30 ticks the flash grows 1 px and loses 10 alpha per frame; 255 reaches -5 after
		// 26 frames, then all three values reset, giving a 56-frame cycle.
		if(tick > 30){
			flashScale+=1;
			dalp-=10;
			if(dalp <= 0){
				flashScale = 0;
				dalp = 255;
				tick = 0;
			}
		}
		// 光圈
		runGuangquan();
		//开始游戏
		if(startOffset > 0){
			// startOffset 15 runs 11, 7, 3, -1, so the level starts on the fourth update after the
			// tap, and only if a level 0..24 is selected.
			startOffset-=4;
			if(startOffset <= 0){
				startOffset = 0;
				if(selectGuanCount >= 0 && selectGuanCount <  25){
					MC.get().selectGuanCount = this.selectGuanCount;
					MC.get().nd = 0;
					MC.get().sound.pauseMusic(0);
					MC.get().changeCanvas(1);					
				}
			}
		}
		//商店
		if(shopOffset > 0){
			// touchDown sets shopOffset to 1, so canvasIndex becomes 34 on the very next update.
			shopOffset-=4;
			if(shopOffset <= 0){
				shopOffset = 0;
				MC.get().canvasIndex = 34;
			}
		}
		//属性
		if(attrOffset > 0){
			attrOffset-=4;
			if(attrOffset <= 0){
				attrOffset = 0;
				MC.get().canvasIndex = 22;
				MC.get().zt.backId=0;
			}
		}
		//难度offset
		if(navOffset > 0){
			navOffset-=4;
			if(navOffset <= 0){
				navOffset = 0;
				navState = 0;
			}
		}
		// While dragging, the last delta is re-applied and clamped every frame, not only on
		// touchMove.
		if(isMove){
			mapX += moveDeltaX;
			mapY += moveDeltaY;
			movePanduan();
		}
	}
	/**
	 * Only touches above y 410, where the bottom bar starts, reach the map: an unlocked level is
	 * selected, a locked one is ignored, and a miss starts a drag. The button checks run
	 * independently, so a tap on the shop or attribute button can also start a drag.
	 */
	public void touchDown(float _x,float _y){
		if(_y < 410){
			oldx = _x;
			oldy = _y;
			int k = getGuanID(_x,_y);
			if(k>-1&&k<=24){
				if(MC.get().lock[k]==1)
					selectGuanCount = k;
			}else isMove = true;
		}
		if(_x>650&&_x<760&&_y>420&&_y<480){
			startOffset = 15;
			MC.get().touchButton(0);
		}else if(_x>10&&_x<81&&_y>10&&_y<81){
			shopOffset = 1;
			MC.get().touchButton(0);
		}else if(_x>719&&_x<790&&_y>10&&_y<81){
			attrOffset = 15;
			MC.get().touchButton(0);
		}
	}
	public void touchUp(float _x,float _y){
		oldx = 0;
		oldy = 0;
		moveDeltaX = 0;
		moveDeltaY = 0;
		isMove = false;
	}
	public void touchMove(float _x,float _y){
		if(_y < 420&&isMove){
			// Delta is measured from the previous point before that point is updated; moves at y
			// 420 or below are ignored and keep the last accepted point.
			moveDeltaX = _x - oldx;
			oldx = _x;
			moveDeltaY = _y - oldy;
			oldy = _y;
			movePanduan();
		}
	}
	
	/**
	 * Hit box is 60x72 from each corner in screen coordinates; all 25 boxes are tested, the last
	 * match wins, and -1 means no hit.
	 */
	public int getGuanID(float _x,float _y){
		int sq = -1;
		for (int i = 0; i < 25; i++) {
			if(_x > lockXy[i][0] + mapX&&_x < lockXy[i][0] + 60 + mapX&&
					_y > lockXy[i][1] + mapY&&_y < lockXy[i][1] + 72 + mapY){
					sq = i;
			}
		}
		return sq;		
	}	
	/**
	 * 1024-800=224 and 656-480=176, so the background always covers the 800x480 area.
	 */
	public void movePanduan(){
		if(mapX>0) mapX = 0;
		if(mapX<-224) mapX = -224;
		if(mapY>0) mapY = 0;
		if(mapY<-176) mapY = -176;
	}
	public void loadXY(){
		lockXy = new int[][]{
				{370,490},{205,490},{60,451},{158,350},{235,250},{158, 115},
				{230,23},{303,112},{360,250},{425,385},{575,400},{605,285},
				{474,195},{422,70},{415,-15},{553,-15},{650,85},{735,192},
				{843,85},{870,245},{815,363},{715,468},{880,483},{50,300},
				{50,130}
		};
	}
	/**
	 * Maps a level to an unlockIms/lockIms index: groups of seven run from image 6 down to 0, 21
	 * maps to 2 and 22 to 4. The final check overrides 6, 12 and 18 to 7, so 12 first gets 1, then
	 * 7; any other index, such as 23, gives 0.
	 */
	public int getGID(int ids){
		int gid=0;
		if(ids == 0||ids == 7||ids == 14) gid = 6;
		else if(ids == 1||ids == 8||ids == 15) gid = 5;
		else if(ids == 2||ids == 9||ids == 16) gid = 4;
		else if(ids == 3||ids == 10||ids == 17) gid = 3;
		else if(ids == 4||ids == 11||ids == 18) gid = 2;
		else if(ids == 5||ids == 12||ids == 19) gid = 1;
		else if(ids == 6||ids == 13||ids == 20) gid = 0;
		else if(ids == 21) gid = 2;
		else if(ids == 22) gid = 4;
		if(ids == 6||ids == 12||ids == 18) gid = 7;
		return gid;
		
	}
	public void loadBewrite(){
		guanBewrite = new String[][]{
				{"第1关     黄昏沙漠.哥布林王国","",""},
				{"第2关     哥布林国王的召见","",""},
				{"第3关     暴风侍女的侵袭","",""},
				{"第4关     红衣魔法师来袭","",""},
				{"第5关     死神的侍女","",""},
				{"第6关     玩闹的双生子","",""},
				{"第7关     法老的死亡护卫","",""},
				{"第8关     初见冰霜侍女","",""},
				{"第9关     魔法师的学徒","",""},
				{"第10关     挑战法老的护卫","",""},
				{"第11关     魅影侍女","",""},
				{"第12关     高级魔法师的挑战","",""},
				{"第13关     雷电的侍从","",""},
				{"第14关     艾瑞达的重生","",""},
				{"第15关     再现的国王","",""},
				{"第16关     死神的救赎","",""},
				{"第17关     终极召唤之争","",""},
				{"第18关     狂风的侵蚀 ","",""},
				{"第19关     冰霜寒气的消失","",""},
				{"第20关     暗影的终结","",""},
				{"第21关     雷电的审判","",""},
				{"第22关     初见恶龙","",""},
				{"第23关     恶龙的毁灭","",""},
				{"特别关--领主的挑战","",""},
				{"特别关--训练场","",""}
				};
	}
	//光圈
	public void runGuangquan() {
		// Both rings share glowTimer: the first appears at tick 10 and the second at 15. Each
		// grows 8 px per tick and, once past 24, loses 22 alpha per tick (255-12*22=-9). When the
		// second ring fades out, glowTimer returns to 0.
		glowTimer++;
		if (glowTimer < 10)
			glowAlpha = 0;
		else if (glowTimer == 10) {
			glowAlpha = 255;
		}
		if (glowTimer > 10) {
			glowScale += 8;
			if (glowScale > 24) {
				glowAlpha -= 22;
				if (glowAlpha <= 0) {
					glowScale = 0;
					glowAlpha = 0;
				}
			}
		}
		if (glowTimer < 15)
			glowAlpha2 = 0;
		else if (glowTimer == 15) {
			glowAlpha2 = 255;
		}
		if (glowTimer > 15) {
			glowScale2 += 8;
			if (glowScale2 > 24) {
				glowAlpha2 -= 22;
				if (glowAlpha2 <= 0) {
					glowScale2 = 0;
					glowAlpha2 = 0;
					glowTimer = 0;
				}
			}
		}
	}
}
