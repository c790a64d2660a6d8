/*
 * Runs one boss enemy as a per-tick state machine: upDate advances the integer state (fade-in,
 * stand, move, melee, hit, stun, dying and three skill states) and render draws frame fi at alpha
 * alp. Incoming hits go through beatt, which lowers blood, may switch to NPC_BEATT or NPC_DIE, and
 * lengthens the jiansuCount and chuxueCount timers that upDate counts down. skills picks a skill
 * from blood thresholds and the cooldowns jianCD lowers each tick, while getTarget's mubiao choice
 * steers panduan, isAtt, att and skills. nr and nrAtt are rebuilt from position by setR each tick,
 * before any hit test reads them.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_BINGNVWANG extends NPC{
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
		int t;

		int vz;
		int yunCount;

		String say =  "";
		int alp;
		int skill1Code;
		int skill2Code;
		int skill3Code;
		
		int skillVX;
		

		int biaoqingId;
		int biaoqingT;
		int bqX;
		/**
		 * Starts in NPC_SHUA at alpha 0 so upDate fades it in; blood and att scale with level,
		 * e.g. level 2 gives 6000 blood and 140 att.
		 */
		public BOSS_BINGNVWANG(float _x,float _y,float _z,int _level) {
			super(_x,_y,_z,_level);
			exp = 100 ;
			name = "冰霜女王（领主）";
			txId = 0x08;
			attCode = 10;
			alp = 0;
			state = NPC_SHUA;
			nIm = MC.get().npcm.nIm12;
			bloodMax = level * 3000;
			blood = bloodMax;
			
			nr = new Rect();
			nrAtt = new Rect();
			setR();
			yingzhi = 0;
			speed = 4;
			att = level * 20 + 100;

			isBoss = true;
			
			chuxueCount = 0;
			chuxueAtt = 0;
			
			jiansuCount = 0;
			// 23 offset pairs, one per frame index 0..22, the highest fi any state sets.
			pd = new int[][] { new int[2], new int[2], new int[2], new int[2], new int[2], new int[2],new int[2],
					new int[2], new int[2], new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
					new int[2], new int[2],new int[2],new int[2],new int[2],new int[2],new int[2]};
		}
		public void render(Canvas canvas,Paint paint) {
			paint.setAlpha(alp);
			if(jiansuCount > 0) {
				paint.setColorFilter(ccf);
			}
			// The frame is anchored at its bottom centre shifted by the pd offsets for that frame,
			// so pd must have a row for every fi used.
			Tools.paintAll(canvas, nIm[fi],
					x - MC.get().cx_2,
					y - MC.get().cy,
					z,
					nIm[fi].getWidth()/2 - pd[fi][0],
					nIm[fi].getHeight() - pd[fi][1],
					1.8f,
					isRight, 0f, paint);
			if(state == NPC_XUAN) {
				Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
						x - 40 - MC.get().cx_2,
						y - 150 - MC.get().cy,
						0,0,44,28,88,56,paint);
			}
			// The bubble timer counts down here, per draw call, not in upDate; bqX slides up from
			// 20 as 14, 8, 2, -4, then clamps to 0.
			if(biaoqingT>0) {
				biaoqingT--;
				if(bqX <= 0) {
					bqX = 0;
				}else {
					bqX -=6;
				}
				if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null)	{
					Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
							x - say.length()*30/2 - 40 - MC.get().cx_2,
							y - 150 + bqX - MC.get().cy, 0,0,42,42,42,42,paint);
					// Centring assumes about 30 pixels per character of say.
					paint.setTextSize(30);
					paint.setColor(Color.WHITE);
					canvas.drawText(
							say,
							x - say.length()*30/2  + 10 - MC.get().cx_2,
							y - 140 + bqX - MC.get().cy, paint);
					paint.reset();
				}
			}
			// Resets alpha and the slow colour filter so they do not leak into the next draw.
			paint.reset();
		}

		/**
		 * Cooldowns, target choice and the slow and bleed timers are handled before setR and the
		 * state switch, so a state reads this tick's values.
		 */
		public void upDate() {
			xianzhi();
			jianCD();
			getTarget();
			// While slowed, animation frames advance every 4 ticks instead of every 2, since the
			// modulus is jiansuV + 2.
			if (jiansuCount > 0) {
				jiansuCount--;
				jiansuV = 2;
			} else {
				jiansuV = 0;
			}
			
			// Bleed hits every tenth tick: chuxueCount 25 deals chuxueAtt at 20, 10 and 0. It
			// passes _s 3, which matches no effect case, and yz 0, so it never causes hit stun.
			if(chuxueCount > 0){
				chuxueCount --;
				if(chuxueCount%10 == 0){
					if(blood <= 0){
						if(state != NPC_DIE){
							state = NPC_DIE;
						}						
					}else{
						beatt(3, chuxueAtt, 0, 0, 0,0, false, 0, 0, 0, chuxueAtt);
					}
				}
			}
			setR();
			switch (state) {
			case NPC_SHUA:
				// 13 ticks of +20 reach 260, clamped to 255, before the boss can act.
				alp+=20;
				if(alp >= 255) {
					alp = 255;
					state = NPC_STAND;
					fi = 0;
					setbiaoqing(1, "弱小的凡人，竟然有命来到这里~");
				}
				break;
			case NPC_STAND:
				fiCount++;
				if (fiCount % (jiansuV + 2) == 0) {
					fi++;
					if (fi > 3) {
						fi = 0;
					}
				}
				// Stands for 31 ticks before walking.
				t++;
				if (t > 30) {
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
				// panduan, isAtt or skills may have switched state; breaking here stops a move on
				// the tick an attack or skill starts.
				if (state != NPC_MOVE) break;
				// Slow caps movement to 1 unit per axis, keeping only the direction.
				if (jiansuCount > 0) {
					if (vx > 0) {
						vx = 1;
					} else if (vx < 0) {
						vx = -1;
					}
					if (vy > 0) {
						vy = 1;
					} else if (vy < 0) {
						vy = -1;
					}
				}
				move();
				t++;
				if (t > 30) {						
					// Restarting t at a random value shortens the next standing phase, which still
					// ends when t exceeds 30.
					t = Tools.getRandom(0,20);
					state = NPC_STAND;
					fi = 0;
				}
				fiCount++;
				if (fiCount % (jiansuV + 2) == 0) {
					fi++;
					if (fi > 11) {
						fi = 4;
					}
				}
				break;
			// Melee plays frames 12..17 and deals damage once, on the step that reaches frame 14;
			// attCode 20 delays the next swing.
			case NPC_ATT:
				fiCount++;
				if (fiCount % (jiansuV + 2) == 0) {
					fi++;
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
				fi = 22;
				// Negative z means airborne: vz grows by 4 per tick until landing, then yingzhi
				// counts down the hit stun.
				if(z < 0){
					z += vz;
					vz += 4;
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
			case NPC_DIE:
				fi = 22;
				// Fades out 20 alpha per tick, then destroy hands out rewards.
				alp -=20;
				if(alp <= 0) {
					alp = 0;
					destroy();
				}
				break;
			case NPC_XUAN:
				fiCount++;
				if(fiCount % 2 == 0) {
					fi++;
					if(fi>7) {
						fi = 0;
					}
				}
				// Stays stunned until yunCount runs out.
				yunCount--;
				if(yunCount <= 0) {
					yunCount = 0;
					state = NPC_STAND;
					fi = 0;
				}
				break;
			case NPC_SKILL1:
				z = 0;
				t++;
				fi++;
				if(fi > 21) {
					fi = 18;
				}
				// Fires on t = 2, 4, ... 16, eight effects stepping 90 further ahead each,
				// starting 80 in front.
				if(t%2 == 0) {
					if(isRight) {
						MC.get().txm.createTX(-200, x + 80 + skillVX, y + 20, 1, isRight);
						skillVX+=90;
					}else {
						MC.get().txm.createTX(-200, x - 80 + skillVX, y + 20, 1, isRight);
						skillVX-=90;
					}
				}
				if(t>15) {
					t = 0;
					fi = 0;
					state = NPC_STAND;
					skill1Code = 50;
					skillVX = 0;
				}
				break;
			case NPC_SKILL2:
				z = 0;
				fi++;
				if(fi > 21) {
					fi = 18;
				}
				// Places an effect on the hero at t = 0, 5, ... 30, seven in all, whatever mubiao
				// is.
				if(t%5 == 0) {
					MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1, isRight);
				}
				t++;
				if(t>30) {
					t = 0;
					fi = 0;
					state = NPC_STAND;
					skill2Code = 50;
				}
				break;
			case NPC_SKILL3:
				z = 0;
				fi++;
				if(fi > 21) {
					fi = 18;
				}
				// Four effects in a cross at distances 100, 200, 300 and 400 on ticks 5, 10, 15
				// and 20; the 1000-tick cooldown makes this the rarest skill.
				if(t == 5) {
					MC.get().txm.createTX(-200, x - 100, y, 1, isRight);
					MC.get().txm.createTX(-200, x + 100, y, 1, isRight);
					MC.get().txm.createTX(-200, x , y- 100, 1, isRight);
					MC.get().txm.createTX(-200, x , y + 100, 1, isRight);
				}else if(t == 10) {
					MC.get().txm.createTX(-200, x - 200, y, 1, isRight);
					MC.get().txm.createTX(-200, x + 200, y, 1, isRight);
					MC.get().txm.createTX(-200, x , y- 200, 1, isRight);
					MC.get().txm.createTX(-200, x , y + 200, 1, isRight);
				}else if(t == 15){
					MC.get().txm.createTX(-200, x - 300, y, 1, isRight);
					MC.get().txm.createTX(-200, x + 300, y, 1, isRight);
					MC.get().txm.createTX(-200, x , y- 300, 1, isRight);
					MC.get().txm.createTX(-200, x , y + 300, 1, isRight);
				}else if(t == 20){
					MC.get().txm.createTX(-200, x - 400, y, 1, isRight);
					MC.get().txm.createTX(-200, x + 400, y, 1, isRight);
					MC.get().txm.createTX(-200, x , y- 400, 1, isRight);
					MC.get().txm.createTX(-200, x , y + 400, 1, isRight);
				}
				t++;
				if(t>20) {
					t = 0;
					fi = 0;
					state = NPC_STAND;
					skill3Code = 1000;
				}
			break;
			}
		}

		/**
		 * Sets isOver, grants exp and drops five items scattered randomly around the boss.
		 */
		public void destroy() {
			isOver = true;			
			MC.get().users.addEXP(exp);
			MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100),
					y + 15 - Tools.getRandom(0, 30), z, 25, 2, 100);
			MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100),
					y + 15 - Tools.getRandom(0, 30), z, 25, 2, 100);
			MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100),
					y + 15 - Tools.getRandom(0, 30), z, 25, 2, 100);
			MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100),
					y + 15 - Tools.getRandom(0, 30), z, 4600, 2, 100);
			MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100),
					y + 15 - Tools.getRandom(0, 30), z, 7, 2, 100);
		}

		/**
		 * Damages the hero or apc, chosen by mubiao, only if nrAtt overlaps its box under the fw
		 * tolerance.
		 */
		public void att(int _atts,int fw) {
			if(mubiao == 0) {
				if (Tools.rectToRect(nrAtt,
						MC.get().hero.heroR, fw)) {
					MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
				}
			}else {
				if(MC.get().npcm.apc != null) {
					if (Tools.rectToRect(nrAtt,
							MC.get().npcm.apc.nr, fw)) {
						MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0, false, 0, 0, 0, 0);
					}
				}
			}
		}

		/**
		 * Hits are ignored while dying or fading in. _s picks the hit effect, and values outside
		 * 0..2 show none.
		 */
		public void beatt(int _s, int atts, int yz, int mx, int my,int mz,boolean yun,int yunc, int bingCount, int xueCount,int xuefei) {
			if(state==NPC_DIE ||state==NPC_SHUA) return;
			switch (_s) {
			case 0:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4, x + 70, y + 20, z, false);
				} else {
					MC.get().txm.createTX(4, x + 110, y + 20, z,
							false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, x+90, y - 10, z,
							false);
				} else {
					MC.get().txm.createTX(4000, x+90, y - 10,
							z, false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, x + 90, y + 20,
							z, false);
				} else {
					MC.get().txm.createTX(400, x + 90, y + 20, z,
							false);
				}
				break;
			}
			int bbacks = blood;
			blood -= atts;
			
			MC.get().dxm.create(0, x, y-200, z, atts);
			
			if(blood <= 0) {
				MC.get().monSound(5);
				MC.get().setJS(100,(int)x,(int)y);
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			}else {
				// Skill states cannot be interrupted, and a hit with yz 0 never stuns.
				if (state != NPC_SKILL1&&state != NPC_SKILL2&&state != NPC_SKILL3&&yz > 0) {
					MC.get().monSound(5);
					state = NPC_BEATT;
					fi = 18;
				}

				// Slow, bleed time and bleed damage only ever grow to the larger value; a weaker
				// hit never shortens them.
				if (bingCount > jiansuCount) {
					jiansuCount = bingCount;
				}
				if (xueCount > chuxueCount) {
					chuxueCount = xueCount;
				}
				if(xuefei > chuxueAtt) {
					chuxueAtt = xuefei;
				}

				x += mx;
				y += my;
				// A negative mz lifts the boss, and NPC_BEATT then drops it back to z 0.
				vz = mz;
				z += vz;

				yingzhi = yz;
			}
			
			
			// Combo and blood-bar updates run for lethal hits too.
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax,
					txId, name);
		}
		/**
		 * Sets velocity toward the target outside a dead zone (40 in x for the hero, 30 for apc,
		 * 30 in y); inside it vx and vy keep their previous values. Vertical speed is half, 2 for
		 * speed 4.
		 */
		public void panduan() {
			switch(mubiao) {
			case 0:
				if (x < MC.get().hero.x - 40) {
					vx = speed;
					isRight = true;
				} else if (x > MC.get().hero.x + 40) {
					vx = -speed;
					isRight = false;
				}
				if (y < MC.get().hero.y - 30) {
					vy = speed/2;
				} else if (y > MC.get().hero.y + 30) {
					vy = -speed/2;
				}
				break;
			case 1:
				if(MC.get().npcm.apc != null) {
					if (x < MC.get().npcm.apc.x - 30) {
						vx = speed;
						isRight = true;
					} else if (x > MC.get().npcm.apc.x + 30) {
						vx = -speed;
						isRight = false;
					}
					if (y < MC.get().npcm.apc.y - 30) {
						vy = speed/2;
					} else if (y > MC.get().npcm.apc.y + 30) {
						vy = -speed/2;
					}
				}
				break;
			}

		}
		public void setR() {
			nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110,
					(int) x + 50 - MC.get().cx_2, (int) y - MC.get().cy);
			// The attack box reaches 80 behind the origin when facing left and 100 ahead when
			// facing right.
			if(isRight == false) {
				nrAtt.set((int) x -80 - MC.get().cx_2, (int) y - 80,
						(int) x  - MC.get().cx_2, (int) y - MC.get().cy);
			}else {
				nrAtt.set((int) x  - MC.get().cx_2, (int) y - 80,
						(int) x + 100 - MC.get().cx_2, (int) y - MC.get().cy);
			}
		}

		/**
		 * apc is targeted only when bbCcount is strictly greater and apc exists; ties go to the
		 * hero.
		 */
		public void getTarget() {
			mubiao = 0;
			if (wjCcount > bbCcount) {
				if (MC.get().hero != null) {
					mubiao = 0;
				}
			} else if (bbCcount > wjCcount) {
				if (MC.get().npcm.apc != null) {
					mubiao = 1;
				}else {
					mubiao = 0;
				}
			} else {
				mubiao = 0;
			}
		}

		/**
		 * attCode counts down only on ticks the target is in reach, so the melee starts after that
		 * many ticks in range.
		 */
		public void isAtt() {
			if(mubiao == 0) {
				if (Tools.rectToRect(nrAtt,MC.get().hero.heroR, 30)) {
					attCode--;
					if (attCode <= 0) {
						state = NPC_ATT;
						fi = 12;
					}
				}
			}else {
				if(MC.get().npcm.apc != null) {
					if (Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr, 30)) {
						attCode--;
						if (attCode <= 0) {
							state = NPC_ATT;
							fi = 12;
						}
					}
				}
			}
		}

		/**
		 * Lowers both counters by one, floored at 0.
		 */
		public void rdChouhen() {
			wjCcount--;
			if (wjCcount < 0) {
				wjCcount = 0;
			}
			bbCcount--;
			if (bbCcount < 0) {
				bbCcount = 0;
			}
		}
		
		public void move() {
			x += vx;
			y += vy;
			// Keeps y inside the walkable band 200..460.
			if(y<200) {
				y=200;
			}
			if(y>460) {
				y=460;
			}
		}

		/**
		 * Ignored while a bubble is still showing, so it never replaces one early; each lasts 30
		 * render calls.
		 */
		public void setbiaoqing(int bqId,String _say) {
			if(biaoqingT<=0) {
				biaoqingT = 30;
				bqX = 20;
				MC.get().npcm.bq.setBiaoQing(bqId);
				say = _say;
			}
		}
		
		public void skills() {
			if(blood > 0) {
				// Below half blood (level*1500) skill3 takes priority over skill2; above half only
				// skill1 is used, and only when the target is within 50 vertically and 350
				// horizontally.
				if(blood < level*1500) {
					if(skill3Code <= 0) {
						state = NPC_SKILL3;
						fi = 18;
						t = 0;
						setbiaoqing(4, "我要冻结一切~！！！");
					}else if(skill2Code <= 0){
						t = 0;
						state = NPC_SKILL2;
						fi = 18;
						setbiaoqing(5, "利刃~听我召唤！消灭敌人！！");
					}
				}else {
					if(skill1Code <= 0) {
						if(mubiao == 0) {
							if(Math.abs(MC.get().hero.y - y) < 50) {
								if(Math.abs(MC.get().hero.x - x) < 350) {
									state = NPC_SKILL1;
									fi = 18;
									setbiaoqing(0, "冻结吧~！");
									t = 0;
								}
							}
						}else {
							if(MC.get().npcm.apc != null) {
								if(Math.abs(MC.get().npcm.apc.y - y) < 50) {
									if(Math.abs(MC.get().npcm.apc.x - x) < 350) {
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
			}
		}
		
		/**
		 * Each cooldown drops by one per tick and floors at 0, the value skills treats as ready.
		 */
		public void jianCD() {
			skill1Code--;
			skill2Code--;
			skill3Code--;
			if(skill1Code < 0) {
				skill1Code=0;
			}
			if(skill2Code < 0) {
				skill2Code=0;
			}
			if(skill3Code < 0) {
				skill3Code = 0;
			}
		}
}
