/*
 * BOSS_GAI_5 behaviour with the nIm20 images, effect id 14 and hand effect 26, plus more health,
 * more speed and bigger drops.
 */
package com.example.myacttest;

/**
 * 血尸王，关卡6的boss：行为同BOSS_GAI_5，用僵尸3的图（nIm20）。
 */
public class BOSS_GAI_7 extends BOSS_GAI_5 {
	public BOSS_GAI_7(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		name = "血尸王（领主）";
		txId = 14;
		nIm = MC.get().npcm.nIm20;
		bloodMax = level * 4000;
		blood = bloodMax;
		speed = 7;
		dlLv = 10;
		dlGold = 1800;
		dlShi = 6;
		shouId = 26;
	}
}
