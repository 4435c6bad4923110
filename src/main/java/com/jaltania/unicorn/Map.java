/*
 * Common state of a scrolling map piece, which subclasses draw and move each frame through render
 * and upDate.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Base of the map pieces. id picks the piece's bitmap and surfaces; vx is its speed to the left.
 */
public abstract class Map {
	float x, y;
	int vx, id;
	Bitmap im;
	Bitmap[] shuIm;
	Random ran = new Random();

	public abstract void render(Canvas g, Paint paint);

	public abstract void upDate();
}
