package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class MapZilei extends Map
{
	/**
	 * Keeps references to the shared bitmaps; nothing is copied.
	 */
	public MapZilei(Bitmap im,Bitmap[] shuIm,float x,float y,int id,int vx)
	{
		this.shuIm = shuIm;
		this.im = im;
		this.x = x;
		this.y = y;
		this.id = id;
		this.vx = vx;
	}
	@Override
	public void render(Canvas g,Paint paint)
	{
		// Obstacles are placed only while the game runs. The pause screen and the death animation
		// draw the same frame again and again, and would place the same obstacle each time.
		boolean advancing = MC.get().canvasIndex == 40 && !MC.get().dead;
		// Decorations are placed so their bottom sits 5 px below the piece's top edge. Like the
		// body, they are shifted by cy.
		if(id == 0 )
		{
			g.drawBitmap(shuIm[1],x + 10,y + 5 - shuIm[1].getHeight() + MC.get().cy, paint);
			// Obstacles are placed only while the piece is still at or past the entry column 840.
			// upDate subtracts vx, so with a positive vx this covers only the frames before the
			// first move.
			if(x >= 840.0F && advancing)
			{
				MC.get().pm.create(x + ran.nextInt(280) + 200, y + 3, vx);
			}
		}
		if(id == 1 )
		{
			if(MC.get().score.score == 10 && advancing)
				MC.get().pm.create(x + ran.nextInt(500) + 400, y + 3, vx);
			g.drawBitmap(shuIm[2],x + 120,y + 5 - shuIm[2].getHeight() + MC.get().cy, paint);
			if(x >= 840.0F && advancing)
			{
				MC.get().pm.create(x + ran.nextInt(700) + 200, y + 3, vx);
			}
		}
		if(id == 2 )
		{
			g.drawBitmap(shuIm[0],x + 180,y + 5 - shuIm[0].getHeight() + MC.get().cy, paint);
			if(x >= 840.0F && advancing)
			{
				MC.get().pm.create(x + ran.nextInt(430) + 200, y + 6, vx);
			}
		}
		if(id == 3 )
		{
			if(x >= 840.0F && advancing)
			{
				MC.get().pm.create(x + ran.nextInt(200) + 200, y + 3, vx);
			}
		}
		if(id == 4 )
		{
			if(x >= 840.0F && advancing)
			{
				MC.get().pm.create(x + ran.nextInt(250) + 200, y + 3, vx);
			}
		}
		
		// The long piece carries three decorations and places two obstacles across its 1480 px span.
		if(id == 6 )
		{
			g.drawBitmap(shuIm[1],x + 3,y + 5 - shuIm[1].getHeight() + MC.get().cy, paint);
			g.drawBitmap(shuIm[2],x + 660,y + 5 - shuIm[2].getHeight() + MC.get().cy, paint);
			g.drawBitmap(shuIm[0],x + 1350,y + 5 - shuIm[0].getHeight() + MC.get().cy, paint);
			if(x >= 840.0F && advancing)
			{
				MC.get().pm.create(x + ran.nextInt(1480) + 200, y + 3, vx);
				MC.get().pm.create(x + ran.nextInt(1480) + 200, y + 3, vx);
			}
		}
		if(id == 7 )
		{
			g.drawBitmap(shuIm[2],x + 610,y + 5 - shuIm[2].getHeight() + MC.get().cy, paint);
			if(x >= 840.0F && advancing)
			{
				MC.get().pm.create(x + ran.nextInt(740) + 840.0F, y + 3, vx);
			}
		}
		if(id == 9 )
		{
			if(x >= 840.0F && advancing)
			{
				int r = ran.nextInt(3);
				if(r == 0)
					MC.get().pm.create(x + ran.nextInt(350) + 200, y + 90, vx);
				else if(r == 1)
					MC.get().pm.create(x + ran.nextInt(300) + 800, y + 8, vx);
				else if(r == 2)
					MC.get().pm.create(x + ran.nextInt(300) + 1500, y + 90, vx);
				
			}
		}
		if(id == 10 )
		{
			if(x >= 840.0F && advancing)
			{
				MC.get().pm.create(x + ran.nextInt(200) + 250, y + 3, vx);
			}
		}
		if(id == 11 )
		{
			if(x >= 840.0F && advancing)
			{
				if(ran.nextInt(2) == 0)
					MC.get().pm.create(x + ran.nextInt(150) + 300, y + 7, vx);
				else
					MC.get().pm.create(x + ran.nextInt(100) + 850, y + 3, vx);
			}
		}
		
		// The body is drawn last, over its decorations.
		g.drawBitmap(im,x,y + MC.get().cy, paint);
	}
	
	@Override
	public void upDate()
	{
		// Moves left by vx each frame; a vx of 0 holds the piece in place.
		x  -=  vx;
	}
}
