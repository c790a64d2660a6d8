package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts MID under Robolectric as the program does and drives it: frames stepped by hand (tests)
 * or by MC's own thread (the start command), touches through the activity.
 */
public class Game {
	ActivityController<MID> ac;
	MID mid;
	MC mc;

	public static Game start() {
		// The host's part: tell Robolectric what the media resources are, so MediaPlayer works.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		Game g = new Game();
		g.ac = Robolectric.buildActivity(MID.class).setup();
		g.mid = g.ac.get();
		g.mc = MC.get();
		return g;
	}

	public void stop() {
		ac.pause().stop().destroy();
	}

	Canvas screen;

	/** Runs n frames of MC's loop body (update, then draw) without its thread. */
	public void step(int n) {
		if (screen == null) {
			// 800×480 matches the test qualifiers; the canvas is made on the first use.
			screen = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		}
		for (int i = 0; i < n; i++) {
			// Update and render run under mc's monitor as one unit, so other code that locks mc
			// cannot run between them.
			synchronized (mc) {
				mc.upDate();
				mc.render(screen);
			}
		}
	}

	/** Steps until canvasIndex is c, at most n frames; returns whether it got there. */
	public boolean stepTo(int c, int n) {
		for (int i = 0; i < n && mc.canvasIndex != c; i++) {
			step(1);
		}
		// Returns false if c was not reached within n frames.
		return mc.canvasIndex == c;
	}

	/**
	 * Renders one frame into a fresh bitmap without updating, so two draws can be compared.
	 */
	public Bitmap draw() {
		Bitmap b = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		synchronized (mc) {
			mc.render(new Canvas(b));
		}
		return b;
	}

	float lastX, lastY;

	public void touch(int action, float x, float y) {
		// Saved so that a second-finger event can report the first pointer where it was last.
		lastX = x;
		lastY = y;
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		mid.dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A second finger put down while the first (at its last position) stays. */
	public Finger second(float x, float y) {
		Finger f = new Finger();
		f.x = x;
		f.y = y;
		// The pointer index 1 is shifted into the action, so the event is about the second finger.
		f.send(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
		return f;
	}

	public class Finger {
		float x, y;

		public void up() {
			send(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
		}

		void send(int action) {
			MotionEvent.PointerProperties[] pp = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
			MotionEvent.PointerCoords[] pc = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
			pp[0].id = 0;
			pp[1].id = 1;
			pc[0].x = lastX;
			pc[0].y = lastY;
			pc[1].x = x;
			pc[1].y = y;
			long t = SystemClock.uptimeMillis();
			// Sends two pointers: id 0 at the first finger's last place and id 1 at this finger.
			MotionEvent e = MotionEvent.obtain(t, t, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
			mid.dispatchTouchEvent(e);
			e.recycle();
		}
	}
}
