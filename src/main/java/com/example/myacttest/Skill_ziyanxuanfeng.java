/*
 * Plays a 6-entry list. On frame 2 it spawns effect 34 60 along the hero's facing at hero.y-40,
 * and it sets isOver when hero.fi reaches fiMax.
 */
package com.example.myacttest;

//紫炎旋风：旋风向前飞出再转回
public class Skill_ziyanxuanfeng extends SkillBase {

	public Skill_ziyanxuanfeng() {
		//整个技能动画id
		skillFd = new int[] { 40, 41, 42, 43, 43, 43 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if (MC.get().hero.fi == 2) {
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(34, MC.get().hero.x + 60, MC.get().hero.y - 40, 0, MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(34, MC.get().hero.x - 60, MC.get().hero.y - 40, 0, MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
