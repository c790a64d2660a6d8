/*
 * Holds the player's stats, equipment and skill state. loadOwnSkill rebuilds the 3x10 unlock table
 * from the costume flag, the level and the equipped items. loadShuxing derives max health,
 * experience needed, attack, defence and speed from the level, equipment and bonuses. addEXP uses
 * both on level-up. The constructor runs them before and again after creating the three items, so
 * equipment-dependent values get filled in.
 */
package com.example.myacttest;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;

public class Users {
	//左中右
	//第1,第2,第3
	int[][] skill_short=new int[3][3];
	/**
	 * When shizhuang is 1, every skill is unlocked and shizhuangAtt and shizhuangDef are added to
	 * attack and defence.
	 */
	int shizhuang,shizhuangAtt=400,shizhuangDef=20;
	
	
	
	
	int speed;
	int att_base;
	int def;
	int bloodMax,blood=0,expMax,exp=0,level=1,gold=9999999,qianghua=9999999;
	int attAdd;
	int defAdd;
	/**
	 * Remaining and maximum cooldown for each mode and slot, indexed like skill_short.
	 */
	int[][] skill_short_code;
	int[][] skill_short_codeM;
	//第一个代表，背包装备
	Yifu yifu;
	WuQi wuqi;
	XieZi xiezi;
	
