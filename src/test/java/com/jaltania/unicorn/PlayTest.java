/*
 * Tests play: scrolling, landing and the two-jump limit, speed-ups and hints, shooting an
 * obstacle, collecting a bonus and the sound switch, by touching the game's button spots and
 * checking state, effects and played sounds.
 */
package com.jaltania.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;

public class PlayTest extends GameTest {

	void fire() {
		tap(785, 430);
	}

	boolean effect(Class<? extends TX> type) {
		for (TX tx : mc.tm.tx) {
			if (type.isInstance(tx)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theMapScrollsThePlayerLandsAndJumpsTwiceAtMost() throws Exception {
		startGame();
		step(49);
		assertEquals(10, mc.mapVx);
		int score = mc.score.score;
		float x = mc.mm.map[0].x;
		step(5);
		assertEquals(score + 5, mc.score.score);
		// Five frames at speed 10 add 5 points and move the first piece 50 left.
		assertEquals(x - 50, mc.mm.map[0].x, 0);
		assertTrue(mc.mm.collision);
		assertEquals(1, mc.player.m);
		// a new platform enters once the last one has scrolled far enough
		mc.mm.map[1].x = -400;
		step(1);
		assertEquals(840, mc.mm.map[2].x, 0);

		float y = mc.player.y;
		touch(MotionEvent.ACTION_DOWN, 78, 430);
		step(2);
		assertTrue(mc.player.y < y - 30);
		touch(MotionEvent.ACTION_DOWN, 78, 430);
		// A second press in the air starts the second jump at vy -23.
		assertEquals(-23, mc.player.vy);
		step(1);
		touch(MotionEvent.ACTION_DOWN, 78, 430);
		assertEquals(2, mc.player.tn);
		// A third press changes nothing: tn stays 2 and one update has taken vy from -23 to -22.
		assertEquals(-22, mc.player.vy);
		touch(MotionEvent.ACTION_UP, 78, 430);
		// Releasing cuts the jump short by setting vy to 9, and the next update moves y by exactly
		// that.
		assertEquals(9, mc.player.vy);
		y = mc.player.y;
		step(1);
		assertEquals(y + 9, mc.player.y, 0);
		step(12);
		assertEquals(1, mc.player.m);
		assertEquals(0, mc.player.tn);
		assertFalse(mc.dead);

		int vx = mc.mapVx;
		mc.score.score = 299;
		step(1);
		// Reaching 300 points raises the map speed by 2.
		assertEquals(vx + 2, mc.mapVx);

		// the first hint hands over to the second, which then ends for good
		assertTrue(mc.ti1);
		mc.tishifi = 71;
		mc.a1 = 5;
		step(1);
		assertFalse(mc.ti1);
		assertTrue(mc.ti2);
		mc.tishifi = 71;
		mc.a2 = 5;
		step(2);
		assertFalse(mc.ti1 || mc.ti2);
	}

	@Test
	public void aBulletRemovesAnObstacleForAHundredPoints() throws Exception {
		run();
		int slot = 0;
		// The new obstacle is read from the first slot that was empty before create.
		while (mc.pm.npc[slot] != null) {
			slot++;
		}
		mc.pm.create(mc.player.x + 200, mc.player.y + 60, mc.mapVx);
		NPC obstacle = mc.pm.npc[slot];
		int score = mc.score.score;
		fire();
		assertTrue(shadowOf(mc.zdPool).wasResourcePlayed(R.raw.zidanfashe));
		int zdX = mc.player.zdX;
		step(1);
		fire();
		assertEquals(zdX + 20, mc.player.zdX);
		step(7);
		for (NPC npc : mc.pm.npc) {
			assertTrue(npc != obstacle);
		}
		// Eight frames give 8 points, and the destroyed obstacle 100 more.
		assertEquals(score + 8 + 100, mc.score.score);
		assertTrue(effect(TX_moguboom.class));
		assertTrue(effect(TX_fen.class));
		assertTrue(shadowOf(mc.boomPool).wasResourcePlayed(R.raw.boomsound));
		assertFalse(mc.dead);
	}

	@Test
	public void aBonusAtAMultipleOf250AddsAHundredPoints() throws Exception {
		run();
		// Score 249 crosses 250 on the next frame; up to 20 tries wait for a bonus to appear.
		for (int i = 0; i < 20 && mc.pm.jiafen[0] == null; i++) {
			mc.score.score = 249;
			step(1);
		}
		NPC bonus = mc.pm.jiafen[0];
		assertNotNull(bonus);
		// Moving the bonus onto the player collects it on the next update.
		bonus.x = mc.player.x;
		bonus.y = mc.player.y;
		int score = mc.score.score;
		step(1);
		assertNull(mc.pm.jiafen[0]);
		assertEquals(score + 1 + 100, mc.score.score);
		assertTrue(effect(TX_fenbao.class));
		assertTrue(shadowOf(mc.propSoundPool).wasResourcePlayed(R.raw.propsound));
	}

	@Test
	public void theSoundIconTurnsMusicAndEffectsOffAndOn() throws Exception {
		run();
		assertTrue(mc.bgSound.isPlaying());
		int sFi = mc.sFi;
		step(1);
		assertEquals((sFi + 1) % 12, mc.sFi);
		tap(790, 25);
		step(3);
		assertFalse(mc.kai);
		assertFalse(mc.bgSound.isPlaying());
		assertEquals(0, mc.sFi);
		// Switched off, the icon turns grey, the music pauses and shots play no sound; switched
		// back on, sFi restarts from 0.
		assertEquals(Color.rgb(0xbe, 0xbe, 0xbe), pixel(762, 12));
		fire();
		assertFalse(shadowOf(mc.zdPool).wasResourcePlayed(R.raw.zidanfashe));
		tap(790, 25);
		step(2);
		assertTrue(mc.kai);
		assertTrue(mc.bgSound.isPlaying());
		assertEquals(2, mc.sFi);
	}
}
