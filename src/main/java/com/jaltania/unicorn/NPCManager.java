/*
 * Keeps obstacles (npc) and bonus items (jiafen) in two fixed-size slot arrays, where null marks a
 * free slot. create and createjia fill the first free slot and drop the request when none is left.
 * Each upDate moves every entry, then checks obstacles against the bullet and the player.
 * Obstacles that scroll off the left edge are freed, and bonus items are checked for pickup and
 * freed when collected or off screen. render draws every non-null entry.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class NPCManager {
	NPC[] npc;
	NPC[] jiafen;
	Random ran = new Random();
	Bitmap[] im = new Bitmap[2];

	public NPCManager(int NPCCount,int jiafenCount) {
		im[0] = Tools.createBitmap(R.drawable.zhangai1);
		im[1] = Tools.createBitmap(R.drawable.zhangai2);
		npc = new NPC[NPCCount];
		jiafen = new NPC[jiafenCount];
	}

	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				npc[i].render(g, paint);
			}
		}
		for (int i = 0; i < jiafen.length; i++) {
			if (jiafen[i] != null) {
				jiafen[i].render(g, paint);
			}
		}
		paint.setColor(Color.RED);
		paint.setTextSize(30);
		paint.reset();
	}

	public void upDate() {
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				npc[i].upDate();
				// 子弹打击障碍物
				if (Math.abs(npc[i].x + npc[i].im.getWidth() / 2
						- MC.get().player.zdX - 21) < 30) {
					if (npc[i].y - MC.get().player.zdY > 0
							&& npc[i].y - MC.get().player.zdY < npc[i].im
									.getHeight()) {
						// 让子弹消失
						MC.get().player.zdX = 855;
						// Moving the bullet to its parked spot (855, -100) stops it from hitting
						// again and frees it to be fired again.
						MC.get().player.zdY = -100;
						MC.get().score.score+=100;
						// 命中
						MC.get().tm.create(0,
								(int)npc[i].x+npc[i].im.getWidth() / 2 - 10,
								(int) npc[i].y - npc[i].im.getHeight() / 2);
						MC.get().tm.create(1,
								(int)npc[i].x+npc[i].im.getWidth() / 2 - 10,
								(int) npc[i].y - npc[i].im.getHeight() / 2-30);
						if (MC.get().kai) {
							MC.get().boomPool.play(
									MC.get().boomPoolID, 1, 1, 0, 0, 1);
						}
						// The slot is freed before the player test below, which checks for null,
						// so an obstacle that was just shot cannot also kill the player.
						npc[i] = null;
					}
				}
			}
			// 障碍物碰撞玩家
			if(npc[i]!=null){
				// The player dies when within 79 pixels horizontally and when the vertical gap is
				// under half the image height plus 65. For example, a 100-pixel-high obstacle
				// allows a gap of up to 115.
				if (Math.abs(npc[i].x + npc[i].im.getWidth() / 2
						- MC.get().player.x) < 79
						&& Math.abs(npc[i].y - npc[i].im.getHeight() / 2
								- MC.get().player.y) < npc[i].im
								.getHeight() / 2 + 85 - 20) {
					// 玩家死亡
					MC.get().dead = true;
					// 死亡动画
					MC.get().player.fi = 0;
					MC.get().mid.zhend();
				}
			}
		}
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				// An obstacle is freed only once it is fully past the left edge, that is when x is
				// below minus its width.
				if (npc[i].x < -npc[i].im.getWidth()) {
					npc[i] = null;
				}
			}
		}

		// 加分
		for (int i = 0; i < jiafen.length; i++) {
			if (jiafen[i] != null) {
				jiafen[i].upDate();
				// 获取加分
				if (Math.abs(jiafen[i].x - MC.get().player.x) < 79
						&& Math.abs(jiafen[i].y - MC.get().player.y) < 70) {
					MC.get().score.score += 100;// 加分
					MC.get().tm.create(2, (int) jiafen[i].x,
							(int) jiafen[i].y);
					if (MC.get().kai) {
						MC.get().propSoundPool.play(
								MC.get().propPoolID, 1, 1, 0, 0, 1);
					}
					jiafen[i] = null;
				}
				if (jiafen[i] != null) {
					// Bonus items are freed at a fixed x of -60, whatever their frame size.
					if (jiafen[i].x < -60) {
						jiafen[i] = null;
					}
				}
			}
		}
	}

	public void create(float _x, float _y, int vx) {
		// Only the first free slot is used. When all slots are full the request is dropped without
		// notice.
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] == null) {
				npc[i] = new Npc_dj(im[ran.nextInt(2)], _x, _y,
						vx);
				break;
			}
		}
	}

	public void createjia(float _x, float _y, int vx) {
		for (int i = 0; i < jiafen.length; i++) {
			if (jiafen[i] == null) {
				jiafen[i] = new NPC_jiafen(MC.get().jiafenBitmaps, _x,
						_y, vx);
				break;
			}
		}
	}
}
