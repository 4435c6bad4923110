/*
 * Single-image obstacle that moves left by vx per update and is drawn with its bottom edge at y
 * plus MC.get().cy.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Npc_dj extends NPC{
	public Npc_dj(Bitmap _im, float _x, float _y, int _vx) {
		im = _im;
		x = _x;
		y = _y;
		vx = _vx;
		npc = null;
		vy = 0;
		fi = 0;
	}

	@Override
	public void render(Canvas g, Paint paint) {
		g
				.drawBitmap(im, x, y - im.getHeight() + MC.get().cy,
						paint);
	}

	@Override
	public void upDate() {
		// 横坐标
		x -= vx;
	}
}
