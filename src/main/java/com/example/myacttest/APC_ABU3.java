/*
 * Defines a companion fighter that fades in, follows the hero, locks onto a nearby entry of the
 * NPC manager's 20-slot array and attacks it. Each tick, upDate runs xianzhi, then jineng, then
 * setR, then a state machine keyed on state, with fi as the frame index. render draws a
 * fixed-position portrait and health bar plus the scaled sprite, using the alp and fi values that
 * upDate sets. beatt and att are how this unit and the NPCs in the array exchange damage.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class APC_ABU3 extends NPC {
	Bitmap xt1Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao1");
	Bitmap xt2Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao2");
	public static final int NPC_SHUA = -1;//刚生成的 淡入状态
	public static final int NPC_STAND =0;//站立
	public static final int NPC_MOVE = 1;//移动
	public static final int NPC_ATT = 2;//攻击
	public static final int NPC_BEATT = 3;//受击动画
	public static final int NPC_DIE = 4;//死亡动画
	/**
	 * Stunned state: it loops frames 0–8 until yunCount counts down to zero, then the unit returns
	 * to standing.
	 */
	public static final int NPC_XUAN = 5;
	int t;
	int tmax;
	int yunCount;
	int atts;
	//变身
	float zengzhangMin;
	/**
	 * Grows by 0.03 per tick from 0 until it reaches at least 0.8, which takes 27 ticks and ends
	 * at 0.81. render draws at zengzhang+0.8, so the final scale is about 1.61.
	 */
	float zengzhang;
	float zengzhangMax;
	/**
	 * Alpha for the fade. Starting from 0 and adding 20 per tick reaches 255 on the 13th tick.
	 * Death counts back down from 255 the same way.
	 */
	int alp;
	int biaoqingT;//表情显示存续时间
	int biaoqingId;//表情id
	int bqX;//表情显示偏移
	/**
	 * An index into MC.get().npcm.npc (0–19), or -1 when nothing is locked.
	 */
	int target;
	int vz;// 初速度
	int fiCount;
	int dieT;
	/**
	 * Starts at 30, so the first skill fires after 30 ticks. After that it resets to 750.
	 */
	int jinengT;//放技能的 时间间隔
	public APC_ABU3(float _x, float _y, float _z, int _level) {
		super(_x,_y,_z,_level);
		exp = 0;
		zengzhangMin = 0;
		zengzhang = zengzhangMin;
		zengzhangMax = 0.8f;
		name = "MT 阿布";
		// Replaces the level passed to super, so health scales with the user's level: bloodMax =
		// level*400.
		level = MC.get().users.level;

		txId = 2;
		attCode = 10;
		alp = 0;
		// Starting in NPC_SHUA makes beatt ignore hits until the fade-in finishes.
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm3;
		bloodMax = level*400;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi =0;
		speed = 7;
		jinengT = 30;
		
		att = MC.get().users.att_base;
		isBoss=false;
		// 记录当前的目标ID 初始为-1 标识不锁定任何人
		target = -1;
		chuxueCount = 0;
		jiansuCount = 0;
		// Holds 23 zero offset pairs, one for each frame index 0–22 that fi can take.
		pd = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },

				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },

				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 } };
	}
	 @Override
	 public void render(Canvas canvas,Paint paint){
		 paint.setColor(Color.WHITE);
		 paint.setAlpha(alp);
		 paint.setTextSize(15);
		 canvas.drawText(name, 120, 100, paint);
		 Tools.paintImage(canvas, xt1Im, 90, 90, 0, 0, 268, 65, 134, 32, paint);
		 if (MC.get().xt.txIm[txId] != null)
			{
				Tools.paintImage(canvas, MC.get().xt.txIm[txId], 92, 92, 0, 0, 53, 53, 26, 26, paint);
			}
		 // The bar width is integer-scaled. For example, blood 2000 of bloodMax 4000 gives
		 // 2000*90/4000 = 45 pixels.
		 Tools.paintImage(canvas, xt2Im, 120, 108, 0, 0, 179, 18, blood*90/bloodMax, 10, paint);
		 if (jiansuCount > 0) {
				paint.setColorFilter(ccf);
			}
		 // The sprite is placed relative to the camera (cx_2, cy) and anchored at its bottom
		 // centre, shifted by pd[fi].
		 Tools.paintAll(canvas, nIm[fi],x -MC.get().cx_2, y - MC.get().cy, z, nIm[fi].getWidth() / 2 - pd[fi][0],
					nIm[fi].getHeight() - pd[fi][1], zengzhang+0.8f, isRight, 0,
					paint);
		 // The emote timer runs inside render, so its timing follows draw calls. bqX slides 20,
		 // 14, 8, 2, -4 and is then clamped to 0.
		 if (biaoqingT > 0) {
				biaoqingT--;
				if (bqX <= 0) {
					bqX = 0;
				} else {
					bqX -= 6;
				}

				if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
					Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x - 40
							- MC.get().cx_2, y - 200 + bqX - MC.get().cy, 0, 0, 42, 42,
							42, 42, paint);
					paint.setTextSize(30);
					canvas.drawText("孙子们！！", x + 10 - MC.get().cx_2, y - 170 + bqX
							- MC.get().cy, paint);
				}
			}
		 // Clears the alpha and any colour filter so that later draws are not tinted.
		 paint.reset();
	 }
	 
	 @Override
	 public void upDate(){
		 this.xianzhi();
		 this.jineng();
		 // Must run before the state machine, because panduan reads nrAtt.
		 setR();
		 if(zengzhang<zengzhangMax){
			 zengzhang +=0.03f;
		 }else{
			 // atts stays 0 until growth completes, so earlier attacks deal only att.
			 atts = att;
		 }
		 switch(state){
		 case NPC_SHUA:
			 alp+= 20;
			 if(alp>=255){
				 alp=255;
				 state = NPC_STAND;
				 fi = 0;
			 }
			 break;
		 case NPC_STAND:
			 fiCount++;
			 if (fiCount % 2 == 0) {
					fi++;
					if(fi > 7){
						fi = 0;
					}
				}
				// 判断是否在攻击范围之内  不在移动  在则选定攻击
				if (getTarget() != -1) {
					if (panduan()) {
						// 判断在范围内
							attCode--;
							if(attCode<=0){
								state = NPC_ATT;
								fi = 16;
							}
					} else {
						state = NPC_MOVE;
						fi = 8;
					}
				}else{
					if(Math.abs(MC.get().hero.x-x) > 60||Math.abs(MC.get().hero.y-y) > 60){
						state = NPC_MOVE;
						fi = 8;
					}
				}
			 break;
		 case NPC_MOVE:
			// 有目标则向目标移动 到达或进入攻击范围则转入等待 无目标则跟随主角
				if (target > -1 && target < 20) {
					if (MC.get().npcm.npc[target] != null) {
						if (MC.get().npcm.npc[target].x - x > 30) {
							x += speed;
							isRight = true;
						} else if (MC.get().npcm.npc[target].x - x < -30) {
							x -= speed;
							isRight = false;
						}
						if (MC.get().npcm.npc[target].y - y > 30) {
							y += speed/2;
						} else if (MC.get().npcm.npc[target].y - y < -30) {
							y -= speed/2;
						}

						if (Math.abs(MC.get().npcm.npc[target].x - x) < 30
								&& Math.abs(MC.get().npcm.npc[target].y
										- y) < 20) {
							state = NPC_STAND;
							fi = 0;
						}
						// This runs after the arrival check, so being in range can override the
						// stand state with an attack.
						if (panduan()) {
								attCode--;
								if(attCode<=0){
									state = NPC_ATT;
									fi = 16;
								}else{
									state = NPC_STAND;
									fi = 0;
								}
						}
					} else {
						state = NPC_STAND;
						fi = 0;
					}
				} else {
					// Follows the hero with a 50 dead zone but stops only within 60, so it does
					// not flicker between moving and standing.
					if (MC.get().hero.x - x > 50) {
						x += speed;
						isRight = true;
					} else if (MC.get().hero.x - x < -50) {
						x -= speed;
						isRight = false;
					}

					if (MC.get().hero.y - y > 50) {
						y += speed/2;
					} else if (MC.get().hero.y - y < -50) {
						y -= speed/2;
					}

					if (Math.abs(MC.get().hero.x - x) < 60
							&& Math.abs(MC.get().hero.y - y) < 60) {
						state = NPC_STAND;
						fi = 0;
					}
					getTarget();
				}
			 //移动过程中 限制y坐标的范围
				if (y< 200) {
					y = 200;
				}

				if (y > 460) {
					y = 460;
				}
			 fiCount++;
			 if (fiCount % 2 == 0) {
					fi++;
					if(fi > 15){
						fi = 8;
					}
				}
			 break;
		 // The attack plays frames 16–21. Damage is applied once, when fi becomes 17.
		 case NPC_ATT:
			 fiCount++;
			 if (fiCount % 2 == 0) {
					fi++;
					if(fi == 17){
						att(att+atts,20);
					}
				}
			 if(fi > 21){
				 state = NPC_STAND;
				 attCode = 15;
				 fi = 0;
			 }
			 break;
		 case NPC_BEATT:
			 // z<0 means airborne. vz grows by 4 per tick as gravity until landing, and then
			 // yingzhi counts the stagger down.
			 fi = 22;
			 if(z<0){
					z +=vz;
					vz+=4;
				}else{
					z = 0;
					yingzhi--;
					if(yingzhi<=0){
						yingzhi = 0;
						state = NPC_STAND;
						fi = 0;
					}
				}
			 break;
		 case NPC_DIE:
			 alp-=20;
			 if(alp<=0){
				 alp=0;
				 destroy();
			 }
			 break;
		 case NPC_XUAN:
			 fiCount++;
			 if (fiCount % 2 == 0) {
					fi++;
					if(fi > 8){
						fi = 0;
					}
				}
			 yunCount--;
			 if(yunCount<=0){
				 yunCount=0;
				 state = NPC_STAND;
				 fi = 0;
			 }
			 break;
		 }
		 
	 }
	 
	 @Override
	 public void destroy(){
		 isOver = true;
		 // Zeroes bbCcount on every occupied slot, undoing what jineng set.
		 for (int i = 0; i < 20; i++) {
				if (MC.get().npcm.npc[i] != null) {
					MC.get().npcm.npc[i].bbCcount = 0;
				}
			}
	 }
	 
	 @Override
	 public void att(int _atts,int fw){
			// 攻击当前锁定的目标
		 	if (panduan()) {
		 		if (target > -1 && target < 20) {
		 			if (MC.get().npcm.npc[target] != null) {
		 				MC.get().npcm.npc[target].beatt(0, _atts, 5, 0, 0, 0 ,false,0,20,0,0);
		 				MC.get().npcm.npc[target].bbCcount += 5;
		 			}
				}
			}
	 }
	 
	 @Override
	 public void beatt(int _s,int atts,int yz, int mx, int my, int mz,boolean yun,int yunc,int bingCount,int xueCount,int xuefei){
			// Hits are ignored while dying or fading in.
			if (state == NPC_DIE||state == NPC_SHUA) {
				return;
			}
			switch (_s) {
			case 0:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4, x + 70,
							y + 20, z, false);
				} else {
					MC.get().txm.createTX(4, x + 110,
							y + 20, z, false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, x + 90,
							y - 10, z, false);
				} else {
					MC.get().txm.createTX(4000, x + 90,
							y - 10, z, false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, x + 90,
							y + 20, z, false);
				} else {
					MC.get().txm.createTX(400, x + 90,
							y + 20, z, false);
				}
				break;
			}
			blood-=atts;
			// 判断血量 血量归0 播放死亡动画死亡
			if (blood <= 0) {
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			} else {
				if(yz>0){
					state = NPC_BEATT;
					fi = 18;
				}
				// Keeps whichever slow or bleed value is larger rather than stacking them.
				if(bingCount>jiansuCount){
					this.jiansuCount = bingCount;
				}
				if(xueCount > chuxueCount){
					chuxueCount = xueCount;
				}
				
				if(xuefei > chuxueAtt){
					chuxueAtt = xuefei;
				}
				x +=mx;
				y +=my;
				// Knockback. A negative mz lifts the unit (z<0), which triggers the airborne
				// handling in NPC_BEATT.
				this.vz = mz;
				z+=vz;
				yingzhi = yz;
			}
	 }
	 
	 /**
	  * Returns true only for a valid, occupied target slot whose nr passes Tools.rectToRect
	  * against nrAtt with 70.
	  */
	 public boolean panduan() {
			boolean isT = false;
			if (target > -1 && target < 20) {
				if (MC.get().npcm.npc[target] != null) {
					if (Tools.rectToRect(nrAtt,
							MC.get().npcm.npc[target].nr, 70)) {
						isT = true;
					}
				}
		} 
			return isT;
	}
	 
	 public void setR(){
			nr.set((int) x - 70 - MC.get().cx_2, (int) y - 10,
					(int) x + 70 - MC.get().cx_2, (int) y
							- MC.get().cy);
			if (!isRight) {
				nrAtt.set((int) x - 75 - MC.get().cx_2, (int) y - 110,
						(int) x  - MC.get().cx_2, (int) y - MC.get().cy);
			} else {
				// The attack box extends 75 pixels on the facing side and is 110 high.
				nrAtt.set((int) x - MC.get().cx_2, (int) y - 110,
						(int) x + 75 - MC.get().cx_2, (int) y
								- MC.get().cy);
			}
		}
	 
	 public int getTarget() {
			// Dropping a target does not rescan in the same call, so a new target is chosen on the
			// next call.
			if (target != -1) {
				if (MC.get().npcm.npc[target] == null) {
					target = -1;
				} else if (Math
						.abs(MC.get().npcm.npc[target].x - x) > 300) {
					target = -1;
				}
			} else if (target == -1) {
				// 遍历所有NPC 选取水平距离300以内的 作为目标
				for (int i = 0; i < 20; i++) {
					if (MC.get().npcm.npc[i] != null) {
						if(Math
								.abs(MC.get().npcm.npc[i].x
										- x) < 300){
							target = i;
						}
						}
					}
				}

			return target;
		}
	 
	 public void setbiaoqing(int bqId) {
			// A new emote is accepted only after the current one has expired, and it lasts 30
			// frames.
			if (biaoqingT <= 0) {
				biaoqingT = 30;
				bqX = 20;
				MC.get().npcm.bq.setBiaoQing(bqId);
			}
		}
	 
	 public void jineng() {
		 	jinengT--;
		 	// Each time the timer runs out, it shows emote 1 and sets bbCcount to 3000 on every
		 	// occupied NPC slot.
		 	if(jinengT<=0){
		 		jinengT = 750;
		 		this.setbiaoqing(1);
		 		for (int i = 0; i < 20; i++) {
					if (MC.get().npcm.npc[i] != null) {
						MC.get().npcm.npc[i].bbCcount = 3000;
					}
				}
		 	}else{
		 		return;
		 	}

			
		}
}
