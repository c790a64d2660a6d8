/*
 * Runs a 16-entry charge loop. On each even frame from 2 to 14 it drops effect 8 from z -600 at a
 * random point up to 250 either side of the hero, between hero.y-10 and hero.y+70. It ends when fi
 * reaches fiMax.
 */
package com.example.myacttest;

import cx.tools.Tools;

//暗影降临：自身周围落下7发暗影爆弹
public class Skill_Anying extends SkillBase {

	public Skill_Anying() {
		//整个技能动画id：蓄力
		skillFd = new int[] { 49, 49, 50, 50, 49, 49, 50, 50, 49, 49, 50, 50, 49, 49, 50, 50 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		// 第2到14帧每2帧一发，从z=-600落下，3帧落地
		if (MC.get().hero.fi >= 2 && MC.get().hero.fi <= 14 && MC.get().hero.fi % 2 == 0) {
			MC.get().txm.createTX(8, MC.get().hero.x + 250 - Tools.getRandom(0, 500),
					MC.get().hero.y + 70 - Tools.getRandom(0, 80), -600, MC.get().hero.isRight);
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
