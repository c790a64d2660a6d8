/*
 * A boss enemy that fades in, alternates between idling and chasing the hero or the companion apc,
 * attacks when its attack box overlaps the target, reacts to hits, and fades out on death to drop
 * loot and grant experience. Each upDate frame clamps position with xianzhi, picks a target, ticks
 * the slow and bleed timers, rebuilds the hit boxes with setR, then runs the state machine. Frames
 * 0–7 are standing, 8–15 moving, 14–21 attacking and 22 the hit or death pose, all indexing nIm
 * and pd.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_1 extends NPC {
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	String say;
	int bqX;//飞起高度
	int biaoqingId;
	int biaoqingT;//表情出现时间
	int vz;
	int fiCount;
	int t;
	int yunCount;
	int alp;//透明度
	int tmax;
	
	public BOSS_GAI_1(float _x,float _y,float _z,int _level) {
		super(_x,_y,_z,_level);
		exp=100;
		name="红色猪头哥布林（领主）";
		txId=2;
		// Countdown of overlapping frames before an attack starts; the first attack waits 10
		// frames, later ones 30.
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm3;
		// Level 3, for example, gives 6000 blood and an att of 3*30+400 = 490.
		bloodMax=level*2000;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=12;
		att=level*30+400;
		isBoss=true;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		//存放的是X,Y偏移数据
		pd=new int[][]{
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0},
			{0,0}
		};
	}
	
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		// Anchors the sprite at its bottom centre, shifted by the pd offset of the current frame.
		Tools.paintAll(canvas, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z,
			nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 2, isRight, 0, paint);
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
			x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}
		// The bubble timer counts down here, so it lasts 30 rendered frames; bqX drops 20, 14, 8,
		// 2, then clamps to 0, raising the bubble.
		if(biaoqingT>0){
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
				x-say.length()*15-40-MC.get().cx_2, y-240+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
			paint.setTextSize(30);
			paint.setColor(Color.WHITE);
			canvas.drawText(say,x-say.length()*15+10-MC.get().cx_2, y-200+bqX-MC.get().cy, paint);
			// Reset clears the alpha and colour filter so later drawing is unaffected.
			paint.reset();
			}
		}
		paint.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		getTarget();
		// While slowed the animation modulus becomes 4 instead of 2, halving frame speed.
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed deals damage every 10 frames; a count of 30 ticks at 20, 10 and 0, three hits,
			// each with stun 0 so no hit pose.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					//出血攻击
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		switch(state){
		case NPC_SHUA:
			// From 0, alpha reaches 255 after 13 frames, then standing begins.
			alp+=20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			t++;
			if(t>30){
				state=NPC_MOVE;
				// A random restart value makes each stand or move phase last a varying number of
				// frames.
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may have switched to the attack state; stopping here keeps the attack frame
			// from being overwritten by movement.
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
			//计时切回站立
			t++;
			if(t>30){
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
			}
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi>15){
					fi=8;
				}
			}
			break;
		case NPC_ATT:
			z=0;
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				// fi only increases, so damage is applied once per attack.
				if(fi==18){
					att(att, 40);
				}
			}
			if(fi>21){
				state=NPC_STAND;
				attCode=30;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=22;
				// Negative z is airborne; vz grows by 4 per frame as gravity until landing, then
				// yingzhi counts down the stun.
				if(z<0){
					z+=vz;
					vz+=4;
				}else{
					z=0;
					yingzhi--;
					if(yingzhi<=0){
						yingzhi=0;
						//状态设置为站立
						state=NPC_STAND;
						fi=0;
					}
				}
			break;
		case NPC_DIE:
			fi=22;
			// Fades from 255 to 0 in 13 frames before destroy runs.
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
				if(fi>7){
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

	@Override
	public void destroy() {
		isOver=true;
		MC.get().users.addEXP(exp);
		//掉落
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 1,2, -5);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 1,2, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 1,2, 100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 200,2, 100);
		MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 2,2, 100);
	}

	@Override
	public void att(int _atts, int fw) {
		if(mubiao==0){
			if (Tools.rectToRect(nrAtt,MC.get().hero.heroR,fw)) {
				MC.get().hero.beAtt(0, _atts, 3,0,0,0);
				// Stuns the hero for 30 frames and shows a taunt bubble.
				MC.get().hero.stanT=30;
				//设置表情
				setbiaoqing(1,"接招吧~");
			}
		}else{
			if(MC.get().npcm.apc != null){
				if (Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr,fw)) {
					MC.get().npcm.apc.beatt(0, _atts, 3,0, 0, 0, false, 0, 0, 0, 0);
				}
			}
		}
	}

	@Override
	public void beatt(int _s,int atts, int yz,int mx,int my,int mz,boolean yun,int yunc,int bingCount,int xueCount,int xuefei) {
		// Hits are ignored while spawning or dying.
		if (state!=NPC_DIE&&state!=NPC_SHUA) {
			// Only _s 0 to 2 show a hit effect; bleed uses 3 and shows none.
			switch(_s){
			case 0:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, x+70, y+20, z, false);
				}else{
					MC.get().txm.createTX(4, x+110, y+20, z, false);
				}
				break;
			case 1:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000, x+90, y-10, z, false);
				}else{
					MC.get().txm.createTX(4000, x+90, y-10, z, false);
				}
				break;
			case 2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, x+90, y+20, z, false);
				}else{
					MC.get().txm.createTX(400, x+90, y+20, z,false);
				}
				break;
			}
			//记录之前的血量
			int bbacks=blood;
			blood-=atts;
			MC.get().dxm.create(0, x, y-200, z, atts);
			if(blood<=0){
				MC.get().monSound(1);
				MC.get().setJS(100,(int)x,(int)y);
				state=NPC_DIE;
				// Full alpha gives the death fade its full 13 frames.
				alp=255;
				fi=18;
			}else{
				if(yz>0){
					MC.get().monSound(0);
					state=NPC_BEATT;
					fi=18;
				}
				// Slow, bleed duration and bleed damage keep the larger of old and new values
				// rather than stacking.
				if(bingCount>jiansuCount){
					jiansuCount=bingCount;
				}
				if(xueCount>chuxueCount){
					chuxueCount=xueCount;
				}
				if(xuefei>chuxueAtt){
					chuxueAtt=xuefei;
				}
				x+=mx;
				y+=my;
				vz=mz;
				z+=vz;
				yingzhi=yz;
			}
			// Combo and health bar update even on the killing blow.
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
		}
	}

	public void panduan(){
		switch(mubiao){
		case 0:
			// A dead zone of 40 (30 for the companion) stops turning when close; vertical speed is
			// half.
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
		}
	}
	
	public void setR(){
		// nr is a 100-wide body box; nrAtt is the half on the facing side.
		nr.set((int)x-50-MC.get().cx_2 , (int)y-110 , (int)x+50-MC.get().cx_2 , (int)y-MC.get().cy);
		if(isRight==false){
			nrAtt.set((int)x-50-MC.get().cx_2 , (int)y-110 , (int)x-MC.get().cx_2 , (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2 , (int)y-110 , (int)x+50-MC.get().cx_2 , (int)y-MC.get().cy);
		}
	}
	
	public void getTarget(){
		mubiao=0;
		// The companion is chosen only with strictly more threat and when it exists; ties go to
		// the hero.
		if(wjCcount>bbCcount){
			if(MC.get().hero!=null){
				mubiao=0;
			}
		}else if(bbCcount>wjCcount){
			//宠物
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
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 40)){
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=14;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 40)){
					attCode--;
					if(attCode<=0){
						state=NPC_ATT;
						fi=14;
					}
				}
			}
		}
	}
	
	/**
	 * Decays both threat counts by one per call, never below zero.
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
		//限制
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}
	
	public void setbiaoqing(int bqId,String _say){
		// Ignored while a bubble shows, so repeated hits do not restart it.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say=_say;
		}
	}
}
