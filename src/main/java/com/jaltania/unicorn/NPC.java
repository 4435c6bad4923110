/*
 * Base sprite with position, frame index, image or frames and speed, which each subclass moves and
 * draws itself.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public  abstract class NPC {
	float x,y;// 当前位置
	int fi;// 帧索引
	Bitmap im;// 图片
	Bitmap[] npc;
	int vx,vy;// 移动速度
	public abstract void upDate();
	public abstract void render(Canvas g, Paint paint);

}
