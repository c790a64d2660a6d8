/*
 * Shows two images, each for two consecutive updates, and sets isOver at the fourth update. The
 * constructor lifts y by 30 and shrinks h by 30. render offsets the horizontal anchor by 90 past
 * half the width, and isRight is forwarded unchanged in either branch.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_ATT4 extends TX
{

	public TX_ATT4(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		this.txIm = MC.get().txm.tx4Im;
		w = 260;
		h = 215;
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
