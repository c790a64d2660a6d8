/*
 * Uses the same 24-entry animation as Skill_anbaoshijie. At hero.fi 10 it spawns only a single
 * effect 14, 50 units ahead of the hero at y-10, and passes isRight on. The skill ends when
 * hero.fi equals hero.fiMax.
 */
package com.example.myacttest;

public class Skill_anyingbaodan extends SkillBase {
	int t;

	public Skill_anyingbaodan() {
		skillFd = new int[] { 49, 49, 50, 50, 49, 49, 50, 50, 49, 49, 50, 50, 49, 49, 50, 50, 49, 49, 50, 50, 49, 49,
				50, 50 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if (MC.get().hero.fi == 10) {
			if (MC.get().hero.isRight == true) {
				MC.get().txm.createTX(14, MC.get().hero.x + 50f, MC.get().hero.y - 10f, 0f,
						MC.get().hero.isRight);
			} else
				MC.get().txm.createTX(14, MC.get().hero.x - 50f, MC.get().hero.y - 10f,
						0f, MC.get().hero.isRight);
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax)
			isOver = true;
	}

	public void getXY() {
	}
}
