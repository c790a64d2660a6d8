/*
 * A boss enemy driven by a per-frame state machine. Each tick, upDate counts down the skill
 * cooldown and picks a target: the hero, or the apc companion. It then applies slow and bleed and
 * advances the current state. render draws the frame chosen by fi with the fade alpha, a stun icon
 * and a speech bubble. Damage arrives through beatt, which subtracts blood and may switch to the
 * hit-stun or death state. Death fades alpha out in upDate before destroy grants experience and
 * drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_3 extends NPC {
	/**
	 * Skill 1 cooldown in ticks; jianCD lowers it to a floor of 0, skills fires only at 0, and the
	 * skill's end sets it to 20.
	 */
	int skill1Code;
	String say = "";
	/**
	 * The bubble offset goes 20, 14, 8, 2, -4, then is clamped to 0, so the bubble slides up as it
	 * appears.
	 */
	int biaoqingT, bubbleOffset;
	int biaoqingId;
	/**
	 * SKILL2 and SKILL3 appear only in beatt's super-armour check.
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
	int fiCount,velocityZ;
	int stateTimer;
	int yunCount;
	int tmax;
	/**
	 * Fades by 20 per tick, so fading in from 0 to 255 takes 13 ticks (260 is clamped).
	 */
	int alpha;

	public BOSS_GAI_3(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp = 100;
		name = "风暴侍女（领主）";
		txId = 11;
		attCode = 10;
		alpha = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm12_2;
		// For example, level 2 gives 6000 blood and an attack of 2*30+300 = 360.
		bloodMax = level * 3000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 4;
		att = level * 30 + 300;
		isBoss = true;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// Per-frame anchor offsets for frames 0 to 22, which is the range render accepts; all are
		// zero, so each image sits bottom-centred on the position.
		pd = new int[][]
		{
		{0,0//00
		},
		{0,0//01
		},
		{0,0//02
		},
		{0,0//03
		},
		{0,0//04
		},
		{0,0//05
		},
		{0,0//06
		},
		{0,0//07
		},
		{0,0//08
		},
		{0,0//09
		},
		{0,0//10
		},
		{0,0//11
		},
		{0,0//12
		},
		{0,0//13
		},
		{0,0//14
		},
		{0,0//15
		},
		{0,0//16
		},
		{0,0//17

		},
		{0,0//18
		},
		{0,0//19
		},
		{0,0//20
		},
		{0,0//21

		},
		{0,0//22
		}//死亡
		};
	}

	@Override
	public void render(Canvas g, Paint paint) {
		paint.setAlpha(alpha);
		if (jiansuCount > 0) {paint.setColorFilter(ccf);}
		if (fi>=0&&fi<=22){
		Tools.paintAll(g, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, z, 
		nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.8f, isRight, 0, paint);
		}
		if (state == NPC_XUAN) {
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
			x - 40 - MC.get().cx_2, y - 150 - MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}
		// The bubble timer and offset advance per draw call, not per update.
		if (biaoqingT > 0) {
			biaoqingT--;
			if (bubbleOffset <= 0) {bubbleOffset = 0;}
			else {bubbleOffset = bubbleOffset - 6; }
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				// Centres on the text using 30 px per character, matching the text size; an
				// 8-character line shifts left by 120.
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], 
								(x - say.length() * 30 / 2) - 40 - MC.get().cx_2, (y - 250) + bubbleOffset - MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				g.drawText(say, (x - say.length() * 30 / 2) + 10 - MC.get().cx_2, (y - 240) + bubbleOffset - MC.get().cy, paint);
				paint.reset();
			}
		}
		// Clears alpha and the slow colour filter so later draws with this paint are unaffected.
		paint.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		jianCD();
		getTarget();
		if (jiansuCount > 0) {
			jiansuCount--;jiansuV = 2;
		} else {jiansuV = 0;}
		// Bleed hits each time the counter reaches a multiple of 10, so 35 ticks give four hits.
		// The hit passes zero stiffness, so it never causes hit-stun.
		if (chuxueCount > 0) {
			chuxueCount--;
			if (chuxueCount % 10 == 0) {
				if (blood <= 0) {
					if (state != NPC_DIE) {state = NPC_DIE;}
				} else {
					this.beatt(NPC_BEATT, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0,chuxueAtt);
				}
			}
		}
		setR();
		switch (state) {
		case NPC_SHUA:
			alpha += 20;
			if (alpha >= 255) {
				alpha = 255;state = NPC_STAND;fi = 0;
				setbiaoqing(1, "我是风暴的侍女~~");
			}
			break;
		case NPC_STAND:
			fiCount++;
			// Advances a frame every 2 ticks, or every 4 while slowed (jiansuV = 2).
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 3) {fi = 0;}
			}
			stateTimer++;
			// After 31 standing ticks the boss starts walking.
			if (stateTimer > 30) {
				stateTimer = 0;
				state = NPC_MOVE;fi = 4;
			}
			skills();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			skills();
			// panduan, isAtt or skills may have switched state; stopping here avoids moving during
			// an attack or skill.
			if (state != NPC_MOVE) {break;}
			// While slowed, each velocity component is clamped to magnitude 1.
			if (jiansuCount > 0) {
				if (vx > 0) {vx = 1;} 
				else if (vx < 0) {vx = -1;}
				if (vy > 0) {vy = 1;} 
				else if (vy < 0) {vy = -1;}
			}
			this.move();
			
			stateTimer++;
			if (stateTimer > 30) {
				// Restarting from a random value shortens the next standing phase.
				stateTimer = Tools.getRandom(0, 20); 
				state = NPC_STAND;fi = 0;
			}

			fiCount++;
			if (fiCount % (jiansuV + 2)  == 0) {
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
				// The attack runs frames 12 to 17 and deals damage once, when fi reaches 14, with
				// a 50 px range margin.
				if (fi == 14) {
					this.att(att,50);
				}
			}
			if (fi > 17) {
				state = NPC_STAND;
				// After the attack, isAtt needs 20 more ticks of overlap before attacking again.
				attCode = 20;
				fi = 0;

			}
			break;
		case NPC_BEATT://被攻击
			fi =22;
			// Negative z is airborne; velocityZ grows by 4 per tick until landing, then stiffness
			// counts down on the ground.
			if (z < 0){z = z + velocityZ;velocityZ = velocityZ + 4;}
			else{z = 0;yingzhi--;
			if (yingzhi <= 0) {
				yingzhi = 0;state = NPC_STAND;
				fi = 0;
			}}
			break;
		case NPC_DIE:
			fi = 22;
			alpha -= 20;
			if (alpha <= 0) {alpha = 0;destroy();}
			break;
		case NPC_XUAN:
			fiCount++;
			// Stun loops frames 0 to 7 every 2 ticks until yunCount runs out.
			if (fiCount % 2 == 0) {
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
			// Loops frames 18 to 21 for 21 ticks; at tick 5 it spawns effect 21, 120 px ahead in
			// the facing direction.
			z = 0;
			fi++;
			if (fi > 21) {
				fi = 18;
			}
			stateTimer++;
			if (stateTimer > 20) {
				stateTimer = 0;
				state = NPC_STAND;
				skill1Code = 20;
			}
			if (stateTimer == 5) {

				if (isRight){MC.get().txm.createTX(21, x + 120, y - 50, 1, isRight);} 
				else {MC.get().txm.createTX(21, x - 120, y - 50, 1, isRight);}
			}
			break;
			
			
		default:
			break;
		}
	}

	@Override
	public void destroy() {
		isOver = true;
		// Five drops scatter within 100 px horizontally and 30 px in depth around the body.
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,3, 2, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,3, 2, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,3, 2, 100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,700, 2, 100);
		MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,4, 2, 100);
	}

	@Override
	public void att(int _atts, int fw) {//攻击
	// Hits whichever target getTarget chose; with mubiao 1 and no apc, nothing is hit.
	if(mubiao==0){
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)) {
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
			}
		}
		else {
			if(MC.get().npcm.apc!=null){
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, fw)) {
				MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0,false,0,0,0,0);
				}
			}
		}
	}

	// atts伤害；yz硬值，mx,my,mz位移，bingCount减速时间
	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz, boolean yun, int yunc, int bingCount, int xueCount, int xuefei) {
		// Dying or still fading in, the boss ignores hits.
		if (state == NPC_DIE) {return;}
		if (state == NPC_SHUA) {return;}
		// _s only chooses the hit effect to spawn.
		switch (_s) {
		case 0:
			if (MC.get().hero.isRight) {MC.get().txm.createTX(4, x + 70, y + 20, z, false);}
			else {MC.get().txm.createTX(4, x + 70 + 40, y + 20, z, false);}
			break;
		case 1:
			if (MC.get().hero.isRight) {MC.get().txm.createTX(4000, x + 90, y - 10, z, false);} 
			else {MC.get().txm.createTX(4000, x + 90, y - 10, z, false);}
			break;
		case 2:
			if (MC.get().hero.isRight) {MC.get().txm.createTX(400, x + 90, y + 20, z, false);} 
			else {MC.get().txm.createTX(400, x + 90, y + 20, z, false);}
			break;
		}
		int bbacks = blood;
		blood -= atts;
		MC.get().dxm.create(0, x, y - 200, z, atts);
		if (blood <= 0) {
			MC.get().monSound(5);
			MC.get().setJS(100, (int) x, (int) y);
			// Alpha is reset to 255 so the death fade starts fully visible.
			state = NPC_DIE;alpha = 255;fi = 22;
		} 
		else {
			// Skill states act as super armour, so damage still lands but does not interrupt them.
			if (state != NPC_SKILL1&&state != NPC_SKILL2&&state != NPC_SKILL3) {
				if (yz > 0) {
					MC.get().monSound(4);state = NPC_BEATT;
					fi = 22;
				}
			}
			if(bingCount>jiansuCount){jiansuCount =bingCount;}
			if(xueCount>chuxueCount){chuxueCount =xueCount;}
			// A hit that carries a bleed overwrites chuxueAtt with its xuefei, so the check on the
			// next line never changes it then. Slow and bleed durations, by contrast, keep
			// whichever is longer.
			if (xueCount > 0) {chuxueAtt =xuefei;}
			if (xuefei>chuxueAtt) {chuxueAtt =xuefei;}
			// Knockback moves the boss along x and y and starts a vertical arc with velocity mz.
			x += mx;y += my;velocityZ =mz;z += velocityZ;
			yingzhi = yz;
		}
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
	}

	/**
	 * Inside the dead zone (40 px in x for the hero, 30 for the apc, 30 in y), the previous
	 * velocity is kept.
	 */
	public void panduan() {//追击
		switch(mubiao){
			case 0:
			if (x < MC.get().hero.x - 40) {vx = speed;isRight = true;} 
			else if (x > MC.get().hero.x + 40) {vx = -speed;isRight = false;}
			if (y < MC.get().hero.y - 30) {vy = speed / 2;} 
			else if (y > MC.get().hero.y + 30) {vy = -speed / 2;}
			break;
			case 1:
			if(MC.get().npcm.apc!=null){
				if (x < MC.get().npcm.apc.x - 30) {vx = speed;isRight = true;} 
				else if (x > MC.get().npcm.apc.x + 30) {vx = -speed;isRight = false;}
				if (y < MC.get().npcm.apc.y - 30) {vy = speed / 2;} 
				else if (y > MC.get().npcm.apc.y + 30) {vy = -speed / 2;}
			}
			break;
		}
	}

	/**
	 * Body and attack boxes are rebuilt from position and facing each tick; the attack box extends
	 * 80 px to the left or 100 px to the right.
	 */
	public void setR() {
		nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110, (int) x + 50  - MC.get().cx_2, (int) y -  MC.get().cy);
		if (!isRight) {
			nrAtt.set((int) x  - 80 - MC.get().cx_2, (int) y  - 80, (int) x - MC.get().cx_2, (int) y -  MC.get().cy);
		} else {
			nrAtt.set((int) x + 0  - MC.get().cx_2, (int) y  - 80, (int) x + 100 - MC.get().cx_2, (int) y -  MC.get().cy);
		}
	}
	
	/**
	 * The apc is targeted only when its count is strictly higher and it exists; ties go to the
	 * hero.
	 */
	public void getTarget(){
		mubiao =0;
		if(wjCcount>bbCcount){
			if(MC.get().hero!=null){mubiao =0;}
		}
		else if(bbCcount>wjCcount){
			if(MC.get().npcm.apc!=null){mubiao=1;}
			else {mubiao=0;}
		}
		else {mubiao=0;}
	}

	/**
	 * attCode counts down only on ticks where the attack box overlaps the target within a 30 px
	 * margin.
	 */
	public void isAtt() {
		if(mubiao==0){
		if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
			attCode--;
			if (attCode <= 0) {
				state = NPC_ATT;fi = 12;
			}
		}
	}
	else {
		if(MC.get().npcm.apc!=null){
			if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
			attCode--;
			if (attCode <= 0) {
				state = NPC_ATT;fi = 12;
			}
		}
		}
	}
	}
	
	/**
	 * Decays both counts by one, with a floor of zero.
	 */
	public void rdChouhen() {
		wjCcount--;
		if (wjCcount < 0) {wjCcount = 0;}
		bbCcount--;
		if (bbCcount < 0) {bbCcount = 0;}
	}
	
	/**
	 * Depth is clamped to the 200 to 460 walkable band.
	 */
	public void move() {
		this.x += vx;this.y += vy;
		if (y < 200) {y = 200;}
		if (y > 460) {y = 460;}
	}
	
	/**
	 * A new bubble is ignored while one is still showing.
	 */
	public void setbiaoqing(int bqId, String _say) {
		if (biaoqingT <= 0) {
			biaoqingT = 30;bubbleOffset = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);say = _say;
		}
	}




	/**
	 * Skill 1 triggers within 50 px of depth and 300 px horizontally of the hero, or 350 px of the
	 * apc, and faces the target.
	 */
	public void skills() {
		if (blood > 0) {
		if (skill1Code <= 0) {
			if(mubiao==0){
			if (Math.abs(MC.get().hero.y - y) < 50&&Math.abs(MC.get().hero.x - x) < 300) {
				state =NPC_SKILL1;if (MC.get().hero.x >x){isRight =true;}else{isRight =false;}
				fi =18;setbiaoqing(0, "泯灭吧~！");
				stateTimer =0;return;
			}}
			else {
				if(MC.get().npcm.apc!=null){
					if(Math.abs(MC.get().npcm.apc.y - y) < 50&&Math.abs(MC.get().npcm.apc.x - x) < 350) {
							state =NPC_SKILL1;if (MC.get().npcm.apc.x >x){isRight =true;}else{isRight =false;}
							fi =18;setbiaoqing(0, "泯灭吧~~！");
							stateTimer =0;return;
					}
				}
			}
			
		}
		}
	}

	public void jianCD() {
		skill1Code--;if (skill1Code < 0) {skill1Code = 0;}
	}

}
