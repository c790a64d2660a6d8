/*
 * Plays eight charge entries, then 40 to 43. On frame 8, the index where skillFd first holds 40,
 * it spawns effect 28 200 along the facing at hero.y-100. It ends at fiMax.
 */
package com.example.myacttest;

//摄魂之手：先蓄力吸收暗影，再在前方放出摄魂之手把敌人拉近
public class Skill_shehunzhishou extends SkillBase {

	public Skill_shehunzhishou() {
		//整个技能动画id：49-50蓄力，40-43释放
		skillFd = new int[] { 49, 49, 50, 50, 49, 49, 50, 50, 40, 41, 42, 43, 43, 43 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if (MC.get().hero.fi == 8) {
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(28, MC.get().hero.x + 200, MC.get().hero.y - 100, 0, MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(28, MC.get().hero.x - 200, MC.get().hero.y - 100, 0, MC.get().hero.isRight);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
