/*
 * A boss enemy driven by a per-frame state machine: upDate advances the state and frame index fi
 * each tick, and render draws frame fi faded by alp. It fades in, then alternates standing and
 * walking toward a target that getTarget picks by comparing wjCcount with bbCcount. It strikes
 * when its attack rectangle overlaps the target and attCode runs out, and casts an area skill when
 * skill1Code has cooled down and the target is near. beatt applies damage, knockback, slow and
 * bleed, and destroy grants experience and drops items.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_10 extends NPC{
	/**
	 * States switched on in upDate; the constructor starts in NPC_SHUA, the fade-in state.
	 */
	public final static int NPC_SHUA = -1;
	public final static int NPC_STAND = 0;
	public final static int NPC_MOVE = 1;
	public final static int NPC_ATT = 2;
	public final static int NPC_BEATT = 3;
	public final static int NPC_DIE = 4;
	public final static int NPC_XUAN = 5;
	public final static int NPC_SKILL1 = 6;
	public final static int NPC_SKILL2 = 7;
	public final static int NPC_SKILL3 = 8;
	
	int tmax = 0;
	/**
	 * Frame counter reused for stand, walk and skill durations; each state transition resets or
	 * reseeds it.
	 */
	int t;
	/**
	 * Vertical speed during knockback; z below zero means airborne, and vz grows by 4 each frame
	 * until landing.
	 */
	int vz;
	/**
	 * Frames left in NPC_XUAN before returning to stand.
	 */
	int yunCount;
	/**
	 * Ticks every frame; fi advances only when fiCount is a multiple of jiansuV + 2, so slowing
	 * (jiansuV 2) halves the animation rate.
	 */
	int fiCount;
	
	String say = "";
	int bqX;
	int biaoqingT;
	int biaoqingId;
	int alp = 0;
	int skill1Code;
	int skillVY;

	public BOSS_GAI_10(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		
		exp = 100;
		name = "魅影侍女（领主）";
		txId = 10;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm12_1;
		// Health scales with level, e.g. level 3 gives 15000.
		bloodMax = level * 5000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		
		yingzhi = 0;
		speed = 4;
		att = level * 20 + 300;
		isBoss = true;
		
		chuxueAtt = chuxueCount = 0;
		jiansuCount = 0;
		// Per-frame drawing offsets, one row for each frame 0 to 22, matching the range render
		// accepts for fi.
		pd = new int[][]{
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
		};
	}
	
	@Override
	public void render(Canvas g, Paint paint){
		paint.setAlpha(alp);
		if(jiansuCount > 0){
			paint.setColorFilter(ccf);
		}
		if(fi >= 0 && fi <= 22){
			// The image is anchored at its bottom centre, shifted by that frame's pd row.
			Tools.paintAll(g, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, z, 
				nIm[fi].getWidth() / 2 - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 
				2, isRight, 0, paint);
		}
		
		if(state == NPC_XUAN){
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					x - 40 - MC.get().cx_2, y - 150 - MC.get().cy,
					0, 0, 44, 28, 88, 56, paint);
		}
		// While the bubble lasts, bqX slides 20, 14, 8, 2, -4, then clamps to 0, so the icon and
		// text drop and settle.
		if(biaoqingT > 0){
			biaoqingT --;//对话表情持续计时
			if(bqX <= 0){
				bqX = 0;
			}else{
				bqX -= 6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null){
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], 
						x - say.length() * 30 / 2 - 40 - MC.get().cx_2, y - 250 + bqX - MC.get().cy, 
						0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				// Text is roughly centred on x by assuming 30 pixels per character at text size
				// 30.
				g.drawText(say, x - say.length() * 30 / 2 + 10 - MC.get().cx_2, y - 240 + bqX - MC.get().cy, paint);
				paint.reset();
			}
		}
		// Reset so this boss's alpha and colour filter do not carry into later draws.
		paint.reset();
	}

	@Override
	public void upDate(){
		xianzhi();
		// Cooldown is lowered before skills() checks it, in the same frame.
		jianCD();//技能冷却
		getTarget();
		if(jiansuCount > 0){
			jiansuCount --;
			jiansuV = 2;
		}else{
			jiansuV = 0;
		}
		
		if(chuxueCount > 0){
			chuxueCount --;
			// Bleed hits every 10 frames, e.g. a count of 30 deals chuxueAtt at 20, 10 and 0; yz
			// is 0, so no stagger.
			if(chuxueCount % 10 == 0){
				if(blood <= 0){
					if(state != NPC_DIE){
						state = NPC_DIE;
					}
				}else{
					beatt(NPC_BEATT, chuxueAtt, 0, 0, 0, 0, false, 0, 0,0, chuxueAtt);
				}
			}
		}
		setR();
		switch(state){
		case NPC_SHUA :
			// Fades in over 13 frames, since 13 × 20 reaches 255.
			alp += 20;
			if(alp >= 255){
				alp = 255;
				state = NPC_STAND;
				fi = 0;
				setbiaoqing(1, "我就是暗影的化身~~");
			}
			break;
		case NPC_STAND : 
			//动画播放
			fiCount ++;
			if(fiCount % (jiansuV + 2) == 0){
				fi ++;
				if(fi > 3){
					fi = 0;
				}
			}
			
			t ++;
			//状态转换
			if(t > 30){
				t = 0;
				state = NPC_MOVE;
				fi = 4;
			}
			
			skills();
		break;
		case NPC_MOVE : 
			panduan();
			isAtt();
			skills();
			//减速时限制移动速度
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
			
			//状态转换
			t ++;
			if(t > 30){
				// A random start of 0 to 20 makes the next stand last between 11 and 31 frames.
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
				fi = 0;
			}
			
			//动画播放
			fiCount ++;
			if(fiCount % (jiansuV + 2) == 0){
				fi ++;
				if(fi > 11){
					fi = 4;
				}
			}
		break;
		case NPC_ATT :
			fiCount ++;
			if(fiCount % (jiansuV + 2) == 0){
				fi ++;
				// The hit lands once, when the swing reaches frame 14; frames 12 to 17 form the
				// attack.
				if(fi == 14){
					att(att, 50);
				}
			}
			
			
			
			if(fi > 17){
				state = NPC_STAND;
				// Sets a delay that isAtt counts down only on frames the target is in reach.
				attCode = 20;
				fi = 0;
			}
		break;
		case NPC_BEATT :
			//状态转换
			fi = 22;
			// Airborne knockback falls back to z 0 before the stagger time yingzhi counts down.
			if(z < 0){
				z += vz;
				vz += 4;
			}else{
				z = 0;
				yingzhi --;
				if(yingzhi <= 0){
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
		break;
		case NPC_DIE : 
			//状态转换
			fi = 22;
			// Fades out over about 13 frames, then destroy removes it.
			alp -= 20;
			if(alp <= 0){
				alp = 0;
				destroy();
			}
		break;
		case NPC_XUAN : 
			//动画播放
			fiCount ++;
			// Stun animation runs at a fixed rate, ignoring slow.
			if(fiCount % 2 == 0){
				fi ++;
				if(fi > 7){
					fi = 0;
				}
			}
			
			//状态转换
			yunCount --;
			if(yunCount <= 0){
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
		break;
		case NPC_SKILL1 :
			z = 0;
			// Loops frames 18 to 21 every frame, so frame 19 recurs every four frames.
			fi ++;
			if(fi > 21){
				fi = 18;
			}
			t ++; 
			if(t > 50){
				t = 0;
				state = NPC_STAND;
				// Skill lasts 51 frames, then waits 100 frames of cooldown.
				skill1Code = 100;
				skillVY = 0;
			}
			
			if(fi == 19){
				MC.get().txm.createTX(36, x - skillVY, y + 10, 1, isRight);
				MC.get().txm.createTX(36, x - 120 + skillVY, y + 80, 1, isRight);
				MC.get().txm.createTX(36, x + 120, y + 80 - skillVY, 1, isRight);
				MC.get().txm.createTX(36, x, y + 250 + skillVY, 1, isRight);
				// Each burst pushes the four effects 60 further out from their starting points.
				skillVY += 60;
			}
		break;
		}
	}
	
	@Override
	public void destroy(){
		isOver = true;
		MC.get().users.addEXP(exp);
		// Each drop is offset by a random amount from x + 50 and y + 15.
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30),z, 16, 2, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30),z, 16, 2, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30),z, 16, 2, 100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30),z, 2400, 2, 100);
		MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30),z, 5, 2, 100);
	}
	
	@Override
	public void att(int _atts, int fw){
		if(mubiao == 0){
			// fw is passed to rectToRect with the attack and target rectangles.
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw)){
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
			}
		}else{
			if(MC.get().npcm.apc != null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, fw)){
					MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0, false, 0, 0, 0, 0);
				}
			}
		}
	}
	
	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz,
					   boolean yun, int yunc, int bingCount, int xueCount, int xuefei){
		// Hits are ignored while fading in or dying.
		if(state != NPC_DIE && state != NPC_SHUA){
			switch(_s){
			case 0 : 
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, x + 70, y + 20, z, false);
				}else{
					MC.get().txm.createTX(4, x + 110, y + 20, z, false);
				}
			break;		
			case 1 : 
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				}else{
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				}
			break;	
			case 2 : 
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				}else{
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				}
			break;	
			default :
			break;
			}

			// Health before the hit, passed to the health bar display.
			int bbacks = blood;
			blood -= atts;
			MC.get().dxm.create(0, x, y - 200, z, atts);
			if(blood <= 0){
				MC.get().monSound(5);
				MC.get().setJS(100, (int)x, (int)y);
				
				state = NPC_DIE;
				alp = 255;
				fi = 22;
			}else{
				// Skill states are not interrupted by stagger.
				if(state != NPC_SKILL1 && state != NPC_SKILL2 && state != NPC_SKILL3){
					if(yz > 0){
						MC.get().monSound(4);
						state = NPC_BEATT;
						fi = 22;
					}
				}
				
				// Slow only extends, never shortens, the remaining time.
				if(bingCount > jiansuCount){
					jiansuCount = bingCount;
				}
				
				// The bleed damage is cleared only once the previous bleed has run out, so a
				// weaker hit cannot lower it while it is still counting down.
				if(chuxueCount <= 0){
					chuxueAtt = 0;
				}
				if(xueCount > chuxueCount){
					chuxueCount = xueCount;
				}
				if(xuefei > chuxueAtt){
					chuxueAtt = xuefei;
				}
				
				//被击退计算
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

	public void panduan(){
		switch(mubiao){
		case 0 : 
			// Inside the dead zone, 40 pixels for the hero and 30 for the other target, vx keeps
			// its last value.
			if(x < MC.get().hero.x - 40){
				vx = speed;
				isRight = true;
			}else if(x > MC.get().hero.x + 40){
				vx = -speed;
				isRight = false;
			}
			if(y < MC.get().hero.y - 30){
				// Vertical chase is half speed, e.g. speed 4 gives 2.
				vy = speed / 2;
			}else if(y > MC.get().hero.y + 30){
				vy = -speed / 2;
			}
		break;
		case 1 : 
			if(MC.get().npcm.apc != null){
				if(x < MC.get().npcm.apc.x - 30){
					vx = speed;
					isRight = true;
				}else if(x > MC.get().npcm.apc.x + 30){
					vx = -speed;
					isRight = false;
				}
				if(y < MC.get().npcm.apc.y - 30){
					vy = speed / 2;
				}else if(y > MC.get().npcm.apc.y + 30){
					vy = -speed / 2;
				}
			}
		break;	
		default :
		break;
		}
	}
	
	public void setR(){
		// Rectangles are kept in screen terms by subtracting the camera offsets.
		nr.set( (int)x - 50 - MC.get().cx_2, (int)y - 110, 
				(int)x + 50 - MC.get().cx_2, (int)y - MC.get().cy);
		// The attack box reaches 80 pixels behind x when facing left, 100 ahead when facing right.
		if(isRight == false){
			nrAtt.set((int)x - 80 - MC.get().cx_2, (int)y - 80, (int)x - MC.get().cx_2, (int)y - MC.get().cy);
		}else{
			nrAtt.set((int)x - MC.get().cx_2, (int)y - 80, (int)x + 100 - MC.get().cx_2, (int)y - MC.get().cy);
		}
	}
	
	public void getTarget(){
		// The hero is the default; the other target is chosen only when bbCcount is strictly
		// larger and it exists.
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
	
	public void isAtt(){
		if(mubiao == 0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
				attCode --;
				if(attCode <= 0){
					state = NPC_ATT;
					fi = 12;
				}
			} 
		}else{
			if(MC.get().npcm.apc != null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){
					attCode --;
					if(attCode <= 0){
						state = NPC_ATT;
						fi = 12;
					}
				}
			}
		}
	}
	
	public void rdChouhen(){
		// Both counts drop by one per call and stay at zero or above.
		wjCcount --;
		if(wjCcount < 0){
			wjCcount = 0;
		}
		bbCcount --;
		if(bbCcount < 0){
			bbCcount = 0;
		}
	}
	
	public void move(){
		x += vx;
		y += vy;
		// Keeps y inside 200 to 460.
		if(y < 200){
			y = 200;
		}
		if(y > 460){
			y = 460;
		}
	}
	
	public void setbiaoqing(int bqId, String _say){
		// A new bubble is ignored while one is still showing.
		if(biaoqingT <= 0){
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say;
		}
	}
	
	public void skills(){
		if(blood > 0){
			if(skill1Code <= 0){
				if(mubiao == 0){
					// Fires only when the target is within 50 pixels vertically and 350
					// horizontally.
					if(Math.abs(MC.get().hero.y - y) < 50){
						if(Math.abs(MC.get().hero.x - x) < 350){
							//特殊首领技能
							state = NPC_SKILL1;
							fi = 18;
							setbiaoqing(0, "泯灭吧~！");
							t = 0;
						}
					}
				}else{
					if(MC.get().npcm.apc != null){
						if(Math.abs(MC.get().npcm.apc.y - y) < 50){
							if(Math.abs(MC.get().npcm.apc.x - x) < 350){
								//特殊首领技能
								state = NPC_SKILL1;
								fi = 18;
								setbiaoqing(0, "泯灭吧~~！");
								t = 0;
							}
						}
					}
				}
			}
		}
	}
	
	public void jianCD(){
		skill1Code --;
		// Floors the cooldown at 0 so skills() sees it ready.
		if(skill1Code < 0){
			skill1Code = 0;
		}
	}
}
