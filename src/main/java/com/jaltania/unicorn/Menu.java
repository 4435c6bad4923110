/*
 * Runs the title menu and its overlay screens: the help, about and exit screens, the in-game pause
 * screen and the ranking screen. ID picks which screen render draws and which rules upDate and
 * onTouch apply. onTouch only sets flags (change…, caidanId, chartsNum) and sometimes ID. Each
 * tick, upDate reads those flags to fade the overlay alpha a in or out, and to switch ID back to 0
 * or start the game once the fade ends. render then draws the current screen with that alpha, so a
 * tap takes effect over the next few frames, not at once.
 */
package com.jaltania.unicorn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.Random;

public class Menu {

	/**
	 * Frame order for the title animation: fi walks this array and fs[fi] picks an entry of imM,
	 * so each of the five images shows for three ticks before the 15-entry loop wraps.
	 */
	int []fs = {0,0,0,1,1,1,2,2,2,3,3,3,4,4,4};
	    int t = 0;	
	Random ran = new Random();
	/**
	 * Screen selector: 0 main menu, 1 help, 2 about, 3 exit, 4 pause over the running game, 5
	 * ranking.
	 */
	int ID = 0;
	Bitmap[] imM = new Bitmap[5];// 主界面动画
	Bitmap[] im = new Bitmap[11];
	Bitmap shan;
	int fi=0;
	boolean change5 = false;
	boolean change4 = false;
	boolean change3 = false;
	boolean change2 = false;
	boolean change1 = false;
	boolean change = false;
	/**
	 * Choice on the pause screen: 1 resume, 2 back to the main menu. It is cleared once the
	 * fade-out finishes.
	 */
	int caidanId = 0;
	public Menu(){
		imM[0] = Tools.createBitmap(R.drawable.fengcui0001);
		imM[1] = Tools.createBitmap(R.drawable.fengcui0004);
		imM[2] = Tools.createBitmap(R.drawable.fengcui0007);
		imM[3] = Tools.createBitmap(R.drawable.fengcui0010);
		imM[4] = Tools.createBitmap(R.drawable.fengcui0013);
		im[0] = Tools.createBitmap(R.drawable.bj);
		im[1] = Tools.createBitmap(R.drawable.biaoti);
		im[2] = Tools.createBitmap(R.drawable.zhu);
		im[3] = Tools.createBitmap(R.drawable.youxikaishi);
		im[4] = Tools.createBitmap(R.drawable.youxibangzhu);
		im[5] = Tools.createBitmap(R.drawable.youxiguanyu);
		im[6] = Tools.createBitmap(R.drawable.youxituichu);
		im[7] = Tools.createBitmap(R.drawable.bangzhu);
		im[8] = Tools.createBitmap(R.drawable.guanyu);
		im[9] = Tools.createBitmap(R.drawable.tuichu);
		im[10] = Tools.createBitmap(R.drawable.zanting);
		shan = Tools.createBitmap(R.drawable.shan);
		yunIm[0] = Tools.createBitmap(R.drawable.yun03);
		yunIm[1] = Tools.createBitmap(R.drawable.yun04);
		charts = Tools.createBitmap(R.drawable.paihangbang);// 排行界面
	}
	
