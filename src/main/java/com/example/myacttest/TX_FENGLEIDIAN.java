/*
 * Plays five images, each held for two updates, and sets isOver after ten updates. It strikes
 * once, at fi 4, every NPC whose nr overlaps the box and whose z is above -110. The box is rebuilt
 * by getR before each update's check.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_FENGLEIDIAN extends TX
{
	int jian;
	boolean isAtt;
	int att;

	public TX_FENGLEIDIAN(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.txfengleidian;
		w = 363;
		h = 363;
		this.pd = new int[]
		{ 0, 0, 1, 1, 2, 2, 3, 3, 4, 4 };
		// y and h both drop by 180, moving the anchor that render uses with w / 2 and h / 2.
		y -= 180;
		h -= 180;
		this.isAtt = true;
		this.txR = new Rect();
		this.fiMax = this.pd.length;
		// Damage is three times att_base with a floor of 1.
		this.att = MC.get().users.att_base * 3;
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
		if (fi == 1)
		{
			MC.get().txSound(16);
		}
		if (fi == 4)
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
					&& Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 150)
					&& MC.get().npcm.npc[i].z > -110)
			{
				// jian is set to 2 whenever at least one NPC is struck during this single pass.
				jian = 2;
				MC.get().npcm.npc[i].beatt(1, att, 5, 0, 0, -10, false, 0, 0,
						100, 30);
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
		// The box covers 320 by 220 centred on x and y, the widest area of the single-hit effects
		// here.
		txR.set((int) x - 160 - MC.get().cx_2, (int) y - 110
				- MC.get().cy, (int) x + 160 - MC.get().cx_2,
				(int) y + 110 - MC.get().cy);
	}
}
