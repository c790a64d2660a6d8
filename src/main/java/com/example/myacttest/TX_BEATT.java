/*
 * Steps through seven images from txIm, one per update, and sets isOver after the seventh update.
 * Unlike the four-step effects, it keeps the given y and h unchanged. It deals no damage and uses
 * the same 90-unit anchor offset in render.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_BEATT extends TX
{

	public TX_BEATT(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.tx5Im;
		w = 162;
		h = 191;

		this.pd = new int[]
		{ 0, 1, 2, 3, 4, 5, 6 };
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
