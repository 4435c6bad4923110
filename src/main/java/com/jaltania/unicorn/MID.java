/*
 * Launcher activity that measures the screen, builds and shows the game view MC, stops its loop on
 * destroy and turns Back during play into the pause menu.
 */
package com.jaltania.unicorn;

import android.app.Activity;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

/**
 * Launcher activity. SJ_SW and SJ_SH hold the screen's pixel size, which MC scales its 854x480
 * frame to; they are set before MC is built.
 */
public class MID extends Activity {
	public static int SJ_SW;
	public static int SJ_SH;
	MC mc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		SJ_SW = dm.widthPixels;
		SJ_SH = dm.heightPixels;
		mc = new MC(this, this);
		setContentView(mc);
	}

	/**
	 * Ends this activity's game loop, which then releases its music and sounds.
	 */
	@Override
	protected void onDestroy() {
		// Clearing running lets the loop thread leave by itself; nothing here waits for it.
		mc.running = false;
		super.onDestroy();
	}

	/**
	 * A short vibration, on death.
	 */
	public void zhend() {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
	}

	/**
	 * Back during a running game opens the pause screen (menu ID 4) over the frozen game.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is taken only in the running game (canvasIndex 40); returning true keeps the
		// activity open, while in every other state the default handling finishes it.
		if (keyCode == KeyEvent.KEYCODE_BACK && mc.canvasIndex == 40) {
			mc.canvasIndex = 20;
			mc.menu.ID = 4;
			mc.menu.change4 = true;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
