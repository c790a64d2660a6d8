/*
 * Plays the eight frames 40–47 through the hero's slot 6. When hero.fi reaches 5 it spawns effect
 * 20 240 units ahead on the facing side, offset 50 on y. isOver is set once hero.fi equals
 * hero.fiMax.
 */
package com.example.myacttest;

//魔法剑士技能
public class Skill_mofajianshi  extends SkillBase{


	int t;

	public Skill_mofajianshi() {
		//整个技能动画id
		skillFd = new int[]{40, 41, 42, 43, 44, 45, 46, 47};
		int[][] fd = MC.get().hero.heroim.fd;
		// Slot 6 of the shared fd table is overwritten, so the most recently constructed skill
		// replaces any earlier sequence there.
		fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if(MC.get().hero.fi == 5){
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(20, MC.get().hero.x + 240, MC.get().hero.y + 50, 0, MC.get().hero.isRight);
			}
			else{
				MC.get().txm.createTX(20, MC.get().hero.x - 240, MC.get().hero.y + 50, 0, MC.get().hero.isRight);
			}
		}
		if(MC.get().hero.fi == MC.get().hero.fiMax){
			isOver = true;
		}
	}

	public void getXY() {
	}

}
