/*
 * A boss enemy in a side-view brawler, driven by one state machine. Each tick, upDate runs the
 * skill timer, attack cooldown, slow and bleed timers and targeting, then advances the current
 * state. render draws the sprite faded by alp, plus any stun icon and taunt bubble. beatt applies
 * incoming damage and status effects, and destroy pays out experience and drops once the death
 * fade ends. Fields such as t, fiCount and fi are shared by every state, so each state change
 * resets t and fi to its own starting values.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

/**
 * States start at NPC_SHUA, a fade-in during which beatt ignores hits; frames 0-7 are standing,
 * 8-15 moving, 16-19 attack or casting, and frame 20 is used while hit or dying.
 */
public class BOSS_GAI_4 extends NPC {
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;// 站
	public static final int NPC_MOVE = 1;// 移动
	public static final int NPC_ATT =2;// 攻击
	public static final int NPC_BEATT = 3;//被攻击
	public static final int NPC_DIE = 4;//死
    public static final int NPC_XUAN=5;//眩晕
    public static final int NPC_SKILL=6;//放技能
    int fiCount;
    int t;
    
    int yunCount;
    int vz;
    
    int biaoqingId;
    int biaoqingT;
    int tmax;
    int bqX;
    
    //刷技能的时间
    int skillT;
    
    String say;
    int alp;

