/*
 * A hostile NPC runs as a per-tick state machine: the constructor starts it in NPC_SHUA at zero
 * alpha, and upDate then advances fade-in, walking, attack frames, knockback and fade-out, while
 * render draws nIm[fi] at alpha alp. Damage arrives through beatt, which lowers blood, records the
 * slow and bleed counters that upDate later counts down, and switches to NPC_BEATT or NPC_DIE.
 * Each tick upDate calls getTarget and then setR, so isAtt and att test nrAtt against the hero or
 * the apc using boxes from the current position. destroy runs when the death fade reaches zero
 * alpha, granting experience and three drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GUI2 extends NPC {

	
	/**
	 * State codes stored in state; upDate has no case for NPC_XUAN, and render only checks it to
	 * draw an extra image above the NPC.
	 */
	public static final int NPC_SHUA = -1;//淡入出现
	
	public static final int NPC_STAND = 0;//站立

	public static final int NPC_MOVE = 1;//移动
	
	public static final int NPC_ATT = 2;//攻击
	
	public static final int NPC_BEATT = 3;//被攻击

	public static final int NPC_DIE = 4;//消亡
	
	public static final int NPC_XUAN = 5;//晕眩
	
	
	
	int t;
	int tmax;
	/**
	 * Velocity along z, set from mz in beatt; in NPC_BEATT it is added to z and grows by 4 per
	 * tick until z is no longer negative.
	 */
	int vz;
	
	int yunCount;

	int fiCount;//动画计时器
	
	int biaoqingId;//表情ID
	int biaoqingT;//表情出现时间 ，当大于0时表示没有结束
	int bqX;//表情相对NPC的位置
	
	/**
	 * Paint alpha in 0..255: rising by 20 per tick, NPC_SHUA needs 13 ticks to go from 0 to the
	 * 255 clamp, and NPC_DIE falls by 20 per tick.
	 */
	int alp;
	
	/**
	 * NPC小红鬼构造函数
	 * @param _level 等级
	 */
	public NPC_GUI2(float _x,float _y,float _z,int _level){
		super(_x,_y,_z,_level);
		exp = 100;
		npcID = 222;
		name = "小红鬼";
		txId = 2;
		attCode = 5;
		alp = 0;
		// Starting in NPC_SHUA at alpha 0 makes the NPC fade in, and beatt ignores hits until the
		// fade ends.
		state = NPC_SHUA;//状态
		nIm = MC.get().npcm.nIm14;
		// Example: level 3 gives bloodMax 1500 and, below, att 110.
		bloodMax = level*500;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		// nr and nrAtt must be created before setR fills them.
		setR();
		yingzhi = 0;
		speed = Tools.getRandom(2, 6);
		att = level*10+80;
		isBoss = false;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// render subtracts pd[fi] from the image's bottom-centre anchor; with every pair zero, the
		// anchor stays at the horizontal centre and the bottom edge.
		pd = new int[][]{
			       {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
			       {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
			       {0,0},{0,0},{0,0},{0,0},{0,0}
			       };
	}
	
	
	
	@Override
	public void render(Canvas g,Paint paint) {
		// Alpha and the color filter go on the shared Paint, and paint.reset at the end clears
		// both so that later draws with the same Paint are unaffected.
		paint.setAlpha(this.alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);//冰冻滤镜
		}
		Tools.paintByMatrix(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0], 
				nIm[fi].getHeight()-pd[fi][1], isRight, paint);
		if(state == NPC_XUAN){
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
				x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}
		paint.reset();
	}

	
	@Override
	public void upDate() {
		// getWH reads the fi left from the previous tick, so w and h match that frame and not one
		// chosen by this tick's state logic.
		xianzhi();
		getWH();//获取宽高等信息
        getTarget();
        
        // While jiansuCount is positive, jiansuV is 2, so fiCount % (jiansuV+2) steps the
        // animation every 4 ticks instead of every 2.
        if(jiansuCount>0){
			jiansuCount--;
			jiansuV = 2;
		}else{
			jiansuV =0;
		}
        // Bleed damage lands only when the remaining count is a multiple of 10: chuxueCount 30
        // hits at 20, 10 and 0, three times. It goes through beatt with type 3, which matches no
        // effect case, and yz 0, so it does not interrupt the current state.
        if(chuxueCount>0){
        	chuxueCount--;
        	if(chuxueCount%10 == 0){
        		if(blood<=0){
            		//血为0
            		if(this.state != NPC_DIE){
            			this.state = NPC_DIE;
            		}
            	}else{
                	beatt(3,chuxueAtt,0,0,0,0,false,0,0,0,chuxueAtt);
            	}
        	}
		}
		// Rebuilt before the state switch, so isAtt in NPC_MOVE tests a box placed at the position
		// from before this tick's move().
		setR();//设置方框
		
		switch(state){
		case NPC_SHUA:
			alp+=20;
			if(alp>=255){
				alp=255;
				// Fade-in ends directly in NPC_MOVE; NPC_STAND does nothing for this NPC.
				state = NPC_MOVE;
				fi = 0;
			}
			break;
		case NPC_STAND:
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// If isAtt has just switched to NPC_ATT, this exit stops the NPC from moving or
			// stepping walk frames on that tick.
			if (state != NPC_MOVE) break;
			// Slow clamps each velocity component to +1 or -1 while keeping its sign; a zero
			// component stays zero.
			if(jiansuCount>0){
				if(vx>0){
					vx = 1;
				}else if(vx<0){
					vx = -1;
				}
				if(vy>0){
					vy = 1;
				}else if(vy<0){
					vy = -1;
				}
			}
			 move();
			fiCount++;
			if(fiCount%(jiansuV+2) ==0){
				fi++;
				if(fi>4){
					fi = 0;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			// The attack starts at fi 5, set in isAtt. Damage lands once, when fi steps to 6, and
			// after fi passes 9 the NPC goes back to NPC_MOVE with attCode 5, so it must overlap
			// the target for 5 more ticks before attacking again.
			if(fiCount%(jiansuV+2) ==0){
				fi++;
				if(fi==6){
					att(att,20);
				}
			}
			if(fi > 9){
				state = NPC_MOVE;
				attCode = 5;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			// Hurt holds frame 10. yingzhi counts down only after z has come back to 0.
			fi = 10;
			if(z<0){
				z+=vz;
				vz+=4;
			}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi = 0;
					state = NPC_MOVE;
					fi = 0;
				}
			}
			
			break;
		case NPC_DIE:
			// Death fades from 255 in steps of 20 and calls destroy once alpha reaches 0.
			fi = 10;
			alp-=20;
			if(alp<=0){
				alp =0;
				this.destroy();
			}
			break;
		}
	}

	
	@Override
	public void destroy() {//消亡方法
		// Each drop is placed at x+50 and y+15 minus random values from Tools.getRandom, passing
		// the first arguments 0, 1 and 2.
		this.isOver = true;
		MC.get().users.addEXP(exp);
		//掉落物
		MC.get().wm.getDiaoluo(
				0, 
				x+50-Tools.getRandom(0, 100), 
				y+15-Tools.getRandom(0, 30), 
				z, level, 1, 100);
		MC.get().wm.getDiaoluo(
				1, 
				x+50-Tools.getRandom(0, 100), 
				y+15-Tools.getRandom(0, 30), 
				z, level, 1, 100);
		MC.get().wm.getDiaoluo(
				2, 
				x+50-Tools.getRandom(0, 100), 
				y+15-Tools.getRandom(0, 30), 
				z, level, 1, 100);
	}

	/**
	 * NPC进行攻击的方法
	 * @param _atts 攻击力
	 * @param fw 攻击范围
	 */
	@Override
	public void att(int _atts,int fw){
		// mubiao 0 targets the hero and any other value targets the apc; damage lands only if
		// Tools.rectToRect reports nrAtt meeting the target's rectangle within fw.
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,fw)){
				MC.get().hero.beAtt(0,_atts, 3, 0, 0, 0);
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,fw)){
					MC.get().npcm.apc.beatt(0,_atts, 3, 0, 0, 0,
							false,0,0,0,0);
				}
			}
		}
	}


	/**
	 * 被攻击的方法
	 * @param _s 攻击类型
	 * @param atts 攻击力
	 * @param yz 硬直时间
	 * @param mx 横向压制力
	 * @param my 纵向压制力
	 * @param mz 竖向压制力
	 * @param yun 晕眩技能
	 * @param yunc 晕眩次数
	 * @param bingCount 减速技能
	 * @param xueCount 出血技能
	 * @param xuefei 出血技能每次耗费的血
	 */
	@Override
	public void beatt(int _s,int atts,int yz,int mx,int my,int mz,
			boolean yun,int yunc,int bingCount,int xueCount,int xuefei) {
		// Hits are ignored while fading in or dying, which also ends the bleed calls once the NPC
		// is dead.
		if(this.state!=NPC_DIE && this.state!=NPC_SHUA){
			// Both branches of case 1 create the same effect, as do both branches of case 2; any
			// other _s, such as the 3 used by bleeding, creates none.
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
			// bbacks keeps the blood from before the hit, so xt.getBlood receives both the old and
			// the new values.
			int bbacks = blood;
			blood-=atts;//血减少
			MC.get().dxm.create(0, x, y-100, z, atts);
			if(blood<=0){
				//血为0
				MC.get().monSound(12);
				this.state = NPC_DIE;
				alp = 255;
				fi = 10;
			}else{
				// A hit with yz 0 still deals damage and applies slow, bleed and displacement, but
				// keeps the current state.
				if(yz>0){//硬直程度大于0
					MC.get().monSound(12);
					this.state = NPC_BEATT;
					fi = 10;
				}
				// Slow and bleed keep the larger of the current and incoming values: jiansuCount
				// 50 with bingCount 30 stays 50.
				if(bingCount>jiansuCount){
					jiansuCount = bingCount;
				}
				if(xueCount>chuxueCount){
					chuxueCount = xueCount;
				}
				if(xuefei>chuxueAtt){
					chuxueAtt = xuefei;
				}
				this.x+=mx;
				this.y+=my;
				// A negative mz moves z below 0, and the NPC_BEATT case in upDate then brings it
				// back toward 0.
				vz=mz;
				this.z+=vz;
				yingzhi = yz;
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax,txId,name);
		}
	}


	
	public void panduan(){
		// Velocity is set toward the target only outside a band of 40 horizontally and 30
		// vertically; inside it the previous vx and vy are kept.
		switch(mubiao){
		case 0:
			if(this.x<MC.get().hero.x-40){
				vx = speed;
				isRight= true;
			}else if(this.x>MC.get().hero.x+40){
				vx = -speed;
				isRight = false;
			}
			if(this.y<MC.get().hero.y-30){
				vy = speed/2;
			}else if(this.y>MC.get().hero.y+30){
				vy = -speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(this.x<MC.get().npcm.apc.x-30){
					vx = speed;
					isRight= true;
				}else if(this.x>MC.get().npcm.apc.x+30){
					vx = -speed;
					isRight = false;
				}
				if(this.y<MC.get().npcm.apc.y-30){
					vy = speed/2;
				}else if(this.y>MC.get().npcm.apc.y+30){
					vy = -speed/2;
				}
			}
			break;
		}
		
		// Each branch draws a fresh random number, so at most one of halving, subtracting 2 or
		// subtracting 1 is applied to vx.
		if(Tools.getRandom(0, 10)>8){
			vx /= 2;
		}else if(Tools.getRandom(0, 10)>6){
			vx -= 2;
		}else if(Tools.getRandom(0, 10)>4){
			vx --;
		}
	}
	
	public void setR(){
		// nr is 100 wide and centred on x; nrAtt is the 50-wide half on the side that isRight
		// faces.
		nr.set(
				(int)x-50-MC.get().cx_2, 
				(int)y-110, 
				(int)x+50-MC.get().cx_2, 
				(int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set(
					(int)x-50-MC.get().cx_2, 
					(int)y-110,
					(int)x-MC.get().cx_2, 
					(int)y-MC.get().cy);
		}else{
			nrAtt.set(
					(int)x-MC.get().cx_2, 
					(int)y-110,
					(int)x+50-MC.get().cx_2, 
					(int)y-MC.get().cy);
		}
	}
	
	/**
	 * 进行目标选择
	 */
	public void getTarget(){
		// The apc becomes the target only when bbCcount exceeds wjCcount and the apc exists; every
		// other case leaves mubiao at 0.
		mubiao = 0;
		if(wjCcount>bbCcount){
			//选择玩家
			if(MC.get().hero!=null){
				mubiao = 0;
			}
		}else if(bbCcount>wjCcount){
			//选择宝宝
			if(MC.get().npcm.apc!=null){
				mubiao = 1;
			}else{
				mubiao = 0;
			}
		}else{
			//选择玩家
			mubiao = 0;
		}
	}
	
	
	public void isAtt(){
		// Each tick of overlap within range 30 decrements attCode, and reaching 0 starts NPC_ATT
		// at frame 5. The count is not restored when the overlap ends, so it carries over.
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,30)){
				attCode--;
				if(attCode<=0){
					this.state = NPC_ATT;
					fi = 5;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,30)){
					attCode--;
					if(attCode<=0){
						this.state = NPC_ATT;
						fi = 5;
					}
				}
			}
		}
	}
	
	/**
	 * Lowers both counts that getTarget compares by one per call, with a floor of 0.
	 */
	public void rdChouhen(){
		wjCcount--;
		if(wjCcount<0){
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0){
			bbCcount = 0;
		}
	}
	
	public void move(){
		x+=vx;
        y+=vy;
        // After moving, y is clamped to 200..460; x has no limit.
        if(y<200){
        	y = 200;
        }
        if(y>460){
        	y =460;
        }
	}
	
	public void getWH(){
		// Frames 0..4 are walking, 5 starts the attack, 6..9 are the rest of the attack, and 10 is
		// used for both hurt and death.
		if(fi>=0 && fi<=4){
			w = 90;
			h = 101;
		}else if(fi==5){
			w = 80;
			h = 110;
		}else if(fi>5 && fi<=9){
			w = 117;
			h = 114;
		}else if(fi>9){
			w = 88;
			h = 77;
		}
	}

}
