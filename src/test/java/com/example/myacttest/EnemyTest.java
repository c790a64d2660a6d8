package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The jiangshi enemies: BOSS_GAI_5/7/9/15 and NPC_XIAOSHANGYUAN (2 and 3 only change art). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EnemyTest {

	@Test
	public void eachBossOfItsLevelWalksUpHitsTakesHitsDiesAndPays() {
		Game g = Game.start();
		int[] guan = { 4, 6, 9, 15 };
		Class<?>[] cls = { BOSS_GAI_5.class, BOSS_GAI_7.class, BOSS_GAI_9.class, BOSS_GAI_15.class };
		for (int k = 0; k < guan.length; k++) {
			enter(g, guan[k]);
			MC mc = g.mc;
			// BOSS_GAI_7 is expected with nIm20, BOSS_GAI_9 with nIm19, and the other two with
			// nIm18.
			Bitmap[] art = k == 1 ? mc.npcm.nIm20 : k == 2 ? mc.npcm.nIm19 : mc.npcm.nIm18;
			// The cast needs every class in cls to be BOSS_GAI_5 or a subclass of it.
			BOSS_GAI_5 b = (BOSS_GAI_5) spawn(g, cls[k]);
			assertSame(art, b.nIm);

			// walks from x 800 to the hero at 200 and hits him once, on the attack's hit frame
			int blood0 = mc.users.blood;
			// Stops on the tick where the boss is in its attack at the hit frame.
			for (int i = 0; i < 400 && !(b.state == BOSS_GAI_5.NPC_ATT && b.fi == BOSS_GAI_5.ATT_FI); i++) {
				// Saved before each step, so after the loop blood0 is the blood just before the
				// hit frame's tick.
				blood0 = mc.users.blood;
				g.step(1);
			}
			// One hit costs att minus the hero's def.
			assertEquals(blood0 - (b.att - mc.users.def), mc.users.blood);
			assertTrue("walked from 800 to the hero at 200: " + b.x, b.x < 450);
			assertTrue(Math.abs(b.y - mc.hero.y) < 20);
			assertFeetOnGround(g, b, 2);

			// takes a hit: blood, damage number, health bar, combo
			int comb0 = mc.comb.attNum;
			b.beatt(0, 1000, 3, 0, 0, 0, false, 0, 0, 0, 0);
			assertEquals(b.bloodMax - 1000, b.blood);
			assertEquals(BOSS_GAI_5.NPC_BEATT, b.state);
			assertTrue(hasNumber(mc, 1000));
			assertEquals(b.blood, mc.xt.blood);
			assertEquals(b.name, mc.xt.names);
			assertEquals(comb0 + 1, mc.comb.attNum);

			// dies: boss slow motion, fades out, exp and the stones it always drops
			int exp0 = mc.users.exp;
			b.beatt(0, b.blood, 3, 0, 0, 0, false, 0, 0, 0, 0);
			// A boss's killing blow starts slow motion with jsT 100. The small zombie below
			// expects 0.
			assertEquals(100, mc.jsT);
			for (int i = 0; i < 100 && !b.isOver; i++) {
				g.step(1);
			}
			assertTrue(gone(mc, b));
			assertEquals(exp0 + 100, mc.users.exp);
			assertTrue(dropped(mc, Belnotor5.class, b.dlShi));
			// the boss wave cleared: the level ends in its results
			assertTrue(g.stepTo(21, 300));
			// Leaves the results screen before the next level is entered.
			mc.changeCanvas(2);
		}
	}

	@Test
	public void aBossAwayFromTheHeroRaisesHandsUnderHim() {
		Game g = Game.start();
		enter(g, 6);
		MC mc = g.mc;
		NPC b = spawn(g, BOSS_GAI_7.class);
		mc.txm.reset();
		int blood0 = mc.users.blood;
		boolean hands = false;
		for (int i = 0; i < 200 && !hands; i++) {
			// The boss is forced 600 to the right on every tick so it never closes in and has to
			// use its ranged hands.
			b.x = mc.hero.x + 600;
			g.step(1);
			for (TX t : mc.txm.tx) {
				hands |= t instanceof TX_SHOU3;
			}
		}
		assertTrue(hands);
		g.step(3);
		// The hands hit 3 ticks after they show, for 100 minus def, never below zero.
		assertEquals(blood0 - Math.max(0, 100 - mc.users.def), mc.users.blood);
	}

	@Test
	public void smallZombieOfLevel18WaveFightsAndDiesWithoutSlowMotion() {
		Game g = Game.start();
		enter(g, 18);
		MC mc = g.mc;
		NPC n = spawn(g, NPC_XIAOSHANGYUAN.class);
		assertSame(mc.npcm.nIm18, n.nIm);
		n.y = mc.hero.y;// dropped 21-29 px off his row and within reach, it swings short forever
		int blood0 = mc.users.blood;
		for (int i = 0; i < 600 && mc.users.blood == blood0; i++) {
			g.step(1);
		}
		assertEquals(blood0 - (n.att - mc.users.def), mc.users.blood);
		assertEquals(NPC_XIAOSHANGYUAN.ATT_FI, n.fi);
		assertFeetOnGround(g, n, 1);

		int exp0 = mc.users.exp;
		n.beatt(0, n.blood, 3, 0, 0, 0, false, 0, 0, 0, 0);
		assertEquals(0, mc.jsT);
		g.step(14);
		assertTrue(gone(mc, n));
		assertEquals(exp0 + 100, mc.users.exp);
	}

	@Test
	public void swingHurtsOnlyOnItsHitFrameAndOnlyIfTheHeroIsStillInReach() {
		Game g = Game.start();
		enter(g, 4);
		MC mc = g.mc;
		BOSS_GAI_5 b = (BOSS_GAI_5) spawn(g, BOSS_GAI_5.class);
		g.step(14);
		int blood0 = mc.users.blood;

		// the hero steps away once the swing has started: no damage
		b.x = mc.hero.x + 100;
		b.y = mc.hero.y;
		swingStart(g, b);
		mc.hero.x += 500;
		finishSwing(g, b, blood0);
		assertEquals(blood0, mc.users.blood);

		// the hero stays: nothing until the hit frame, then one hit
		mc.hero.x -= 500;
		mc.hero.setR();
		b.x = mc.hero.x + 100;
		b.y = mc.hero.y;
		swingStart(g, b);
		finishSwing(g, b, blood0);
		assertEquals(blood0 - (b.att - mc.users.def), mc.users.blood);
	}

	@Test
	public void aMonsterStartingItsSwingWhileWalkingShowsTheSwingFromItsFirstFrame() {
		Game g = Game.start();
		enter(g, 0);
		MC mc = g.mc;
		NPC1 n = (NPC1) spawn(g, NPC1.class);
		g.step(14);
		n.x = mc.hero.x + 60;
		n.y = mc.hero.y;
		n.state = NPC1.NPC_MOVE;
		n.attCode = 1;
		n.fiCount = 1;// this tick would also turn the walk's frame
		n.t = 0;
		g.step(1);
		assertEquals(NPC1.NPC_ATT, n.state);
		// A swing started while walking must show the attack's first frame, 14 for NPC1, and not a
		// walk frame turned on the same tick.
		assertEquals(14, n.fi);
	}

	@Test
	public void hitsDuringFadeInOrDeathAreIgnored() {
		Game g = Game.start();
		enter(g, 4);
		MC mc = g.mc;
		BOSS_GAI_5 b = (BOSS_GAI_5) spawn(g, BOSS_GAI_5.class);
		assertEquals(BOSS_GAI_5.NPC_SHUA, b.state);
		int comb0 = mc.comb.attNum;
		b.beatt(0, 1000, 3, 0, 0, 0, false, 0, 0, 0, 0);
		assertEquals(b.bloodMax, b.blood);
		assertEquals(comb0, mc.comb.attNum);

		g.step(14);
		int exp0 = mc.users.exp;
		b.beatt(0, b.blood, 3, 0, 0, 0, false, 0, 0, 0, 0);
		int comb1 = mc.comb.attNum;
		b.beatt(0, 1000, 3, 0, 0, 0, false, 0, 0, 0, 0);
		assertEquals(0, b.blood);
		assertEquals(comb1, mc.comb.attNum);
		for (int i = 0; i < 100 && !b.isOver; i++) {
			g.step(1);
		}
		assertEquals(exp0 + 100, mc.users.exp);
	}

	@Test
	public void plainHitDoesNotStopBleeding() {
		Game g = Game.start();
		int[] guan = { 4, 1 };
		Class<?>[] cls = { BOSS_GAI_5.class, BOSS_GAI_2.class };
		for (int k = 0; k < guan.length; k++) {
			enter(g, guan[k]);
			NPC b = spawn(g, cls[k]);
			g.step(14);
			// Sets bleeding on the boss, then lands a plain hit that must leave the bleeding
			// running.
			b.beatt(1, 0, 0, 0, 0, 0, false, 0, 0, 100, 30);// 100 frames, 30 every 10 frames
			b.beatt(0, 10, 0, 0, 0, 0, false, 0, 0, 0, 0);
			int blood1 = b.blood;
			g.step(30);
			// 30 ticks of bleeding at 30 per 10 ticks is 3 × 30 = 90.
			assertEquals(cls[k].getSimpleName(), blood1 - 3 * 30, b.blood);
			g.mc.changeCanvas(2);
		}
	}

	@Test
	public void aBossWhoseSkillComesDueWhileItDiesStillFadesOutAndPays() {
		Game g = Game.start();
		enter(g, 1);
		BOSS_GAI_2 b = (BOSS_GAI_2) spawn(g, BOSS_GAI_2.class);
		g.step(14);
		int exp0 = g.mc.users.exp;
		b.beatt(0, b.blood, 3, 0, 0, 0, false, 0, 0, 0, 0);
		// Makes the boss's skill come due on the next tick, while it is dying.
		b.jinengT = 1;
		for (int i = 0; i < 100 && !b.isOver; i++) {
			g.step(1);
		}
		assertTrue(gone(g.mc, b));
		assertTrue(g.mc.users.exp > exp0);
	}

	// ---- helpers

	static void enter(Game g, int guan) {
		// bzS = 1 skips the tutorial. The level is entered through screen 1 and must reach battle
		// (20) within 500 frames.
		g.mc.bzS = 1;
		g.mc.selectGuanCount = guan;
		g.mc.changeCanvas(1);
		assertTrue(g.stepTo(20, 500));
		g.mc.users.blood = 100000;// a late level's boss would kill a new game's hero in one hit
	}

	/** Lets ShuaGuai spawn (the boss wave when cls is a boss) and keeps only the one of class cls. */
	static NPC spawn(Game g, Class<?> cls) {
		NPCManager m = g.mc.npcm;
		m.reset();
		// With smallCount 2 the spawner brings out the boss wave; 0 gives ordinary monsters.
		m.smallCount = cls.getSimpleName().startsWith("BOSS_") ? 2 : 0;
		g.step(1);
		NPC found = null;
		for (int i = 0; i < m.npc.length; i++) {
			// Keeps the first enemy of exactly class cls and clears all others, including later
			// ones of the same class.
			if (found == null && m.npc[i] != null && m.npc[i].getClass() == cls) {
				found = m.npc[i];
			} else {
				m.npc[i] = null;
			}
		}
		assertNotNull(cls.getSimpleName(), found);
		return found;
	}

	/** Starts a swing while walking, on a tick where the walk would also turn its frame and end. */
	static void swingStart(Game g, BOSS_GAI_5 b) {
		b.state = BOSS_GAI_5.NPC_MOVE;
		b.attCode = 1;
		b.fiCount = 1;
		b.t = 30;
		g.step(1);
		assertEquals(BOSS_GAI_5.NPC_ATT, b.state);
		// A BOSS_GAI_5 swing begins at frame 16.
		assertEquals(16, b.fi);
	}

	/** Steps to the end of the swing; the hero's blood must not change before the hit frame. */
	static void finishSwing(Game g, BOSS_GAI_5 b, int blood0) {
		while (b.state == BOSS_GAI_5.NPC_ATT) {
			if (b.fi < BOSS_GAI_5.ATT_FI) {
				assertEquals(blood0, g.mc.users.blood);
			}
			g.step(1);
		}
	}

	/** The lowest row where the enemy changes the picture, near its x, is at its feet (y). */
	static void assertFeetOnGround(Game g, NPC n, int scale) {
		MC mc = g.mc;
		float x0 = n.x;
		// Moved away from the hero so that only this enemy's pixels differ between the two draws.
		n.x = mc.hero.x + 400;// clear of the hero and his shadow
		Bitmap with = g.draw();
		NPC[] keep = mc.npcm.npc.clone();
		java.util.Arrays.fill(mc.npcm.npc, null);
		Bitmap without = g.draw();
		// Copied back into the same array so npcm keeps its own array object.
		System.arraycopy(keep, 0, mc.npcm.npc, 0, keep.length);
		// Screen position is world x minus cx_2; sx is taken while n is still at the moved x.
		int sx = (int) n.x - mc.cx_2;
		n.x = x0;
		// Feet on screen are at y + z minus cy.
		int sy = (int) (n.y + n.z) - mc.cy;
		int low = -1;
		for (int y = Math.max(0, sy - 40); y < Math.min(480, sy + 40); y++) {
			for (int x = Math.max(0, sx - 20 * scale); x < Math.min(800, sx + 20 * scale); x++) {
				if (with.getPixel(x, y) != without.getPixel(x, y)) {
					// Rows are scanned top to bottom, so low ends as the lowest row that differs.
					low = y;
				}
			}
		}
		// The lowest row may sit up to 3 × scale pixels above the feet or 1 below.
		assertTrue("lowest drawn row " + low + " for feet at " + sy, low >= sy - 3 * scale && low <= sy + 1);
	}

	static boolean gone(MC mc, NPC n) {
		for (NPC o : mc.npcm.npc) {
			if (o == n) {
				return false;
			}
		}
		// Gone means out of the npc array and also marked over.
		return n.isOver;
	}

	static boolean hasNumber(MC mc, int num) {
		for (DiaoXue d : mc.dxm.dx) {
			if (d != null && d.blood == num) {
				return true;
			}
		}
		return false;
	}

	static boolean dropped(MC mc, Class<?> cls, int lv) {
		for (Wupin w : mc.wm.wupin) {
			// Both the class and the level must match; dlShi is the level expected for the boss's
			// stones.
			if (w != null && w.getClass() == cls && w.lv == lv) {
				return true;
			}
		}
		return false;
	}
}
