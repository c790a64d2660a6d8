/*
 * Plays a 24-entry animation on the hero's slot 6. When hero.fi reaches 10, it spawns three
 * effect-14 instances toward the hero's facing side, and the skill ends once hero.fi equals
 * hero.fiMax.
 */
package com.example.myacttest;

public class Skill_anbaoshijie extends SkillBase {
	int t;

	public Skill_anbaoshijie() {
		skillFd = new int[] { 49, 49, 50, 50, 49, 49, 50, 50, 49, 49, 50, 50, 49, 49, 50, 50, 49, 49, 50, 50, 49, 49,
				50, 50 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		// Facing right, the effects land at x-50, x+50 and x+150. Facing left, these offsets are
		// mirrored, so the far one is always 150 ahead.
		if (MC.get().hero.fi == 10) {
			if (MC.get().hero.isRight == true) {
				MC.get().txm.createTX(14, MC.get().hero.x + 50f, MC.get().hero.y - 10f, 0f,
						MC.get().hero.isRight);
				MC.get().txm.createTX(14, MC.get().hero.x - 50f, MC.get().hero.y - 10f, 0f,
						MC.get().hero.isRight);
				MC.get().txm.createTX(14, MC.get().hero.x + 150f, MC.get().hero.y - 10f, 0f,
						MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(14, MC.get().hero.x - 50f, MC.get().hero.y - 10f, 0f,
						MC.get().hero.isRight);
				MC.get().txm.createTX(14, MC.get().hero.x + 50f, MC.get().hero.y - 10f, 0f,
						MC.get().hero.isRight);
				MC.get().txm.createTX(14, MC.get().hero.x - 150f, MC.get().hero.y - 10f, 0f,
						MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax)
			isOver = true;
	}

	public void getXY() {
	}
}
