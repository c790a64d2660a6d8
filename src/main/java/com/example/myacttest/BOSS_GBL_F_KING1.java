/*
 * Drives a boss enemy that, each frame, advances slow and bleed timers, refreshes its rectangles,
 * then runs one state: fade-in, idle, chase, attack, hit-stun, a timed NPC_XUAN pause, or fade-out
 * death. The attack applies damage once per swing and also puts a 40-frame bleed count on the
 * hero. mubiao, set by getTarget from the aggro counters, decides whether panduan, isAtt and att
 * aim at the hero or the pet. Damage enters through beatt, which also carries knockback, stun
 * length and slow and bleed effects into the fields upDate later reads.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GBL_F_KING1 extends NPC {
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	/**
	 * vz is the vertical knockback speed, fiCount paces animation, t times idle and chase phases,
	 * and yunCount times NPC_XUAN.
	 */
	int tmax,t, vz,fiCount,yunCount;
	int alp;
	int biaoqingT;
	int biaoqingId;
	int bqX;
	public BOSS_GBL_F_KING1(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		 exp=100;
		 name="碎斧铠甲哥布林（领主）";
		 txId=4;
		 attCode=10;
		 alp=0;
		 state = NPC_SHUA;
		 nIm = MC.get().npcm.nIm3;
		 bloodMax=level*2000;
		 blood=bloodMax;
		 nr = new Rect();
		 nrAtt = new Rect();
		 setR();
		 yingzhi=0;
		 speed=12;
		 att=level*20+200;
		 isBoss=true;
		 chuxueCount=0;chuxueAtt=0;
		 jiansuCount=0;
		 // Per-frame anchor offsets, indexed by fi, which the states keep between 0 and 22.
		 pd=new int[][]{{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0}};
		 }
	
	public void render(Canvas g,Paint paint) {
		
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		 // The sprite is drawn at 1.4 scale, anchored at its bottom centre so x and y mark the
		 // feet.
		 Tools.paintAll(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.4f, isRight, 0, paint);
		 if(state==NPC_XUAN){
			 Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		 }
		 //表情
		 if(biaoqingT>0){
			 // The bubble counts down per drawn frame and its offset bqX moves 6 pixels a frame
			 // toward 0.
			 biaoqingT--;
			 if(bqX<=0){
				 bqX=0;
			 }else{
				 bqX-=6;
			 }
			 if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
			 Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2, y-150+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
			 }
		 }
		 // Resets the shared Paint so this boss's alpha and filter don't leak to the next draw.
		 paint.reset();
	}

	public void upDate() {
		 xianzhi();
		 getTarget();
		 if(jiansuCount>0){
			 jiansuCount--;
			 jiansuV=2;
		 }else{
			 jiansuV=0;
		 }
		 //出血
		 if(chuxueCount>0){
			 chuxueCount--;
			 // With a bleed count of 25, damage lands at 20, 10 and 0, three ticks of chuxueAtt.
			 if(chuxueCount%10==0){
			 if(blood<=0){
				 if(state!=NPC_DIE){
				 state=NPC_DIE;
				 }
			 }else{
			 beatt(3,chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0,chuxueAtt);
			 }
		 }
		 }
		 //取得怪物位置
		 setR();
		 switch(state){
		 case NPC_SHUA:
			 // The boss becomes visible over 13 frames before it can act or be hit.
			 alp+=20;
			 if(alp>=255){
				 alp=255;
				 state=NPC_STAND;
				 fi=0;
			 }
			 break;
		 case NPC_STAND:
			 fiCount++;
			 // Normal speed advances frames 0–7 every 2 ticks, every 4 while slowed.
			 if(fiCount%(jiansuV+2)==0){
				 fi++;
				 if(fi>7){
					 fi=0;
				 }
			 }
			 t++;
			 // The random reset makes later phases last 31 minus the drawn value in frames.
			 if(t>30){
				 state=NPC_MOVE;
				 t=Tools.getRandom(0, 20);
				 fi=8;
			 }
			 //对英雄进行攻击
			 isAtt();
			 break;
			 case NPC_MOVE:
				 panduan();
				 //对英雄进行攻击
				 isAtt();
				 // Skips movement on the frame isAtt switches to an attack.
				 if (state != NPC_MOVE) break;
				 // Slowed movement keeps direction but moves one pixel per axis.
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
				 fiCount++;
				 if(fiCount%(jiansuV+2)==0){
					fi++;
					// Frame 18 is reached once per swing, so damage applies once.
					if(fi==18){
						 att(att, 20);
					}
				 }
			if(fi>21){
			state=NPC_STAND;
			// The cooldown after a swing is 30 in-range frames.
			attCode=30;
			fi=0;
		}
			 break;
			 case NPC_BEATT:
			fi=22;
			// Airborne frames apply vz with 4 added each time; stun only counts down once z is
			// back to 0.
			if(z<0){
			z+=vz;
			vz+=4;
			}else{
			z=0;
			yingzhi--;
			if(yingzhi<=0){
			yingzhi = 0;
			state=NPC_STAND;
			fi=0;
			}
			}
			break;
			 case NPC_DIE:
			 fi=22;
			 // The death fade runs 13 frames from 255 to 0, then destroy.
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
	public void destroy() {
		isOver=true;
		MC.get().users.addEXP(exp);
		// Three drops scatter around the boss.
		for(int i=0;i<3;i++)
			MC.get().wm.getDiaoluo(i, x + 50 - Tools.getRandom(0, 100),
					y + 15 - Tools.getRandom(0, 30), z, level, 1, 100);
	}
	public void att(int _atts, int fw) {//攻击目标
		if(mubiao==0){
		if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)){		
				// The hero's bleed count is set to 40 on each landed hit, replacing any value it
				// had.
				MC.get().hero.chuxueCount=40;
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
		        }	
		}else{
		if(MC.get().npcm.apc!=null){
			if(Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr, fw)){
				MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0,false,0,0,0,0);
				}
			}
		}
	}
	public void beatt(int _s,int atts,  int yz, int mx, int my, int mz,boolean yun,int yunc,int bingCount,int xueCount,int xuefei) {
		// Hits during spawn or death are ignored.
		if(state!=NPC_DIE&&state!=NPC_SHUA){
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
			blood -= atts;
			// On a lethal hit state becomes NPC_DIE and alp 255; knockback and effects are
			// skipped.
			if(blood <= 0){
				MC.get().setJS(100, (int)x, (int)y);
				state = NPC_DIE;
				alp=255;fi=18;
			}else{
			if(yz>0){
				state=NPC_BEATT;fi=18;}
			// Slow and bleed counts only extend: a shorter incoming value is ignored.
			if(bingCount>jiansuCount){
				jiansuCount=bingCount;
			}
			if(xueCount>chuxueCount){
				chuxueCount=xueCount;
			}
			// chuxueAtt is replaced by the new value whenever the hit carries a bleed, so the
			// following comparison has no effect.
			if(xueCount>0){
			chuxueAtt=xuefei;
			}
			if(xuefei>chuxueAtt){
				chuxueAtt=xuefei;
			}
				// mz sets the launch speed; with yz above 0 NPC_BEATT plays the arc.
				x += mx;
				y += my;
				vz=mz;
				z+=vz;
				yingzhi=yz;
			}
			// The combo counter and health bar get both old and new health on every accepted hit.
			MC.get().comb.addComb();
			MC.get().xt.getBlood( blood, bbacks, bloodMax, txId, name);
		}
	}
	public void panduan(){
		 switch(mubiao){
		       case 0://主角
                   // Beyond 40 pixels across or 30 vertically the boss turns toward the hero;
                   // within range its velocity stays unchanged.
                   if(x < MC.get().hero.x - 40){
                	   vx = speed;
                	   isRight = true;
                   }
                   else if(x > MC.get().hero.x + 40){
                	   vx = -speed;
                	   isRight = false;
                   }
                  if(y < MC.get().hero.y - 30){
                	  vy = speed / 2;
                  }
                  else if(y > MC.get().hero.y + 30){
                	  vy = - speed / 2;
                  }
		       break;
		       case 1://宠物
		    	   if(MC.get().npcm.apc!=null){
		    		   // For the pet the horizontal band narrows to 30 pixels.
		    		   if(x < MC.get().npcm.apc.x - 30){
		                	   vx = speed;
		                	   isRight = true;
		                   }
		                   else if(x > MC.get().npcm.apc.x + 30){
		                	   vx = -speed;
		                	   isRight = false;
		                   }
		                  if(y < MC.get().npcm.apc.y - 30){
		                	  vy = speed / 2;
		                  }
		                  else if(y > MC.get().npcm.apc.y + 30){
		                	  vy = - speed / 2;
		                  }  
		    	   }
		       break;
		       }
		 
	}

	public void setR() {
		 // nr is 100 wide and 110 tall above the feet; nrAtt is the 50-pixel half the boss faces.
		 nr.set((int)x - 50 - MC.get().cx_2, (int)y - 110, (int)x + 50 - MC.get().cx_2,
	                (int)y - MC.get().cy);
	        if(isRight == false)
	            nrAtt.set((int)x - 50 - MC.get().cx_2, (int)y - 110,
	                    (int)x - MC.get().cx_2, (int)y - MC.get().cy);
	        else
	            nrAtt.set((int)x - MC.get().cx_2, (int)y - 110,
	                    (int)x + 50 - MC.get().cx_2, (int)y - MC.get().cy);
	}

	public void getTarget() {
		// Ties and a missing pet both leave the hero as target.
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
		 // attCode drops only while the target is in reach; reaching 0 starts the swing at frame
		 // 14.
		 if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
             attCode--;
             if(attCode <= 0){
            	 state = NPC_ATT;fi=14;
             }
         }	
		}else{
		if(MC.get().npcm.apc!=null){
		if(Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr, 30)){
            attCode--;
            if(attCode <= 0){
           	 state = NPC_ATT;fi=14;
            }
        }
		}	
		}	
	}
	public void rdChouhen(){
		// Both aggro counters decay by one, never below 0.
		wjCcount--;
		   if(wjCcount<0){
			   wjCcount=0;
		   }
		   bbCcount--;
		   if(bbCcount<0){
			   bbCcount=0;
		   }
	}
	public void move() {
		  x += vx;
	      y += vy;
	      // Vertical position is held between 200 and 460.
	      if(y < 200){
	          y = 200;
	      }
	      if(y > 460){
	          y = 460;
	      }
	}

}
