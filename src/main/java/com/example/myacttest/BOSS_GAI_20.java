/*
 * A boss enemy that fades in, walks to a fixed spot and idles there while a summon timer runs,
 * then charges left leaving effects behind, and on death fades out and drops loot. upDate advances
 * the state machine and the animation frame fi once per tick, and render draws frame fi at opacity
 * alp with an optional speech bubble. beatt lowers blood and switches to NPC_DIE, and upDate calls
 * destroy once the fade-out ends. upDate calls setR each tick, which keeps nr and nrAtt in screen
 * coordinates for att's overlap test.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_20 extends NPC
{
	/**
	 * The constructor starts the boss in NPC_SHUA, where upDate raises alp until the sprite is
	 * fully visible.
	 */
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0; //待机状态
	public static final int NPC_MOVE=1;  //行走状态
	public static final int NPC_ATT=2; //攻击状态
	public static final int NPC_BEATT=3; //被攻击状态
	public static final int NPC_DIE=4; //死亡
	public static final int NPC_XUAN=5;  //眩晕状态
	public static final int NPC_SKILL1=6;  //技能1状态
	public static final int NPC_SKILL2=7;  //技能2状态
	public static final int NPC_SKILL3=8;  //技能3状态
	
	int t;//记录用时
	int tmax;//最大用时
	String say="";  //boss对白
	int biaoqingId;//怪物相应表情ID
	int bqX;//表情框高度
	int biaoqingT;  //表情计时器
	int fiCount;

	int zhaohuanS;//技能1随机召唤
	int alp;//不透明度
	int dieB;
	int vz;
	int skill1Code;//召唤怪物技能倒计时
	int skill2Code;
	
	/**
	 * 构造方法
	 * @param x
	 * @param y
	 * @param z
	 * @param level
	 */
	public BOSS_GAI_20(float x, float y, float z, int level)
	{
		super(x, y,z, level);
		this.exp=100;
		this.name="邪恶暴龙王";
		this.txId=18;
		this.attCode=10;
		this.alp=0;
		
		this.state=NPC_SHUA;
		this.nIm=MC.get().npcm.longIm;
		// Stats scale with level: level 2 gives 8000 blood and att 480.
		this.bloodMax=4000*this.level;
		this.blood=bloodMax;
		dieB=bloodMax/2;
		this.nr=new Rect();
		this.nrAtt=new Rect();
		setR();
		this.yingzhi=0;
		this.speed=12;
		this.att=400+level*40;
		this.isBoss=true;
		this.skill1Code=100;
		this.skill2Code=50;
		
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		// pd holds per-frame anchor offsets used by render, with one row for each frame 0–19
		// (stand uses 0–11, move uses 12–19).
		this.pd=new int[][]{
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0}
			};
	}
	
	/**
	 * 绘制自己
	 * 重写父类方法
	 */
	@Override
	public void render(Canvas canvas,Paint paint)
	{
		paint.reset();
		paint.setAlpha(alp);
		if(jiansuCount>0)
		paint.setColorFilter(ccf);
		
		// The frame is anchored at its bottom centre minus pd, scaled 1.8 and mirrored by isRight,
		// with camera offsets cx_2 and cy subtracted.
		Tools.paintAll(canvas, nIm[fi],this.x-MC.get().cx_2,this.y+30-MC.get().cy,this.z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1],1.8f, this.isRight,0,paint);
		if(biaoqingT>0)
		{
			biaoqingT--;
			// bqX starts at 20 and steps 14, 8, 2, -4, then clamps to 0, so the bubble slides
			// upward for a few frames.
			if(bqX<=0)
			   bqX=0;
			else
				bqX-=6;
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null)
			{
				// The text is roughly centred by assuming 30 pixels per character, and the icon
				// sits 50 pixels left of the text start.
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], this.x-(say.length()*30/2)-40-MC.get().cx_2, this.y-255+bqX-MC.get().cy, 0, 0, 42, 42,42,42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, this.x-(say.length()*30/2)+10-MC.get().cx_2, this.y-240+bqX-MC.get().cy, paint);
				paint.reset();
			}
		}
		paint.reset();
	}
	
	@Override
	public void upDate()
	{
		this.xianzhi();
		this.setR();
		switch(this.state)
		{
			case NPC_SHUA:
				// At +20 per tick, alp passes 255 on the 13th tick and is clamped.
				alp+=20;
				if(alp>=255)
				{
					alp=255;
					state=NPC_STAND;
					this.fi=0;
					this.setbiaoqing(1, "你的旅途到终点了！凡人！！");
				}
				break;
			case NPC_STAND:
				this.fi+=1;
				if(this.fi>11)
				{
					this.fi=0;
				}
				// The boss walks toward (1000, 300) at 12 pixels per tick horizontally and 6
				// vertically. The wait timer and skill cooldown only tick once both targets are
				// reached.
				if(this.x<1000)
				this.x+=this.speed;
				if(this.y<300)
				this.y+=this.speed/2;
				
				if(this.x>=1000&&this.y>=300)
				{
					t++;
					jianCD();
					if(t>300)
					{
						state=NPC_MOVE;
						fi=12;
						t=0;
					}
				}
				break;
			case NPC_XUAN:
				break;
			case NPC_MOVE:
				t++;
				this.fi+=1;
				// MOVE starts at fi 12. The frame holds at 16 until t reaches 40, and two effects
				// spawn every 8th tick. Frames 17–19 then play, and at t 43 fi passes 19, so the
				// boss returns to STAND after moving about 43×12 = 516 pixels left.
				if(t<40)
				{
					if(fi>16)
					{
						fi=16;
					}
					if(t%8==0)
					{
						MC.get().txm.createTX(-200, this.x, 200, 2f, isRight);
						MC.get().txm.createTX(-200, this.x, 500, 2f, isRight);
					}
				}
				if(this.fi>19)
				{
					this.state=NPC_STAND;
					this.fi=0;
					t=0;
				}
				this.x-=this.speed;
				break;
			case NPC_SKILL1:
				this.fi+=1;
				if(this.fi>11)
				{
					this.fi=0;
				}
				break;
			case NPC_SKILL2:
				break;
			case NPC_SKILL3:
				break;
			case NPC_DIE:
				fi=0;
				// Since beatt resets alp to 255, the fade-out takes 13 ticks before destroy runs.
				this.alp-=20;
				if(alp<=0)
				{
					alp = 0;
					this.destroy();
				}
				break;
		}
	}
	@Override
	public void destroy()
	{
		// isOver marks the boss finished. Five drops of kinds 0–4 are scattered randomly around
		// its position.
		isOver=true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, 29, 2, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, 29, 2, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, 29, 2, 100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, 5600, 2, 100);
		MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, 10, 2, 100);
	}
	
	@Override
	public void att(int atts,int fw)
	{
		// When mubiao is 0 the hero is the target; otherwise the apc is hit, if one exists.
		if(mubiao==0)
			{
				if(Tools.rectToRect(this.nrAtt, MC.get().hero.heroR, fw))
					{
						MC.get().hero.beAtt(0, atts, 3, 0, 0,0);
					}
			}
		else 
		{
			if(MC.get().npcm.apc!=null)
			{
				if(Tools.rectToRect(this.nrAtt, MC.get().npcm.apc.nr, fw))
				{
					MC.get().npcm.apc.beatt(0, atts, 3, 0, 0,0,false,0,0,0,0);
				}
			}
		}
	}
	
	@Override
	public void beatt(int attId, int attack, int hardness,int mx,int my,int mz,boolean yun,int yunc,int bingCount,int xueCount,int xuefei)
	{
		// Hits are ignored while spawning or dying.
		if(this.state!=NPC_DIE)
		{
			if(this.state!= NPC_SHUA)
			{
				switch(attId)
        	{
			case 0:
				   if(MC.get().hero.isRight)
				     MC.get().txm.createTX(4, this.x+70, this.y+20, this.z, false);
				   else
					 MC.get().txm.createTX(4, this.x+110, this.y+20, this.z, false);
				   break;
			case 1:
				   if(MC.get().hero.isRight)
				     MC.get().txm.createTX(4000, this.x+90, this.y-10, this.z, false);
				   else
					 MC.get().txm.createTX(4000, this.x+90, this.y-10, this.z, false);
				   break;
			case 2:
				if(MC.get().hero.isRight)
				     MC.get().txm.createTX(400, this.x+90, this.y+20, this.z, false);
				else
					MC.get().txm.createTX(400, this.x+90, this.y+20, this.z, false);
				break;
        	}
			// The old blood value lets the health bar animate from the previous value.
			int bbacks=blood;
			blood-=attack;
			MC.get().dxm.create(0, x, y-200, z, attack);
			if(blood<=0)
			{
				MC.get().monSound(14);
				MC.get().setJS(100, (int)x, (int)y);
				this.setbiaoqing(0, "呃....");
				if(state!=NPC_DIE)
					state=NPC_DIE;
				alp=255;
				fi=0;
			}
			else
			{
				MC.get().monSound(13);
				// Each status effect keeps the larger of its current and incoming value instead of
				// stacking.
				if(bingCount>jiansuCount)
					jiansuCount=bingCount;
				if(xueCount>chuxueCount)
					chuxueCount=xueCount;
				if(xuefei>chuxueAtt)
					chuxueAtt=xuefei;
			    this.x+=mx;
		        this.y+=my;
			    this.yingzhi=hardness;
			}
			MC.get().comb.addComb();
			
			MC.get().xt.getBlood(blood, bbacks, bloodMax, this.txId, name);
			}
		}
	}
	
	public void getTarget()
	{
	}
	

	public void rdChouhen()
	{
		
	
	}
	
	public void panduan()
	{
	}
	
	public void setR()
	{
		// nr is the body box. nrAtt reaches 80 pixels to the left or 100 to the right, depending
		// on facing.
		this.nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!this.isRight)
	        this.nrAtt.set((int)x-80-MC.get().cx_2, (int)y-80,(int)x-MC.get().cx_2, (int)y-MC.get().cy);
		else
			this.nrAtt.set((int)x-MC.get().cx_2, (int)y-80, (int)x+100-MC.get().cx_2, (int)y-MC.get().cy);
	}
	
	public void move()
	{
	}

	public void setbiaoqing(int id,String cy)
	{
		// A new line is accepted only after the current bubble's 30 ticks expire, so a later call
		// during that time is dropped.
		if(biaoqingT<=0)
		{
			biaoqingT=30;
			bqX=20;
		    
		    MC.get().npcm.bq.setBiaoQing(id);;
		    say=cy;
		 }
	}
	
	public void isAtt()
	{
	}
	
	public void jianCD()
	{
		// skill1Code starts at 100 and counts down only while idling at the post. A summon resets
		// it to 500.
		skill1Code--;
		if(skill1Code<=0)
		{
			int q=0;
			for(int i=0;i<MC.get().npcm.npc.length;i++)
			{
				if(MC.get().npcm.npc[i]!=null)
				{
					q++;
				}
			}
			
			// If two or more npc slots are filled, zhaohuanS becomes 8, which matches no case.
			// skill1Code then stays at or below 0, so the check repeats on every tick.
			if(q<2)
			{
				if(this.state!=NPC_MOVE)
				zhaohuanS=Tools.getRandom(1, 2);
			}
			else
				zhaohuanS=8;
			
			switch(zhaohuanS)
			{
				case 1:
					this.setbiaoqing(0, "出来吧~我的魔法侍从~");
					MC.get().npcm.createNPC(-102, 800, Tools.getRandom(280, 330), 0, 20);
					skill1Code=500;
					break;
				case 2:
					this.setbiaoqing(0, "我的魔法女王们~出来吧");
					MC.get().npcm.createNPC(-119, 800, Tools.getRandom(280, 330), 0, 20);
					skill1Code=500;
					break;
			}
		}
	}
	
	public void skills()
	{
		
	}
	
}
