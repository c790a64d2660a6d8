/*
 * Plays a fourteen-frame effect that holds image 1 for seven ticks and strikes once when fi
 * reaches 10, damaging npcm.apc and the hero for 400 if their rectangles meet txR. A sound plays
 * at frame 4, and reaching fiMax ends the effect through destroy.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPC_PENFA extends TX
{
	public TX_NPC_PENFA(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txheianpenfa;
		w = 222;
		h = 257;
		pd = new int[] { 0, 0, 1,1,1,1,1,1,1, 2,3,4,5,6 };
		// Narrowing w by 100 only changes the drawn width; the hit box from getR stays 160 wide.
		w -= 100;
		y -= 100;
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
			// The flip flag is the inverse of isRight, as in TX_NPCLIREN.
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- (MC.get()).cx_2, y
					- (MC.get()).cy, z, w / 2, h,
					isRight?false:true, paint);
		}
		else
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- (MC.get()).cx_2, y
					- (MC.get()).cy, z, w / 2, h,
					isRight?false:true, paint);
		}
	}
	
	@Override
	public void upDate()
	{
		getR();
		fi++;
		if(fi==4){
			MC.get().txSound(10);
		}
		if (fi == 10)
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
			if (Tools.rectToRect3(txR, MC.get().npcm.apc.nr, 30))
				MC.get().npcm.apc.beatt(2, att, 5, 0, 0, -10,false,0,0,0,0);

		}
		// The hero is hit with the same overlap margin of 30 as npcm.apc.
		if(Tools.rectToRect3(txR, MC.get().hero.heroR, 30)){
			MC.get().hero.beAtt(0, att, 5, 0, 0, -10);
		}
	}

	@Override
	public void destroy()
	{
		isOver = true;
	}

	public void getR()
	{
		txR.set((int) x - 80 - MC.get().cx_2, (int) y - 90
				- MC.get().cy, (int) x + 80-  MC.get().cx_2, (int) y - 20
				- MC.get().cy);
	}

	int	att;
}
