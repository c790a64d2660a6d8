/*
 * Keeps all NPC_XIAOSHANGYUAN behaviour. After super runs, it overwrites only name, txId and the
 * image set.
 */
package com.example.myacttest;

/**
 * 小僵尸2：行为同NPC_XIAOSHANGYUAN，用僵尸2的图（nIm19）。
 */
public class NPC_XIAOSHANGYUAN2 extends NPC_XIAOSHANGYUAN {
	public NPC_XIAOSHANGYUAN2(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		name = "小小毒尸";
		txId = 13;
		nIm = MC.get().npcm.nIm19;
	}
}
