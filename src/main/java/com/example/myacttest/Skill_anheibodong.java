/*
 * Switches the hero to an eight-entry animation and, at hero.fi 2, spawns effect 16 180 units
 * ahead of the hero. The skill finishes when hero.fi equals hero.fiMax.
 */
package com.example.myacttest;

//暗黑波动-单攻
public class Skill_anheibodong extends SkillBase {
	int t;

	public Skill_anheibodong() {
		skillFd = new int[] { 12, 12, 13, 13, 14, 14, 15, 15 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if (MC.get().hero.fi == 2) {
			// Here the last createTX argument is the opposite of isRight: false when facing right,
			// true when facing left.
			if (MC.get().hero.isRight == true) {
				MC.get().txm.createTX(16,
						MC.get().hero.x + 180f, MC.get().hero.y + 20f, 0f,
						false);
			} else
				MC.get().txm.createTX(16,
						MC.get().hero.x - 180f, MC.get().hero.y + 20f, 0f,
						true);

		}
		if (MC.get().hero.fi == MC.get().hero.fiMax)
			isOver = true;
	}

	public void getXY() {
	}
}
