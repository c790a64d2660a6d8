/*
 * Plays a 10-entry list and spawns effect 32 twice, on frames 2 and 6, at hero.y+20 along the
 * facing. d starts at 180 and is raised to 360 only on frame 6. It ends at fiMax.
 */
package com.example.myacttest;

//飓风雷电：前方先后两道雷电
public class Skill_fengleidian extends SkillBase {

	public Skill_fengleidian() {
		//整个技能动画id
		skillFd = new int[] { 40, 41, 42, 43, 44, 45, 46, 47, 47, 47 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		// 第2帧前方180，第6帧前方360
		int fi = MC.get().hero.fi;
		if (fi == 2 || fi == 6) {
			int d = 180;
			if (fi == 6) {
				d = 360;
			}
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(32, MC.get().hero.x + d, MC.get().hero.y + 20, 0, MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(32, MC.get().hero.x - d, MC.get().hero.y + 20, 0, MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
