/*
 * Plays an eight-entry animation and, at hero.fi 2, spawns effect 12 350 units ahead of the hero
 * at the hero's own y. The skill ends when hero.fi equals hero.fiMax.
 */
package com.example.myacttest;

//暗影裂袭_单攻
public class Skill_anyingliexi extends SkillBase {
	int t;

	public Skill_anyingliexi() {
		skillFd = new int[] { 40, 40, 41, 41, 42, 42, 43, 43 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if (MC.get().hero.fi == 2) {
			if (MC.get().hero.isRight == true) {
				MC.get().txm.createTX(12, MC.get().hero.x + 350f, MC.get().hero.y, 0f,
						MC.get().hero.isRight);
			} else
				MC.get().txm.createTX(12, MC.get().hero.x - 350f, MC.get().hero.y, 0f,
						MC.get().hero.isRight);
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax)
			isOver = true;
	}

	public void getXY() {
	}
}
