/*
 * A boss enemy driven once per tick by upDate, which picks a target, runs slow and bleed timers,
 * refreshes its hit rectangles and then steps a state machine: fade in, stand, walk toward the
 * target, attack, stagger, stun, skill and fade out on death. Frame index fi selects the sprite:
 * 0-7 standing, 8-15 walking, 14-21 attack and skill, 22 hurt or dying. render draws that frame
 * with alpha alp and runs the speech-bubble countdown. beatt applies outside damage and status
 * effects, and destroy hands out EXP and drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_2 extends NPC {
	int fiCount;
	int tmax;
	/**
	 * Sprite alpha, 0 to 255, raised while spawning and lowered while dying.
	 */
	int alp;
	/**
	 * Ticks spent in the current stand or walk phase.
	 */
	int t;
	/**
	 * Vertical speed of the knockback arc on z, where negative z is in the air.
	 */
	int vz;
	int biaoqingId;// 表情光效的ID号；
	int biaoqingT;// 表情光效的显示时间；
	int bqX;// 表情光效的显示位置；；；；

	/**
	 * Ticks left until the forced skill; the first comes 100 updates after spawning.
	 */
	int jinengT;// 使用技能
	/**
	 * Stun ticks left; counted down only in NPC_XUAN.
	 */
	int yunCount;
	String say;
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	public static final int NPC_SKILL=6;

	public BOSS_GAI_2(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp=100;
		name="我是国王（领主）";
		txId=4;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm6;
		// Level 2 gives 6000 blood and an attack of 2*30+300 = 360.
		bloodMax=level*3000;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		// Both rectangles must exist before setR fills them.
		setR();
		yingzhi=0;   
		speed=12;
		att=level*30+300;
		isBoss=true;
		
		jinengT=100;
		
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		
		// Per-frame draw offsets indexed by fi; all zero, so each frame is anchored at its bottom
		// centre.
		pd=new int[][]{
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0},
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0},
				{0, 0}, 
				{0, 0}, 
				{0, 0},
				{0, 0},
				{0, 0},
				{0, 0},
				{0, 0},
				{0, 0},
				{0, 0},
				{0, 0}, };
	}

	@Override
	public void render(Canvas g, Paint paint) {
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}

		// World position minus camera gives the screen position; the anchor is the image's bottom
		// centre shifted by pd.
		Tools.paintAll(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, 
				nIm[fi].getWidth()/2-pd[fi][0],
				nIm[fi].getHeight()-pd[fi][1],
				2, isRight, 0, paint);
		if (state==NPC_XUAN) {
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}
		//显示表情光效
		if (biaoqingT>0) {
			// The bubble shows for 30 frames, and its offset goes 20, 14, 8, 2, -4, then snaps to
			// 0 and stays.
			biaoqingT--;
			if (bqX<=0) {
				bqX=0;
			}else {
				bqX-=6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null) {
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-say.length()*15-40-MC.get().cx_2, y-230+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				g.drawText(say, x-say.length()*15+10-MC.get().cx_2, y-200+bqX-MC.get().cy, paint);
				// Clears the text size and colour so the next reset starts from defaults.
				paint.reset();
			}
		}
		// Clears the alpha and colour filter so later drawing is not faded or tinted.
		paint.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		
		// Every 100 updates the boss forces its skill, overriding whatever state it is in,
		// including hurt or stunned, but never dying.
		jinengT--;
		if (jinengT<=0&&state!=NPC_DIE) {
			jinengT=100;
			state=NPC_SKILL;
			fi=14;
		}
		
		getTarget();
		
		if(jiansuCount>0){
			jiansuCount--;
			// Animation advances every jiansuV+2 ticks, so a slow doubles frame time from 2 to 4
			// ticks.
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		/**//*出血*/
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed hits every tenth tick; a count of 30 hits at 20, 10 and 0, three times in all,
			// with no stagger and no hit effect.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt, 0, 0, 0,0,false,0,0,0,chuxueAtt);
				}
			}
		}
		
		// Rectangles are in screen coordinates, so they are rebuilt each tick as the camera moves.
		setR();
		switch(state){
		case NPC_SHUA:
			// Takes 13 ticks to reach full opacity (13*20 = 260, clamped to 255).
			alp+=20;
			if (alp>=255) {
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if (fiCount%(jiansuV+2)==0) {
				fi++;
				if (fi>7) {
					fi=0;
				}
			}
			t++;
			// After 31 ticks the boss switches phase; the random restart of t shortens the next
			// phase.
			if (t>30) {
				state=NPC_MOVE;
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// If isAtt started an attack, movement is skipped this tick.
			if (state != NPC_MOVE) break;
			// While slowed, each velocity axis is cut to one pixel per tick, keeping its sign.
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
			if (t>30) {
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
			}
			fiCount++;
			if (fiCount%(jiansuV+2)==0) {
				fi++;
				if (fi>15) {
					fi=8;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount%(jiansuV+2)==0) {
				fi++;
				// Damage is checked once, on the tick the frame reaches 18.
				if (fi==18) {
					
					att(att, 20);
				}
			}
			if (fi>21) {
				state=NPC_STAND;
				// Cooldown: isAtt counts this down only while the target overlaps the attack area.
				attCode=30;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=22;

			// Gravity pulls a launched boss down by 4 per tick; stagger time only runs out after
			// landing.
			if (z<0) {
				z+=vz;
				vz+=4;
			}else{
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
			fi=22;
			// Fades out over 13 ticks, then destroy ends the boss.
			alp-=20;
			if (alp<=0) {
				alp=0;
				destroy();
			}
			break;
		case NPC_XUAN:

			fiCount++;
			// The stun animation ignores slow and always steps every 2 ticks.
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
		case NPC_SKILL:
			// Grounds the boss in case the skill cut a knockback arc short.
			z=0;
			fiCount++;
			if (fiCount%(jiansuV+2)==0) {
				fi++;
				if (fi==18) {
					if (isRight) {
           					// The effect spawns 50 pixels in front of the facing side.
           					MC.get().txm.createTX(27, x+50, y+60, 0, isRight);
					}else {
						MC.get().txm.createTX(27, x-50, y+60, 0, isRight);
					}
   				 setbiaoqing(1, "嘿嘿~把你吸过来！！！");
				}
			}
			if (fi>21) {
				state=NPC_STAND;
				fi=0;
			}
		break;
		}
	}

	@Override
	public void destroy() {
		isOver=true;
		// Five drop types, 0 to 4, are scattered within 50 pixels either side and up to 30 pixels
		// above the boss's position.
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 2, 2, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 2, 2, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 2, 2, 100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 500, 2, 100);
		MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 3, 2, 100);
		
	}

	@Override
	public void att(int _atts, int fw) {
		if (mubiao==0) {
			// A hit also slows the hero for 10 ticks.
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)) {
				/**//*主人公减速*/
						MC.get().hero.jiansuCount=10;
						
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
			}
		}else {
			if (MC.get().npcm.apc!=null) {
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, fw)) {
					MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0,false,0,0,0,0);
				}
			}
		}
	}

	/**//*_s:主人公攻击类型*/
	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz, boolean yun,int yunc,int bingCount,int xueCount,int xuefei) {
		// Hits are ignored while spawning or dying.
		if (state==NPC_DIE||state==NPC_SHUA) {
			
		}else {
			/**//*攻击特效*/
			switch (_s) {
			case 0:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4, x+70, y+20, z, false);
				}else {
					MC.get().txm.createTX(4, x+110, y+20, z, false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, x+90, y-10, z, false);
				}else {
					MC.get().txm.createTX(4000, x+90, y-10, z, false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, x+90, y+20, z, false);
				}else {
					MC.get().txm.createTX(400, x+90, y+20, z, false);
				}
				break;
			}
			int bbacks=blood;
			blood-=atts;
			MC.get().dxm.create(0, x, y-200, z, atts);/**//*创建me伤害数字*/
			
			if (blood<=0) {
		
				MC.get().monSound(1);
	            MC.get().setJS(100, (int)x, (int)y);
				state=NPC_DIE;
				// Full alpha so the death fade starts from opaque.
				alp=255;
				fi=18;
			}else {
				// Only a positive yz staggers, but yingzhi is set from yz either way.
				if (yz>0) {
					MC.get().monSound(0);
					state=NPC_BEATT;
					fi=18;
				}
				// Slow and bleed keep the larger of the current and the new value, so a weaker hit
				// never shortens them.
				if (bingCount>jiansuCount) {
					jiansuCount=bingCount;
				}
				/**//*出血技能判断*/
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

			MC.get().comb.addComb();/**//*连击*/

			MC.get().xt.getBlood(blood,bbacks,bloodMax,txId,name);
		}
	}
	/**
	 * Sets velocity toward the target, with a dead zone of 40 px (hero) or 30 px (apc) on x;
	 * inside it the old velocity stays. Vertical speed is half of horizontal.
	 */
	public void panduan(){
		switch(mubiao){
		case 0:
			if (x<MC.get().hero.x-40) {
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
				if (x<MC.get().npcm.apc.x-30) {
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
		// The attack rectangle reaches 80 px on the facing side and 40 px behind.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if (!isRight) {
		nrAtt.set((int)x-80-MC.get().cx_2, (int)y-110, (int)x+40-MC.get().cx_2, (int)y-MC.get().cy);
		}else {
			nrAtt.set((int)x-40-MC.get().cx_2, (int)y-110, (int)x+80-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}

	/**
	 * The apc is chosen only when its threat is strictly higher and it exists; ties go to the
	 * hero.
	 */
	public void getTarget(){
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
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
				attCode--;
				if (attCode<=0) {
					state=NPC_ATT;
					fi=14;
				}
			}
		}else{
			if(MC.get().npcm.apc==null){
				
			}else{
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
					attCode--;
					if (attCode<=0) {
						state=NPC_ATT;
						fi=14;
					}
				}
			}
		}
	}


/**
 * Decays both threat counters by one, never below zero.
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
	
	// Keeps the boss within the walkable band y 200 to 460.
	if(y<200){
		y=200;
	}
	if(y>460){
		y=460;
	}
}
public void setbiaoqing(int bqId,String _say) {
	// A new bubble is ignored while one is still showing.
	if (biaoqingT<=0) {
		biaoqingT=30;
		bqX=20;
		MC.get().npcm.bq.setBiaoQing(bqId);
		say=_say;
	}
}




}
