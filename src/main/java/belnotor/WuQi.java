/*
 * Models one weapon whose id, prices, attack, skill and display strings are all derived from
 * level, pinzhi and qianghua. The constructor zeroes qianghua and runs nWuqi, which derives
 * everything in dependency order. setWuqi restores a stored weapon, keeping the given id and
 * skill1 instead of deriving them. addQianghua changes the enhancement level and recomputes. The
 * public fields only agree with each other after one of these paths runs, so setting them directly
 * leaves the derived values stale.
 */
package belnotor;

import cx.tools.Tools;

public class WuQi{
	/**
	 * wuqi feild
	 * 
	 */
	public int level; //等级
	public int pinzhi; //品质
	public int acbase; //攻击力
	public int qianghuaAC;//强化攻击力
	public int ac;//总攻击力
	public int qianghua;//强化等级 
   public int id;//武器id
   public int skill1;
	public int qianghuaGold;//强化需要的金币
	public int qianghuaShi;//强化需要的强化石
	public int sell;//出售价格
	public int buy;//购买价格
	
	public String miaoshu1;//武器名字
	public String miaoshu2;//描述攻击力
	public String miaoshu3;//武器能力
	public String miaoshu4;//出售价格
	public String miaoshu5;//强化花费
	public String miaoshu6;//强化等级描述
	public String miaoshuB;//购买价格
	public WuQi(int _lv,int _pz){
		this.level = _lv;
		this.pinzhi = _pz;
		this.qianghua = 0;
		this.nWuqi();
	}
	/**
	 * getMiaoshu runs last because it prints ac, buy, sell and the enhancement cost computed by
	 * the calls before it. Using the given skill1 avoids getSkill's random pick at top level.
	 */
	public void setWuqi(int _lv,int _pz,int _id,int s1,int s2,int s3,int qh){
		this.level = _lv;
		this.pinzhi = _pz;
		this.id = _id;
		this.skill1 = s1;
		this.qianghua = qh;
		this.getJiage();
		this.getAllAC();
		this.getMiaoshu();
	}
   //外加等级和品质，武器头像  攻击力 出售价格
	public void load(){
		this.nWuqi();
	}
	/**
	 * getSkill must precede getMiaoshu, which reads skill1 to build miaoshu3.
	 */
	public void nWuqi(){
		this.getId();
		this.getJiage();
		this.getAllAC();
		this.getSkill();
		this.getMiaoshu();
	}

	/**
	 * Five-level bands choose offset 0 to 5 inside a block of six ids per pinzhi. For example,
	 * level 12 with pinzhi 2 gives 2*6+2 = 14. Every level from 26 up shares offset 5.
	 */
	public void getId(){
		if (this.level<6){
			this.id = this.pinzhi*6+0 ;	//等级 无1 武器1 name1
		}else if(this.level<11){
			this.id = this.pinzhi*6+1 ;	//等级 无2 武器2 name2
		}else if(this.level<16){
			this.id = this.pinzhi*6+2 ; //等级 无3 武器3 name3
		}else if(this.level<21){
			this.id = this.pinzhi*6+3 ; //等级 无4 武器4 name4
		}else if(this.level<26){
			this.id = this.pinzhi*6+4 ; //等级 无5 武器5 name5
		}else{
			this.id = this.pinzhi*6+5 ; //等级 无6 武器6 name6
		}	//取图片
	}
	public void getJiage(){
		// Sell is level*700. Buy for pinzhi 1 at level 10 is 30000+20000+100000 = 150000.
		this.sell = this.level*400 + this.level*300;
		this.buy = this.pinzhi*30000 +20000 + this.level*10000;
			// This must follow the sell assignment, because the enhancement gold cost adds sell.
			this.getQHGold();//计算强化花费
	}
	
