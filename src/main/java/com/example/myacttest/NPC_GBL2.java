/*
 * An enemy that fades in, wanders and chases either the hero or npcm.apc, and attacks once its
 * facing-side box reaches the target. It staggers or is launched by hits, and fades out on death
 * to give experience and loot. upDate first picks the target, ticks the slow and bleed timers and
 * rebuilds the hit boxes, then advances the current state. render only draws the frame index and
 * alpha that upDate set. Every hit, including bleed ticks from upDate, goes through beatt.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GBL2 extends NPC{
	public static final int NPC_SHUA = -1;	//刷出(渐显)
	public static final int NPC_STAND = 0;	//自由活动
	public static final int NPC_MOVE = 1;	//追过去
	public static final int NPC_ATT = 2;	//攻击中
	public static final int NPC_BEATT = 3;	//被击中
	public static final int NPC_DIE = 4;	//死
	public static final int NPC_XUAN = 5;	//眩晕 
	/**
	 * Counter for STAND and MOVE; after exceeding 30 the state switches and t restarts from
	 * getRandom(0, 20), shortening later phases.
	 */
	int t;					//计数器
	//情绪相关
	int fiCount;
	int biaoqingT;
	int biaoqingId;	
	int bqX;
	int alp;
	int vz;
	int tmax;
	int yunCount;
	public NPC_GBL2(float _x,float _y,float _z,int _level) {
		super(_x,_y,_z,_level);
		//基本属性
		this.exp = 100;
		this.name = "哥布林战士";
		txId = 3;
		// Counted down by isAtt while in reach; 10 gives a quicker first attack than the 30 reset
		// after each swing.
		this.attCode = 10;
		alp = 0;
		// NPC_SHUA with alp 0 makes it start invisible, and beatt rejects hits until it is fully
		// shown.
		state = NPC_SHUA;		
		nIm = MC.get().npcm.nIm4;
		// At level 3 this gives 1500 health, and att below gives 80+30 = 110 per hit.
		bloodMax = level*500;
		blood  = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 5;
		att = 80+level*10;
		//是否boss(boss不可被控制、药剂等异常状态)
		isBoss = false;
		//冰冻等异常状态
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// Anchor offsets per frame subtracted in render; all 25 entries are zero, so frames sit on
		// their bottom centre.
		pd = new int[][]{
				{0,0},{0,0},{0,0},{0,0},	//0-3
				{0,0},{0,0},{0,0},{0,0},	//4-7
				{0,0},{0,0},{0,0},{0,0},	//8-11
				{0,0},{0,0},{0,0},{0,0},	//12-15
				{0,0},{0,0},{0,0},{0,0},	//16-19
				{0,0},{0,0},{0,0},{0,0},	//20-23
				{0,0},						//24
		};
	}
	//画一个自己
	@Override
	public void render(Canvas g,Paint paint){
		// alp drives the fades and ccf marks a slowed NPC; paint.reset afterwards stops both
		// carrying over to the next draw that uses this Paint.
		paint.setAlpha(alp);
		if(jiansuCount > 0){
			paint.setColorFilter(ccf);
		}
		Tools.paintByMatrix(g, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, z, 
		nIm[fi].getWidth()/2 - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], isRight, paint);
		if(state == NPC_XUAN){
			Tools.paintImage(g,MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40 - MC.get().cx_2
					, y-150 - MC.get().cy,0,0,44,28,88f,56f, paint);
		}
		paint.reset();
	}
	@Override
	public void upDate(){
		xianzhi();
		getTarget();
		// A slowed NPC gets jiansuV 2, doubling the updates per frame from 2 to 4.
		if(jiansuCount > 0){
			jiansuCount--;
			jiansuV = 2;
		}else{
			jiansuV	= 0;
		}
		if(chuxueCount > 0){
			chuxueCount--;
			// A bleed tick fires each time the count reaches a multiple of 10; a count of 25 ticks
			// at 20, 10 and 0. Passing 3 means beatt creates no hit effect.
			if(chuxueCount % 10 == 0){
				if(blood <= 0){
					if(state != NPC_DIE)
						state = NPC_DIE;
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false,0,0,0,chuxueAtt);
				}
			}
		}
		// The boxes are updated before the state logic, so checks this update use the position
		// from before move.
		setR();
		switch(state){
		case NPC_SHUA:
			// 20 per update, with 260 clamped to 255, makes the fade-in last 13 updates.
			alp+=20;
			if(alp >= 255){
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}			
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount % (jiansuV+2) == 0){
				fi++;
				if(fi > 7){
					fi = 0;
				}
			}
			t++;
			if(t > 30){
				state = NPC_MOVE;
				t = Tools.getRandom(0, 20);
				fi = 8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// If isAtt started an attack at frame 14, stopping here stops move and the walk loop
			// from overwriting it.
			if (state != NPC_MOVE) break;
			// A slowed NPC moves by at most 1 on each axis.
			if(jiansuCount > 0){
				if(vx > 0){
					vx = 1;
				}else if(vx < 0){
					vx = -1;
				}
				if(vy > 0){
					vy = 1;
				}else if(vy < 0){
					vy = -1;
				}
			}
			move();
			t++;
			if(t > 30){
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
				fi = 0;
			}
			fiCount++;
			if(fiCount % (jiansuV+2) == 0){
				fi++;
				if(fi > 15){
					fi = 8;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			// The hit lands once, on the update that reaches frame 18; past frame 21 it idles and
			// attCode 30 becomes the cooldown.
			if(fiCount % (jiansuV+2) == 0){
				fi++;
				if(fi == 18){
					att(att, 20);
				}
			}
			if(fi > 21){
				state = NPC_STAND;
				attCode = 30;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi = 22;
			// Below 0 on z it is airborne, and vz rises by 4 per update as gravity; yingzhi counts
			// down only once z is back at 0.
			if(z<0){
				z += vz;
				vz+=4;
			}else{
				z = 0;
				yingzhi--;
				if(yingzhi <= 0){
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
			break;
		case NPC_DIE:
			fi = 22;
			// 255 falls through 235, ..., 15, -5, which is clamped to 0, so destroy comes after 13
			// updates.
			alp -= 20;
			if(alp <= 0){
				alp = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if(fiCount % 2 == 0){
				fi++;
				if(fi > 7){
					fi = 0;
				}
			}
			yunCount--;
			if(yunCount <= 0){
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		}
	}
	//自杀
	@Override
	public void destroy(){
		// Sets isOver and adds exp, then calls getDiaoluo four times with first arguments 0 to 3.
		// Each call is scattered from x+50 minus up to 100 and y+15 minus up to 30, and the last
		// passes level*40 instead of level.
		isOver = true;
		MC.get().users.addEXP(this.exp);
		//爆装备
		MC.get().wm.getDiaoluo(0,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(1,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(2,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(3,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level*40,1,100);
	}
	//攻击打谁
	@Override
	public void att(int _atts,int fw){
		// Damages only the current target, and only when nrAtt meets its box with margin fw.
		if(mubiao == 0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)){
				MC.get().hero.beAtt(0,(int) _atts, 3, 0, 0, 0);
			}
		}else{
			if(MC.get().npcm.apc != null && Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr,
									fw)){
				MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0, false,0,0,0,0);
			}
		}
	}
	@Override
	public void beatt(int _s,int atts,int yz,int mx,int my,int mz,boolean yun,int yunc,int bingCount,int xueCount,int xuefei){
		// A spawning or dying NPC ignores hits entirely.
		if(state != NPC_DIE && state != NPC_SHUA){
			// Values 0, 1 and 2 of _s spawn a hit effect near the NPC; any other value spawns
			// none.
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
					MC.get().txm.createTX(400, x+90, y+20, z, false);
				}
				break;
			}
			// The old health is kept so getBlood gets both the before and after values.
			int bbacks = blood;
			blood -= atts;
			MC.get().dxm.create(0, x, y-100, z, atts);
			// A killing blow skips push and statuses and restarts the fade from alp 255.
			if(blood <= 0){											
				MC.get().monSound(1);
				state = NPC_DIE;	
				alp = 255;
				fi = 18;
			}else{
				// Only a positive yz causes a stagger; smaller hits still damage, push and apply
				// statuses.
				if(yz > 0){
					MC.get().monSound(0);
					state = NPC_BEATT;
					fi = 18;
				}
				// Status values only grow to the larger of old and new, so a weak hit never
				// shortens slow or bleed.
				if(bingCount > jiansuCount){
					jiansuCount = bingCount;
				}
				if(xueCount > chuxueCount){
					chuxueCount = xueCount;
				}
				if(xuefei > chuxueAtt){
					chuxueAtt = xuefei; 
				}
				x+=mx;	
				y+=my;
				// A negative mz lifts z below 0, which the NPC_BEATT branch treats as airborne.
				vz = mz;
				z+=vz;
				yingzhi = yz;
			}
			// Runs for killing and non-killing hits alike.
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
		}
	}
	//判断目标
	public void panduan(){
		// Moves toward the target only outside a dead zone, 40 wide for the hero and 30 for apc
		// horizontally and 30 vertically; inside it, a component keeps its old value.
		switch(mubiao){
		case 0:
			if(x < MC.get().hero.x - 40){
				vx = speed;
				isRight = true;
			}else if(x > MC.get().hero.x + 40){
				vx = -speed;
				isRight = false;
			}
			if(y < MC.get().hero.y - 30){
				vy = speed/2;
			}else if(y > MC.get().hero.y + 30){
				vy = -speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc != null){
				if(x < MC.get().npcm.apc.x - 30){
					vx = speed;
					isRight = true;
				}else if(x > MC.get().npcm.apc.x + 30){
					vx = -speed;
					isRight = false;
				}
				if(y < MC.get().npcm.apc.y - 30){
					vy = speed/2;
				}else if(y > MC.get().npcm.apc.y + 30){
					vy = -speed/2;
				}
			}
			break;
			
		}
		// Jitter may halve vx or subtract 2 or 1, with each test drawing getRandom again.
		if(Tools.getRandom(0, 10)>8){
			vx/=2;
		}else if(Tools.getRandom(0, 10)>6){
			vx -=2;
		}else if(Tools.getRandom(0, 10)>4){
			vx -=1;
		}
	}
	public void setR(){
		// nr is a 100 by 110 box around x, and nrAtt covers only the half in front.
		nr.set((int)x-50 - MC.get().cx_2, (int)y-110, (int)x+50 - MC.get().cx_2,(int) y - MC.get().cy);
		if(isRight == false){
			nrAtt.set((int)x-50 - MC.get().cx_2, (int)y-110, (int)x - MC.get().cx_2,(int) y - MC.get().cy);
		}else{
			nrAtt.set((int)x - MC.get().cx_2, (int)y-110, (int)x+50 - MC.get().cx_2,(int) y - MC.get().cy);
		}
	}
	//寻找攻击目标
	public void getTarget(){
		// apc is chosen only when bbCcount strictly exceeds wjCcount and apc exists; otherwise the
		// hero is the target.
		mubiao = 0;
		if(wjCcount > bbCcount){
			if(MC.get().hero != null){
				mubiao = 0;
			}
		}else if(bbCcount > wjCcount){
			if(MC.get().npcm.apc != null){
				mubiao = 1;
			}else{
				mubiao = 0;
			}
		}else{
			mubiao = 0;
		}
	}
	//攻击判定
	public void isAtt(){
		// attCode ticks down only while the target overlaps nrAtt with margin 30, and an attack
		// starts at frame 14 when it reaches 0.
		if(mubiao == 0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
				attCode--;
				if(attCode<= 0){		
					//可攻击
					state = NPC_ATT;
					fi = 14;
				}
			}
		}else{
			if(MC.get().npcm.apc != null && Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,
									30)){
				attCode--;
				if(attCode<= 0){
					//可攻击
					state = NPC_ATT;
					fi = 14;
				}
			}
		}
	}
	//各自仇恨-1
	public void rdChouhen(){
		// Each counter drops by one per call and stops at 0.
		wjCcount--;
		if(wjCcount < 0){
			wjCcount = 0;
		}
		bbCcount--;
		if(bbCcount < 0){
			bbCcount = 0;
		}
	}
	public void move(){
		x +=vx;
		y += vy;
		// y stays between 200 and 460; x is left unbounded here.
		if(y < 200){
			y = 200;
		}
		if(y > 460){
			y = 460;
		}
	}
}
