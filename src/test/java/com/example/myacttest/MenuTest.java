/*
 * Walks the game from its logo through the menu, settings, about, exit, continue, the shop and the
 * new-game tutorial, checking MC's canvasIndex after each touch. Each test builds a fresh Game
 * from menu() or from newGame(), which itself starts from menu(). Touches go through Game.tap and
 * time passes through Game.step or stepTo, so a screen change is usually checked only after a few
 * steps. One test stops a Game and starts another to see what the save carries over.
 */
package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens outside a level, driven through MID's touches and MC's frames. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	/** Logo to menu; menu music starts on the hand-over step. */
	static Game menu() {
		Game g = Game.start();
		// The game starts at index 10, the logo, and must reach the menu at index 1 within 300
		// steps.
		assertEquals(10, g.mc.canvasIndex);
		assertTrue(g.stepTo(1, 300));
		assertTrue(g.mc.sound.menuMusic.isPlaying());
		// The caller gets the game 30 steps into the menu.
		g.step(30);
		return g;
	}

	/** Menu, new game, confirm, the story skipped: the costume offer with the tutorial on top. */
	static Game newGame() {
		Game g = menu();
		// With no save, new game opens the confirmation at index -1.
		g.tap(130, 178);
		g.step(5);
		assertEquals(-1, g.mc.canvasIndex);
		g.step(10);
		// Yes on the confirmation; the test below uses No, at (553,275).
		g.tap(225, 275);
		// Index -111 follows a confirmed new game, and isOne is 1 from then on.
		assertTrue(g.stepTo(-111, 20));
		assertEquals(1, g.mc.isOne);
		g.step(30);
		// Skips the story, which leaves the costume offer at -3 with tutorial state bz.state 1 and
		// bzS 0.
		g.tap(700, 50);
		g.step(1);
		assertEquals(-3, g.mc.canvasIndex);
		assertEquals(1, g.mc.bz.state);
		assertEquals(0, g.mc.bzS);
		return g;
	}

	/** A tap on a tutorial step once its text is shown. */
	static void tutorialTap(Game g, float x, float y) {
		// 80 steps give each tutorial step time to show its text before the tap lands.
		g.step(80);
		g.tap(x, y);
	}

	@Test
	public void newGameRunsTheTutorialThroughPauseBagStrengthenAndSkills() {
		Game g = newGame();
		// the overlay takes the touches: the costume offer's close does nothing
		g.tap(650, 50);
		assertEquals(-3, g.mc.canvasIndex);
		// Taps come in pairs: a centre tap dismisses the text and the next presses the highlighted
		// control, here pause, giving index 22.
		tutorialTap(g, 400, 300);
		tutorialTap(g, 755, 45);
		assertEquals(22, g.mc.canvasIndex);
		tutorialTap(g, 400, 300);
		tutorialTap(g, 60, 300);
		assertEquals(32, g.mc.canvasIndex);
		tutorialTap(g, 400, 300);
		tutorialTap(g, 400, 170);
		tutorialTap(g, 430, 430);
		assertEquals(322, g.mc.canvasIndex);
		// The first bag weapon's level is read first, so one strengthen must raise it by exactly
		// one.
		int level = g.mc.bb.wuqiBao[0].qianghua;
		tutorialTap(g, 250, 320);
		assertEquals(321, g.mc.canvasIndex);
		assertTrue(g.stepTo(32, 200));
		assertEquals(level + 1, g.mc.bb.wuqiBao[0].qianghua);
		// The same object, not a copy, must end up equipped in users.wuqi.
		Object weapon = g.mc.bb.wuqiBao[0];
		tutorialTap(g, 400, 300);
		tutorialTap(g, 570, 430);
		assertSame(weapon, g.mc.users.wuqi);
		tutorialTap(g, 55, 55);
		assertEquals(22, g.mc.canvasIndex);
		tutorialTap(g, 400, 300);
		tutorialTap(g, 60, 220);
		assertEquals(31, g.mc.canvasIndex);
		tutorialTap(g, 400, 300);
		tutorialTap(g, 83, 183);
		// Fills three skill slots: each copies ls.skill_id[ms][0] into users.skill_short[ms][2].
		// The first two closes are at (65,65) and the last at (735,65), which leaves for the map
		// at index 3.
		for (int ms = 0; ms < 3; ms++) {
			tutorialTap(g, 600, 420);
			assertEquals(g.mc.ls.skill_id[ms][0], g.mc.users.skill_short[ms][2]);
			tutorialTap(g, ms < 2 ? 65 : 735, 65);
		}
		assertEquals(3, g.mc.canvasIndex);
		tutorialTap(g, 400, 300);
		// bzS 1 marks the tutorial as finished.
		assertEquals(1, g.mc.bzS);
		// the tutorial is over: the map takes the touches again (shop button)
		g.tap(45, 45);
		g.step(2);
		assertEquals(34, g.mc.canvasIndex);
	}

	@Test
	public void confirmNoGoesBackToTheMenuAndContinueNeedsASave() {
		Game g = menu();
		// Continue with no save keeps the menu at index 1.
		g.tap(130, 98);
		g.step(5);
		assertEquals(1, g.mc.canvasIndex);
		g.tap(130, 178);
		g.step(15);
		// No returns to the menu without starting a game, so isOne stays 0.
		g.tap(553, 275);
		assertTrue(g.stepTo(1, 20));
		assertEquals(0, g.mc.isOne);
		// Setting isOne by hand makes continue act as if a save existed.
		g.mc.isOne = 1;
		g.tap(130, 98);
		g.step(5);
		assertEquals(-3, g.mc.canvasIndex);
		assertEquals(1, g.mc.bzS);
	}

	@Test
	public void settingsSwitchMusicSoundMapAndAntiAliasing() {
		Game g = menu();
		// Settings is index 2. The four taps down its column turn off music, sound, the small map
		// and anti-aliasing, in the order of the asserts.
		g.tap(130, 258);
		g.step(5);
		assertEquals(2, g.mc.canvasIndex);
		g.tap(320, 150);
		g.tap(320, 240);
		g.tap(320, 330);
		g.tap(320, 420);
		g.step(1);
		assertFalse(g.mc.isMusic);
		assertFalse(g.mc.isSound);
		assertFalse(g.mc.isSmallMap);
		assertFalse(g.mc.isJuchi);
		assertFalse(g.mc.sound.menuMusic.isPlaying());
		// Rendering into an off-screen canvas shows that anti-aliasing off sets MC's juchiOff as
		// that canvas's draw filter.
		Canvas c = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		g.mc.render(c);
		assertSame(g.mc.juchiOff, c.getDrawFilter());
		g.tap(735, 55);
		assertEquals(1, g.mc.canvasIndex);
	}

	@Test
	public void aboutGoesBackAndExitFinishes() {
		Game g = menu();
		// About is index -2, and its back button returns to index 1.
		g.tap(130, 338);
		g.step(5);
		assertEquals(-2, g.mc.canvasIndex);
		g.tap(745, 55);
		g.step(5);
		assertEquals(1, g.mc.canvasIndex);
		g.step(30);
		// Exit takes effect at once, with no step: the loop flag isRun is cleared and MID is
		// finishing.
		g.tap(130, 418);
		assertFalse(g.mc.isRun);
		assertTrue(g.mid.isFinishing());
	}

	@Test
	public void shopTabsAndBuyingEquipmentWithGold() {
		Game g = newGame();
		// Marks the tutorial as done, so the costume offer's close at (650,50) reaches index 3.
		g.mc.bz.state = 23;
		g.mc.bzS = 1;
		g.tap(650, 50);
		assertEquals(3, g.mc.canvasIndex);
		g.tap(45, 45);
		g.step(2);
		assertEquals(34, g.mc.canvasIndex);
		// The shop tabs set shop.state: the second tab gives 1 and the first gives 0.
		g.tap(450, 100);
		assertEquals(1, g.mc.shop.state);
		g.tap(320, 100);
		assertEquals(0, g.mc.shop.state);
		int gold = g.mc.users.gold;
		int price = g.mc.shop.wuqiShop[g.mc.shop.selectId].buy;
		// Finds the first empty bag slot before buying, so the bought item can be checked where it
		// lands.
		int empty = 0;
		while (g.mc.bb.wuqiBao[empty] != null) {
			empty++;
		}
		g.tap(125, 445);
		// Buying takes exactly the selected item's price from gold.
		assertEquals(gold - price, g.mc.users.gold);
		assertNotNull(g.mc.bb.wuqiBao[empty]);
		g.step(15);
		g.tap(55, 55);
		g.step(5);
		assertEquals(3, g.mc.canvasIndex);
	}

	@Test
	public void continueAfterANewGameGoesBackToTheMap() {
		Game g = newGame();
		// Stopping and starting again loads what the new game saved, so isOne is 1 in the fresh
		// menu.
		g.stop();
		g = menu();
		assertEquals(1, g.mc.isOne);
		g.tap(130, 98);
		g.step(5);
		assertEquals(-3, g.mc.canvasIndex);
		assertEquals(0, g.mc.bz.state);
		g.tap(650, 50);
		assertEquals(3, g.mc.canvasIndex);
	}

	@Test
	@Config(qualifiers = "w400dp-h240dp-land-mdpi")
	public void touchesAreScaledToTheGameSpace() {
		Game g = menu();
		assertEquals(400, g.mc.getWidth());
		g.tap(65, 129);
		g.step(5);
		assertEquals(2, g.mc.canvasIndex);
		assertNull(g.mc.hero);
	}
}
