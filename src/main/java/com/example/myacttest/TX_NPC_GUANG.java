/*
 * Plays the eight-frame image set of TX_MOFAZHIGUANG as a single-hit effect against npcm.apc and
 * the hero. Each upDate refreshes txR, advances fi, calls setZhenT at frame 2 and a sound at frame
 * 3, and while isAtt holds tests both targets. The first overlap clears isAtt, so later frames
 * deal no damage.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPC_GUANG extends TX
{

	public TX_NPC_GUANG(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txmofazhiguang;
		w = 214;
		h = 234;
		pd = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		y -= 40;
		h -= 40;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = 400;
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
		if (fi == 3)
		{
			MC.get().txSound(20);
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
			// isAtt is cleared before the z check, so a target at z -30 or below uses up the
			// single attempt without taking damage; the hero's threshold is lower, at -60.
			if((MC.get()).npcm.apc.z > -30){
			MC.get().npcm.apc.beatt(1, att, 5, 0, 0, -10,false,0,0,0,0);
		MC.get().npcm.apc.wjCcount+=5;
			}
		}
		if (Tools.rectToRect3(txR, MC.get().hero.heroR, 50))
		{
			isAtt = false;
			if((MC.get()).hero.z > -60){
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
		// Relative to the spawn point, the box is 180 wide and covers rows 140 to 80 above it,
		// since y was already raised by 40.
		txR.set((int) x - 90- MC.get().cx_2, (int) y - 100
				- MC.get().cy, (int) x + 90-  MC.get().cx_2, (int) y - 40
				- MC.get().cy);
	}

	int		att;
	boolean	isAtt;
}
