/*
 * Plays two five-entry swings, 10 entries in all, and spawns effect 40 once, on frame 2, at
 * hero.y-20 with the reversed facing flag. The hero is not moved, and isOver is set at fiMax.
 */
package com.example.myacttest;

//十字斩
public class Skill_xueshizi extends SkillBase {

	public Skill_xueshizi() {
		//整个技能动画id：两次挥砍
		skillFd = new int[] { 12, 13, 14, 15, 15, 12, 13, 14, 15, 15 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		// 第2帧在前方100出十字剑气；特效图朝向与主角相反，传!isRight才向前击退
		if (MC.get().hero.fi == 2) {
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(40, MC.get().hero.x + 100, MC.get().hero.y - 20, 0, !MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(40, MC.get().hero.x - 100, MC.get().hero.y - 20, 0, !MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
