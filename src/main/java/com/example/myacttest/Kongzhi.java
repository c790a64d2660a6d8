/*
 * Turns screen touches into in-game commands: pause, the big move, a virtual joystick, the
 * attack/pick-up button and three skill buttons. The joystick knob x,y rests at (120, 380).
 * banjing turns the touch angle into offsets vx,vy on a 50 px radius, and panduan clamps the knob
 * against them, both when the touch moves and on every upDate. upDate also counts down wuliT and a
 * column of skill cooldowns each frame. render draws nothing.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Kongzhi
{
	/**
	 * x,y are the knob position. oldx,oldy are where the joystick touch began, used for the 10 px
	 * move threshold.
	 */
	float x,y,degs,oldx,oldy;
	boolean isMove;
	double deg,vx,vy;
	/**
	 * Countdown that gates a plain attack: one starts only when it is 0 or below.
	 */
	int wuliT=0;
	public Kongzhi()
	{
		x=120;
		y=380;
		isMove=false;
	}
	public void render(Canvas g, Paint paint)
	{
	}
	/**
	 * 刷新
	 */
	public void upDate()
	{
		wuliT--;
		if(wuliT<=0)
		{
			wuliT=0;
		}
		panduan();
		//技能cd
		if(MC.get().users.skill_short_code[0][2]>0)
			MC.get().users.skill_short_code[0][2]--;
		if(MC.get().users.skill_short_code[1][2]>0)
			MC.get().users.skill_short_code[1][2]--;
		if(MC.get().users.skill_short_code[2][2]>0)
			MC.get().users.skill_short_code[2][2]--;
	}
	public void onTouchDown(float _x,float _y)
	{
		if(_x>700&&_x<771&&_y>20&&_y<91)//暂停
		{
			// Pausing is allowed only while sg.k is below 90 or smallCount is below 2. It then
			// switches to canvas 22 with backId 1, pauses music tracks 2 and 3 and starts track 0.
			if(MC.get().npcm.sg.k<90||MC.get().npcm.smallCount<2)
			{
				MC.get().canvasIndex=22;
				MC.get().zt.backId=1;
				MC.get().sound.pauseMusic(2);
				MC.get().sound.pauseMusic(3);
				MC.get().sound.playMusic(0);
			}
		}else if(_x>30&&_x<102&&_y>30&&_y<102)//大招
		{
			MC.get().ui.msX=14;
		}else if(_x > 24 && _x < 180 && _y > 325 && _y < 480)//摇杆
		{
			// Only the first touch inside the smaller start area records the origin, and later
			// moves measure from it.
			if(!isMove)
			{
				isMove = true;
				oldx=_x;
				oldy=_y;
			}
		}else if(_x>668 &&_x<770&&_y>358&&_y<460)
		{
			// Pressing attack first releases the joystick back to its rest position.
			isMove=false;
			x=120;
			y=380;
			switch(MC.get().hero.state)//攻击
			{
			case 0:
				int q=shiqu();
				// If no item overlaps the hero, a plain attack starts once wuliT allows it.
				// Otherwise the overlapping item's jianqi is called.
				if(q==-1)
				{
					if(wuliT<=0)
					{
						MC.get().hero.setFS(2);
						MC.get().hero.isAttOn=true;
					}
				}else if(MC.get().wm.wupin[q]!=null)
				{
					MC.get().wm.wupin[q].jianqi();
				}
				break;
			case 1:
				int qq=shiqu();
				if(qq==-1)
				{
					if(wuliT<=0)
					{
						MC.get().hero.setFS(2);
						MC.get().hero.isAttOn=true;
					}
				}else if(MC.get().wm.wupin[qq]!=null)
				{
					MC.get().wm.wupin[qq].jianqi();
				}
				break;
			case 2:
				// States 2, 3 and 4 chain to 3, 4 and 5 only when fi is within 4 of fiMax.
				if(MC.get().hero.fi>=MC.get().hero.fiMax-4)
					MC.get().hero.setFS(3);
				break;
			case 3:
				if(MC.get().hero.fi>=MC.get().hero.fiMax-4)
					MC.get().hero.setFS(4);
				break;
			case 4:
				if(MC.get().hero.fi>=MC.get().hero.fiMax-4)
					MC.get().hero.setFS(5);
				break;
			}
		}else if(_x>720&&_x<797&&_y>260&&_y<340)//技能0
		{
			// A skill fires only if the hero is not already in H_SKILL, the slot in row msId is
			// not -1, its cooldown is 0 and no skill object sb is active. Firing plays sound 1,
			// creates the skill and reloads the cooldown from skill_short_codeM.
			if(MC.get().hero.state!=Hero.H_SKILL&&MC.get().users.skill_short[MC.get().ls.msId][0]!=-1)
			{
				switch(MC.get().ls.msId)
				{
				case 0:
					if(MC.get().users.skill_short_code[0][0]>0||MC.get().hero.skillm.sb!=null)
					{}else
					{
						MC.get().playerSound(1);
						MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][0]);
						MC.get().users.skill_short_code[MC.get().ls.msId][0]=MC.get().users.skill_short_codeM[MC.get().ls.msId][0];
					}
					break;
				case 1:
					if(MC.get().users.skill_short_code[1][0]>0||MC.get().hero.skillm.sb!=null)
					{}else
					{
						MC.get().playerSound(1);
						MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][0]);
						MC.get().users.skill_short_code[MC.get().ls.msId][0]=MC.get().users.skill_short_codeM[MC.get().ls.msId][0];
					}
					break;
				case 2:
					if(MC.get().users.skill_short_code[2][0]>0||MC.get().hero.skillm.sb!=null){}
					else
					{
						MC.get().playerSound(1);
						MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][0]);
						MC.get().users.skill_short_code[MC.get().ls.msId][0]=MC.get().users.skill_short_codeM[MC.get().ls.msId][0];
					}
					break;
				}
			}
			
		}else if(_x>620&&_x<697&&_y>290&&_y<370)//技能1
		{
			if(MC.get().hero.state!=Hero.H_SKILL&&MC.get().users.skill_short[MC.get().ls.msId][1]!=-1)
			{
				switch(MC.get().ls.msId)
				{
				case 0:
					if(MC.get().users.skill_short_code[0][1]>0||MC.get().hero.skillm.sb!=null){}
					else
					{
						MC.get().playerSound(1);
						MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][1]);
						MC.get().users.skill_short_code[MC.get().ls.msId][1]=MC.get().users.skill_short_codeM[MC.get().ls.msId][1];
					}
					break;
				case 1:
					if(MC.get().users.skill_short_code[1][1]>0||MC.get().hero.skillm.sb!=null){}
					else
					{
						MC.get().playerSound(1);
						MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][1]);
						MC.get().users.skill_short_code[MC.get().ls.msId][1]=MC.get().users.skill_short_codeM[MC.get().ls.msId][1];
					}
					break;
				case 2:
					if(MC.get().users.skill_short_code[2][1]>0||MC.get().hero.skillm.sb!=null){}
					else
					{
						MC.get().playerSound(1);
						MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][1]);
						MC.get().users.skill_short_code[MC.get().ls.msId][1]=MC.get().users.skill_short_codeM[MC.get().ls.msId][1];
					}
					break;
				}
			}
		}else if(_x>560&&_x<637&&_y>380&&_y<460)//技能2
		{
			if(MC.get().hero.state!=Hero.H_SKILL&&MC.get().users.skill_short[MC.get().ls.msId][2]!=-1)
			{
				switch(MC.get().ls.msId)
				{
				case 0:
					if(MC.get().users.skill_short_code[0][2]>0||MC.get().hero.skillm.sb!=null){}
					else
					{
						MC.get().playerSound(1);
						MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][2]);
						MC.get().users.skill_short_code[MC.get().ls.msId][2]=MC.get().users.skill_short_codeM[MC.get().ls.msId][2];
					}
					break;
				case 1:
					if(MC.get().users.skill_short_code[1][2]>0||MC.get().hero.skillm.sb!=null){}
					else
					{
						MC.get().playerSound(1);
						MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][2]);
						MC.get().users.skill_short_code[MC.get().ls.msId][2]=MC.get().users.skill_short_codeM[MC.get().ls.msId][2];
					}
					break;
				case 2:
					if(MC.get().users.skill_short_code[2][2]>0||MC.get().hero.skillm.sb!=null){}
					else
					{
						MC.get().playerSound(1);
						MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][2]);
						MC.get().users.skill_short_code[MC.get().ls.msId][2]=MC.get().users.skill_short_codeM[MC.get().ls.msId][2];
					}
					break;
				}
			}
		}
	}
	public void onTouchUp(float _x,float _y)
	{
		MC.get().hero.isAttOn=false;
		// The joystick resets and a standing or moving hero goes back to state 0 only when MID's
		// panduanD is 0 or less.
		if(MID.get().panduanD<=0)
		{
			x=120;
			y=380;
			isMove=false;
			
			switch(MC.get().hero.state)
			{
			case 0:
			case 1:
				MC.get().hero.setFS(0);
				break;
			}
		}
		// Releasing inside this left-side area sets canvasIndex to -2000.
		if(_x > 0 && _x < 140 && _y > 130 && _y < 270)//技能
		{
			MC.get().canvasIndex = -2000;
		}
	}

	public void onTouchMove(float _x, float _y)
	{
		// The move area (24–280, 225–480) is larger than the touch-down area, so a drag may leave
		// the pad a little and still steer.
		if(_x > 24 && _x < 280 && _y > 225 && _y < 480)//摇杆
		{
			isMove = true;	
			// A drag counts only after it passes 10 px on either axis from the touch-down point.
			// Then a hero in state 0 or 1 switches to state 1 and the knob is moved and clamped.
			if((Math.abs(_x-oldx)>10||Math.abs(_y-oldy)>10)&&isMove)
			{
				switch(MC.get().hero.state)
				{
				case 0:
				case 1:
					MC.get().hero.setFS(1);
					break;
				}
				banjing(_x,_y);
				x = _x;
				y = _y;
				panduan();
			}
		}else if(_x>300||_y<200)
		{
			isMove=false;
			switch(MC.get().hero.state)
			{
			case 0:
			case 1:
				MC.get().hero.setFS(0);
				break;
			}
			x = 120;
			y = 380;
		}
	}
	
	/**
	 * 根据半径移动
	 */
	public void banjing(float _x,float _y)
	{
		// Each quadrant measures the angle from its own start edge and takes cos/sin to match, so
		// vx and vy come out as nonnegative lengths. For example 45° gives about 35.36 each, and
		// panduan supplies the signs.
		deg = Tools.angle(120, 380, _x, _y);
		if (deg >= 0 && deg <= 90)
		{
			vx = 50*Math.cos(deg * Math.PI / 180);
			vy = 50*Math.sin(deg * Math.PI / 180);
		} else if (deg > 90 && deg <= 180)
		{
			vx = 50*Math.sin(((deg - 90) * Math.PI) / 180);
			vy = 50*Math.cos(((deg - 90) * Math.PI) / 180);
		} else if (deg > 180 && deg <= 270)
		{
			vx = 50*Math.cos(((deg - 180) * Math.PI) / 180);
			vy = 50*Math.sin(((deg - 180) * Math.PI) / 180);
		} else if (deg > 270 && deg <= 380)
		{
			vx = 50*Math.sin(((deg - 270) * Math.PI) / 180);
			vy = 50*Math.cos(((deg - 270) * Math.PI) / 180);
		}
		
	}

	/**
	 * 根据角度的区间，判断活动范围
	 */
	public void panduan()
	{
		
		// Each angle quadrant clamps only the outer side of each axis. From 0 to 90 x is capped at
		// 120+vx and y held at or below-screen of 380-vy, and the other quadrants mirror this. An
		// angle of exactly 360 matches no branch.
		if (deg >= 0 && deg <= 90)
		{
			if (x > 120 + vx)
			{
				x = (float) (120 + vx);
			}
			if (y < 400 - vy)
			{
				y = (float) (380 - vy);
			}
		} else if (deg > 90 && deg <= 180)
		{
			if (x < 120 - vx)
			{
				x = (float) (120 - vx);
			}
			if (y < 380 - vy)
			{
				y = (float) (380 - vy);
			}
		} else if (deg > 180 && deg <= 270)
		{
			if (x < 120 - vx)
			{
				x = (float) (120 - vx);
			}
			if (y > 380 + vy)
			{
				y = (float) (380 + vy);
			}
		} else if (deg > 270 && deg < 360)
		{
			if (x > 120 + vx)
			{
				x = (float) (120 + vx);
			}
			if (y > 380 + vy)
			{
				y = (float) (380 + vy);
			}
		}
			
	}
	//返回与英雄相交的物品下标，没有则返回-1
	public int shiqu()
	{
		// Returns the first index whose wpr intersects heroR with z above -20. An empty array, or
		// no such item, gives -1.
		int w=-1;
		for(int i=0;i<MC.get().wm.wupin.length;i++)
		{
			if(MC.get().wm.wupin[i]!=null)
			{
				if(Tools.rectToRect2(MC.get().hero.heroR,MC.get().wm.wupin[i].wpr))
				{
					if(MC.get().wm.wupin[i].z>-20)
					{
						w=i;
						break;
					}
				}
			}
		}
		return w;
	}
}
