/*
 * Runs a summoning boss enemy as a per-tick state machine keyed by the NPC_* constants. Each tick,
 * upDate advances the summon and attack cooldowns, picks a target and applies slow and bleed
 * effects, then runs the current state's branch. render draws the sprite at the current opacity,
 * with a stun icon and a speech bubble on top. beatt is the entry point for incoming damage and
 * can switch the state to hit or death. destroy grants experience and spawns the item drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_8 extends NPC{
	
	/**
	 * NPC_SHUA is the fade-in entry state, and beatt ignores hits while in it or in NPC_DIE.
	 */
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL = 6;
	
	/**
	 * Ticks spent in the current state; STAND and MOVE seed it randomly on entry, so a move
	 * entered at 12 ends after 19 more ticks, once it passes 30.
	 */
	int stateTimer;
	int tmax;
	int fallSpeed;
	int fiCount;
	int yunCount;
	/**
	 * Ticks until the next summon, counted down by zhaohuan and reset to 300.
	 */
	int skillT;
	
	/**
	 * Remaining frames of the speech bubble, counted down in render rather than upDate.
	 */
	int biaoqingT;
	/**
	 * Bubble offset that slides it upward: from 20 it becomes 14, 8, 2, -4 on successive renders,
	 * then is clamped to 0.
	 */
	int bqX;
	String say;
	int biaoqingId;
	
	
	/**
	 * Opacity 0-255, raised 20 per tick while spawning, so it reaches 255 on the 13th tick, and
	 * lowered the same way while dying.
	 */
	int alpha;
	
	public BOSS_GAI_8(float x,float y,float z,int level){
		super(x,y,z,level);
		exp=100;
		skillT=300;

		name="邪恶魔法师";
		say="小的们~给我上~";
		txId=16;
		attCode=10;
		
		alpha=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm16;
		
		// At level 3 this gives 15000 health and, below, 310 attack.
		bloodMax=level*5000;
		blood=bloodMax;
		nr=new Rect();//初始化矩形碰撞检测，位置在setR中
		nrAtt=new Rect();//初始化矩形碰撞检测，位置在setR中
		
		setR();
		yingzhi=0;
		
		speed=5;
		att=220+level*30;
		isBoss=true;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		
		// Per-frame pivot offsets for the 25 frames 0-24; all zero, so each sprite is anchored at
		// its bottom centre.
		pd=new int[][]{
				//0-7
				new int[2],new int[2],
				new int[2],new int[2],
				new int[2],new int[2],
				new int[2],new int[2],
				//8-15
				new int[2],new int[2],
				new int[2],new int[2],
				new int[2],new int[2],
				new int[2],new int[2],
				//16-24
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2],
		};   
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alpha);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		// World coordinates are shifted by the camera offsets cx_2 and cy before drawing.
		Tools.paintAll(canvas, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z,
				nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 2f, isRight,0, paint);
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x-40-MC.get().cx_2, y-150-MC.get().cy,
					0,0,44,28,88,56, paint);
		}
		if(biaoqingT>0){
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			// The bubble text is drawn only when the current emote image exists.
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x-40-MC.get().cx_2, y-230+bqX-MC.get().cy,
						0,0,42,42,42,42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x+10-MC.get().cx_2, y-200+bqX-MC.get().cy, paint);
				paint.reset();
			}
		}
		paint.reset();
	}

	@Override
	public void upDate() {
		// zhaohuan runs before the state switch, so a due summon overrides any state but death,
		// including stun and attack.
		xianzhi();
		zhaohuan();
		// Attack cooldown; isAtt starts an attack only when it is at or below 0, and finishing an
		// attack resets it to 80.
		attCode--;
		// Collision size follows the frame range, and frames 0-15 share one size.
		if(fi>=0&&fi<=7){
			w=141;
			h=126;
		}else if(fi>=8&&fi<=15){
			w=141;
			h=126;
		}else if(fi>=16&&fi<=23){	
			w=113;
			h=153;		
		}else if(fi==24){
			w=153;
			h=107;
		}
		getTarget();
		// A slow raises the animation divisor from 2 to 4, halving the frame rate.
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		//流血或持续伤害
		if(chuxueCount>0){
			chuxueCount--;
			if(chuxueCount%10==0){
				if(blood<=0){
					//死亡
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					beatt(NPC_BEATT, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		switch(state){
			case NPC_SHUA:
				alpha+=20;
				if(alpha>=255){
					alpha=255;
					state=NPC_STAND;
					fi=0;
				}
				break;
			// Loops frames 0-7 and switches to moving once stateTimer passes 30.
			case NPC_STAND:
				fiCount++;
				if(fiCount%(2+jiansuV)==0){
					fi++;
					if(fi>7){
						fi=0;
					}
				}
				//状态计时器
				stateTimer++;
				if(stateTimer>30){
					//判断用什么方式移动
					state=NPC_MOVE;
					stateTimer=Tools.getRandom(0, 20);
					fi=8;
				}
				isAtt();
				break;
			case NPC_MOVE:
				fiCount++;
				if(fiCount%(2+jiansuV)==0){
					fi++;
					if(fi>15){
						fi=8;
					}
				}
				//追踪目标
				panduan();
				isAtt();
				// While slowed, each velocity axis is clamped to ±1.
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
				stateTimer++;
				if(stateTimer>30){
					//移动结束，返回静止等待
					stateTimer=Tools.getRandom(0, 30);
					state=NPC_STAND;
					fi=0;
				}
				break;
			case NPC_ATT:
				
				fiCount++;
				if(fiCount%(2+jiansuV)==0){
					fi++;
					if(fi>19){
						fi=16;
					}
				}
				stateTimer++;
				// Damage fires at tick 10 of the 21-tick attack.
				if(stateTimer==10){
					//攻击逻辑
					att(att,20);
				}
				if(stateTimer>20){
					stateTimer=0;
					state=NPC_STAND;
					attCode=80;
					fi=0;
				}
				break;
			// While airborne (z below 0), fallSpeed grows by 4 each tick like gravity. After
			// landing, yingzhi counts the stun down.
			case NPC_BEATT:
				fi=20;
				if(z<0){
					z+=fallSpeed;
					fallSpeed+=4;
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
				fi=20;
				//透明消失效果，然后清除！
				alpha-=20;
				if(alpha<=0){
					alpha=0;
					destroy();
				}
				break;
			// This stun state advances frames without the slow divisor and ends when yunCount runs
			// out.
			case NPC_XUAN:
				fiCount++;
				if(fiCount%(2)==0){
					fi++;
					if(fi>7){
						fi=0;
					}
				}
				//状态计时器
				yunCount--;
				if(yunCount<=0){
					yunCount=0;
					state=NPC_STAND;
					fi=0;
				}
				break;
			case NPC_SKILL:
				if(z<0){
					z=0;
				}
				fiCount++;
				if(fiCount%(2+jiansuV)==0){
					fi++;
					if(fi>19){
						fi=16;
					}
				}
				stateTimer++;
				// Counts entries with npcID 222 and spawns two minions at x±30 only when fewer
				// than 5 exist, so 4 existing can become 6.
				if(stateTimer==10){
					//召唤逻辑：场上同类小怪少于5个时召唤
					int qk=0;
					for(int i=0;i<MC.get().npcm.npc.length;i++){
						if(MC.get().npcm.npc[i]!=null){
							if(MC.get().npcm.npc[i].npcID==222){
								qk++;
							}
						}
					}
					if(qk<5){
						//产生怪
						MC.get().npcm.createNPC(
								-78, x+30,y, 0, level);
						MC.get().npcm.createNPC(
								-78, x-30,y, 0, level);
					}
					
				}
				if(stateTimer>20){
					stateTimer=0;
					state=NPC_STAND;
					fi=0;
				}
				break;
		}
	}

	@Override
	public void destroy() {
		// Drops land at random offsets of up to 50 horizontally and 15 vertically around the boss.
		isOver=true;
		MC.get().users.addEXP(exp);
		MC.get().wm
		.getDiaoluo(0,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,13,2,100);
		MC.get().wm
		.getDiaoluo(1,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,13,2,100);
		MC.get().wm
		.getDiaoluo(2,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,13,2,100);
		MC.get().wm
		.getDiaoluo(3,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,2600,1,100);
		MC.get().wm
		.getDiaoluo(4,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,7,2,100);
	}

	@Override
	public void att(int attackValue, int range) {
		// The effect is created at the chosen target's position, the hero when mubiao is 0,
		// otherwise the apc if present.
		if(mubiao==0){
			MC.get().txm.createTX(-200,
				MC.get().hero.x, 
				MC.get().hero.y,1,isRight);
		}else if(MC.get().npcm.apc!=null){
			MC.get().txm.createTX(-200,
				MC.get().npcm.apc.x, 
				MC.get().npcm.apc.y,0,isRight);
		}
	}

	@Override
	public void beatt(int bstate, int att, int hardness, int velocityX,
			int velocityY, int velocityZ, boolean isXuan, int xuanCount,
			int jiansuCount, int chuxueCount, int chuxueAtt) {
		//死亡或出场状态，不处理
		if(state==NPC_DIE||state==NPC_SHUA){
			return;
		}
		// bstate picks the hit effect; bleed ticks pass 3, which matches no case.
		switch(bstate){
		case 0://普通
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4, x+70, y+20, z, false);
			}else{
				MC.get().txm.createTX(4, x+110, y+20, z, false);
			}
			break;
		case 1://重击
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4000, x+90, y-10, z, false);
			}else{
				MC.get().txm.createTX(4000, x+90, y-10, z, false);
			}
			break;
		case 2://法术
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(400, x+90, y+20, z, false);
			}else{
				MC.get().txm.createTX(400, x+90, y+20, z, false);
			}
			break;
		}
		// The previous health is kept so the health bar can animate from it.
		int bbacks=blood;
		
		blood-=att;
		MC.get().dxm.create(0, x, y-200, z, att);
		// On death the fade-out starts from full opacity.
		if(blood<=0){
			//开启静止技能
			MC.get().setJS(100, (int)x,(int)y);
			//直接死亡
			state=NPC_DIE;
			alpha=255;
			//死亡贴图
			fi=18;
		}else{
			if(hardness>0){
				//进入硬直状态
				state=NPC_BEATT;
				fi=18;
			}
			// The stronger of the existing and new slow and bleed values is kept, so a weaker hit
			// never shortens them.
			if(jiansuCount>this.jiansuCount){
				this.jiansuCount=jiansuCount;
			}
			if(chuxueCount>this.chuxueCount){
				this.chuxueCount=chuxueCount;
			}
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			x+=velocityX;
			y+=velocityY;
			// Negative z is airborne, so a negative velocityZ launches the boss upward before it
			// falls in NPC_BEATT.
			this.fallSpeed=velocityZ;
			z+=fallSpeed;
			yingzhi=hardness;
		}
		// Combo and health bar update on every hit, fatal ones included.
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bbacks, bloodMax,txId,name);
		
	}
	
	/**
	 * Steers toward the target with a dead zone of ±100 (hero) or ±150 (apc) in x and ±30 in y.
	 * Inside the zone, velocity keeps its old value. Vertical speed is speed/2, so 2.
	 */
	public void panduan(){
		switch(mubiao){
			case 0:
				if(x<MC.get().hero.x-100){
					vx=speed;
					isRight=true;
				}else if(x>MC.get().hero.x+100){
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

	/**
	 * The attack rectangle is the half of the body box on the facing side.
	 */
	public void setR() {
		//设置身体碰撞
		nr.set((int)x-50-MC.get().cx_2,(int)y-110, (int)x+50-MC.get().cx_2,(int)y-MC.get().cy);
		//设置攻击碰撞
		if(!isRight){
			nrAtt.set(
					(int)x-50-MC.get().cx_2,(int)y-110, 
					(int)x-MC.get().cx_2,(int)y-MC.get().cy
					);
		}else{
			nrAtt.set(
					(int)x-MC.get().cx_2,(int)y-110, 
					(int)x+50-MC.get().cx_2,(int)y-MC.get().cy
					);
		}
	}
	
	/**
	 * Targets the apc only when bbCcount exceeds wjCcount and an apc exists; otherwise it targets
	 * the hero.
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
	
	/**
	 * Starts an attack when the target is within 350 horizontally and the cooldown has expired,
	 * showing an emote.
	 */
	public void isAtt(){
		if(mubiao==0){
			if(Math.abs(MC.get().hero.x-x)<350){
				//如果能攻击，攻击
				if(attCode<=0&&state!=NPC_DIE){
					setbiaoqing(6, "去死吧~");
					state=NPC_ATT;
					fi=16;
					stateTimer=0;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Math.abs(MC.get().npcm.apc.x-x)<350){
					//如果能攻击，攻击
					if(attCode<=0&&state!=NPC_DIE){
						setbiaoqing(6, "小的们~给我上~");
						state=NPC_ATT;
						fi=16;
						stateTimer=0;
					}
				}
			}
		}
	}
	
	/**
	 * Decrements both threat counters, floored at 0.
	 */
	public void rdChouhen(){
		//对于后期想要加入仇恨，可以使用仇恨减少
		//方法减少仇恨计数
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
	 * Vertical position is kept within 200-460.
	 */
	public void move(){
		x+=vx;
		y+=vy;
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}
	
	/**
	 * Ignored while a bubble is still showing; otherwise it shows one for 30 frames.
	 */
	public void setbiaoqing(int id,String say){
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(id);
			this.say=say;
		}
	}
	
	/**
	 * Every 300 ticks this forces the summon state unless the boss is dying.
	 */
	public void zhaohuan(){
		skillT--;
		if(skillT<=0){
			if(state!=NPC_DIE){
				skillT=300;
				state=NPC_SKILL;
				fi=16;
				stateTimer=0;
			}
		}
	}

}