	public BOSS_GAI_4(float _x, float _y, float _z, int _level) {
		super(_x,_y,_z,_level);	
		exp=100;
		// Ticks until the first summon; zhaohuan reloads it to 300 after each cast.
		skillT=300;
		
		
		name="红衣魔法师";
		say="小的们~给我上~";
		
		txId = 15;
		// Attack cooldown, decremented once per upDate; isAtt can only start an attack once it is
		// at or below zero, so the first attack is possible after about 10 ticks.
		attCode=10;
		alp=0;
		
		
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm15;
		bloodMax = level * 5000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 5;//移动速度
		att = level*30+300;
		isBoss=true;//是Boss

		chuxueCount = 0;//是否会触血
		chuxueAtt = 0;//触血伤害是多少
		jiansuCount=0;
		
		pd = new int[][]{ 
				//站立动作
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				//移动动作
				{0, 0},
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0}, 
				//攻击动作
				{0, 0,}, 
				{0, 0}, 
				{0, 0}, 
				{0, 0},
				{0, 0}, 
				{0, 0}, 
				{0, 0},
				{0, 0},
				{0, 0},
			};

	}
	
	public void render(Canvas g, Paint paint) {
		// alp carries both fade-in and fade-out, so the whole sprite is drawn with it.
		paint.setAlpha(alp);
		if(jiansuCount>0)
        	paint.setColorFilter(ccf);
		
                Tools.paintAll(g, nIm[fi],
                                x - MC.get().cx_2, y - MC.get().cy, z, nIm[fi].getWidth() / 2 - pd[fi][0],
                                nIm[fi].getHeight()- pd[fi][1], 2f, isRight, 0, paint);

        if(state==NPC_XUAN){
        	Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
        			x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44,28, 88, 56, paint);
        }
		
		//表情
		if(biaoqingT>0){
			// The bubble timer runs down per render call, not per upDate, so the taunt lasts 30
			// drawn frames.
			biaoqingT--;
			// bqX starts at 20 and drops by 6 per frame (20, 14, 8, 2, -4), then is pinned to 0,
			// so the bubble rises into place.
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], 
		    			x-40-MC.get().cx_2, y-230+bqX-MC.get().cy, 0, 0, 42,42, 42, 42, paint);

		    	paint.setTextSize(30);
		    	paint.setColor(Color.WHITE);
		    	
		    	g.drawText(say, x+10-MC.get().cx_2, y-200+bqX-MC.get().cy, paint);
		    	
		    	// Text size and colour would otherwise carry over into later draws that share this
		    	// Paint.
		    	paint.reset();
			}
		}
		
		
		
		paint.reset();
	}
	
	public void upDate() {	
		xianzhi();
		
		// Runs before the state switch so a summon can take over any state except dying, including
		// hit and stun.
		zhaohuan();
		
		attCode--;
		
		// Sets the hit box size from the current frame range; the moving frames use the same size
		// as standing.
		if (fi >= 0 && fi <= 7) {
			w = 141;
			h = 126;
		} else if (fi >= 8 && fi <= 15) {
			w = 141;
			h = 126;
		} else if (fi >= 16 && fi <= 23) {
			w = 113;
			h = 153;
		}else if(fi==24){
			w = 153;
			h = 107;
		}
		
		getTarget();
		//判定减速
        if(jiansuCount>0){
            jiansuCount--;
            // The frame step below is fiCount % (jiansuV+2), so a slowed boss animates every 4
            // ticks instead of every 2.
            jiansuV=2;
        }else{
            jiansuV=0;
        }
    	
        //判定触血
        if(chuxueCount>0){
        	chuxueCount--;
        	// Bleed hits only when the counter lands on a multiple of 10; with chuxueCount 35,
        	// damage lands at 30, 20, 10 and 0, four times.
        	if(chuxueCount%10==0){
        		if(blood<=0){
        			if(state!=NPC_DIE)
        			state=NPC_DIE;
        		}else{
        			// Type 3 matches no case in beatt's effect switch, so bleed damage spawns no
        			// hit effect.
        			beatt(3, chuxueAtt,0,0,0,0,false, 0, 0,0,chuxueAtt);
        		}
        		
        	}
        }
        
		setR();
		switch (state) {
		case NPC_SHUA:
			// Starting from 0, alpha reaches 260 on the 13th tick, is clamped to 255, and the boss
			// starts standing.
			alp+=20;
        	if(alp>=255){
        		alp=255;	
        		state=NPC_STAND;
        		fi=0;
        	}
			break;
		case NPC_STAND:
			fiCount++;
			if (fiCount % (jiansuV+2) == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			t++;
			if(t>30){
				state=NPC_MOVE;
				// The next phase starts t at a random value, so it lasts 10 to 30 ticks rather
				// than a fixed 30.
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			
			isAtt();
			
			break;
		case NPC_MOVE:
			fiCount++;
			if (fiCount % (jiansuV+2) == 0) {
				fi++;
				if (fi > 15) {
					fi =8;
				}
			}
			
			panduan();
			//判断攻击
			isAtt();
			
	    	// While slowed, each velocity component is cut to 1 step per tick, keeping its sign.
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
			
			//移动
			move();
			
			t++;
			if(t>30){
				t=Tools.getRandom(0, 30);
				state=NPC_STAND;
				fi=0;
			}
			
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount % (jiansuV+2) == 0) {
				fi++;
				if (fi > 19) {
					fi = 16;
				}
			}
			t++;
			
			//击打判定
			if(t==10){
				att(att,20);
			}
			
			if(t>20){
				t=0;
				state = NPC_STAND;
				// Sets an 80-tick cooldown, minus the decrement on each upDate, before isAtt can
				// start the next swing.
				attCode=80;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi = 20;
			// A launched boss has negative z; vz grows by 4 each tick, so it falls back to 0
			// before the hit-stun in yingzhi starts counting down.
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
			fi=20;
			alp-=20;
        	// From alp 255 after a killing blow, it takes 13 ticks to reach 0, and destroy runs
        	// then.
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
					state = NPC_STAND;
					fi=0;
				}
			break;
		case NPC_SKILL:
		if (z < 0) {
			z = 0;
		}
		fiCount++;
		if (fiCount % (jiansuV+2) == 0) {
			fi++;
			if (fi > 19) {
				fi = 16;
			}
		}
		t++;
		
		//召唤小怪,场上少于两只时才召唤
		if(t==10){
			// Counts live entries with npcID 222; two -77 minions are created 30 units to each
			// side only when fewer than two are counted.
			int qk=0;
			for(int i=0;i<MC.get().npcm.npc.length;i++){
				if(MC.get().npcm.npc[i]!=null&&MC.get().npcm.npc[i].npcID==222){
					qk++;
				}
			}
			if(qk<2){
				MC.get().npcm.createNPC(-77, x+30, y, 0, level);
				MC.get().npcm.createNPC(-77, x-30, y, 0, level);
			}
			
		}
		
		if(t>20){
			t=0;
			state = NPC_STAND;
			fi=0;
		}
		break;
		}
	}

	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);

		// Each drop lands at x + 50 minus getRandom(0,100) and y + 15 minus getRandom(0,30), which
		// scatters the five items around the body.
		MC.get().wm.getDiaoluo(0, x + 50
				- Tools.getRandom(0, 100), y + 15
				- Tools.getRandom(0, 30), z, 4, 2, 100);
		MC.get().wm.getDiaoluo(1, x + 50
				- Tools.getRandom(0, 100), y + 15
				- Tools.getRandom(0, 30), z, 4, 2, 100);
		MC.get().wm.getDiaoluo(2, x + 50
				- Tools.getRandom(0, 100), y + 15
				- Tools.getRandom(0, 30), z, 4, 2, 100);
		MC.get().wm.getDiaoluo(3, x + 50
				- Tools.getRandom(0, 100), y + 15
				- Tools.getRandom(0, 30), z, 800, 2, 100);
		MC.get().wm.getDiaoluo(4, x + 50
				- Tools.getRandom(0, 100), y + 15
				- Tools.getRandom(0, 30), z, 4, 2, 100);
		
	
	}

	public void att(int _atts,int fw) {
		if(mubiao==0){
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 0, isRight);
		}else{
			if(MC.get().npcm.apc!=null){
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 0, isRight);
			}
						
		}
	}

	//被攻击
	public void beatt(int _s, int atts, int yz, int mx, int my,int mz,boolean yun,int yunc, int bingCount, int xueCount,int  chuxue) {
		// Hits during fade-in or death are ignored entirely, with no damage, combo or health bar
		// update.
		if (state != NPC_DIE && state != NPC_SHUA) {
			//攻击效果
			switch(_s){
			case 0:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, x+70, y+20, z, false);
				}else{
					MC.get().txm.createTX(4,x+110, y+20, z, false);
				}
				break;
			case 1:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000, x+90, y-10, z, false);
				}else{
					MC.get().txm.createTX(4000,x+90, y-10, z, false);
				}
				break;
			case 2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, x+90, y+20, z, false);
				}else{
					MC.get().txm.createTX(400,x+90, y+20, z, false);
				}
				break;
			}
			
			// Keeps the health before the hit so the health bar can show how much was lost.
			int bbacks=blood;
			blood -= atts;
			MC.get().dxm.create(0, x, y-200, z, atts);
			if (blood <= 0) {
				MC.get().setJS(100, (int) x, (int) y);
				state = NPC_DIE;
				// Restarts the death fade at full opacity whatever alpha the boss had.
				alp=255;
				fi=18;
			} else {
				if(yz>0){
					state = NPC_BEATT;
					fi=18;
				}
				
				// Slow, bleed duration and bleed damage each keep the larger of the current and
				// incoming values rather than stacking.
				if(bingCount>jiansuCount){
					jiansuCount=bingCount;
				}
				
				if(xueCount>chuxueCount){
					chuxueCount=xueCount;
				}
				
				if(chuxue>chuxueAtt){
					chuxueAtt=chuxue;
				}
				
				x+=mx;
				y+=my;
				
				// mz becomes the launch speed; a negative value lifts the boss, and NPC_BEATT
				// brings it back to the ground.
				vz=mz;
				z+=vz;
				
				yingzhi=yz;
			}	
			
			//加连击数
			MC.get().comb.addComb();
			
			MC.get().xt.getBlood(blood, bbacks, bloodMax, this.txId, name);
		}

	}

	public void panduan() {
		switch (mubiao) {
		case 0:
			// Velocity is only changed outside a 100-unit band around the hero (150 around apc);
			// inside it the previous vx and vy carry on. With speed 5, vertical speed is 2 because
			// of integer division.
			if (x < MC.get().hero.x - 100) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x + 100) {
				vx = -speed;
				isRight = false;
			}
			
			if (y < MC.get().hero.y - 30) {
				vy = speed/2;
			} else if (y > MC.get().hero.y + 30) {
				vy = -speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if (x < MC.get().npcm.apc.x - 150) {
					vx = speed;
					isRight = true;
				} else if (x > MC.get().npcm.apc.x + 150) {
					vx = -speed;
					isRight = false;
				}
				
				if (y < MC.get().npcm.apc.y - 30) {
					vy = speed/2;
				} else if (y > MC.get().npcm.apc.y + 30) {
					vy = -speed/2;
				}
			}
			
			break;
		}
		
	}
	
	public void setR(){
		// Body box is 100 wide and centred on x; the attack box is the half on the facing side.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(isRight==false){
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	
	public void getTarget() {
		// Targets apc (1) only when its threat count is strictly higher and apc exists; ties and
		// every other case target the hero (0).
		mubiao = 0;
		if (wjCcount > bbCcount) {
			if (MC.get().hero != null) {
				mubiao = 0;
			}
		} else if (bbCcount > wjCcount) {
			if (MC.get().npcm.apc != null) {
				mubiao = 1;
			} else {
				mubiao = 0;
			}
		} else {
			mubiao = 0;
		}

	}
	
	public void isAtt() {
		
		if(mubiao==0){
			// Only horizontal distance is checked, so a target within 350 units on x triggers the
			// attack at any depth.
			if (Math.abs(MC.get().hero.x - x) < 350&&attCode<=0
					&&state != NPC_DIE) {
				//怒吼吧
				setbiaoqing(6,"去死吧~");
				state = NPC_ATT;
				fi = 16;
				t = 0;
			} 
		}else{
			if(MC.get().npcm.apc!=null){
				if (Math.abs(MC.get().npcm.apc.x - x) < 350&&attCode<=0) {
					//怒吼吧
					setbiaoqing(6,"小的们~给我上~");
					state = NPC_ATT;
					fi = 16;
					t = 0;
				} 
			}
		}
	}
	
		public void rdChouhen(){
		// Both threat counters decay by one per call and are floored at zero.
		wjCcount -- ;
		if(wjCcount<0){
			wjCcount=0;
		}
		
		bbCcount -- ;
		if(bbCcount<0){
			bbCcount=0;
		}
	}
	
	public void move(){
		
		x += vx;
		y += vy;
		
		// Keeps the boss inside the walkable depth band from 200 to 460.
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}
	
	public void setbiaoqing(int bqId, String _say){
		// A new taunt is ignored while one is still showing, so the first text stays up for its
		// full 30 frames.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say=_say;
		}
	}
	
	public void zhaohuan() {
		skillT--;
		if(skillT<=0){
			if(state != NPC_DIE){
				skillT=300;
				state = NPC_SKILL;
				fi = 16;
				t = 0;
			}
		}
	}
}
