/*
 * Runs a boss enemy as a per-tick state machine. upDate runs the summon timer, target choice, slow
 * and bleed timers and hit-box refresh, then advances the current state's counters and may switch
 * state. render draws the result using alp and nIm[fi]. beatt applies incoming damage, may enter
 * the hurt or dying state, and stores the slow and bleed values that upDate counts down. Dying
 * ends in destroy. The counter t times each phase and is reset on state changes, while attCode
 * spaces out attacks.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_11 extends NPC {
	/**
	 * Values stored in state and switched on in upDate. The object starts at -1, and beatt ignores
	 * hits in that state, so it cannot be damaged while fading in.
	 */
	public static final int NPC_SHUA =-1;
	public static final int NPC_STAND =0;
    public static final int NPC_MOVE = 1;
	public static final int NPC_ATT =2;
	public static final int	NPC_BEATT =3;
	public static final int	NPC_DIE =4;
	public static final int	NPC_XUAN =5;
	public static final int	NPC_SKILL =6;
	int tmax;
	/**
	 * Modulo tick counter that slows animation: fi advances every 2+jiansuV ticks, which is every
	 * 2 ticks normally and every 4 while slowed.
	 */
	int fiCount;
	/**
	 * Shared phase timer. Stand sets it to a random 0..20 before moving, so a move lasts 11 to 31
	 * ticks. Move sets it to a random 0..30, so the next stand lasts 1 to 31 ticks.
	 */
	int t;
	/**
	 * Set from mz in beatt; the hurt state adds 4 per tick while z is negative.
	 */
	int vz;
	
	/**
	 * Counts down in NPC_XUAN; reaching 0 returns to stand.
	 */
	int yunCount;
	/**
	 * Paint alpha from 0 to 255. It rises by 20 per tick while fading in and reaches 255 on tick
	 * 13 (260, clamped). It falls by 20 per tick while dying, so that also takes 13 ticks.
	 */
	int alp;
	int biaoqingT;
	int biaoqingId;
	String say;
	/**
	 * Bubble offset: it starts at 20 and drops by 6 per drawn frame (20, 14, 8, 2, -4), then holds
	 * at 0.
	 */
	int bqX;
	int skillT;//skill
	/**
	 * blood scales as level*5000 and att as level*30+220, so level 2 gives 10000 and 280. nr and
	 * nrAtt must exist before setR runs.
	 */
	public BOSS_GAI_11(float _x, float _y , float _z , int _level) {
		super(_x, _y, _z ,_level);
		exp=100;
		skillT=300;
		name="高级魔法师";
		say="小的们~给我上~";
		txId=17;
		attCode=10;
		alp=0;
		state = NPC_SHUA;
		nIm=MC.get().npcm.nIm17;
		bloodMax= level*5000;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
	     speed=5;
	    att= level*30 + 220;
        isBoss=true;
	    chuxueCount=0;
	    chuxueAtt=0;
	    jiansuCount=0;
		// Offset pairs indexed by fi in render; the 25 entries cover fi 0..24.
		pd = new int[][] {{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0}
				};	
	}
	@Override
	public void render(Canvas g, Paint paint) {
		// Alpha is applied before drawing so fading works. The final paint.reset clears alpha and
		// the color filter.
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(g, nIm[fi], x - (MC.get().cx_2), y -(MC.get().cy), z,  nIm[fi].getWidth()/2
				- pd[fi][0],
				nIm[fi].getHeight()  - pd[fi][1], 2, isRight, 0,
				 paint);
		if(state == NPC_XUAN){ //眩
			  Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					  x-40 - MC.get().cx_2 , y-150 - MC.get().cy , 0, 0, 44, 28, 88, 56,  paint);
		 }
		
		// biaoqingT counts down only here, so the bubble's 30 ticks are rendered frames.
		if(biaoqingT>0){
			biaoqingT--;
		if(bqX<=0){
			bqX=0;
		}else{
			bqX-=6;
			
		}
		if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
			Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
					x-40 - MC.get().cx_2, y-230+bqX - MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
			
			paint.setTextSize(30);
			paint.setColor(Color.WHITE);
			g.drawText(say, x+10 - MC.get().cx_2, y-200+bqX - MC.get().cy, paint);
			paint.reset();
		}
		}
	
		paint.reset();
	}
	
	@Override
	public void upDate() {	
		// Runs first so a switch to NPC_SKILL takes effect this same tick.
		xianzhi();
		zhaohuan();
		
		
		// isAtt needs attCode at or below 0. A finished attack sets it to 80, which spaces attacks
		// at least 80 ticks apart.
		attCode--;
		// fi 0..15 share one size, 16..23 another and 24 a third; other values keep the previous w
		// and h.
		if(fi>=0 && fi<=7){
			w=141;
			h=126;
			}else if(fi>=8 && fi<=15){
				w=141;
				h=126;
			}else if(fi>=16 && fi<=23){
				w=113;
				h=153;
			}else if(fi==24){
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
		// Bleed calls beatt with _s=3 and yz=0 every 10 ticks. For example, chuxueCount 30 deals
		// chuxueAtt at 20, 10 and 0, three hits in all, without entering the hurt state.
		if(chuxueCount>0){//出血
			chuxueCount--;
			if(chuxueCount%10==0){
				if(blood <= 0){//death
					if(state != NPC_DIE){
						state = NPC_DIE;
					}
				}else{
				this.beatt(3,chuxueAtt , 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		
		setR();//set range
		
	    switch(this.state){
	    
	    case NPC_SHUA ://fade in
	    	this.alp+=20;
	    	if(this.alp>=255){
	    		this.alp=255;
	    		this.state = NPC_STAND;
	    		this.fi=0;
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
	    		state = NPC_MOVE;
	    		t= Tools.getRandom(0, 20);
	    		fi=8;
	    	}
	   
	    	// Runs after the timer check, so an attack can override this tick's switch to move.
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
	    	
	    	// panduan changes vx or vy only when the target is outside the x band (±100 or ±150)
	    	// or the ±30 y band. Otherwise the last values stay.
	    	panduan();
	    	
	    	isAtt();
	    	// While slowed, each nonzero velocity component is cut to ±1 after panduan sets it.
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
	    		t= Tools.getRandom(0, 30);
	    		state = NPC_STAND;
	    		fi=0;
	    	}
	    	
	    	break;
	    case NPC_ATT://攻击
	    	// t runs from 1 to 21, and att fires on even t, giving 10 calls before returning to
	    	// stand.
	    	this.z=0;
	    	fiCount++;
	    	if(fiCount%(2+jiansuV)==0){
	    		fi++;
	    		if(fi>19){
	    			fi=16;
	    		}
	    	}
	    	t++;
	    	if(t%2==0){
	    		att(att,20);
	    	}
	    		if(t>20){
	    			t=0;
	    			state = NPC_STAND;
	    			attCode=80;
	    			fi=0;
	    	}
	    	
	    	
	    	break;
	    // Falls while z is negative, with vz growing by 4 each tick. Once grounded it counts
	    // yingzhi down, then stands.
	    case NPC_BEATT://beatt
	    	fi=20;
	    	if(z<0){
	    	z +=vz;
	    	vz += 4;
	    	}else{
	    		z=0;
	    		yingzhi--;
	    		if(yingzhi<=0){
	    			yingzhi=0;
	    			state = NPC_STAND;
	    			fi=0;
	    		}
	    	}
	    	break;
	    case NPC_DIE://death
	    	fi=20;
	    	alp-=20;
	    	if(alp<=0){
	    		alp=0;
	    		destroy();
	    	}
	    	break;
	    case NPC_XUAN://眩
	    	// The divisor is fixed at 2, so slowing does not change this animation.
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
	    	if(z<0){
                z=0;
	    	}
	    	fiCount++;
	    	if(fiCount%(2+jiansuV)==0){
	    		this.fi++;
	    		if(fi>19){
	    			this.fi=16;
	    		}
	    	}
	    	t++;
	    	// Summons happen only at t==10. It counts npc slots whose npcID is 222 and creates
	    	// four, two with -77 and two with -78, while that count is below 15.
	    	if(t==10){
	    		// count existing summons before creating more
	    		int qk=0;
	    		for(int i=0;i<MC.get().npcm.npc.length;i++){
	    			if(MC.get().npcm.npc[i]!=null && MC.get().npcm.npc[i].npcID == 222 ){
	    				qk++;
	    			}
	    		}
	    		if(qk<15){
	    		    MC.get().npcm.createNPC(-77, x+30, y, 0, level);
	    		    MC.get().npcm.createNPC(-78, x-30, y, 0, level);
	    		    MC.get().npcm.createNPC(-77, x+30, y+30, 0, level);
	    		    MC.get().npcm.createNPC(-78, x-30, y-30, 0, level);
	    		}
	    	}
	    	if(t>20){
	    		t=0;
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
	    MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 17, 2, 100);
	    MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 17, 2, 100);
	    MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 17, 2, 100);
	    MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 2800, 2, 100);
	    MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 5, 2, 100);
				
	}
	
	@Override
	public void att(int _atts , int fw) {  
      
		if(this.mubiao==0){
					  MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1, isRight);
						
		}else{
			if(MC.get().npcm.apc!=null){
						 MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 1, isRight);
			}
		}
			
  }
	@Override
	public void beatt(int _s , int atts, int yz, int mx, int my, int mz, boolean yun,
			int yunc, int bingCount, int xueCount , int xuefei) {
		 // _s picks the hit effect; other values, such as 3 from bleed, spawn none.
		 if(state != NPC_DIE && state!=NPC_SHUA){
		               switch(_s){
		                case 0:
						    	 if(MC.get().hero.isRight){
						    		 MC.get().txm.createTX(4,  x+70, y+20, z, false);
						    	 }else{
						    		 MC.get().txm.createTX(4,  x+110, y+20, z, false);
						    	 }
		                break;
		                case 1:
		                	if(MC.get().hero.isRight){
		       		    		 MC.get().txm.createTX(4000,  x+90, y-10, z, false);
		       		    	 }else{
		       		    		 MC.get().txm.createTX(4000,  x+90, y-10, z, false);
		       		    	 }
		                break;
		                case 2:
		                	if(MC.get().hero.isRight){
			       		    		 MC.get().txm.createTX(400,  x+90, y+20, z, false);
			       		    	 }else{
			       		    		 MC.get().txm.createTX(400,  x+90, y+20, z, false);
			       		    	 }
		                break;
		                default:	                		
		                	break;
		                }
		                
		                // Keeps the pre-hit blood so getBlood can show the change.
		                int bbacks= blood;
					 	blood-=atts;
					 	MC.get().dxm.create(0, x, y-200, z, atts);
					 	// A lethal hit switches to NPC_DIE with full alpha. Knockback, slow and
					 	// bleed apply only to hits the boss survives.
					 	if(blood<=0){
					 		MC.get().monSound(11);
					 		MC.get().setJS(100, (int)x, (int)y);
					 		state=NPC_DIE;				 		
					 		alp =255;	
					 		fi=18;
					 		
					 	}else{
					 		 if(yz>0){
							 	   MC.get().monSound(10);
							 	   state=NPC_BEATT;
							 	   fi=18;
							 	  
							    }
					 		 // Slow, bleed length and bleed damage each keep the larger value, so
					 		 // a weaker hit never shortens or weakens them.
					 		 if(bingCount>jiansuCount){//slow
					 			 jiansuCount=bingCount;
					 		 }
					 		 if(xueCount>chuxueCount){//bleed
					 			 chuxueCount=xueCount;
					 		 }
					 		 if(xuefei>chuxueAtt){
					 		  this.chuxueAtt=xuefei;	 
					 		 }
					 		 // mx and my shift position directly; mz becomes vz and is applied
					 		 // once right away.
					 		 x+=mx;
						 	 y+=my;
					 		 vz=mz;
				            z+=vz;
						     yingzhi=yz;
					 	}
					 	MC.get().comb.addComb();
					 	MC.get().xt.getBlood(blood, bbacks, bloodMax, this.txId, name);
		 }
	}
	public void panduan(){		
		 switch(this.mubiao){
		 case 0:
		 if(x<MC.get().hero.x-100){
		    	vx=speed;
		    	isRight = true;
		    }else if(x>MC.get().hero.x+100){
		    	vx=-speed;
		    	isRight = false;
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
		    	isRight = true;
		    }else if(x>MC.get().npcm.apc.x+150){
		    	vx=-speed;
		    	isRight = false;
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
	 * nr is 100 wide, centered on x. nrAtt covers the half of that span on the facing side, chosen
	 * by isRight.
	 */
	public void setR(){
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(isRight==false){
			   nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y -MC.get().cy);
		   }else{
			   nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		   }
	}

	/**
	 * Picks apc (1) only when bbCcount exceeds wjCcount and apc exists. Every other case,
	 * including ties, picks the hero (0).
	 */
	public void getTarget(){
        mubiao = 0;	
        if(wjCcount>bbCcount){
        	if(MC.get().hero!=null){
        	mubiao = 0;
	        }
         }else if(bbCcount>wjCcount){
        	 if(MC.get().npcm.apc!=null){
        	 mubiao = 1; 
        	 }else{
        		 mubiao = 0;
        	 }
         }else{
        	 mubiao = 0;
         }
       }
	
    /**
     * Checks only x distance under 350 plus attCode, then shows a bubble and enters the attack
     * state.
     */
    public void isAtt(){
    	if(mubiao==0){
    		if(Math.abs(MC.get().hero.x - x)<350 && attCode <= 0 && state!=NPC_DIE){
        			setbiaoqing(6, "去死吧~");
        			this.state = NPC_ATT;
     	    		fi=16;
     	    		t=0;
        	}
    	}else{
    		if(MC.get().npcm.apc!=null){
    		if(Math.abs(MC.get().npcm.apc.x - x)<350 && attCode <= 0 && state!=NPC_DIE){
    			   setbiaoqing(6, "小的们~给我上~");
     			   this.state = NPC_ATT;
  	    		   fi=16;
  	    		   t=0;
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
    	 bbCcount=0;
     }
    }
	/**
	 * Clamps y to 200..460 after moving; x is unclamped.
	 */
	public void move(){
		        x += vx ;
		        y += vy ;
		        if(this.y<200){
		     	   y=200;
		        }
		        if(this.y>460){
		     	   y=460;
		        }
	}
	/**
	 * A new bubble is ignored while one still shows, so earlier text stays until biaoqingT reaches
	 * 0.
	 */
	public void setbiaoqing(int bqId , String _say){
		
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say; 
		}
	}
	/**
	 * Every 300 updates, unless dying, it forces NPC_SKILL from any state, including attack, hurt
	 * and NPC_XUAN.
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
