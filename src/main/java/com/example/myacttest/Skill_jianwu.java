/*
 * Plays a 26-entry list. Only on frame 1 does it spawn effect 41, 80 along the facing at
 * hero.y+10, with the reversed facing flag. The hero is not moved here, and the skill ends at
 * fiMax.
 */
package com.example.myacttest;

//幻影剑舞：连斩26帧，剑舞1自己在第24帧挥出剑气（剑舞2）
public class Skill_jianwu extends SkillBase {

	public Skill_jianwu() {
		//整个技能动画id：四段普攻连斩，最后挥砍收招
		skillFd = new int[] { 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 12, 13, 14, 15, 15, 15,
				15, 15, 15, 15 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		// 传!isRight：剑舞1把剑气放在主角前方并向前推进
		if (MC.get().hero.fi == 1) {
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(41, MC.get().hero.x + 80, MC.get().hero.y + 10, 0, !MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(41, MC.get().hero.x - 80, MC.get().hero.y + 10, 0, !MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
