/*
 * Base type for frame-by-frame animated images at a position, driven through subclasses' render
 * and upDate.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class TX {
    int frameCount;
    int frameIndex;
    Bitmap[] frameImages;
    int x;
    int y;

    public abstract void render(Canvas canvas, Paint paint);

    public abstract void upDate();
}
