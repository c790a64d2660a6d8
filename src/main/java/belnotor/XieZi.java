/*
 * Derives every value of one item from level, pinzhi and qianghua. The constructor and load both
 * run nWuqi, which fills id, the prices, fac, skill1 and the miaoshu strings in that order;
 * addQianghua reruns the chain after raising qianghua. All fields are public and nothing
 * recomputes them by itself, so code that writes level, pinzhi or qianghua directly must call the
 * matching get methods again. getJiage and getAllAC must run before getMiaoshu, because the
 * strings read sell, buy, qianghuaGold and fac.
 */
package belnotor;

import com.example.myacttest.MC;

import cx.tools.Tools;

public class XieZi {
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
	 * qianghua starts at 0, so a new item has qianghuaFAC 0. skill1 is chosen by getSkill, which
	 * is random from level 31 upward.
	 */
	public XieZi(int _lv, int _pz)
	{		
		level=_lv;
		pinzhi=_pz;
		qianghua=0;
		nWuqi();
	}
	/**
	 * Restores an item with the given id and skill1. It skips getId and getSkill so that those
	 * values are not overwritten; s2 and s3 are not stored.
	 */
	public void setXieZi(int _lv, int _pz, int _id, int s1, int s2, int s3, int qh)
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
		// Must run before getMiaoshu, because getSkillName reads skill1.
		getSkill();
		getMiaoshu();
	}
	/**
	 * Levels fall into five-level tiers and pinzhi picks a block of six ids. For example, level 12
	 * with pinzhi 1 gives 1*6+2 = 8, and every level from 26 up uses offset 5.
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
		// Works out to level*500; level 12 gives a sell of 6000. buy for level 12, pinzhi 1 is
		// 30000+20000+120000 = 170000.
		sell=level*200+level*300;
		buy=30000*pinzhi+20000+level*10000;
		// Called here so qianghuaGold always uses the sell just computed.
		getQHGold();
	}
	public void getAcbase()
	{
		facbase=level+pinzhi*3;
	}
	public void getQianghuaAc()
	{
		if(qianghua>0)
		{
			// Level 12, pinzhi 1, qianghua 2 gives 12+2+1*2*4 = 22. A zero or negative qianghua
			// gives 0.
			qianghuaFAC=level+qianghua+pinzhi*qianghua*4;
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
		// With that example, facbase = 12+1*3 = 15, so fac = 15+22 = 37.
		fac=facbase+qianghuaFAC;
	}
	public void getMiaoshu()
	{
		String jn=getSkillName();		
		miaoshu2="防御力:"+fac;
		// An id with no case in getSkill yields an empty name, not "空", so miaoshu3 then becomes
		// the prefix with nothing after it.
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
		// Unlike getId, levels from 31 up form a seventh tier here. A pinzhi outside 0 to 2 leaves
		// miaoshu1 unchanged, which is null on a new object.
		if(level<6)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="草鞋";
					break;
				case 1:
					miaoshu1="布靴";
					break;
				case 2:
					miaoshu1="薄纱短鞋";
					break;	
			}
		}
		else if(level<11)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="羽毛靴";
					break;
				case 1:
					miaoshu1="紫菱靴";
					break;
				case 2:
					miaoshu1="玄羽短靴";
					break;	
			}
		}
		else if(level<16)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="绸缎靴";
					break;
				case 1:
					miaoshu1="七星短靴";
					break;
				case 2:
					miaoshu1="冥想者短靴";
					break;	
			}
		}
		else if(level<21)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="女神短靴";
					break;
				case 1:
					miaoshu1="自然亲和短靴";
					break;
				case 2:
					miaoshu1="紫羽定魂短靴";
					break;	
			}
		}
		else if(level<26)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="魔法布靴";
					break;
				case 1:
					miaoshu1="魔法防御短靴";
					break;
				case 2:
					miaoshu1="贤者的魔法长靴";
					break;	
			}
		}
		else if(level<31)
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="贵族长靴";
					break;
				case 1:
					miaoshu1="华丽贵族长靴";
					break;
				case 2:
					miaoshu1="赫顿玛尔的贵族长靴";
					break;	
			}
		}
		else
		{
			switch(pinzhi)
			{
				case 0:
					miaoshu1="鳞甲长靴";
					break;
				case 1:
					if(qianghua>0)
					{
						miaoshu1="龙鳞长靴";
					}
					else
					{
						miaoshu1="龙鳞长靴";
					}
					break;
				case 2:
					if(qianghua>0)
					{
						miaoshu1="魔石之鳞片长靴";
					}
					else
					{
						miaoshu1="魔石之鳞片长靴";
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
	 * Ids 0 to 29 are mapped; any other id returns "".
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
			}	
			return _k;		
	}
	public void getSkill()
	{
		// Only pinzhi 2 gets a skill, one id per tier from 24 at level 1 to 5 up to 29 at level 26
		// to 30. Any other pinzhi value leaves skill1 as it was.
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
					skill1=24;
				}
				else if(level<11)
				{
					skill1=25;
				}
				else if(level<16)
				{
					skill1=26;
				}
				else if(level<21)
				{
					skill1=27;
				}
				else if(level<26)
				{
					skill1=28;
				}
				else if(level<31)
				{
					skill1=29;
				}
				else 
					skill1=Tools.getRandom(24,29);
				break;
			}
	}
	public void setSkill()
	{
		// -1 marks no skill, so nothing is passed on in that case.
		if(skill1!=-1)
		MC.get().users.addSkill(skill1);
	}
	/**
	 * getSkill is not rerun, so skill1, including a randomly chosen one, stays the same.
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
		// Level 12, pinzhi 1, qianghua 2, sell 6000 gives 6000+1300+1200 = 8500 gold and 4+24 = 28
		// stones.
		qianghuaGold=sell+(level+pinzhi)*100+qianghua*level*50;
		qianghuaShi=qianghua*2+level*2;
	}
}
