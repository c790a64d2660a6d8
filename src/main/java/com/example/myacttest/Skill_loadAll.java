/*
 * Builds four parallel 3-by-10 tables, all indexed as [series][slot]: icon bitmaps, numeric ids,
 * description texts and a per-slot value in skill_codeMax. The constructor fills every table at
 * once through load(), so each field is ready as soon as an instance exists. Rows 0, 1 and 2 are
 * the three series named in the comments, and every row uses the same column layout. One [i][j]
 * pair therefore picks matching entries in all four tables.
 */
package com.example.myacttest;

import android.graphics.Bitmap;

import cx.tools.Tools;

public class Skill_loadAll {

	Bitmap[][] skill_icon;//技能图标
	int[][] skill_id;//技能号
	String[][] skill_present;//技能介绍

	/**
	 * Depends only on the column, so all three series share the same five steps of values.
	 */
	int[][] skill_codeMax;//标记磨刀值


	/**
	 * Loading is eager, so creating an instance reads all thirty icon streams before returning.
	 */
	public Skill_loadAll() {
		load();
	}





	public void load() {

		// Row i reads from folder moshi(i+1) and column j from file j+1, so [0][0] comes from
		// skill/icon/moshi1/1 and [2][9] from skill/icon/moshi3/10.
		skill_icon = new Bitmap[3][10];//技能图标
		//魔剑系列技能图标
		skill_icon[0][0] = Tools.createBitmapByStream("skill/icon/moshi1/1");
		skill_icon[0][1] = Tools.createBitmapByStream("skill/icon/moshi1/2");
		skill_icon[0][2] = Tools.createBitmapByStream("skill/icon/moshi1/3");
		skill_icon[0][3] = Tools.createBitmapByStream("skill/icon/moshi1/4");
		skill_icon[0][4] = Tools.createBitmapByStream("skill/icon/moshi1/5");
		skill_icon[0][5] = Tools.createBitmapByStream("skill/icon/moshi1/6");
		skill_icon[0][6] = Tools.createBitmapByStream("skill/icon/moshi1/7");
		skill_icon[0][7] = Tools.createBitmapByStream("skill/icon/moshi1/8");
		skill_icon[0][8] = Tools.createBitmapByStream("skill/icon/moshi1/9");
		skill_icon[0][9] = Tools.createBitmapByStream("skill/icon/moshi1/10");

		//魔法系列技能图标
		skill_icon[1][0] = Tools.createBitmapByStream("skill/icon/moshi2/1");
		skill_icon[1][1] = Tools.createBitmapByStream("skill/icon/moshi2/2");
		skill_icon[1][2] = Tools.createBitmapByStream("skill/icon/moshi2/3");
		skill_icon[1][3] = Tools.createBitmapByStream("skill/icon/moshi2/4");
		skill_icon[1][4] = Tools.createBitmapByStream("skill/icon/moshi2/5");
		skill_icon[1][5] = Tools.createBitmapByStream("skill/icon/moshi2/6");
		skill_icon[1][6] = Tools.createBitmapByStream("skill/icon/moshi2/7");
		skill_icon[1][7] = Tools.createBitmapByStream("skill/icon/moshi2/8");
		skill_icon[1][8] = Tools.createBitmapByStream("skill/icon/moshi2/9");
		skill_icon[1][9] = Tools.createBitmapByStream("skill/icon/moshi2/10");

		//召唤系列技能图标
		skill_icon[2][0] = Tools.createBitmapByStream("skill/icon/moshi3/1");
		skill_icon[2][1] = Tools.createBitmapByStream("skill/icon/moshi3/2");
		skill_icon[2][2] = Tools.createBitmapByStream("skill/icon/moshi3/3");
		skill_icon[2][3] = Tools.createBitmapByStream("skill/icon/moshi3/4");
		skill_icon[2][4] = Tools.createBitmapByStream("skill/icon/moshi3/5");
		skill_icon[2][5] = Tools.createBitmapByStream("skill/icon/moshi3/6");
		skill_icon[2][6] = Tools.createBitmapByStream("skill/icon/moshi3/7");
		skill_icon[2][7] = Tools.createBitmapByStream("skill/icon/moshi3/8");
		skill_icon[2][8] = Tools.createBitmapByStream("skill/icon/moshi3/9");
		skill_icon[2][9] = Tools.createBitmapByStream("skill/icon/moshi3/10");




		skill_id = new int[3][10];
		//技能id赋值
		for(int i =0; i < 3; i++){
			for(int j = 0; j < 10; j++){
				// Ids are unique across the table because each row owns a block of ten: [2][3]
				// gives 2*10+3 = 23, and id/10 and id%10 give the row and column back.
				skill_id[i][j] = i*10+j;
			}
		}

		skill_present = new String[3][10];//技能介绍
		// Every cell first gets the placeholder text so no entry is left null; the assignments
		// below then replace all thirty of them.
		for(int i =0; i < 3; i++){
			for(int j = 0; j < 10; j++){
				skill_present[i][j] = "暂时无技能介绍";
			}
		}
		skill_present[0][0] = "旋风斩-------向前方挥舞武器形成一道剑气旋风造成50%的多段武器伤害，并且击退目标";
		skill_present[0][1] = "十字斩-------挥动武器，用剑气划出一道十字，对前方敌人进行斩击，每一击造成190%武器伤害";
		skill_present[0][2] = "地裂波动剑-------用武器横扫地面，在扬起的尘土中注入暗影之力对前方敌人造成100%的武器伤害";
		skill_present[0][3] = "破军升龙击-------突刺敌人。并且在最后一击将敌人击飞，对敌人造成120%的武器伤害";
		skill_present[0][4] = "冰霜地带-------召唤寒冰元素使前方地面布满寒气，对踏入的敌人造成持续伤害并且使敌人进入减速状态";
		skill_present[0][5] = "魔法箭矢-------用圣光之力贯穿前方一切目标，对目标造成300%的武器伤害";
		skill_present[0][6] = "怒气爆发-------向自身周围爆发怒气，使周围的敌人受到一定的物理伤害并浮空。怒气爆发后可以生成冲击波给予周围敌人多段伤害";
		skill_present[0][7] = "裂波斩-------剑刃划出一道波动的剑气，对敌人造成多段伤害每一击对敌人造成160%的武器伤害";
		skill_present[0][8] = "黑暗突刺-------向前方突进一段距离，对敌人造成140%的伤害并且使敌人持续流血，伤害的50%吸收为自己的生命值";
		skill_present[0][9] = "幻影剑舞-------进行多段连斩，最后挥出一道剑气。每段攻击对敌人造成50%的武器伤害，剑气造成220%武器伤害并且击退目标";
		
		skill_present[1][0] = "暴风雪-------召唤暴风雪攻击面前的敌人对前方大量敌人造成伤害，并且造成一小段时间的眩晕效果。";
		skill_present[1][1] = "暗言术：灭-------召唤毁灭性的暗影法术对前方的敌人造成大量伤害。";
		skill_present[1][2] = "魔法之光-------召唤出魔法弹幕掉落到自身周围。对敌人造成300%的武器伤害";
		skill_present[1][3] = "摄魂之手-------利用黑暗之力吸收周围的暗影力量，然后将聚集的暗影力量释放出去，对敌人造成300%的武器伤害";
		skill_present[1][4] = "火球术-------释放出两个火球攻击前方直线上的目标，对敌人造成200%的火焰伤害";
		skill_present[1][5] = "紫炎旋风-------召唤一道回旋的旋风，对沿途的敌人造成200%的武器伤害";
		skill_present[1][6] = "冰霜利刃-------召唤冰刺攻击敌人，对敌人造成300%的武器";
		skill_present[1][7] = "极地之风-------剑气挥舞释放出多道旋风，对大范围敌人造成伤害并且击退目标对敌人造成200%的武器伤害";
		skill_present[1][8] = "暗爆世界-------召唤多个真空暗影爆炸，对敌人造成更大程度的伤害.";
		skill_present[1][9] = "真言术灭-------召唤更多的真空爆裂审判敌人。对大范围敌人造成伤害。";
		
		skill_present[2][0] = "召唤术：小阿布-------召唤一个哥布林阿布和你并肩战斗。";
		skill_present[2][1] = "暗影爆弹-------召唤真空暗影，真空暗影发生爆炸会使周围敌人造成200%的武器伤害并且击退目标";
		skill_present[2][2] = "飓风雷电-------飓风生成的雷电对前方敌人进行审判对敌人造成400%的伤害";
		skill_present[2][3] = "召唤术：利斧阿布-------阿布ROLL到了冰霜利斧，对敌人攻击附带减速效果";
		skill_present[2][4] = "邪光斩-------向前方放出一道黑暗波动，对沿路敌人造成200%的武器伤害";
		skill_present[2][5] = "暗影裂隙-------召唤一个暗影裂缝，它会吸引一切目标，并且会每秒造成多次80%的多段伤害 ";
		skill_present[2][6] = "暗影降临-------在自身周围召唤大量暗影爆弹来攻击敌人，每一发对敌人造成350%的伤害";
		skill_present[2][7] = "召唤术：MT阿布-------阿布每隔一段时间会嘲讽所有场上的目标，促使目标攻击阿布。";
		skill_present[2][8] = "黑暗喷发-------召唤暗影能量喷射而出，对敌人造成200%的武器伤害并且使敌人浮空";
		skill_present[2][9] = "召唤术：糖宝-------召唤小恶魔糖宝，这是个非常厉害的远程攻击角色";
		
		skill_codeMax = new int[3][10];

		for(int i = 0; i < 3; i++){
			for(int j = 0; j < 10; j++){
				// Columns go in pairs: 0–1 get 180, 2–3 get 250, 4–5 get 500, 6–7 get 700 and 8–9
				// get 950. For example, [1][5] gets 500 because 5 fails j<4 but passes j<6.
				if(j < 2)skill_codeMax[i][j] = 180;
				else if(j < 4)skill_codeMax[i][j] = 250;
				else if(j < 6)skill_codeMax[i][j] = 500;
				else if(j < 8)skill_codeMax[i][j] = 700;
				else if(j < 10)skill_codeMax[i][j] = 950;
			}
		}


	}//load




}
