/*
 * Activity that hosts the game view and exposes numbered purchase points. Each jifei method calls
 * Billing.pay with its own number, and only on success changes the shared Users or revive state.
 * It then shows the success popup and saves through MC. Most points go through addUsers, which
 * adds attack, defence, gold and stones and then recomputes stats.
 */
package com.example.myacttest;

import android.app.Activity;
import android.os.Bundle;

import billing.Billing;

/**
 * 入口Activity：创建并显示MC；计费点jifei1()..jifei13()
 */
public class MID extends Activity {
	static MID mid;
	/** 屏幕上的手指数，由MC的触摸处理更新 */
	public int panduanD;

	public static MID get() {
		return mid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mid = this;
		setContentView(new MC(this));
	}

	/** 复活：满血站起，回到关卡和它的音乐 */
	public void jifei1() {
		if (Billing.pay(1)) {
			MC mc = MC.get();
			mc.users.blood = mc.users.bloodMax;
			mc.hero.alp = 255;
			mc.hero.setFS(Hero.H_STAND);
			mc.fh.reset();
			// Boss music resumes when npcm.smallCount is above 1; otherwise the stage music plays.
			if (mc.npcm.smallCount > 1) {
				mc.sound.playMusic(Sound.MUSIC_BOSS);
			} else {
				mc.sound.playMusic(Sound.MUSIC_GOUND);
			}
			// 20 is the in-level game screen in MC's switches.
			mc.canvasIndex = 20;
			chenggong();
		}
	}

	/** 土豪礼包：100万金币和99999洗炼石 */
	public void jifei2() {
		addUsers(2, 0, 0, 1000000, 99999);
	}

	/** 时装：400攻击20防御，开启全部技能 */
	public void jifei3() {
		if (Billing.pay(3)) {
			Users u = MC.get().users;
			u.shizhuang = 1;
			u.loadOwnSkill();
			u.loadShuxing(u.level);
			chenggong();
		}
	}

	public void jifei4() {
		addUsers(4, 3, 0, 0, 0);
	}

	public void jifei5() {
		addUsers(5, 150, 0, 0, 0);
	}

	public void jifei6() {
		addUsers(6, 0, 5, 0, 0);
	}

	public void jifei7() {
		addUsers(7, 0, 20, 0, 0);
	}

	public void jifei8() {
		addUsers(8, 0, 0, 100000, 0);
	}

	public void jifei9() {
		addUsers(9, 0, 0, 500000, 0);
	}

	public void jifei10() {
		addUsers(10, 0, 0, 1000000, 0);
	}

	public void jifei11() {
		addUsers(11, 0, 0, 0, 10000);
	}

	public void jifei12() {
		addUsers(12, 0, 0, 0, 50000);
	}

	public void jifei13() {
		addUsers(13, 0, 0, 0, 99999);
	}

	/** 付费成功才加攻击、防御、金币、洗炼石 */
	void addUsers(int n, int att, int def, int gold, int shi) {
		if (Billing.pay(n)) {
			Users u = MC.get().users;
			u.attAdd += att;
			u.defAdd += def;
			u.gold += gold;
			// Stones are stored in the qianghua field.
			u.qianghua += shi;
			// Derived stats are rebuilt so the added attack and defence apply at once.
			u.loadShuxing(u.level);
			chenggong();
		}
	}

	/** 购买成功的提示，并存档 */
	void chenggong() {
		MC.get().gmcg.goumaiChenggong();
		MC.get().saveAll();
	}
}
