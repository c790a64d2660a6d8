/*
 * Plays a 36-step image sequence. On each update it drags every non-null NPC toward the effect's
 * point and counts how many of them overlap a box around it. upDate first refreshes that box
 * through getR, so att always tests against the current position. It then advances fi and sets
 * isOver once fi reaches fiMax. attCode is one counter shared by all NPCs, so damage lands on
 * every twentieth overlap counted across all of them, not per NPC.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ANYINGLIEXI extends TX
{
	int attCode;
	int jian;
	boolean isAtt;
	int att;

	public TX_ANYINGLIEXI(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.txanyingliexi;
		w = 425;
		h = 281;
		this.pd = new int[]
		{ 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11,
				12, 12, 13, 13, 14, 14, 15, 15, 16, 16, 17, 17 };
		y -= 100;
		h -= 100;
		this.isAtt = true;
		this.txR = new Rect();
		this.fiMax = this.pd.length;
		// Damage is twice att_base with a floor of 1. For example, att_base 0 gives 0, which is
		// raised to 1.
		this.att = MC.get().users.att_base * 2;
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
			MC.get().txSound(21);
		}
		if (isAtt)
			att();
		if (fi >= fiMax)
		{
			fi = fiMax;
			destroy();
		}
	}

	// Pulls nearby NPCs toward the effect and damages overlapping ones every 20 hits
	public void att()
	{

		for (int i = 0; i < MC.get().npcm.npc.length; i++)
		{
			if (MC.get().npcm.npc[i] != null)
			{
				// Each axis moves 5 units per update toward the effect and stops inside a 10-unit
				// band. An NPC 50 left of x takes 8 updates to reach x - 10, and then it stops
				// moving.
				if (MC.get().npcm.npc[i].x > x + 10)
				{
					MC.get().npcm.npc[i].x -= 5;
				}
				else if (MC.get().npcm.npc[i].x < x - 10)
				{
					MC.get().npcm.npc[i].x += 5;
				}
				if (MC.get().npcm.npc[i].y > y + 10)
				{
					MC.get().npcm.npc[i].y -= 5;
				}
				else if (MC.get().npcm.npc[i].y < y - 10)
				{
					MC.get().npcm.npc[i].y += 5;
				}
				if (Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 100)
						&& MC.get().npcm.npc[i].z > -120)
				{
					attCode++;

					if (attCode % 20 == 0)
					{
						MC.get().npcm.npc[i].beatt(0, att, 0, 0, 0, 0, false,
								0, 0, 0, 0);
						MC.get().npcm.npc[i].wjCcount += 3;
					}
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

		// The box is 300 wide (200 before x, 100 after) and 200 tall. It is offset by cx_2 and cy,
		// the same shift render applies.
		txR.set((int) x - 200 - MC.get().cx_2,
				(int) y - 100 - MC.get().cy, (int) x + 100
						- MC.get().cx_2, (int) y + 100 - MC.get().cy);
	}
}
