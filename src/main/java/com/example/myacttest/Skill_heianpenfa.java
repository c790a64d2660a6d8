/*
 * Plays an 8-entry list that holds 43 after the first four entries. On frame 2 it spawns effect 29
 * 150 along the hero's facing at hero.y+120, and it ends when fi reaches fiMax.
 */
package com.example.myacttest;

//黑暗喷发：前方地面喷出暗影能量，使敌人浮空
public class Skill_heianpenfa extends SkillBase {

	public Skill_heianpenfa() {
		//整个技能动画id
		skillFd = new int[] { 40, 41, 42, 43, 43, 43, 43, 43 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if (MC.get().hero.fi == 2) {
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(29, MC.get().hero.x + 150, MC.get().hero.y + 120, 0, MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(29, MC.get().hero.x - 150, MC.get().hero.y + 120, 0, MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
