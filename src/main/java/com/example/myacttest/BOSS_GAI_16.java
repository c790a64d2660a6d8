/*
 * A boss enemy run by a per-tick state machine. upDate first runs the summon timer, picks the
 * frame size, chooses a target, ticks slow and bleed, and refreshes the hit boxes; then it
 * advances the current state. render draws the current frame, the stun icon and the speech bubble.
 * The boss fades in, switches between standing and walking toward its target, and attacks when
 * close once attCode has run out. It also enters a summon state every 150 ticks, the first after
 * 300. Outside callers damage it through beatt; when blood reaches zero the boss fades out and
 * destroy pays out experience and drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_16 extends NPC { 
	/**
	 * Number of drawn frames left for the speech bubble; render counts it down, so it lasts 30
	 * render calls.
	 */
	int biaoqingT;
	int biaoqingId;
	String say;
	int skillT;//召唤技能
	int bqX;
	int stateTimer; //状态计时器
	int tmax;
	int zVelocity; //Z轴飞行速度
	int fiCount;//帧控制计时器
	/**
	 * Paint alpha for the sprite, kept within 0..255: it rises by 20 per tick while spawning and
	 * falls by 20 while dying.
	 */
	int alpha;
	/**
	 * Ticks left in the stunned state; when it reaches 0 the boss stands again.
	 */
	int yunCount;
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN=5;
	public static final int NPC_SKILL=6;
	public BOSS_GAI_16(float x, float y, float z, int level) {
		super(x, y, z, level);
		this.exp=100;
		skillT=300;
		name = "无敌魔法师";
		say="小的们~给我上~";
		txId = 17;
		this.attCode=10;
		alpha=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm17;
		// Example: level 3 gives 15000 blood and an attack of 240.
		bloodMax = this.level*5000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 5;
		att = this.level*30+150;//攻击力
		isBoss=true;
		
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		/*
		**下标: 帧id
		**第一个值x:码点相对于图片中心x坐标的距离，向左为正
		** 第二个值:码点相对于图片底部y坐标的距离
		**/
		pd = new int[][]{
    			new int[] {0,0},//0 站立0-7
    			new int[] {0,0},//1
    			new int[] {0,0},//2
    			new int[] {0,0},//3
    			new int[] {0,0},//4
    			new int[] {0,0},//5
    			new int[] {0,0},//6
    			new int[] {0,0},//7
    			new int[] {0,0},//8 行走8-15
    			new int[] {0,0},//9
    			new int[] {0,0},//10
    			new int[] {0,0},//11
    			new int[] {0,0},//12
    			new int[] {0,0},//13
    			new int[] {0,0},//14
    			new int[] {0,0},//15
    			new int[] {0,0},//16 攻击16-23
    			new int[] {0,0},//17
    			new int[] {0,0},//18
    			new int[] {0,0},//19
    			new int[] {0,0},//20
    			new int[] {0,0},//21
    			new int[] {0,0},//22
    			new int[] {0,0},//23
    			new int[] {0,0},//24 倒地
    			};
		
		
	}

	@Override
	public void render(Canvas c, Paint p) {
		// Alpha and the slow filter are set on the shared Paint, and the reset at the end clears
		// them so the next drawing isn't faded or tinted.
		p.setAlpha(alpha);
		if(jiansuCount>0){
			p.setColorFilter(ccf);
		}
		// x and y are world coordinates, and the camera offsets cx_2 and cy turn them into screen
		// positions; the image is anchored at its bottom centre, shifted by the pd entry of the
		// frame.
		Tools.paintAll(c, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z,
				nIm[fi].getWidth()/2-pd[fi][0], 
				nIm[fi].getHeight()-pd[fi][1],
				2, isRight, 0,p);
		if(state==NPC_XUAN){
			Tools.paintImage(c, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, p);
		}
		// bqX lifts the bubble as it shrinks by 6 per frame: 20, 14, 8, 2, -4, then it is held at
		// 0.
		if(biaoqingT>0){//渲染表情
			biaoqingT-=1;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}	
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(c, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], 
						x-40-MC.get().cx_2, y-230+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, p);
				p.setTextSize(30);
				p.setColor(Color.WHITE);
				c.drawText(say, x+10-MC.get().cx_2, y-200+bqX-MC.get().cy, p);
				p.reset();
			}
		}
		p.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		zhaohuan();
		
		// Attack cooldown: isAtt needs it at 0 or below, and after each attack it is set to 80.
		attCode-=1;
		if(fi>=0&&fi<=7){
	    	w=141;//站立  宽
	    	h=126;//站立  高
	    }else if(fi>=8&&fi<=15){
	    	w=141;//行走    宽
	    	h=126;//行走    高
	    }else if(fi>=16&&fi<=23){
	    	w=113;//攻击    宽
	    	h=153;//攻击    高
	    }else if(fi==24){
	    	w=153;//自身倒地  宽
	    	h=107;//自身倒地  高
	    }
		getTarget();		
		// While slowed the frame divisor grows from 2 to 4, so the animation runs at half speed.
		if(jiansuCount>0){
			jiansuCount-=1;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){
			chuxueCount-=1;
			// Bleed deals chuxueAtt every 10 ticks; a count of 30 hits when it reaches 20, 10 and
			// 0, three hits in all. The hit uses type 3, which adds no effect, and hardness 0, so
			// there is no stagger.
			if(chuxueCount%10==0){
				if(this.blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					this.beatt(3, chuxueAtt,0,0,0,0,false,0,0,0,chuxueAtt);
				}
			}
		}
		// Runs before any move in this tick, so the boxes use the position from the end of the
		// previous tick.
		setR();
		switch (state) {
		case NPC_SHUA:
			// 20 per tick reaches 255 after 13 ticks (260 is clamped).
			alpha+=20;
			if(alpha>=255){
				alpha=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_DIE:
			fi=20;
			alpha-=20;
			if(alpha<=0){
				alpha=0;
				this.destroy();
			}
			break;
		// Negative z means the boss is in the air; zVelocity grows by 4 per tick as gravity until
		// it lands, and then the stagger counts down yingzhi ticks.
		case NPC_BEATT:
			this.fi = 20;
			if(z<0){
				z+=zVelocity;
				zVelocity+=4;
				
			}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_STAND://站立
			fiCount+=1;
			if(fiCount%(2+jiansuV)==0){
				fi+=1;
				if(fi>7){
					fi=0;
				}
			}
			this.stateTimer++;
			if(this.stateTimer>30){
				this.state=NPC_MOVE;
				// Seeding the timer at random makes the next walk shorter by a random amount, so
				// the boss's rhythm varies.
				this.stateTimer=Tools.getRandom(0, 20);
				fi=8;
			}
			this.isAtt();
			break;
		case NPC_MOVE:
			fiCount+=1;
			if(fiCount%(2+jiansuV)==0){
				fi+=1;
				if(fi>15){
					fi=8;
				}
			}
			panduan();
			this.isAtt();
			// While slowed, movement is cut to 1 pixel per tick, keeping its direction.
			if(jiansuCount>0){
				if(vx>0){
					vx=1;
				}else if(vx<0){
					vx=-1;
				}
				if(vy>0){
					vy=1;
				}else if(vy<0){
					vy=-1;
				}
			}
			// panduan only sets vx and vy outside its dead zone, so inside it the boss keeps its
			// last velocity.
			move();
			this.stateTimer++;
			if(this.stateTimer>30){
				this.stateTimer=Tools.getRandom(0, 30);
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_ATT:
			fiCount+=1;
			if(fiCount%(2+jiansuV)==0){
				fi+=1;
				if(fi>19){
					fi=16;
				}
			}
			this.stateTimer++;
			// stateTimer runs from 1 to 21, so att fires on 2, 4, … 20, ten effects per attack.
			if(this.stateTimer%2==0){
				this.att(att, 20);
			}
			if(this.stateTimer>20){
				this.stateTimer=0;
				this.state=NPC_STAND;
				this.attCode=80;
				fi=0;
			}
			break;	
		case NPC_XUAN:
			fiCount+=1;
			// The stun animation ignores the slow and always steps every 2 ticks.
			if(fiCount%2==0){
				fi+=1;
				if(fi>7){
					fi=0;
				}
			}
			yunCount--;
			if(yunCount<=0){
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_SKILL:
			if(z<0){
				z=0;
			}
			fiCount+=1;
			if(fiCount%(2+jiansuV)==0){
				fi+=1;
				if(fi>19){
					fi=16;
				}
			}
			this.stateTimer++;
			// At tick 10 it counts NPCs whose npcID is 222. If there are fewer than 20, it spawns
			// four of types -77 and -78, placed 80 pixels right, left, below and above.
			if(this.stateTimer==10){
				int qk=0;
				for(int i=0;i<MC.get().npcm.npc.length;i++){
					if(MC.get().npcm.npc[i]!=null&&MC.get().npcm.npc[i].npcID==222){
						qk+=1;
					}
				}
				if(qk<20){
					MC.get().npcm.createNPC(-77, this.x+80, this.y, 0, level);
					MC.get().npcm.createNPC(-78, this.x-80, this.y, 0, level);
					MC.get().npcm.createNPC(-77, this.x, this.y+80, 0, level);
					MC.get().npcm.createNPC(-78, this.x, this.y-80, 0, level);
				}
				
			}

			if(this.stateTimer>20){
				this.stateTimer=0;
				this.state=NPC_STAND;
				fi=0;
			}
			break;	
		}
		
	}

	@Override
	public void destroy() {
		// Five drops, each scattered at random within about 50 pixels horizontally and 15
		// vertically around the boss.
		this.isOver=true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 23, 2,100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 23, 2,100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 23, 2,100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 4200, 2,100);
		MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 7, 2,100);

		
		
	}

	@Override
	public void att(int attack, int range) {
		// Spawns effect -200 at the current target's position; attack and range are not read here.
		if(mubiao==0){
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1.0f, isRight);
		}else{
			if(MC.get().npcm.apc!=null){
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 1.0f, isRight);
			}
		}
		
	}

	@Override
	public void beatt(int type, int att, int hardness,int velocityX,
			int velocityY, int velocityZ, boolean isXuan, int stm, int js,
			int chuxue, int chuxueAtt) {
		// Hits are ignored while spawning or dying.
		if(this.state!=NPC_DIE && this.state!=NPC_SHUA){
			switch (type){
			case 0:	
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, this.x+70, this.y+20, z, false);
				}else{
					MC.get().txm.createTX(4, this.x+110, this.y+20, z, false);
				}
				break;
			case 1:		
				if(MC.get().hero.isRight){			
					MC.get().txm.createTX(4000, this.x+90, this.y-10, z, false);
				}else{			
					MC.get().txm.createTX(4000, this.x+90, this.y-10, z, false);
				}
				break;
			case 2:		
				if(MC.get().hero.isRight){			
					MC.get().txm.createTX(400, this.x+90, this.y+20, z, false);
				}else{			
					MC.get().txm.createTX(400, this.x+90, this.y+20, z, false);
				}
				break;
			}
			// The previous blood goes with the new value to the health bar.
			int forBlood = this.blood;
			this.blood -= att;
			MC.get().dxm.create(0, this.x, this.y-200, this.z, att);	
			if(this.blood<=0){
				MC.get().monSound(11);
				MC.get().setJS(100, (int)x, (int)y);
				this.state=NPC_DIE;
				this.alpha=255;
				this.fi=18;
			}else{
				if(hardness>0){
					MC.get().monSound(10);
					this.state=NPC_BEATT;
					this.fi=18;
				}
				// Keep the longer slow rather than stacking it.
				if(js>jiansuCount){
					this.jiansuCount=js;
				}
				if(chuxueCount<=0){
					this.chuxueAtt=0;
				}
				if(chuxue>chuxueCount){
					this.chuxueCount=chuxue;
				}
				// chuxueAtt starts again from 0 once no bleed is running; while one runs, only a
				// larger value replaces it.
				if(chuxueAtt>this.chuxueAtt){
					this.chuxueAtt=chuxueAtt;
				}
				// Knockback is applied to the position at once; an upward velocityZ makes z
				// negative, and the stagger state then brings it down.
				this.x =this.x + velocityX;
				this.y =this.y + velocityY;
				this.zVelocity = velocityZ;
				this.z = this.z + this.zVelocity;
				this.yingzhi=hardness;			
			}
			
			MC.get().comb.addComb();//连击数添加
			MC.get().xt.getBlood(this.blood, forBlood, this.bloodMax, this.txId, name);
			
		}
	}

	public void panduan(){
		
		// The dead zone is 100 pixels horizontally around the hero and 150 around apc, with 30
		// vertically; vertical speed is halved with integer division, so a speed of 5 gives 2.
		switch (mubiao) {
		case 0:
			if(this.x<MC.get().hero.x-100){
				this.vx = this.speed;
				isRight=true;
			}else if(this.x>MC.get().hero.x+100){
				this.vx = -this.speed;
				isRight=false;
			}
			if(this.y<MC.get().hero.y-30){
				this.vy = this.speed/2;
			}else if(this.y>MC.get().hero.y+30){
				this.vy = -this.speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(this.x<MC.get().npcm.apc.x-150){
					this.vx = this.speed;
					isRight=true;
				}else if(this.x>MC.get().npcm.apc.x+150){
					this.vx = -this.speed;
					isRight=false;
				}
				if(this.y<MC.get().npcm.apc.y-30){
					this.vy = this.speed/2;
				}else if(this.y>MC.get().npcm.apc.y+30){
					this.vy = -this.speed/2;
				}
			}
			
			break;
		}
			
		
		
		
	}
	
	
	public void setR(){
		// The body box is 100 wide and centred on x; the attack box is the 50-wide half on the
		// side the boss faces.
		this.nr.set((int)this.x -50 - MC.get().cx_2, (int)this.y - 110, 
				(int)this.x + 50 -MC.get().cx_2 , (int)this.y - MC.get().cy);
		if(isRight == false){
			this.nrAtt.set((int)this.x - 50 - MC.get().cx_2, (int)this.y - 110, 
					(int)this.x - MC.get().cx_2, (int)this.y-MC.get().cy);
		}else{
			this.nrAtt.set((int)this.x-MC.get().cx_2, (int)this.y - 110, 
					(int)this.x + 50 - MC.get().cx_2, (int)this.y-MC.get().cy);
		}
	}
	
	public void getTarget(){
		// apc is chosen only when its aggro count is strictly larger and it exists; ties go to the
		// hero.
		mubiao=0;
		if(wjCcount>bbCcount){
			if(MC.get().hero!=null){
				mubiao=0;
			}
		}else if(bbCcount>wjCcount){
			if(MC.get().npcm.apc!=null){
				mubiao=1;
			}else{
				mubiao=0;
			}
		}else{
			mubiao=0;
		}
	}
	
	public void isAtt(){

		if(mubiao==0){
			// Only the horizontal distance is checked; the boss attacks within 350 whatever the
			// vertical gap.
			if(Math.abs(MC.get().hero.x-x)<350 && attCode<=0 && 
					state!=NPC_DIE){
				this.setbiaoqing(6, "去死吧~");
				this.state=NPC_ATT;
				fi=16;//攻击帧
				this.stateTimer=0;
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Math.abs(MC.get().npcm.apc.x-x)<350 && attCode<=0 && 
						state!=NPC_DIE){
					this.setbiaoqing(6, "小的们~给我上~");
					this.state=NPC_ATT;
					fi=16;//攻击帧
					this.stateTimer=0;
				}
			}
		}		
	}
	/**
	 * Lowers both aggro counts by one each call, never below 0.
	 */
	public void rdChouhen(){
		wjCcount--;
		if(wjCcount<0){
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0){
			bbCcount=0;
		}
	}
	public void move(){//敌人移动方法
		x=x+vx;
		y=y+vy;
		// Keeps the boss inside the walkable band from 200 to 460.
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}
	public void setbiaoqing(int id,String s){//设置表情状态
		// A new bubble is ignored while one is still showing.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(id);
			say=s;
		}
	}
	public void zhaohuan(){
		skillT--;
		// Runs before the state switch each tick, so it can cut into an attack, a stagger or a
		// stun; only death blocks it.
		if(skillT<=0&&state!=NPC_DIE){
			skillT=150;
			this.state=NPC_SKILL;
			fi=16;//攻击帧
			this.stateTimer=0;
		}
	}
}
