/*
 * An enemy NPC fades in, then alternates between standing and wandering. When its target is within
 * 350 pixels horizontally and its cooldown is over, it fires a ranged effect at the hero or the
 * companion (apc), and each time a 300-tick timer runs out it summons another NPC of type 7.
 * upDate drives it once per tick: it counts down the summon timer and sets the collision size from
 * the frame index. It then picks a target from the two aggro counters, applies slow and bleed
 * timers, refreshes the hit rectangles and runs the state machine. beatt applies incoming damage,
 * and destroy grants experience and drops loot once the death fade ends.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_ZHAOHUAN extends NPC{
	
	/**
	 * Per-state tick counter; stand and move start it at a random value so their lengths vary,
	 * e.g. entering move with t=20 leaves after 11 ticks, when t passes 30.
	 */
	int t;
	/**
	 * Frame pacing counter: the frame advances when fiCount % (jiansuV+2) is 0, so every 2 ticks
	 * normally and every 4 while slowed.
	 */
	int fiCount;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	/**
	 * Spawn fade-in state, set by the constructor.
	 */
	public static final int NPC_SHUA=-1;
	public static final int NPC_SKILL=6;
	int skillT;
	
	int yunCount=0;//眩晕计数
	/**
	 * Draw alpha, 0 to 255; spawn raises it by 20 per tick (about 13 ticks to reach 255) and death
	 * lowers it the same way.
	 */
	int alp;
	//表情部分
	String say;
	int biaoqingT;
	int biaoqingId;
	int bqX;
	/**
	 * Vertical knockback speed; negative z means airborne, and the hit state adds 4 per tick until
	 * z is back at 0.
	 */
	int vz;
	int tmax;
	/**
	 * Stats scale with level, e.g. level 3 gives 1500 health and 110 attack; attCode=10 holds off
	 * the first attack for 10 ticks.
	 */
	public NPC_ZHAOHUAN(float _x, float _y, float _z,int _level) {
		super(_x, _y, _z,_level);
		exp=100;
		skillT=300;
		name="小小召唤师";
		say="死亡召唤：“波泼摸佛的特呢勒~”";
		txId=15; //NPC图标
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm15;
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
		// One draw offset pair per frame 0 to 24, all zero here, used by render to shift the image
		// anchor.
		pd=new int[][]{
			new int[2],new int[2],new int[2],new int[2],new int[2],
			new int[2],new int[2],new int[2],new int[2],new int[2],
			new int[2],new int[2],new int[2],new int[2],new int[2],
			new int[2],new int[2],new int[2],new int[2],new int[2],
			new int[2],new int[2],new int[2],new int[2],new int[2],	
		};
		
	}

	@Override
	public void render(Canvas g, Paint paint) {
		    // Alpha and the slow colour filter are set on the shared paint, so the reset at the
		    // end keeps them off later draws.
		    paint.setAlpha(alp);
		    if(jiansuCount>0){
		    	paint.setColorFilter(ccf);
		    }
		  
			    		
			    // The image is anchored at its bottom centre, shifted by pd and by the camera
			    // offsets cx_2 and cy.
			    Tools.paintByMatrix(g, nIm[fi], 
		    			x-MC.get().cx_2, y-MC.get().cy, z, 
			    		nIm[fi].getWidth()/2-pd[fi][0], 
			    		nIm[fi].getHeight()-pd[fi][1], isRight,paint);
			    
					    
					    if(state==NPC_XUAN){
					    	//绘制眩晕
					    	Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					    			x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56,paint);
					    }
			    
		    paint.reset(); 
	}
	@Override
	public void upDate() {
		// Runs every tick before the state switch, so the skill timer can pull the NPC out of any
		// state except death, including stun or hit-stun, once skillT reaches zero.
		xianzhi();
		
		zhaohuan();
		// Attack cooldown; isAtt only attacks once this is 0 or below, and a finished attack sets
		// it to 80.
		attCode--;
		//设置碰撞范围
		if(fi>=0 && fi<=7){
			//站立
			w=141;
			h=126;
		}else if(fi>=8 && fi<=15){
			//移动
			w=141;
			h=126;
		}else if(fi>=16 && fi<=23){
			//攻击
			w=113;
			h=153;
		}else if(fi==24){
			//受伤
			
			w=153;
			h=107;
		}
		
		getTarget();
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		
		// Bleed deals chuxueAtt whenever the remaining count is a multiple of 10, e.g. a count of
		// 25 hits at 20, 10 and 0; yz is 0 so it causes no hit-stun.
		if(chuxueCount>0){
			chuxueCount--;
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
							state=NPC_DIE;
				}
				}else{
					beatt(NPC_BEATT,chuxueAtt,0,0,0,0,false,0,0,0,chuxueAtt);
				}
			}
		}
		// Rectangles are set from the position before this tick's move.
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
		case NPC_MOVE:
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi>15){
					fi=8;
				}
			}
			panduan();
			isAtt();
			
			// While slowed, movement is clamped to 1 pixel per tick on each axis, keeping the
			// direction.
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
				t=Tools.getRandom(0, 30);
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
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			//判断是否攻击
			isAtt();
			break;
		case NPC_ATT:
			// Attacking pins the NPC to the ground; the projectile fires at t==10 and the state
			// ends after t passes 20.
			z=0;
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi>19){
					fi=16;
				}
			}
			t++;
			if(t==10){
				att(att,20);
			}
			if(t>20){
				t=0;
				state=NPC_STAND;
				attCode=80;
				fi=0;
			}
			break;
		case NPC_SKILL:
			if(z<0){
				z=0;
			}
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi>19){
					fi=16;
				}
			}
			t++;
			if(t==10){
				// Summon happens once, on the tenth tick of the skill.
				MC.get().npcm.createNPC(7, x, y, 0, level);
			}
			if(t>20){
				t=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_DIE:
			// From 255 the fade takes about 13 ticks before destroy runs.
			fi=20;
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		case NPC_XUAN:
			//此状态只需等待计时即可
			fiCount++;
			
			// Stun animates every 2 ticks whatever the slow state, until yunCount runs out.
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
		case NPC_BEATT:
			fi=20;
			// Airborne from a knockback: fall with gravity first, and count down hit-stun only
			// after landing.
			if(z<0){
				z+=vz;
				vz+=4;//下落加速度
			}else{
				z=0;
				//受伤停滞时间递减
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
				
			}
			
			break;
		
		}
	}

	@Override
	public void destroy() {
		// Four drops are scattered up to 50 pixels either side and 15 above or below; kind 3 uses
		// level*20 instead of level.
		isOver=true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, level*20,1,100);
	}

	@Override
	public void att(int _atts,int fw) {
		//生成远程攻击物品
		if(mubiao==0){
			// Effect -200 is aimed at the target's current position; with the companion as target
			// and no apc present, nothing is fired.
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 0, isRight);
		}else{
			if(MC.get().npcm.apc!=null){
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 0, isRight);
			}
			
		}
	}

	@Override
	public void beatt(int _s, int atts,int yz,int mx,int my,int mz,boolean yun,int yunc,int bingCount,int xueCount,int xuefei) {
		// Hits are ignored while dying or still fading in.
		if(state!=NPC_DIE && state!=NPC_SHUA){
			//根据在传递过来的受伤方式 生成不同效果的粒子
			switch(_s){
				case 0:
					//普通攻击
					if(MC.get().hero.isRight){
						MC.get().txm.createTX(4, x+70, y+20, z, false);
					}else{
						MC.get().txm.createTX(4, x+110, y+20, z, false);
					}
					break;
				case 1:
					//远程箭攻击
					if(MC.get().hero.isRight){
						MC.get().txm.createTX(4000, x+90, y-10, z, false);
					}else{
						MC.get().txm.createTX(4000, x+90, y-10, z, false);
					}
					
					break;
				case 2:
					//烈焰爆炸攻击
					if(MC.get().hero.isRight){
						MC.get().txm.createTX(400, x+90, y+20, z, false);
					}else{
						MC.get().txm.createTX(400, x+90, y+20, z, false);
					}
					break;
				default:
					break;
			}
			
			// Health before the hit, passed to the health bar so it can show the drop.
			int bbacks=blood;
			blood-=atts;
			
			MC.get().dxm.create(0, x, y-100, z, atts);
			// Knockback, slow, bleed and hit-stun apply only if the NPC survives the hit.
			if(blood<=0){
				MC.get().monSound(11);
				state=NPC_DIE;
				alp=255;
				fi=18;
			}else{
				//下面伤害有效 
				if(yz>0){
					MC.get().monSound(10);
					state=NPC_BEATT;
					fi=18;
				}
				
				//是否减速
				if(bingCount>jiansuCount){
					jiansuCount=bingCount;
				}
				//是否出血
				if(xueCount>chuxueCount){
					if(chuxueCount<=0){
						chuxueAtt=0;
					}
					chuxueCount=xueCount;
				}
				//出血伤害
				if(xuefei>chuxueAtt){
					chuxueAtt=xuefei;
				}
				x+=mx;
				y+=my;
				vz=mz;
				z+=vz;
				
				//受伤愣怔时间
				yingzhi=yz;
			}
			
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
		}
	
		
	}
	
	/**
	 * Steers toward the target outside a dead zone of 100 (hero) or 150 (companion) pixels in x
	 * and 30 in y, at half speed vertically; inside the zone velocity is left as it was.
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
		default:
			break;
		}
	}
	
	
	public void setR(){
		
		// Body box 100 pixels wide centred on x; the attack box is the half on the facing side.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight){
			//向左
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
		
	}
	
	public void getTarget(){
		// Defaults to the hero; the companion is chosen only when its aggro count is strictly
		// higher and apc exists, so ties go to the hero.
		mubiao=0;
		if(wjCcount>bbCcount){
			if(MC.get().hero!=null){
				mubiao=0;//玩家
			}
		}else if(bbCcount>wjCcount){
			if(MC.get().npcm.apc!=null){
				mubiao=1;//宝宝
			}else{
				mubiao=0;//玩家
			}
		}else{
			mubiao=0;//玩家
		}
	}
	
	/**
	 * Only horizontal distance is checked; any mubiao other than 0 falls into the companion
	 * branch.
	 */
	public void isAtt(){
		switch(mubiao){
		
		case 0:
			//判断是否攻击
			if(Math.abs(MC.get().hero.x-x)<350){	
						if(attCode<=0){
							setbiaoqing(6, "看我的厉害~");
							state=NPC_ATT;
							fi=16;
							t=0;
						}
			}
			break;
		default:
		case 1:
			if(MC.get().npcm.apc!=null){
				if(Math.abs(MC.get().npcm.apc.x-x)<350){	
					if(attCode<=0){
						setbiaoqing(6, "出击~");
						state=NPC_ATT;
						fi=16;
						t=0;
					}
				}
			}
			break;
		}
	}
	/**
	 * Both aggro counters decay by 1 per call, floored at 0.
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
	
	/**
	 * Only y is bounded, to the 200 to 460 walkable band.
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
	
	public void setbiaoqing(int bqId,String _say){
		// A new emote and line are shown only when no emote timer is running.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say=_say;
		}
	}
	
	/**
	 * Runs before the state switch each tick, so a due summon overrides whatever state is active,
	 * except death.
	 */
	public void zhaohuan(){
		skillT--;
		if(skillT<=0 && state!=NPC_DIE){
			skillT=300;
			state=NPC_SKILL;
			fi=16;
			t=0;
		}
	}
	
}
