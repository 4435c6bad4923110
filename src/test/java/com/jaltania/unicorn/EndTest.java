/*
 * Tests the end of a run: Back pauses and then resumes or returns to the menu, death vibrates and
 * opens the ranking, and the best score outlives the activity. Each test steps the loop frame by
 * frame and checks state and pixels between steps.
 */
package com.jaltania.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Vibrator;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

public class EndTest extends GameTest {

	void back() {
		// Down and up both go through the activity; MID acts on the down event.
		mid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Puts an obstacle on the player, which kills it in the next update.
	 */
	void die(int score) throws InterruptedException {
		mc.score.score = score;
		// Placed 20 left of and 45 below the player's x, y with speed 0, so the next update finds
		// it on the player.
		mc.pm.create(mc.player.x - 20, mc.player.y + 45, 0);
		step(1);
	}

	int obstacles() {
		int n = 0;
		for (NPC npc : mc.pm.npc) {
			if (npc != null) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void backPausesTheGameWhichContinuesOrReturnsToTheMenu() throws Exception {
		run();
		// score 10 places an obstacle on the second piece, once, however many frames show it
		mc.score.score = 9;
		step(1);
		back();
		assertEquals(20, mc.canvasIndex);
		assertEquals(4, mc.menu.ID);
		int score = mc.score.score;
		float x = mc.mm.map[0].x;
		// Score, map position and obstacle count are read while paused; eight more frames must
		// leave all three unchanged and the music stopped.
		int obstacles = obstacles();
		step(8);
		assertEquals(score, mc.score.score);
		assertEquals(x, mc.mm.map[0].x, 0);
		assertEquals(obstacles, obstacles());
		assertFalse(mc.bgSound.isPlaying());
		assertEquals(Color.rgb(0x40, 0x40, 0x40), pixel(50, 240));
		tap(430, 255);
		step(9);
		assertEquals(40, mc.canvasIndex);
		step(1);
		assertEquals(score + 1, mc.score.score);
		assertEquals(x - 10, mc.mm.map[0].x, 0);

		back();
		step(1);
		tap(430, 345);
		step(9);
		assertEquals(20, mc.canvasIndex);
		assertEquals(0, mc.menu.ID);
		tap(700, 100);
		step(4);
		assertEquals(40, mc.canvasIndex);
		assertEquals(0, mc.score.score);
		// A new game starts from score 0; afterwards, outside the running game, Back is left to
		// the activity, which finishes.
		assertFalse(mid.isFinishing());
		mc.canvasIndex = 20;
		mc.menu.ID = 0;
		back();
		assertTrue(mid.isFinishing());
	}

	@Test
	public void deathVibratesAndShowsTheRankingWhoseButtonsRestartOrLeave() throws Exception {
		run();
		die(1234);
		assertTrue(mc.dead);
		int score = mc.score.score;
		assertEquals(100, shadowOf(mid.getSystemService(Vibrator.class)).getMilliseconds());
		step(2);
		// Jump does not restart the death animation, which would enter the score twice
		tap(78, 430);
		step(17);
		// The game still shows 19 frames after death; the 20th switches to the ranking menu (ID
		// 5), where this score comes first and slot two is empty.
		assertEquals(40, mc.canvasIndex);
		step(1);
		assertEquals(20, mc.canvasIndex);
		assertEquals(5, mc.menu.ID);
		assertEquals(score, mc.rk.ranking[0]);
		assertEquals(0, mc.rk.ranking[1]);
		step(8);
		// the navy screen, this run's score at (575, 295) and the best at (373, 144)
		assertEquals(Color.rgb(0, 0, 0x80), pixel(50, 240));
		assertEquals(Color.WHITE, pixel(576, 296));
		assertEquals(Color.WHITE, pixel(374, 145));
		// (255, 397) restarts; the ranking is then reopened by hand to reach (610, 397), which
		// goes back to the main menu.
		tap(255, 397);
		step(1);
		assertEquals(40, mc.canvasIndex);
		assertEquals(0, mc.score.score);
		assertFalse(mc.dead);

		mc.canvasIndex = 20;
		mc.menu.ID = 5;
		mc.menu.change5 = true;
		step(7);
		tap(610, 397);
		step(9);
		assertEquals(0, mc.menu.ID);
		assertEquals(20, mc.canvasIndex);
	}

	@Test
	public void theTopThreeAreSavedAndReadBackAfterARestart() throws Exception {
		startGame();
		die(777);
		int score = mc.score.score;
		step(1);
		assertEquals(score, CunChu.getPreference(mid, "cun0"));
		// the loop of a destroyed activity ends and lets its music go
		launched.pause().stop().destroy();
		// The loop waits in lockCanvas; one grant lets it return, see running false and leave, or
		// join would time out.
		synchronized (screen) {
			screen.granted++;
			screen.notifyAll();
		}
		screen.loop.join(1000);
		assertFalse(screen.loop.isAlive());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mc.bgSound).getState());
		Robolectric.buildActivity(MID.class).setup();
		// MC.get now gives the new activity's game, whose ranking is read back from preferences.
		assertTrue(MC.get() != mc);
		assertEquals(score, MC.get().rk.ranking[0]);
	}
}