	//看技能是否开通...
	//X：专精30个技能
	int[][] allSkill=new int[3][10];
	public Users(){
		skill_short[0][0]=-1;
		skill_short[0][1]=-1;
		skill_short[0][2]=-1;
		skill_short[1][0]=-1;
		skill_short[1][1]=-1;
		skill_short[1][2]=-1;
		skill_short[2][0]=-1;
		skill_short[2][1]=-1;
		skill_short[2][2]=-1;
		skill_short_codeM=new int[3][3];
		skill_short_code=new int[3][3];
		skill_short_code[0][0]=0;
		skill_short_code[0][1]=0;
		skill_short_code[0][2]=0;
		skill_short_code[1][0]=0;
		skill_short_code[1][1]=0;
		skill_short_code[1][2]=0;
		skill_short_code[2][0]=0;
		skill_short_code[2][1]=0;
		skill_short_code[2][2]=0;
		skill_short_codeM[0][0]=0;
		skill_short_codeM[0][1]=0;
		skill_short_codeM[0][2]=0;
		skill_short_codeM[1][0]=0;
		skill_short_codeM[1][1]=0;
		skill_short_codeM[1][2]=0;
		skill_short_codeM[2][0]=0;
		skill_short_codeM[2][1]=0;
		skill_short_codeM[2][2]=0;
		loadOwnSkill();
		// This first call runs before any equipment exists, so attack and defence take the
		// no-equipment branches; the call at the end redoes them with all three items.
		loadShuxing(level);
		
		yifu=new Yifu(1, 1);
		this.addSkill(yifu.skill1);
		wuqi=new WuQi(1, 1);
		this.addSkill(wuqi.skill1);
		xiezi=new XieZi(1, 1);
		this.addSkill(xiezi.skill1);
		
		loadShuxing(level);
	}
	public void reset(){
		//专精增加
		loadOwnSkill();
		loadShuxing(level);
		
	}
	public void loadOwnSkill(){
		//穿上时装，全部技能开通
		if (shizhuang==1) {
			for (int j = 0; j < 3; j++) {
				
				for (int i = 0; i < 10; i++) {
					allSkill[j][i]=1;
				}
				
			}
		}else {
			for (int j = 0; j < 3; j++) {
				
				for (int i = 0; i < 10; i++) {
					allSkill[j][i]=0;
				}
				
			}
		}
		//等级变化,一起解锁技能
		switch (level) {
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:	
		case 21:
		case 22:
		case 23:	
		case 24:	
		case 25:
		case 26:
		case 27:		
		case 28:
		case 29:
		case 30:	
			allSkill[2][3]=1;
		case 9:
			allSkill[1][3]=1;
		case 8:
			allSkill[0][3]=1;
		case 7:
			allSkill[2][2]=1;
		case 6:
			allSkill[1][2]=1;
		case 5:
			allSkill[0][2]=1;
		case 4:
			allSkill[2][1]=1;
		case 3:
			allSkill[1][1]=1;
		case 2:
			allSkill[0][1]=1;
		case 0:
		case 1:
			allSkill[1][0]=1;
			allSkill[2][0]=1;
			allSkill[0][0]=1;
			break;
		default:
			allSkill[2][3]=1;
			allSkill[1][3]=1;
			allSkill[0][3]=1;
			allSkill[2][2]=1;
			allSkill[1][2]=1;
			allSkill[0][2]=1;
			allSkill[2][1]=1;
			allSkill[1][1]=1;
			allSkill[0][1]=1;
			allSkill[1][0]=1;
			allSkill[2][0]=1;
			allSkill[0][0]=1;
			break;
		}
		// Equipment skills are reapplied because the table was cleared above.
		if (wuqi!=null) {
			addSkill(wuqi.skill1);
			
		}
		if (yifu!=null) {
			addSkill(yifu.skill1);
			
		}
		if (xiezi!=null) {
			addSkill(xiezi.skill1);
			
		}
		
		
	}
	public void loadShuxing(int _level){
		//等级基本属性
		switch (_level) {
		case 0:	
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			//基本
			bloodMax=(level+1)*500;
			expMax=level*1000;
			
			//攻击力
			if (wuqi!=null) {
				if (shizhuang==0) {
					att_base=level*4/3+50+wuqi.ac+attAdd;
					
				}else {
					att_base=level*4/3+50+wuqi.ac+attAdd+shizhuangAtt;
				}
			}else {

				if (shizhuang==0) {
					att_base=level*4/3+50+attAdd;
					
				}else {
					
					att_base=level*4/3+50+attAdd+shizhuangAtt;
				}
			}
			//防御力
			if (yifu!=null) {
				def=yifu.fac+defAdd;
				if (shizhuang==0) {
					def=yifu.fac+defAdd;
				}else {
					def=yifu.fac+defAdd+shizhuangDef;
				}
				
			}else {
				//0约等于空
				if (shizhuang==0) {
					def=0+defAdd;
				}else {
					
					def=0+defAdd+shizhuangDef;
				}
				
				
			}
			//移动速度
			if (MC.get().hero!=null) {
				// Speed starts at 16 and rises by 1 every 6 levels, plus hero.jiansuV when a hero
				// exists.
				speed=level/6+16+MC.get().hero.jiansuV;
			}else {
				speed=level/6+16;
			}
			break;

			
		default:
			//基本
			bloodMax=(level+1)*500;
			blood=bloodMax;
			expMax=level*1000;
			
			//攻击力
			if (wuqi!=null) {
				if (shizhuang==0) {
					att_base=level*4/3+50+wuqi.ac+attAdd;
					
				}else {
					att_base=level*4/3+50+wuqi.ac+attAdd+shizhuangAtt;
				}
			}else {
				
				if (shizhuang==0) {
					att_base=level*4/3+50+attAdd;
					
				}else {
					
					att_base=level*4/3+50+attAdd+shizhuangAtt;
				}
			}
			//防御力
			if (yifu!=null) {
				def=yifu.fac+defAdd;
				if (shizhuang==0) {
					def=yifu.fac+defAdd;
				}else {
					def=yifu.fac+defAdd+shizhuangDef;
				}
				
			}else {
				//0约等于空
				if (shizhuang==0) {
					def=0+defAdd;
				}else {
					
					def=0+defAdd+shizhuangDef;
				}
			}
			//移动速度
			if (MC.get().hero!=null) {
				speed=level/6+16+MC.get().hero.jiansuV;
			}else {
				speed=level/6+16;
			}
			break;
		}		
		
	}
	public void addEXP(int _addexp){
		exp+=_addexp;
		// At most one level is gained per call, even if the surplus exceeds the new expMax; 900 +
		// 300 against 1000 gives a level-up with 200 left over.
		if (exp>=expMax) {	
			exp-=expMax;
			level=level+1;
			if (level<11) {
				MC.get().xuetiaoT=1;
				
			}
			MC.get().txSound(0);
			MC.get().txm.createTX(-100, 0, 0, 0, false);
			// Stats are recomputed first so the refill uses the new bloodMax.
			loadShuxing(level);
			blood=bloodMax;
			//专精增加
			loadOwnSkill();
		}
	}
	//解锁技能
		public void addSkill(int _add){
			// Numbers outside 0 to 29 are ignored; 14 sets allSkill[1][4].
			if (_add>=0&&_add<30) {
				int qz=_add%10;
				allSkill[_add/10][qz]=1;
			}
			
		}
		//锁定技能
		public void rdSkill(int _rd){
			if (_rd>=0&&_rd<30) {
				int qz=_rd%10;
				allSkill[_rd/10][qz]=0;
			}
			
		}
}
