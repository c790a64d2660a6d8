/*
 * Fades a single marker frame in and out, then spawns a follow-up effect chosen by the z it was
 * created with, and ends. upDate runs three states: state 0 raises alp by 60 per tick until it
 * clamps at 255, state 1 lowers it to 0, and state 2 counts t to 10 before calling createTX and
 * destroy.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_MUBIAO1 extends TX
{
	public TX_MUBIAO1(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.ntxmubiao;
		w = 76;
		h = 37;
		pd = new int[] { 0 };
		y -= 0;
		h -= 0;
		fiMax = pd.length;
		// z is truncated, so a z of 2.7 selects case 2; values outside 0 to 5 spawn nothing but
		// still end the marker.
		zid = (int) z;
		
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		
		paint.setAlpha(alp);
		Tools.paintByMatrix(g, txIm[pd[fi]], x
				- (MC.get()).cx_2, y
				- (MC.get()).cy, z, w / 2, h, isRight,
				paint);
		paint.reset();
		
	}

	@Override
	public void upDate()
	{
		switch (state)
		{
		case 0:
			// From 0 the steps run 60, 120, 180, 240, 300, so the fifth tick clamps to 255.
			alp += 60;
			if (alp >= 0xFF)
			{
				alp = 0xFF;
				state = 1;
			}
			break;
		case 1:
			alp -= 60;
			if (alp <= 0)
			{
				alp = 0;
				state = 2;
			}
			break;
			
		case 2:
			t++;
			if (t==10)
			{
				switch (zid) {
				case 0:
					MC.get().txm.createTX(5, x, y+15, 0, isRight);
					break;
				case 1:
					MC.get().txm.createTX(17, x, y+15, 0, isRight);
					break;
				case 2:
					MC.get().txm.createTX(33, x, y+30, 0, isRight);
					break;
				case 3:
					MC.get().txm.createTX(45, x, y-20, 0, isRight);
					break;
				case 4:
					MC.get().txm.createTX(46, x, y-20, 0, isRight);
					break;
				case 5:
					MC.get().txm.createTX(47, x, y-20, 0, isRight);
					break;
					

				default:
					break;
				}
			destroy();
			}
			break;

		}
	}

	@Override
	public void destroy()
	{
		isOver = true;
	}

	int	alp		= 0;
	int	state	= 0;
	int	t		= 0;
	int zid;
	
}
