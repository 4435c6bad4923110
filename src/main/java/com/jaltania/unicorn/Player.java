/*
 * Player character as a state machine: m is 0 for the start animation, 1 for running and 2 for
 * jumping. fm picks a row of fs, and fi is the frame in that row. Each upDate first advances the
 * frame, then runs the state rules, death handling, bullet movement and camera easing. onTouch
 * sets jump speed and fires the single bullet. State shared with the map, obstacles and menu is
 * read and written through MC.get().
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Player {

	/**
	 * Each row fs[fm] lists indices into im for one animation. Row 4 is the death animation.
	 */
	int[][] fs;
	Bitmap[] im;
	float x, y;
	int vx, vy;
	int fi;
	boolean zdCreate;
	int zdFi,zdX, zdY;// 子弹
	int rx, ry, rw, rh;// 碰撞
	int click;
	int m;// 动作状态: 0起步 1奔跑 2跳跃
	int fm;// 动作动画模式
	/**
	 * 4 means the jump button was released; 11 means the death animation has ended and the player
	 * is hidden.
	 */
	int pnm;// 上次的动作
	int tn;// 连跳次数

	public Player(Bitmap[] _im, int[][] _fs) {
		im = _im;
		fs = _fs;
		// 初始化变量
		InitPlayer();
	}

	public void InitPlayer() {
		fm = 0;// 动画模式
		fi = 0;
		x = 150;
		y = 180;
		vx = 0;
		vy = 0;
		m = 0;
		click = 0;
		// The bullet is parked at (855, -100), the same spot NPCManager uses after a hit.
		zdX = 855;
		zdY = -100;
		zdFi = 0;
		zdCreate = false;
		rw = 60;
		rh = 1;
		tn = 0;
	}

	public void render(Canvas g, Paint paint) {				
		if (zdCreate) {
			g.drawBitmap(MC.get().zdIm[zdFi], zdX, zdY+MC.get().cy,
					paint);
		}
		if (pnm != 11) {
			g.drawBitmap(im[fs[fm][fi]], x
					- im[fs[fm][fi]].getWidth() / 2, y
					- im[fs[fm][fi]].getHeight() / 2
					+ MC.get().cy, paint);
		}
		
		// 跳跃控制
		g.drawBitmap(MC.get().tiaoIm, 33,380, paint);
		// 攻击控制
		g.drawBitmap(MC.get().gongjiIm, 749,380, paint);
		
	}

	public void upDate() {
		nextFrame();		
		switch (m) {
		case 0:
			// The hoof sound plays once, on frame 5 of the start animation, and only when
			// MC.get().kai is set.
			if (fi == 5) {
				if(MC.get().kai){
					MC.get().majiaoPool.play(MC.get().majiaoPoolID,1,1, 0, 0, 1);
														
				}
			}
			// When the start animation ends, the map scroll speed is set to 10, copied to every
			// map entry that exists now, and running begins.
			if (fi >= fs[fm].length - 1) {
				fi = 0;
				// 右移动
				MC.get().mapVx = 10;
				for (int i = 0; i < MC.get().mm.map.length; i++) {
					if (MC.get().mm.map[i] != null) {
						MC.get().mm.map[i].vx = MC.get().mapVx;
					}
				}
				m = 1;
			}
			break;
		// 奔跑
		case 1:
			fm = 1;

			// While the map reports contact, y eases toward 200 by 1 pixel a tick. Map, obstacles
			// and bonus items all shift by the same pixel, so their positions relative to the
			// player stay the same.
			if (MC.get().mm.collision) {
				// 修正y轴位,使四个手碰在地板上
				if (y > 200) {
					y -= 1;
					for (int i = 0; i < MC.get().mm.map.length; i++) {
						if (MC.get().mm.map[i] != null) {
							MC.get().mm.map[i].y -= 1;// 以玩家的y轴为基准
						}
					}
					for(int i=0;i<MC.get().pm.npc.length;i++){
						if(MC.get().pm.npc[i]!=null){
							MC.get().pm.npc[i].y-=1;
						}
					}
					for(int i=0;i<MC.get().pm.jiafen.length;i++){
						if(MC.get().pm.jiafen[i]!=null){
							MC.get().pm.jiafen[i].y-=1;
						}
					}
				} else if(y<200){
					y += 1;
					for (int i = 0; i < MC.get().mm.map.length; i++) {
						if (MC.get().mm.map[i] != null) {
							MC.get().mm.map[i].y +=1;// 以玩家的y轴为基准
						}
					}
					for(int i=0;i<MC.get().pm.npc.length;i++){
						if(MC.get().pm.npc[i]!=null){
							MC.get().pm.npc[i].y+=1;
						}
					}
					for(int i=0;i<MC.get().pm.jiafen.length;i++){
						if(MC.get().pm.jiafen[i]!=null){
							MC.get().pm.jiafen[i].y+=1;
						}
					}
				}
			}

			break;
		// 跳跃
		case 2:
			if (!MC.get().dead) {
				// 速度较小时停在第一帧
				if (Math.abs(vy) < 5) {
					fi = 0;
				}
				// 根据速度判断动画模式
				// 向上跳跃
				if (vy < 0) {
					fm = 2;
				} else if (vy > 0) {
					fm = 3;
					fi = 0;
				}
				y += vy;
				// 重力
				if (vy < 9) {
					vy++;
					// 镜头拉伸
					if (y - MC.get().cy < 100) {
						MC.get().cy -= vy * 1.3F;
					}
				} else {
					// 速度达到上限时,镜头缩短
					if (y - MC.get().cy < 100) {
						MC.get().cy -= vy * 1.1F;
					}
				}
				switch (pnm) {
				// 松开跳跃后
				case 4:
					if (vy < 0) {
						fm = 2;
					} else if (vy > 0) {
						fm = 3;
						fi = 0;
					}
					break;
				}
			}
			break;
		}

		// Between y 470 and the bottom edge, the frame is held at 0.
		if (y>470 && y<MC.KF_SH) {
			fi = 0;
		}
		// Falling below the bottom edge counts as death.
		if (y > MC.KF_SH) {
			MC.get().dead = true;
		} 
		// On death, frame 0 calls zhend on MC.get().mid. Frame 1 merges the score into the ranking
		// and saves each entry under the key "cun" plus its index.
		if(MC.get().dead){
				fm = 4;
				if (fi == 0) {
					MC.get().mid.zhend();
				}
				if(fi==1){
					MC.get().rk.changeRanking(MC.get().score.score);					
					for(int i=0;i<MC.get().rk.ranking.length;i++){
							String s = "cun" + i;
							CunChu.setPreference(MC.get().mid, s, MC.get().rk.ranking[i]);
						}
				}
		}

		// 死亡动画播放完成=>让界面切换到排行榜界面
		if (fm == 4) {
			// On the last death frame, control passes to the ranking screen, with change5 set so
			// it fades in, and pnm 11 hides the player.
			if (fi == fs[4].length - 1) {
				MC.get().canvasIndex = 20;
				MC.get().menu.ID=5;
				MC.get().menu.change5 = true;
				pnm = 11;
			}
		}
		if (zdCreate) {
			// The bullet moves 20 pixels a tick and is parked again once it passes the screen
			// width.
			zdX += 20;
			if (zdX > MC.KF_SW) {
				zdX = 855;
				zdY = -100;
				zdCreate = false;
			}
		}
		// The camera offset eases back toward 0 by 1 per tick. Because of the int cast, values
		// strictly between -1 and 1 are left alone.
		if ((int) MC.get().cy > 0) {
			MC.get().cy -= 1;
		} else if ((int) MC.get().cy < 0) {
			MC.get().cy += 1;
		}

		// 角色碰撞的确定
		rx = (int) x - 25;
		ry = (int) y + 85;
	}

	public void onTouch(MotionEvent e, float _x, float _y) {
		// 控制跳跃与攻击
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			// 跳跃按钮
			if (_x > 13 && _x < 13 + 111 && _y > 360 && _y < 360 + 120) {
				// tn caps jumps at two (a double jump), and no jump is allowed during the start
				// animation (fm 0) or once dead, which would restart the death animation.
				if (tn < 2 && fm != 0 && !MC.get().dead) {
					// This sets the same -23 launch speed for both the first and the second jump.
					vy = -23;
					m = 2;
					fi = 0;
					tn++;
				}
			}
			// 攻击按钮
			if (_x > 729 && _x < 729 + 111 && _y > 360 && _y < 360 + 120) {
				// Only one bullet can exist at a time; zdX > KF_SW means the bullet is parked
				// off-screen.
				if (zdX > MC.KF_SW) {
					if (!MC.get().dead && fm != 0) {
						zdX = (int) x + 5;
						zdY = (int) y + 10;
						zdCreate = true;
						if(MC.get().kai){
							MC.get().zdPool.play(MC.get().zdPoolID,1,1, 0, 0, 1);
																		
						}
					}
				}
			}
		}
		// 松开跳跃按钮的时候
		if (e.getAction() == MotionEvent.ACTION_UP) {
			// Releasing the jump button drops vy straight to the top fall speed, 9, which ends the
			// rise early.
			if (_x > 13 && _x < 13 + 111 && _y > 360 && _y < 360 + 120) {
				if (fm != 0 && !MC.get().dead) {
					// 下落
					m = 2;
					fi = 0;
					pnm = 4;
					vy = 9;
				}
			}
		}
	}

	/**
	 * The frame index wraps within the current animation row. Bullet frames advance only while a
	 * bullet is in flight.
	 */
	public void nextFrame() {
		fi++;
		if (fi >= fs[fm].length) {
			fi = 0;
		}
		if(zdCreate) {
		    zdFi++;
		    if(zdFi>=MC.get().zdIm.length) {
		    	zdFi = 0;
		    }
		}
	}
}
