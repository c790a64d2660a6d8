/*
 * Shows a brief two-image display, with each image repeated for two updates, and ends itself after
 * four updates through destroy. y and h are both reduced by 30, and render adds 80 to the
 * horizontal anchor. It never touches NPCs.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_ATT2 extends TX
{

	public TX_ATT2(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.tx2Im;
		w = 249;
		h = 208;
		y = y - 30;
		h = h - 30;
		this.pd = new int[]
		{ 0, 0, 1, 1 };
		this.fiMax = this.pd.length;
	}

	@Override
	public void render(Canvas g, Paint paint)
	{

		if (isRight)
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - MC.get().cy, z, w / 2 + 80, h,
					isRight, paint);
		}
		else
		{
			Tools.paintByMatrix(g, txIm[pd[fi]], x
					- MC.get().cx_2, y - MC.get().cy, z, w / 2 + 80, h,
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
