/*
 * Runs one enemy NPC as a per-tick state machine: it fades in, alternates between standing and
 * walking toward its current target, attacks when close and off cooldown, fires a skill on a fixed
 * timer, and fades out and pays rewards on death. upDate advances timers, slow and bleed effects
 * and the current state each tick, while render draws using the alpha and flags that upDate leaves
 * behind. The counter t is shared by every timed state, so each transition resets or re-randomizes
 * it. Incoming hits arrive through beatt, which can force the hit-reaction or die state from
 * outside the tick loop.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_BINGJIE extends NPC {

	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	public static final int NPC_SKILL=6;
	int t;
	int tmax;
	int vz;
	int alp;
	int yunCount;
	int skillT;
	
	int biaoqingT;
	int bqX;
	int biaoqingId;
	String say;
	int fiCount;
	public NPC_BINGJIE(float _x,float _y,float _z,int _level){
		super(_x,_y,_z,_level);
		exp=100;
		skillT=300;
		name="小小冰结师";
		say="寒冰利剑~~！！";
		txId=16;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm16;
		// At level 3 this gives 1500 blood, and att below becomes 10*3+80 = 110.
		bloodMax=500*level;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=5;
		att=10*level+80;
		isBoss=false;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		// One offset pair per pose index 0–24, which is the full range that upDate assigns to fi.
		pd=new int[][]{
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
		};
	}

	@Override
	public void render(Canvas g, Paint paint) {
		
		
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		// The pd pair is taken from half the width and the full height, which sets the point that
		// lands on the NPC's position.
		Tools.paintByMatrix(g, nIm[fi], (float)x-MC.get().cx_2,(float)y-MC.get().cy,z, 
				(nIm[fi].getWidth()/2-pd[fi][0]), (nIm[fi].getHeight()-pd[fi][1]), isRight, paint);
		
		if(state==NPC_XUAN){
			
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], (float)x-40-MC.get().cx_2,(float)y-150-MC.get().cy, 0,0,44,28,88,56, paint);
		}
		
		// bqX starts at 20 and drops 6 per frame (20, 14, 8, 2, -4), then is held at 0, so the
		// bubble slides into place.
		if(biaoqingT>0){
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX=bqX-6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						(float)x-40-MC.get().cx_2,(float)y-130+bqX-MC.get().cy,0,0,42,42,42, 42, paint);
		
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				g.drawText(say, (float)x+10-MC.get().cx_2, (float)y-100+bqX-MC.get().cy, paint);
				paint.reset();
			}
		
			
		}
		// Clears the alpha and colour filter so they do not carry over into whatever is drawn next
		// with this Paint.
		paint.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		// Counts down every tick and switches to the skill every 300 ticks, unless the NPC is
		// dying.
		zhaohuan();
		// Decremented on every tick, so the 80 set after an attack is an 80-tick cooldown; the
		// starting value of 10 lets the first attack come early.
		attCode--;
		//帧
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
		
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		
		if(chuxueCount>0){
			chuxueCount--;
			// The count drops before the check, so a bleed of 30 ticks deals damage at 20, 10 and
			// 0: three hits of chuxueAtt.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					// s=3 matches no effect case in beatt, so bleed damage shows no hit effect.
					beatt(3,chuxueAtt, 0, 0, 0, 0, false, 0,0,0,chuxueAtt);
				}
			}
		}
		
		
		setR();
		switch(state){
		case NPC_SHUA:
			// Alpha goes from 0 to 260 in 13 ticks and is capped at 255, after which the NPC may
			// act.
			alp=alp+20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			// While slowed, jiansuV is 2, so the pose advances every 4 ticks instead of every 2.
			if(fiCount%(2+jiansuV)==0){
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
			panduan();
			
			isAtt();
			// Slowing caps each velocity at one unit per tick but keeps its sign.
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
		case NPC_ATT:
			z=0;
			
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>19){
					fi=16;
				}
			}
			t++;
			// The hit lands only once, on the tenth tick, and the attack lasts 21 ticks before
			// returning to standing.
			if(t==10){
				this.att(this.att,20);
			}
			if(t>20){
				t=0;
				state=NPC_STAND;
				attCode=8*10;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=20;
			if(z<0){
				z=z+vz;
				vz=vz+4;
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
			alp=alp-20;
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
		// Same timing as NPC_ATT, but it does not reset attCode, so a normal attack can still
		// follow straight after.
		case NPC_SKILL:
			
			z=0;
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>19){
					fi=16;
				}
			}
			t++;
			if(t==10){
				this.att(this.att,20);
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
		// Each drop is placed at x+50 minus a random value from getRandom(0,100), which scatters
		// the drops around the body; the fourth drop passes level*40 where the others pass level.
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level * 40,1,100);
	}

	
	@Override
	public void att(int _atts,int fw) {
		// Both arguments are ignored; the effect is spawned at the target's position, and nothing
		// spawns if the target is apc and apc is null.
		if(mubiao==0){
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1, isRight);
		}else{
			if(MC.get().npcm.apc!=null){
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 1, isRight);
			}
		}
		
	}
	

	@Override
	public void beatt(int s, int atts, int yz, int mx, int my,int mz, boolean yun,int yunc,int bingCount,int xueCount,int xuefei) {
		// Hits during spawning or dying are ignored entirely, with no damage, effects or combo.
		if(state!=NPC_DIE&&state!=NPC_SHUA){
			int bbacks;
			switch(s){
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
			bbacks=blood;
			blood=blood-atts;
			MC.get().dxm.create(0, x, y-200, z, atts);
		
			if(blood<=0){
				state=NPC_DIE;
				alp=255;
				fi=18;
			}else{
				if(yz>0){
					state=NPC_BEATT;
					fi=18;
				}
				// Slow, bleed length and bleed damage only ever rise to the larger value, so a
				// weaker hit never shortens or weakens an effect already running.
				if(bingCount>jiansuCount){
					jiansuCount=bingCount;
				}
				if(xueCount>chuxueCount){
					chuxueCount=xueCount;
				}
				if(xuefei>chuxueAtt){
					chuxueAtt=xuefei;
				}
				x=x+mx;
				y=y+my;
				vz=mz;
				z=z+vz;
				
				yingzhi=yz;
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax, txId,name);
		}
		
	}
	/**
	 * Inside the dead zone (±100 around the hero, ±150 around apc) vx keeps its last value. vy is
	 * speed/2, which is 2 for speed 5 under integer division.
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
	 * nrAtt is the half of nr on the side the NPC faces.
	 */
	public void setR() {
		nr.set((int)x-50-MC.get().cx_2,(int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110,(int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
		
	}

	public void getTarget() {
		mubiao=0;
		// apc is chosen only when its count is strictly higher and it exists; ties and all other
		// cases target the hero.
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
			// Only horizontal distance is checked, so a target far away vertically can still
			// trigger an attack.
			if(Math.abs(MC.get().hero.x-x)<350){
				if(attCode<=0){
					state=NPC_ATT;
					fi=16;
					t=0;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Math.abs(MC.get().npcm.apc.x-x)<350){
					if(attCode<=0){
						state=NPC_ATT;
						fi=16;
						t=0;
					}
				}
			}
		}
	}
	
	//仇恨值自然减少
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
		
		public void move(){
			x=x+vx;
			y=y+vy;
			// Keeps y within the walkable band from 200 to 460.
			if(y<200){
				y=200;
			}
			if(y>460){
				y=460;
			}
		}
		
		public void setbiaoqing(int bqId,String _say){
			// A new bubble is ignored while one is still showing, so the first caller keeps its 30
			// frames.
			if(biaoqingT<=0){
				biaoqingT=30;
				bqX=20;
				MC.get().npcm.bq.setBiaoQing(bqId);
				say=_say;
			}
		}
		
		public void zhaohuan(){
			skillT--;
			if(skillT<=0&&state!=NPC_DIE){
				skillT=300;
				state=NPC_SKILL;
				fi=16;
				t=0;
			}
		}
}
