/*
 * Plays a four-entry animation and, at hero.fi 2, spawns four effect-9 instances in front of the
 * hero. The skill ends when hero.fi equals hero.fiMax.
 */
package com.example.myacttest;

public class Skill_fengshen extends SkillBase {
	int t;

	public Skill_fengshen() {
		skillFd = new int[] { 12, 13, 14, 15 };
		// Slot 6 is written by each skill shown here, so every constructor overwrites it with its
		// own array before calling setFS(6).
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		// The offsets from the hero run (30,-50), (50,-10), (50,30), (30,70), a vertical arc that
		// bulges forward. Facing left negates only the x offsets.
		if (MC.get().hero.fi == 2) {
			if (MC.get().hero.isRight == true) {
				MC.get().txm.createTX(9, MC.get().hero.x + 30f, MC.get().hero.y - 50f, 0f,
						MC.get().hero.isRight);
				MC.get().txm.createTX(9, MC.get().hero.x + 50f, MC.get().hero.y - 10f, 0f,
						MC.get().hero.isRight);
				MC.get().txm.createTX(9, MC.get().hero.x + 50f, MC.get().hero.y + 30f, 0f,
						MC.get().hero.isRight);
				MC.get().txm.createTX(9, MC.get().hero.x + 30f, MC.get().hero.y + 70f, 0f,
						MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(9, MC.get().hero.x - 30f, MC.get().hero.y - 50f, 0f,
						MC.get().hero.isRight);
				MC.get().txm.createTX(9, MC.get().hero.x - 50f, MC.get().hero.y - 10f, 0f,
						MC.get().hero.isRight);
				MC.get().txm.createTX(9, MC.get().hero.x - 50f, MC.get().hero.y + 30f, 0f,
						MC.get().hero.isRight);
				MC.get().txm.createTX(9, MC.get().hero.x - 30f, MC.get().hero.y + 70f, 0f,
						MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax)
			isOver = true;
	}

	public void getXY() {
	}
}
