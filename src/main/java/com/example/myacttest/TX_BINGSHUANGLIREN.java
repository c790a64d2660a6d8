/*
 * Plays 19 images, holding image 3 for twelve consecutive updates. It hits overlapping NPCs on
 * exactly two updates, fi 3 and fi 16, so an NPC that stays inside the box is struck twice. Sounds
 * play at fi 1 and 15. getR runs before each check, so the box follows the current x and y.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_BINGSHUANGLIREN extends TX
{
	int att;

	public TX_BINGSHUANGLIREN(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.txbingshuangliren;
		w = 165;
		h = 158;
		this.pd = new int[]
		{ 0, 1, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 5, 6, 7 };
		this.w -= 20;
		this.y -= 50;
		this.isRight = isr;
		this.txR = new Rect();
		this.fiMax = this.pd.length;
		// Unlike the other damage effects here, att has no floor of 1, so an att_base of 0 leaves
		// it at 0.
		this.att = MC.get().users.att_base * 4;
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		if (isRight)
		{
			// The flip argument is the negation of isRight. render also draws 30 below y, partly
			// undoing the 50 the constructor removed.
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y + 30 - MC.get().cy, z, w / 2, h,
					isRight ? false : true, paint);

		}
		else
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y + 30 - MC.get().cy, z, w / 2, h,
					isRight ? false : true, paint);
		}
	}

	@Override
	public void upDate()
	{
		getR();
		fi++;
		if (fi == 1)
		{
			MC.get().txSound(1);
		}
		// The second sound at fi 15 plays one update before the second strike at fi 16.
		if (fi == 15)
		{
			MC.get().txSound(2);
		}
		if (fi == 3 || fi == 16)
		{
			att();
		}
		if (this.fi >= this.fiMax)
		{
			this.fi = this.fiMax;
			destroy();
		}
	}

	public void att()
	{
		for (int i = 0; i < MC.get().npcm.npc.length; i++)
		{
			if (MC.get().npcm.npc[i] != null
					&& Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 50))
			{
				MC.get().npcm.npc[i].beatt(2, att, 5, 0, 0, -10, false, 0, 0,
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
		// The box is 100 wide, centred on x, and reaches from 80 above y to 20 below it.
		txR.set((int) x - 50 - MC.get().cx_2, (int) y - 80
				- MC.get().cy, (int) x + 50 - MC.get().cx_2,
				(int) y + 20 - MC.get().cy);
	}
}
