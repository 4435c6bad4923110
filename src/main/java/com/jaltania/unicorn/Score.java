/*
 * Counts game progress and draws numbers as digit bitmaps. upDate adds one to score on each call
 * while MC.get().mapVx is nonzero, holding it at 99999, and render draws whatever value it is
 * passed, not necessarily score, with its first digit at the given point.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Score {
    Bitmap[] digitImages;
    int score;

    public Score(Bitmap[] _im) {
        this.digitImages = _im;
        this.score = 0;
    }

    /**
     * Exactly one range branch runs, which fixes the digit count; each place value is split out
     * with division and remainder and drawn 18px right of the previous one. For example, 4072
     * gives 4, 0, 7 and 2 at x, x + 18, x + 36 and x + 54. Values of 100000 or more match no
     * branch and draw nothing.
     */
    public void render(Canvas g, Paint p, int x, int y, int pscore) {
        if (pscore < 10) {
            g.drawBitmap(this.digitImages[pscore], x, y, p);
        }
        if (pscore >= 10 && pscore < 100) {
            g.drawBitmap(this.digitImages[pscore / 10], x, y, p);
            g.drawBitmap(this.digitImages[pscore % 10], x + 18, y, p);
        }
        if (pscore >= 100 && pscore < 1000) {
            int hundreds = pscore / 100;
            g.drawBitmap(this.digitImages[hundreds], x, y, p);
            g.drawBitmap(this.digitImages[(pscore - (hundreds * 100)) / 10], x + 18, y, p);
            g.drawBitmap(this.digitImages[(pscore - (hundreds * 100)) % 10], x + 36, y, p);
        }
        if (pscore >= 1000 && pscore < 10000) {
            int thousands = pscore / 1000;
            g.drawBitmap(this.digitImages[thousands], x, y, p);
            g.drawBitmap(this.digitImages[(pscore - (thousands * 1000)) / 100], x + 18, y, p);
            g.drawBitmap(this.digitImages[((pscore - (thousands * 1000)) % 100) / 10], x + 36, y, p);
            g.drawBitmap(this.digitImages[((pscore - (thousands * 1000)) % 100) % 10], x + 54, y, p);
        }
        if (pscore >= 10000 && pscore < 100000) {
            int tenThousands = pscore / 10000;
            g.drawBitmap(this.digitImages[tenThousands], x, y, p);
            g.drawBitmap(this.digitImages[(pscore - (tenThousands * 10000)) / 1000], x + 18, y, p);
            g.drawBitmap(this.digitImages[((pscore - (tenThousands * 10000)) % 1000) / 100], x + 36, y, p);
            g.drawBitmap(this.digitImages[(((pscore - (tenThousands * 10000)) % 1000) % 100) / 10], x + 54, y, p);
            g.drawBitmap(this.digitImages[(((pscore - (tenThousands * 10000)) % 1000) % 100) % 10], x + 72, y, p);
        }
    }

    public void upDate() {
        if (MC.get().mapVx != 0) {
            this.score++;
            // Holding at 99999 keeps score within the five digits render can draw.
            if (this.score >= 100000) {
                this.score = 99999;
            }
        }
    }
}
