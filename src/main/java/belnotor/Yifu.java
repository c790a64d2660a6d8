/*
 * Computes the same kinds of values as its sibling class, using different formulas. The
 * constructor and load run nWuqi, which derives id, the prices, fac, skill1 and the display
 * strings in that order from level, pinzhi and qianghua. setWuqi restores saved values instead,
 * and addQianghua recomputes everything after qianghua changes. The public fields are only kept
 * consistent when those methods run after every change.
 */
package belnotor;

import com.example.myacttest.MC;

import cx.tools.Tools;

public class Yifu {
	public int id;
	public int level;
	public int pinzhi;
	public int sell;
	public int buy;
	public int facbase;
	public int qianghuaFAC;
	public int fac;
	public int qianghua;
	public int skill1;
	public int qianghuaGold;
	public int qianghuaShi;
	public String miaoshu1;
	public String miaoshu2;
	public String miaoshu3;
	public String miaoshu4;
	public String miaoshu5;
	public String miaoshu6;
	public String miaoshuB;
	/**
	 * The item starts with no qianghua. skill1 comes from getSkill, which is random for pinzhi 2
	 * at level 31 and above.
	 */
	public Yifu(int _lv, int _pz)
	{		
		level=_lv;
		pinzhi=_pz;
		qianghua=0;
		nWuqi();
	}
	/**
	 * Keeps the given id and skill1 because getId and getSkill are not called. getJiage must still
	 * precede getMiaoshu so that the price strings are current.
	 */
	public void setWuqi(int _lv, int _pz, int _id, int s1, int s2, int s3, int qh)
	{
		level=_lv;
		pinzhi=_pz;
		id=_id;
		skill1=s1;
		qianghua=qh;	
		getJiage();
		getAllAC();
		getMiaoshu();
	}
	public void load()
	{
		nWuqi();
	}
	public void nWuqi()
	{
		getId();
		getJiage();
		getAllAC();
		// getMiaoshu reads skill1 through getSkillName, so this call comes first.
		getSkill();
		getMiaoshu();
	}
	/**
	 * Level 23 with pinzhi 2 falls in the fifth tier and gives 2*6+4 = 16.
	 */
	public void getId()
	{
		if(level<6)
		{
			id=pinzhi*6+0;
		}
		else if(level<11)
		{
			id=pinzhi*6+1;
		}
		else if(level<16)
		{
			id=pinzhi*6+2;
		}
		else if(level<21)
		{
			id=pinzhi*6+3;
		}
		else if(level<26)
		{
			id=pinzhi*6+4;
		}
		else 
		{
			id=pinzhi*6+5;
		}
	}	
	public void getJiage()
	{
		// Works out to level*400; level 12 sells for 4800. buy is the same formula as in the
		// sibling class.
		sell=level*200+level*200;
		buy=30000*pinzhi+20000+level*10000;
		getQHGold();
	}
	public void getAcbase()
	{
		// Level counts double here, so level 12 with pinzhi 1 gives 24+3 = 27.
		facbase=level*2+pinzhi*3;
	}
	public void getQianghuaAc()
	{
		if(qianghua>0)
		{
			// Level 12, pinzhi 1, qianghua 2 gives 12+4+4 = 20, so fac becomes 27+20 = 47. When
			// qianghua is not positive the bonus is dropped.
			qianghuaFAC=level+qianghua*2+pinzhi*qianghua*2;
		}
		else
		{
			qianghuaFAC=0;
		}		
	}
	public void getAllAC()
	{
		getAcbase();
		getQianghuaAc();
		fac=facbase+qianghuaFAC;
	}
	public void getMiaoshu()
	{
		String jn=getSkillName();		
		miaoshu2="防御力:"+fac;
		// getSkill returns "" for unmapped ids, and that value passes this check.
		if(!jn.equals("空"))
		{
			miaoshu3="附带技能: "+jn;
		}	
		else
		{
			miaoshu3="空";
		}
		miaoshuB="购买价格："+buy;
		miaoshu4="出售价格："+sell;		
		miaoshu5="强化价格："+qianghuaGold+"金币  "+qianghuaShi+"个强化石";
		miaoshu6="+"+qianghua;
		// A pinzhi outside 0 to 2 matches no case, so miaoshu1 keeps its earlier value.
		if(level<6)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="亚麻布甲";
					break;
				case 1:
					miaoshu1="绸缎布衣";
					break;
				case 2:
					miaoshu1="蚕丝衣";
					break;
			}
		}
		else if(level<11)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="长布袍";
					break;
				case 1:
					miaoshu1="华丽的长袍";
					break;
				case 2:
					miaoshu1="冥炎长袍";
					break;
			}
		}
		else if(level<16)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="月布衣";
					break;
				case 1:
					miaoshu1="暗色月布衣";
					break;
				case 2:
					miaoshu1="黑色瘟疫之青丝长袍";
					break;
			}
		}
		else if(level<21)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="抉择长袍";
					break;
				case 1:
					miaoshu1="死亡抉择长袍";
					break;
				case 2:
					miaoshu1="月神的抉择";
					break;
			}
		}
		else if(level<26)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="古巴比伦布衣";
					break;
				case 1:
					miaoshu1="泣灵之纱";
					break;
				case 2:
					miaoshu1="灵韵";
					break;
			}
		}
		else if(level<31)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="怒火长袍";
					break;
				case 1:
					miaoshu1="震荡长袍";
					break;
				case 2:
					miaoshu1="希望之光";
					break;
			}
		}
		else
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="破旧的霓裳羽衣";
					break;
				case 1:
					if(qianghua>0)
					{
						miaoshu1="华丽的霓裳羽衣";
					}
					else
					{
						miaoshu1="华丽的霓裳羽衣";
					}
					break;
				case 2:
					if(qianghua>0)
					{
						miaoshu1="魔石之霓裳羽衣";
					}
					else
					{
						miaoshu1="魔石之霓裳羽衣";
					}
					break;
			}
		}		
	}
	public String getSkillName()
	{
		String s1;
		if(skill1==-1)
		{
			s1="空";
		}
		else
		{
			s1=getSkill(skill1);
		}
		return s1;
	}
	/**
	 * Ids 0 to 35 are mapped here, six more than in the sibling class; any other id gives "".
	 */
	public String getSkill(int sid)
	{
		String _k="";
		switch(sid)
		{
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
			case 30:
				_k="爆裂火焰";
				break;
			case 31:
				_k="紫炎旋风";
				break;
			case 32:
				_k="魔法之光";
				break;
			case 33:
				_k="水之起印";
				break;
			case 34:
				_k="爆炎世界";
				break;
			case 35:
				_k="狂风凛冽";
				break;			
			}	
			return _k;		
	}
	public void getSkill()
	{
		// return value is not used
		Tools.getRandom(0, 100);
		// pinzhi 2 maps tiers to ids 14 to 19, for example level 12 to 16. pinzhi 0 and 1 set -1,
		// and other values leave skill1 untouched.
		switch(pinzhi)
		{
			case 0:
				skill1=-1;
				break;
			case 1:
				skill1=-1;
				break;
			case 2:
				if(level<6)
				{
					skill1=14;
				}
				else if(level<11)
				{
					skill1=15;
				}
				else if(level<16)
				{
					skill1=16;
				}
				else if(level<21)
				{
					skill1=17;
				}
				else if(level<26)
				{
					skill1=18;
				}
				else if(level<31)
				{
					skill1=19;
				}
				else 
					skill1=Tools.getRandom(14,19);
				break;
			}
	}
	public void setSkill()
	{
		// The -1 sentinel for no skill is not passed to addSkill.
		if(skill1!=-1)
		MC.get().users.addSkill(skill1);
	}
	/**
	 * Rebuilds everything but skill1. A negative _qh lowers qianghua, and once it reaches zero or
	 * below, qianghuaFAC falls back to 0.
	 */
	public void addQianghua(int _qh)
	{
		qianghua+=_qh;
		getId();
		getJiage();
		getAllAC();
		getMiaoshu();
		getQHGold();		
	}
	public void getQHGold()
	{
		// sell must already be current, which getJiage ensures. Level 12, pinzhi 1, qianghua 2
		// with sell 4800 costs 4800+1300+1200 = 7300 gold.
		qianghuaGold=sell+(level+pinzhi)*100+qianghua*level*50;
		// Stones scale with level*3 here. The same example needs 4+36 = 40.
		qianghuaShi=qianghua*2+level*3;
	}
}
