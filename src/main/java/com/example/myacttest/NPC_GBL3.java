/*
 * Runs one melee enemy through a per-tick state machine in upDate: it fades in, alternates between
 * standing and chasing on a timer, swings when its facing half-box overlaps the chosen target, and
 * reacts to hits, bleed and death. Each tick, getTarget sets mubiao before setR rebuilds both
 * boxes, and panduan, isAtt and att all act on that mubiao. beatt handles every incoming hit, both
 * external ones and bleed ticks. render draws from the fi and alp values that upDate leaves
 * behind.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GBL3 extends NPC{


	/**
	 * State codes held in the inherited state field; upDate switches on them, and beatt ignores
	 * hits in NPC_SHUA and NPC_DIE.
	 */
	public static final int NPC_SHUA = -1; 
	public static final int NPC_STAND = 0; 
	public static final int NPC_MOVE = 1; 
	public static final int NPC_ATT = 2; 
	public static final int NPC_BEATT = 3; 
	public static final int NPC_DIE = 4; 
	public static final int NPC_XUAN = 5; 
	
	/**
	 * Phase timer: it counts up in NPC_STAND and NPC_MOVE and flips the state once it passes 30,
	 * restarting from Tools.getRandom(0,20) so each phase lasts a different time.
	 */
	int t; 
	int fiCount; 
	int tmax; 
	int vz; 
	int biaoqingT; 
	int biaoqingId;
	int bqX; 
	int yunCount; 
	/**
	 * Draw alpha: +20 per tick in NPC_SHUA and -20 in NPC_DIE, so each fade takes 13 ticks (20*13
	 * = 260, clamped to 255 or 0).
	 */
	int alp;
	
	public NPC_GBL3(float _x,float _y,float _z,int _level){
		
		super(_x,_y,_z,_level); 
		
		exp=100; 
		name="哥布林战士"; 
		txId=4; 
		// Contact countdown for isAtt: the first swing needs 10 ticks of overlap, and later swings
		// need 30.
		attCode=10; 
		alp=0; 
		
		state=NPC_SHUA; 
		nIm=MC.get().npcm.nIm5; 
		// At level 3, blood is 1500 and att below is 3*10+80 = 110.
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
		
		// Offset pairs for frames 0..24, indexed by fi. All are zero, so render uses plain half
		// width and full height.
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
		
		 // Alpha and the colour filter go on the shared paint; paint.reset at the end keeps them
		 // from carrying over to later draws.
		 paint.setAlpha(alp); 
		 if(jiansuCount>0){
			 paint.setColorFilter(ccf); 
		 }
		 
		 Tools.paintByMatrix(g,nIm[fi], 
       		 x-MC.get().cx_2, y-MC.get().cy,z, 
       		 nIm[fi].getWidth()/2-pd[fi][0], 
       		 nIm[fi].getHeight()-pd[fi][1], isRight, paint);
		
		 if(state==NPC_XUAN){
       	 Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint); 
        }//绘图 
        
         
         paint.reset(); 
		 
	 }
	
	//逻辑的方法
	public void upDate(){
		
		
		xianzhi();

		
		// mubiao is fixed before any state logic, so the steering, the attack check and the hit in
		// this tick all use one target.
		getTarget();

		
		if(jiansuCount>0){
			jiansuCount--; 
			jiansuV=2; 
		}else{
			jiansuV=0; 
		}
		
		// Bleed deals chuxueAtt only when the remaining count is a multiple of 10: a count of 25
		// hits at 20, 10 and 0. The hit passes yz 0 to beatt, so it never interrupts the current
		// state.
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
	        // With jiansuV at 2 the divisor is 4, so frames advance half as often.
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
			
			isAtt(); 
			
			break;
			
		case NPC_MOVE:
			
			panduan();
			
            // If isAtt switched to NPC_ATT, breaking here skips movement and keeps fi at 14
            // instead of overwriting it with walk frames.
            isAtt(); 
            if (state != NPC_MOVE) break;
            
            // While jiansuCount is positive, each velocity component keeps only its sign, so
            // movement is at most 1 per axis.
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
		        // The hit is tested only on the tick fi becomes 18, so each swing deals damage at
		        // most once. After fi passes 21, attCode 30 sets the wait before the next swing.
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
			
			// While z is below 0, z moves by vz and vz gains 4 per tick, so a negative mz rises,
			// slows and falls back. yingzhi counts down only after landing.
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
		
		// Each drop is placed at x+50-random(0,100) and y+15-random(0,30), scattering it around
		// the body. Only the fourth call passes level*40.
		isOver=true; 

			MC.get().users.addEXP(exp); 
			MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1, 100);
			MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1, 100);
			MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1, 100);
			MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level*40, 1, 100);
			
		
	}
	
	//攻击的方法 
	public void att(int _atts,int fw){
		
		// The hit uses fw 20, while isAtt started the swing with 30.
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
			
		 // _s only chooses the effect; any other value, such as the 3 sent by bleed, creates none.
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
		 
		 int bbacks=blood; 
			
		blood-=atts; 
		
		MC.get().dxm.create(0, x, y-100, z, atts);
		
		if(blood<=0){
			
			MC.get().monSound(1);
			state=NPC_DIE; 
			// Setting alp to 255 makes the death fade start fully opaque.
			alp=255; 
			fi=18; 
			
		}else{
			
			if(yz>0){
				MC.get().monSound(0);
				state=NPC_BEATT; 
				fi=18; 
			}
			
			// Slow and bleed values keep the larger of old and new, so a weaker hit never shortens
			// them.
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
			// yingzhi is replaced, not added to, even when the value is 0.
			yingzhi=yz; 
			
		}
		
		
		
		MC.get().comb.addComb(); 
		
    	MC.get().xt.getBlood(blood, bbacks, bloodMax,txId,name);
		
		
		}
		
	}
	
	//判断转向的方法  
	public void panduan(){
		
		// Each axis is steered only when the target is outside the band (40 on x for the hero, 30
		// otherwise); inside it, the axis keeps its old velocity. speed/2 uses integer division,
		// giving 2 at speed 5.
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
		
		
		// Each test draws a fresh Tools.getRandom(0,10), and the first that passes halves vx or
		// subtracts 2 or 1 from it.
		if(Tools.getRandom(0,10)>8){
			vx/=2; 
		}else if(Tools.getRandom(0,10)>6){
			vx-=2; 
		}else if(Tools.getRandom(0,10)>4){
			vx-=1; 
		}
		
	}
	
	
	public void setR(){
		
		  nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy); 
	     
	     // nrAtt is the half of nr on the facing side.
	     if(isRight==false){
	    	 
	    	 nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		     
	      }else{
	    	  nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy); 
	      }
	}
	
	public void getTarget(){
		
		// The result is 1 only when bbCcount strictly exceeds wjCcount and npcm.apc exists; every
		// other case gives 0.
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
				
			  // The countdown drops only on ticks of overlap, so the swing is gated by time spent
			  // in contact, not by time elapsed.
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
		
		// Both counters drop by one per call and are floored at 0.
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

		// Only y is bounded, to 200..460.
		if(y<200){
			y=200; 
		}
		if(y>460){
			y=460; 
		}
		
	}

	
	
}
