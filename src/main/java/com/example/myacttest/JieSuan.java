/*
 * Runs the end-of-stage result screen as a four-step state machine. upDate advances it and render
 * draws it, and both share the fields state, alp, moveX, jiX and jiId. State 0 fades the panel in
 * and state 1 slides four result rows in from the left. State 2 shrinks the grade badge that
 * getJiId picked from clear time, maximum combo and remaining health, and state 3 waits before
 * switching canvas. Call reset before showing the screen again so the fade, slide offsets and
 * timer start over.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class JieSuan
{
	Bitmap bgIm,winIm,ctIm,ndIm,ljIm,guangIm,mhIm;
	Bitmap[]tIm,ndsIm,jiIm;
	int state;
	int alp,jiX,jiId;
	/**
	 * Per-row slide offset: a row's content is drawn once its offset reaches 0, and a glow bar is
	 * drawn in its place while the offset is between -200 and 0.
	 */
	int[]moveX;
	/**
	 * Frame counter for the hold in state 3.
	 */
	int t;//显示评分用的短暂状态
	public JieSuan()
	{
		bgIm=Tools.createBitmapByStream("jiesuan/jiesuandi");
		winIm=Tools.createBitmapByStream("jiesuan/win");
		ctIm=Tools.createBitmapByStream("jiesuan/ctime");
		ndIm=Tools.createBitmapByStream("jiesuan/nd");
		ljIm=Tools.createBitmapByStream("jiesuan/lianji");
		guangIm=Tools.createBitmapByStream("jiesuan/guang");
		
		tIm=new Bitmap[10];
		tIm[0]=Tools.createBitmapByStream("jiesuan/num/0");
		tIm[1]=Tools.createBitmapByStream("jiesuan/num/1");
		tIm[2]=Tools.createBitmapByStream("jiesuan/num/2");
		tIm[3]=Tools.createBitmapByStream("jiesuan/num/3");
		tIm[4]=Tools.createBitmapByStream("jiesuan/num/4");
		tIm[5]=Tools.createBitmapByStream("jiesuan/num/5");
		tIm[6]=Tools.createBitmapByStream("jiesuan/num/6");
		tIm[7]=Tools.createBitmapByStream("jiesuan/num/7");
		tIm[8]=Tools.createBitmapByStream("jiesuan/num/8");
		tIm[9]=Tools.createBitmapByStream("jiesuan/num/9");
		mhIm=Tools.createBitmapByStream("jiesuan/num/mh");
		
		ndsIm=new Bitmap[3];
		ndsIm[0]=Tools.createBitmapByStream("jiesuan/nd/pt");
		ndsIm[1]=Tools.createBitmapByStream("jiesuan/nd/kn");
		ndsIm[2]=Tools.createBitmapByStream("jiesuan/nd/sy");
		
		jiIm=new Bitmap[5];
		jiIm[0]=Tools.createBitmapByStream("jiesuan/jibie/s");
		jiIm[1]=Tools.createBitmapByStream("jiesuan/jibie/a");
		jiIm[2]=Tools.createBitmapByStream("jiesuan/jibie/b");
		jiIm[3]=Tools.createBitmapByStream("jiesuan/jibie/c");
		jiIm[4]=Tools.createBitmapByStream("jiesuan/jibie/d");
		
		// Rows start staggered 200 apart at -300, -500, -700 and -900. At +100 per frame, row 0
		// settles after 3 frames and row 3 after 9.
		moveX=new int[4];
		int k=0;
		for(int i=0;i<4;i++)
		{
			moveX[i]=k-300;
			k-=200;
		}
		
		state=0;
		alp=0;
		t=0;
	}
	public void reset()
	{
		state=0;
		alp=0;
		t=0;
		// Besides what the constructor sets, reset also restores the badge's extra size, though
		// upDate sets it to 100 again when entering state 2.
		jiX=100;
		int k=0;
		for(int i=0;i<4;i++)
		{
			moveX[i]=k-300;
			k-=200;
		}
	}
	public void render(Canvas g,Paint paint)
	{
		// The fade alpha applies to every image drawn in this call. The paint.reset at the end
		// clears it, and every other paint setting, before the same Paint is used elsewhere.
		paint.setAlpha(alp);
		Tools.paintImage(g,bgIm, 112, 141,0,0,688,197,688,197,paint);
		switch(state)
		{
			case 1:
				for(int i=0;i<4;i++)
				{
					if(moveX[i]>=0)
					{
						switch(i)
						{
						case 0:
							Tools.paintImage(g,winIm, 400+0, 150,0,0,217,49,217,49,paint);//胜利
							break;
						case 1:
							Tools.paintImage(g,ctIm, 350, 230,0,0,217,49,217,49,paint);//通关时间
							//通关时间
							int miao=MC.get().npcm.times/25%60;
							int fen=MC.get().npcm.times/25/60;
							//秒
							int q=0;
							for(int qq=0;qq<2;qq++)
							{
								int kk=miao%10;
								Tools.paintImage(g,tIm[kk], 567+q, 235,0,0,16,20,16,20,paint);
								
								miao/=10;
								q-=16;
							}
							Tools.paintImage(g,tIm[MC.get().miao%10], 567, 235,0,0,16,20,16,20,paint);
							if(MC.get().miao>9)
							{
								MC.get().miao/=10;
								Tools.paintImage(g,tIm[MC.get().miao%6], 551, 235,0,0,16,20,16,20,paint);
							}
							Tools.paintImage(g,mhIm, 520, 237,0,0,10,15,10,15,paint);
							//分
							int minit=MC.get().miao/60;
							if(minit<10)
							{
								Tools.paintImage(g,tIm[minit], 537, 235,0,0,16,20,16,20,paint);
							}else
							{
								Tools.paintImage(g,tIm[minit%10], 537, 235,0,0,16,20,16,20,paint);
								minit/=10;
								Tools.paintImage(g,tIm[minit%10], 521, 235,0,0,16,20,16,20,paint);
							}
							break;
						case 2:
							//新难度
							break;
						case 3:
							Tools.paintImage(g,ljIm, 350, 300,0,0,217,49,217,49,paint);//最大连击
							int lj=MC.get().comb.attMax;
							int ljq=0;
							// Always writes five digits from x 567 leftward to 503, padded with
							// zeros, so a combo of 42 shows as 00042 and only the low five digits
							// of larger values appear.
							for(int qq=0;qq<5;qq++)
							{
								int kk=lj%10;
								Tools.paintImage(g,tIm[kk], 567+ljq, 300,0,0,16,20,16,20,paint);
								lj/=10;
								ljq-=16;
							}
							break;
						}
					}else if(moveX[i]>-200)
					{
						switch(i)
						{
						case 0:
							// The glow bar follows the row's offset, so row 0 at offset -100 is
							// drawn at x 300.
							Tools.paintImage(g,guangIm, 400+moveX[0], 157,0,0,251,34,251,34,paint);//胜利光环
							break;
						case 1:
							Tools.paintImage(g,guangIm, 350+moveX[1], 207,0,0,251,34,251,34,paint);//胜利光环
							break;
						case 2:
							Tools.paintImage(g,guangIm, 400+moveX[2], 257,0,0,251,34,251,34,paint);//胜利光环
							break;
						case 3:
							Tools.paintImage(g,guangIm, 350+moveX[3], 307,0,0,251,34,251,34,paint);//胜利光环
							break;
						}
					}
				}
				break;
			case 2:
			case 3:
				// In states 2 and 3 every row is drawn at rest, without checking moveX.
				for(int i=0;i<4;i++)
				{
					switch(i)
					{
					case 0:
						Tools.paintImage(g,winIm, 400+0, 150,0,0,217,49,217,49,paint);//胜利
						break;
					case 1:
						Tools.paintImage(g,ctIm, 350, 230,0,0,217,49,217,49,paint);//通关时间
						//通关时间
						int miao=MC.get().npcm.times/25%60;
						int fen=MC.get().npcm.times/25/60;
						//秒
						int q=0;
						for(int qq=0;qq<2;qq++)
						{
							int kk=miao%10;
							Tools.paintImage(g,tIm[kk], 567+q, 235,0,0,16,20,16,20,paint);
							
							miao/=10;
							q-=16;
						}
						Tools.paintImage(g,mhIm, 520, 237,0,0,9,15,10,15,paint);
						//分
						for(int qq=0;qq<2;qq++)
						{
							int kkk=fen%10;
							Tools.paintImage(g,tIm[kkk], 537+q, 235,0,0,16,20,16,20,paint);
							
							fen/=10;
							q-=16;
						}
						break;
					case 2:
						break;
					case 3:
						Tools.paintImage(g,ljIm, 350, 300,0,0,217,49,217,49,paint);//最大连击
						int lj=MC.get().comb.attMax;
						int ljq=0;
						for(int qq=0;qq<5;qq++)
						{
							int kk=lj%10;
							Tools.paintImage(g,tIm[kk], 567+ljq, 300,0,0,16,20,16,20,paint);
							lj/=10;
							ljq-=16;
						}
						break;
					}
				}
				//等级评
				Tools.paintImage(g,jiIm[jiId], 640-jiX/2, 140-jiX/2,0,0,160,155,160+jiX,155+jiX,paint);
				break;
		}
		paint.reset();
	}
	public void upDate()
	{
		switch(state)
		{
		case 0:
			// Alpha goes 0, 50 … 250, then 300 is clamped to 255, so the fade lasts six frames.
			alp+=50;
			if(alp>=255)
			{
				alp=255;
				state=1;
			}
			break;
		case 1:
			for(int i=0;i<4;i++)
			{
				moveX[i]+=100;
				if(moveX[i]>=0)
				{
					moveX[i]=0;
					// Row 3 is the last to settle, so its arrival ends the slide, and getJiId runs
					// only on that one frame per showing.
					if(i==3)
					{
						state=2;
						getJiId();
						jiX=100;
					}
				}
			}
			break;
		case 2:
			// jiX goes 100, 60, 20, then -20 is clamped to 0, so the badge lands on the third
			// frame, which also triggers setZhenT(5, true).
			jiX-=40;
			if(jiX<=0)
			{
				jiX=0;
				MC.get().setZhenT(5,true);
				state=3;
			}
			break;
		case 3:
			t++;
			// The screen holds for 121 frames. Then it ends with canvasIndex -999 when
			// selectGuanCount is 23, and with changeCanvas(2) otherwise.
			if(t>120)
			{
				if(MC.get().selectGuanCount==23)
				{
					MC.get().canvasIndex=-999;
					break;
				}
				MC.get().changeCanvas(2);
			}
			break;
		}
	}
	/**
	 * 获得等级id
	 */
	public void getJiId()
	{
		// Sums three scores of 0 to 50 each, 150 at most, and maps the total to jiId 0–4. jiId
		// indexes jiIm and is passed to changePingfen before jiesuoNext.
		int k=0;
		//通关时间
		int t=MC.get().npcm.times/25;
		if(t<50)//50
		{
			k+=50;
		}
		else if(t<60)//40
		{
			k+=40;
		}
		else if(t<70)//30
		{
			k+=30;
		}
		else if(t<80)//20
		{
			k+=20;
		}
		else if(t<90)//10
		{
			k+=10;
		}
		//连击数
		int attM=MC.get().comb.attMax;
		if(attM<20)
		{
			
		}else if(attM<40)
		{
			k+=20;
		}
		else if(attM<90)
		{
			k+=30;
		}
		else if(attM<150)
		{
			k+=40;
		}else
		{
			k+=50;
		}
		//血量（%）
		int bloods=MC.get().users.blood*100/MC.get().users.bloodMax;
		if(bloods<20)
		{
			k+=0;
		}
		else if(bloods<40)
		{
			k+=10;
		}
		else if(bloods<50)
		{
			k+=20;
		}
		else if(bloods<60)
		{
			k+=30;
		}
		else if(bloods<80)
		{
			k+=40;
		}
		else
		{
			k+=50;
		}
		
		// Example: 55 s scores 40, a combo of 100 scores 40 and 70% health scores 40. The total of
		// 120 is at least 90, so jiId is 0, while a total under 40 gives 4.
		if(k<40)
		{
			jiId=4;
		}else if(k<60)
		{
			jiId=3;
		}
		else if(k<80)
		{
			jiId=2;
		}else if(k<90)
		{
			jiId=1;
		}else
		{
			jiId=0;
		}
		MC.get().changePingfen(jiId);
		MC.get().jiesuoNext();
	}
}
