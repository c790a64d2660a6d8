/*
 * Loads the hero's 51 animation images from either the normal or the costume folder, then builds
 * two lookup tables over them. fd maps each hero state to an ordered list of image indices, and
 * repeating an index holds that image for extra steps. pd gives, for each image index, the pixel
 * that sits on the hero's feet, so images of different widths line up when drawn. Both tables
 * index hIm directly, so adding an image means extending hIm, pd and any fd sequence that uses it
 * together.
 */
package com.example.myacttest;

import android.graphics.Bitmap;

import cx.tools.Tools;

//主角图片、各状态帧序列和每帧锚点
public class HeroIm {
	Bitmap[] hIm;// 帧图片 0..50
	/**
	 * Row index is the hero state id. Each entry is an index into hIm, not a position in the
	 * sequence.
	 */
	int[][] fd;// 每个状态的帧序列 0..10
	/**
	 * Row i belongs to hIm[i], so the table needs exactly 51 rows in hIm order. A missing or extra
	 * row shifts every later anchor onto the wrong image.
	 */
	int[][] pd;// 每帧锚点：图片中落在主角脚下x,y的点

	public HeroIm() {
		// 时装用hero1，普通用hero
		String lj = "hero";
		// The costume flag is read only when this object is built. Images already loaded don't
		// follow later changes to it.
		if (MC.get().users.shizhuang == 1) {
			lj = "hero1";
		}
		// Slots 0 to 50, the same index range that pd rows and fd entries use.
		hIm = new Bitmap[51];
		// 0-5 站立
		hIm[0] = Tools.createBitmapByStream(lj + "/stand/1");
		hIm[1] = Tools.createBitmapByStream(lj + "/stand/2");
		hIm[2] = Tools.createBitmapByStream(lj + "/stand/3");
		hIm[3] = Tools.createBitmapByStream(lj + "/stand/4");
		hIm[4] = Tools.createBitmapByStream(lj + "/stand/5");
		hIm[5] = Tools.createBitmapByStream(lj + "/stand/6");
		// 6-11 跑
		hIm[6] = Tools.createBitmapByStream(lj + "/run/1");
		hIm[7] = Tools.createBitmapByStream(lj + "/run/2");
		hIm[8] = Tools.createBitmapByStream(lj + "/run/3");
		hIm[9] = Tools.createBitmapByStream(lj + "/run/4");
		hIm[10] = Tools.createBitmapByStream(lj + "/run/5");
		hIm[11] = Tools.createBitmapByStream(lj + "/run/6");
		// 12-15 技能挥砍
		hIm[12] = Tools.createBitmapByStream(lj + "/skill/1");
		hIm[13] = Tools.createBitmapByStream(lj + "/skill/2");
		hIm[14] = Tools.createBitmapByStream(lj + "/skill/3");
		hIm[15] = Tools.createBitmapByStream(lj + "/skill/4");
		// 16-31 普通攻击1-4，各4帧
		hIm[16] = Tools.createBitmapByStream(lj + "/att1/1");
		hIm[17] = Tools.createBitmapByStream(lj + "/att1/2");
		hIm[18] = Tools.createBitmapByStream(lj + "/att1/3");
		hIm[19] = Tools.createBitmapByStream(lj + "/att1/4");
		hIm[20] = Tools.createBitmapByStream(lj + "/att2/1");
		hIm[21] = Tools.createBitmapByStream(lj + "/att2/2");
		hIm[22] = Tools.createBitmapByStream(lj + "/att2/3");
		hIm[23] = Tools.createBitmapByStream(lj + "/att2/4");
		hIm[24] = Tools.createBitmapByStream(lj + "/att3/1");
		hIm[25] = Tools.createBitmapByStream(lj + "/att3/2");
		hIm[26] = Tools.createBitmapByStream(lj + "/att3/3");
		hIm[27] = Tools.createBitmapByStream(lj + "/att3/4");
		hIm[28] = Tools.createBitmapByStream(lj + "/att4/1");
		hIm[29] = Tools.createBitmapByStream(lj + "/att4/2");
		hIm[30] = Tools.createBitmapByStream(lj + "/att4/3");
		hIm[31] = Tools.createBitmapByStream(lj + "/att4/4");
		// 32-33 受击，34-36 死亡，37 眩晕
		hIm[32] = Tools.createBitmapByStream(lj + "/beatt/1");
		hIm[33] = Tools.createBitmapByStream(lj + "/beatt/2");
		hIm[34] = Tools.createBitmapByStream(lj + "/die/1");
		hIm[35] = Tools.createBitmapByStream(lj + "/die/2");
		hIm[36] = Tools.createBitmapByStream(lj + "/die/3");
		hIm[37] = Tools.createBitmapByStream(lj + "/yun/1");
		// 38 突刺，39 上挑
		hIm[38] = Tools.createBitmapByStream(lj + "/tu/1");
		hIm[39] = Tools.createBitmapByStream(lj + "/tiao/1");
		// 40-47 施法
		hIm[40] = Tools.createBitmapByStream(lj + "/cast/1");
		hIm[41] = Tools.createBitmapByStream(lj + "/cast/2");
		hIm[42] = Tools.createBitmapByStream(lj + "/cast/3");
		hIm[43] = Tools.createBitmapByStream(lj + "/cast/4");
		hIm[44] = Tools.createBitmapByStream(lj + "/cast/5");
		hIm[45] = Tools.createBitmapByStream(lj + "/cast/6");
		hIm[46] = Tools.createBitmapByStream(lj + "/cast/7");
		hIm[47] = Tools.createBitmapByStream(lj + "/cast/8");
		// 48 召唤，49-50 蓄力
		hIm[48] = Tools.createBitmapByStream(lj + "/zhao/1");
		hIm[49] = Tools.createBitmapByStream(lj + "/qi/1");
		hIm[50] = Tools.createBitmapByStream(lj + "/qi/2");

		// 锚点：普通帧141x147脚在(70,145)；攻击、挥砍、突刺帧181x147脚在(110,145)；死亡帧越来越扁
		pd = new int[][] {
				{ 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 },// 站立
				{ 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 },// 跑
				{ 110, 145 }, { 110, 145 }, { 110, 145 }, { 110, 145 },// 挥砍
				{ 110, 145 }, { 110, 145 }, { 110, 145 }, { 110, 145 },// 攻击1
				{ 110, 145 }, { 110, 145 }, { 110, 145 }, { 110, 145 },// 攻击2
				{ 110, 145 }, { 110, 145 }, { 110, 145 }, { 110, 145 },// 攻击3
				{ 110, 145 }, { 110, 145 }, { 110, 145 }, { 110, 145 },// 攻击4
				{ 70, 145 }, { 70, 145 },// 受击
				{ 70, 125 }, { 80, 95 }, { 90, 55 },// 死亡
				{ 70, 145 },// 眩晕
				{ 110, 145 }, { 110, 145 },// 突刺、上挑
				{ 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 }, { 70, 145 },// 施法
				{ 70, 145 },// 召唤
				{ 70, 145 }, { 70, 145 } // 蓄力
		};

		// One row per hero state, ids 0 to 10.
		fd = new int[11][];
		// 0站立、1跑：循环，每帧2次
		fd[0] = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
		fd[1] = new int[] { 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11 };
		// 2-5 攻击：fi==2出特效，fi==4出伤害，fiMax=8，连击在fi>=4时接
		fd[2] = new int[] { 16, 16, 17, 17, 18, 18, 19, 19, 19 };
		fd[3] = new int[] { 20, 20, 21, 21, 22, 22, 23, 23, 23 };
		fd[4] = new int[] { 24, 24, 25, 25, 26, 26, 27, 27, 27 };
		fd[5] = new int[] { 28, 28, 29, 29, 30, 30, 31, 31, 31 };
		// 6技能：每个技能换成自己的skillFd
		fd[6] = new int[] { 12, 13, 14, 15 };
		// 7不用
		fd[7] = new int[] { 0 };
		// Hit reaction: two images, two steps each.
		fd[8] = new int[] { 32, 32, 33, 33 };
		// 死亡：6帧淡出，不回到第0帧
		fd[9] = new int[] { 34, 34, 35, 35, 36, 36, 36 };
		// Stun holds one image for as long as the state lasts.
		fd[10] = new int[] { 37 };
	}
}
