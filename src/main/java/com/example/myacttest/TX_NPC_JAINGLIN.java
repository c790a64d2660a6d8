/*
 * Plays a seven-frame image set as a single-hit effect against npcm.apc and the hero, dealing 300.
 * Each upDate refreshes txR and advances fi, plays a sound at frame 1, calls setZhenT at frame 2,
 * and tests both targets while isAtt holds. Reaching fiMax ends it through destroy.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPC_JAINGLIN extends TX
{

	public TX_NPC_JAINGLIN(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txanyingIm;
		w = 173;
		h = 234;
		pd = new int[] { 0, 1, 2, 3, 4, 5, 6 };
		// y is raised 40 and the drawn height cut 40 once; getR works from this shifted y, so the
		// box covers rows 140 to 80 above the spawn point.
		y -= 40;
		h -= 40;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = 300;
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		if (isRight)
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- (MC.get()).cx_2, y
					- (MC.get()).cy, z, w / 2, h,
					isRight, paint);
		}
		else
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- (MC.get()).cx_2, y
					- (MC.get()).cy, z, w / 2, h,
					isRight, paint);
		}
	}

	@Override
	public void upDate()
	{
		getR();
		fi++;
		if (fi == 1)
		{
			MC.get().txSound(10);
		}
		if (fi == 2)
		{
			MC.get().setZhenT(3,false);
		}
		if (isAtt)
		{
			att();
		}
		if (fi >= fiMax)
		{
			fi = fiMax;
			destroy();
		}
	}

	public void att()
	{
		if (MC.get().npcm.apc != null
				&& Tools.rectToRect3(txR, MC.get().npcm.apc.nr, 50) )
		{
			isAtt = false;
			if((MC.get()).npcm.apc.z > -30){
			MC.get().npcm.apc.beatt(1, att, 5, 0, 0, -10,false,0,0,0,0);
		MC.get().npcm.apc.wjCcount+=5;
			}
		}
		// Both targets are tested in the same call, so if both overlap on one tick each is handled
		// before isAtt stops later ticks.
		if (Tools.rectToRect3(txR, MC.get().hero.heroR, 50))
		{
			isAtt = false;
			if((MC.get()).hero.z > -30){
			MC.get().hero.beAtt(0, att, 3, 0, 0, -5);
			}
		}
	}

	@Override
	public void destroy()
	{
		isOver = true;
	}

	public void getR()
	{
		txR.set((int) x - 90- MC.get().cx_2, (int) y - 100
				- MC.get().cy, (int) x + 90-  MC.get().cx_2, (int) y - 40
				- MC.get().cy);
	}

	int		att;
	boolean	isAtt;
}
