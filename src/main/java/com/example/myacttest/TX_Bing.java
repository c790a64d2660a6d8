/*
 * Moves forward and down while z is below 0, then plays three images and strikes once on landing.
 * getR runs every update, including while falling, so the box already tracks x when the strike
 * happens. isOver is set once fi reaches 3.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_Bing extends TX
{
	int att;

	public TX_Bing(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.txbingIm;
		w = 136;
		h = 110;
		this.pd = new int[]
		{ 0, 1, 2 };
		this.isRight = isr;
		this.txR = new Rect();
		this.fiMax = this.pd.length;
		// Integer math multiplies before dividing. For example, att_base 5 gives 45 / 5 = 9,
		// att_base 1 gives 9 / 5 = 1, and att_base 0 gives 0 because there is no floor.
		this.att = MC.get().users.att_base * 9 / 5;
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		if (isRight)
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - MC.get().cy, z, w / 2, h,
					isRight ? false : true, paint);

		}
		else
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - MC.get().cy, z, w / 2, h,
					isRight ? false : true, paint);
		}
	}

	@Override
	public void upDate()
	{
		getR();
		if (this.z >= 0)
		{
			// The sound is checked before fi is incremented, so it plays on the first landed
			// update, the same update on which att runs.
			if (fi == 0)
			{
				MC.get().txSound(19);
			}
			fi++;
			if (fi == 1)
			{
				att();
			}
			if (this.fi >= this.fiMax)
			{
				this.fi = this.fiMax;
				destroy();
			}
		}
		else
		{
			// Still falling: move forward and down until it lands
			if (isRight)
			{
				x += 40;
			}
			else
			{
				x -= 40;
			}
			// For example, z starting at -150 goes to -94, then -38, then 18, which is clamped to
			// 0. That takes three falling updates, and x moves 40 toward the facing side on each
			// of them.
			z += 56;
			if (z >= 0)
			{
				z = 0;
			}
		}
	}

	public void att()
	{
		for (int i = 0; i < MC.get().npcm.npc.length; i++)
		{
			if (MC.get().npcm.npc[i] != null
					&& Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 50)
					&& MC.get().npcm.npc[i].z > -110)
			{
				MC.get().npcm.npc[i].beatt(2, att, 0, 0, 0, 0, false, 0, 110,
						0, 0);
				MC.get().npcm.npc[i].wjCcount += 3;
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
		// The box is 132 wide, centred on x, and spans from 80 above y to 10 below it.
		txR.set((int) x - 66 - MC.get().cx_2, (int) y - 80
				- MC.get().cy, (int) x + 66 - MC.get().cx_2,
				(int) y + 10 - MC.get().cy);
	}
}
