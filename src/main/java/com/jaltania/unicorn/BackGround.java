/*
 * Draws and scrolls the backdrop: render paints the fixed sky image, two cloud pairs 1040 apart
 * and two hill copies side by side, and upDate shifts both layers left each frame and wraps them.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The game's background: the sky, clouds drifting left as on the menu, and two copies of the
 * hills along the bottom that scroll at a quarter of the map's speed.
 */
public class BackGround {
	Bitmap im = Tools.createBitmap(R.drawable.bji);
	Bitmap[] yunIm = { Tools.createBitmap(R.drawable.yun3), Tools.createBitmap(R.drawable.yun4) };
	Bitmap shan = Tools.createBitmap(R.drawable.jsshan);
	int yunX = 100;
	float shanX = 0;

	public void render(Canvas g, Paint paint) {
		g.drawBitmap(im, 0, 0, paint);
		for (int i = 0; i < 2; i++) {
			g.drawBitmap(yunIm[0], yunX + i * 1040, 90, paint);
			g.drawBitmap(yunIm[1], yunX + i * 1040 + 550, 120, paint);
			g.drawBitmap(shan, shanX + i * shan.getWidth(), MC.KF_SH - shan.getHeight(), paint);
		}
	}

	public void upDate() {
		yunX -= 1;
		if (yunX < -1040) {
			yunX = 0;
		}
		// With mapVx 10 the hills move 2.5 per update; adding one width back once a full width has
		// passed keeps the two copies joined.
		shanX -= MC.get().mapVx / 4f;
		if (shanX <= -shan.getWidth()) {
			shanX += shan.getWidth();
		}
	}
}
