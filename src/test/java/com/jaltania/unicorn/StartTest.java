/*
 * Checks launch: MC fills the content view at 854x480, the loop paces its frames and draws the
 * story, and each R id maps to its own resource name.
 */
package com.jaltania.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void launchShowsTheStoryFullScreen() throws Exception {
		assertSame(mc, ((android.view.ViewGroup) mid.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(854, MID.SJ_SW);
		assertEquals(480, MID.SJ_SH);
		long begin = System.currentTimeMillis();
		step(4);
		// Four frames take at least 150 ms, so the loop keeps its pace rather than running as fast
		// as it can.
		assertTrue(System.currentTimeMillis() - begin >= 150);
		assertEquals(10, mc.canvasIndex);
		// the first picture, centred on the black backdrop
		assertEquals(Color.rgb(0xc0, 0x30, 0x20), pixel(427, 240));
		assertEquals(Color.BLACK, pixel(50, 240));
		// Saves the frame as a PNG under target for viewing by hand.
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			screen.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// with no surface, no canvas: the loop keeps its pace all the same
		screen.gone = true;
		begin = System.currentTimeMillis();
		step(4);
		assertTrue(System.currentTimeMillis() - begin >= 150);
	}

	@Test
	public void eachDrawableAndRawIsTheResourceOfItsName() throws Exception {
		for (Class<?> type : new Class<?>[] { R.drawable.class, R.raw.class }) {
			for (Field f : type.getFields()) {
				// getResourceEntryName gives the name behind each id, so every id must lead back
				// to its own field name.
				assertEquals(f.getName(), mid.getResources().getResourceEntryName(f.getInt(null)));
			}
		}
	}
}
