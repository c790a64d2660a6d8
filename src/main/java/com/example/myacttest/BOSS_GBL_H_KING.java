/*
 * A boss enemy that runs once per frame through upDate and is drawn through render. upDate first
 * counts down a summon timer; when it expires, it spawns another NPC with createNPC and raises
 * speed by one. It then picks a target from the two hate counters, ticks the slow and bleed
 * counters, rebuilds both hit boxes and steps a state machine: fade in, then stand and move
 * alternately, attack once the attack box has overlapped the target long enough, take hits or be
 * stunned, and fade out on death. destroy grants experience and drops three items. The frame index
 * fi is shared between the states and render, and it selects both the image in nIm and the offset
 * row in pd.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GBL_H_KING extends NPC{
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;//跑动
	public static final int NPC_ATT=2;//攻击中
	public static final int NPC_BEATT=3;//受击中
	public static final int NPC_DIE=4;//死亡中
	public static final int NPC_XUAN=5;//晕眩中
   
	int alp;
	int tmax;
	/**
	 * @param _x NPC所在X
	 * @param _y NPC所在Y
	 * @param _z NPC所在Z
	 * @param _level NPC等级
	 */
	public BOSS_GBL_H_KING(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		
		exp=100;
		name="动作封印之哥布林（领主）";
		txId=4;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm6;
		bloodMax=level*2000;
		blood=bloodMax;
		
		nr=new Rect();
		nrAtt=new Rect();
		
		setR();//设置碰撞框
		yingzhi=0;
	    speed=12;//跑动速度
	    att=level*10+80;//攻击力为等级的10倍加80
	    isBoss=true;
	    
	    // The first summon comes after 1000 frames; each later one comes 1500 frames apart.
	    fenshenT=1000;
	    
	    chuxueCount=0;
    	chuxueAtt=0;
    	jiansuCount=0;
    	// There is one offset pair per animation frame: 25 rows, covering fi 0 to 24. All offsets
    	// are zero, so each frame is anchored at its bottom centre.
    	int[][] xxx={{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
    			{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
    			{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
    			{0,0}};
    	pd=xxx;
	}
	int fiCount;
	@Override
	public void render(Canvas g, Paint paint) {
		// alp rises from 0 while the boss spawns and falls back to 0 while it dies, so the same
		// paint alpha fades it in and out.
		paint.setAlpha(alp);
		if(jiansuCount>0)
		{
			paint.setColorFilter(ccf);
		}
		// The sprite is drawn at 1.2 scale and mirrored by isRight. Only x and y are shifted by
		// the camera values.
		Tools.paintAll(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy,z,nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.2f, isRight, 0,paint);
	    if(state==NPC_XUAN)
	    {
	    	Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy,0,0, 44,28, 44f*2, 28f*2, paint);
	    }
	    if(biaoqingT>0)
	    {
	    	biaoqingT--;
	    	// bqX shrinks by 6 each frame down to 0, so the expression icon slides toward y-150
	    	// while biaoqingT runs out.
	    	if(bqX<=0)
	    	{
	    		bqX=0;
	    	}
	    	else
	    	{
	    		bqX=bqX-6;
	    	}
	    	if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null)
	    	{
	    		Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2, y-150+bqX-MC.get().cy,0,0, 42,42, 42,42, paint);
	    	}
	    }
	    // The alpha and colour filter are cleared here, so later drawing with this paint is not
	    // tinted.
	    paint.reset();
	}
	int t,biaoqingT,bqX,biaoqingId;
	int vz,yunCount;
	int fenshenT;
	@Override
	public void upDate() {
		// 定时召唤分身并加快速度
		fenshenT--;
		if(fenshenT<=0)
		{
			fenshenT=0;
			MC.get().npcm.createNPC(-1111101, x, y, 0, level);
			speed++;
			fenshenT=1500;
		}
		getTarget();//获取攻击目标;
		if(jiansuCount>0)
		{
			jiansuCount--;
			jiansuV=2;
		}
		else
		{
			jiansuV=0;
		}
		if(chuxueCount>0)
		{
			chuxueCount--;
			// Bleed damage lands only when the counter reaches a multiple of 10. For example, a
			// count of 25 hits at 20, 10 and 0, which is three ticks. Because _s is 3, beatt shows
			// no hit effect.
			if(chuxueCount%10==0)
			{
				if(blood<=0)
				{
					if(state!=NPC_DIE)
					{
						state=NPC_DIE;
					}
				}
				else
				{
					beatt(3, chuxueAtt, 0, 0,0,0, false, 0, 0, 0,chuxueAtt);
				}
				
				
			}
		}
		setR();
		switch(state)
		{
		case NPC_SHUA://出现中
			alp=alp+20;
			if(alp>=255)
			{
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND://NPC站立
			fiCount++;
			// A slow sets jiansuV to 2, so frames advance every 4 ticks instead of every 2.
			if(fiCount%(2+jiansuV)==0)
			{
				fi++;
				if(fi>7)
				{
					fi=0;
				}
			}
			t++;
			if(t>30)
			{
				state=NPC_MOVE;
				// A random start for t makes the next phase last 11 to 31 frames rather than a
				// fixed 31.
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			isAtt();
			break;
		case NPC_MOVE://NPC跑动中
			panduan();
			isAtt();
			// isAtt may already have switched to NPC_ATT; skipping the movement keeps the attack
			// frames from being overwritten.
			if (state != NPC_MOVE) break;
			if(jiansuCount>0)
			{
				// While slowed, each velocity axis keeps its sign but moves only 1 unit per frame.
				if(vx>0)
				{
					vx=1;
				}
				else if(vx<0)
				{
					vx=-1;
				}
				if(vy>0)
				{
					vy=1;
				}
				else if(vy<0)
				{
					vy=-1;
				}
			}
			move();
			t++;
			if(t>30)
			{
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
			}
			fiCount++;
			if(fiCount%(2+jiansuV)==0)
			{
				fi++;
				if(fi>15)
				{
					fi=8;
				}
			}
			break;
		case NPC_ATT://NPC攻击中
			fiCount++;
			if(fiCount%(2+jiansuV)==0)
			{
				fi++;
				// The attack runs frames 14 to 21, and damage is dealt once when frame 18 is
				// reached.
				if(fi==18)
				{
					att(att, 20);
				}
			}
			if(fi>21)
			{
				state=NPC_STAND;
				// After the first attack, the overlap countdown restarts at 30 instead of the
				// initial 10.
				attCode=30;
				fi=0;
			}
			break;
		case NPC_BEATT://NPC受击中
			fi=22;
			// A negative z means the boss is airborne. vz grows by 4 each frame like gravity until
			// it lands, and only then does the hit-stun count down.
			if(z<0)
			{
				z=z+vz;
				vz=vz+4;
			}
			else
			{
				z=0;
				yingzhi=yingzhi-1;
				if(yingzhi<=0)
				{
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_DIE://NPC死亡中
			fi=22;
			alp=alp-20;
			if(alp<=0)
			{
				alp=0;
				destroy();//NPC对象摧毁
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if(fiCount%2==0)
			{
				fi++;
				if(fi>7)
				{
					fi=0;
				}
			}
			yunCount--;
			if(yunCount<=0)
			{
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
		}
	}

	

	@Override
	public void destroy() {
		isOver=true;//对象删除
		//获得经验
		MC.get().users.addEXP(exp);//获得经验
		//物品掉落
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
	}

	
	@Override
	public void att(int _atts, int fw) {
		// mubiao comes from getTarget: 0 for the hero, 1 for the apc. fw is the overlap margin
		// passed to rectToRect.
		if(mubiao==0)
		{
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, fw))//英雄在攻击框内
			{
				MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);//英雄受到攻击
			}
		}
		else
		{
			if(MC.get().npcm.apc!=null)
			{
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, fw))//宝宝在攻击框内
				{
					MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0,false,0,0,0,0);//宝宝受到攻击
				}
			}
		}
	}
	@Override
	public void beatt(int _s,int atts,int yz,int mx,int my,int mz,boolean yun,int yunc,int bingCount,int xueCount,int xuefei) {//受伤 攻击力 硬直
		// Hits are ignored while the boss is spawning or already dying.
		if(state!=NPC_DIE&&state!=NPC_SHUA)
		{
			switch(_s)
			{
			case 0://攻击方式为1   切
				if(MC.get().hero.isRight)
				{
					MC.get().txm.createTX(4, x+70, y+20, z,false);
				}
				else
				{
					MC.get().txm.createTX(4, x+110, y+20, z,false);
				}
				break;
			case 1://攻击方式为2  穿刺
				if(MC.get().hero.isRight)
				{
					MC.get().txm.createTX(4000, x+90, y-10, z,false);
				}
				else
				{
					MC.get().txm.createTX(4000, x+90, y-10, z,false);
				}
				break;
			case 2://攻击方式为3
				if(MC.get().hero.isRight)
				{
					MC.get().txm.createTX(400, x+90, y+20, z,false);
				}
				else
				{
					MC.get().txm.createTX(400, x+90, y+20, z,false);
				}
				break;
			}
			// The HP before the hit is kept so the health bar can show the drop.
			int bbacks=blood;
			blood=blood-atts;//血量减少
			if(blood<=0)
			{
				MC.get().setJS(100, (int)this.x, (int)this.y);
				state=NPC_DIE;//进入死亡模式
				alp=255;
				fi=18;
			}
			else
			{
				// A hit with no stun value leaves the current state unchanged but still applies
				// knockback.
				if(yz>0)
				{
					state=NPC_BEATT;//进入受击模式
					fi=18;
				}

				// Slow, bleed length and bleed damage each keep the larger of the current and
				// incoming values.
				if(bingCount>jiansuCount)
					jiansuCount=bingCount;
				if(xueCount>chuxueCount)
				{
					chuxueCount=xueCount;
				}
				if(xuefei>chuxueAtt)
					chuxueAtt=xuefei;
				
				
				x=x+mx;
				y=y+my;
				vz=mz;
				z=z+vz;
				yingzhi=yz;//硬直时间
				
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bbacks, bloodMax, txId,name);
		}
	}
	
	/*****
	 * npc跟踪目标
	 * 
	 *****/
	public void panduan() {
		switch(mubiao)
		{
		case 0:
			// Each axis has a dead zone of ±40 in x and ±30 in y. Inside it, vx or vy keeps its
			// previous value. Vertical speed is half of speed, for example 6 when speed is 12.
			if(x<MC.get().hero.x-40)//Npc位于英雄左边
			{
				vx=speed;//进行正向移动
				isRight=true;//修改面向
			}
			else if(x>MC.get().hero.x+40)//Npc位于英雄右边
			{
				vx=-speed;//Npc进行负向移动
				isRight=false;//修改面向
			}
			if(y<MC.get().hero.y-30)//Npc位于英雄上方
			{
				vy=speed/2;//进行正向移动
			}
			else if(y>MC.get().hero.y+30)//Npc位于英雄下方
			{
				vy=-speed/2;//Npc进行负向移动
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null)
			{
				if(x<MC.get().npcm.apc.x-30)//Npc位于宝宝左边
				{
					vx=speed;//进行正向移动
					isRight=true;//修改面向
				}
				else if(x>MC.get().npcm.apc.x+30)//Npc位于宝宝右边
				{
					vx=-speed;//Npc进行负向移动
					isRight=false;//修改面向
				}
				// When chasing the apc, vertical tracking follows the apc's y.
				if(y<MC.get().npcm.apc.y-30)//Npc位于宝宝上方
				{
					vy=speed/2;//进行正向移动
				}
				else if(y>MC.get().npcm.apc.y+30)//Npc位于宝宝下方
				{
					vy=-speed/2;//Npc进行负向移动
				}
			}
			
			break;
		
		}
	}
	
	
	/**
	 * 设置本体框和攻击框
	 */
	public void setR()
	{
		// The body box is 100 wide, and the attack box is its half on the facing side.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);//设置本体占位
		if(!isRight)
		{
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);//设置攻击框
		}
		else
		{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);//设置攻击框
		}
	}
	public void getTarget()
	{
		// The hero is the default target. The apc is chosen only when its hate is strictly higher
		// and it exists.
		mubiao=0;
		if(wjCcount>bbCcount)//玩家仇恨值大
		{
			if(MC.get().hero!=null)
				mubiao=0;//目标是英雄
		}
		else if(bbCcount>wjCcount)//宝宝仇恨值大
		{
			if(MC.get().npcm.apc!=null)
				mubiao=1;//目标是宝宝
			else
				mubiao=0;//目标是英雄
		}
		else
		{
			mubiao=0;//目标是英雄
		}
	}
	//攻击
	public void isAtt()
	{
		if(mubiao==0)
		{
			// Each frame of overlap, with a margin of 30, decrements attCode. Starting at 10, ten
			// overlapping frames trigger an attack.
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30))
			{
				attCode--;
				if(attCode<=0)
				{
					state=NPC_ATT;//NPC进入攻击模式
					fi=14;
				}
			}
		}
		else
		{
			if(MC.get().npcm.apc!=null)
			{
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30))
				{
					attCode--;
					if(attCode<=0)
					{
						state=NPC_ATT;//NPC进入攻击模式
						fi=14;
					}
				}
			}
		}
	}
	
	public void rdChouhen()
	{
		// Both hate counters drop by one and are floored at 0.
		wjCcount--;
		if(wjCcount<0)
			wjCcount=0;
		bbCcount--;
		if(bbCcount<0)
			bbCcount=0;
	}
	public void move()
	{
		x=x+vx;
		y=y+vy;
		// Vertical position is clamped to the walkable band from 200 to 460.
		if(y<200)
			y=200;
		if(y>460)
		{
			y=460;
		}
	}
}
