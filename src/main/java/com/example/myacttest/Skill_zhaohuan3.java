/*
 * Same cast as Skill_zhaohuan1: effect 42 on frame 2, 80 along the facing at hero.y+60, facing
 * false. The only difference is the z slot, which here is 2.
 */
package com.example.myacttest;

//召唤术：MT阿布（法阵第10帧接出召唤2，召唤2按z=2召出同伴）
public class Skill_zhaohuan3 extends SkillBase {

	public Skill_zhaohuan3() {
		//整个技能动画id：施法后举手召唤
		skillFd = new int[] { 40, 41, 42, 43, 48, 48, 48, 48, 48, 48, 48, 48 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if (MC.get().hero.fi == 2) {
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(42, MC.get().hero.x + 80, MC.get().hero.y + 60, 2, false);
			} else {
				MC.get().txm.createTX(42, MC.get().hero.x - 80, MC.get().hero.y + 60, 2, false);
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
