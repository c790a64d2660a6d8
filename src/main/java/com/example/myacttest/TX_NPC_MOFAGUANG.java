/*
 * Plays the eight-frame image set of TX_MOFAZHIGUANG as a single-hit effect dealing 333 to
 * npcm.apc and the hero. Each upDate refreshes txR, advances fi, plays a sound at frame 3, calls
 * setZhenT at frames 4 and 5, and tests both targets while isAtt holds. Unlike the similar
 * effects, a hit on npcm.apc adds nothing to wjCcount.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPC_MOFAGUANG extends TX
{

	public TX_NPC_MOFAGUANG(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txmofazhiguang;
		w = 214;
		h = 234;
		pd = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		y -= 0;
		h -= 0;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = 333;
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		if (isRight)
		{
			// The image is anchored 250 below y on screen, while getR keeps its box between 140
			// and 40 above y, so image and hit area are placed independently.
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- (MC.get()).cx_2, y
					- (MC.get()).cy+250, z, w / 2, h,
					isRight, paint);
		}
		else
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- (MC.get()).cx_2, y
					- (MC.get()).cy+250, z, w / 2, h,
					isRight, paint);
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
		if (fi == 4||fi == 5)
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
		// The box is 260 wide and 100 tall; y and h are left unchanged here, so it sits relative
		// to the spawn point itself.
		txR.set((int) x - 130- MC.get().cx_2, (int) y - 140
				- MC.get().cy, (int) x + 130-  MC.get().cx_2, (int) y - 40
				- MC.get().cy);
	}

	int		att;
	boolean	isAtt;
}
