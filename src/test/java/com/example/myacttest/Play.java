/*
 * Turns Robolectric into a command-line player. main hands the script list to a JUnit run of
 * play() through a system property. play() opens a Game and turns each script line into real-time
 * waiting, taps, multi-touch MotionEvents, PNG shots or a restart. Finger state lives in fingers,
 * kept in the order the fingers went down. send rebuilds a complete MotionEvent from that list
 * each time, so each event carries every finger still down.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (not a test): runs MID under Robolectric with MC's own thread drawing into the
 * screen stand-in, and plays a script of lines: wait MS, tap X Y, down ID X Y, move ID X Y, up ID,
 * shot NAME (target/play/NAME.png), restart. Several script files, comma-separated, run one
 * after another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = ShadowScreen.class)
public class Play {
	/**
	 * JUnitCore runs the class in this process, so the script path travels as a system property;
	 * the exit code is 0 only if play() passed.
	 */
	public static void main(String[] args) {
		System.setProperty("play.script", args[0]);
		Result r = JUnitCore.runClasses(Play.class);
		for (Failure f : r.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	Game g;
	ShadowScreen.Screen screen;
	// active fingers: id, x, y
	ArrayList<float[]> fingers = new ArrayList<float[]>();
	/**
	 * Set only on a first finger's ACTION_DOWN, and reused by every later event of that gesture.
	 */
	long downTime;

	/**
	 * The shadow extracted from MC is the holder that MC draws into; created() fires its surface
	 * callbacks at 800x480.
	 */
	void open() {
		g = Game.start();
		ShadowScreen s = Shadow.extract(g.mc);
		screen = s.screen;
		screen.created();
	}

	@Test
	public void play() throws Exception {
		open();
		new File("target/play").mkdirs();
		// All files run against one game in order, so a file carries on from the state the
		// previous one left unless it restarts.
		for (String file : System.getProperty("play.script").split(",")) {
			run(new BufferedReader(new FileReader(file)));
		}
		screen.destroyed();
	}

	void run(BufferedReader in) throws Exception {
		String line;
		while ((line = in.readLine()) != null) {
			// A blank line splits to one empty word and is skipped, as are lines starting with #.
			String[] w = line.trim().split("\\s+");
			if (w[0].length() == 0 || w[0].startsWith("#")) {
				continue;
			}
			if (w[0].equals("wait")) {
				// Wall-clock time, not game steps: the main looper is idled every 5 ms until the
				// time is up.
				long end = System.currentTimeMillis() + Long.parseLong(w[1]);
				while (System.currentTimeMillis() < end) {
					ShadowLooper.idleMainLooper();
					Thread.sleep(5);
				}
			} else if (w[0].equals("tap")) {
				g.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			} else if (w[0].equals("down")) {
				fingers.add(new float[] { Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]) });
				// The first finger sends ACTION_DOWN; each later finger sends ACTION_POINTER_DOWN
				// at its index, which is the last in the list.
				send(fingers.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, fingers.size() - 1);
			} else if (w[0].equals("move")) {
				float[] f = finger(w[1]);
				f[1] = Float.parseFloat(w[2]);
				f[2] = Float.parseFloat(w[3]);
				// The moved finger's new position goes out with all other pointers, and no index
				// is needed.
				send(MotionEvent.ACTION_MOVE, 0);
			} else if (w[0].equals("up")) {
				float[] f = finger(w[1]);
				// The finger stays in the list while its up event is sent, so that event includes
				// it; it is removed only afterwards.
				int i = fingers.indexOf(f);
				send(fingers.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, i);
				fingers.remove(f);
			} else if (w[0].equals("shot")) {
				// Blocks until a frame is posted after this call, so the shot is never older than
				// the line.
				Bitmap b = screen.nextFrame();
				FileOutputStream out = new FileOutputStream("target/play/" + w[1] + ".png");
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				System.out.println("shot " + w[1] + " canvasIndex=" + g.mc.canvasIndex);
			} else if (w[0].equals("restart")) {
				// Restart drops fingers without sending up events, then opens a new game and
				// surface.
				screen.destroyed();
				g.stop();
				fingers.clear();
				open();
			} else {
				throw new IllegalArgumentException("unknown script line: " + line);
			}
		}
	}

	/**
	 * Ids are compared as floats, the way they are stored; an id that is not down is a script
	 * error.
	 */
	float[] finger(String id) {
		for (float[] f : fingers) {
			if (f[0] == Float.parseFloat(id)) {
				return f;
			}
		}
		throw new IllegalArgumentException("no finger " + id);
	}

	void send(int action, int index) {
		long t = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = t;
		}
		int n = fingers.size();
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = (int) fingers.get(i)[0];
			pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			pc[i] = new MotionEvent.PointerCoords();
			pc[i].x = fingers.get(i)[1];
			pc[i].y = fingers.get(i)[2];
			pc[i].pressure = 1;
			pc[i].size = 1;
		}
		int a = action;
		// Pointer down and up carry the pointer's index in the action's high bits. For example, a
		// second finger at index 1 gives ACTION_POINTER_DOWN | (1 << 8).
		if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			a = action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		}
		// Dispatched through MID as a device touch would be, then recycled.
		MotionEvent e = MotionEvent.obtain(downTime, t, a, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
		g.mid.dispatchTouchEvent(e);
		e.recycle();
	}
}
