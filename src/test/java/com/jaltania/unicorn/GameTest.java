/*
 * Base of the game tests: launch brings up MID and parks its loop, and the helpers step frames,
 * send touches in game coordinates and walk from the story to a running game. Tests act on the
 * JUnit thread while the loop waits in lockCanvas.
 */
package com.jaltania.unicorn;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Launches MID as the launcher does, on a landscape 854x480 screen with the display stand-in, and
 * drives the game through its own loop and touch handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land", shadows = ShadowGameDisplay.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
	ActivityController<MID> launched;
	MID mid;
	MC mc;
	ShadowGameDisplay.Screen screen;

	@Before
	public void launch() throws Exception {
		// Every media source gets a 1000 ms length and no preparation delay, so the game's
		// MediaPlayer can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		launched = Robolectric.buildActivity(MID.class, start).setup();
		mid = launched.get();
		mc = MC.get();
		screen = ((ShadowGameDisplay) Shadow.extract(mc)).screen;
		// step(0) returns only once the loop waits in lockCanvas, so each test starts with the
		// thread at rest.
		step(0);
	}

	void step(int frames) throws InterruptedException {
		screen.step(frames);
	}

	/**
	 * A touch at (x, y) of the game's 854x480 space, scaled to the screen.
	 */
	void touch(int action, float x, float y) {
		// Game coordinates are scaled by screen over frame: on a 1708x960 screen, x 427 becomes
		// 854.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x * MID.SJ_SW / MC.KF_SW, y * MID.SJ_SH / MC.KF_SH, 0);
		mc.onTouchEvent(e);
		e.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Taps through the twelve story pictures to the main menu.
	 */
	void toMenu() throws InterruptedException {
		for (int i = 0; i < 12; i++) {
			tap(427, 240);
		}
		step(1);
	}

	/**
	 * Start on the main menu; the game runs from the 4th update on.
	 */
	void startGame() throws InterruptedException {
		toMenu();
		tap(700, 100);
		step(4);
	}

	/**
	 * Starts a game and plays the start animation out: the map runs at speed 10 and the player
	 * has landed on the first piece.
	 */
	void run() throws InterruptedException {
		startGame();
		step(50);
	}

	int pixel(int x, int y) {
		// Reads the last frame the loop drew.
		return screen.frame.getPixel(x, y);
	}
}
