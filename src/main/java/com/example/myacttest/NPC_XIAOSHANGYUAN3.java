/*
 * Same as its parent NPC_XIAOSHANGYUAN except name, txId and nIm, which are assigned after super
 * so these values win.
 */
package com.example.myacttest;

/**
 * 小僵尸3：行为同NPC_XIAOSHANGYUAN，用僵尸3的图（nIm20）。
 */
public class NPC_XIAOSHANGYUAN3 extends NPC_XIAOSHANGYUAN {
	public NPC_XIAOSHANGYUAN3(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		name = "小小血尸";
		txId = 14;
		nIm = MC.get().npcm.nIm20;
	}
}
