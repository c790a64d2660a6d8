/*
 * Time-based skill. t counts ticks, and on every even t effect 7 hits a random enemy within 600 in
 * x, or a random point within 400 of the hero if there is none.
 */
package com.example.myacttest;

import cx.tools.Tools;

//真言术灭：比暗言术灭更多更广的真空爆裂，每2帧一发，打600内的敌人
public class Skill_zhenmie extends SkillBase {
	int t;

	public Skill_zhenmie() {
		//整个技能动画id
		skillFd = new int[] { 40, 41, 42, 43 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		t++;
		if (t % 2 == 0) {
			// 随机挑一个600内的敌人，没有就打前方随机位置
			int k = -1;
			int n = 0;
			for (int i = 0; i < MC.get().npcm.npc.length; i++) {
				if (MC.get().npcm.npc[i] != null && Math.abs(MC.get().hero.x - MC.get().npcm.npc[i].x) < 600) {
					n++;
					// The first match is always kept; each later match replaces k when
					// getRandom(1, n) returns 1.
					if (Tools.getRandom(1, n) == 1) {
						k = i;
					}
				}
			}
			if (k == -1) {
				MC.get().txm.createTX(7, MC.get().hero.x + 400 - Tools.getRandom(0, 800),
						MC.get().hero.y + 70 - Tools.getRandom(0, 140), 0, false);
			} else {
				MC.get().txm.createTX(7, MC.get().npcm.npc[k].x, MC.get().npcm.npc[k].y + 55, 0, false);
			}
		}
		// 帧循环播放，按时间结束
		MC.get().hero.upDateFi(0);
		// t rises first, so the skill ends on t 31 after 15 spawns, at t 2 to 30. t is reset
		// before isOver is set.
		if (t > 30) {
			t = 0;
			isOver = true;
		}
	}
}
