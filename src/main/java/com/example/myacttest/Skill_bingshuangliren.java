/*
 * Plays a 10-entry list. On frames 3, 5 and 7 it spawns effect 30 at (fi-1)*60 along the hero's
 * facing, at hero.y+20, and it ends when fi reaches fiMax.
 */
package com.example.myacttest;

//冰霜利刃：前方依次冒出三根冰刺
public class Skill_bingshuangliren extends SkillBase {

	public Skill_bingshuangliren() {
		//整个技能动画id
		skillFd = new int[] { 40, 41, 42, 43, 44, 45, 46, 47, 47, 47 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		// 第3、5、7帧分别在前方120、240、360处
		int fi = MC.get().hero.fi;
		if (fi == 3 || fi == 5 || fi == 7) {
			int d = (fi - 1) * 60;
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(30, MC.get().hero.x + d, MC.get().hero.y + 20, 0, MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(30, MC.get().hero.x - d, MC.get().hero.y + 20, 0, MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
