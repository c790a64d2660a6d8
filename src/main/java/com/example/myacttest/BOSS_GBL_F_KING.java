/*
 * Runs one boss enemy as a frame-driven state machine: upDate handles slow and bleed timers and
 * then the current state, and render draws sprite nIm[fi] with the fade alpha alp. setR refreshes
 * the body and attack rectangles before the switch, so isAtt and att test overlap against fresh
 * boxes. getTarget sets mubiao from the two aggro counters, and panduan, isAtt and att all aim at
 * the hero or the pet through it. Hits arrive through beatt, which may start hit-stun or death;
 * death fades out and destroy then pays experience and drops items.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GBL_F_KING extends NPC {
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	/**
	 * t times the stand and move phases, vz is the vertical speed while airborne, fiCount paces
	 * animation, and yunCount counts down NPC_XUAN.
	 */
	int tmax,t, vz,fiCount,yunCount;
	int alp;
	int biaoqingT;
	int biaoqingId;
	int bqX;
	public BOSS_GBL_F_KING(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		 exp=100;
		 name="巨型铠甲哥布林（领主）";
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
		 // One offset pair per animation frame, subtracted from the bottom-centre anchor; the 25
		 // rows cover fi 0 to 22.
		 pd=new int[][]{{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0}};
		 }
	
	public void render(Canvas g,Paint paint) {
		
		// alp rises while spawning and falls while dying, so this one call gives both fades.
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		 Tools.paintAll(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.4f, isRight, 0, paint);
		 if(state==NPC_XUAN){
			 Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		 }
		 //表情
		 if(biaoqingT>0){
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
		 // Clears alpha and the colour filter so the next object drawn with this shared Paint
		 // starts from defaults.
		 paint.reset();
	}

	public void upDate() {
		 xianzhi();
		 getTarget();
		 // jiansuV raises the animation divisor from 2 to 4, so frames advance every fourth tick
		 // while slowed.
		 if(jiansuCount>0){
			 jiansuCount--;
			 jiansuV=2;
		 }else{
			 jiansuV=0;
		 }
		 //出血
		 if(chuxueCount>0){
			 chuxueCount--;
			 // Bleed deals chuxueAtt every tenth tick: a count of 40 ticks at 30, 20, 10 and 0.
			 // Type 3 matches no effect case and zero stun keeps the state.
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
			 // Fade-in goes 0, 20, …, 240, 260 clamped to 255, so standing begins on the 13th
			 // frame; beatt ignores hits until then.
			 alp+=20;
			 if(alp>=255){
				 alp=255;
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
			 // t starts at 0, so the first stand lasts 31 frames; later phases start from a random
			 // t and last 31 minus it.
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
				 // isAtt may have started an attack; leaving here stops the boss moving on that
				 // frame.
				 if (state != NPC_MOVE) break;
				 // While slowed, each velocity component is cut to one pixel per frame in its
				 // current direction.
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
					// The hit is tested only when fi advances, so it lands once per swing at frame
					// 18; the swing ends when fi reaches 22.
					if(fi==18){
						 att(att, 20);
					}
				 }
			if(fi>21){
			state=NPC_STAND;
			// Later attacks need 30 in-range frames, not the initial 10.
			attCode=30;
			fi=0;
		}
			 break;
			 case NPC_BEATT:
			fi=22;
			// Negative z is airborne: with mz −12, z peaks near −36 as vz gains 4 per frame, and
			// stun counts down only after landing.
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
			 // From 255 the fade-out takes 13 frames before destroy.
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
		// Three drops scatter up to 50 pixels either side and 15 above or below the boss.
		MC.get().users.addEXP(exp);
		for(int i=0;i<3;i++)
			MC.get().wm.getDiaoluo(i, x + 50 - Tools.getRandom(0, 100),
					y + 15 - Tools.getRandom(0, 30), z, level, 1, 100);
	}
	/**
	 * Deals _atts to the current target when nrAtt overlaps its rectangle, passing fw to
	 * Tools.rectToRect.
	 */
	public void att(int _atts, int fw) {//攻击目标
		if(mubiao==0){
		if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)){		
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
			// A lethal hit skips stun, knockback and status effects.
			if(blood <= 0){
				MC.get().setJS(100, (int)x, (int)y);
				state = NPC_DIE;
				alp=255;fi=18;
			}else{
			if(yz>0){
				state=NPC_BEATT;fi=18;}
			// Slow length, bleed length and bleed damage only grow: a 20-frame slow on a boss with
			// 50 left keeps 50.
			if(bingCount>jiansuCount){
				jiansuCount=bingCount;
			}
			if(xueCount>chuxueCount){
				chuxueCount=xueCount;
			}
			if(xuefei>chuxueAtt){
				chuxueAtt=xuefei;
			}
				x += mx;
				y += my;
				vz=mz;z+=vz;
				yingzhi=yz;
			}
			// Combo and health bar update on every accepted hit, lethal or not.
			MC.get().comb.addComb();
			MC.get().xt.getBlood( blood, bbacks, bloodMax, txId, name);
		}
	}
	public void panduan(){
		 switch(mubiao){
		       case 0://主角
                   // Outside a 40-pixel band the boss steers at speed 12 across and 6 vertically;
                   // inside it vx and vy keep their old values.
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
		 // E.g. x 300, y 400, cx_2 100, cy 0, facing right: nr is (150,290,250,400) and nrAtt its
		 // facing half (200,290,250,400).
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
		// The pet is chosen only when its counter is strictly higher and it exists; ties go to the
		// hero.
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
	      // Only y is bounded, to 200–460.
	      if(y < 200){
	          y = 200;
	      }
	      if(y > 460){
	          y = 460;
	      }
	}

}
