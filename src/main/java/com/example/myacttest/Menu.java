/*
 * Runs the main menu: a background, a logo and five buttons that slide in from the left and then
 * respond to touches. touchDown records a press on a button's hit box, and render enlarges that
 * button by the press amount. upDate shrinks the press each frame and acts only when it runs out,
 * so the pressed look shows briefly before the screen changes. load allocates the arrays that
 * reset fills, so reset must not run before load.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Menu 
{
	Bitmap backgroundImage,logoImage;
	Bitmap[] buttonImages;
	int[] buttonX;
	int[] buttonPress;
	/**
	 * 0 while the buttons slide in, 1 once they are in place and accept touches.
	 */
	int state;
	
	int buttonSpeed;
	
	public Menu()
	{
		load();
	}
	
	public void load()
	{
		backgroundImage=Tools.createBitmapByJpg("logo/bg");
		logoImage=Tools.createBitmapByStream("logo/r5");
		
		buttonImages=new Bitmap[5];
		
		buttonImages[0]=Tools.createBitmapByStream("menu/b1");
		buttonImages[1]=Tools.createBitmapByStream("menu/b2");
		buttonImages[2]=Tools.createBitmapByStream("menu/b3");
		buttonImages[3]=Tools.createBitmapByStream("menu/b4");
		buttonImages[4]=Tools.createBitmapByStream("menu/b5");
		
		buttonX=new int[5];
		
		buttonPress=new int[5];
		
		reset();
	}
	
	public void reset()
	{
		for(int i=0;i<5;i++)
		{
			// Buttons start off-screen at -250, -300, ..., -450, so the lower buttons arrive
			// later.
			buttonX[i]=-250-i*50;
			buttonPress[i]=0;
		}
		state=0;
		buttonSpeed=10;
	}
	
	public void des()
	{
		
	}
	
	public void render(final Canvas _canvas,Paint _paint)
	{
		Tools.paintImage(_canvas, backgroundImage, 0, 0, 0, 0, 800, 480, 800, 480, _paint);
		Tools.paintImage(_canvas, logoImage, 94, 3, 0, 0, 706, 477, 706, 477, _paint);
		for(int i=0;i<5;i++)
		{
			if(i==0)
			{
				if (MC.get().isOne==1) 
				{
					// The button grows by buttonPress pixels and shifts back by half of that, so
					// it stays centered.
					Tools.paintImage(_canvas, buttonImages[i], buttonX[i]+20-buttonPress[i]/2, i*80+70-buttonPress[i]/2, 0, 0, 220, 57, 220+buttonPress[i], 57+buttonPress[i], _paint);
				}
			}
			else
			{
				Tools.paintImage(_canvas, buttonImages[i], buttonX[i]+20-buttonPress[i]/2, i*80+70-buttonPress[i]/2, 0, 0, 220, 57, 220+buttonPress[i], 57+buttonPress[i], _paint);
			}
		}
	}
	
	public void upDate()
	{
		switch (state) 
		{
		case 0:
			for(int i=0;i<5;i++)
			{
				// Speed starts at 10 and grows by 20 per update, so the total distance after n
				// updates is 10n²; button 4 (450 px away) arrives on the seventh update.
				buttonX[i]+=buttonSpeed;
				if(buttonX[i]>=0)
				{
					buttonX[i]=0;
					if(i==4)
					{
						state=1;
					}
				}
			}
			buttonSpeed+=20;
			break;		
		case 1:
			for(int i=0;i<5;i++)
			{
				if(buttonPress[i]>0)
				{
					// A press of 20 goes 13, 6, -1, so the button's action fires on the third
					// update after the touch.
					buttonPress[i]-=7;
					if(buttonPress[i]<=0)
					{
						switch (i) 
						{
						case 0:
							if (MC.get().isOne==1) 
							{
								if (MC.get().users.shizhuang==1) 
								{
									MC.get().canvasIndex=3;
								}
								else {MC.get().canvasIndex=-3;}
								MC.get().bz.state=0;
								MC.get().bzS=1;
								reset();
							}
							break;
						case 1:
							MC.get().canvasIndex=-1;
							break;							
						case 2:
							MC.get().canvasIndex=2;
							reset();
							break;
						case 3:
							MC.get().canvasIndex=-2;
							reset();
							break;
						default:
							break;
						}
						buttonPress[i]=0;
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	public void touchDown(float _x,float _y)
	{
		switch (state) 
		{
		case 1:
			// The hit boxes match the drawn buttons: x 20 to 240 and y from 70+80i, 57 pixels
			// tall. Button 0 responds only when isOne is 1, the same condition under which it is
			// drawn.
			if(_x>20&&_x<240&&_y>70&&_y<127)
			{
				if (MC.get().isOne==1) 
				{
					buttonPress[0]=20;
					MC.get().touchButton(0);					
				}
			}
			else if(_x>20&&_x<240&&_y>150&&_y<207)
			{
				buttonPress[1]=20;
				MC.get().touchButton(0);
			}
			else if(_x>20&&_x<240&&_y>230&&_y<287)
			{
				buttonPress[2]=20;
				MC.get().touchButton(0);
			}
			
			else if(_x>20&&_x<240&&_y>310&&_y<367)
			{
				buttonPress[3]=20;
				MC.get().touchButton(0);
			}
			
			else if(_x>20&&_x<240&&_y>390&&_y<447)
			{
				buttonPress[4]=20;
				MC.get().touchButton(0);
				// The fifth button exits at touch time rather than waiting for the press
				// animation.
				MC.get().exit();
			}
			break;
		default:
			break;
		}
	}
}
