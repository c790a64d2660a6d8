/*
 * Plays an eight-frame effect that makes one sweep against every non-null entry of
 * MC.get().npcm.npc. Each upDate first refreshes txR from the current camera offset, then advances
 * fi: frame 3 plays a sound, frames 4 and 5 call setZhenT, frame 4 runs the hit test, and reaching
 * fiMax ends the effect.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_MOFAZHIGUANG extends TX
{

	public TX_MOFAZHIGUANG(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txmofazhiguang;
		w = 214;
		h = 234;
		pd = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		// Damage is twice users.att_base as read at construction, so a later change to att_base
		// does not alter an effect already running.
		att = MC.get().users.att_base * 2;
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		if (isRight)
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- (MC.get()).cx_2, y
					- (MC.get()).cy + 60, 0, w / 2,
					h, isRight, paint);
		}
		else
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- (MC.get()).cx_2, y
					- (MC.get()).cy + 60, 0, w / 2,
					h, isRight, paint);
		}
	}

	@Override
	public void upDate()
	{
		getR();
		fi++;
		if (fi == 3)
		{
			MC.get().txSound(20);
		}
		if (fi == 4 || fi == 5)
		{
			MC.get().setZhenT(3,false);
		}
		if (fi == 4)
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
		for (int i = 0; i < MC.get().npcm.npc.length; i++)
		{
			// Each npc overlapping txR with z above -110 is struck once and gains 10 wjCcount.
			if (MC.get().npcm.npc[i]!=null&&Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 50))
			{	if(MC.get().npcm.npc[i].z>-110){
				MC.get().npcm.npc[i].beatt(1, att, 5, 0, 0, -10,false,0,0,0,0);
				MC.get().npcm.npc[i].wjCcount+=10;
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
		txR.set((int) x - 130 - MC.get().cx_2, (int) y
				- MC.get().cy, (int) x + 130-  MC.get().cx_2, (int) y + 80
				- MC.get().cy);
	}
	
	int	att;
boolean isAtt;
}
