/*
 * Plays an image sequence centred on a point plus MC.get().cy, advancing one frame and moving x
 * left by MC.get().mapVx on each upDate.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_fenbao extends TX {
    /**
     * _frameCount must not exceed _im.length, or render indexes past the end.
     */
    public TX_fenbao(Bitmap[] _im, int _x, int _y, int _frameCount) {
        this.frameImages = _im;
        this.x = _x;
        this.y = _y;
        this.frameCount = _frameCount;
        this.frameIndex = 0;
    }

    @Override
    public void render(Canvas g, Paint p) {
        g.drawBitmap(this.frameImages[this.frameIndex], this.x - (this.frameImages[this.frameIndex].getWidth() / 2), (this.y - (this.frameImages[this.frameIndex].getHeight() / 2)) + MC.get().cy, p);
    }

    @Override
    public void upDate() {
        // frameIndex only grows here; removal when it equals frameCount is left to the caller, as
        // TXManager.upDate does.
        this.frameIndex++;
        this.x -= MC.get().mapVx;
    }
}
