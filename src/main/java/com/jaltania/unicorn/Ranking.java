package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Keeps the top three distances in descending order. Every slot starts at 0.
 */
public class Ranking {
    public int[] ranking = new int[3];
    Bitmap[] digitImages;

    public Ranking(Bitmap[] _digitImages) {
        this.digitImages = _digitImages;
    }

    public void render(Canvas g, Paint p) {
        int length = this.ranking.length;
        for (int i = 0; i < length; i++) {
            String digits = String.valueOf(this.ranking[i]);
            int digitCount = digits.length();
            // digits are drawn right-aligned, the last one at x = 430
            for (int t = 0; t < digitCount; t++) {
                // Rows are 45px apart starting at y = 144. For example, 345 gives digitCount = 3, so
                // its digits land at x = 392, 411 and 430.
                g.drawBitmap(this.digitImages[digits.charAt(t) - '0'], ((i / 5) * 215) + 430 + ((t * 19) + ((1 - digitCount) * 19)), ((i % 5) * 45) + 144, p);
            }
        }
    }

    public void changeRanking(int meter) {
        int length = this.ranking.length;
        for (int i = 0; i < length; i++) {
            // The test is strict, so a tie goes below the existing entry. A value not above any
            // entry leaves the table unchanged.
            if (this.ranking[i] < meter) {
                // Shifts the lower entries down one slot. The old last entry is dropped.
                for (int j = length - 1; j > i; j--) {
                    this.ranking[j] = this.ranking[j - 1];
                }
                this.ranking[i] = meter;
                return;
            }
        }
    }
}
