/*
 * Plays a nineteen-frame effect that holds image 3 for twelve ticks and strikes at two moments,
 * when fi reaches 3 and 16. Each strike damages npcm.apc and the hero if their rectangles meet
 * txR. No flag limits it to one hit, so a target inside the area at both moments is hit twice.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPCLIREN extends TX
{
	public TX_NPCLIREN(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txbingshuangliren;
		w = 165;
		h = 158;
		pd = new int[] { 0, 1, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,3,
				4,5,6, 7 };
		w -= 20;
		y -= 50;
		isRight = isr;
		txR = new Rect();
		fiMax = pd.length;
		att = 400;
	}
	
	@Override
	public void render(Canvas g, Paint paint)
	{
		if (isRight)
		{
			// The flip flag passed is the inverse of isRight, so this sprite faces opposite to
			// effects that pass isRight directly.
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- (MC.get()).cx_2, y + 30
					- (MC.get()).cy, z, w / 2, h,
					isRight?false:true, paint);
		}
		else
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- (MC.get()).cx_2, y + 30
					- (MC.get()).cy, z, w / 2, h,
					isRight?false:true, paint);
		}
	}
	
	@Override
	public void upDate()
	{
		getR();
		fi++;
		if (fi == 3||fi == 16)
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
		if (MC.get().npcm.apc != null)
		{
			if (Tools.rectToRect3(txR, MC.get().npcm.apc.nr, 60))
				MC.get().npcm.apc.beatt(2, att, 5, 0, 0, -10,false,0,0,0,0);

		}
		if(Tools.rectToRect3(txR, MC.get().hero.heroR, 60)){
			MC.get().hero.beAtt(0, att, 3, 0, 0, 0);
		}
	}

	@Override
	public void destroy()
	{
		isOver = true;
	}

	public void getR()
	{
		// With y already raised by 50, the box spans 100 wide and covers spawn-relative rows from
		// 190 to 70 above the spawn point.
		txR.set((int) x - 50 - MC.get().cx_2, (int) y - 140
				- MC.get().cy, (int) x + 50-  MC.get().cx_2, (int) y - 20
				- MC.get().cy);
	}

	int	att;
}
