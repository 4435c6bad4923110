/*
 * Holds a fixed number of animation slots. create puts a new TX subclass in the first empty slot,
 * upDate advances each live one and frees its slot once frameIndex reaches frameCount, and render
 * draws every occupied slot in index order.
 */
package com.jaltania.unicorn;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TXManager {
    TX[] tx;

    public TXManager(int max) {
        this.tx = new TX[max];
    }

    public void render(Canvas g, Paint p) {
        for (int i = 0; i < this.tx.length; i++) {
            if (this.tx[i] != null) {
                this.tx[i].render(g, p);
            }
        }
    }

    public void upDate() {
        for (int i = 0; i < this.tx.length; i++) {
            if (this.tx[i] != null) {
                this.tx[i].upDate();
                // The check comes right after upDate, so an animation with frameCount 6 is dropped
                // on the sixth call and render never sees frameIndex 6.
                if (this.tx[i].frameIndex == this.tx[i].frameCount) {
                    this.tx[i] = null;
                }
            }
        }
    }

    public void create(int type, int x, int y) {
        // find the first free slot; nothing is created when all are in use
        int i = 0;
        while (i < this.tx.length && this.tx[i] != null) {
            i++;
        }
        if (i >= this.tx.length) {
            return;
        }
        // Any other type is ignored.
        switch (type) {
            case 0:
                this.tx[i] = new TX_moguboom(MC.get().daojubao, x, y, 6);
                return;
            case 1:
                this.tx[i] = new TX_fen(MC.get().fenBitmaps, x, y, 9);
                return;
            case 2:
                this.tx[i] = new TX_fenbao(MC.get().fenbaoBitmaps, x, y, MC.get().fenbaoBitmaps.length - 1);
                return;
            default:
                return;
        }
    }
}
