/*
 * A boss enemy driven by a per-frame state machine. Each upDate call counts down cooldowns and
 * status effects, picks a target and then advances the current state: fade-in, stand, move, melee,
 * stagger, death, stun or one of three skills. render draws frame fi with alpha alp, plus a speech
 * bubble. beatt applies damage from outside, and destroy grants exp and drops items. The fields
 * fi, t and fiCount are shared by all states and are reset on each state change.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_18 extends NPC {

	/**
	 * Spawn fade-in state, and the starting state; beatt ignores every hit while the boss is in
	 * it.
	 */
	public static final int NPC_SHUA = -1; 
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;

	public static final int NPC_SKILL1 = 6;
	public static final int NPC_SKILL2 = 7;
	public static final int NPC_SKILL3 = 8;
	
	/**
	 * Frame counter; animations step once every jiansuV+2 frames, so a slow effect halves the
	 * animation speed.
	 */
	int fiCount;
	/**
	 * Vertical z velocity during knockback; z below 0 means the boss is airborne.
	 */
	int vz;
	int t;
	int tmax;
	/**
	 * Remaining stun frames; NPC_XUAN returns to stand when this reaches 0.
	 */
	int yunCount;
	/**
	 * Skill cooldowns in frames, decremented by jianCD; a skill may fire only at 0.
	 */
	int skill1Code;
	int skill2Code;
	int skill3Code;
	int skillVX;
	
	/**
	 * Remaining frames of the speech bubble; bqX is its vertical offset, which slides from 20 down
	 * to 0.
	 */
	int biaoqingT;
	int biaoqingId;
	String say="";
	int bqX;
	/**
	 * Draw alpha from 0 to 255, raised during spawn and lowered during death.
	 */
	int alp;
	
	public BOSS_GAI_18(float _x, float _y, float _z,int _level) {
		super(_x, _y, _z, _level);
		exp=100;
		name="魅影女王（领主）";
		txId=10;
		attCode=10;
		alp=0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm12_1;
		// Example at level 2: 8000 max health, so skills() switches to the low-health skills below
		// 3000 (level*1500).
		bloodMax=level*4000;
		blood=bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 4;
		att = level * 40+200;
		isBoss=true;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		
		// Per-frame pivot offsets for frames 0 to 22; all are zero, so each image is anchored at
		// its bottom centre.
		pd = new int[][] { { 0, 0 }, { 0, 0}, { 0, 0},{ 0, 0},{ 0, 0}, { 0, 0},{ 0, 0},{ 0, 0},
				{ 0, 0}, { 0, 0},{ 0, 0},{ 0, 0},{ 0, 0}, { 0, 0},{ 0, 0},
				{ 0, 0},{ 0, 0},{ 0, 0},{ 0, 0}, { 0, 0},{ 0, 0},{ 0, 0},
				{ 0, 0}};
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
	
		// Alpha and the slow colour filter are set on the shared paint; the reset at the end
		// clears them for the next drawer.
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(canvas, nIm[fi], x - MC.get().cx_2, y
				- MC.get().cy, z, nIm[fi].getWidth() / 2
				- pd[fi][0], nIm[fi].getHeight()
				- pd[fi][1], 1.8f, isRight, 0, paint);
		
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x
					-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 44.0f*2.0f, 28.0f*2.0f, paint);
		}
		
		// The bubble timer counts down per render call, not per upDate.
		if(biaoqingT>0){
			biaoqingT--;
			// bqX goes 20, 14, 8, 2, -4 and is then clamped to 0, so the bubble rises about 20 px
			// and holds.
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				// Offsets centre the bubble and text on an estimated width of 30 px per character
				// of say.
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x
						-say.length()*30/2-40-MC.get().cx_2, y-250+bqX-MC.get().cy, 0, 0, 42, 42, 42.0f, 42.0f, paint);
				
                 paint.setTextSize(30);
                 paint.setColor(Color.WHITE);
                 canvas.drawText(say, x- say.length()*30/2+10-MC.get().cx_2, y-240+bqX-MC.get().cy, paint);
                 paint.reset();
			}
		}
		// Covers frames where no bubble was drawn, so alpha and filter never leak.
		paint.reset();
	}

	@Override
	public void upDate() {
		// Cooldowns and target are refreshed before the state switch uses them.
		xianzhi();
		jianCD();
		getTarget();

		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV=2;
		} else {
			jiansuV=0;
		}
	
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed ticks every 10 frames: a chuxueCount of 30 deals chuxueAtt at 20, 10 and 0,
			// three hits in all. Type 3 with yz 0 adds no hit effect and no stagger.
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

		switch (state) {
		case NPC_SHUA:
			// 13 frames reach 255 (20*13=260, then clamped).
			alp+=20;
			if(alp>=255){
				 alp=255;
				 state=NPC_STAND;
				 fi=0;
				 setbiaoqing(1,"弱小的凡人，竟然有命来到这里~");
			}
			break;
		case NPC_STAND:
			fiCount++;
			// With jiansuV 0 the frame advances every 2 ticks; when slowed (2), every 4.
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 3) {
					fi = 0;
				}
			}
			
			t++;
			// Stand lasts until t passes 30; after a move, t restarts at a random 0 to 20, which
			// shortens the pause.
			if(t>30){
				t=0;
				state=NPC_MOVE;
				fi=4;
			}
			// skills() may overwrite a state just set to NPC_MOVE in the same frame.
			skills();
		
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			skills();
			// If isAtt or skills switched state, this frame's movement is skipped.
			if (state != NPC_MOVE) break;
			// While slowed, each velocity component is clamped to ±1.
			if(jiansuCount>0){
				if(vx >0){
					vx =1;
				}else if(vx <0){
					vx =-1;
				}
				if(vy >0){
					vy =1;
				}else if(vy <0){
					vy =-1;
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
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 11) {
					fi = 4;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				// Damage lands once, when fi first reaches 14. After frame 17 the boss waits
				// attCode frames in range before the next melee.
				if (fi == 14) {
					att(att, 50);
				}
			}
			if (fi > 17) {
				state = NPC_STAND;
				attCode = 20;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi=22;
			// While airborne, z rises by vz and vz grows by 4 per frame; once grounded, yingzhi
			// counts down the stagger.
			if(z<0){
				z+=(float)vz;
				vz+=4;
			}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
				    state = NPC_STAND;
					fi = 0;
				}
			}
			break;
		case NPC_DIE:  //死亡
			fi=22;
			// Fades out over about 13 frames, then destroy removes the boss.
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		case NPC_XUAN : //眩晕
			fiCount++;
			// The stun animation steps every 2 frames regardless of slow.
			if (fiCount % 2== 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			yunCount--;
			if (yunCount <= 0) {
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_SKILL1:
			z=0;
			t++;
			fi++;
			if(fi>21){
				fi=18;
			}
			// t is incremented before the check, so effects fire at t=2,4,…,16: eight bursts
			// stepping 90 px outward, from x±80 to x±710. The side follows isRight.
			if(t%2==0){
				if(isRight){
					MC.get().txm.createTX(36, x+80+skillVX, y+20+90, 1.0f,isRight);
					skillVX+=90;
				}else{
					MC.get().txm.createTX(36, x-80+skillVX, y+20+90, 1.0f,isRight);
					skillVX-=90;
				}
			}
			if(t>15){
				t=0;
				fi=0;
				state = NPC_STAND;
				skill1Code=50;
				skillVX=0;
			}
			break;
		case NPC_SKILL2:
			z=0;
			fi++;
			if(fi>21){
				fi=18;
			}
			// t is checked before it is incremented, so a burst fires at t=0,5,…,30, seven in all,
			// each at the hero's position at that moment.
			if(t%5==0){
				MC.get().txm.createTX(36, MC.get().hero.x+30, MC.get().hero.y+90, 1.0f,isRight);
			}
			t++;
			if(t>30){
				t=0;
				fi=0;
				state = NPC_STAND;
				skill2Code=50;
			}
			break;
		case NPC_SKILL3:
			z=0;
			fi++;
			if(fi>21){
				fi=18;
			}
			// Four rings of four effects at 100 to 400 px in the four directions. t reaches 20
			// before the exit check, so all four rings fire.
			if(t==5){
				MC.get().txm.createTX(36, x-100, y+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x+100, y+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x, y-100+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x, y+100+90, 1.0f,isRight);
			}else if(t==10){
				MC.get().txm.createTX(36, x-200, y+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x+200, y+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x, y-200+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x, y+200+90, 1.0f,isRight);
			}else if(t==15){
				MC.get().txm.createTX(36, x-300, y+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x+300, y+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x, y-300+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x, y+300+90, 1.0f,isRight);
			}else if(t==20){
				MC.get().txm.createTX(36, x-400, y+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x+400, y+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x, y-400+90, 1.0f,isRight);
				MC.get().txm.createTX(36, x, y+400+90, 1.0f,isRight);
			}
			t++;
			if(t>20){
				t=0;
				fi=0;
				state = NPC_STAND;
				// The longest cooldown, so this skill is rare.
				skill3Code=1000;
			}
			break;	
		}
	}

	@Override
	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);	
		
		
		// Each of the five drops lands at a random offset around the boss.
		MC.get().wm.getDiaoluo(0, x +50- Tools.getRandom(0, 100), y + 15-Tools.getRandom(0, 30),
				z, 26, 2, 100);
		MC.get().wm.getDiaoluo(1, x +50- Tools.getRandom(0, 100), y + 15-Tools.getRandom(0, 30),
				z, 26, 2, 100);
		MC.get().wm.getDiaoluo(2, x +50- Tools.getRandom(0, 100), y + 15-Tools.getRandom(0, 30),
				z, 26, 2, 100);
		MC.get().wm.getDiaoluo(3, x +50- Tools.getRandom(0, 100), y + 15-Tools.getRandom(0, 30),
				z, 4400, 2, 100);
		MC.get().wm.getDiaoluo(4, x + 50-Tools.getRandom(0, 100), y + 15-Tools.getRandom(0, 30),
				z, 9, 2, 100);
	}

	@Override
	public void att(int _atts, int fw) {
		// mubiao 0 hits the hero, otherwise the mercenary if present; fw widens the overlap test.
		if(mubiao==0){
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)) {
				MC.get().hero.beAtt(0,_atts, 3, 0, 0, 0);
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, fw)){
					MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0, false, 0, 0, 0, 0);
				}
			}
		}
		
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz,boolean yun,int yunc,
			int bingCount,int xueCount,int xuefei) {
		// A dying or spawning boss takes no damage, effects or status.
		if(state!=NPC_DIE&&state!=NPC_SHUA){
			// _s selects the hit effect; other values, such as bleed's 3, spawn none.
			switch (_s) {
			case 0:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, x + 70, y + 20,
							z,false);
				}else{
					MC.get().txm.createTX(4, x + 110, y + 20,
							z,false);
				}
				break;
			case 1:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000, x + 90, y - 10,
							z,false);
				}else{
					MC.get().txm.createTX(4000, x + 90, y - 10,
							z,false);
				}
				break;
			case 2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, x + 90, y + 20,
							z,false);
				}else{
					MC.get().txm.createTX(400, x + 90, y + 20,
							z,false);
				}
				break;
			}
			int bbacks=blood;
			blood -= atts;
			MC.get().dxm.create(0, x, y - 200, z, atts);
			// Alpha is set to 255 so the death fade starts from fully opaque.
			if (blood <= 0) {
				MC.get().monSound(5);
				MC.get().setJS(100, (int) x, (int) y);
				state=NPC_DIE;
				alp=255;
				fi=18;
			}else{
				// Skills cannot be interrupted, and hits with yz 0 never stagger.
				if(state!=NPC_SKILL1&&state!=NPC_SKILL2&&state!=NPC_SKILL3){
					if(yz>0){
						MC.get().monSound(4);
						state=NPC_BEATT; 
						fi=18;
					}
				}
				// Slow, bleed duration and bleed damage each keep the larger value rather than
				// stacking.
				if (bingCount > jiansuCount) {
					jiansuCount = bingCount;
				}
				if (xueCount > chuxueCount) {
					chuxueCount = xueCount;
				}
				if (xuefei > chuxueAtt) {
					chuxueAtt = xuefei;
				}
				// Knockback offsets apply even when no stagger happens.
				x+=(float)mx;
				y+=(float)my;
				vz=mz;
				z+=(float)vz;
				yingzhi = yz;	
			}
			// Combo and health bar update for every accepted hit, lethal ones included.
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
		   }
	}
	
	
	public void panduan(){
		switch(mubiao){
		case 0:
			// Dead zone of ±40 px in x (±30 for the mercenary) and ±30 in y. Inside it, velocity
			// keeps its previous value. Vertical speed is half: 2 when speed is 4.
			if (x < MC.get().hero.x - 40) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x + 40) {
				vx = -speed;
				isRight = false;
			}
			if (y < MC.get().hero.y - 30) {
				vy = (speed/2);
			} else if (y > MC.get().hero.y + 30) {
				vy = -(speed/2);
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if (x < MC.get().npcm.apc.x - 30) {
					vx = speed;
					isRight = true;
				} else if (x > MC.get().npcm.apc.x + 30) {
					vx = -speed;
					isRight = false;
				}
				if (y < MC.get().npcm.apc.y - 30) {
					vy = (speed/2);
				} else if (y > MC.get().npcm.apc.y + 30) {
					vy = -(speed/2);
				}
			}
			break;
		}
	}
	
	public void setR(){
		// Body box is 100 px wide; the attack box reaches 80 px left or 100 px right, by facing.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int) x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(isRight==false){
		   nrAtt.set((int)x-80-MC.get().cx_2, (int)y-80, (int) x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-80, (int) x+100-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	
	public void getTarget() {
		// Targets the mercenary only if it has strictly more aggro and exists; ties go to the
		// hero.
		mubiao = 0;
		if (wjCcount > bbCcount) { //主角仇恨>佣兵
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
	
	public void isAtt(){
		if(mubiao==0){
			// attCode counts down only on frames the target is in range, starting at 10.
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi = 12;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
					attCode--;
					if (attCode <= 0) {
						state = NPC_ATT;
						fi = 12;
					}
				}
			}
		}
	}
	
	public void rdChouhen(){
		// Aggro on both targets decays by 1 per call, floored at 0.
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
		x+=(float)vx;
		y+=(float)vy;
		// Keeps y within the walkable band 200 to 460.
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}
	
	public void setbiaoqing(int bqId,String _say){
		// A new line is ignored while a bubble is showing; each bubble lasts 30 render calls.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say=_say;
		}
	}	
	
	public void skills() {
		if(blood>0){
			// Below the threshold, skill 3 wins whenever ready, else skill 2. Skill 1 is used only
			// above it, with the target within 50 px vertically and 350 px horizontally.
			if(blood<level*1500){
	             if(skill3Code<=0){
	            	state=NPC_SKILL3;
	            	fi=18;
	            	t=0;	
	            	setbiaoqing(4,"黑暗吞噬一切~~！！！");
	             }else {
	        		if(skill2Code<=0){
	        			t=0;
	        			state=NPC_SKILL2;
	        			fi=18;
	        			setbiaoqing(5,"黑暗吞噬你~！！");
	        		}
	             }  
			}else{
			     if(skill1Code<=0){
			    	 if(mubiao==0){
			    		 if(Math.abs(MC.get().hero.y-y)<50&&Math.abs(MC.get().hero.x-x)<350){
			    			 state=NPC_SKILL1;
			    			 fi=18;
			    			 setbiaoqing(0,"喷涌吧~！");
			    			 t=0;
			    		 } 
			    	 }else{
			    		 if(MC.get().npcm.apc!=null){
			    			 if(Math.abs(MC.get().npcm.apc.y-y)<50&&Math.abs(MC.get().npcm.apc.x-x)<350){
			    				 state=NPC_SKILL1;
			    				 fi=18;
			    				 setbiaoqing(0,"暗影的世界~~！");
				    			 t=0;
			    			 }
			    		 }
			    	 }
			     }
			}
		}
	}
	
	public void jianCD() {
		// Cooldowns fall by 1 per upDate and never go below 0.
		skill1Code--;
		skill2Code--;
		skill3Code--;
		if (skill1Code < 0) {
			skill1Code = 0;
		}
		if (skill2Code < 0) {
			skill2Code = 0;
		}
		if (skill3Code < 0) {
			skill3Code = 0;
		}
	}
}
