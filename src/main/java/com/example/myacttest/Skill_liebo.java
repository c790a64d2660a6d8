/*
 * Plays a 10-entry list of doubled 12 to 15 entries. On frame 2 it spawns effect 39 60 along the
 * facing at hero.y+10, passing the reversed facing flag, and it ends at fiMax.
 */
package com.example.myacttest;

//裂波斩：裂波1自己在第6帧接出裂波2
public class Skill_liebo extends SkillBase {

	public Skill_liebo() {
		//整个技能动画id
		skillFd = new int[] { 12, 12, 13, 13, 14, 14, 15, 15, 15, 15 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		// 传!isRight：裂波1按它的朝向把裂波2放在主角前方
		if (MC.get().hero.fi == 2) {
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(39, MC.get().hero.x + 60, MC.get().hero.y + 10, 0, !MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(39, MC.get().hero.x - 60, MC.get().hero.y + 10, 0, !MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
