/*
 * Drives whole levels through Game. level(n) must run first: it starts a fresh game and sets the g
 * and mc fields the helpers use. The tests then step frames and tap or drag screen points,
 * checking canvasIndex, music, the NPC manager and the lock array. Each stepTo bounds its wait by
 * a frame count and asserts the screen was reached.
 */
package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MC running a level: loading, battle, camera, the screens inside a level, and leaving it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelTest {
	Game g;
	MC mc;

	/** The level map with the tutorial done, then its start button: loading, then the level. */
	void level(int n) {
		g = Game.start();
		mc = g.mc;
		assertTrue(g.stepTo(1, 300));
		// Set by hand once screen 1 appears, so that the tap below targets the start button at
		// 700,450.
		mc.bzS = 1;
		mc.canvasIndex = 3;
		mc.sm.selectGuanCount = n;
		g.tap(700, 450);
		assertTrue(g.stepTo(100, 10));
		assertTrue(g.stepTo(20, 150));
		assertNull(mc.menu);
		assertTrue(mc.sound.goundMusic.isPlaying());
	}

	void killAll() {
		for (NPC n : mc.npcm.npc) {
			if (n != null) {
				n.beatt(0, 99999999, 0, 0, 0, 0, false, 0, 0, 0, 0);
			}
		}
	}

	/** Kills every monster of the part as it comes, until the part is cleared (shua 4). */
	void clearPart() {
		for (int i = 0; i < 3000 && mc.npcm.shua != 4; i++) {
			// Because killing happens before each step, monsters spawned in one step are hit on
			// the next pass. The loop gives up after 3000 frames.
			killAll();
			g.step(1);
		}
		assertEquals(4, mc.npcm.shua);
	}

	/** Holds the joystick to the right until the hero walks out at the right end. */
	void walkOut() {
		g.touch(MotionEvent.ACTION_DOWN, 120, 380);
		g.touch(MotionEvent.ACTION_MOVE, 170, 380);
		mc.hero.y = 300;
		for (int i = 0; i < 200 && mc.canvasIndex == 20; i++) {
			g.step(1);
		}
		g.touch(MotionEvent.ACTION_UP, 170, 380);
		// -21 is the screen reached by walking out at the right end, and the camera cx_2 stands at
		// 400.
		assertEquals(-21, mc.canvasIndex);
		assertEquals(400, mc.cx_2);
	}

	@Test
	public void levelZeroFromLoadingThroughItsPartsAndBossToResultsAndTheMap() {
		level(0);
		clearPart();
		walkOut();
		assertTrue(g.stepTo(20, 30));
		// After the first walk-out, the next part runs with smallCount 1 and the camera back at 0.
		assertEquals(1, mc.npcm.smallCount);
		assertEquals(0, mc.cx_2);
		clearPart();
		walkOut();
		// The second walk-out leads to screen 19, and boss music is playing one frame later.
		assertTrue(g.stepTo(19, 30));
		g.step(1);
		assertTrue(mc.sound.bossMusic.isPlaying());
		assertTrue(g.stepTo(20, 100));
		NPC boss = null;
		// Polls for up to 100 frames for an NPC flagged isBoss.
		for (int i = 0; i < 100 && boss == null; i++) {
			g.step(1);
			for (NPC n : mc.npcm.npc) {
				if (n != null && n.isBoss) {
					boss = n;
				}
			}
		}
		assertNotNull(boss);
		g.step(30);
		// The hero is placed 100 to the left of the boss, on its row, before the kill.
		mc.hero.x = boss.x - 100;
		mc.hero.y = boss.y;
		killAll();
		// the killing blow: slow motion with the camera on the boss
		assertEquals(100, mc.jsT);
		int times = mc.npcm.times;
		g.step(20);
		// While jsT is 100, 20 frames advance times by only 10.
		assertEquals(times + 10, mc.npcm.times);
		int miao = mc.miao;
		assertTrue(g.stepTo(21, 400));
		assertTrue(mc.miao >= miao);
		assertTrue(g.stepTo(3, 300));
		// After the results and the map: pingfen[0] lies in 0 to 4, lock[1] and the selection
		// become 1, and hero is dropped.
		assertTrue(mc.pingfen[0] >= 0 && mc.pingfen[0] <= 4);
		assertEquals(1, mc.lock[1]);
		assertEquals(1, mc.newGuanCount);
		assertEquals(1, mc.sm.selectGuanCount);
		assertNull(mc.hero);
		assertNotNull(mc.menu);
		assertTrue(mc.sound.menuMusic.isPlaying());
	}

	@Test
	public void lastBossSummonsTheRedMageWhoseGhostsAreDrawnAndItsWinShowsTheEnding() {
		level(22);
		mc.users.blood = 100000;
		mc.npcm.reset();
		mc.npcm.smallCount = 2;
		g.step(1);
		for (int k = 0; k < mc.npcm.npc.length; k++) {// the escorts are beaten first
			if (!(mc.npcm.npc[k] instanceof BOSS_GAI_20)) {
				mc.npcm.npc[k] = null;
			}
		}
		boolean ghosts = false;
		// Each frame removes any BOSS_BINGNVWANG and clears the boss's skill1Code while no
		// BOSS_GAI_4 has been seen earlier in the array. This repeats until an NPC_GUI1 appears or
		// 3000 frames pass.
		for (int i = 0; i < 3000 && !ghosts; i++) {
			g.step(1);// renders every enemy
			boolean mage = false;
			for (int k = 0; k < mc.npcm.npc.length; k++) {
				NPC n = mc.npcm.npc[k];
				ghosts |= n instanceof NPC_GUI1;
				mage |= n instanceof BOSS_GAI_4;
				if (n instanceof BOSS_BINGNVWANG) {// the boss's other summon: let it summon again
					mc.npcm.npc[k] = null;
				} else if (n instanceof BOSS_GAI_20 && !mage) {
					((BOSS_GAI_20) n).skill1Code = 0;
				}
			}
		}
		assertTrue(ghosts);
		g.step(10);
		// Then every monster is killed each frame until the game leaves screen 20.
		for (int i = 0; i < 3000 && mc.canvasIndex == 20; i++) {
			killAll();
			g.step(1);
		}
		assertEquals(21, mc.canvasIndex);
		assertTrue(g.stepTo(-999, 400));
		assertTrue(g.stepTo(3, 200));
		// After the ending, the map has lock[23] set to 1 and 23 selected.
		assertEquals(1, mc.lock[23]);
		assertEquals(23, mc.sm.selectGuanCount);
	}

	@Test
	public void joystickHeldWhileAttackingWithASecondFinger() {
		level(0);
		mc.npcm.reset();
		g.touch(MotionEvent.ACTION_DOWN, 120, 380);
		g.touch(MotionEvent.ACTION_MOVE, 170, 380);
		float x = mc.hero.x;
		g.step(5);
		assertTrue(mc.hero.x > x);
		// A second pointer at 720,410 makes panduanD 2 and starts H_ATT1. Lifting it drops
		// panduanD to 1 and leaves the attack running.
		Game.Finger two = g.second(720, 410);
		assertEquals(2, g.mid.panduanD);
		assertEquals(Hero.H_ATT1, mc.hero.state);
		two.up();
		assertEquals(1, g.mid.panduanD);
		assertEquals(Hero.H_ATT1, mc.hero.state);
		// the attack ends; the finger still on the joystick runs the hero again
		g.step(15);
		// After 15 frames, a move of the still-held first finger switches the hero to H_RUN.
		g.touch(MotionEvent.ACTION_MOVE, 175, 380);
		assertEquals(Hero.H_RUN, mc.hero.state);
		g.touch(MotionEvent.ACTION_UP, 175, 380);
		assertEquals(0, g.mid.panduanD);
		assertEquals(Hero.H_STAND, mc.hero.state);
		// held straight left, the hero turns and runs left
		g.touch(MotionEvent.ACTION_DOWN, 120, 380);
		g.touch(MotionEvent.ACTION_MOVE, 70, 380);
		x = mc.hero.x;
		g.step(5);
		assertFalse(mc.hero.isRight);
		assertTrue(mc.hero.x < x);
	}

	@Test
	public void pauseResumeAttributesAndQuit() {
		level(0);
		g.tap(735, 55);
		assertEquals(22, mc.canvasIndex);
		assertFalse(mc.sound.goundMusic.isPlaying());
		g.step(10);
		// From pause screen 22, 130,138 opens 33 and 745,55 goes back. A second tap at 745,55
		// resumes the level with music.
		g.tap(130, 138);
		g.step(5);
		assertEquals(33, mc.canvasIndex);
		g.tap(745, 55);
		g.step(5);
		assertEquals(22, mc.canvasIndex);
		g.step(10);
		g.tap(745, 55);
		g.step(5);
		assertEquals(20, mc.canvasIndex);
		assertTrue(mc.sound.goundMusic.isPlaying());
		g.tap(735, 55);
		g.step(10);
		g.tap(130, 385);
		g.step(5);
		assertEquals(3, mc.canvasIndex);
		assertNull(mc.npcm);
		// Quitting through 130,385 clears npcm and leaves lock[1] at 0.
		assertEquals(0, mc.lock[1]);
	}

	@Test
	public void giftPackOpensAndCloses() {
		level(0);
		// 70,200 opens screen -2000, and 680,70 returns to 20.
		g.tap(70, 200);
		assertEquals(-2000, mc.canvasIndex);
		g.step(5);
		g.tap(680, 70);
		assertEquals(20, mc.canvasIndex);
	}

	@Test
	public void aKilledHeroReachesTheReviveOfferWhoseBackReturnsToTheMap() {
		level(0);
		// A hit of 99999999 puts the hero in H_DIE. Within 30 frames screen -20 appears, and
		// tapping 553,170 there returns to the map.
		mc.hero.beAtt(0, 99999999, 0, 0, 0, 0);
		assertEquals(Hero.H_DIE, mc.hero.state);
		assertTrue(g.stepTo(-20, 30));
		g.step(10);
		g.tap(553, 170);
		assertEquals(3, mc.canvasIndex);
		assertNull(mc.hero);
	}
}
