package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	@Test
	public void logoLeadsToMenu() {
		Game g = Game.start();
		assertEquals(10, g.mc.canvasIndex);
		assertTrue(g.stepTo(1, 300));
		assertEquals(800, g.mc.getWidth());
	}
}
