package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Device stand-in for the screen: the SurfaceView's holder draws into an 800x480 bitmap and keeps
 * the last posted frame, and the driver tells the view when its surface is created or destroyed.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {
	final Screen screen = new Screen();

	@Implementation
	protected SurfaceHolder getHolder() {
		// MC and Robolectric's own code get the same holder, so callbacks and frames all go
		// through one Screen.
		return screen;
	}

	@Override
	public FakeSurfaceHolder getFakeSurfaceHolder() {
		return screen;
	}

	public static class Screen extends FakeSurfaceHolder {
		Bitmap back;
		Bitmap frame;
		int frames;

		@Override
		public Canvas lockCanvas() {
			if (back == null) {
				// One back bitmap is reused, so each frame is drawn over the last one.
				back = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(back);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			// The copy is what gets read, so a shot is not changed by the next draw.
			frame = back.copy(Bitmap.Config.ARGB_8888, false);
			frames++;
			notifyAll();
		}

		public void created() {
			for (SurfaceHolder.Callback c : getCallbacks()) {
				c.surfaceCreated(this);
				// The surface size is always 800x480, whatever the qualifiers.
				c.surfaceChanged(this, 0, 800, 480);
			}
		}

		public void destroyed() {
			for (SurfaceHolder.Callback c : getCallbacks()) {
				c.surfaceDestroyed(this);
			}
		}

		/** Waits for a frame posted after this call and returns it. */
		public synchronized Bitmap nextFrame() throws InterruptedException {
			int n = frames;
			// The timed wait is checked again each time, so this waits without limit until a new
			// frame is posted.
			while (frames == n) {
				wait(2000);
			}
			return frame;
		}
	}
}
