/*
 * Helpers for loading images and testing rectangle overlap.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Tools {

	/**
	 * Decodes a drawable at its own size (the images are in drawable-nodpi).
	 */
	public static Bitmap createBitmap(int id) {
		// MC.context must already be set.
		return BitmapFactory.decodeResource(MC.context.getResources(), id);
	}

	/**
	 * True when the rectangles (left, top, width, height) overlap; touching edges do not.
	 */
	public static boolean peng(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		// Both axes must overlap strictly: (0,0,10,10) against (10,0,10,10) gives 10 < 10, false.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}
}
