/*
 * Runs a boss enemy as a per-frame state machine: upDate counts down skill and attack timers,
 * picks a target, applies slow and bleed, rebuilds hit rectangles and then advances the current
 * state, while render draws the sprite, stun icon and speech bubble. The state, the frame index fi
 * and the step counter t are shared by upDate, beatt, isAtt and zhaohuan, so every transition also
 * sets fi. Damage enters through beatt, which can lead to the hit or death state, and death fades
 * alpha out before destroy awards experience and drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_MOFASHI2 extends NPC
{
	public static final int NPC_SHUA = -1; // Fade in
	public static final int NPC_STAND = 0; 
	public static final int NPC_MOVE = 1; 
	public static final int NPC_ATT = 2; // 攻击状态
	public static final int NPC_BEATT =3; // 被攻击状态
	public static final int NPC_DIE=4; //Death
	public static final int NPC_XUAN=5; //Dizzy
	public static final int NPC_SKILL=6; //Skill	

	/**
	 * t is compared against 10, 20 and 30 to time hits and transitions.
	 */
	int t,tmax; //Count of state
	/**
	 * setbiaoqing sets this to 20; render lowers it by 6 per drawn frame until it is clamped at 0,
	 * so the bubble slides upward.
	 */
	int bqX; //biaoqing vertical offset
	int vz; // Vertical velocity
	int alp; //Alpha
	int biaoqingT,biaoqingId; // biaoqing
	int yunCount,fiCount; // Stun timer, frame tick
	int skillT;
	String say;
	
	public BOSS_MOFASHI2(float x,float y,float z,int level)
	{
		super(x,y,z,level);
		this.exp=100;
		// The first skill comes after 300 updates; zhaohuan then resets the wait to 3000.
		skillT=300;
		this.name="冰冻大师";
		this.say="寒冰女王~赐予我力量~";
		this.txId=5;
		this.attCode=10;
		
		this.alp=0;
		this.state=NPC_SHUA;
		this.nIm=MC.get().npcm.nIm16;
		// Health scales with level: level 3 gives 1500.
		this.bloodMax=this.level*500;
		this.blood=bloodMax;
		this.nr=new Rect();
		this.nrAtt=new Rect();
		setR();
		this.yingzhi=0;
		this.speed=5;
		// Level 3 gives an attack value of 110.
		this.att=this.level*10+80;
		
		this.isBoss=true;
		this.chuxueCount=0;
		this.chuxueAtt=0;
		this.jiansuCount=0;
		
		// Per-frame draw offsets
		pd=new int[][]{
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2]
		};
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(this.alp);
		if(jiansuCount>0)paint.setColorFilter(ccf);
		// The anchor is the image's bottom centre adjusted by the pd offset for frame fi, and
		// world coordinates are shifted by the camera values cx_2 and cy.
		Tools.paintAll(canvas, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z,
				nIm[fi].getWidth()/2-pd[fi][0],nIm[fi].getHeight()-pd[fi][1],
				1.2f, isRight, 0, paint);

		// Stun
		if(this.state==NPC_XUAN)
		{
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 44*2, 28*2, paint);
		}
		
		// Emote bubble
		if(biaoqingT>0)
		{
			// The bubble's lifetime counts down in render, so it lasts 30 drawn frames.
			biaoqingT--;
			if(bqX<=0)bqX=0;
			else bqX-=6;
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null)
			{
				// Text is shifted 15 pixels left per character: a 6-character line puts the icon
				// at x-130 and the text at x-80.
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-say.length()*15-40-MC.get().cx_2, y-130+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x-(say.length())*15+10-MC.get().cx_2, y-100+bqX-MC.get().cy, paint);
				paint.reset();
			}
		}
		// Resetting clears alpha, colour filter and text settings so later drawing does not
		// inherit them.
		paint.reset();
	}

	@Override
	public void upDate() {
		// zhaohuan runs first so a skill started this frame is handled by the switch below in the
		// same update.
		zhaohuan();
		this.attCode--;
		// Stand (0–7) and move (8–15) frames use 141x126, frames 16–23 use 113x153, and frame 24
		// uses 153x107.
		if(this.fi>=0&&this.fi<=7)
		{
			w=141;h=126;
		}
		else if(this.fi>=8&&this.fi<=15)
		{
			w=141;h=126;
		}
		else if(this.fi>=16&&this.fi<=23)
		{
			w=113;h=153;
		}
		else if(this.fi==24)
		{
			w=153;h=107;
		}
		getTarget(); 
		
		//Slow
		if(this.jiansuCount>0)
		{
			this.jiansuCount--;
			// jiansuV raises the frame divisor from 2 to 4, halving animation speed while slowed.
			this.jiansuV=2;
		}
		else this.jiansuV=0;
		//Bleeding
		if(this.chuxueCount>0)
		{
			this.chuxueCount--;
			// Damage lands every 10 ticks: a count of 30 hits at 20, 10 and 0. Type 3 matches no
			// case in beatt, so no hit effect is spawned.
			if(this.chuxueCount%10==0)
			{
				if(blood<=0)
				{
					if(state!=NPC_DIE)state=NPC_DIE;
				}else
				{
					this.beatt(NPC_BEATT,this.chuxueAtt, 0, 0, 0, 0,false,0,0,0,this.chuxueAtt);
				}
			}
		}
		// Rectangles are rebuilt before the switch, so they reflect the position from before this
		// frame's move.
		setR();
		switch(this.state)
		{
		case NPC_SHUA:
			// Alpha rises by 20 per frame, reaching 255 after 13 frames.
			alp+=20;
			if(alp>=255)
			{
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(2+jiansuV)==0)
			{
				fi++;
				if(fi>7)fi=0;
			}
			t++;
			if(t>30)
			{
				state=NPC_MOVE;
				// Starting t at a random value instead of 0 shortens the coming move phase by that
				// many frames.
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			fiCount++;
			if(fiCount%(2+jiansuV)==0)
			{
				fi++;
				if(fi>15)fi=8;
			}
			panduan();
			isAtt();
			
			if(jiansuCount>0)
			{
				// While slowed, velocity keeps only its direction at one unit per frame.
				if(vx>0)vx=1;else if(vx<0)vx=-1;
				if(vy>0)vy=1;else if(vy<0)vy=-1;
			}
			move();
			
			t++;
			if(t>30)
			{
				t=Tools.getRandom(0, 30);
				state=NPC_STAND;
				fi=0;
			}
			
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(2+jiansuV)==0)
			{
				fi++;
				if(fi>19)fi=16;
			}
			t++;
			// The hit is spawned on tick 10; attCode 80 is the cooldown before isAtt can start
			// another attack.
			if(t==10)this.att(this.att, 20);
			if(t>20)
			{
				t=0;
				state=NPC_STAND;
				attCode=80;
				fi=0;
				
			}
			break;
		case NPC_BEATT:
			fi=20;
			// While airborne, vz grows by 4 per frame, so a launch of -12 rises to z=-36 and falls
			// back; stagger counts down only after landing.
			if(this.z<0)
			{
				this.z+=this.vz;
				this.vz+=4;
			}
			else
			{
				z=0;
				yingzhi--;
				if(yingzhi<=0)
				{
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_DIE:
			fi=20;
			// From 255 the fade takes 13 frames before destroy runs.
			alp-=20;
			if(alp<=0)
			{
				alp=0;
				this.destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			// The stun animation ignores the slow and loops the stand frames.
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
			break;
		case NPC_SKILL:
			if(z<0)z=0;
			fiCount++;
			if(fiCount%(2+jiansuV)==0)
			{
				fi++;
				// The skill animation holds on frame 19 instead of looping.
				if(fi>19)fi=19;
			}
			t++;
			if(t==10)
			{
				// Seal the player's even-numbered skills
				for(int i=0;i<9;i++)
				{
					if(i%2==0)
					{
						// Indices 0, 2, 4, 6 and 8 of all three rows are set to 1500.
						MC.get().users.skill_short_code[0][i]=1500;
						MC.get().users.skill_short_code[1][i]=1500;
						MC.get().users.skill_short_code[2][i]=1500;
					}
				}
			}
			if(t>20)
			{
				t=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		}
	}

	@Override
	public void destroy() {
		this.isOver=true;
		MC.get().users.addEXP(exp);
		//掉落
		MC.get().wm.getDiaoluo(0,this.x+50-Tools.getRandom(0, 100), this.y+15-Tools.getRandom(0, 30), this.z, this.level, 1, 100);
		MC.get().wm.getDiaoluo(1,this.x+50-Tools.getRandom(0, 100), this.y+15-Tools.getRandom(0, 30), this.z, this.level, 1, 100);
		MC.get().wm.getDiaoluo(2,this.x+50-Tools.getRandom(0, 100), this.y+15-Tools.getRandom(0, 30), this.z, this.level, 1, 100);

	}

	@Override
	public void att(int power, int extra) {
		if(mubiao==0)//打hero
		{
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1.0f, isRight);
		}
		else //打bb
		{
			if(MC.get().npcm.apc!=null)
			{
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 1.0f, isRight);
			}
		}
	}

	@Override
	public void beatt(int type, int att, int chi, int vx, int vy, int vz,boolean isXuan,int xuanCount,int juCount,int chuxueCount,int chuxueAtt) {
		// Hits are ignored while dying or fading in.
		if(state==NPC_DIE||state==NPC_SHUA)return;
		
		switch(type)
		{
		case 0:
			if(MC.get().hero.isRight)
			MC.get().txm.createTX(4,this.x+70,this.y+20,this.z, false);
			else
			MC.get().txm.createTX(4,this.x+110,this.y+20,this.z, false);
			break;
		case 1:
			if(MC.get().hero.isRight)
			MC.get().txm.createTX(4000,this.x+90,this.y-10,this.z, false);
			else
			MC.get().txm.createTX(4000,this.x+90,this.y-10,this.z, false);
			break;
		case 2:
			if(MC.get().hero.isRight)
			MC.get().txm.createTX(400,this.x+90,this.y+20,this.z, false);
			else
			MC.get().txm.createTX(400,this.x+90,this.y+20,this.z, false);
			break;
		}
		// tp keeps the health before the hit so the bar can show the change.
		int tp = blood;
		//ShuaXueTiao
		this.blood-=att;
	
		if(blood<=0)
		{
			MC.get().setJS(100, (int)x,(int)y);
			state=NPC_DIE;
			// Alpha is set to 255 so the death fade starts fully visible.
			alp=255;
			fi=18;
		}
		else
		{
			if(chi>0)
			{
				this.state=NPC_BEATT;
				this.fi=18;
			}
			// Slow and bleed keep the larger of current and incoming values; bleed strength is
			// cleared first when no bleed runs, so an expired strong bleed does not outlast a
			// weaker new one.
			if(juCount>jiansuCount)jiansuCount=juCount;
			if(this.chuxueCount<=0)this.chuxueAtt=0;
			if(chuxueCount>this.chuxueCount)this.chuxueCount=chuxueCount;
			if(chuxueAtt>this.chuxueAtt)this.chuxueAtt=chuxueAtt;
			this.x+=vx;
			this.y+=vy;
			this.vz=vz;
			this.z+=this.vz;
			this.yingzhi=chi;
		}
		// Combo and bar update on every accepted hit, including the killing one.
		MC.get().comb.addComb(); // Combo
		MC.get().xt.getBlood(blood, tp, bloodMax,txId,name); //ShuaXueTiao
	
		
	}

	// Chase target
	public void panduan()
	{
		switch(this.mubiao)
		{
		case 0:
			// Inside the 100-pixel horizontal and 30-pixel vertical zones, vx and vy keep their
			// previous values; speed 5 gives vy 2 by integer division.
			if(x<MC.get().hero.x-100)
			{
				vx=speed;
				isRight=true;
			}
			else if(x>MC.get().hero.x+100)
			{
				vx=-speed;
				isRight=false;
			}
			if(y<MC.get().hero.y-30)vy=speed/2;
			else if(y>MC.get().hero.y+30)vy=-speed/2;
			break;
		case 1:
			if(MC.get().npcm.apc!=null)
			{
				// The apc target uses a wider 150-pixel horizontal zone.
				if(x<MC.get().npcm.apc.x-150)
				{
					vx=speed;
					isRight=true;
				}
				else if(x>MC.get().npcm.apc.x+150)
				{
					vx=-speed;
					isRight=false;
				}
				if(y<MC.get().npcm.apc.y-30)vy=speed/2;
				else if(y>MC.get().npcm.apc.y+30)vy=-speed/2;
			}
			break;
		}
	}
	
	public void setR()
	{
		this.nr.set((int)this.x-50-MC.get().cx_2, (int)this.y-110,(int)this.x+50-MC.get().cx_2, (int)this.y-MC.get().cy);
		// nrAtt covers the half of nr on the side the boss faces.
		if(this.isRight==false)
		this.nrAtt.set((int)this.x-50-MC.get().cx_2, (int)this.y-110,(int)this.x-MC.get().cx_2, (int)this.y-MC.get().cy);
		else this.nrAtt.set((int)this.x-MC.get().cx_2, (int)this.y-110,(int)this.x+50-MC.get().cx_2, (int)this.y-MC.get().cy);
	}
	// Choose target
	public void getTarget()
	{
		// Ties and a missing apc both fall back to the hero.
		this.mubiao=0;
		if(this.wjCcount>this.bbCcount)
		{
			if(MC.get().hero!=null)mubiao=0;
		}
		else if(this.bbCcount>this.wjCcount)
		{
			if(MC.get().npcm.apc!=null)mubiao=1;
			else mubiao=0;
		}
		else mubiao=0;
	}

	// Start attack when target is in range
	public void isAtt() {
		if(mubiao==0)
		{
			// An attack starts only within 350 pixels horizontally and once attCode has run out.
			if(Math.abs(MC.get().hero.x-x)<350)
			{
				if(attCode<=0)
				{
					setbiaoqing(6, "看我的厉害~");
					state=NPC_ATT;
					fi=16;
					t=0;
				}
			}
		}
		else
		{
			if(MC.get().npcm.apc!=null)
			{
				if(Math.abs(MC.get().npcm.apc.x-x)<350)
				{
					if(attCode<=0)
					{
						setbiaoqing(6, "出击~");
						state=NPC_ATT;
						fi=16;
						t=0;
					}
				}
			}
		}
	}
	
	// Decay aggro counters
	public void rdChouhen()
	{
		wjCcount--;
		if(wjCcount<0)wjCcount=0;
		bbCcount--;
		if(bbCcount<0)bbCcount=0;
	}
	
	public void move()
	{
		this.x+=vx;
		this.y+=vy;
		// y is kept inside the 200–460 lane.
		if(y<200)y=200;
		if(y>460)y=460;
	}

	// setbiaoqing 
	public void setbiaoqing(int bqId,String _say)
	{
		// A new bubble is ignored while one is showing, so its text is not overwritten.
		if(biaoqingT<=0)
		{
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			this.say=_say;
		}
	}
	// skill
	public void zhaohuan()
	{
		skillT--;
		// The skill overrides any state except death, including hit and stun.
		if(skillT<=0&&state!=NPC_DIE)
		{
			skillT=3000;
			// 发动技能
			state=NPC_SKILL;
			fi=16;
			t=0;
			setbiaoqing(0, "今天幸运数是双数~好吧我要封印你双数的技能~");
		}
	}
	
	
}
