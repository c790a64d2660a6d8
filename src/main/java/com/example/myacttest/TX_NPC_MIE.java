/*
 * Plays a seven-frame image set as a single-hit effect against npcm.apc and the hero, dealing 500.
 * Each upDate refreshes txR and advances fi; at frame 2 it plays a sound and calls setZhenT, and
 * while isAtt holds it tests both targets, the first overlap clearing isAtt. Reaching fiMax ends
 * it.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPC_MIE extends TX
{

	public TX_NPC_MIE(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txmieIm;
		w = 350;
		h = 550;
		pd = new int[] { 0, 1, 2, 3, 4, 5, 6 };
		y -= 40;
		h -= 40;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = 500;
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
		if (fi == 2)
		{
			MC.get().txSound(10);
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
			// Overlap alone clears isAtt, so a target at z -30 or below uses up the hit without
			// damage.
			if((MC.get()).npcm.apc.z > -30){
			MC.get().npcm.apc.beatt(1, att, 5, 0, 0, -10,false,0,0,0,0);
		MC.get().npcm.apc.wjCcount+=5;
			}
		}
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
		// The image is drawn 350 wide and 510 tall, but the box stays 180 by 60, covering rows 140
		// to 80 above the spawn point.
		txR.set((int) x - 90- MC.get().cx_2, (int) y - 100
				- MC.get().cy, (int) x + 90-  MC.get().cx_2, (int) y - 40
				- MC.get().cy);
	}

	int		att;
	boolean	isAtt;
}