	/**
	 * Stays within 0..255. Fading in adds 40 and clamps, so 0 reaches 255 on the seventh tick.
	 * Fading out subtracts 30, so 255 runs 225…15 and is clamped to 0 on the ninth tick.
	 */
	int a = 0;//透明值
	public void render(Canvas g,Paint paint){
		switch (ID) {
		case 0:
			renderM(g, paint);
			break;
		case 1://第一个帮助界面
			renderM(g, paint);
			// The overlay is drawn over the full main menu at alpha a. The reset after it stops
			// the alpha from carrying into later draws that share this Paint.
			paint.setAlpha(a);
			g.drawBitmap(im[7], 0, 0, paint);
			paint.reset();//还原
			break;
		case 2://第二个关于界面
			renderM(g, paint);
			paint.setAlpha(a);
			g.drawBitmap(im[8], 0, 0, paint);
			paint.reset();
			break;
		case 3://退出界面
			renderM(g, paint);
			paint.setAlpha(a);
			g.drawBitmap(im[9], 0, 0, paint);
			paint.reset();
			break;
		case 4://游戏菜单
			// The pause overlay sits on the game scene, not the menu, so the game stays visible
			// behind it.
			MC.get().GameRender(g, paint);
			paint.setAlpha(a);
			g.drawBitmap(im[10], 0, 0, paint);
			paint.reset();
			break;
		case 5:
			///排行画面
			paint.setAlpha(a);
			// The ranking screen draws no menu behind it. The ranking and the score at (575, 295)
			// use the same faded paint.
			g.drawBitmap(charts, 0, 0, paint);
			MC.get().rk.render(g, paint);
			MC.get().score.render(g, paint, 575, 295, MC.get().score.score);
			paint.reset();
			break;
		default:
			break;
		}
	}
	//播放动画，画主界面
	public void renderM(Canvas g, Paint paint){
		g.drawBitmap(im[0], 0, 0, paint);
		//云
	        for(int i=0;i<2;i++){
	        	// Two copies of each cloud, 1040 pixels apart, keep the sky filled while yunX
	        	// scrolls. Because upDate wraps yunX by exactly that spacing, the jump back cannot
	        	// be seen.
	        	g.drawBitmap(yunIm[0], yunX+i*1040, 90, paint);
	        	g.drawBitmap(yunIm[1], yunX+i*1040+550,120, paint);
			}
		g.drawBitmap(im[1], 0, 0, paint);
		g.drawBitmap(im[2], 620, 30, paint);
		// Each highlighted button image is drawn at the same spot as the plain menu image while
		// its flag is set, so it replaces that button's look.
		if(change){
			g.drawBitmap(im[3], 620, 30, paint);
		}
		if(change1){
			   g.drawBitmap(im[4], 620, 30, paint);
		   }
		if(change2){
			g.drawBitmap(im[5], 620, 30, paint);
		}
		if(change3){
			g.drawBitmap(im[6], 620, 30, paint);
		}
		g.drawBitmap(imM[fs[fi]], 35, 200, paint);
		g.drawBitmap(shan, 0, 337, paint);
	}
	public void upDate(){
		fi++;
		if(fi>=fs.length){
			fi=0;
		}
	//云
	     yunX-=1;
	     // yunX falls by 1 each tick from 100. Once it passes -1040 it resets to 0, which lines
	     // the second copy up where the first began.
	     if(yunX < -1040){
	    	 yunX = 0;
	     }
		switch (ID) {
		case 0://按下总菜单按钮
			// After Start is tapped, t counts ticks, so the highlighted button shows for four
			// frames before the game is set up and shown.
			if (change) {
				t++;
				if(t==4){
					MC.get().InitGame();
					MC.get().canvasIndex = 40;//返回游戏界面
					MC.get().mm.create(0, 0, 260, MC.get().mapVx);
					MC.get().mm.create(1, 745, 360, MC.get().mapVx);
					MC.get().ti1 = true;
					MC.get().ti2 = false;
					MC.get().t1 = MC.get().t2 = 0;
					MC.get().a1 = MC.get().a2 = 255;
					MC.get().tishifi = 0;
					t =0;
				}
			} 			
			break;
		case 1:
			if(change1){
				a += 40;
				if (a >= 255) {
					a = 255;
				}
			}else{
				a -= 30;
				if (a <= 0) {
					a = 0;
					ID = 0;
				}
			}
			break;		
		case 2:
			if(change2){
				a += 40;
				if (a >= 255) {
					a = 255;
				}
			}else{
				a -= 30;
				if (a <= 0) {
					a = 0;
					ID = 0;
				}
			}
			break;	
		case 3:
			if(change3){
				a += 40;
				if (a >= 255) {
					a = 255;
				}
			}else{
				a -= 30;
				if (a <= 0) {
					a = 0;
					ID = 0;
				}
			}
			break;
		case 4:
			if (change4) {
				a += 40;
				if (a >= 255) {
					a = 255;
				}
			} else {
				a -= 30;
				if (a <= 0) {
					// At zero alpha the pause screen either resumes the game (canvasIndex 40, ID
					// left at 4) or returns to the main menu (ID 0). With caidanId 0 nothing
					// changes and a just stays at 0.
					if (caidanId == 1) {
						caidanId = 0;
						MC.get().canvasIndex = 40;//返回游戏界面
					}
					if (caidanId == 2) {
						caidanId = 0;
						ID = 0;
					}
					a = 0;
				}
			}
			break;
		case 5://排行画面
			if(change5){
				a += 40;
				if (a >= 255) {
					a = 255;
				}
			}else{
				// "Start" skips the fade and sets a to 0 straight away, so the a<=0 check below
				// also resets ID and chartsNum in the same tick. "Back" instead fades out by 30
				// per tick first.
				if(chartsNum == 1){
					chartsNum = 0;
					MC.get().InitGame();
					MC.get().canvasIndex = 40;//返回游戏界面
					MC.get().mm.create(0, 0, 260, MC.get().mapVx);
					MC.get().mm.create(1, 745, 360, MC.get().mapVx);
					a = 0;
				}
				if(chartsNum==2){
					a -=30;
				}
				if(a<=0){
					chartsNum = 0;
					ID = 0;
					a = 0;
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The tap areas are given as origin plus size, with exclusive bounds. They are checked with
	 * separate ifs, so an overlapping point would set every flag it falls in. On the main screen,
	 * Start sets only change and leaves ID at 0, so the countdown in upDate can run.
	 */
	public void onTouch(MotionEvent e, float _x, float _y) {
		switch (ID) {
		case 0://总菜单界面
	        //总菜单界面，开始
			if (_x > 620 && _x < 620 + 165 && _y > 60 && _y < 60 + 95) {
				change = true;
			}
			if(_x>650&&_x<650+145&&_y>170&&_y<170+70){
	        	change1 = true;
				ID = 1;//第一个帮助界面	
			}
			if(_x>650&&_x<650+145&&_y>280&&_y<280+70){
				change2 = true;
				ID = 2;//第二个关于界面
			}
	        if(_x>625&&_x<625+125&&_y>390&&_y<390+70){
	        	change3=true;
	        	ID = 3;//退出界面
	        }
			break;
		case 1:
			if(_x>570&&_x<570+80&&_y>420&&_y<420+60){
	        	change1 = false;//第一个帮助界面
	        }
			break;
		case 2:
			if(_x>570&&_x<570+80&&_y>420&&_y<420+60){
	        	change2 = false;//第二个关于界面
	        }
			break;
		case 3:
			// The left button ends the whole process. The right button clears change3, which
			// starts the fade-out back to the main menu.
			if(_x>260&&_x<260+55&&_y>330&&_y<330+55){
	        	System.exit(0);//退出游戏
	        }
	        if(_x>535&&_x<535+55&&_y>330&&_y<330+55){
	        	change3 = false;//退出界面取消
	        }
			break;
		case 4://游戏菜单
			// Both buttons clear change4 to begin the fade-out, and caidanId says where to go when
			// it ends. Returning to the menu also clears change so the Start highlight is gone.
			if (_x > 330 && _x < 330 + 200 && _y > 230 && _y < 230 + 50) {
				caidanId = 1;// 继续游戏
				change4 = false;
			}
			if (_x > 330 && _x < 330 + 200 && _y > 320 && _y < 320 + 50) {
				caidanId = 2;// 返回主菜单
				change4 = false;
				change = false;
			}
			break;
		case 5:
			// Both buttons clear change5 and change, and chartsNum tells upDate whether to start a
			// new game or fade back to the menu.
			if (_x > 195 && _x < 195 + 120 && _y > 375 && _y < 375 + 45) {
				chartsNum = 1;// 排行画面点击开始游戏
				change5 = false;
				change = false;
			}
			if (_x > 550 && _x < 550 + 120 && _y > 375 && _y < 375 + 45) {
				chartsNum =2;// 排行画面点击返回
				change5 = false;
				change = false;
			}
			break;
		default:
			break;
		}
	}
	//云
	Bitmap[] yunIm = new Bitmap[2];
	int yunX = 100;
	Bitmap charts;// 排行界面
	/**
	 * Ranking-screen choice: 0 none, 1 start game, 2 back to menu.
	 */
	int chartsNum=0;
}
