/*
 * Plays the hero's 30 skills and four combo attacks tick by tick in a loaded level, calling the
 * hero's and the effects' upDate and the hero's render directly instead of the game loop. tick()
 * also checks that each frame shown has a loaded image, so every test checks HeroIm's frame tables
 * too. effects() and has() read txm.tx to see whether a skill or attack made anything.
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
import android.graphics.Paint;

import cx.tools.Tools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hero's frames (HeroIm) and the 30 skills, played in a loaded level. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SkillTest {
	Game g;
	MC mc;
	/**
	 * Off-screen canvas that tick() draws into; its pixels are never read.
	 */
	Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
	Paint paint = new Paint();

	@Before
	public void level() {
		g = Game.start();
		mc = g.mc;
		// With the tutorial done and level 0 chosen, changeCanvas(1) must reach the level at index
		// 20 within 500 steps.
		mc.bzS = 1;
		mc.selectGuanCount = 0;
		mc.changeCanvas(1);
		assertTrue(g.stepTo(20, 500));
		// no monsters: every effect in txm comes from the hero
		mc.npcm.reset();
	}

	/** One tick of the hero and the effects, then the hero drawn; the frame shown must exist. */
	void tick() {
		Hero h = mc.hero;
		mc.users.blood = mc.users.bloodMax;
		h.upDate();
		mc.txm.upDate();
		// fd[fs][fi] is the image index for the hero's current state and frame; a null image fails
		// with that index in the message.
		assertNotNull("frame " + h.heroim.fd[h.fs][h.fi], h.heroim.hIm[h.heroim.fd[h.fs][h.fi]]);
		h.render(canvas, paint);
	}

	int effects() {
		int n = 0;
		for (int i = 0; i < mc.txm.tx.length; i++) {
			if (mc.txm.tx[i] != null) {
				n++;
			}
		}
		return n;
	}

	boolean has(Class<?> c) {
		for (int i = 0; i < mc.txm.tx.length; i++) {
			// Exact class match, so a subclass of c does not count.
			if (mc.txm.tx[i] != null && mc.txm.tx[i].getClass() == c) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void everySkillPlaysItsFramesMakesItsEffectAndEnds() {
		// Paired by position: skill 20 must leave an APC_ABU1, 23 an APC_ABU2, 27 an APC_ABU3 and
		// 29 an APC_TANGBAO.
		Class<?>[] apc = { APC_ABU1.class, APC_ABU2.class, APC_ABU3.class, APC_TANGBAO.class };
		int[] summon = { 20, 23, 27, 29 };
		for (int id = 0; id < 30; id++) {
			// Hero, effects and companion are reset for each skill, so nothing from the previous
			// skill is counted.
			mc.hero.reset();
			mc.hero.x = 600;
			mc.txm.reset();
			mc.npcm.apc = null;
			mc.hero.skillm.createSkill(id);
			SkillBase sb = mc.hero.skillm.sb;
			assertNotNull("skill " + id, sb);
			assertSame(sb.skillFd, mc.hero.heroim.fd[6]);
			assertEquals(Hero.H_SKILL, mc.hero.state);
			int most = 0, t = 0;
			// At most 60 ticks per skill. most keeps the peak effect count, so an effect that ends
			// before the skill still counts.
			while (mc.hero.skillm.sb != null && t < 60) {
				tick();
				most = Math.max(most, effects());
				t++;
			}
			assertNull("skill " + id + " still running", mc.hero.skillm.sb);
			assertTrue("skill " + id + " made no effect", most > 0);
			// One tick after sb clears, the hero is back in H_STAND.
			tick();
			assertEquals(Hero.H_STAND, mc.hero.state);
			// let the effects finish: the summons bring their own companion
			for (t = 0; t < 100 && effects() > 0; t++) {
				tick();
			}
			for (int k = 0; k < 4; k++) {
				if (summon[k] == id) {
					assertNotNull("summon " + id, mc.npcm.apc);
					assertSame(apc[k], mc.npcm.apc.getClass());
				}
			}
		}
	}

	@Test
	public void aSkillAskedForWhileOneRunsIsIgnored() {
		mc.hero.skillm.createSkill(9);
		SkillBase first = mc.hero.skillm.sb;
		tick();
		// Asked for while 9 runs, 14 must change neither sb nor frame table 6.
		mc.hero.skillm.createSkill(14);
		assertSame(first, mc.hero.skillm.sb);
		assertSame(first.skillFd, mc.hero.heroim.fd[6]);
	}

	@Test
	public void eachComboAttackShowsItsEffectHitsAndEnds() {
		// a monster right in front of the hero takes the hit of frame 4 of each attack
		mc.npcm.createNPC(0, mc.hero.x + 80, mc.hero.y, 0, 0);
		NPC1 npc = (NPC1) mc.npcm.npc[0];
		npc.state = NPC1.NPC_STAND;
		// A standing monster with a million blood survives all four hits.
		npc.blood = npc.bloodMax = 1000000;
		Class<?>[] fx = { TX_ATT1.class, TX_ATT2.class, TX_ATT3.class, TX_ATT4.class };
		for (int s = Hero.H_ATT1; s <= Hero.H_ATT4; s++) {
			mc.txm.reset();
			npc.x = mc.hero.x + 80;
			npc.y = mc.hero.y;
			npc.setR();
			int blood = npc.blood;
			// Ticks until the hero leaves state s, watching for that attack's class fx[s -
			// H_ATT1]; t reaching 40 means the attack never ended.
			mc.hero.setFS(s);
			int t = 0;
			boolean shown = false;
			while (mc.hero.state == s && t < 40) {
				tick();
				shown |= has(fx[s - Hero.H_ATT1]);
				t++;
			}
			assertTrue("attack " + s + " never ended", t < 40);
			assertTrue("attack " + s + " made no effect", shown);
			assertTrue("attack " + s + " missed", npc.blood < blood);
		}
	}

	@Test
	public void theCostumePicksTheHero1Frames() {
		// Each HeroIm is built right after setting shizhuang: 0 loads from hero/ and 1 from
		// hero1/. All 51 frames must differ between the two.
		mc.users.shizhuang = 0;
		HeroIm plain = new HeroIm();
		mc.users.shizhuang = 1;
		HeroIm costume = new HeroIm();
		assertTrue(costume.hIm[0].sameAs(Tools.createBitmapByStream("hero1/stand/1")));
		assertTrue(plain.hIm[0].sameAs(Tools.createBitmapByStream("hero/stand/1")));
		for (int i = 0; i < 51; i++) {
			assertFalse("frame " + i, plain.hIm[i].sameAs(costume.hIm[i]));
		}
	}
}
