/*
 * Plays the opening story: upDate counts frames per picture, and both the timer and a tap go
 * through next, which moves to the following picture or, after the last, hands over to the menu;
 * render centres the picture over the full-screen hei image.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * The story shown at start: twelve pictures, each for 60 updates or until a tap, then the main
 * menu (canvasIndex 20).
 */
public class JuQing {
	Bitmap[] im = new Bitmap[12];
	Bitmap hei = Tools.createBitmap(R.drawable.juqing_hei);
	Bitmap dianji = Tools.createBitmap(R.drawable.juqing_dianji);
	int index = 0;// 当前图片
	int t = 0;// 当前图片已显示的帧数

	public JuQing() {
		int[] ids = { R.drawable.juqing_a1, R.drawable.juqing_a2, R.drawable.juqing_a3, R.drawable.juqing_a4,
				R.drawable.juqing_a5, R.drawable.juqing_a6, R.drawable.juqing_b1, R.drawable.juqing_b2,
				R.drawable.juqing_b3, R.drawable.juqing_b4, R.drawable.juqing_b5, R.drawable.juqing_b6 };
		for (int i = 0; i < ids.length; i++) {
			im[i] = Tools.createBitmap(ids[i]);
		}
	}

	public void render(Canvas g, Paint paint, MC mc) {
		g.drawBitmap(hei, 0, 0, paint);
		g.drawBitmap(im[index], (MC.KF_SW - im[index].getWidth()) / 2, (MC.KF_SH - im[index].getHeight()) / 2, paint);
		// The tap prompt blinks below the picture, 10 updates on and 10 off.
		if (t / 10 % 2 == 0) {
			// (KF_SH + h) / 2 is the centred picture's bottom edge: a 300-high picture in the 480
			// frame ends at 390, so the prompt sits at 400.
			g.drawBitmap(dianji, (MC.KF_SW - dianji.getWidth()) / 2, (MC.KF_SH + im[index].getHeight()) / 2 + 10, paint);
		}
	}

	public void upDate(MC mc) {
		t++;
		if (t >= 60) {
			next(mc);
		}
	}

	public void onTouch(MotionEvent e, float x, float y, MC mc) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			next(mc);
		}
	}

	void next(MC mc) {
		// Resetting t gives each picture its full 60 updates and restarts the blink, whether a tap
		// or the timer called.
		t = 0;
		if (index < im.length - 1) {
			index++;
		} else {
			mc.canvasIndex = 20;
		}
	}
}
