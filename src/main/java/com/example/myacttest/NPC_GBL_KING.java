/*
 * Runs a boss NPC frame by frame: upDate decrements the slow and bleed timers, rebuilds nr and
 * nrAtt, then steps one state out of fade-in, standing, chasing, attacking, knockback, death fade
 * or dizziness. render draws the matching frame of nIm with alp as alpha. Incoming hits go through
 * beatt, which subtracts health, extends the timers and can start NPC_BEATT or NPC_DIE. getTarget
 * writes hero or apc into mubiao before the state logic, so panduan, isAtt and att chase and
 * strike the same target. destroy runs when the death fade reaches 0, calling addEXP and spawning
 * three drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GBL_KING extends NPC
{
	/**
	 * Values of state; beatt returns early in NPC_DIE and NPC_SHUA.
	 */
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	
	int biaoqingId,biaoqingT,bqX;
	int vz,fiCount,tmax;
	int yunCount;
	int t;
	
	int alp;
	
	//[0-7]站立，[8-15]奔跑，[14-21]攻击，[22]倒地,击飞
	public NPC_GBL_KING(float _x, float _y, float _z, int _level)
	{
		super(_x, _y, _z, _level);
		exp = 100;//经验
		name = "哥布林国王（领主）";
		txId = 4;
		attCode = 10;
		alp = 0;//透明度
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm6;
		// Scales with level; level 2 gives 4000 health and 100 attack.
		bloodMax = level * 2000;//血量
		blood = bloodMax;
		
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		
		yingzhi = 0;
		speed = 12;
		att = level * 10 + 80;//攻击力随着等级增加
		isBoss = true;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		
		// Offsets subtracted from each frame's bottom-centre anchor in render; every pair here is
		// zero.
		pd = new int[][] { 
				new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2],
				new int[2],
				};

	}
	
	@Override
	public void render(Canvas g, Paint paint)
	{
		paint.setAlpha(alp);
		if(jiansuCount > 0)
		{
			paint.setColorFilter(ccf);
		}
		
		Tools.paintAll(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z
				,nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1]
						,1.2f,isRight,0,paint);

		if(state == NPC_XUAN)
		{
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi]
					, x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44
					, 28, 88f, 56f, paint);
		}	
		
		if(biaoqingT > 0)
		{
			biaoqingT--;
			if(bqX <= 0)
			{
				bqX = 0;
			}
			else
			{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null)
			{
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]
						, x-40-MC.get().cx_2, y-150+bqX-MC.get().cy, 0, 0, 42
						, 42, 42.0f, 42.0f, paint);
			}
		}
		
		paint.reset();
	}


	@Override
	public void upDate()
	{
		// mubiao is settled before any state logic reads it.
		xianzhi();
		getTarget();
		
		//减速效果
		if(jiansuCount > 0)
		{
			jiansuCount--;
			jiansuV=2;
		}
		else
		{
			jiansuV = 0;
		}
		
		if(chuxueCount > 0)
		{
			chuxueCount--;
			// Bleed damage lands when the count reaches a multiple of 10: a count of 20 hits at 10
			// and 0. Type 3 shows no effect and yz 0 causes no stagger.
			if(chuxueCount %10 == 0)//每10帧出血
			{
				if(blood <= 0)
				{
					if(state != NPC_DIE)
					{
						state = NPC_DIE;
					}
				}
				else
				{
					beatt(3,chuxueAtt, 0, 0, 0, 0,false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		
		// Rects are rebuilt here so isAtt and att test the current position and facing.
		setR();
		switch (state)
		{
		case NPC_SHUA:
			alp+=20;
			if(alp >= 255)
			{
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(jiansuV+2) == 0)
			{
				fi++;
				if(fi >7)
				{
					fi = 0;
				}
			}
			
			t++;
			// t is reseeded at random, so standing and moving phases vary by up to 20 frames.
			if(t > 30)//停留时间
			{
				state = NPC_MOVE;
				t = Tools.getRandom(0, 20);
				fi = 8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();//寻找目标
			isAtt();
			// isAtt may have switched to NPC_ATT; moving would then be skipped.
			if (state != NPC_MOVE) break;
			
			//减速时每帧最多移动1
			if(jiansuCount > 0)
			{
				if(vx > 0)
				{
					vx = 1;
				}
				else if(vx < 0)
				{
					vx = -1;
				}
				
				if(vy > 0)
				{
					vy = 1;
				}
				else if(vy < 0)
				{
					vy = -1;
				}
			}
			
			
			move();
			t++;
			if(t > 30)
			{
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
				fi = 0;
			}
			fiCount++;
			if(fiCount%(jiansuV+2) == 0)
			{
				fi++;
				if(fi >15)
				{
					fi = 8;
				}
			}
			break;
		case NPC_ATT:
			
			fiCount++;
			if(fiCount%(jiansuV+2) == 0)
			{
				fi++;
				// The hit is applied once, on reaching frame 18, with a reach of 20; frames 14 to
				// 21 play, and then attCode 30 delays the next attack.
				if(fi == 18)
				{
					att(att, 20);
				}
			}
			
			if(fi > 21)
			{
				state = NPC_STAND;
				attCode = 30;
				fi = 0;
			}
			
			break;
		case NPC_BEATT:
			fi = 22;
			
			// Falls with vz growing by 4 per frame until z is no longer negative; stagger frames
			// in yingzhi count only after landing.
			if(z < 0)
			{
				z+=vz;
				vz+=4;
			}
			else
			{
				z = 0;
				yingzhi--;
				if(yingzhi <= 0)
				{
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
			break;
		case NPC_DIE:
			fi = 22;
			alp-=20;
			
			if(alp <= 0)
			{
				alp = 0;
				destroy();
			}
			
			break;
		case NPC_XUAN:
			// Frames 0 to 7 advance every 2 ticks whatever the slow, until yunCount reaches 0.
			fiCount++;
			if(fiCount%2 == 0)
			{
				fi++;
				if(fi>7)
				{
					fi = 0;
				}
			}
			yunCount--;
			if(yunCount <= 0)
			{
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		}
	}

	@Override
	public void destroy()
	{
		isOver = true;
		
		MC.get().users.addEXP(exp);
		//掉落
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y + 15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y + 15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y + 15-Tools.getRandom(0, 30), z, level,1,100);
	}

	@Override
	public void att(int _atts, int fw) 
	{
		if(mubiao == 0)
		{
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw))
			{
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
			}
		}
		else
		{
			if(MC.get().npcm.apc!= null)
			{
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, fw))
				{
					MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0, false, 0, 0, 0, 0);
				}
			}
		}		
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz, boolean yun
			, int yunc,int bingCount, int xueCount, int xuefei)
	{
		// No damage, combo or health-bar update while fading in or dying.
		if(state == NPC_DIE || state == NPC_SHUA)
		{
			return ;
		}
		switch (_s) 
		{
		case 0:
			if(MC.get().hero.isRight)
			{
				MC.get().txm.createTX(4, x+70, y+20, z, false);
			}
			else
			{
				MC.get().txm.createTX(4, x+110, y+20, z, false);
			}
			break;
		case 1:
			if(MC.get().hero.isRight)
			{
				MC.get().txm.createTX(4000, x+90, y-10, z, false);
			}
			else
			{
				MC.get().txm.createTX(4000, x+90, y-10, z, false);
			}
			break;
		case 2:
			if(MC.get().hero.isRight)
			{
				MC.get().txm.createTX(400, x+90, y+20, z, false);
			}
			else
			{
				MC.get().txm.createTX(400, x+90, y+20, z, false);
			}
			break;
		}
		int bbacks = blood;
		
		MC.get().dxm.create(0, x, y-200, z, atts);
		blood -= atts;
		
		if(blood <= 0)
		{
			MC.get().setJS(100, (int)x, (int)y);
			state = NPC_DIE;
			alp = 255;
			fi = 18;
		}
		else
		{
			if(yz > 0)
			{
				state = NPC_BEATT;
				fi = 18;
			}
			
			// Timers take the larger of the current and incoming values, so a short hit does not
			// cut a longer slow or bleed.
			if(bingCount > jiansuCount)  //冰冻buff时间
			{
				jiansuCount = bingCount;
			}
			
			if(xueCount > chuxueCount) //以及出血buff时间
			{
				chuxueCount = xueCount;
			}
			
			if(xuefei > chuxueAtt) //出血攻击力
			{
				chuxueAtt = xuefei;
			}

			
			// Knockback moves x and y at once; a negative mz leaves z below 0, which NPC_BEATT
			// then lets fall back.
			x += mx;
			y += my;
			vz = mz;
			z+=vz;
			yingzhi = yz;
		}
		
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
	}

	/**
	 * Chases at speed in x and speed/2 in y. Within 40 of the hero (30 of apc) in x, or 30 in y,
	 * the previous velocity stays.
	 */
	public void panduan()
	{
		switch (mubiao)
		{
		case 0:
			if(x < MC.get().hero.x - 40)
			{
				vx = speed;
				isRight = true;
			}
			else if(x > MC.get().hero.x + 40)
			{
				vx = -speed;
				isRight = false;
			}
			
			if(y < MC.get().hero.y - 30)
			{
				vy = speed/2;
			}
			else if(y > MC.get().hero.y + 30)
			{
				vy = -speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc != null)
			{
				if(x < MC.get().npcm.apc.x - 30)
				{
					vx = speed;
					isRight = true;
				}
				else if(x > MC.get().npcm.apc.x + 30)
				{
					vx = -speed;
					isRight = false;
				}
				
				if(y < MC.get().npcm.apc.y - 30)
				{
					vy = speed/2;
				}
				else if(y > MC.get().npcm.apc.y + 30)
				{
					vy = -speed/2;
				}
			}

			break;
		case 2:
			break;
		}
	}
	
	/**
	 * nr spans 100 pixels around x and 110 above y; nrAtt is its half on the side isRight faces.
	 */
	public void setR()
	{
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight)
		{
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}
		else
		{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	
	public void getTarget()
	{
		// apc is the target only if bbCcount is strictly larger and apc exists; otherwise the
		// hero.
		mubiao = 0;
		if(wjCcount > bbCcount)
		{
			if(MC.get().hero != null)
			{
				mubiao = 0;
			}
		}
		else if(bbCcount > wjCcount)
		{
			if(MC.get().npcm.apc != null)
			{
				mubiao = 1;
			}
			else
			{
				mubiao = 0;
			}
		}
		else
		{
			mubiao = 0;
		}
	}
	
	//判断是否攻击
	public void isAtt()
	{
		// Each frame in range of the target costs one attCode; at 0 the attack starts at frame 14.
		if(mubiao == 0)
		{
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30))//在攻击范围内
			{
				attCode--;
				if(attCode <= 0)
				{
					state = NPC_ATT;
					fi = 14;
				}
			}
		}
		else
		{
			if(MC.get().npcm.apc!= null)
			{
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30))
				{
					attCode--;
					if(attCode <= 0)
					{
						state = NPC_ATT;
						fi = 14;
					}
				}
			}
		}
		
	}
	
	public void rdChouhen()
	{
		wjCcount--;
		if(wjCcount < 0)
		{
			wjCcount = 0;
		}
		
		bbCcount--;
		if(bbCcount < 0)
		{
			bbCcount = 0;
		}
	}
	
	public void move()
	{
		x+=vx;
		y+=vy;
		
		if (y < 200)
		{
			y = 200;
		}
		if (y > 460)
		{
			y = 460;
		}
	}
	
}
