/*
 * Three-stage skill over a 16-entry list. fx is +1 when facing right and -1 otherwise, so every
 * offset and the dash follow one sign rule. Effects 38, 381 and 382 spawn on frames 1, 7 and 11.
 */
package com.example.myacttest;

//破军升龙击：突刺、横斩、上挑击飞
public class Skill_pojun extends SkillBase {

	public Skill_pojun() {
		//整个技能动画id：38突刺，12-15横斩，39上挑
		skillFd = new int[] { 38, 38, 38, 38, 38, 38, 12, 13, 14, 15, 39, 39, 39, 39, 39, 39 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		int fx = 1;
		if (!MC.get().hero.isRight) {
			fx = -1;
		}
		// 突刺：第1帧出破军1，前5帧主角每帧前冲16
		if (MC.get().hero.fi == 1) {
			MC.get().txm.createTX(38, MC.get().hero.x + 200 * fx, MC.get().hero.y + 30, 0, MC.get().hero.isRight);
		}
		// The dash runs after the frame-1 spawn, so effect 38 is placed from the pre-dash x. The
		// later spawns use the moved x.
		if (MC.get().hero.fi <= 5) {
			MC.get().hero.x += 16 * fx;
		}
		// 横斩：破军2向前推进
		if (MC.get().hero.fi == 7) {
			MC.get().txm.createTX(381, MC.get().hero.x + 60 * fx, MC.get().hero.y + 140, 0, MC.get().hero.isRight);
		}
		// 最后一击：破军3把敌人击飞
		if (MC.get().hero.fi == 11) {
			MC.get().txm.createTX(382, MC.get().hero.x + 120 * fx, MC.get().hero.y, 0, MC.get().hero.isRight);
		}
		if (MC.get().hero.fi == MC.get().hero.fiMax) {
			isOver = true;
		}
	}
}
