/*
 * Tests game rules by calling the game's objects directly: overlap, ranking order, digit drawing,
 * landing and death, and full slot pools. The loop thread waits in lockCanvas meanwhile, so these
 * calls do not race it.
 */
package com.jaltania.unicorn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RulesTest extends GameTest {

	@Test
	public void rectanglesOverlapOnlyWhenTheyShareAnArea() {
		// Partial overlap and containment either way count; sharing only an edge on x or y, or
		// lying apart, does not.
		assertTrue(Tools.peng(0, 0, 10, 10, 5, 5, 10, 10));
		assertTrue(Tools.peng(0, 0, 100, 100, 10, 10, 5, 5));
		assertTrue(Tools.peng(10, 10, 5, 5, 0, 0, 100, 100));
		assertFalse(Tools.peng(0, 0, 10, 10, 10, 0, 10, 10));
		assertFalse(Tools.peng(0, 0, 10, 10, 0, 10, 10, 10));
		assertFalse(Tools.peng(0, 0, 10, 10, 5, 20, 10, 10));
	}

	@Test
	public void theRankingKeepsTheTopThreeInOrder() {
		Ranking rk = new Ranking(mc.scoreIm);
		rk.ranking = new int[] { 300, 200, 100 };
		rk.changeRanking(200);
		// An equal score goes below the one it ties and pushes 100 out; 50 is too low to enter;
		// 400 shifts everything down.
		assertArrayEquals(new int[] { 300, 200, 200 }, rk.ranking);
		rk.changeRanking(50);
		assertArrayEquals(new int[] { 300, 200, 200 }, rk.ranking);
		rk.changeRanking(400);
		assertArrayEquals(new int[] { 400, 300, 200 }, rk.ranking);
	}

	/**
	 * Records each digit drawn as {digit, x, y}.
	 */
	class Digits extends Canvas {
		List<List<Integer>> drawn = new ArrayList<>();

		@Override
		public void drawBitmap(Bitmap bitmap, float x, float y, Paint paint) {
			drawn.add(Arrays.asList(Arrays.asList(mc.scoreIm).indexOf(bitmap), (int) x, (int) y));
		}
	}

	@Test
	public void scoresAreDrawnDigitByDigit() {
		Digits g = new Digits();
		mc.score.render(g, null, 30, 10, 4072);
		mc.score.render(g, null, 30, 50, 10305);
		mc.score.render(g, null, 30, 90, 100000);
		// Digits go left to right, 18 apart, from the given x: 4072 gives 4, 0, 7, 2 at 30, 48,
		// 66, 84, and 100000 adds nothing.
		assertEquals(Arrays.asList(Arrays.asList(4, 30, 10), Arrays.asList(0, 48, 10), Arrays.asList(7, 66, 10),
				Arrays.asList(2, 84, 10), Arrays.asList(1, 30, 50), Arrays.asList(0, 48, 50), Arrays.asList(3, 66, 50),
				Arrays.asList(0, 84, 50), Arrays.asList(5, 102, 50)), g.drawn);

		g = new Digits();
		mc.rk.ranking = new int[] { 345, 7, 0 };
		mc.rk.render(g, null);
		// Ranking rows are right-aligned with the last digit at x 430 and digits 19 apart, rows 45
		// down from 144; 0 still draws one digit.
		assertEquals(Arrays.asList(Arrays.asList(3, 392, 144), Arrays.asList(4, 411, 144), Arrays.asList(5, 430, 144),
				Arrays.asList(7, 430, 189), Arrays.asList(0, 430, 234)), g.drawn);
	}

	@Test
	public void feetOnASurfaceLandAndABodyInItDies() {
		mc.mapVx = 10;
		MapManager mm = mc.mm;
		Arrays.fill(mm.map, null);
		// One piece 0; feet at ry 303 count as standing on it (m 1), at 290 as above it (m 2) and
		// at 330 as inside it, which kills.
		mm.create(0, 0, 300, 10);
		Player p = mc.player;
		p.rx = 125;
		p.ry = 303;
		mm.upDate();
		assertTrue(mm.collision);
		assertEquals(1, p.m);
		p.ry = 290;
		mm.upDate();
		assertFalse(mm.collision);
		assertEquals(2, p.m);
		assertFalse(mc.dead);
		p.ry = 330;
		mm.upDate();
		assertTrue(mc.dead);

		mc.dead = false;
		p.m = 2;
		// Below the 480 frame height, a falling player dies in its own update.
		p.y = 481;
		p.upDate();
		assertTrue(mc.dead);
	}

	@Test
	public void fullSlotPoolsDropNewcomers() {
		MapManager mm = new MapManager(2, mc.map);
		// With room for two pieces the third create is dropped and the first two keep their slots.
		mm.create(0, 0, 0, 0);
		mm.create(1, 0, 0, 0);
		mm.create(2, 0, 0, 0);
		assertEquals(0, mm.map[0].id);
		assertEquals(1, mm.map[1].id);

		NPCManager pm = new NPCManager(1, 1);
		pm.create(10, 0, 0);
		pm.create(20, 0, 0);
		pm.createjia(10, 0, 0);
		pm.createjia(20, 0, 0);
		assertEquals(10, pm.npc[0].x, 0);
		assertEquals(10, pm.jiafen[0].x, 0);

		TXManager tm = new TXManager(1);
		tm.create(3, 0, 0);
		// Type 3 leaves the slot empty; the later type 0 is dropped because type 1's TX_fen holds
		// the slot.
		assertNull(tm.tx[0]);
		tm.create(1, 0, 0);
		tm.create(0, 0, 0);
		assertTrue(tm.tx[0] instanceof TX_fen);
		for (int i = 1; i < 9; i++) {
			tm.upDate();
		}
		// A TX_fen lasts 8 updates and is cleared on the 9th.
		assertNotNull(tm.tx[0]);
		tm.upDate();
		assertNull(tm.tx[0]);
	}
}
