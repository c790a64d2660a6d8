/*
 * Builds a boss on the small zombie by doubling its drawn size and reach, then layering boss
 * extras onto the inherited update, draw and hit cycle. While standing or walking, upDate counts
 * frames and every 150 spawns effect shouId under the hero. When an attack starts, isAtt raises a
 * speech bubble, which render then draws for 30 frames. beatt lets only the killing blow start
 * slow motion, and destroy drops gear, gold and stones sized by this class's drop fields.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

/**
 * 僵尸王，关卡4（selectGuanCount）的boss：小僵尸（NPC_XIAOSHANGYUAN）放大两倍，
 * 加上boss的部分：出手前喊话、主角脚下的鬼手、打死时慢动作（setJS）、boss的掉落。
 * BOSS_GAI_7、9、15 只换图片、名字和数值。
 */
public class BOSS_GAI_5 extends NPC_XIAOSHANGYUAN {
	/**
	 * Frames left for the speech bubble. bqX is its offset and steps 20, 14, 8, 2, -4, then rests
	 * at 0, so the bubble rises slightly as it appears.
	 */
	int biaoqingT;
	int bqX;
	String say;

	// 掉落：装备等级、金币、洗炼石
	int dlLv;
	int dlGold;
	int dlShi;

	public BOSS_GAI_5(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		// Through the parent's use of bei, this doubles the image, hit boxes, claw reach, chase
		// distance and damage-number height.
		bei = 2;
		name = "僵尸王（领主）";
		bloodMax = level * 3000;
		blood = bloodMax;
		speed = 6;
		att = level * 30 + 300;
		isBoss = true;
		dlLv = 5;
		dlGold = 1000;
		dlShi = 4;
	}

	@Override
	public void render(Canvas g, Paint paint) {
		super.render(g, paint);
		// 表情
		if (biaoqingT > 0) {
			biaoqingT--;
			if (bqX <= 0) {
				bqX = 0;
			} else {
				bqX -= 6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x - 40 - MC.get().cx_2, y - 230 + bqX - MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				g.drawText(say, x + 10 - MC.get().cx_2, y - 200 + bqX - MC.get().cy, paint);
				paint.reset();
			}
		}
	}

	@Override
	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, dlLv, 2, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, dlLv, 2, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, dlLv, 2, 100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, dlGold, 2, 100);
		// 洗炼石必掉
		MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, dlShi, 2, -1);
	}

	@Override
	public void beatt(int _s, int atts, int yz, int mx, int my, int mz, boolean yun, int yunc,
			int bingCount, int xueCount, int xuefei) {
		// Liveness is taken before the parent call, because that call sets NPC_DIE on a lethal hit
		// and ignores hits once dead, so slow motion fires exactly once.
		boolean huo = state != NPC_DIE;
		super.beatt(_s, atts, yz, mx, my, mz, yun, yunc, bingCount, xueCount, xuefei);
		// 这一击打死了boss：慢动作
		if (huo && state == NPC_DIE) {
			MC.get().setJS(100, (int) x, (int) y);
		}
	}

	// 鬼手：主角不在身边时，每隔150帧从他脚下的地里伸出来（僵尸1、2、3各一种：特效24、25、26）
	int shouId = 24;
	int shouT;

	@Override
	public void upDate() {
		super.upDate();
		if (state == NPC_STAND || state == NPC_MOVE) {
			shouT++;
			if (shouT >= 150) {
				shouT = 0;
				MC.get().txm.createTX(shouId, MC.get().hero.x, MC.get().hero.y + 20, 0, isRight);
			}
		}
	}

	@Override
	public void isAtt() {
		super.isAtt();
		if (state == NPC_ATT) {
			setbiaoqing(6, "吼~咬死你~");
		}
	}

	public void setbiaoqing(int bqId, String _say) {
		// A new line is ignored while one is still showing, so the first speech keeps its full 30
		// frames.
		if (biaoqingT <= 0) {
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			say = _say;
		}
	}
}
