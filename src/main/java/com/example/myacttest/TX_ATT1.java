/*
 * Shows two images from txIm, holding each one for two updates. upDate sets isOver on the fourth
 * update, when fi reaches fiMax, and no damage is dealt. y is raised by 30 and h trimmed by 30,
 * which moves the anchor used in render.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_ATT1 extends TX
{

	public TX_ATT1(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.tx1Im;
		w = 171;
		h = 265;
		this.pd = new int[]
		{ 0, 0, 1, 1 };
		y = y - 30;
		h = h - 30;
		this.fiMax = this.pd.length;
	}

	@Override
	public void render(Canvas g, Paint paint)
	{

		if (isRight)
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - MC.get().cy, z, w / 2 + 55, h,
					isRight, paint);
		}
		else
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - MC.get().cy, z, w / 2 + 55, h,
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
