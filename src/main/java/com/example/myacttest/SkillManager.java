package com.example.myacttest;

/**
 * Holds at most one active skill at a time; a new skill can only start after the current one
 * reports isOver.
 */
public class SkillManager {
	SkillBase skill;

	public SkillManager() {
	}

	/**
	 * Call once per frame. The finished skill is dropped in the same frame it sets isOver, so
	 * createSkill can accept a new one on the next call.
	 */
	public void upDate() {
		if (skill != null) {
			skill.upDate();
			if (skill.isOver) {
				skill = null;
				System.gc();
			}
		}
	}

	public void createSkill(int SkillNPC) {
		// While a skill is running, any request is ignored rather than queued or replacing it.
		if (skill == null) {
			switch (SkillNPC) {
			case 0:
				skill = new Skill_xuanfeng();
				break;
			case 1:
				skill = new Skill_xueshizi();
				break;
			case 2:
				skill = new Skill_anheibodong();
				break;
			case 3:
				skill = new Skill_pojun();
				break;
			case 4:
				skill = new SKILL_BINGSHUANG();
				break;
			case 5:
				skill = new Skill_mofajianshi();
				break;
			case 6:
				skill = new Skill_nuqibaofa();
				break;
			case 7:
				skill = new Skill_liebo();
				break;
			case 8:
				skill = new Skill_xuetuci();
				break;
			case 9:
				skill = new Skill_jianwu();
				break;
			case 10:
				skill = new Skill_Baofengxue();
				break;
			case 11:
				skill = new Skill_MIE();
				break;
			case 12:
				skill = new Skill_mofazhiguang();
				break;
			case 13:
				skill = new Skill_shehunzhishou();
				break;
			case 14:
				skill = new Skill_huoqiu();
				break;
			case 15:
				skill = new Skill_ziyanxuanfeng();
				break;
			case 16:
				skill = new Skill_bingshuangliren();
				break;
			case 17:
				skill = new Skill_fengshen();
				break;
			case 18:
				skill = new Skill_anbaoshijie();
				break;
			case 19:
				skill = new Skill_zhenmie();
				break;
			case 20:
				skill = new Skill_zhaohuan1();
				break;
			case 21:
				skill = new Skill_anyingbaodan();
				break;
			case 22:
				skill = new Skill_fengleidian();
				break;
			case 23:
				skill = new Skill_zhaohuan2();
				break;
			case 24:
				skill = new Skill_xieguang();
				break;
			case 25:
				skill = new Skill_anyingliexi();
				break;
			case 26:
				skill = new Skill_Anying();
				break;
			case 27:
				skill = new Skill_zhaohuan3();
				break;
			case 28:
				skill = new Skill_heianpenfa();
				break;
			case 29:
				skill = new Skill_zhaohuan4();
				break;
			// Ids outside 0..29 leave skill null, so nothing runs and the next request is
			// accepted.
			default:
				break;
			}
		}
	}

}
