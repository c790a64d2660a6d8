/*
 * An NPC fighter that fades in, follows the hero, chases and strikes the nearest entry in the
 * manager's 20-slot npc array, and fades out on death to grant experience and drops. upDate runs a
 * per-frame state machine on state and the frame index fi, while render draws that frame plus a
 * fixed health panel. beatt is the damage entry point and shares the same fields: attCode is the
 * attack cooldown, yingzhi the hit-stun, jiansuCount the slow timer and chuxueCount the bleed
 * timer.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class APC_TANGBAO extends NPC{
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	/**
	 * Hover bob: with stateZ 0, speedZ runs -3..3 and z changes by +3,+2,+1,0,-1,-2,-3, so z
	 * returns to its start every 7 frames.
	 */
	int stateZ;
	int speedZ;
	Bitmap xt1Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao1");
	Bitmap xt2Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao2");
	String say;
	/**
	 * target is a slot in npcm.npc or -1 for none; vz is the knockback vertical speed; yunCount
	 * counts stun frames.
	 */
	int target,fiCount,vz,yunCount;
	/**
	 * alp is the fade alpha; biaoqingT and bqX time and slide the emote bubble.
	 */
	int alp,biaoqingT,biaoqingId,bqX,t,tmax;
	public APC_TANGBAO(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp = 100;
		name = "糖     宝";
		say = "看我的死神镰刀~";
		txId = 5;
		target = -1;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nImTB;
		bloodMax = level*200;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 10;
		att = MC.get().users.att_base;
		isBoss = false;
		speedZ = -3;
		chuxueCount = 0;chuxueAtt = 0;
		jiansuCount = 0;
		// Per-frame pivot offsets indexed by fi, so they must cover frames 0..28.
		pd = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, };
	}
	@Override
	public void render(Canvas g, Paint p) {
		p.setColor(0xffffffff);
		// Alpha is set before the sprite is drawn so fade-in and fade-out show; p.reset later
		// restores full opacity for the panel.
		p.setAlpha(alp);
		p.setTextSize(15);
		if(jiansuCount>0){
			p.setColorFilter(ccf);
		}
		Tools.paintByMatrix(g, nIm[fi], x-MC.get().cx_2, y-30-MC.get().cy, z, 
				nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], isRight, p);
		
		if(state == NPC_XUAN){
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 44*2, 28*2, p);
			
		}
		// The emote timer counts render calls, not updates; bqX slides 20,14,8,2,-4, then clamps
		// to 0 so the bubble rises into place.
		if(biaoqingT>0){
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], 
						x-40-MC.get().cx_2, y-130+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, p);
				p.setTextSize(30);
				p.setColor(0xffffffff);
				g.drawText(say, x+10-MC.get().cx_2, y-100+bqX-MC.get().cy, p);
				p.reset();
			}
		}
		
		// The health panel uses fixed screen coordinates, ignoring the camera.
		g.drawText(name, 120, 100,p);
		Tools.paintImage(g, xt1Im, 90, 90, 0, 0, 268, 65, 134, 32, p);
		if(MC.get().xt.txIm[txId]!=null){
			Tools.paintImage(g, MC.get().xt.txIm[txId], 92, 92, 0, 0, 53, 53, 26, 26, p);
		}
		// Bar width is 90*blood/bloodMax in integer math; at level 1 with 100 of 200 blood it is
		// 45 px.
		Tools.paintImage(g, xt2Im, 120, 108, 0, 0, 179, 18, 90*blood/bloodMax, 10, p);
		p.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		// The cooldown ticks every frame and may go below zero; attacks start only once it is <=0.
		attCode--;
		// Frames 25..28 match no range, so w and h keep their previous values during the attack.
		if(fi>=0&&fi<=7){
			w = 141;
			h = 126;
		}
		else if(fi>=8&&fi<=15){
			w = 141;
			h = 126;
		}
		else if(fi>=16&&fi<=23){
			w = 113;
			h = 153;
		}
		else if(fi == 24){
			w = 153;
			h = 107;
		}
		getTarget();
		if(jiansuCount>0){
			jiansuCount--;
			// While slowed, frames advance every 4 ticks instead of 2.
			jiansuV = 2;
		}else{
			jiansuV = 0;
		}
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed damage lands when the count reaches a multiple of 10; a count of 30 hits at
			// 20, 10 and 0. Type 3 makes beatt spawn no hit effect.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!= NPC_DIE){
						state = NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		upDateZ();
		switch(state){
		case NPC_SHUA:
			// Fade-in takes 13 frames, since 20*13 passes 255.
			alp+=20;
			if(alp>=255){
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi  = 0;
				}
			}
			// With a target, it attacks when in range and off cooldown, otherwise it walks; with
			// none, it walks once the hero is over 60 px away on either axis.
			if(getTarget()!=-1){
				if(panduan()){
					if(attCode<=0){
						state = NPC_ATT;
						fi = 25;
					}
				}else{
					state = NPC_MOVE;
				}
			}else if(Math.abs(MC.get().hero.x-x)>60||Math.abs(MC.get().hero.y-y)>60){
				state = NPC_MOVE;
			}
			break;
		case NPC_MOVE:
			
			if(target>-1&&target<20){
				if(MC.get().npcm.npc[target]!=null){
					// It closes distance only beyond 80 px on x or 25 px on y, at half speed
					// vertically, and stops inside 60 by 30.
					if(MC.get().npcm.npc[target].x-x>80){
						x+=speed;
						isRight = true;
					}else if(MC.get().npcm.npc[target].x-x<-80){
						x-=speed;
						isRight = false;
					}
					if(MC.get().npcm.npc[target].y-y>25){
						y+=speed/2;
					}else if(MC.get().npcm.npc[target].y-y<-25){
						y-=speed/2;
					}
					
					if(Math.abs(MC.get().npcm.npc[target].x-x)<60&&Math.abs(MC.get().npcm.npc[target].y-y)<30){
						state = NPC_STAND;
						fi = 0;
					}
					if(panduan()){
						if(attCode<=0){
							state = NPC_ATT;
							fi = 25;
						}else{
							state = NPC_STAND;
						}
					}
				}else{
					state = NPC_STAND;
				}
			}else{
				if(MC.get().hero.x-x>50){
					x+=speed;
					isRight = true;
				}else if(MC.get().hero.x-x<-50){
					x-=speed;
					isRight = false;
				}
				if(MC.get().hero.y-y>50){
					y+=speed/2;
				}else if(MC.get().hero.y-y<-50){
					y-=speed/2;
				}
							
				if(Math.abs(MC.get().hero.x-x)<60&&Math.abs(MC.get().hero.y-y)<60){
					state = NPC_STAND;
					fi = 0;
				}
				getTarget();
			}
			// The walkable band is y 200..460.
			if(y<200){
				y = 200;
			}
			if(y>460){
				y = 460;
			}
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi  = 0;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				// The strike effect spawns on frame 26, 20 px toward the facing side; after frame
				// 28 the cooldown resets to 10.
				if(fi==26){
					if(isRight){
						MC.get().txm.createTX(23, x+20, y-10, 0, isRight);
					}else{
						MC.get().txm.createTX(23, x-20, y-10, 0, isRight);
					}
				}
				if(fi>28){
					state = NPC_STAND;
					attCode = 10;
					fi  = 0;
				}
			}
			break;
		case NPC_BEATT:
			fi = 24;
			// Negative z means airborne: vz gains 4 each frame until z reaches 0, and only then
			// does the stun count down.
			if(z<0){
				z+=vz;
				vz+=4;
			}else{
				z = 0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
			break;
		case NPC_DIE:
			fi = 24;
			// Fading out from 255 at 20 per frame reaches 0 after 13 frames, and then destroy
			// runs.
			alp-=20;
			if(alp<=0){
				alp = 0;
				destroy();
			}
			break;
			case NPC_XUAN:
				fiCount++;
				// The stun animation ignores jiansuV.
				if(fiCount%2==0){
					fi++;
					if(fi>7){
						fi  = 0;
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
	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);
		// Three drops of types 0, 1 and 2 scatter within about 50 px on x and 15 px on y of the
		// body.
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,level, 1, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,level, 1, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,level, 1, 100);
	}

	@Override
	public void att(int _atts,int fw) {
		
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz,
			boolean yun, int yunc, int bingCount, int xueCount, int xuefei) {
		// Hits are ignored while spawning or dying.
		if(state!= NPC_DIE&&state!=NPC_SHUA){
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
		
		// The pre-hit blood is kept for the health display call below.
		int bbacks = blood;
		blood-=atts;
		if(blood<=0){
			state = NPC_DIE;
			alp = 255;
			fi = 18;
		}else{
			if(yz>0){
				state = NPC_BEATT;
				fi = 18;
			}
			// Slow and bleed timers keep the longer duration.
			if(bingCount>jiansuCount){
				jiansuCount = bingCount;
			}
			if(xueCount>chuxueCount){
				chuxueCount = xueCount;
			}
			// Bleed damage per tick takes this hit's xuefei.
			chuxueAtt = xuefei;
			if(xuefei>chuxueAtt){
				chuxueAtt = xuefei;
			}
			x+=mx;
			y+=my;
			// Knockback launches with vz = mz, which the NPC_BEATT branch then decelerates.
			vz = mz;
			z+=vz;
			yingzhi = yz;
			}
		// The combo counter and health display update on every accepted hit, bleed ticks included.
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood,bbacks,bloodMax,txId,name);
		}
	}
	
	/**
	 * True when the target is within 60 px on x and 30 px on y; it also turns to face the target.
	 */
	public boolean panduan(){
		boolean isT = false;
		if(target>-1&&target<20&&MC.get().npcm.npc[target]!=null&&
				Math.abs(MC.get().npcm.npc[target].x - x)< 60&&
				Math.abs(MC.get().npcm.npc[target].y - y)< 30){
			if(MC.get().npcm.npc[target].x>x)
				isRight = true;
			else 
				isRight = false;
			isT = true;
		} 
		return isT;
	}
	public void setR() {
		// The body box spans 160 px around x, and the attack box is the 80 px half on the facing
		// side.
		nr.set((int)x-80 - MC.get().cx_2, (int)y-100, (int)x+80 - MC.get().cx_2, (int)y+30 - MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-80 - MC.get().cx_2, (int)y-110,(int) x - MC.get().cx_2, (int)y - MC.get().cy);
		}else{
			nrAtt.set((int)x - MC.get().cx_2, (int)y-110, (int)x+80 - MC.get().cx_2,(int) y - MC.get().cy);
		}
	}
	public void move(){
		x+=vx;
		y+=vy;
		if(y<200){
			y = 200;
		}
		if(y>460){
			y = 460;
		}
	}
	public void upDateZ(){
		switch(stateZ){
		case 0:
			z-=speedZ;
			speedZ++;
			if(speedZ>3){
				speedZ = -3;
			}
			break;
		case 1:
			z+=speedZ;
			speedZ--;
			if(speedZ<-3){
				stateZ = 0;
			}
			break;
		}
		
	}
	public void resetZ(){
		z = 0;
		speedZ = -3;
		stateZ = 0;
	}
	public void setbiaoqing(int bqId,String _say){
		// A new emote is ignored while one is showing; the face index is set on the shared
		// npcm.bq.
		if(biaoqingT<=0){
		biaoqingT = 30;
		bqX = 20;
		MC.get().npcm.bq.setBiaoQing(bqId);
		say = _say;
		}
	}
	public int getTarget(){
		// It keeps the target while it exists and is within 300 px on x; when it drops one, it
		// returns -1 and rescans only on a later call.
		if(target != -1){
			if(MC.get().npcm.npc[target]==null){
				target = -1;
			}else if(Math.abs(MC.get().npcm.npc[target].x-x)>300){
				target = -1;
			}
		}else if(target == -1){
			// The scan does not break, so the highest matching slot wins.
			for(int i=0;i<20;i++){
				if(MC.get().npcm.npc[i]!=null&&
					Math.abs(MC.get().npcm.npc[i].x-x)<300){
					target = i;
				}
			}
		}
		return target;
	}

}
