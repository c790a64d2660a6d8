/*
 * Plays a 12-entry list. On frame 4 it spawns effect 37 at the hero's own position, on frame 8 it
 * spawns two effect 371, and it sets isOver at fiMax.
 */
package com.example.myacttest;

//怒气爆发：蓄力后向周围爆发，再在两侧生成冲击波
public class Skill_nuqibaofa extends SkillBase {

	public Skill_nuqibaofa() {
		//整个技能动画id：49-50蓄力，48爆发
		skillFd = new int[] { 49, 49, 50, 50, 48, 48, 48, 48, 48, 48, 48, 48 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		// 第4帧在脚下爆发
		if (MC.get().hero.fi == 4) {
			MC.get().txm.createTX(37, MC.get().hero.x, MC.get().hero.y, 0, MC.get().hero.isRight);
		}
		// 第8帧左右各一道冲击波
		if (MC.get().hero.fi == 8) {
			// The facings are fixed, false on the left wave and true on the right, so they do not
			// follow the hero's facing.
			MC.get().txm.createTX(371, MC.get().hero.x - 110, MC.get().hero.y, 0, false);
			MC.get().txm.createTX(371, MC.get().hero.x + 110, MC.get().hero.y, 0, true);
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
