/*
 * Casts effect 7 every fourth tick for about thirty ticks. Each cast is aimed at a randomly chosen
 * NPC within 400 units horizontally of the hero, or at a random spot near the hero when none is in
 * range.
 */
package com.example.myacttest;

import android.graphics.Point;

import cx.tools.Tools;

import java.util.ArrayList;

public class Skill_MIE extends SkillBase {
	int ticks;
	ArrayList<Point> candidates = new ArrayList<Point>();
	Point target = new Point();

	public Skill_MIE() {
		skillFd = new int[] { 40, 41, 42, 43 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		ticks++;
		// Fires at ticks 4, 8, ... 28, seven effects in all, before the skill ends on tick 31.
		if (ticks % 4 == 0) {
			getXY();
			// (0,0) means getXY found no candidate. With r from getRandom(100,500), x falls
			// between hero.x-200 and hero.x+200, and y between hero.y-70 and hero.y+70.
			if (target.x == 0 && target.y == 0) {
				MC.get().txm.createTX(7,
						MC.get().hero.x + 300.0f - Tools.getRandom(100, 500),
						MC.get().hero.y + 70.0f - Tools.getRandom(0, 140), 0f, false);
			} else {
				MC.get().txm.createTX(7, target.x, target.y, 0f, false);
			}
		}
		MC.get().hero.upDateFi(0);
		if (ticks > 30) {
			ticks = 0;
			isOver = true;
		}
	}

	public void getXY() {
		// only NPCs in range right now are candidates
		candidates.clear();
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i] != null) {
				if (Math.abs(MC.get().hero.x - MC.get().npcm.npc[i].x) < 400.0f) {
					Point point = new Point();
					point.x = (int) MC.get().npcm.npc[i].x;
					point.y = (int) MC.get().npcm.npc[i].y + 55;
					candidates.add(point);
				}
			}
		}
		if (candidates.size() < 1) {
			target.x = 0;
			target.y = 0;
		} else {
			int index = Tools.getRandom(0, candidates.size() - 1);
			target.x = candidates.get(index).x;
			target.y = candidates.get(index).y;
		}
	}
}
