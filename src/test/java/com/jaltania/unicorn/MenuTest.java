/*
 * Tests the story and the main menu: the story's timer and taps, the start button, the help and
 * about overlays and the exit prompt, checked through state and the colours of drawn frames.
 */
package com.jaltania.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.security.Permission;

import org.junit.Test;

public class MenuTest extends GameTest {
	/**
	 * The colour at (500, 20) while the plain menu sky shows.
	 */
	static final int SKY = Color.rgb(0x87, 0xce, 0xeb);

	@Test
	public void storyPlaysEachPictureOnATimerAndTapsSkip() throws Exception {
		step(58);
		assertEquals(0, mc.jq.index);
		// One frame past 58 the timer reaches its limit and the second picture comes up.
		step(1);
		assertEquals(1, mc.jq.index);
		step(1);
		assertEquals(Color.rgb(0xe0, 0x60, 0x20), pixel(427, 240));
		for (int i = 2; i < 12; i++) {
			// A tap advances at once, with no frame, as onTouch calls next directly.
			tap(427, 240);
			assertEquals(i, mc.jq.index);
		}
		step(2);
		assertEquals(Color.rgb(0x20, 0x80, 0x60), pixel(427, 240));
		tap(427, 240);
		step(2);
		assertEquals(20, mc.canvasIndex);
		assertEquals(0, mc.menu.ID);
		assertEquals(SKY, pixel(500, 20));
	}

	@Test
	public void startShowsItsPressedImageAndLaunchesOnTheFourthUpdate() throws Exception {
		toMenu();
		int fi = mc.menu.fi;
		int yunX = mc.menu.yunX;
		step(3);
		// The menu animates each update: fi wraps at 15 and the clouds move 1 left.
		assertEquals((fi + 3) % 15, mc.menu.fi);
		assertEquals(yunX - 3, mc.menu.yunX);
		// Altered hint state shows that starting a game resets it.
		mc.ti1 = false;
		mc.tishifi = 50;
		tap(700, 100);
		step(2);
		assertEquals(Color.rgb(0xff, 0xa5, 0x00), pixel(625, 65));
		step(1);
		assertEquals(20, mc.canvasIndex);
		step(1);
		assertEquals(40, mc.canvasIndex);
		// A new game holds two pieces, the second entering at 745, with the third slot empty.
		assertEquals(0, mc.mm.map[0].id);
		assertEquals(745, mc.mm.map[1].x, 0);
		assertEquals(null, mc.mm.map[2]);
		assertTrue(mc.ti1);
		assertEquals(0, mc.tishifi);
	}

	@Test
	public void helpFadesInAndBackFadesOut() throws Exception {
		overlayOpensAndCloses(720, 205, 1, Color.rgb(0x00, 0x60, 0x60));
	}

	@Test
	public void aboutFadesInAndBackFadesOut() throws Exception {
		overlayOpensAndCloses(720, 315, 2, Color.rgb(0x40, 0x00, 0x60));
	}

	void overlayOpensAndCloses(int x, int y, int id, int colour) throws Exception {
		toMenu();
		tap(x, y);
		assertEquals(id, mc.menu.ID);
		step(8);
		assertEquals(255, mc.menu.a);
		assertEquals(colour, pixel(500, 20));
		// Back at (610, 450) fades out over 8 frames, and the overlay closes on the ninth.
		tap(610, 450);
		step(8);
		assertEquals(id, mc.menu.ID);
		step(1);
		assertEquals(0, mc.menu.ID);
		step(1);
		assertEquals(SKY, pixel(500, 20));
	}

	/**
	 * Takes the place of System.exit: it records the status and throws, so the JVM running the
	 * tests keeps going; allowing every permission lets the test remove it again.
	 */
	static class NoExit extends SecurityManager {
		Integer status;

		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			this.status = status;
			throw new SecurityException("exit " + status);
		}
	}

	@Test
	@SuppressWarnings("removal")
	public void exitPromptNoReturnsAndYesEndsTheProcess() throws Exception {
		toMenu();
		tap(690, 425);
		step(8);
		assertEquals(Color.rgb(0x70, 0x00, 0x00), pixel(500, 20));
		// No at (562, 357) returns to the main menu.
		tap(562, 357);
		step(9);
		assertEquals(0, mc.menu.ID);
		tap(690, 425);
		step(7);
		NoExit noExit = new NoExit();
		System.setSecurityManager(noExit);
		try {
			// Yes at (287, 357) exits with status 0; the thrown SecurityException comes back out
			// through tap.
			tap(287, 357);
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(Integer.valueOf(0), noExit.status);
	}
}
