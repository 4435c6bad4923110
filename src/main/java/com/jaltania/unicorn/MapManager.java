/*
 * Holds a fixed-size array of scrolling map pieces and draws them in slot order. Once per frame,
 * upDate moves the pieces, frees those that have scrolled past the left edge, spawns replacements
 * and tests the pieces against the player. upDate runs four passes in a fixed order: it moves
 * every piece, then removes and spawns, then runs a landing pass that sets collision and player.m,
 * then a death pass that sets MC.get().dead and calls mid.zhend(). The create flag ties removal to
 * spawning: freeing a slot other than 0 sets it, and the next qualifying piece spawns one new
 * piece at x 840 and clears it.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class MapManager 
{
	/**
	 * Slots for live pieces, where null marks a free slot that create may fill. upDate treats slot
	 * 0 apart: it is never freed and never triggers a spawn.
	 */
	Map[] map;
	Random ran = new Random();
	/**
	 * Piece bitmaps indexed by piece id. create passes im[id], and from a score of 500 on ids run
	 * 0 to 11, so the array needs at least 12 entries.
	 */
	Bitmap[] im;
	/**
	 * Three decoration bitmaps, loaded once; the same array is handed to every piece that create
	 * builds.
	 */
	Bitmap[] shuIm;
	/**
	 * create is the spawn latch. collision holds the result of the latest landing pass that tested
	 * any piece.
	 */
	boolean create,collision,collision1;
	/**
	 * Latch for the pm.createjia call at score multiples of 250. It is cleared after a call and
	 * re-armed once the score moves off the multiple.
	 */
	boolean jinbicreate;
	int ix,iy,iw,ih;
	int ix1,iy1,iw1,ih1;
	/**
	 * n fixes the slot count for the whole run. The array starts all null and create starts true,
	 * so the first piece that meets a spawn rule in upDate triggers a spawn without any removal
	 * first.
	 */
	public MapManager(int n,Bitmap[] im)
	{
		this.im = im;
		shuIm = new Bitmap[3];
		shuIm[0] = Tools.createBitmap(R.drawable.shu1);
		shuIm[1] = Tools.createBitmap(R.drawable.shu4);
		shuIm[2] = Tools.createBitmap(R.drawable.shu5);
		map = new Map[n];
		create = true;
		collision = false;
		collision1 = false;
		jinbicreate = true;
		ix = iy = iw = ih = 0;
		ix1 = iy1 = iw1 = ih1 = 0;
	}
	
	/**
	 * Draws occupied slots in index order, so where pieces overlap, the higher slot is painted
	 * over the lower one; free slots are skipped.
	 */
	public void render(Canvas g,Paint paint)
	{
		for (int i = 0; i < map.length; i++)
		{
			if(map[i] != null)
			{
				map[i].render(g,paint);
			}
		}
	}
	
	public void upDate()
	{
		// Pass 1 moves every piece before any test, so the spawn, removal and collision checks
		// below all see this frame's positions.
		for (int i = 0; i < map.length; i++)
		{
			if(map[i] != null)
			{
				map[i].upDate();
			}
		}
		// Pass 2 handles spawning, the score-driven createjia call and removal, once per occupied
		// slot.
		for (int i = 0; i < map.length; i++)
		{
			if(map[i] != null)
			{
				if(create)
				{
					// Below 500 points a new piece gets an id from 0 to 6 and a y from 300 to 359.
					// It spawns when the first slot after 0 holds a piece whose right edge is at x
					// 640 or less. For example, a piece at x 200 with width 440 ends at 640 and
					// triggers a spawn, leaving at least a 200 px gap to the new piece at 840. The
					// three score ranges don't overlap, so at most one rule fires per check.
					if(MC.get().score.score < 500 && map[i].x + map[i].im.getWidth() <= 640.0F && i != 0)
					{
						create(ran.nextInt(7),840.0F,ran.nextInt(60)+300,MC.get().mapVx);
						create = false;
					}
					// From 500 to 1999 points all 12 ids and a y from 80 to 259 are possible, and
					// the trigger edge moves to 570, so the gap is at least 270 px.
					if(MC.get().score.score >= 500 && MC.get().score.score < 2000 && map[i].x + map[i].im.getWidth() <= 570.0F && i != 0)
					{
						create(ran.nextInt(12),840.0F,ran.nextInt(180)+80,MC.get().mapVx);
						create = false;
					}
					// At 2000 points and above the trigger edge drops to 500, so the gap is at
					// least 340 px.
					if(MC.get().score.score >= 2000 && map[i].x + map[i].im.getWidth() <= 500.0F && i != 0 )
					{
						create(ran.nextInt(12),840.0F,ran.nextInt(180)+80,MC.get().mapVx);
						create = false;
					}
				}
				if(map[i]!=null)
				{
					// Re-arms the latch on any nonzero score that is not a multiple of 250.
					if(MC.get().score.score != 0&&MC.get().score.score % 250 != 0)
						jinbicreate = true;
					// At a nonzero multiple of 250 with the latch armed, each occupied slot rolls
					// a 50% chance, so a frame gets one try per piece. Failed rolls leave the
					// latch armed, so rolling repeats every frame the score stays on that multiple
					// until one succeeds. The second argument runs from 20 to 89.
					if(map[i] != null && jinbicreate && MC.get().score.score != 0 && MC.get().score.score % 250 == 0 && ran.nextInt(2) == 0)
					{
						MC.get().pm.createjia(MC.KF_SW, ran.nextInt(70) + 20, MC.get().mapVx);
						jinbicreate = false;
					}
				}
				if(map[i] != null)
				{
					// Slot 0 is never freed. Once its right edge is more than 20 px left of x 0,
					// its vx is zeroed; since upDate subtracts vx from x, this parks it there, and
					// the slot stays occupied so create never reuses it.
					if(i == 0 && map[i].x < -map[i].im.getWidth() - 20 )
					{
						map[i].vx = 0;
					}
					// Any other piece is freed at this point, for example a width-440 piece once x
					// drops below -460. Freeing re-arms the spawn latch, and the later null checks
					// in this iteration guard against the emptied slot.
					if(map[i].x < -map[i].im.getWidth() - 20 && i != 0)
					{
						map[i] = null;
						create = true;
					}
				}
			}
		}
		
		// Pass 3, run only while mapVx is nonzero, tests thin strips on each piece against
		// player.rx, ry, rw and rh using Tools.peng. Ids below 7 use one strip along the top; ids
		// 7 to 11 use two or three strips at fixed offsets into their bitmaps.
		for (int i = 0; i < map.length; i++)
		{
			if(map[i] != null && MC.get().mapVx != 0)
			{
				if(map[i].id < 7)
				{
					if(
							Tools.peng((int)map[i].x, (int)map[i].y + 1, map[i].im.getWidth() - 30, (int)map[i].y + 2,
									MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh))
					{
						// A hit sets these values and breaks out of the slot loop, so a later
						// piece that misses cannot overwrite them.
						collision = true;
						MC.get().player.tn = 0;
						MC.get().player.m = 1;
						break;
					}
					else
					{
						// A miss writes these values, which stand only if no later piece hits. If
						// mapVx is zero or every slot is empty, no piece is tested, and collision
						// and player.m keep last frame's values.
						collision = false;
						MC.get().player.m = 2;
					}

				}
				if(map[i] != null )
				{
					if(map[i].id == 7)
					{
						if((
								Tools.peng((int)map[i].x + 10, (int)map[i].y + 165, map[i].im.getWidth() - 1350, (int)map[i].y + 166,
										MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
								)
								||
								(
										Tools.peng((int)map[i].x + 570, (int)map[i].y + 1, map[i].im.getWidth() - 620, (int)map[i].y + 2,
												MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
										)
								)
						{
							collision = true;
							MC.get().player.tn = 0;
							MC.get().player.m = 1;
							break;
						}
						else
						{
							collision = false;
							MC.get().player.m = 2;
						}
					}
				}
				if(map[i] != null )
				{
					if(map[i].id == 8)
					{
						if((
								Tools.peng((int)map[i].x + 10, (int)map[i].y + 38, map[i].im.getWidth() - 30, (int)map[i].y + 39,
										MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
								)
								||
								(
										Tools.peng((int)map[i].x + 270, (int)map[i].y + 1, map[i].im.getWidth() - 397, (int)map[i].y + 2,
												MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
										)
								)
						{
							collision = true;
							MC.get().player.tn = 0;
							MC.get().player.m = 1;
							break;
						}
						else
						{
							collision = false;
							MC.get().player.m = 2;
						}
					}
				}
				if(map[i] != null)
				{
					if(map[i].id == 9)
					{
						if((
								Tools.peng((int)map[i].x + 10, (int)map[i].y + 86, map[i].im.getWidth() - 40, (int)map[i].y + 87,
										MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
								)
								||
								(
										Tools.peng((int)map[i].x + 680, (int)map[i].y + 5, map[i].im.getWidth() - 1430, (int)map[i].y + 6,
												MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
										)
								)
						{
							collision = true;
							MC.get().player.tn = 0;
							MC.get().player.m = 1;
							break;
						}
						else
						{
							collision = false;
							MC.get().player.m = 2;
						}
					}
				}
				if(map[i] != null)
				{
					if(map[i].id == 10)
					{
						if((
								Tools.peng((int)map[i].x + 5, (int)map[i].y + 56, map[i].im.getWidth() - 30, (int)map[i].y + 57,
										MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
								)
								||
								(
										Tools.peng((int)map[i].x + 180, (int)map[i].y + 1, map[i].im.getWidth() - 424, (int)map[i].y + 2,
												MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
										)
								)
						{
							collision = true;
							MC.get().player.tn = 0;
							MC.get().player.m = 1;
							break;
						}
						else
						{
							collision = false;
							MC.get().player.m = 2;
						}
					}
				}
				if(map[i] != null)
				{
					if(map[i].id == 11)
					{
						// Id 11 is the only piece with three strips, and a hit on any one of them
						// counts.
						if((
								Tools.peng((int)map[i].x + 10, (int)map[i].y + 51, map[i].im.getWidth() - 30, (int)map[i].y + 52,
										MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
								)
								||
								(
										Tools.peng((int)map[i].x + 245, (int)map[i].y + 6, map[i].im.getWidth() - 741, (int)map[i].y + 7,
												MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
										)
								||
								(
										Tools.peng((int)map[i].x + 785, (int)map[i].y + 0, map[i].im.getWidth() - 815, (int)map[i].y + 1,
												MC.get().player.rx, MC.get().player.ry, MC.get().player.rw, MC.get().player.rh)
										)
								)
						{
							collision = true;
							MC.get().player.tn = 0;
							MC.get().player.m = 1;
							break;
						}
						else
						{
							collision = false;
							MC.get().player.m = 2;
						}
					}
				}
			}
		}
		// Pass 4, also run only while mapVx is nonzero, tests each strip against two player boxes.
		// The first has ry lowered by 90 and rh raised by 75. The second has rx raised by 60, ry
		// lowered by 110, rw cut by 30 and rh raised by 30. It runs after the landing pass, so
		// this frame's collision and player.m are already set when death is decided.
		for (int i = 0; i < map.length; i++)
		{
			if(map[i] != null && MC.get().mapVx != 0)
			{
				if(map[i].id < 7)
				{
					if
					(
							Tools.peng((int)map[i].x, (int)map[i].y + 1, map[i].im.getWidth() - 30, (int)map[i].y + 2,
							MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
					)
					{
						// A hit on the first box ends upDate at once, so no later strip or piece
						// is tested this frame.
						MC.get().dead = true;
						MC.get().player.fi = 0;
						MC.get().mid.zhend();
						return;
					}
					else if
					(
							Tools.peng((int)map[i].x, (int)map[i].y + 1, map[i].im.getWidth() - 30, (int)map[i].y + 2,
							MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
					)
					{
						// A hit on the second box sets the same state but does not return, so
						// testing goes on, and any later strip that also hits calls mid.zhend()
						// again in the same frame.
						MC.get().dead = true;
						MC.get().player.fi = 0;
						MC.get().mid.zhend();
					}
				}
				if(map[i] != null)
				{
					if(map[i].id == 7)
					{
						
						if
						(
								Tools.peng((int)map[i].x + 10, (int)map[i].y + 164, map[i].im.getWidth() - 1350, (int)map[i].y + 165,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 10, (int)map[i].y + 164, map[i].im.getWidth() - 1350, (int)map[i].y + 165,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
						
						// Here the fourth argument is y+65, against y+2 in the landing pass for
						// the same strip at x+570, so the death test spans a taller band.
						if
						(
								Tools.peng((int)map[i].x + 570, (int)map[i].y + 1, map[i].im.getWidth() - 620, (int)map[i].y + 65,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 570, (int)map[i].y + 1, map[i].im.getWidth() - 620, (int)map[i].y + 65,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
					}
				}
				if(map[i] != null)
				{
					if(map[i].id == 8)
					{
						
						if
						(
								Tools.peng((int)map[i].x + 10, (int)map[i].y + 38, map[i].im.getWidth() - 30, (int)map[i].y + 39,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 10, (int)map[i].y + 38, map[i].im.getWidth() - 30, (int)map[i].y + 39,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
						
						if
						(
								Tools.peng((int)map[i].x + 270, (int)map[i].y + 1, map[i].im.getWidth() - 397, (int)map[i].y + 2,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 270, (int)map[i].y + 1, map[i].im.getWidth() - 397, (int)map[i].y + 2,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
					}
				}
				if(map[i] != null)
				{
					if(map[i].id == 9)
					{
						
						if
						(
								Tools.peng((int)map[i].x + 10, (int)map[i].y + 86, map[i].im.getWidth() - 40, (int)map[i].y + 87,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 10, (int)map[i].y + 86, map[i].im.getWidth() - 40, (int)map[i].y + 87,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
						
						if
						(
								Tools.peng((int)map[i].x + 680, (int)map[i].y + 5, map[i].im.getWidth() - 1430, (int)map[i].y + 6,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 680, (int)map[i].y + 5, map[i].im.getWidth() - 1430, (int)map[i].y + 6,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
					}
				}
				if(map[i] != null)
				{
					if(map[i].id == 10)
					{
						
						if
						(
								Tools.peng((int)map[i].x + 5, (int)map[i].y + 56, map[i].im.getWidth() - 30, (int)map[i].y + 57,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 5, (int)map[i].y + 56, map[i].im.getWidth() - 30, (int)map[i].y + 57,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
						
						if
						(
								Tools.peng((int)map[i].x + 180, (int)map[i].y + 1, map[i].im.getWidth() - 424, (int)map[i].y + 2,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 180, (int)map[i].y + 1, map[i].im.getWidth() - 424, (int)map[i].y + 2,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
					}
				}
				if(map[i] != null)
				{
					if(map[i].id == 11)
					{
						
						// For id 11 the x offsets here are 5, 235 and 775, while the landing pass
						// uses 10, 245 and 785.
						if
						(
								Tools.peng((int)map[i].x + 5, (int)map[i].y + 51, map[i].im.getWidth() - 30, (int)map[i].y + 52,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 5, (int)map[i].y + 51, map[i].im.getWidth() - 30, (int)map[i].y + 52,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
						
						if
						(
								Tools.peng((int)map[i].x + 235, (int)map[i].y + 6, map[i].im.getWidth() - 741, (int)map[i].y + 7,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 235, (int)map[i].y + 6, map[i].im.getWidth() - 741, (int)map[i].y + 7,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
						
						if
						(
								Tools.peng((int)map[i].x + 775, (int)map[i].y + 0, map[i].im.getWidth() - 815, (int)map[i].y + 1,
								MC.get().player.rx, MC.get().player.ry - 90, MC.get().player.rw, MC.get().player.rh + 75)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
							return;
						}
						else if
						(
								Tools.peng((int)map[i].x + 775, (int)map[i].y + 0, map[i].im.getWidth() - 815, (int)map[i].y + 1,
								MC.get().player.rx + 60, MC.get().player.ry - 110, MC.get().player.rw - 30, MC.get().player.rh + 30)
						)
						{
							MC.get().dead = true;
							MC.get().player.fi = 0;
							MC.get().mid.zhend();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Puts a new MapZilei with bitmap im[id] and the shared decorations into the first free slot.
	 * When every slot is taken, the request is dropped without any signal.
	 */
	public void create(int id,float x,float y,int vx)
	{
		for(int i = 0; i < map.length; i++)
		{
			if(map[i] == null)
			{
				map[i] = new MapZilei(im[id],shuIm,x,y,id,vx);
				return;
			}
		}
	}
}
