/*
 * Checks that a run's values survive a stop and a new start, and that a second confirmed new game
 * wipes them. The first test sets fields by hand, saves through changeCanvas(2) and starts a new
 * Game, whose menu must load the same values. The second test checks the values a first start has
 * when there is no save.
 */
package com.example.myacttest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import belnotor.WuQi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Progress kept between starts: saveAll, saveGuan, setNewGame and the load when MC starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SaveTest {
	@Test
	public void progressComesBackAfterARestartAndANewGameResetsIt() {
		Game g = MenuTest.newGame();
		MC mc = g.mc;
		assertEquals(1, mc.isOne);
		mc.bzS = 1;
		mc.users.level = 7;
		mc.users.exp = 55;
		mc.users.gold = 1234;
		mc.users.qianghua = 77;
		mc.users.attAdd = 150;
		mc.users.skill_short[1][2] = 13;
		mc.users.skill_short_codeM[1][2] = 90;
		// Expected back as level 12 and pinzhi 3.
		mc.bb.wuqiBao[3] = new WuQi(12, 3);
		mc.bb.wuqiBao[3].qianghua = 4;
		// An emptied xieziBao slot must load back as null.
		mc.bb.xieziBao[0] = null;
		// After the reload, only id 7 and qianghua 2 are checked.
		mc.users.wuqi.setWuqi(9, 2, 7, 3, 0, 0, 2);
		mc.lock[1] = 1;
		mc.newGuanCount = 1;
		mc.pingfen[0] = 2;
		// Runs before the save; att_base and def are read after it so they can be compared with
		// the reloaded values.
		mc.users.reset();
		// leaving a level saves
		mc.changeCanvas(2);
		int att = mc.users.att_base;
		int def = mc.users.def;
		g.stop();

		g = MenuTest.menu();
		mc = g.mc;
		assertEquals(1, mc.isOne);
		assertEquals(1, mc.bzS);
		assertEquals(7, mc.users.level);
		assertEquals(55, mc.users.exp);
		assertEquals(1234, mc.users.gold);
		assertEquals(77, mc.users.qianghua);
		assertEquals(150, mc.users.attAdd);
		assertEquals(13, mc.users.skill_short[1][2]);
		assertEquals(90, mc.users.skill_short_codeM[1][2]);
		assertEquals(12, mc.bb.wuqiBao[3].level);
		assertEquals(3, mc.bb.wuqiBao[3].pinzhi);
		assertEquals(4, mc.bb.wuqiBao[3].qianghua);
		assertNull(mc.bb.xieziBao[0]);
		assertEquals(7, mc.users.wuqi.id);
		assertEquals(2, mc.users.wuqi.qianghua);
		assertEquals(att, mc.users.att_base);
		assertEquals(def, mc.users.def);
		assertEquals(1, mc.lock[1]);
		assertEquals(1, mc.newGuanCount);
		assertEquals(2, mc.pingfen[0]);
		// continue goes back to the map as it was
		g.tap(130, 98);
		g.step(5);
		assertEquals(-3, mc.canvasIndex);

		// a second new game, confirmed, resets it all, and that is what the next start loads
		mc.canvasIndex = 1;
		g.step(30);
		g.tap(130, 178);
		g.step(15);
		g.tap(225, 275);
		// Stops as soon as index -111 is reached, so the wiped values must already be saved
		// without leaving a level.
		assertTrue(g.stepTo(-111, 20));
		g.stop();
		g = MenuTest.menu();
		mc = g.mc;
		assertEquals(1, mc.isOne);
		assertEquals(1, mc.users.level);
		assertEquals(0, mc.lock[1]);
		assertEquals(0, mc.newGuanCount);
		// -1 is the empty value of pingfen and of skill slots in a fresh game.
		assertEquals(-1, mc.pingfen[0]);
		assertArrayEquals(new int[] { -1, -1, -1 }, mc.users.skill_short[1]);
	}

	@Test
	public void withoutASaveTheGameStartsNewWithoutContinue() {
		Game g = MenuTest.menu();
		assertEquals(0, g.mc.isOne);
		// With no save only the first level is open.
		assertEquals(1, g.mc.lock[0]);
		assertEquals(0, g.mc.lock[1]);
		assertEquals(-1, g.mc.pingfen[0]);
	}
}
