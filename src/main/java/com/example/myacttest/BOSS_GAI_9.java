/*
 * BOSS_GAI_5 behaviour with the nIm19 images, effect id 13 and hand effect 25, plus more health,
 * more speed and bigger drops.
 */
package com.example.myacttest;

/**
 * 毒尸王，关卡9的boss：行为同BOSS_GAI_5，用僵尸2的图（nIm19）。
 */
public class BOSS_GAI_9 extends BOSS_GAI_5 {
	public BOSS_GAI_9(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		name = "毒尸王（领主）";
		txId = 13;
		nIm = MC.get().npcm.nIm19;
		bloodMax = level * 4000;
		blood = bloodMax;
		speed = 8;
		dlLv = 15;
		dlGold = 2500;
		dlShi = 6;
		shouId = 25;
	}
}
