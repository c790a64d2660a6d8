/*
 * Runs a boss enemy with the same per-tick cycle as the other melee enemies: a fade-in, a timed
 * stand and chase, contact-gated swings, knockback, bleed and a fade-out. It differs in its
 * tougher, faster stats, in drawing with Tools.paintAll plus a sliding icon, in calling
 * MC.get().setJS on death, and in steering with no random jitter. getTarget must run before setR
 * and the state switch, because every later step reads mubiao. beatt handles both external hits
 * and bleed ticks.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GBL_F_KING extends NPC{


	/**
	 * upDate branches on these codes, and beatt ignores hits while the state is NPC_SHUA or
	 * NPC_DIE.
	 */
	public static final int NPC_SHUA = -1; 
	public static final int NPC_STAND = 0; 
	public static final int NPC_MOVE = 1; 
	public static final int NPC_ATT = 2; 
	public static final int NPC_BEATT = 3; 
	public static final int NPC_DIE = 4; 
	public static final int NPC_XUAN = 5; 
	
	/**
	 * Counts ticks in the current stand or chase phase; after 30 the phase flips and the count
	 * restarts at Tools.getRandom(0,20).
	 */
	int t; 
	int fiCount; 
	int tmax; 
	/**
	 * Drives the knockback arc: beatt seeds it with mz, and each airborne NPC_BEATT tick raises it
	 * by 4.
	 */
	int vz; 
	int biaoqingT; 
	int biaoqingId;
	int bqX; 
	int yunCount; 
	/**
	 * Draw alpha, changed by 20 per tick: the fade-in reaches 255 and the fade-out reaches 0 after
	 * 13 ticks.
	 */
	int alp;
	
	public NPC_GBL_F_KING(float _x,float _y,float _z,int _level){
		
		super(_x,_y,_z,_level); 
		
		exp=100; 
		name="铠甲哥布林（领主）"; 
		txId=4; 
		attCode=10; 
		alp=0; 
		
		state=NPC_SHUA; 
		nIm=MC.get().npcm.nIm3; 
		// At level 2 this gives 4000 blood and att 2*10+80 = 100.
		bloodMax=level*2000; 
		blood=bloodMax; 
		nr=new Rect(); 
		nrAtt=new Rect(); 
		setR(); 
		yingzhi=0; 
		// Speed 12 makes vy 6 in panduan.
		speed=12; 
		att=level*10+80; 
		
		isBoss=true; 
			
		chuxueCount=0; 
		chuxueAtt=0; 
		
		jiansuCount=0; 
		
		pd=new int[][]{{0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0},
				             {0,0}};
		
		//创建默认的动画数据
	}
	
	//绘图的方法
	 public void render(Canvas g,Paint paint){
		
		 paint.setAlpha(alp); 
		 if(jiansuCount>0){
			 paint.setColorFilter(ccf); 
		 }
		 
		 // fi indexes both nIm and pd, so every frame value used (0..22) must exist in both.
		 Tools.paintAll(g,nIm[fi], 
       		 x-MC.get().cx_2, y-MC.get().cy,z, 
       		 nIm[fi].getWidth()/2-pd[fi][0], 
       		 nIm[fi].getHeight()-pd[fi][1], 1.2f,isRight, 0, paint);
		
		 if(state==NPC_XUAN){
       	 Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint); 
        }//绘图 
		 
		 // biaoqingT and bqX change here in render, once per draw: bqX drops by 6 down to 0,
		 // sliding the icon down toward 150 above y.
		 if(biaoqingT>0){
         	 
         	 biaoqingT--; 
         	 if(bqX<=0){
         		 bqX=0; 
         	 }else{
         		 bqX-=6; 
         	 }
         	 
         	 // The icon is skipped when the selected biaoqing entry is null.
         	 if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
         		 Tools.paintImage(g,MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],x-40-MC.get().cx_2,y-150+bqX-MC.get().cy, 0, 0,42, 42,42, 42,paint); 
         	 }
            }
        
         
         paint.reset(); 
		 
	 }
	
	//逻辑的方法
	public void upDate(){
		
		
		xianzhi();

		
		getTarget();

		
		if(jiansuCount>0){
			jiansuCount--; 
			jiansuV=2; 
		}else{
			jiansuV=0; 
		}
		
		// Damage lands when the remaining count hits a multiple of 10: from 12, one hit at 10 and
		// one at 0. If blood is already at or below 0, the state is forced to NPC_DIE instead.
		if(chuxueCount>0){
			chuxueCount--; 
			if(chuxueCount%10==0){
				
				if(blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE; 
					}
				}else{
					beatt(3,chuxueAtt,0,0,0,0,false,0,0,0,chuxueAtt);
				}
			}
		}
		
		// Rebuilt here so isAtt tests overlap against this tick's position; the movement later in
		// this tick only shows up on the next call.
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
			
		case NPC_XUAN:
				
				
				fiCount++; 
		        // This state always uses divisor 2, so slowing does not affect it.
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
				t=Tools.getRandom(0,20); 
				
				fi=8; 
				
			}
			
			// Checking here lets an enemy already touching its target swing without first moving.
			isAtt(); 
			
			break;
			
		case NPC_MOVE:
			
			panduan();
			
            isAtt(); 
            // A switch to NPC_ATT ends the tick before movement, so the attack starts from frame
            // 14.
            if (state != NPC_MOVE) break;
            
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
				t=Tools.getRandom(0,20); 
				
				state=NPC_STAND; 
				fi=0; 
			}
			
	         fiCount++; 
		        if(fiCount%(2+jiansuV)==0){
		        	fi++; 
		        	if(fi>15){
		        		fi=8; 
		        	}
		        }
			break; 
			
		case NPC_ATT:
			
		     fiCount++; 
		        // Frames 14..21 make up the swing; att is called only as fi reaches 18, and
		        // passing 21 resets attCode to 30.
		        if(fiCount%(2+jiansuV)==0){
		        	fi++; 
		        	if(fi==18){
		        		att(att,20); 
						
		        	}
		        }
		        
			if(fi>21){
				state=NPC_STAND; 
				
				attCode=30; 
				fi=0; 
			}
			
			break; 
			
		case NPC_BEATT:
		
			fi=22; 
			
			// Once z reaches 0 it is clamped there, and yingzhi counts down to end the stagger.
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
			
			// destroy is called when alp reaches 0.
			fi=22; 
			alp-=20; 
			if(alp<=0){
				alp=0; 
				destroy(); 
			}
			
			break; 
			
		}
		
	}
	
	//销毁的方法
	public void destroy(){
		
		// Grants exp and makes three getDiaoluo calls, each at a random point within about 50 on x
		// and 15 on y around the body.
		isOver=true; 

			MC.get().users.addEXP(exp); 
			MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1, 100);
			MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1, 100);
			MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1, 100);
			
		
	}
	
	//攻击的方法 
	public void att(int _atts,int fw){
		
		// mubiao 0 tests the hero; otherwise it tests npcm.apc, and only if that is non-null.
		if(mubiao==0){
			
		if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)){
			
			MC.get().hero.beAtt(0,_atts,3,0,0,0); 
		}
		
		}else{
			
			if(MC.get().npcm.apc!=null){
				

				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, fw)){
					
		 			MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0,false,0,0,0,0);
					
				}
				
			}
			
		}
		
		
	}
	
	//被攻击的方法 
	public void beatt(int _s,int atts,int yz,int mx,int my,int mz,boolean yun,int yunc,int bingCount,int xueCount,int xuefei){
		
		if(state!=NPC_DIE&&state!=NPC_SHUA){
			
		 // Effects depend only on _s; unmatched values, including bleed's 3, create none.
		 switch(_s){
		
		case 0: //拿武器砍的
			 if(MC.get().hero.isRight){
				 MC.get().txm.createTX(4,x+70,y+20,z,false);
				 
			 }else{
				 MC.get().txm.createTX(4,x+110,y+20,z,false);
				 
			 }
			
			 break; 
			 
		 case 1: //用武器劈了一下的
			 if(MC.get().hero.isRight){
				 MC.get().txm.createTX(4000,x+90,y-10,z,false);
				 
			 }else{
				 MC.get().txm.createTX(4000,x+90,y-10,z,false);
				 
			 }

			 break; 
			 
		 case 2: //戳了一下的
			 if(MC.get().hero.isRight){
				 MC.get().txm.createTX(400,x+90,y+20,z,false);
				 
			 }else{
				 MC.get().txm.createTX(400,x+90,y+20,z,false);
				 
			 }

			 break; 
		 
		 }
		 
		 // The old blood is kept so that getBlood receives the health both before and after the
		 // hit.
		 int bbacks=blood; 
			
		blood-=atts; 
		
		MC.get().dxm.create(0, x, y-200, z, atts);
		
		// On death, setJS runs and alp is set to 255 so the fade runs its full 13 ticks; fi 18 is
		// replaced by 22 on the next tick.
		if(blood<=0){
			
			MC.get().setJS(100, (int)x, (int)y); 
			state=NPC_DIE; 
			alp=255; 
			fi=18; 
			
		}else{
			
			// Unlike a kill, a surviving hit plays no sound; only a positive yz starts the
			// stagger.
			if(yz>0){
				state=NPC_BEATT; 
				fi=18; 
			}
			
			// Keeping the larger value means repeated hits can only extend these effects, never
			// shorten them.
			if(bingCount>jiansuCount){
				jiansuCount=bingCount; 
			}
			
			if(xueCount>chuxueCount){
				chuxueCount=xueCount; 
			}
			
			if(xuefei>chuxueAtt){
				chuxueAtt=xuefei; 
			}
			
			
			x+=mx; 
			y+=my; 
			vz=mz; 
			z+=vz; 
			yingzhi=yz; 
			
		}
		
		
		
		// Runs for every hit that was not ignored, including the killing one.
		MC.get().comb.addComb(); 
		
    	MC.get().xt.getBlood(blood, bbacks, bloodMax,txId,name);
		
		
		}
		
	}
	
	//判断转向的方法  
	public void panduan(){
		
		// There is no random jitter after this switch, so vx and vy stay exactly ±speed and
		// ±speed/2 until the target enters the band.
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
			
			  if(x<MC.get().npcm.apc.x-30){
				  
				  vx=speed; 
				  isRight=true; 
			  }else if(x>MC.get().npcm.apc.x+30){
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
	
	
	public void setR(){
		
		  nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy); 
	     
	     // The attack box covers only the 50-wide half of nr in front of the enemy.
	     if(isRight==false){
	    	 
	    	 nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		     
	      }else{
	    	  nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy); 
	      }
	}
	
	public void getTarget(){
		
		// Ties, or a missing npcm.apc, fall back to 0.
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
			
		  if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){  //如果和主角接触
				
			  // Only ticks spent overlapping the target lower attCode, so time spent apart does
			  // not count toward the next swing.
			  attCode--; 
		      if(attCode<=0){
		    	  
		    	 state=NPC_ATT; 
		    	 fi=14; 
				 
		    	 
		      }
				
		   }
		
		}else{
			
			  if(MC.get().npcm.apc!=null){
				  
			  if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){  //如果和宝宝接触
					
				  attCode--; 
					    	 if(attCode<=0){ //进功撞宝宝
							    	  
									    	 state=NPC_ATT; 
									    	 fi=14; 
								    	
							      }
							
					    	 }
					
				   }
			  
		}
		
		
		
	}
	
	public void rdChouhen(){
		
		// Each call lowers both counters by one, never below 0.
		wjCcount--; 
		
		if(wjCcount<0){
			wjCcount=0; 
		}
		
		bbCcount--; 
		
		if(bbCcount<0){
			bbCcount=0; 
		}
		
	}
	
	public void move(){
			
		x+=vx; 
		y+=vy; 

		// y is clamped to 200..460, and x is left free.
		if(y<200){
			y=200; 
		}
		if(y>460){
			y=460; 
		}
		
	}

	
	
}