	public void getAcbase(){
		acbase = level*40+pinzhi*20;
	}
	public void getQianghuaAc(){//计算强化攻击力
		if(qianghua>0){
			// With level 10, pinzhi 2 and qianghua 3 this is 20+60+30 = 110. acbase is 400+40 =
			// 440, so ac becomes 550. Zero or negative qianghua adds nothing.
			qianghuaAC = level*2 + level*qianghua*2 + pinzhi*qianghua*5; 
		}else{
			qianghuaAC = 0;
		}
	}
	public void getAllAC(){
		this.getAcbase();
		this.getQianghuaAc();
		ac = acbase+qianghuaAC;
	}
	public void getMiaoshu(){
		String jn =this.getSkillName();
		miaoshu2 = "攻击力:"+ac;
		// Skill ids with no case in getSkill(int) return an empty name, so they still take this
		// branch with a blank after the label.
		if(!jn.equals("空")){
			miaoshu3 = "附带技能: "+jn;
		}else{
			miaoshu3 = "空";
		}
		miaoshuB = "购买价格："+buy;
		miaoshu4 = "出售价格："+sell;
		miaoshu5 = "强化价格："+qianghuaGold+"金币  "+qianghuaShi+"个强化石";
		miaoshu6 = "+"+qianghua;
		// Names use seven bands, one more than getId's six. A pinzhi outside 0 to 2 leaves
		// miaoshu1 as it was, which is null on a new weapon.
		if (level<6){
			switch(pinzhi){
				case 0:
					miaoshu1 = "长剑";
					break;
				case 1:
					miaoshu1 = "华丽的长剑";
					break;
				case 2:
					miaoshu1 = "汉娜之刃";
					break;
				default:
					break;
			}
		}else if(level<11){
			switch(pinzhi){
				case 0:
					miaoshu1 = "流心剑";
					break;
				case 1:
					miaoshu1 = "流心刺";
					break;
				case 2:
					miaoshu1 = "刺影流心";
					break;
				default:
					break;
			}
		}else if(level<16){
			switch(pinzhi){
			case 0:
				miaoshu1 = "月刃";
				break;
			case 1:
				miaoshu1 = "影月";
				break;
			case 2:
				miaoshu1 = "月之光芒";
				break;
			default:
				break;
			}
		}else if(level<21){
			switch(pinzhi){
				case 0:
					miaoshu1 = "士兵腰刀";
					break;
				case 1:
					miaoshu1 = "战士的右手刃";
					break;
				case 2:
					miaoshu1 = "骑士佩剑";
					break;
				default:
					break;
			}
		}else if(level<26){
			switch(pinzhi){
				case 0:
					miaoshu1 = "炎火剑";
					break;
				case 1:
					miaoshu1 = "爆炎之刃";
					break;
				case 2:
					miaoshu1 = "天神怒炎剑";
					break;
				default:
					break;
			}
		}else if(level<31){
			switch(pinzhi){
				case 0:
					miaoshu1 = "邪灵饮血剑";
					break;
				case 1:
					miaoshu1 = "卡露亚的教导-裂风";
					break;
				case 2:
					miaoshu1 = "无影剑-艾雷诺";
					break;
				default:
					break;
			}
		}else{
			switch(pinzhi){
				case 0:
					miaoshu1 = "传说之刃";
					break;
				case 1:
					if (qianghua>0){
						miaoshu1 = "终极合成之刃";
					}else{
						miaoshu1 = "终极合成之刃";
					}
					break;
				case 2:
					if (qianghua>0){
						miaoshu1 = "暗月魔石之刃";
					}else{
						miaoshu1 = "暗月魔石之刃";
					}
					break;
				default:
					break;
			}
		}
	}
	public String getSkillName(){
		String s1="";
		// -1 marks a weapon without a skill.
		if (skill1==-1)s1="空";
		else{
			s1 = getSkill(skill1);
		}
		return s1;
	}
	
	public String getSkill(int sid){
		String _k="";
		switch (sid){
		case 0:
			_k="旋风斩";
			break;
		case 1:
			_k="十字斩";
			break;
		case 2:
			_k="黑暗波动剑";
			break;
		case 3:
			_k="破军升龙击";
			break;
		case 4:
			_k="冰霜地带";
			break;
		case 5:
			_k="魔法箭矢";
			break;
		case 6:
			_k="怒气爆发";
			break;
		case 7:
			_k="裂波斩";
			break;
		case 8:
			_k="鲜血突刺";
			break;
		case 9:
			_k="幻影剑舞";
			break;
		case 10:
			_k="暴风雪";
			break;
		case 11:
			_k="暗言术灭";
			break;
		case 12:
			_k="魔法之光";
			break;
		case 13:
			_k="摄魂之手";
			break;
		case 14:
			_k="火球术";
			break;
		case 15:
			_k="紫炎旋风";
			break;
		case 16:
			_k="冰霜利刃";
			break;
		case 17:
			_k="极地之风";
			break;
		case 18:
			_k="暗爆世界";
			break;
		case 19:
			_k="真言术灭";
			break;
		case 20:
			_k="召唤术：小阿布";
			break;
		case 21:
			_k="暗影爆破";
			break;
		case 22:
			_k="飓风雷电";
			break;
		case 23:
			_k="召唤术：利斧阿布";
			break;
		case 24:
			_k="黑暗邪光斩";
			break;
		case 25:
			_k="暗影裂隙";
			break;
		case 26:
			_k="暗影降临";
			break;
		case 27:
			_k="召唤术：MT阿布";
			break;
		case 28:
			_k="黑暗喷发";
			break;
		case 29:
			_k="召唤术：糖宝";
			break;
		}
		return _k;
	}
	
	/**
	 * 给武器初始化技能：白装与饰品不拥有技能，神装按等级拥有一个技能，最高等级时随机
	 */
	public void getSkill(){
		// Any pinzhi outside 0 to 2 leaves skill1 unchanged.
		switch (pinzhi) {
		case 0://白装
		case 1://饰品
			skill1 = -1;
			break;
		case 2://神装
			if(level<6){
				skill1 = 4;
			}else if(level<11){
				skill1 = 5;
			}else if(level<16){
				skill1 = 6;
			}else if(level<21){
				skill1 = 7;
			}else if(level<26){
				skill1 = 8;
			}else if(level<31){
				skill1 = 9;
			}else{
				// getRandom returns abs(nextInt % 6) + 4, so any value from 4 to 9. Calling nWuqi
				// again can change the skill.
				skill1 = Tools.getRandom(4, 9);
			}
			break;
		}
	}
	
	/**
	 * The amount is not checked, so qianghua can go below zero.
	 */
	public void addQianghua(int _qh){
		this.qianghua += _qh;
		this.getId();	//有强化石石取得新的图片
		this.getJiage();	//重新计算出售价格			
		this.getAllAC();//重新计算攻击力
		this.getMiaoshu();	//描述
		this.getQHGold();//重新计算金币价格
	}
	//计算强化所需花费
	public void getQHGold(){
		// For level 10, pinzhi 1 and qianghua 2, gold is 7000+1100+1000 = 9100 and stones are 6+40
		// = 46.
		this.qianghuaGold = sell+(level+pinzhi) * 100 + qianghua*level*50;
		this.qianghuaShi = qianghua * 3 + level * 4;
	}
}
