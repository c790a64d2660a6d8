/*
 * Defines an enemy that fades in, then alternates between standing and walking toward its target,
 * which is either the hero or npcm.apc. In range it casts an attack, it reacts to hits with
 * knockback, slow and bleed, and on death it fades out. upDate runs once per tick: it does upkeep,
 * picks the target, applies bleed and height bob, then advances the state switch, whose fi frame
 * render draws at alpha alp. When it is destroyed, every NPC with id 21182 gets isFuhuo set. While
 * its own isFuhuo is set, fuhuos counts fuhuoT down and then spawns NPC -114 at its position.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//BOSS_GAI_13_1   复活的双生子
public class BOSS_GAI_13_1 extends NPC   {
	/**
	 * State ids held in state; NPC_SHUA is the fade-in and NPC_XUAN is the stun that draws yunIm
	 * overhead and ends when yunCount reaches 0.
	 */
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_MOVE = 1;
	public static final int NPC_SHUA = -1;
	public static final int NPC_SKILL = 6;
	public static final int NPC_STAND = 0;
	public static final int NPC_XUAN = 5;
	/**
	 * fiCount paces frame changes, t times stand and move phases, and vz is the vertical velocity
	 * while knocked back.
	 */
	int fiCount;
	int stateZ;
	int t;
	int tmax;
	int vz;
	int yunCount;
	String say;//内心独白
	int alp;
	int speedZ;
	/**
	 * Stats scale with level, e.g. level 5 gives bloodMax 20000 and att 470; it starts invisible
	 * in NPC_SHUA so upDate fades it in.
	 */
	public BOSS_GAI_13_1(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp=100;
		npcID=21181;
		name="复活的双生子";
		say="我们是同生共死的姐妹~";
		txId=5;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm9;
		bloodMax=level*4000;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=10;   
	    att=level*50+220;
	    isBoss=false;
	    speedZ=-3;
	    
	    chuxueCount=0;
	    chuxueAtt=0;
	    jiansuCount=0;
	    isFuhuo=false;
	    fuhuoT=300;
		// Row fi is subtracted from the draw anchor; rows 26 to 28 lift the image 10 pixels.
		pd=new int[][]{
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,-10},{0,-10},{0,-10}
				};/**每帧绘制偏移*/
	}
    /**绘制  参数一 画布对象*/
	@Override
	public void render(Canvas canvas,Paint paint){
		paint.setAlpha(alp);
		if (jiansuCount>0) {
			paint.setColorFilter(ccf);
		}
		// The image is anchored at its bottom centre, shifted by the pd row for the current frame.
		Tools.paintAll(canvas,nIm[fi], x-MC.get().cx_2, y-MC.get().cy,  
				 z,nIm[fi].getWidth()/2-pd[fi][0],  nIm[fi].getHeight()-pd[fi][1], 2,
				 isRight, 0f, paint);
		if (state==NPC_XUAN) {
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2,y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}
		if (biaoqingT>0) {
			biaoqingT--;
			// bqX runs 20, 14, 8, 2, -4, then stays 0, so the speech bubble slides up over about
			// five frames.
			if (bqX<=0) {
				bqX=0;
			}else {
				bqX-=6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null) {
				// say.length()*30/2 is half the text width at size 30, roughly centring the bubble
				// over x.
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-say.length()*30/2-40-MC.get().cx_2, y-250+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x-say.length()*30/2+10-MC.get().cx_2, y-240+bqX-MC.get().cy, paint);
				paint.reset();
			}
		}
		paint.reset();
	}
	/**逻辑*/
	@Override
	public void upDate(){
		xianzhi();
		getWH();
		// Upkeep runs before the state switch so this tick's target, slow and bleed apply to it.
		fuhuos();
		attCode--;
		getTarget();
		if (jiansuCount>0) {
			jiansuCount--;
			jiansuV=2;
		}else {
			jiansuV=0;
		}
	    if (chuxueCount>0) {
			chuxueCount--;
			// Bleed deals chuxueAtt every 10 ticks while chuxueCount counts down; if blood is
			// already 0 it forces NPC_DIE instead.
			if (chuxueCount%10==0) {
				if (blood<=0) {
					if (state!=NPC_DIE) {
						state=NPC_DIE;
					}
				}else {
					beatt(NPC_BEATT, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		upDateZ();
		switch (state) {
		case NPC_SHUA:
			// Reaches 255 on the 13th tick (13*20=260, clamped).
			alp+=20;
			if (alp>=255) {
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			// Frame advances every 2 ticks, or every 4 while slowed (jiansuV 2).
			if (fiCount%(jiansuV+2)==0) {
				fi++;
				if (fi>7) {
					fi=0;
				}
			}
			t++;
			if (t>30) {
				state=NPC_MOVE;
				// The random restart of t makes the next move phase last between about 0 and 30
				// ticks.
				t=Tools.getRandom(0, 30);
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may have switched to NPC_ATT; leaving here stops the move from running on the
			// first attack tick.
			if (state != NPC_MOVE) break;
			if (jiansuCount>0) {
				// While slowed, each velocity keeps its sign but drops to 1.
				if (vx>0) {
					vx=1;
				}else if(vx<0){
					vx=-1;
				}
				if (vy>0) {
					vy=1;
				}else if (vy<0) {
					vy=-1;
				}
			}
			move(); 
			t++;
			if (t>30) {
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
			}
			fiCount++;
			if (fiCount%(jiansuV+2)==0) {
				fi++;
				if (fi>7) {
					fi=0;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount%(jiansuV+2)==0) {
				fi++;
				// Attack frames run 16 to 23, with an attack call on frames 17 and 22; afterwards
				// attCode 80 sets the cooldown that upDate counts down.
				if (fi==17||fi==22) {
					att(att, 20);
				}
			}
			if (fi>23) {
				state=NPC_STAND;
				attCode=80;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=24;
			// Negative z is height; vz grows by 4 each tick until it lands, then the stagger
			// yingzhi counts down.
			if (z<0) {
				z+=vz;
				vz+=4;
			}else {
				z=0;
				yingzhi--;
				if (yingzhi<=0) {
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			} 
			break;
		case NPC_DIE:
			fi=24;
			// beatt sets alp to 255 on death, so the fade takes 13 ticks before destroy.
			alp-=20;
			if (alp<=0) {
				alp=0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if (fiCount%2==0) {
				fi++;
				if (fi>7) {
					fi=0;
				}
			}
			yunCount--;
			if (yunCount<=0) {
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		}
	}
	/**销毁*/
	@Override
	public void destroy(){
		isOver=true;
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i]!=null&&MC.get().npcm.npc[i].npcID==21182) {
				MC.get().npcm.npc[i].isFuhuo=true;
			}
		}
		MC.get().users.addEXP(exp);
		// Each drop is scattered up to about 50 either side of x and 15 of y.
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 19, 2, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 19, 2, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 19, 2, 100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 3200, 2, 100);
		MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 6, 2, 100);
	}
	/**攻击*/
	@Override
	public void att(int _atts,int fw){
		// The effect is placed at the target's position; _atts and fw are not used.
		if (mubiao==0) {
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 0, isRight);
		}else {
			if (MC.get().npcm.apc!=null) {
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 0, isRight);
			}
		}
	}
	/**被攻击*/
	@Override
	public void beatt(int _s,int atts,int yz,int mx,int my,int mz,boolean yun,int yunc,
			          int bingCount, int xueCount,int xuefei){
		// Hits are ignored while fading in or dying; _s values other than 0 to 2 draw no hit
		// effect.
		if (state!=NPC_DIE&&state!=NPC_SHUA) {
			switch (_s) {
			case 0:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4, x+70, y+20, z,false);
				}else {
					MC.get().txm.createTX(4, x+110, y+20, z,false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, x+90, y-10, z,false);
				}else {
					MC.get().txm.createTX(4000, x+90, y-10, z,false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, x+90, y+20, z,false);
				}else {
					MC.get().txm.createTX(400, x+90, y+20, z,false);
				}
				break;
			}
			int bbacks=blood;//受击前血量
			blood-=atts;
			MC.get().dxm.create(0, x, y-200, z, atts);
			if (blood<=0) {
				//死亡
				MC.get().monSound(9);
				MC.get().setJS(100, (int)x, (int)y);
				state=NPC_DIE;
				alp=255;
				fi=18;
			}else {
				if (yz>0) {
					MC.get().monSound(8);
					state=NPC_BEATT;
					fi=18;
				}
				// Slow, bleed duration and bleed damage keep the larger of the current and new
				// values.
				if (bingCount>jiansuCount) {
					jiansuCount=bingCount;
				}
				if (xueCount>chuxueCount) {
					chuxueCount=xueCount;
				}
				if (xuefei>chuxueAtt) {
					chuxueAtt=xuefei;
				}
				x+=mx;
				y+=my;
				// A negative mz launches it upward, and NPC_BEATT then pulls it back to z 0.
				vz=mz;
			    z+=vz;
				yingzhi=yz;
			}
			MC.get().comb.addComb();//连击
			MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
		}
	}
	/**判断移动方向*/
	public void panduan(){
		switch (mubiao) {
		case 0:
			// Within 50 in x or 30 in y of the target, vx or vy keeps its previous value;
			// otherwise speed 10 gives vx ±10 and vy ±5.
			if (x<MC.get().hero.x-50) {
				vx=speed;
				isRight=true;
			}else if (x>MC.get().hero.x+50) {
				vx=-speed;
				isRight=false;
			}
			if (y<MC.get().hero.y-30) {
				vy=speed/2;
			}else if(y>MC.get().hero.y+30){
				vy=-speed/2;
			}
			break;
		case 1:
			if (MC.get().npcm.apc!=null) {
				if (x<MC.get().npcm.apc.x-50) {
					vx=speed;
					isRight=true;
				}else if (x>MC.get().npcm.apc.x+50) {
					vx=-speed;
					isRight=false;
				}
				if (y<MC.get().npcm.apc.y-30) {
					vy=speed/2;
				}else if(y>MC.get().npcm.apc.y+30){
					vy=-speed/2;
				}
			}
			break;
	    default:
		    break;
	    }
	}
	/**设置范围*/
	public void setR(){
		// nr is a 100 wide body box; nrAtt is an 80 wide strike box on the facing side.
		nr.set((int)x-50-MC.get().cx_2,(int)y-90,(int)x+50-MC.get().cx_2,(int)y-MC.get().cy);
		if (!isRight) {
			nrAtt.set((int)x-80-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else {
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+80-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	/**得打击目标*/
	public void getTarget(){
		// Only targets npcm.apc when bbCcount strictly exceeds wjCcount and apc exists; ties and
		// other cases use the hero.
		mubiao=0;
		if (wjCcount>bbCcount) {
			if (MC.get().hero!=null) {
				mubiao=0;
			}
		}else if (bbCcount>wjCcount) {
			if (MC.get().npcm.apc!=null) {
				mubiao=1;
			}else {
				mubiao=0;
			}
		}else {
			mubiao=0;
		}
	}
	/**判断是否攻击*/
	public void isAtt(){
		if (mubiao==0) {
			// Casts when the target is within 300 horizontally and the cooldown attCode has
			// expired.
			if(Math.abs(MC.get().hero.x-x)<300&&attCode<=0){
				//施放法术
				setbiaoqing(6, "灰飞湮灭吧~!!!");
				state=NPC_ATT;
				fi=16;
			}
		}else if (MC.get().npcm.apc!=null) {
			if(Math.abs(MC.get().npcm.apc.x-x)<300&&attCode<=0){
				//施放法术
				setbiaoqing(6, "灰飞湮灭吧~!!!");
				state=NPC_ATT;
				fi=16;
			}
		}
	}
	/**怨恨减少*/
	public void rdChouhen(){
		// Both counters are floored at 0, which getTarget compares.
		wjCcount--;
		if (wjCcount<0) {
			wjCcount=0;
		}
		bbCcount--;
		if (bbCcount<0) {
			bbCcount=0;
		}
	}
	/**移动*/
	public void move(){
		x+=vx;
		y+=vy;
		// Walking is confined to y between 200 and 460.
		if (y<200) {
			y=200;
		}
		if (y>460) {
			y=460;
		}
	}
	/**高度*/
	public void upDateZ(){
		switch (stateZ) {
		case 0:
			// From speedZ -3, z changes by +3, +2, +1, 0, -1, -2, -3 and speedZ wraps back to -3,
			// a 7-tick bob that returns z to its start.
			z-=speedZ; speedZ++;
			if (speedZ>3) {
				speedZ=-3;
			}
			break;
		case 1:
			z+=speedZ; speedZ--;
			if (speedZ<-3) {
				stateZ=0;
			}
			break;
		}
	}
	/**重置Z轴*/
	public void resetZ(){
		z=0;
		speedZ=-3;
		stateZ=0;
	}
	/**添加表情*/
	int biaoqingId;
	int biaoqingT;//执行时间
	int bqX;//位移
	public void setbiaoqing(int bqId,String _say){
		// A new bubble is ignored until the 30 render frames of the current one have run out.
		if (biaoqingT<=0) {
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say=_say;
		}
	}
	int fuhuoT;//复活倒计时
	public void fuhuos(){
		if (isFuhuo) {
			fuhuoT--;
			// Starting from 300, the bubble shows 9 down to 1 every 30 ticks, and 0 on the tick
			// that spawns.
			if (fuhuoT%30==0) {
				setbiaoqing(3, "施法倒计时"+fuhuoT/30);
			}
			if (fuhuoT<=0) {
				MC.get().npcm.createNPC(-114, x, y,0, level);
				fuhuoT=0;
				isFuhuo=false;
			}
		}
	}
	/**按当前帧设置宽高*/
	public void getWH(){
		// Frames 0 to 15 are 141x126, attack frames 16 to 23 are 113x153, and frame 24 (hit or
		// dying) is 153x107.
		if (fi>=0&&fi<=7) {
			w=141;h=126;
		}else if (fi>=8&&fi<=15) {
			w=141;h=126;
		}else if (fi>=16&&fi<=23) {
			w=113;h=153;
		}else if (fi==24) {
			w=153;h=107;
		}
	}
}
