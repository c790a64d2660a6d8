/*
 * A boss enemy that fades in, alternates between standing and chasing its current target, swings
 * when its front-side box overlaps that target, and fades out on death to grant experience and
 * drops. upDate runs a state machine over the NPC_* codes and moves the frame index fi through
 * fixed ranges: 0-7 standing, 8-15 moving, 14-21 attacking, and 22 for being hit or dying. render
 * draws whichever frame fi selects. beatt takes incoming damage: it lowers blood, applies
 * knockback and records slow and bleed counters, which upDate then counts down. setR rebuilds the
 * collision boxes on every tick.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GBL_K2 extends NPC
{
	/**
	 * The boss starts in NPC_SHUA with alp 0 so upDate can fade it in. Stats scale with level:
	 * level 3 gives bloodMax 6000 and att 110. attCode 10 is the number of in-range ticks before
	 * the first swing.
	 */
	public BOSS_GBL_K2(float _x, float _y, float _z, int _level)
	{
		super(_x, _y, _z, _level);
		exp = 100;
		name = "怪力之哥布林国王（领主）";
		txId = 4;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm6;
		bloodMax = level * 2000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 12;
		att = level * 10 + 80;
		isBoss = true;
		hyun = 300;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// pd holds 25 per-frame [x, y] offsets that are subtracted from the sprite anchor in
		// render. They all start at zero, and the array must cover every fi value up to 22.
		pd = new int[][]{
			new int[2], new int[2], new int[2], new int[2], new int[2], 
			new int[2], new int[2], new int[2], new int[2], new int[2], 
			new int[2], new int[2], new int[2], new int[2], new int[2], 
			new int[2], new int[2], new int[2], new int[2], new int[2], 
			new int[2], new int[2], new int[2], new int[2], new int[2]};
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		paint.setAlpha(alp);
		// While a slow is active, the sprite is also tinted with ccf.
		if (jiansuCount > 0)
		{
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(
			g, nIm[fi], x - (MC.get()).cx_2, 
			y - (MC.get()).cy, z, (nIm[fi].getWidth()) / 2 - pd[fi][0], 
			nIm[fi].getHeight() - pd[fi][1], 1.2F, isRight, 0.0F, paint);

		if (state == NPC_XUAN)
		{
			Tools.paintImage(
				g, MC.get().npcm.yunIm[(MC.get().npcm).yunFi], 
				(x) - 40.0F - (MC.get()).cx_2, y - 150.0F - (MC.get()).cy, 
				0, 0, 44, 28, 88.0F, 56.0F, paint);
		}
		// biaoqingT counts down once per render. bqX drops by 6 each frame until it reaches 0, so
		// the emote slides up and settles 150 above y.
		if (biaoqingT > 0)
		{
			biaoqingT--;
			if (bqX <= 0)
			{
				bqX = 0;
			}
			else
			{
				bqX -= 6;
			}
			if (MC.get().npcm.bq.biaoqing[(MC.get().npcm).bq.fs] != null)
			{
				Tools.paintImage(
					g, MC.get().npcm.bq.biaoqing[(MC.get().npcm).bq.fs], 
					(x) - 40.0F - (MC.get()).cx_2, y - 150.0F + bqX - (MC.get()).cy, 
					0, 0, 42, 42, 42.0F, 42.0F, paint);
			}
		}
		// Resetting clears the alpha and colour filter so they do not carry over to the next thing
		// drawn with this Paint.
		paint.reset();
	}

	@Override
	public void upDate()
	{
		// The target is chosen first so that panduan, isAtt and att all aim at the same mubiao
		// during this tick.
		getTarget();
		if (jiansuCount > 0)
		{
			jiansuCount--;
			// jiansuV raises the frame divisor, so frames advance every 2 ticks normally and every
			// 4 ticks while slowed.
			jiansuV = 2;
		}
		else
		{
			jiansuV = 0;
		}
		if (chuxueCount > 0)
		{
			chuxueCount--;
			// Bleed fires on every tenth count. With chuxueCount 30 it hits at 20, 10 and 0, each
			// time through beatt type 3, which spawns no hit effect.
			if (chuxueCount % 10 == 0)
			{
				if (blood <= 0)
				{
					if (state != NPC_DIE)
					{
						state = NPC_DIE;
					}
				}
				else
				{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		// The boxes are rebuilt before the state logic so that isAtt and att test the current
		// position.
		setR();
		hyun--;
		if (hyun <= 0)
		{
			hyun = 0;
		}
		switch (state)
		{
		case NPC_SHUA:
			// At 20 per tick, alp passes 255 after 13 ticks.
			alp += 20;
			if (alp >= 255)
			{
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;			
		case NPC_STAND:
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0)
			{
				fi++;
				if (fi > 7)
				{
					fi = 0;
				}
			}
			// After 31 ticks the boss switches phase. t is reseeded from Tools.getRandom(0, 20),
			// which shortens the next phase.
			t++;
			if (t > 30)
			{
				state = NPC_MOVE;
				t = Tools.getRandom(0, 20);
				fi = 8;
			}
			isAtt();
			break;			
		case NPC_MOVE:
			panduan();
			isAtt();
			// If isAtt has just started a swing, the boss stops moving.
			if (state != NPC_MOVE) break;
			// While slowed, velocity is clamped to 1 or -1 with its sign kept, rather than scaled.
			if (jiansuCount > 0)
			{
				if (vx > 0)
				{
					vx = 1;
				}
				else if (vx < 0)
				{
					vx = -1;
				}
				if (vy > 0)
				{
					vy = 1;
				}
				else if (vy < 0)
				{
					vy = -1;
				}
			}
			move();
			t++;
			if (t > 30)
			{
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
				fi = 0;
			}
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0)
			{
				fi++;
				if (fi > 15)
				{
					fi = 8;
				}

			}
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0)
			{
				fi++;
				// The hit lands only once, on the tick when fi first reaches 18. The wind-down
				// then resets attCode to 30, a longer wait than the initial 10.
				if (fi == 18)
				{
					att(att, 20);
				}
			}
			if (fi > 21)
			{
				state = NPC_STAND;
				attCode = 30;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi = 22;
			// With mz -12, beatt sets z to -12. The ticks then give -24, -32, -36, -36, -32, -24,
			// -12 and 4, which the next tick clamps to 0. After that, yingzhi counts down on the
			// ground.
			if (z < 0.0F)
			{
				z += (float)vz;
				vz += 4;
			}
			else
			{
				z = 0.0F;
				yingzhi--;
				if (yingzhi <= 0)
				{
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
			break;
		case NPC_DIE:
			fi = 22;
			// beatt sets alp to 255 on death, so the fade-out lasts 13 ticks before destroy.
			alp -= 20;
			if (alp <= 0)
			{
				alp = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			// The stun plays the standing frames at a fixed rate that ignores the slow.
			fiCount++;
			if (fiCount % 2 == 0)
			{
				fi++;
				if (fi > 7)
				{
					fi = 0;
				}
			}
			yunCount--;
			if (yunCount <= 0)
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
		// Three drops, of kinds 0, 1 and 2, are scattered around x and just below y.
		isOver = true;
		(MC.get()).users.addEXP(exp);
		(MC.get()).wm.getDiaoluo(
			0, x + 50.0F - Tools.getRandom(0, 100), y + 15.0F - Tools.getRandom(0, 30), 
			z, level, 1, 100);
		(MC.get()).wm.getDiaoluo(
			1, x + 50.0F - Tools.getRandom(0, 100), y + 15.0F - Tools.getRandom(0, 30), 
			z, level, 1, 100);
		(MC.get()).wm.getDiaoluo(
			2, x + 50.0F - Tools.getRandom(0, 100), y + 15.0F - Tools.getRandom(0, 30), 
			z, level, 1, 100);
	}

	@Override
	public void att(int _atts, int fw)
	{
		// The hero is tested against heroR and also receives stanT 20. The companion is hit only
		// if it exists.
		if (mubiao == 0)
		{
			if (Tools.rectToRect(nrAtt, (MC.get()).hero.heroR, fw))
			{
				(MC.get()).hero.stanT = 20;
				(MC.get()).hero.beAtt(0, _atts, 3, 0, 0, 0);
			}
		}
		else if (MC.get().npcm.apc != null)
		{
			if (Tools.rectToRect(nrAtt, (MC.get()).npcm.apc.nr, fw))
			{
				(MC.get()).npcm.apc.beatt(0, _atts, 3, 0, 0, 0, false, 0, 0, 0, 0);
			}
		}
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz, boolean yun, int yunc, int bingCount, int xueCount, int xuefei)
	{
		// Hits are ignored while the boss is dying or fading in.
		if (state != NPC_DIE && state != NPC_SHUA)
		{
			// _s picks the hit effect. Any value other than 0-2 spawns none.
			switch (_s)
			{
			case 0:
				if ((MC.get()).hero.isRight)
				{
					(MC.get()).txm.createTX(4, x + 70.0F, y + 20.0F, z, false);
				}
				else
				{
					(MC.get()).txm.createTX(4, x + 110.0F, y + 20.0F, z, false);
				}
				break;
			case 1:
				if ((MC.get()).hero.isRight)
				{
					(MC.get()).txm.createTX(4000, x + 90.0F, y - 10.0F, z, false);
				}
				else
				{
					(MC.get()).txm.createTX(4000, x + 90.0F, y - 10.0F, z, false);
				}
				break;
			case 2:
				if ((MC.get()).hero.isRight)
				{
					(MC.get()).txm.createTX(400, x + 90.0F, y + 20.0F, z, false);
				}
				else
				{
					(MC.get()).txm.createTX(400, x + 90.0F, y + 20.0F, z, false);
				}
				break;

			}
			// bbacks keeps the blood value from before the hit for xt.getBlood.
			int bbacks = blood;
			blood -= atts;
			(MC.get()).dxm.create(0, x, y - 200.0F, z, atts);
			if (blood <= 0)
			{
				(MC.get()).setJS(100, (int)x, (int)y);
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			}
			else
			{
				// Only a positive yz staggers the boss. The slow time, bleed time and bleed damage
				// each keep the larger of the current and incoming values.
				if (yz > 0)
				{
					state = NPC_BEATT;
					fi = 18;
				}
				if (bingCount > jiansuCount)
				{
					jiansuCount = bingCount;
				}
				if (xueCount > chuxueCount)
				{
					chuxueCount = xueCount;
				}
				if (xuefei > chuxueAtt)
				{
					chuxueAtt = xuefei;
				}
				x += mx;
				y += my;
				// z moves once here, and NPC_BEATT continues the arc.
				vz = mz;
				z += vz;
				yingzhi = yz;
			}
			(MC.get()).comb.addComb();
			(MC.get()).xt.getBlood(blood, bbacks, bloodMax, txId, name);
		}
	}

	/**
	 * Outside a dead zone of 40 in x around the hero (30 around the companion) and 30 in y, the
	 * boss steers toward the target. Vertical speed is half the horizontal: 6 against 12. Inside
	 * the zone, the previous velocity is kept.
	 */
	public void panduan()
	{
		switch (mubiao)
		{
		case 0:
			if (x < (MC.get()).hero.x - 40.0F)
			{
				vx = speed;
				isRight = true;
			}
			else if (x > (MC.get()).hero.x + 40.0F)
			{
				vx = -speed;
				isRight = false;
			}
			if (y < (MC.get()).hero.y - 30.0F)
			{
				vy = speed / 2;
			}
			else if (y > (MC.get()).hero.y + 30.0F)
			{
				vy = -speed / 2;
			}
			break;
		case 1:
			if (MC.get().npcm.apc != null)
			{
				if (x < (MC.get()).npcm.apc.x - 30.0F)
				{
					vx = speed;
					isRight = true;
				}
				else if (x > (MC.get()).npcm.apc.x + 30.0F)
				{
					vx = -speed;
					isRight = false;
				}
				if (y < (MC.get()).npcm.apc.y - 30.0F)
				{
					vy = speed / 2;
				}
				else if (y > (MC.get()).npcm.apc.y + 30.0F)
				{
					vy = -speed / 2;
				}
			}
			break;

		}
	}

	public void setR()
	{
		(nr).set(
			(int)x - 50 - (MC.get()).cx_2, (int)y - 110, 
			(int)x + 50 - (MC.get()).cx_2, (int)y - (MC.get()).cy);

		// attack box covers the half of the body the boss is facing
		if (!isRight)
		{
			(nrAtt).set(
				(int)x - 50 - (MC.get()).cx_2, (int)y - 110, 
				(int)x - (MC.get()).cx_2, (int)y - (MC.get()).cy);
		}
		else
		{
			(nrAtt).set(
				(int)x - (MC.get()).cx_2, (int)y - 110, 
				(int)x + 50 - (MC.get()).cx_2, (int)y - (MC.get()).cy);
		}
	}

	// 0 = hero, 1 = companion (apc), chosen by accumulated hate counts
	public void getTarget()
	{
		mubiao = 0;
		// A tie falls back to the hero, as does a missing companion.
		if (wjCcount > bbCcount)
		{
			if ((MC.get()).hero != null)
			{
				mubiao = 0;
			}
		}
		else if (bbCcount > wjCcount)
		{
			if ((MC.get()).npcm.apc != null)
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

	public void isAtt()
	{
		// attCode falls only on ticks with overlap within margin 30. When it reaches 0, the swing
		// starts at frame 14.
		if (mubiao == 0)
		{
			if (Tools.rectToRect(nrAtt, (MC.get()).hero.heroR, 30))
			{
				attCode--;
				if (attCode <= 0)
				{
					state = NPC_ATT;
					fi = 14;
				}
			}
		}
		else if (MC.get().npcm.apc != null)
		{
			if (Tools.rectToRect(nrAtt, (MC.get()).npcm.apc.nr, 30))
			{
				attCode--;
				if (attCode <= 0)
				{
					state = NPC_ATT;
					fi = 14;
				}
			}
		}
	}

	/**
	 * Both counters drop by one and are floored at 0.
	 */
	public void rdChouhen()
	{
		wjCcount--;
		if (wjCcount < 0)
		{
			wjCcount = 0;
		}
		bbCcount--;
		if (bbCcount < 0)
		{
			bbCcount = 0;
		}
	}

	public void move()
	{
		x += vx;
		y += vy;
		// y is kept in the band 200-460. x is not bounded.
		if (y < 200.0F)
		{
			y = 200.0F;
		}
		if (y > 460.0F)
		{
			y = 460.0F;
		}
	}

	/**
	 * These are the state codes used by upDate and beatt.
	 */
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	int alp;
	int hyun;
	int tmax;
	int yunCount;
	int vz;
	int fiCount;
	int t;
	int biaoqingT;
	int biaoqingId;
	int bqX;
}
