/*
 * Every third update spawns effect 35 at a random spot beside the hero, and the skill ends after
 * the counter t passes 30.
 */
package com.example.myacttest;

import cx.tools.Tools;

//魔法之光

public class Skill_mofazhiguang extends SkillBase {

	int t,kk;


	public Skill_mofazhiguang() {


		//整个技能动画id
		skillFd = new int[]{40, 41, 42, 43};
		int[][] fd = MC.get().hero.heroim.fd;
		fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		t++;
		if(t%3 == 0){

			// q spans about -60 to 60 and kk pushes it 50 further out, so for example q=10 places
			// the effect at hero.x+60.
			int q = 60 - Tools.getRandom(0, 120);
			if(q >= 0)kk = 50;
			else kk = -50;

			MC.get().txm.createTX(35, MC.get().hero.x + q + kk, MC.get().hero.y-10 - Tools.getRandom(0, 60), 0, false);
		}
		MC.get().hero.upDateFi(0);
		if(t > 30){
			t = 0;
			isOver = true;
		}

	}
}
