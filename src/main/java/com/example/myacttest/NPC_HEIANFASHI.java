/*
 * A hostile NPC alternates between standing and walking toward its target, and attacks by calling
 * txm.createTX at the target's position instead of testing hit boxes. On each tick, upDate runs
 * zhaohuan, which forces NPC_SKILL every 300 ticks. It then decrements the attack cooldown
 * attCode, picks w and h from fi, and applies the slow and bleed counters before the state switch.
 * beatt lowers blood and sets the slow, bleed and knockback values that upDate uses. render draws
 * nIm[fi] at alpha alp, and destroy grants experience and four drops when the death fade ends.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_HEIANFASHI extends NPC {

	
	public static final int NPC_SHUA = -1;//淡入出现
	
	public static final int NPC_STAND = 0;//站立

	public static final int NPC_MOVE = 1;//移动
	
	public static final int NPC_ATT = 2;//攻击
	
	public static final int NPC_BEATT = 3;//被攻击

	public static final int NPC_DIE = 4;//消亡
	
	public static final int NPC_XUAN = 5;//晕眩
	
	/**
	 * Entered only from zhaohuan; its case uses the same frames and timing as NPC_ATT but leaves
	 * attCode unchanged.
	 */
	public static final int NPC_SKILL = 6;//技能
	
	int t;
	int tmax;
	int vz;
	
	int yunCount;

	int fiCount;//动画计时器
	
	int biaoqingId;//表情ID
	int biaoqingT;//表情出现时间 ，当大于0时表示没有结束
	int bqX;//表情相对NPC的位置
	
	/**
	 * Written only by the constructor and setbiaoqing.
	 */
	String say;
	
	int alp;
	
	/**
	 * Ticks left until zhaohuan forces NPC_SKILL; it starts at 300 and is reset to 300.
	 */
	int skillT;
	/**
	 * NPC黑暗魔法师构造函数
	 * @param _level 等级
	 */
	public NPC_HEIANFASHI(float _x,float _y,float _z,int _level){
		super(_x,_y,_z,_level);
		exp = 100;
		skillT = 300;
		name = "黑暗魔法师";
		say = "我的眼前一片黑暗~";
		txId = 17;
		// attCode falls by one every tick, including during the 13-tick fade-in, so it is already
		// below 0 when the first isAtt runs.
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;//状态
		nIm = MC.get().npcm.nIm17;
		bloodMax = level*500;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 5;
		att = level*10+80;
		isBoss = false;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		pd = new int[][]{
			       {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
			       {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
			       {0,0},{0,0},{0,0},{0,0},{0,0}
			       };
	}
	
	
	
	
	
	@Override
	public void render(Canvas g,Paint paint) {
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
		xianzhi();
		// zhaohuan runs before the state switch and can override any state except dying, including
		// hurt, once skillT expires.
		zhaohuan();
		// attCode is never clamped and can go far negative while the target is out of range; isAtt
		// only checks that it is at most 0.
		attCode--;
		// Frames 0..15 are all 141x126, 16..23 are 113x153, and 24 is 153x107; frames 18 and 20,
		// used for hurt and death, fall in the 16..23 group.
		if(fi>=0 && fi<=7){
			w = 141;
			h = 126;
		}else if(fi>=8 && fi<=15){
			w = 141;
			h = 126;
		}else if(fi>=16 && fi<=23){
			w = 113;
			h = 153;
		}else if(fi==24){
			w =153;
			h = 107;
		}
		getTarget();
        
        if(jiansuCount>0){
			jiansuCount--;
			jiansuV = 2;
		}else{
			jiansuV =0;
		}
        // As with the other NPCs, bleed deals chuxueAtt each time the remaining count is a
        // multiple of 10, through beatt type 3 with no stun.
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
		setR();//设置方框
		switch(state){
		case NPC_SHUA:
			alp+=20;
			if(alp>=255){
				alp=255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			// Idle frames cycle 0..7. Once t passes 30, walking starts with t restarted at a
			// random value, so the walk phase lasts less than 31 ticks.
			fiCount++;
			if(fiCount%(jiansuV+2) ==0){
				fi++;
				if(fi>7){
					fi = 0;
				}
			}
			t++;
			if(t>30){
				state = NPC_MOVE;
				t = Tools.getRandom(0, 20);
				fi = 8;
			}
			// isAtt runs after the idle timer, so on the same tick it can replace the switch to
			// NPC_MOVE with NPC_ATT.
			isAtt();
			break;
		case NPC_MOVE:
			fiCount++;
			if(fiCount%(jiansuV+2) ==0){
				fi++;
				if(fi>15){
					fi = 8;
				}
			}
			panduan();
			// move still runs on a tick where isAtt has just switched to NPC_ATT.
			isAtt();
			// Applied after panduan, so the slow overrides the speed panduan chose; each component
			// becomes +1, -1 or stays 0.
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
			t++;
			if(t>30){
				t = Tools.getRandom(0, 30);
				state = NPC_STAND;
				fi = 0;
			}
			break;
			
		case NPC_ATT:
			// Attack frames loop 16..19. isAtt resets t to 0, att fires once at t 10, and at t 21
			// the state returns to NPC_STAND with an 80-tick cooldown in attCode.
			z=0;
			fiCount++;
			if(fiCount%(jiansuV+2) ==0){
				fi++;
				if(fi>19){
					fi = 16;
				}
			}
			t++;
			if(t==10){
				att(att,20);
			}
			if(t> 20){
				t = 0;
				this.state = NPC_STAND;
				attCode = 80;
				fi = 0;
			}
			break;
		case NPC_SKILL://技能
			z=0;
			fiCount++;
			if(fiCount%(jiansuV+2) ==0){
				fi++;
				if(fi>19){
					fi = 16;
				}
			}
			t++;
			if(t==10){
				att(att,20);
			}
			if(t>20){
				t = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			// Hurt holds frame 20. While z is below 0, vz grows by 4 per tick, and only then does
			// yingzhi count down.
			fi = 20;
			if(z<0){
				z+=vz;
				vz+=4;
			}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
			
			break;
		case NPC_DIE:
			fi = 20;
			alp-=20;
			if(alp<=0){
				alp =0;
				this.destroy();
			}
			break;
		case NPC_XUAN://晕眩
			// Stun steps frames every 2 ticks whatever the slow state, and ends when yunCount
			// reaches 0.
			fiCount++;
			if(fiCount%2 ==0){
				fi++;
				if(fi>7){
					fi = 0;
				}
			}
			yunCount--;
			if(yunCount<=0){
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		}
	}

	
	@Override
	public void destroy() {//消亡方法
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
		// The fourth drop uses kind 3 and passes level*100 where the others pass level.
		MC.get().wm.getDiaoluo(
				3, 
				x+50-Tools.getRandom(0, 100), 
				y+15-Tools.getRandom(0, 30), 
				z, level*100, 1, 100);
	}

	
	
	@Override
	public void att(int _atts,int fw){
		// The attack calls txm.createTX(-200, ...) at the target's x and y instead of testing
		// nrAtt; with mubiao 1 and no apc, nothing is created.
		if(mubiao==0){
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 2, isRight);
		}else{
			if(MC.get().npcm.apc!=null){
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 2, isRight);
			}
		}
		
	}

	
	@Override
	public void beatt(int _s,int atts,int yz,int mx,int my,int mz,
			boolean yun,int yunc,int bingCount,int xueCount,int xuefei) {
		// Same hit flow as the other NPC's beatt, but with sound 11 on death, sound 10 on a
		// stunning hit, and frame 18.
		if(this.state!=NPC_DIE && this.state!=NPC_SHUA){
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
			int bbacks = blood;
			blood-=atts;//血减少
			MC.get().dxm.create(0, x, y-100, z, atts);
			if(blood<=0){
				//血为0
				MC.get().monSound(11);
				this.state = NPC_DIE;
				alp = 255;
				fi = 18;
			}else{
				if(yz>0){//硬直程度大于0
					MC.get().monSound(10);
					this.state = NPC_BEATT;
					fi = 18;
				}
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
				vz=mz;
				this.z+=vz;
				yingzhi = yz;
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax,txId,name);
		}
	}


	
	public void panduan(){
		switch(mubiao){
		case 0:
			// The horizontal band is 100 around the hero but 150 around the apc, and the vertical
			// band is 30 for both; inside it the previous velocity is kept.
			if(this.x<MC.get().hero.x-100){
				vx = speed;
				isRight= true;
			}else if(this.x>MC.get().hero.x+100){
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
				if(this.x<MC.get().npcm.apc.x-150){
					vx = speed;
					isRight= true;
				}else if(this.x>MC.get().npcm.apc.x+150){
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

	}
	
	public void setR(){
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
		// The apc is chosen only when bbCcount exceeds wjCcount and the apc exists; otherwise the
		// hero is the target.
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
		if(mubiao==0){
			// Range is horizontal distance under 350 only, and vertical distance is ignored; the
			// text passed to setbiaoqing differs by target.
			if(Math.abs(MC.get().hero.x-x)<350){
				if(attCode<=0){
					setbiaoqing(6, "呀！！");
					this.state = NPC_ATT;
					fi = 16;
					t=0;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Math.abs(MC.get().npcm.apc.x-x)<350){
					if(attCode<=0){
						setbiaoqing(6, "黑暗吞噬一切！");
						this.state = NPC_ATT;
						fi = 16;
						t=0;
					}
				}
			}
		}
		
	}
	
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
        if(y<200){
        	y = 200;
        }
        if(y>460){
        	y =460;
        }
	}
	
	public void setbiaoqing(int bqId,String _say){
		// A new expression starts only while biaoqingT is not positive; calls made during a
		// running one are dropped, text included.
		if(biaoqingT<=0){
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say;
		}
	}
	
	
	/**
	 * 召唤技能
	 */
	public void zhaohuan(){
		// skillT falls every tick in every state, including fade-in, hurt and stun.
		skillT--;
		if(skillT<=0 && state!=NPC_DIE){
			skillT = 300;
			// The skill interrupts whatever state is current, except dying, and restarts the cast
			// frames and timer.
			state = NPC_SKILL;
			fi = 16;
			t = 0;
		}
	}

}
