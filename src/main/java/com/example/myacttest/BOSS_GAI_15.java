/*
 * Zombie king variant that keeps all of BOSS_GAI_5's behaviour and images, changing only its name,
 * health, speed, attack and drop values.
 */
package com.example.myacttest;

/**
 * 重现的僵尸王，关卡15的boss（关卡23也会刷）：行为同BOSS_GAI_5，同一套图（nIm18）。
 */
public class BOSS_GAI_15 extends BOSS_GAI_5 {
	public BOSS_GAI_15(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		name = "重现的僵尸王（领主）";
		bloodMax = level * 4000;
		blood = bloodMax;
		speed = 10;
		att = level * 40 + 230;
		dlLv = 22;
		dlGold = 4000;
		dlShi = 7;
	}
}
