/*
 * Plays five images from txIm, one per update, and marks itself over when fi reaches 5. No damage
 * or hit test is involved.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_BEATT_BING extends TX
{

	public TX_BEATT_BING(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.tx500Im;
		w = 162;
		h = 191;

		this.pd = new int[]
		{ 0, 1, 2, 3, 4 };
		this.fiMax = this.pd.length;
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		// paint belongs to the caller. Forcing full alpha here clears any fade left on it before
		// this draw, and the setting stays in place for later draws with the same Paint.
		paint.setAlpha(255);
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
