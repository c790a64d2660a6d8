/*
 * Runs a boss enemy as a per-tick state machine. upDate refreshes cooldowns, the target and the
 * slow and bleed timers, then advances the current state, and render draws the result with alpha,
 * an optional tint, a stun overlay and a speech bubble. The boss fades in from NPC_SHUA, then
 * alternates between standing and moving about every 30 ticks. While moving, isAtt or skills can
 * switch it into an attack or a skill. beatt applies damage, hit-stun and death, and a finished
 * death fade calls destroy for experience and drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_BINGNVWANG2 extends NPC {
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
	
	int fiCount;
	String say = "";
	int biaoqingT, bqX ,biaoqingId;
	/**
	 * Paint alpha from 0 to 255, raised by 20 per tick during fade-in and lowered by 20 per tick
	 * during death; reaching 0 in death calls destroy.
	 */
	int alp ;
	/**
	 * While z is below 0 in NPC_BEATT, vz is added to z and then grows by 4, so a negative value
	 * from beatt's mz lifts the boss and it falls back to 0.
	 */
	int vz ;
	int yunCount ;
	/**
	 * Tick counter shared by standing, moving and the skill states; each of them resets it on
	 * exit.
	 */
	int t ;
	int tmax ;
	
	/**
	 * Cooldowns in ticks: jianCD lowers them and floors them at 0, and a skill can start only at
	 * 0.
	 */
	int skill1Code ;
	int skill2Code ;
	int skill3Code ;
	/**
	 * Horizontal offset added to SKILL1 effects, so the second effect lands 90 further out in the
	 * facing direction; it is reset when the skill ends.
	 */
	int skillVX ;
	
	public BOSS_BINGNVWANG2(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);	
		exp = 100;
		name="小小冰霜女王（领主）";
		txId=8;	
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm12;	
		// Health scales with level, so level 3 gives 15000; skills() changes branch below
		// level*1500, which is 30% of this.
		bloodMax = 5000*level;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();	
		yingzhi = 0;
		speed = 4;
		att = 100+20*level;
		isBoss = true;
		
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		
		// One {x, y} pair per value of fi, subtracted from the draw anchor in render; the 23
		// entries cover 0 to 22, the highest fi that upDate sets.
		int[][] pathData = {
				{0, 0}, {0, 0}, {0, 0},
				{0, 0}, {0, 0}, {0, 0}, 
				{0, 0}, {0, 0}, {0, 0}, 
				{0, 0}, {0, 0}, {0, 0}, 
				{0, 0}, {0, 0}, {0, 0},
				{0, 0}, {0, 0}, {0, 0}, 
				{0, 0}, {0, 0},
				{0, 0}, {0, 0}, {0, 0}
		};	
		pd = pathData;
	}
	
	@Override
	public void render(Canvas g, Paint paint) {
		// Alpha and tint are set before drawing, and paint.reset at the end clears both so they do
		// not leak into later draws.
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		// Draws the frame anchored at its bottom centre, shifted by pd, at scale 1.8, mirrored by
		// isRight, and offset by MC.get().cx_2 and cy.
		Tools.paintAll(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z,
				nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.8f, isRight, 0, paint);
		if(state == NPC_XUAN)
		Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-10*4-MC.get().cx_2, y-50*3-MC.get().cy, 0, 0, 44, 28, 22*4, 14*4, paint);
		// The bubble lasts 30 draws. bqX goes 20, 14, 8, 2, -4 and is then clamped to 0, so the
		// bubble slides upward and then stays put.
		if(biaoqingT > 0){
			biaoqingT--;
			if(bqX <= 0){
				bqX = 0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null){
				// Both icon and text are centred on x, assuming about 30 px per character at text
				// size 30.
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-say.length()*30/2-10*4-MC.get().cx_2, 
						y-50*3+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				g.drawText(say, x-say.length()*30/2+10-MC.get().cx_2, y-35*4+bqX-MC.get().cy, paint);
				paint.reset();
			}
		}
		paint.reset();
	}
	
	@Override
	public void upDate() {
		// Cooldowns and the target are refreshed first because the state handlers below read
		// skill1Code and mubiao.
		xianzhi();
		jianCD();
		getTarget();
		// Slow raises the frame divisor from 2 to 4, which halves the animation speed.
		if(jiansuCount > 0 ){
			jiansuCount--;
			jiansuV = 2;
		}else{
			jiansuV = 0;
		}
		// The counter is decremented before the check, so a bleed of 30 deals chuxueAtt at 20, 10
		// and 0. If health is already gone, the boss is switched to NPC_DIE instead.
		if(chuxueCount > 0){
			chuxueCount--;
			if(chuxueCount%10 == 0){
				if(blood <= 0){
					if(state != NPC_DIE){
						state = NPC_DIE;
					}
				}else{
				    // yz is 0, so bleed damage never causes hit-stun. Passing chuxueAtt back in as
				    // xuefei leaves the stored bleed damage unchanged.
				    beatt(NPC_BEATT, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		// The boxes are rebuilt before the switch, so isAtt and att test this tick's position and
		// facing.
		setR();
		switch (state) {
		case NPC_SHUA:
			alp+=20;
			if(alp>=255){
				alp = 255;
				state = NPC_STAND;
				fi = 0;			
				// setbiaoqing ignores this call if an earlier bubble is still showing.
				setbiaoqing(1, "冰封一切~");
			}
			break;
		case NPC_STAND:		
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi>3){
					fi = 0;
				}
			}
			t++;
			if(t>30){
				t = 0;
				state = NPC_MOVE;
				fi = 4;
			}
			skills();
			break;
			
		case NPC_MOVE:
			panduan();
			isAtt();
			skills();
			// isAtt or skills may have changed the state; stopping here keeps the boss from
			// sliding during an attack or skill start.
			if (state != NPC_MOVE) break;
			// While slowed, each non-zero axis drops to a step of 1 in the same direction.
			if(jiansuCount > 0){
				if(vx > 0){
					vx = 1;
				}else if(vx < 0){
					vx = -1;
				}
				if(vy > 0){
					vy = 1;
				}else if(vy < 0){
					vy = -1;
				}
			}
			move();
			t++;
			if(t > 30){
				// A random restart shortens the next standing phase; for example, t at 20 leaves
				// 11 ticks before t exceeds 30.
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
				fi = 0;
			}
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi>11){
					fi = 4;
				}
			}
			break;
		// Attack frames run 12 to 17, and the hit check fires once, on the tick fi becomes 14.
		// Resetting attCode to 20 means 20 more in-range moving ticks before isAtt can attack
		// again.
		case NPC_ATT:			
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi == 14)
				att(att, 50);
			}
			if(fi > 17){
				state = NPC_STAND;
				attCode = 20;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			// During hit-stun, yingzhi counts down only once z is back at 0.
			fi = 22;
			if(z < 0){
				z += vz;
				vz+=4;
			}else{
				z = 0;
				yingzhi--;
				if(yingzhi <= 0){
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}			
			break;
		// Starting from 255 and losing 20 per tick, alp reaches 0 after 13 ticks.
		case NPC_DIE:
			fi = 22;	
			alp-=20;
			if(alp<=0){
				alp = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if(fiCount%2==0){
				fi++;
				if(fi>7){
					fi = 0;
				}
			}
			yunCount--;
			if(yunCount <= 0){
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		// Effects spawn when fi is 13 and 16, so only a start at 12 from skills() reaches them.
		// Facing left, the two effects land at x-80 and x-170.
		case NPC_SKILL1: //在前方分段生成特效
			z = 0;
			fi++;
			if(fi > 17){
				fi = 0;
				state = NPC_STAND;
				skill1Code = 50;
				skillVX = 0;
			}
			if(fi == 13 || fi == 16 ){
				if(isRight){
					MC.get().txm.createTX(-200, x+4*20+skillVX, y+20, 1, isRight);
					skillVX += 90;
				}else{
					MC.get().txm.createTX(-200, x-4*20+skillVX, y+20, 1, isRight);
					skillVX -= 90;
				}
			}
			break;
		// If t starts at 0, an effect appears on the hero at t 0, 5, …, 30, which is 7 times,
		// while fi loops through 18 to 21.
		case NPC_SKILL2: //在主角位置周期生成特效
			z = 0;
			fi++;
			if(fi > 21){
				fi = 18;
			}
			if(t%5 == 0){
				MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1, isRight);
			}
			t++;
			if(t > 30){
				t = 0;
				fi = 0;
				state = NPC_STAND;
				skill2Code = 50;
			}
			break;
		// Spawns a plus-shaped ring of four effects that grows by 100 at t 5, 10, 15 and 20, then
		// sets a 1000-tick cooldown.
		case NPC_SKILL3:
			z = 0;
			fi++;
			if(fi > 21){
				fi = 18;
			}
			if(t == 5){
				MC.get().txm.createTX(-200, x-100, y, 1, isRight);
				MC.get().txm.createTX(-200, x+100, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-100, 1, isRight);
				MC.get().txm.createTX(-200, x, y+100, 1, isRight);
			}else if(t == 10){
				MC.get().txm.createTX(-200, x-200, y, 1, isRight);
				MC.get().txm.createTX(-200, x+200, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-200, 1, isRight);
				MC.get().txm.createTX(-200, x, y+200, 1, isRight);
			}else if(t == 15){
				MC.get().txm.createTX(-200, x-300, y, 1, isRight);
				MC.get().txm.createTX(-200, x+300, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-300, 1, isRight);
				MC.get().txm.createTX(-200, x, y+300, 1, isRight);
			}else if(t == 20){
				MC.get().txm.createTX(-200, x-400, y, 1, isRight);
				MC.get().txm.createTX(-200, x+400, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-400, 1, isRight);
				MC.get().txm.createTX(-200, x, y+400, 1, isRight);
			}
			t++;
			if(t > 20){
				t = 0;
				fi = 0;
				state = NPC_STAND;
				skill3Code = 1000;
			}
			break;
		}
		
		
	}
	
	@Override
	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 11, 2, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 11, 2, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 11, 2, 100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 1600, 2, 100);
	}
	
	@Override
	public void att(int _atts,int fw) {		
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw))
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
		} else if(MC.get().npcm.apc != null){
			if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, fw))
				MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0, false, 0, 0, 0, 0);
		}
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx,
			int my, int mz, boolean yun,int yunc, int bingCount, int xueCount, int xuefei) {
		// A boss that is dying or still fading in ignores hits completely, with no damage, combo
		// or health-bar call.
		if(state==NPC_DIE||state==NPC_SHUA){
			
		}else{
			// _s chooses which hit effect is drawn at the boss.
			switch (_s) {
			case 0:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4, x + 70, y + 20, z, false);
				} else {
					MC.get().txm.createTX(4, x + 110, y + 20, z, false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				} else {
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				} else {
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				}
				break;
			}
			// The pre-hit health is kept so that xt.getBlood receives both the old and the new
			// value.
			int bbacks = blood;
			blood -= atts;
			MC.get().dxm.create(0, x, y-200, z, atts);
			// alp is reset to 255 so the NPC_DIE fade always starts fully opaque, even if the boss
			// dies during fade-in timing.
			if(blood <= 0){
				MC.get().monSound(5);
				MC.get().setJS(100, (int)x, (int)y);
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			}else{
				// Skill states run on when hit; any other state enters hit-stun only when yz is
				// positive.
				if(state!=NPC_SKILL1 && state != NPC_SKILL2 && state != NPC_SKILL3){
					if(yz > 0){
						MC.get().monSound(4);
						state = NPC_BEATT;
						fi = 18;
					}
				}
				// Slow, bleed time and bleed damage each keep the larger of the stored and
				// incoming values instead of adding them; for example, 40 remaining and a new 30
				// stays at 40.
				if(bingCount > jiansuCount){
					jiansuCount = bingCount;
				}
				if(xueCount > chuxueCount){
					chuxueCount = xueCount;
				}
				if(xuefei > chuxueAtt){
					chuxueAtt = xuefei;
				}
				// Knockback is applied even without hit-stun, and yingzhi takes yz either way.
				x += mx;
				y += my;
				vz = mz;
				z += vz;
				yingzhi = yz;
			}
			
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
		}
	}
	
	
	/**
	 * Inside the dead zone (±40 on x for the hero, ±30 for apc, ±30 on y) the previous vx and vy
	 * are kept. Vertical speed is half, so speed 4 gives 2.
	 */
	public void panduan() {
		switch (mubiao) {
		case 0:
			if (x < MC.get().hero.x - 40) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x + 40) {
				vx = -speed;
				isRight = false;
			}
			if (y < MC.get().hero.y - 30) {
				vy = speed / 2;
			} else if (y > MC.get().hero.y + 30) {
				vy = -speed / 2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc != null){
				if (x < MC.get().npcm.apc.x - 30) {
					vx = speed;
					isRight = true;
				} else if (x > MC.get().npcm.apc.x + 30) {
					vx = -speed;
					isRight = false;
				}
				if (y < MC.get().npcm.apc.y - 30) {
					vy = speed / 2;
				} else if (y > MC.get().npcm.apc.y + 30) {
					vy = -speed / 2;
				}
			}
			break;
		}
	}
	
	
	public void setR() {
		// nrAtt reaches 80 to the left or 100 to the right of x, depending on isRight.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-80-MC.get().cx_2, (int)y-80, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-80, (int)x+100-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	
	
	public void getTarget() {
		// apc becomes the target only when bbCcount is strictly greater and apc exists; a tie goes
		// to the hero.
		mubiao = 0;
		if(wjCcount > bbCcount){
			if(MC.get().hero != null){
				mubiao = 0;
			}
		}else if(bbCcount > wjCcount){
			if(MC.get().npcm.apc != null){
				mubiao = 1;
			}else{
				mubiao = 0;
			}
		}else{
			mubiao = 0;
		}
	}
	
	
	public void isAtt() {
		// attCode counts down only on ticks where nrAtt overlaps the target within margin 30; when
		// it reaches 0, the attack starts at fi 12.
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi = 12;
				}
			}
		} else if(MC.get().npcm.apc != null) {
			if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi = 12;
				}
			}
		}
	}
	
	
	/**
	 * Both counters decay by 1 and are floored at 0, so over time getTarget falls back to a tie,
	 * which means the hero.
	 */
	public void rdChouhen() {
		wjCcount--;
		if(wjCcount < 0){
			wjCcount = 0;
		}
		bbCcount--;
		if(bbCcount < 0){
			bbCcount = 0;
		}
	}
	
	
	public void move() {
		// Only y is clamped, to the range 200 to 460.
		x += vx;
		y += vy;
		if(y < 200 ){
			y = 200;
		}
		if(y > 460){
			y = 460;
		}
	}
	public void setbiaoqing(int bqId, String _say){
		if(biaoqingT <=0){
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say;
		}
	}
	
	/**
	 * Starts only SKILL1: health must be above 0, skill1Code must be 0, and the target must be
	 * within 50 vertically and 350 horizontally. Below level*1500 health it starts at fi 12,
	 * otherwise at fi 18.
	 */
	public void skills() {
		if(blood > 0){
			if(blood < level*1500){
				if(skill1Code <=0){
					if(mubiao == 0){
						if(Math.abs(MC.get().hero.y - y) < 50 && Math.abs(MC.get().hero.x-x) <350){
							state = NPC_SKILL1;
							fi = 12;
							setbiaoqing(0, "冻结吧~！");
							t = 0;
						}
					}else if(MC.get().npcm.apc != null){
						if(Math.abs(MC.get().npcm.apc.y - y) < 50 && Math.abs(MC.get().npcm.apc.x-x) <350){
							state = NPC_SKILL1;
							fi = 12;
							setbiaoqing(0, "冻结吧~！");
							t = 0;
						}
					}
				}
			}else{
				if(skill1Code <=0){
					if(mubiao == 0){
						if(Math.abs(MC.get().hero.y - y) < 50 && Math.abs(MC.get().hero.x-x) < 350){
							state = NPC_SKILL1;
							fi = 18;
							setbiaoqing(0, "冻结吧~！");
							t = 0;
						}
					}else if(MC.get().npcm.apc != null){
						if(Math.abs(MC.get().npcm.apc.y - y) < 50 && Math.abs(MC.get().npcm.apc.x-x) < 350){
							state = NPC_SKILL1;
							fi = 18;
							setbiaoqing(0, "冻结吧~！");
							t = 0;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Runs once per tick, and each cooldown stops at 0 instead of going negative.
	 */
	public void jianCD() {
		skill1Code--;
		skill2Code--;
		skill3Code--;
		if(skill1Code < 0){
			skill1Code = 0;
		}
		if( skill2Code < 0){
			skill2Code = 0;
		}
		if(skill3Code < 0){
			skill3Code = 0;
		}
	}
}
