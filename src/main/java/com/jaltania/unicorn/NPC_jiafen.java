/*
 * Animated bonus item that steps through its frames every update, moves left by vx, and is drawn
 * centred on (x, y) shifted down by MC.get().cy.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPC_jiafen extends NPC{
	public NPC_jiafen(Bitmap[] _npc, float _x, float _y, int _vx) {
		im = null;
		npc = _npc;
		x = _x;
		y = _y;
		vx = _vx;
		vy = 0;
		fi = 0;
	}

	@Override
	public void render(Canvas g, Paint paint) {
		g.drawBitmap(npc[fi], x - npc[fi].getWidth() / 2, y
				- npc[fi].getHeight() / 2 + MC.get().cy, paint);
	}

	@Override
	public void upDate() {
		fi++;
		if (fi >= npc.length) {
			fi = 0;
		}
		// 横坐标
		x -= vx;
	}
}
