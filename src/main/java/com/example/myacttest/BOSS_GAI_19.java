/*
 * A boss enemy that fades in, walks to a set spot, repeats a charge that spawns effects, summons
 * helpers on a countdown, and retreats off-screen once it has lost half its health. upDate runs a
 * state machine over `state`, the frame index `fi` and the timer `t`. render draws the current
 * frame at alpha `alp` plus any speech bubble started by setbiaoqing. beatt applies damage and can
 * switch to the retreat state. Shared game objects are reached through MC.get(), and setR runs on
 * every update so the hit boxes follow position and camera.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_19 extends NPC{
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	public static final int NPC_SKILL1=6;
	public static final int NPC_SKILL2=7;
	public static final int NPC_SKILL3=8;
	int t;
	String say="";
	int biaoqingT,biaoqingId,bqX;
	int alp;
	int dieB;
	int skill1Code,skill2Code;
	int zhaohuanS;//召唤类型
	int tmax;
	int fiCount;
	int vz;
	public BOSS_GAI_19(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp=100;
		name="邪恶暴龙王";
		txId=18;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.longIm;
		// Health grows with level, for example level 5 gives 20000.
		bloodMax=level*1000*4;
		blood=bloodMax;
		// The retreat starts when blood falls to this half-way mark, so the second half of the bar
		// is never taken.
		dieB=bloodMax/2;
		nr=new Rect();
		nrAtt=new Rect();
		setR();		
		yingzhi=0;	
		speed=12;
		att=level*40+300;
		isBoss=true;
		skill1Code=100;
		skill2Code=50;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		//图片裁剪坐标修正
		pd=new int[][]{
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2]
		};
	}

	@Override
	public void render(Canvas g, Paint paint) {
		paint.reset();
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		// pd holds one offset pair for each of the 20 frames (0 to 19), and the frame is drawn at
		// 1.8 times its size.
		Tools.paintAll(g,nIm[fi],
				x-MC.get().cx_2,y+30-MC.get().cy,z,nIm[fi].getWidth()/2-pd[fi][0],//对齐角色轮廓位置修正
				nIm[fi].getHeight()-pd[fi][1],1.8f,isRight,0,paint);
		//对话表情...............................................................

		if(biaoqingT>0){
			biaoqingT--;
			// bqX slides the bubble up from 20 in steps of 6 (20, 14, 8, 2, -4), then settles at
			// 0.
			if(bqX<=0){
				bqX=0;
			}else{
				bqX=bqX-6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				// The x offset centres the bubble by assuming about 30 pixels per character,
				// matching the text size 30 set below.
				Tools.paintImage(g,MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x-say.length()*30/2-40-MC.get().cx_2,y-255+bqX-MC.get().cy,0,0,42,42,42,42,paint);
				//对话.........................
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				g.drawText(say, x-say.length()*30/2+10-MC.get().cx_2,y-240+bqX-MC.get().cy, paint);
				paint.reset();
			}
		}
		paint.reset();
	}

	@Override
	public void upDate() {
		xianzhi();
		setR();
		switch(state){
		case NPC_SHUA:
			// At +20 per update the boss is fully visible after 13 updates (260, clamped to 255).
			alp=alp+20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
				setbiaoqing(1, "你的旅途到终点了！凡人！！");
			}
			break;
		case NPC_STAND:
			fi=fi+1;
			if(fi>11){
				fi=0;
			}
			//位移
			if(x<1000){
				x=x+speed;
			}
			if(y<300){
				y=y+speed/2;
			}
			if(x>=1000&&y>=300){
				t++;
				jianCD();
				// After more than 300 updates at its spot it starts the charge on frame 12.
				if(t>300){
					state=NPC_MOVE;
					fi=12;
					t=0;
				}
			}
			
			break;
		case NPC_DIE:
			fi=fi+1;
			if(fi>11){
				fi=0;
			}
			x+=speed*2;
			if(x>1200){
				// Retreating past x 1200 removes every non-null entry in the NPC array and then
				// the boss.
				for(int i=0;i<MC.get().npcm.npc.length;i++){
					if(MC.get().npcm.npc[i]!=null){
						MC.get().npcm.npc[i].destroy();
					}
				}
				destroy();
			}
			break;
		case NPC_MOVE:
			t++;
			fi=fi+1;
			// For the first 39 ticks the frame is held at 16, and two effects spawn on ticks 8,
			// 16, 24 and 32. Frames then run to 20 at tick 43, which returns to standing after a
			// drift of 43 times 12 = 516 pixels left.
			if(t<40){
				if(fi>16){
					fi=16;
				}
				if(t%8==0){
					MC.get().txm.createTX(-200,x, 200,2,isRight);
					MC.get().txm.createTX(-200,x, 500,2,isRight);
				}
			}
			if(fi>19){
				state=NPC_STAND;
				fi=0;
				t=0;
			}
			x-=speed;
			break;
		case NPC_SKILL1:
			fi=fi+1;
			if(fi>11){
				fi=0;
			}
			break;
		}
		
	}
	@Override
	public void destroy() {
		// The experience and the five drops are handed out here, so every path that ends the boss
		// goes through this method.
		isOver=true;//将销毁标记设为true 以便游戏管理类销毁此精灵
		//奖励
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0,x+50-Tools.getRandom(0,100),y+15-Tools.getRandom(0,30),z, 27,2,100);
		MC.get().wm.getDiaoluo(1,x+50-Tools.getRandom(0,100),y+15-Tools.getRandom(0,30),z, 27,2,100);
		MC.get().wm.getDiaoluo(2,x+50-Tools.getRandom(0,100),y+15-Tools.getRandom(0,30),z, 27,2,100);
		MC.get().wm.getDiaoluo(3,x+50-Tools.getRandom(0,100),y+15-Tools.getRandom(0,30),z, 4800,2,100);
		MC.get().wm.getDiaoluo(4,x+50-Tools.getRandom(0,100),y+15-Tools.getRandom(0,30),z, 9,2,100);
	}

	@Override
	public void att(int _atts,int fw) {
		// mubiao 0 aims at the hero; any other value aims at apc, and only while it exists.
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt,MC.get().hero.heroR,fw)){//攻击判定
				MC.get().hero.beAtt(0,_atts,3,0,0,0);
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr,fw)){//攻击判定
					MC.get().npcm.apc.beatt(0,_atts,3,0,0,0,false,0,0,0,0);
				}
			}
		}
	}

	@Override
	public void beatt(int _s, int atts,int yz,int mx,int my,int mz,boolean yun,int yunc,int bingCount,int xueCount,int xuefei) {
		// Hits are ignored while fading in or retreating.
		if(state==NPC_DIE||state==NPC_SHUA){
			return;
		}
		switch(_s){
		case 0:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4,x+70,y+20,z, false);
			}else{
				MC.get().txm.createTX(4,x+110,y+20,z, false);
			}
			break;
		case 1:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4000,x+90,y-10,z, false);
			}else{
				MC.get().txm.createTX(4000,x+90,y-10,z, false);
			}
			break;
		case 2:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(400,x+90,y+20,z, false);
			}else{
				MC.get().txm.createTX(400,x+90,y+20,z, false);
			}
			break;
		}
		// The old blood value is kept so the health bar can show the drop.
		int bbacks=blood;
		blood=blood-atts;
		MC.get().dxm.create(0,x, y-200 ,z,atts);
		if( blood<=dieB ){
			MC.get().monSound(14);//过场音效
			MC.get().setJS(100,(int)x,(int)y);
			setbiaoqing(0,"好像有点本事,今天先到这吧~");
			state=NPC_DIE;
			alp=255;
			fi=0;
		}else{
			MC.get().monSound(13);//受击音效
			// Slow, bleed count and bleed damage keep the larger of the current and the new value,
			// so a weaker hit never shortens them.
			if(bingCount>jiansuCount){
				jiansuCount=bingCount;
			}
			if(xueCount>chuxueCount){
				chuxueCount=xueCount;
			}
			if(xuefei>chuxueAtt){
				chuxueAtt=xuefei;
			}
			x=x+mx;
			y=y+my;
			yingzhi=yz;
		}
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
	}

	public void panduan() {
		
		
	}

	public void setR() {
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight){
			// The attack box reaches 80 pixels left when facing left and 100 pixels right
			// otherwise.
			nrAtt.set((int)x-80-MC.get().cx_2, (int)y-80, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-80, (int)x+100-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}

	public void getTarget() {
		
		
	}

	public void isAtt() {
		
		
	}

	public void rdChouhen() {
		
		
	}

	public void move() {
		
		
	}

	public void setbiaoqing(int bqId,String _say) {
		// While a bubble shows (30 updates), new lines are dropped.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say=_say;
		}
	}

	public void skills() {
		
	}
	public void jianCD(){
		//召唤倒计时
		if(state!=NPC_DIE){
			// The countdown starts at 100 and is reset to 500 after each summon.
			skill1Code=skill1Code-1;
		}
		if(skill1Code<=0){
			int q=0;
			for(int i=0;i<MC.get().npcm.npc.length;i++){
				if(MC.get().npcm.npc[i]!=null){
					q=q+1;
				}
			}
			// With two or more live NPCs, zhaohuanS becomes 8, which no case handles, so the
			// countdown stays expired and the check repeats every tick until a slot frees.
			if(q<2){
				if(state!=NPC_MOVE){
				zhaohuanS=Tools.getRandom(1,2);}
			}else{
				zhaohuanS=8;
			}
			switch(zhaohuanS){
			case 1:
				setbiaoqing(0,"让我们来回味一下~巨斧下的阴影~");
				MC.get().npcm.createNPC(1,800,Tools.getRandom(280,330),0,20);
				skill1Code=500;
				break;
			case 2:
				setbiaoqing(0,"不要着急~国王会处理一切的~");
				MC.get().npcm.createNPC(-1,800,Tools.getRandom(280,330),0,20);
				skill1Code=500;
				break;
			}
		}
	}

}
