/*
 * Dash skill of eight frame-38 entries. Effect 31 spawns 40 along the facing on frame 1, and the
 * hero moves 15 along its facing on every frame with fi up to 6. Within a tick the spawn comes
 * before the move, and the skill ends at fiMax.
 */
package com.example.myacttest;

//黑暗突刺：向前突进，地刺流血并吸血
public class Skill_xuetuci extends SkillBase {

	public Skill_xuetuci() {
		//整个技能动画id：突刺
		skillFd = new int[] { 38, 38, 38, 38, 38, 38, 38, 38 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if (MC.get().hero.fi == 1) {
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(31, MC.get().hero.x + 40, MC.get().hero.y, 0, MC.get().hero.isRight);
			} else {
				MC.get().txm.createTX(31, MC.get().hero.x - 40, MC.get().hero.y, 0, MC.get().hero.isRight);
			}
		}
		// 前6帧每帧突进15
		if (MC.get().hero.fi <= 6) {
			if (MC.get().hero.isRight) {
				MC.get().hero.x += 15;
			} else {
				MC.get().hero.x -= 15;
			}
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
