/*
 * Test display: lockCanvas and step pass frames between the game loop and the test under one
 * monitor, with granted counting the frames the loop may still take and parked telling the test
 * that the loop is waiting.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Display stand-in (test side, not the game's code): a shadow of SurfaceView whose holder hands
 * MC.run a canvas over a screen-sized bitmap and keeps the last posted frame. A test steps the
 * loop a given number of frames; step returns with the loop parked in lockCanvas, so the test
 * reads and touches the game between frames without racing its thread. While gone is set, the
 * surface is not there, and lockCanvas gives no canvas, as a real holder does then.
 */
@Implements(SurfaceView.class)
public class ShadowGameDisplay extends ShadowSurfaceView {
	final Screen screen = new Screen();

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return screen;
	}

	public static class Screen extends FakeSurfaceHolder {
		Bitmap frame;
		int granted;
		boolean parked;
		boolean gone;
		Thread loop;

		@Override
		public synchronized Canvas lockCanvas(Rect dirty) {
			// Kept so a test can join the loop thread after the activity is destroyed.
			loop = Thread.currentThread();
			parked = true;
			notifyAll();
			while (granted == 0) {
				try {
					wait();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
			// A grant is used even when no canvas is given, so stepping costs the same frames with
			// or without a surface.
			granted--;
			parked = false;
			if (gone) {
				return null;
			}
			// One bitmap reused for every frame, so after drawing it holds the latest frame.
			if (frame == null) {
				frame = Bitmap.createBitmap(MID.SJ_SW, MID.SJ_SH, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(frame);
		}

		/**
		 * Lets the loop take n frames and returns once it waits in lockCanvas again.
		 */
		public synchronized void step(int n) throws InterruptedException {
			granted += n;
			notifyAll();
			// Waits until every grant is used and the loop parks again; wait(100) releases the
			// monitor so lockCanvas can run, and n 50 allows 600 waits.
			for (int waits = 0; granted > 0 || !parked; waits++) {
				if (waits > 100 + 10 * n) {
					throw new AssertionError("the game loop stopped posting frames");
				}
				wait(100);
			}
		}
	}
}
