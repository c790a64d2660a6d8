/*
 * Shows three images, one per update, and ends on the third update. The constructor moves y down
 * by 30 and enlarges h by 30, the opposite shift to the ATT effects, and it deals no damage.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_BEATT_DIAN extends TX
{

	public TX_BEATT_DIAN(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.tx5000Im;
		w = 91;
		h = 96;
		y += 30;
		h += 30;
		this.pd = new int[]
		{ 0, 1, 2 };
		this.fiMax = this.pd.length;
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		if (isRight)
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - MC.get().cy, z, w / 2 + 90, h,
					isRight, paint);
		}
		else
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - MC.get().cy, z, w / 2 + 90, h,
					isRight, paint);
		}
	}

	@Override
	public void upDate()
	{
		this.fi++;
		if (this.fi >= this.fiMax)
		{
			this.fi = this.fiMax;
			destroy();
		}
	}

	@Override
	public void destroy()
	{
		this.isOver = true;
	}

}
