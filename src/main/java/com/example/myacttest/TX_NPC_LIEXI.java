/*
 * Plays a 66-tick sequence, showing images 0 to 17 and then 0 to 14 for two ticks each, that drags
 * the hero toward the effect and deals slow periodic damage. Each upDate refreshes txR, advances
 * fi and plays a sound at frame 2. isAtt is never cleared, so att runs on every tick until fiMax.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPC_LIEXI extends TX
{

	public TX_NPC_LIEXI(float _x, float _y, float _z, boolean isr)
	{
		super(_x, _y, _z, isr);
		txIm = MC.get().txm.txanyingliexi;
		w = 425;
		h = 281;
		pd = new int[] { 0, 0, 1,1, 2,2, 3,3, 4,4, 5,5, 6,6, 7,7, 8,8,
				9,9, 10,10, 11,11, 12,12, 13,13, 14,14, 15,15, 16,16, 17,17,
				0,0, 1,1, 2,2, 3,3, 4,4, 5,5, 6,6, 7,7, 8,8, 9,9, 10,10,
				11,11, 12,12, 13,13, 14,14 };
		y -= 100;
		h -= 100;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = 10;
		if (att < 1)
		{
			att = 1;
		}
	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		Tools.paintAll(g, txIm[pd[fi]], x
				- (MC.get()).cx_2, y
				- (MC.get()).cy, z, w/2, h/2, 0.5f, isRight,
				0, paint);
	}

	@Override
	public void upDate()
	{
		getR();
		fi++;
		if(fi==2){
			MC.get().txSound(21);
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
		// pull the hero toward the effect's centre
		if (MC.get().hero.x > x + 10)
			MC.get().hero.x -= 10;
		else if (MC.get().hero.x < x - 10)
			MC.get().hero.x += 10;
		

		// Steps equal the 10-pixel dead band, so at hero.y = y + 15 one step moves it to y + 5,
		// inside the band, and it stops.
		if (MC.get().hero.y > y + 10)
			MC.get().hero.y -= 10;
		else if (MC.get().hero.y < y - 10)
			MC.get().hero.y += 10;
		
		if (Tools.rectToRect3(txR, MC.get().hero.heroR, 100)&&(MC.get()).hero.z > -30)
		{
			// attCode counts only ticks with overlap and hero z above -30, and damage lands on
			// each 20th such tick, so the 66 ticks allow at most three hits of 10.
			attCode++;
			if(attCode%20==0){
				MC.get().hero.beAtt(0, att, 0, 0, 0, 0);
			}
		}
	}

	@Override
	public void destroy()
	{
		isOver = true;
	}int attCode;

	public void getR()
	{
		// The box is uneven, reaching 200 left of x but 100 right, and spans 200 vertically around
		// y.
		txR.set((int) x - 200- MC.get().cx_2, (int) y - 100
				- MC.get().cy, (int) x + 100-  MC.get().cx_2, (int) y + 100
				- MC.get().cy);
	}

	int		att;
	boolean	isAtt;
}
