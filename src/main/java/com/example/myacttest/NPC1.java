/*
 * An enemy that upDate runs once per tick as a state machine. It fades in, then alternates between
 * idling and walking toward its target, which is the hero or npcm.apc. It attacks when its attack
 * box is close to that target, staggers or flies when hit, and fades out on death before dropping
 * items. beatt sets the slow and bleed counters, and upDate counts them down. render draws frame
 * fi at alpha alp.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC1 extends NPC{
	/**
	 * The pd comments map states to frames: stand uses 0-5, move 6-13, attack 14-17, and hit or
	 * death 18. This class only reads NPC_XUAN and never assigns it.
	 */
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	/**
	 * Alpha from 0 to 255. It changes by 20 per tick, so fading in or out takes 13 ticks.
	 */
	int alp;
	/**
	 * Vertical speed while airborne. z below 0 is above ground, and BEATT adds 4 to vz each tick
	 * as gravity.
	 */
	int vz;
	int tmax;
	/**
	 * Counts ticks in stand and move, switching phase once it passes 30. Restarting from
	 * getRandom(0, 20) makes the next phase shorter by a random amount.
	 */
	int t;
	/**
	 * The frame advances when fiCount is a multiple of 2+jiansuV. That is every 2 ticks normally
	 * and every 4 while slowed.
	 */
	int fiCount;
	int yunCount;
	int biaoqingId,bqX,biaoqingT;
	
	public NPC1(float _x,float _y,float _z,int _level){
		super(_x,_y,_z,_level);
		exp=100;
		name="喵小萌";
		txId =0;
		// Countdown that isAtt decrements on each tick the target is in range, starting an attack
		// at 0. It starts at 10 and is reset to 30 after each attack.
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm1;
		bloodMax=level*500;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=5;
		att=level*10+80;
		isBoss=false;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		// Per-frame pivot offsets subtracted from the image's bottom-centre anchor.
		pd=new int[][]{{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},   //0-5，站立
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},   //6-13，移动
				{0,0},{0,0},{0,0},{0,0},    //14-17，攻击
				{0,0}};   //18，受击/死亡
	}

	public void render(Canvas canvas,Paint paint){
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		Tools.paintByMatrix(canvas, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z,
				nIm[fi].getWidth()/2-pd[fi][0],nIm[fi].getHeight()-pd[fi][1],
				isRight, paint);
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56,paint);
		}
		// Clears alpha and the slow filter so they do not carry into later draws with the same
		// Paint.
		paint.reset();
	}
	public void upDate(){
		xianzhi();
		getTarget();
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		// Bleed deals chuxueAtt on each 10th countdown tick, using type 3 (no effect) and hardness
		// 0 (no stagger). For example, a count of 30 hits at 20, 10 and 0, three times in total.
		if(chuxueCount>0){
			chuxueCount--;
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
				        state=NPC_DIE;
				    }
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0,chuxueAtt);
				}
			}
		}
		// Rects are refreshed before the state logic so the hit tests use this tick's position.
		setR();
		switch(state){
		case NPC_SHUA:
			alp+=20;
			if(alp>=255){
				alp=255; 
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>5){
					fi=0;
				}
			}
			t++;
			if(t>30){
				state=NPC_MOVE;
				t=Tools.getRandom(0, 20);
				fi=6;
			}

			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may have switched to NPC_ATT, and stopping here prevents a step of movement
			// during the attack start.
			if (state != NPC_MOVE) break;
			if(jiansuCount>0){
				if(vx>0){
					vx=1;
				}else if(vx<0){
					vx=-1;
				}
				if(vy>0){
					vy=1;
				}else if(vy<0){
					vy=-1;
				}
			}
			move();
			t++;
			if(t>30){
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
			}
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>13){
					fi=6;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				// Damage lands at frame 15, then fi jumps to 16 so the hit is applied once per
				// attack.
				if(fi==15){
					att(att,30);
					fi=16;
				}
			}
			if(fi>17){
				state=NPC_STAND;
				attCode=30;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=18;
			// While airborne the enemy falls; once landed, yingzhi counts down the stagger ticks.
			if(z<0){
				z+=vz;
				vz+=4;
			}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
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
			if(fiCount%2==0){
				fi++;
				if(fi>5){
					fi=0;
				}
			}
			yunCount--;
			if(yunCount<=0){
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		}
	}
	/**
	 * Four drops are scattered within 50 px horizontally and 15 px vertically; drop type 3 uses
	 * level*20.
	 */
	public void destroy(){
		isOver=true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1,100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1,100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1,100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level*20, 1,100);
	}
	public void att(int _atts,int range){
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, range)){
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, range)){
					MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0,false,0,0,0,0);
				}
			}
		}

	}
	public void beatt(int type,int damage,int hardnessValue,int moveX,int moveY,int moveZ,boolean airborne,int airborneCount,int slowCount,int bleedCount,int bleedDamage){
		// Hits are ignored while fading in or dying.
		if(state==NPC_DIE||state==NPC_SHUA){
			return;
		}
		switch(type){
		case 0:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4, x+70,y+20,z, false);
			}else{
				MC.get().txm.createTX(4, x+110,y+20,z, false);
			}
			break;
		case 1:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4000, x+90,y-10,z, false);
			}else{
				MC.get().txm.createTX(4000, x+90,y-10,z, false);
			}
			break;
		case 2:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(400, x+90,y+20,z, false);
			}else{
				MC.get().txm.createTX(400, x+90,y+20,z, false);
			}
			break;
		}
		// The previous blood value is kept for the health bar.
		int bbacks=blood;
		blood-=damage;
		MC.get().dxm.create(0, x, y-100, z, damage);
		if(blood<=0){
			MC.get().monSound(3);
			state=NPC_DIE;
			alp=255;
			fi=18;
		}else{
			if(hardnessValue>0){
				MC.get().monSound(2);
				state=NPC_BEATT;
				fi=18;
			}
			if(slowCount>jiansuCount){
				jiansuCount=slowCount;
			}
			// Bleed strength is cleared once no bleed is active; otherwise the stronger of the old
			// and new values is kept.
			if(chuxueCount<=0){
				chuxueAtt=0;
			}
			if(bleedCount>chuxueCount){
				chuxueCount=bleedCount;
			}
			if(bleedDamage>chuxueAtt){
				chuxueAtt=bleedDamage;
			}
			x+=moveX;
			y+=moveY;
			// Knockback sets the launch speed, and NPC_BEATT handles the fall.
			vz=moveZ;
			z+=vz;
			yingzhi=hardnessValue;
		}
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
	}
	public void panduan(){
		switch(mubiao){
		case 0:
			// Inside the dead zone (±40 horizontally for the hero, ±30 elsewhere) the previous vx
			// and vy are kept.
			if(x<MC.get().hero.x-40){
				vx=speed;
				isRight=true;
			}else if(x>MC.get().hero.x+40){
				vx=-speed;
				isRight=false;
			}
			if(y<MC.get().hero.y-30){
				vy=speed/2;
			}else if(y>MC.get().hero.y+30){
				vy=-speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(x<MC.get().npcm.apc.x-30){
					vx=speed;
					isRight=true;
				}else if(x>MC.get().npcm.apc.x+30){
					vx=-speed;
					isRight=false;
				}
				if(y<MC.get().npcm.apc.y-30){
					vy=speed/2;
				}else if(y>MC.get().npcm.apc.y+30){
					vy=-speed/2;
				}
			}
			break;
		default:
			break;
		}
		// 随机减慢水平速度
		if(Tools.getRandom(0, 10)>8){
			vx=vx/2;
		}else if(Tools.getRandom(0, 10)>6){
			vx-=2;
		}else if(Tools.getRandom(0, 10)>4){
			vx-=1;
		}
	}
	public void setR(){
		// nr is 100 px wide and ends 110 px above the feet. nrAtt covers only the 50 px half on
		// the facing side.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-80, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	public void getTarget(){
		// The apc is targeted only when bbCcount exceeds wjCcount and the apc exists; every other
		// case targets the hero.
		mubiao=0;
		if(wjCcount>bbCcount){
			if(MC.get().hero!=null){
				mubiao=0;
			}
		}else if(bbCcount>wjCcount){
			if(MC.get().npcm.apc!=null){
				mubiao=1;
			}else{
				mubiao=0;
			}
		}else{
			mubiao=0;
		}
	}
	public void isAtt(){
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,30)){
				attCode--;
				if(attCode<=0){
					//攻击
					state=NPC_ATT;
					fi=14;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,30)){
					attCode--;
					if(attCode<=0){
						//攻击
						state=NPC_ATT;
						fi=14;
					}
				}
			}
		}
	}
	/**
	 * Decays both aggro counters by one, floored at 0.
	 */
	public void rdChouhen(){
		wjCcount--;
		if(wjCcount<0){
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0){
			bbCcount=0;
		}
	}
	public void move(){
		x+=vx;
		y+=vy;
		// Keeps y within the 200-460 band.
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}
}
