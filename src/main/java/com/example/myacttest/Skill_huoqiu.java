/*
 * The 10-entry list runs 40 to 43 twice. On frames 3 and 8 it spawns effect 22 60 along the hero's
 * facing at hero.y-40, and it sets isOver at fiMax.
 */
package com.example.myacttest;

//火球术：先后两个火球沿直线飞向前方
public class Skill_huoqiu extends SkillBase {

	public Skill_huoqiu() {
		//整个技能动画id
		skillFd = new int[] { 40, 41, 42, 43, 43, 40, 41, 42, 43, 43 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if (MC.get().hero.fi == 3 || MC.get().hero.fi == 8) {
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(22, MC.get().hero.x + 60, MC.get().hero.y - 40, 0, MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(22, MC.get().hero.x - 60, MC.get().hero.y - 40, 0, MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
