/*
 * An enemy built on NPC whose behaviour is a per-frame state machine: it fades in, alternates idle
 * and chase phases, attacks when its target is close enough along x, reacts to hits and fades out
 * before dropping loot. upDate drives each frame: it sets the frame box from fi, picks a target
 * with getTarget, ticks the slow and bleed counters, rebuilds the rectangles with setR, bobs z
 * with upDateZ and then dispatches on state. beatt takes incoming damage and may switch state to
 * NPC_BEATT or NPC_DIE. render draws frame fi at the alpha alp that the spawn and death states
 * ramp up and down.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_EMO1 extends NPC{
	/**
	 * State codes dispatched by the switch in upDate; a new instance starts in NPC_SHUA.
	 */
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	int fiCount;
	int t;
	int tmax;
	int biaoqingId;
	int biaoqingT;
	int bqX;
	int     vz;
	String say;
	int yunCount;
	 int speedZ;
	int alp;
	int stateZ;
	public NPC_EMO1(float _x, float _y,float _z, int _level) {
		super(_x, _y,_z, _level);
		exp=100;
		name="浅蓝小恶魔";
		say="灰飞烟灭吧~";
		txId=5;
		attCode=10;
		alp=0;
		
		state=NPC_SHUA;
		
		nIm=MC.get().npcm.nIm9;
		// Health scales linearly with level, so level 3 gives 1500.
		bloodMax=500*level;
		 blood=bloodMax;
		
		nr=new Rect();
		nrAtt=new Rect();
		 
		
		setR();
		yingzhi=0;
		speed=5;
		att=level*10+80;
		isBoss=false;
		speedZ=-3;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		// Per-frame pivot offsets indexed by fi, one entry for each of frames 0 to 24; all zero,
		// so every frame is anchored at bottom centre.
		pd=new int[][]{
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				new int[]{0,0},
 				
 		};

	}
	/**
	 *动画渲染
	 **/
	@Override
	public void render(Canvas c, Paint p){
		p.setAlpha(alp);

		if(jiansuCount>0){
			// The colour filter is applied only while jiansuCount is positive.
			p.setColorFilter(ccf);
		}
		
		// The pivot is the image's horizontal centre and bottom edge, each shifted by that frame's
		// pd entry.
		Tools.paintByMatrix(c, nIm[fi], (x-MC.get().cx_2),(y-MC.get().cy), z, nIm[fi].getWidth()/2-pd[fi][0]
				, (nIm[fi].getHeight())-pd[fi][1], isRight,p);
	
		if(state==NPC_XUAN){
			// An extra 88x56 image is drawn above the body, with its frame taken from npcm.yunFi.
			Tools.paintImage(   c,MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					(x-40-MC.get().cx_2),( y-150-MC.get().cy),
					0,0, 44, 28, 88, 56, p);
		}
		// Resetting clears the alpha and colour filter so they do not carry over to the next
		// drawing done with the same Paint.
		p.reset();
		}
	/*********
	 * 刷新数据
	 **********/

	@Override
	public void upDate(){
		xianzhi();
		// isAtt starts an attack only once this reaches zero or below, and finishing an attack
		// sets it to 80, which spaces attacks about 80 frames apart.
		attCode--;
		//站立动作----------------------------------------------
		if(fi>=0&&fi<=7){
			w=141;
			h=126;
		}
		//移动动作------------------------------
		else  if(fi>=8&&fi<=15){
			w=141;
			h=126;
		} 
		else 	//攻击动作-------------------------------------------
			if(fi>=16&&fi<=23){

			w=113;
			h=153;
		 
		}
		else if(fi==24){
			w=153;
			h=107;
		}

		//得到攻击目标
				getTarget();
				if(jiansuCount>0){
					jiansuCount--;
					// jiansuV is added to the animation divisor, so frames advance every 4 ticks
					// instead of every 2.
					jiansuV=2;
				}else{ 
					jiansuV=0;
				}
				if(chuxueCount>0){
					   chuxueCount--;
				 // Bleed damage lands every tenth frame: a count of 35 deals it at 30, 20, 10 and
				 // 0. The call passes zero stagger and zero bleed time, so the state is kept and
				 // the bleed is not renewed.
				 if(chuxueCount%10==0){
					 if(blood<=0){
						 if(state!=NPC_DIE){
						 state=NPC_DIE;}
					 }else{
					 beatt(NPC_BEATT, chuxueAtt, 0, 0, 0, 0,false, 0, 0, 0, chuxueAtt);
				 }}
				 
				}
		setR();
		upDateZ();
		switch(state){
		case NPC_SHUA:
			// The fade-in adds 20 per frame, so it takes 13 frames to pass 255 from 0.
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
				if(fi>7){
					fi=0;
				}
			}
			t++;
			if(t>30){
				state=NPC_MOVE;
				// The next move phase ends when t exceeds 30 again, so a random seed makes it
				// shorter.
				t=Tools.getRandom(0, 30);
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may already have set fi to 16, so breaking here keeps the move animation from
			// advancing it.
			if(state==NPC_ATT){
				break;
			}
			// While slowed, each velocity component drops to one unit with its sign kept.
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
			}
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			break;
		case NPC_ATT:
		
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				
			fi++;
			// Damage is triggered on frames 17 and 22, twice per attack.
			if(fi==17||fi==22){
				att(att, 20);}
			}
			if(fi>23 ){
				state=NPC_STAND;
				attCode=80;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=24;
			// Knockback from beatt leaves z negative; it falls back as vz grows by 4 each frame,
			// then yingzhi counts down on the ground before the return to standing.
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
			fi=24;
			// beatt sets alp to 255 on death, so this fade takes 13 frames before destroy.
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
	/**
	 * 摧毁
	 * */
	@Override
	public void destroy(){
	// Four drops of kinds 0 to 3 are spread about 50 units either side in x and 15 in y; kind 3
	// passes level*70 where the others pass level.
	isOver=true;
	MC.get().users.addEXP(exp);
	MC.get().wm.getDiaoluo(0,
			x+50.0f-Tools.getRandom(0, 100),
			y+15.0f-Tools.getRandom(0, 30), z, level, 1, 100);
	MC.get().wm.getDiaoluo(1,
			x+50.0f-Tools.getRandom(0, 100),
			y+15.0f-Tools.getRandom(0, 30), z, level, 1, 100);
	MC.get().wm.getDiaoluo(2,
			x+50.0f-Tools.getRandom(0, 100),
			y+15.0f-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(3,
				x+50.0f-Tools.getRandom(0, 100),
				y+15.0f-Tools.getRandom(0, 30), z, level*70, 1, 100);
		
	}
	/**
	 * 攻击
	 * */
	@Override
	public void att(int _atts,int fw){
		// The parameters are unused; the effect spawns at the hero when mubiao is 0, otherwise at
		// apc if it exists.
		if(mubiao==0){
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y,
					1, isRight);
			
			
		}else if(MC.get().npcm.apc!=null){
			MC.get().txm.createTX(-200, MC.get().npcm.apc.x,
					MC.get().npcm.apc.y,
					1, isRight);
			
			
		}
		
	}

	/**
	 * 收到攻击
	 * yz:硬直时间
	 * mx,my,mz:击退位移
	 * bingCount:减速时间
	 * xueCount:出血时间
	 * xuefei:出血伤害
	 * */
	@Override
	public void beatt(int _s,int atts,		int yz,			int mx,
						 int my,		int mz,						boolean yun,			int yunc,	
						 int bingCount,int xueCount,  int xuefei){
	 // Hits during spawning or dying are ignored entirely, including the combo count and the
	 // health display.
	 if(state!=NPC_DIE&&state!=NPC_SHUA){
		// _s picks the hit effect; for cases 1 and 2 both branches use the same position.
		switch(_s){
		case 0:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4, x+70, y+20, z, false);
			}else{
				MC.get().txm.createTX(4, x+110, y+20, z, false);
			}
			break;
			case 1:if(MC.get().hero.isRight){
				MC.get().txm.createTX(4000, x+90, y-10, z, false);
			}else{
				MC.get().txm.createTX(4000, x+90, y-10, z, false);
			}
				break;
			case	2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, x+90, y+20, z, false);
				}else{
					MC.get().txm.createTX(400, x+90, y+20, z, false);
				}
				break;
			default:
				break;
		 }
	// The pre-hit health is kept so the display receives both old and new values.
	int bbacks=blood;
	blood-=atts;
	MC.get().dxm.create(0, x, (y-200), z, atts);
	if(blood<=0){
		MC.get().monSound(9);
		state=NPC_DIE;
		alp=255;
		fi=18;
	}else{
		
		if(yz>0){
			MC.get().monSound(8);
			state=NPC_BEATT;
		fi=18;
	   	}
		// Slow and bleed durations keep the larger of the current and new values, so a weaker hit
		// never shortens them.
		if(bingCount>jiansuCount){
			jiansuCount=bingCount;
		}
		if(xueCount>chuxueCount){
			chuxueCount=xueCount;
		}
		// When a new bleed is applied, chuxueAtt is overwritten before the comparison, so the
		// latest bleed damage always wins.
		if(xueCount>0){
			chuxueAtt=xuefei;
		}
		if(xuefei>chuxueAtt){
			chuxueAtt=xuefei;
		}
		x+=mx;
		y+=my;
		// vz starts at mz and z moves at once, so NPC_BEATT handles the fall from the next frame.
		vz=mz;
		z+=vz;
		
	yingzhi=yz;
	  }
	
	
	MC.get().comb.addComb();
	
	
	
	MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
	}
	}
	/******判断靠近战士--------------------*************/
	public void panduan(){
		// Horizontal dead zone is 40 around the hero and 150 around apc, vertical 30 at half speed
		// (5/2 gives 2). Inside a dead zone vx and vy keep their previous values.
		switch(mubiao){
		case 0:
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
			if(x<MC.get().npcm.apc.x-150){
				vx=speed;
				
				isRight=true;
			}else if(x>MC.get().npcm.apc.x+150){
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
	
	
	/******设置包围盒--------------------*************/
	public void setR(){
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		
	if(isRight==false){
		// nrAtt is the 50-wide half of nr on the facing side.
		nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
	
	}else{
		nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
	 
	}
	
	}
	
	/*******仇恨判断---------------------------------***************/
	public void getTarget(){
		// The hero is the default; apc is chosen only when bbCcount is strictly greater and apc
		// exists, so ties go to the hero.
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
		}else {
			mubiao=0;
		}
	}
	/**
	 * 亲近就攻击
	 * */
	public void isAtt(){
		if(mubiao==0){
			// Only x distance is compared: under 250 for the hero, under 350 for apc.
			if(Math.abs(MC.get().hero.x-x)<250){
			if(attCode<=0){
				setbiaoqing(6, "灰飞湮灭吧~!!!");
				state=NPC_ATT;
				fi=16;
			}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Math.abs(MC.get().npcm.apc.x-x)<350){
					if(attCode<=0){
						setbiaoqing(6, "你这个无知的宠物~去死吧!!!");
						state=NPC_ATT;
						fi=16;
					}
				}
			}
		}
		
		
	}
	/**
	 * 仇人值衰减
	 * */
	public void rdChouhen(){
		// Both counters drop by one per call and are floored at zero.
		wjCcount--;
		if(wjCcount<0){
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0){
			bbCcount=0;
		}
	}
	

		/**
		 * 移动，并限制纵向范围
		 * **/
		public void move(){
			 
			x+=vx;
			y+=vy;
			// y is clamped to the band 200 to 460.
			if(y<200){
				y=200;
			}
			if(y>460){
				y=460;
			}
			
	 
		}
		/**
		 * 上下震动
		 **/
		public void upDateZ(){
			switch(stateZ){
			case 0:
				// With speedZ cycling from -3 to 3, z moves +3, +2, +1, 0, -1, -2, -3 over seven
				// frames, a net of zero, so it oscillates.
				z-=speedZ;
				speedZ++;
				if(speedZ>3){
					speedZ=-3;
		 
					}
				
				break;
			case 1:
				z+=speedZ;
				speedZ--;
				if(speedZ<-3){
				stateZ=0;}
				
			
				break;
			
				 
			}
		}
		public void resetZ(){
			z=0;
			speedZ=-3;
			stateZ=0;
		}
		public void setbiaoqing(int bqId,String _say){
			// The speech only triggers when the timer is zero or below, and it then sets the timer
			// to 30.
			if(biaoqingT<=0){biaoqingT=30;
			bqX=20;
			 MC.get().npcm.bq.setBiaoQing(bqId);
			 say=_say;
			}
		}
	
	
}
