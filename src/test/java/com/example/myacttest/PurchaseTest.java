/*
 * Tries each purchase point twice: first with Billing answering unpaid, then paid, with paid set
 * through reflection on Billing's static field. An unpaid attempt must leave the user's values as
 * they were and the screen where it was. A paid one must grant exactly the asserted amounts.
 */
package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import billing.Billing;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The purchase panels reach MID.jifeiN and the billing stand-in: unpaid, nothing changes and the
 * game goes on; paid (set here by the test only), the item is granted and saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PurchaseTest {
	/**
	 * Billing.paid is package-private in another package, so reflection sets it; the target is
	 * null because the field is static.
	 */
	static void paid(boolean p) throws Exception {
		Field f = Billing.class.getDeclaredField("paid");
		f.setAccessible(true);
		f.set(null, p);
	}

	@After
	public void unpaid() throws Exception {
		paid(false);
	}

	@Test
	public void costumeOfferAndShopItems() throws Exception {
		Game g = MenuTest.newGame();
		MC mc = g.mc;
		// Marks the tutorial as done, so touches reach the costume offer.
		mc.bz.state = 23;
		mc.bzS = 1;
		// Unpaid keeps shizhuang at 0 and the offer at -3. Paid sets the costume, sets
		// allSkill[2][9] and writes a save that begins with "1,".
		g.tap(500, 165);
		assertEquals(0, mc.users.shizhuang);
		assertEquals(-3, mc.canvasIndex);
		paid(true);
		g.tap(500, 165);
		assertEquals(1, mc.users.shizhuang);
		assertEquals(1, mc.users.allSkill[2][9]);
		assertEquals(0, mc.gmcg.state);
		assertTrue(cx.tools.Tools.readFile("save").startsWith("1,"));
		paid(false);

		g.tap(650, 50);
		g.tap(45, 45);
		g.step(2);
		assertEquals(34, mc.canvasIndex);
		// The tab at (700,100) sets shop.state 3.
		g.tap(700, 100);
		assertEquals(3, mc.shop.state);
		int att = mc.users.attAdd, def = mc.users.defAdd, gold = mc.users.gold, shi = mc.users.qianghua;
		// Ten items sit six to a row, 88 apart; i=7 taps (385,259). The unpaid pass changes
		// nothing. The paid pass must add the totals for all ten: 153 attack, 25 defence,
		// 1,600,000 gold and 159,999 qianghua.
		for (int k = 0; k < 2; k++) {
			for (int i = 0; i < 10; i++) {
				g.tap(297 + 88 * (i % 6), 171 + 88 * (i / 6));
				g.tap(125, 445);
			}
			assertEquals(att, mc.users.attAdd);
			assertEquals(def, mc.users.defAdd);
			assertEquals(gold, mc.users.gold);
			assertEquals(shi, mc.users.qianghua);
			paid(true);
			att += 153;
			def += 25;
			gold += 1600000;
			shi += 159999;
		}
	}

	@Test
	public void reviveGiftPackShortagePopupAndLoadingOffer() throws Exception {
		Game g = MenuTest.menu();
		MC mc = g.mc;
		// Jumps to index 3 by hand with the tutorial done, without the new-game path.
		mc.bzS = 1;
		mc.canvasIndex = 3;
		g.tap(700, 450);
		g.step(60);
		int att = mc.users.attAdd + mc.users.defAdd;
		g.tap(675, 435);
		assertEquals(att, mc.users.attAdd + mc.users.defAdd);
		paid(true);
		g.tap(675, 435);
		// The paid gift adds 150 when ld.pickIndex is 0 and 20 otherwise.
		assertEquals(att + (mc.ld.pickIndex == 0 ? 150 : 20), mc.users.attAdd + mc.users.defAdd);
		paid(false);
		assertTrue(g.stepTo(20, 100));

		int gold = mc.users.gold, shi = mc.users.qianghua;
		// Unpaid, the pack leaves gold as it was and the index at -2000; paid, it adds 1,000,000
		// gold and 99,999 qianghua.
		g.tap(70, 200);
		g.step(5);
		g.tap(398, 160);
		assertEquals(gold, mc.users.gold);
		assertEquals(-2000, mc.canvasIndex);
		paid(true);
		g.tap(398, 160);
		assertEquals(gold + 1000000, mc.users.gold);
		assertEquals(shi + 99999, mc.users.qianghua);
		paid(false);
		g.tap(680, 70);

		gold = mc.users.gold;
		// buzuxianshi(0) opens the popup directly. Unpaid, its button closes the popup (isXianshi
		// 0) with no gold added; paid, it adds 100,000.
		mc.buzuxianshi(0);
		g.tap(410, 190);
		assertEquals(0, mc.buzu.isXianshi);
		assertEquals(gold, mc.users.gold);
		paid(true);
		mc.buzuxianshi(0);
		g.tap(410, 190);
		assertEquals(gold + 100000, mc.users.gold);
		paid(false);

		// A hit far beyond any blood kills the hero and brings index -20.
		mc.hero.beAtt(0, 99999999, 0, 0, 0, 0);
		assertTrue(g.stepTo(-20, 30));
		g.step(10);
		g.tap(400, 275);
		assertEquals(-20, mc.canvasIndex);
		assertTrue(mc.users.blood <= 0);
		paid(true);
		// A paid revive returns to index 20 with full blood. After 10 steps the hero is standing
		// at alpha 255 and goundMusic is playing.
		g.tap(400, 275);
		assertEquals(20, mc.canvasIndex);
		assertEquals(mc.users.bloodMax, mc.users.blood);
		g.step(10);
		assertEquals(Hero.H_STAND, mc.hero.state);
		assertEquals(255, mc.hero.alp);
		assertTrue(mc.sound.goundMusic.isPlaying());
	}
}
