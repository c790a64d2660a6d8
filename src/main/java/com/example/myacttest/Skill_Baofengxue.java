/*
 * Plays a 16-entry frame list. On even frames 2 to 12 it spawns effect 6 at z -280, offset by a
 * random d along the facing and by up to 40 either way in y. It ends at fiMax.
 */
package com.example.myacttest;

import cx.tools.Tools;

//暴风雪：冰块斜着落向前方，每2帧一块，共6块
public class Skill_Baofengxue extends SkillBase {

	public Skill_Baofengxue() {
		//整个技能动画id
		skillFd = new int[] { 40, 41, 42, 43, 44, 45, 46, 47, 47, 47, 47, 47, 47, 47, 47, 47 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if (MC.get().hero.fi >= 2 && MC.get().hero.fi <= 12 && MC.get().hero.fi % 2 == 0) {
			// 冰块从z=-280落下，落地前向前飞200，所以落点在前方120-420
			int d = Tools.getRandom(120, 420) - 200;
			float y = MC.get().hero.y + Tools.getRandom(0, 80) - 40;
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(6, MC.get().hero.x + d, y, -280, MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(6, MC.get().hero.x - d, y, -280, MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
