/*
 * Plays 22 images with fiMax set to 21, so destroy runs after 21 updates. Each update rebuilds the
 * hit box before att. att scans the NPCs only until its first overlap is found: isAtt is then
 * cleared, so later updates skip att entirely.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_BINGSHUANG extends TX
{

	int jian;
	boolean isAtt;
	int att;

	public TX_BINGSHUANG(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.txbingshuang;
		w = 126;
		h = 134;
		this.pd = new int[]
		{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21 };
		this.isAtt = true;
		this.txR = new Rect();
		this.fiMax = this.pd.length - 1;
		// Damage is four times att_base with a floor of 1.
		this.att = MC.get().users.att_base * 4;
		if (this.att < 1)
		{
			this.att = 1;
		}
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		Tools.paintByMatrix(g, txIm[pd[fi]], x
				- MC.get().cx_2, y - MC.get().cy, z, w / 2, h / 2,
				isRight, paint);

	}

	@Override
	public void upDate()
	{
		getR();
		fi++;
		if (fi == 2)
		{
			MC.get().txSound(27);
		}
		if (isAtt)
			att();
		if (fi >= fiMax)
		{
			fi = fiMax;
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
				// isAtt is cleared for any overlapping NPC, even one at z -110 or below that takes
				// no hit. The loop still finishes, so every overlapping NPC in this same pass is
				// checked.
				isAtt = false;
				if (MC.get().npcm.npc[i].z > -110)
				{
					MC.get().npcm.npc[i].beatt(1, att, 0, 0, 0, 0, false, 0,
							20, 0, 0);
					MC.get().npcm.npc[i].wjCcount += 3;
				}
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

		// The box runs from x - 50 to x + 60 and from y - 50 to y + 60, a 110 by 110 square.
		txR.set((int) x - 50 - MC.get().cx_2, (int) y - 50
				- MC.get().cy, (int) x + 60 - MC.get().cx_2, (int) y
				+ 60 - MC.get().cy);
	}
}
