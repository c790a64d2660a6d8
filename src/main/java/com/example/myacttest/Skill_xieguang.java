/*
 * Installs frames 12–15 in the hero's slot 6. At hero.fi == 2 it spawns effect 18 30 units ahead
 * on the facing side, passing !isRight, and it ends when hero.fi equals hero.fiMax.
 */
package com.example.myacttest;

//邪光斩

public class Skill_xieguang extends SkillBase {


	int t;

	public Skill_xieguang() {
		//整个技能动画id
		skillFd = new int[]{12, 13, 14, 15};
		int[][] fd = MC.get().hero.heroim.fd;
		fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if(MC.get().hero.fi == 2){
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(18, MC.get().hero.x + 30, MC.get().hero.y, 0, !MC.get().hero.isRight);
			}
			else{
				MC.get().txm.createTX(18, MC.get().hero.x - 30, MC.get().hero.y, 0, !MC.get().hero.isRight);
			}
		}
		if(MC.get().hero.fi == MC.get().hero.fiMax){
			isOver = true;
		}
	}

	public void getXY() {
	}

}
