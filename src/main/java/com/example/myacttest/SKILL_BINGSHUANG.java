/*
 * Hero skill that puts a 12-entry frame list into the hero's slot 6 and selects it. On hero frames
 * 2, 4, 6 and 8 it spawns effect 10 along the facing at hero.y-60, farther each time, and it sets
 * isOver when hero.fi reaches fiMax.
 */
package com.example.myacttest;

//冰霜地带：前方地面依次冒出四团寒气
public class SKILL_BINGSHUANG extends SkillBase {

	public SKILL_BINGSHUANG() {
		//整个技能动画id
		skillFd = new int[] { 40, 41, 42, 43, 44, 45, 46, 47, 47, 47, 47, 47 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		// 第2、4、6、8帧分别在前方100、180、260、340处
		int fi = MC.get().hero.fi;
		if (fi == 2 || fi == 4 || fi == 6 || fi == 8) {
			int d = 100 + (fi - 2) * 40;
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(10, MC.get().hero.x + d, MC.get().hero.y - 60, 0, MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(10, MC.get().hero.x - d, MC.get().hero.y - 60, 0, MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
