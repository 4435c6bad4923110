/*
 * Runs the game's single surface view: one background thread ticks the current screen state, draws
 * a frame into a fixed 854 by 480 back buffer and scales it onto the device surface, roughly every
 * 50 ms. An int state code selects the screen: 10 for the story, 20 for the menu, 40 for play.
 * Update, paint and touch handling each switch on that same code, so they always agree on which
 * object is active. During play, the player, map, NPC, effect and score objects are stepped and
 * drawn in a fixed order. This class also owns the looping music and four sound pools, and
 * releases them once the loop stops.
 */
package com.jaltania.unicorn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class MC extends SurfaceView implements Runnable {
	/**
	 * Static, so any code can reach the Context once the constructor has run. The constructor sets
	 * it before any sound pool or bitmap is loaded.
	 */
	public static Context context;
	/**
	 * Virtual screen size. All game coordinates, the back buffer and touch mapping use this 854 by
	 * 480 space, whatever the device resolution.
	 */
	public static final int KF_SW = 854;
	public static final int KF_SH = 480;
	MID mid;
	SurfaceHolder hd;
	Bitmap buf;
	Canvas buf_g;
	
	int t;
	
	//分数
	Score score;
	
	//背景
	BackGround bg;
	//玩家
	Player player;
	Bitmap tiaoIm;
	Bitmap gongjiIm;//攻击
	Bitmap []zdIm;//子弹
	
	//地图障碍
	MapManager mm;
	//特效系统（如爆炸效果，得分提示）
	TXManager tm;
	
	//NPC系统
	NPCManager pm;
	
	//背景音乐
	MediaPlayer bgSound;
	/**
	 * Music on or off. A touch on the sound icon toggles it, and every play tick then starts or
	 * pauses the music to match.
	 */
	boolean kai;
	Random ran;
	/**
	 * Sound icon animation table, indexed by sFi. Each entry selects a soundIm frame, so every
	 * icon frame stays on screen for three ticks.
	 */
	int []fs;
	
	//排行榜
	Ranking rk;
	
	/**
	 * The loop runs until this is cleared, when the activity is destroyed.
	 */
	volatile boolean running = true;
	//游戏状态
	int canvasIndex;//10:剧情 20:菜单 40:游戏进行时
	float cy;
	/**
	 * Index into fs, not into soundIm. It runs from 0 to 11 and wraps back to 0.
	 */
	int sFi;//声音帧索引
	Bitmap []scoreIm;// 数字图片
	Bitmap []soundIm;//声音图标图片
	Bitmap []map;//障碍
	Bitmap []fenBitmaps;//加分图片
	Bitmap []jiafenBitmaps;//加分特效图片
	Bitmap []fenbaoBitmaps;//分数爆开特效图片
	// 道具
	Bitmap[] daojubao;
	/**
	 * Five frame sequences: run, slide, fly, the single top-of-flight frame and death. Each entry
	 * is an index into playerIm.
	 */
	int[][] playerFs;// 存放了5组帧索引
	Bitmap []playerIm;
	boolean dead;
	Menu menu;
	JuQing jq;
	
	//场景提示
	boolean ti1;// 第一个提示是否显示
    boolean ti2;
    int t2;
    int t1;
    int a2;
    int a1;
    /**
     * Index into tishiFs. The tishiFs entry it selects then picks the tishi1 or tishi2 image to
     * draw.
     */
    int tishifi; // 提示图片的帧索引
    Bitmap[] tishi1; // 可用于缩放动画的提示图片
    Bitmap[] tishi2; // 可用于缩放动画的提示图片
    int[] tishiFs; // 帧序列
    
    /**
     * Set by the constructor before the loop thread starts. get() reads it from then on.
     */
    private static MC instance = null;
    
	/**
	 * Returns the most recently constructed MC. Before any MC exists it logs an error and returns
	 * null.
	 */
	public static MC get() {
		if (instance == null) {
			Log.e("", "get() 失败! instance没有初始化!");
		}
		return instance;
	}
	
	/**
	 * Builds the whole game in order: animation tables, back buffer, music, screen objects,
	 * bitmaps and sounds, then the game objects and tip state. Only then does it start the loop
	 * thread.
	 */
	public MC(Context _context,MID m) {
		super(_context);
		// Entries 0 to 2 stay 0, then each later group of three holds the next frame:
		// 0,0,0,1,1,1,2,2,2,3,3,3.
		fs = new int[12];
		fs[3] = 1;
		fs[4] = 1;
		fs[5] = 1;
		fs[6] = 2;
		fs[7] = 2;
		fs[8] = 2;
		fs[9] = 3;
		fs[10] = 3;
		fs[11] = 3;
		ran = new Random();
		context = _context;
		mid=m;
		hd = this.getHolder();
		
		//设置单例
		MC.instance = this;
		
		
		//创建后缓冲，以原始分辨率绘制
		buf = Bitmap.createBitmap(KF_SW, KF_SH, Bitmap.Config.ARGB_8888);
		// Every paint call draws into this canvas, which is backed by buf. Only run() copies buf
		// to the real surface.
		buf_g = new Canvas(buf);
		
		//保持屏幕常亮
		setKeepScreenOn(true);
		
		//装载音乐
		kai=true;
		// The music is created here but not started; the play state's tick starts it, and the menu
		// state pauses it.
		bgSound = MediaPlayer.create(context, R.raw.backgroundsound);
		bgSound.setLooping(true);
		// Start on the story screen.
		canvasIndex=10;//说明我们要从10开始设置
		cy=0;
		
		menu=new Menu();
		jq=new JuQing();
		
		// InitGame hands playerIm, playerFs, map and scoreIm to the objects it builds, so
		// InitBitmap must run first.
		InitBitmap();
		InitGame();
		
		// Tips are shown one after another: tip 1 first, with tip 2 held back until tip 1 fades
		// out. Both begin fully opaque.
		ti1 = true;
        ti2 = false;
        t2 = 0;
        t1 = 0;
        // 初始化透明度
        a2 = 255;
        a1 = 255;
        tishifi = 0; // 初始化提示帧为0
		
		// Started last, so the loop never sees a field that is still unset.
		Thread thread = new Thread(this);
		thread.start();
	}
	
	/**
	 * Resets the play state for a new run. It replaces the background, player, map, NPC, score and
	 * effect objects and clears the speed and death flag. It needs the bitmaps that InitBitmap
	 * loaded.
	 */
	public void InitGame() {
		t=0;
		// Scrolling speed bonus. It starts at 0 and grows only through the score check in run().
		mapVx=0;
		
		//创建背景
		bg = new BackGround();
		//创建玩家
		player = new Player(playerIm,playerFs);
		//地图管理器
		mm = new MapManager(100, map);
		
		//NPC
		pm = new NPCManager(100, 100);
		//分数
		score = new Score(scoreIm);
		//特效管理器
		tm = new TXManager(100);
		
		dead=false;
		cy=0;
		sFi=0;
		
		rk=new Ranking(scoreIm);
		
		// Saved rankings are read only when key cun0 is nonzero. Then keys cun0, cun1 and so on
		// fill every slot. Otherwise the table keeps whatever the Ranking constructor put there.
		if (CunChu.getPreference(mid, "cun0")!=0) {
			for (int i=0;i<rk.ranking.length;i++) {
				String s="cun"+i;
				rk.ranking[i]=CunChu.getPreference(mid, s);
			}
		}
	}
	
	/**
	 * Draws one frame at virtual resolution. A new Paint is made each call, so no paint state
	 * carries over between frames.
	 */
	public void paint(Canvas g) {
		Paint p=new Paint();
		p.setColor(0xff000000);
		// Clears the whole back buffer to black each frame.
		g.drawRect(0,0,KF_SW,KF_SH, p);
		p.setAntiAlias(true);
		// Any other state value leaves the frame plain black.
		switch(canvasIndex) {
		case 10:
			jq.render(g, p, this);
			break;
		case 20:
			menu.render(g, p);
			break;
		case 40:
			GameRender(g, p);
			break;
		}
	}
	
	/**
	 * Draw order sets the layering: background, map, NPCs, effects, player, then score, tips and
	 * the sound icon on top. The score is drawn at (30, 10).
	 */
	public void GameRender(Canvas g,Paint p) {
		bg.render(g, p);
		mm.render(g, p);
		pm.render(g, p);
		tm.render(g, p);
		player.render(g, p);
		score.render(g, p, 30, 10, score.score);
		
		// The tip image is centered on (320, 415). Its frame is chosen through tishiFs, so the
		// same image is repeated for several ticks.
		if (ti1) {
            p.setAlpha(a1);
            g.drawBitmap(tishi1[tishiFs[tishifi]], 320 - tishi1[tishiFs[tishifi]].getWidth() / 2,
                    415 - tishi1[tishiFs[tishifi]].getHeight() / 2,p);
            // Resets the alpha so that later draws with this Paint are opaque again.
            p.reset();
        }
		
		if (ti2) {
            p.setAlpha(a2);
            g.drawBitmap(tishi2[tishiFs[tishifi]], 640 - tishi2[tishiFs[tishifi]].getWidth() / 2,
                    415 - tishi2[tishiFs[tishifi]].getHeight() / 2, p);
            p.reset();
        }
		
		// While music is on, the icon cycles through fs. While it is off, it shows frame 0 still.
		if (kai) {			
			g.drawBitmap(soundIm[fs[sFi]], 760, 10, p);
		}else {
			g.drawBitmap(soundIm[0], 760, 10, p);
		}
	}
	
	/**
	 * Game loop: update the active state, paint into buf, blit scaled to the surface, then sleep
	 * the rest of a 50 ms slot. It repeats until running is cleared, then releases the audio.
	 */
	@Override
	public void run() {
		while(running){
			try{
				long st = System.currentTimeMillis();//记录当前系统时间，以毫秒为单位
					switch(canvasIndex) {
					case 10:
						jq.upDate(this);
						break;
					case 20:
						menu.upDate();
						// Pauses the music only if it is playing, so entering the menu silences
						// the game music.
						if (bgSound.isPlaying()){
							bgSound.pause();
						}
						break;
					case 40:
						//只要游戏进行就才会有逻辑
						player.upDate();
						if (dead == false) {	
							bg.upDate();
							score.upDate();
							
							// 地图管理器
							mm.upDate();
							pm.upDate();
							tm.upDate();
						}
						
						// 加速
						if (score.score != 0 && score.score % 300 == 0) {
							// Runs on each tick at which the score is a nonzero multiple of 300,
							// for example 300 or 600. The check sits outside the dead test, so it
							// also runs after death.
							mapVx += 2;
						}
		
						// 帧动画情况下
						if (ti1) {
		                    // tishifi climbs by one per tick and stops at 71, the last of 72
		                    // entries. At 50 ms per tick, one tip plays about 3.5 seconds before
		                    // fading.
		                    if (tishifi < tishiFs.length - 1) {
		                        tishifi++;
		                    }
		               
		                    // The fade starts once tishifi passes 69 and goes on every tick while
		                    // it sits at 71. From 255, alpha falls by 5 per tick and reaches
		                    // exactly 0 after 51 ticks.
		                    if (tishifi > tishiFs.length - 3) {
		                        a1 -= 5; // 每次减少5单位透明度
		                        if (a1 <= 0) {
		                            ti1 = false;
		                            // Because the ti2 block comes next, tip 2 starts on this same
		                            // tick: tishifi goes from 0 to 1 right away.
		                            ti2 = true;
		                            tishifi = 0;
		                        }
		                    }
		                }
		
		                if (ti2) {
		                    if (tishifi < tishiFs.length - 1) {
		                        tishifi++;
		                    }
		                   
		                    if (tishifi > tishiFs.length - 3) {
		                        a2 -= 5; // 每次减少5单位透明度
		                        if (a2 <= 0) {
		                            ti2 = false;
		                            tishifi = 0;
		                        }
		                    }
		                }
						
						//背景音乐播放逻辑
						if (kai) {
							//音符图标帧动画
							sFi++;
							// Wraps after entry 11, so the icon animation repeats every 12 ticks.
							if (sFi >= fs.length)
							{
								sFi = 0;
							}

							// 播放背景音乐
							bgSound.start();			
						}else {
							sFi=0;
							// 暂停背景音乐
							bgSound.pause();
						}
						break;
					}
					// Painting always happens, even when the surface is missing, so buf always
					// holds the latest frame.
					paint(buf_g);//渲染画面，原始分辨率
					//绘制后缓冲，缩放到屏幕分辨率。
					// No canvas while the surface is not there; the frame is then skipped, but
					// still paced.
					Canvas g = hd.lockCanvas(null);
					if (g != null) {
						// A null source rectangle takes all of buf, which is stretched to the full
						// device size MID.SJ_SW by MID.SJ_SH.
						g.drawBitmap(buf, null, new Rect(0,0,MID.SJ_SW,MID.SJ_SH), new Paint());
						hd.unlockCanvasAndPost(g);
					}
					long et = System.currentTimeMillis();
					// Pads each tick to 50 ms, at most 20 ticks per second. A tick that took 30 ms
					// sleeps 20 ms. One that took 60 ms does not sleep.
					if (et - st < 50) {	
						Thread.sleep(50 - (et - st));
					}
			}catch (Exception e) {
				// Any exception, including an interrupt during the sleep, is printed and the loop
				// goes on with the next tick.
				e.printStackTrace();
			}
		}		
		// The loop has ended (MID.onDestroy): the music and the sound pools go with it.
		bgSound.release();
		boomPool.release();
		zdPool.release();
		majiaoPool.release();
		propSoundPool.release();
	}
	
	/**
	 * Maps touch coordinates into the virtual space and passes them to whichever object owns the
	 * current state.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float x =e.getX();
		float y =e.getY();	
		//将屏幕坐标换成虚拟坐标
		x=KF_SW*x/MID.SJ_SW;
		y=KF_SH*y/MID.SJ_SH;
		
		// From here on, x and y are virtual. For example, on a device 1708 pixels wide, a touch at
		// x = 854 becomes 854 * 854 / 1708 = 427.
		switch(canvasIndex) {
		case 10:
			jq.onTouch(e, x, y,this);
			break;
		case 20:
			menu.onTouch(e, x, y);
			break;
		case 40:
			player.onTouch(e, x, y);
			// Only a press inside 750 < x < 830 and 0 < y < 50 counts. That box holds the icon
			// drawn at (760, 10). The player's onTouch has already seen the same event.
			if (e.getAction()==MotionEvent.ACTION_DOWN&&x>750&&x<830&&y>0&&y<50) {
				//音乐播放逻辑
				// Each press flips kai, and run() starts or pauses the music on its next tick.
				kai=!kai;
				
			}
			break;
		}
		// Every event is reported as handled, so the view keeps receiving the rest of each
		// gesture.
		return true;
	}
	
	/**
	 * Extra scrolling speed. InitGame resets it to 0, and run() raises it by 2 at score
	 * milestones.
	 */
	int mapVx;

	/**
	 * Each pool holds one effect and its ID. The load call returns the ID that play calls need,
	 * and the pool is released when the loop ends.
	 */
	SoundPool boomPool;
	int boomPoolID;
	SoundPool zdPool;
	int zdPoolID;
	SoundPool majiaoPool;
	int majiaoPoolID;
	SoundPool propSoundPool;
	int propPoolID;
	
	/**
	 * Loads every bitmap and sound the game uses and builds the player's frame tables. It must run
	 * before InitGame, which passes these arrays on.
	 */
	public void InitBitmap()
	{
		//音符图标
		soundIm = new Bitmap[4];
		soundIm[0]=Tools.createBitmap(R.drawable.yin1);
		soundIm[1]=Tools.createBitmap(R.drawable.yin2);
		soundIm[2]=Tools.createBitmap(R.drawable.yin3);
		soundIm[3]=Tools.createBitmap(R.drawable.yin4);
		
		//子弹发射声音池
	
		zdPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		zdPoolID=zdPool.load(context, R.raw.zidanfashe, 1);
		//碰撞声音池
	
		boomPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		boomPoolID=boomPool.load(context, R.raw.boomsound, 1);
		//音效池
		
		majiaoPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		majiaoPoolID=majiaoPool.load(context, R.raw.majiaosound, 1);		
		//拾取道具音效
		
		propSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		propPoolID=propSoundPool.load(context, R.raw.propsound, 1);
		
		// 数字分数
		scoreIm = new Bitmap[10];
		// Indexed by digit value: entry d is the image for digit d. Score and Ranking both receive
		// this array.
		scoreIm[0] = Tools.createBitmap(R.drawable.s0);
		scoreIm[1] = Tools.createBitmap(R.drawable.s1);
		scoreIm[2] = Tools.createBitmap(R.drawable.s2);
		scoreIm[3] = Tools.createBitmap(R.drawable.s3);
		scoreIm[4] = Tools.createBitmap(R.drawable.s4);
		scoreIm[5] = Tools.createBitmap(R.drawable.s5);
		scoreIm[6] = Tools.createBitmap(R.drawable.s6);
		scoreIm[7] = Tools.createBitmap(R.drawable.s7);
		scoreIm[8] = Tools.createBitmap(R.drawable.s8);
		scoreIm[9] = Tools.createBitmap(R.drawable.s9);
		
		//地图
		map = new Bitmap[12];
		// Entries 0 to 6 come from the lu images and entries 7 to 11 from the dt images. All
		// twelve go to the MapManager as one array.
		map[0] = Tools.createBitmap(R.drawable.lu1);
		map[1] = Tools.createBitmap(R.drawable.lu2);
		map[2] = Tools.createBitmap(R.drawable.lu3);
		map[3] = Tools.createBitmap(R.drawable.lu4);
		map[4] = Tools.createBitmap(R.drawable.lu5);
		map[5] = Tools.createBitmap(R.drawable.lu6);
		map[6] = Tools.createBitmap(R.drawable.lu7);
		
		map[7] = Tools.createBitmap(R.drawable.dt1);
		map[8] = Tools.createBitmap(R.drawable.dt2);
		map[9] = Tools.createBitmap(R.drawable.dt3);
		map[10] = Tools.createBitmap(R.drawable.dt4);
		map[11] = Tools.createBitmap(R.drawable.dt5);
		
		
		// 玩家的每一帧动作的帧索引
		playerFs = new int[5][];

		// 跑动的帧索引
		int[] runIndex = new int[50];
		
		// Entry 0 is left at its default of 0, so the run sequence is 0 to 49, which is playerIm's
		// first 50 images.
		for (int i = 1; i < 50; i++) {
			runIndex[i] = i;
		}

		// Later sequences continue where this one ends: slide 50 to 69, fly 70 to 82, top of
		// flight 83, death 84 to 104. No index is skipped or repeated.
		playerFs[0] = runIndex;

		// 滑铲的索引
		int[] slideIdx = new int[20];
		int startSlide = 50;
		for (int i = 0; i < 20; i++) {
			slideIdx[i] = startSlide + i;
		}
		playerFs[1] = slideIdx;
		
		// 飞翔的索引
		int[] flyIdx = new int[13];
		int startFly = 70;
		for (int i = 0; i < 13; i++) {
			flyIdx[i] = startFly + i;
		}
		playerFs[2] = flyIdx;

		// 飞翔到最高点的索引
		int[] onceFlyIdx = new int[1];
		// A one-entry sequence, so the player holds this single image, the frame loaded as
		// playerIm[83].
		onceFlyIdx[0] = 83;
		playerFs[3] = onceFlyIdx;

		// 死亡动画的索引
		int[] deadFrames = new int[21];
		int startDeadFrame = 84;
		for (int i = 0; i < 21; i++) {
			deadFrames[i] = startDeadFrame + i;
		}
		playerFs[4] = deadFrames;

		//主角graphic
		playerIm=new Bitmap[105];
		// 105 entries, so the highest frame index used by playerFs, 104, is the last one.
		playerIm[0]=Tools.createBitmap(R.drawable.dujiaoshou0001);
		playerIm[1]=Tools.createBitmap(R.drawable.dujiaoshou0002);
		playerIm[2]=Tools.createBitmap(R.drawable.dujiaoshou0003);
		playerIm[3]=Tools.createBitmap(R.drawable.dujiaoshou0004);
		playerIm[4]=Tools.createBitmap(R.drawable.dujiaoshou0005);
		playerIm[5]=Tools.createBitmap(R.drawable.dujiaoshou0006);
		playerIm[6]=Tools.createBitmap(R.drawable.dujiaoshou0007);
		playerIm[7]=Tools.createBitmap(R.drawable.dujiaoshou0008);
		playerIm[8]=Tools.createBitmap(R.drawable.dujiaoshou0009);
		playerIm[9]=Tools.createBitmap(R.drawable.dujiaoshou0010);
		playerIm[10]=Tools.createBitmap(R.drawable.dujiaoshou0011);
		playerIm[11]=Tools.createBitmap(R.drawable.dujiaoshou0012);
		playerIm[12]=Tools.createBitmap(R.drawable.dujiaoshou0013);
		playerIm[13]=Tools.createBitmap(R.drawable.dujiaoshou0014);
		playerIm[14]=Tools.createBitmap(R.drawable.dujiaoshou0015);
		playerIm[15]=Tools.createBitmap(R.drawable.dujiaoshou0016);
		playerIm[16]=Tools.createBitmap(R.drawable.dujiaoshou0017);
		playerIm[17]=Tools.createBitmap(R.drawable.dujiaoshou0018);
		playerIm[18]=Tools.createBitmap(R.drawable.dujiaoshou0019);
		playerIm[19]=Tools.createBitmap(R.drawable.dujiaoshou0020);
		playerIm[20]=Tools.createBitmap(R.drawable.dujiaoshou0021);
		playerIm[21]=Tools.createBitmap(R.drawable.dujiaoshou0022);
		playerIm[22]=Tools.createBitmap(R.drawable.dujiaoshou0023);
		playerIm[23]=Tools.createBitmap(R.drawable.dujiaoshou0024);
		playerIm[24]=Tools.createBitmap(R.drawable.dujiaoshou0025);
		playerIm[25]=Tools.createBitmap(R.drawable.dujiaoshou0026);
		playerIm[26]=Tools.createBitmap(R.drawable.dujiaoshou0027);
		playerIm[27]=Tools.createBitmap(R.drawable.dujiaoshou0028);
		playerIm[28]=Tools.createBitmap(R.drawable.dujiaoshou0029);
		playerIm[29]=Tools.createBitmap(R.drawable.dujiaoshou0030);
		playerIm[30]=Tools.createBitmap(R.drawable.dujiaoshou0031);
		playerIm[31]=Tools.createBitmap(R.drawable.dujiaoshou0032);
		playerIm[32]=Tools.createBitmap(R.drawable.dujiaoshou0033);
		playerIm[33]=Tools.createBitmap(R.drawable.dujiaoshou0034);
		playerIm[34]=Tools.createBitmap(R.drawable.dujiaoshou0035);
		playerIm[35]=Tools.createBitmap(R.drawable.dujiaoshou0036);
		playerIm[36]=Tools.createBitmap(R.drawable.dujiaoshou0037);
		playerIm[37]=Tools.createBitmap(R.drawable.dujiaoshou0038);
		playerIm[38]=Tools.createBitmap(R.drawable.dujiaoshou0039);
		playerIm[39]=Tools.createBitmap(R.drawable.dujiaoshou0040);
		playerIm[40]=Tools.createBitmap(R.drawable.dujiaoshou0041);
		playerIm[41]=Tools.createBitmap(R.drawable.dujiaoshou0042);
		playerIm[42]=Tools.createBitmap(R.drawable.dujiaoshou0043);
		playerIm[43]=Tools.createBitmap(R.drawable.dujiaoshou0044);
		playerIm[44]=Tools.createBitmap(R.drawable.dujiaoshou0045);
		playerIm[45]=Tools.createBitmap(R.drawable.dujiaoshou0046);
		playerIm[46]=Tools.createBitmap(R.drawable.dujiaoshou0047);
		playerIm[47]=Tools.createBitmap(R.drawable.dujiaoshou0048);
		playerIm[48]=Tools.createBitmap(R.drawable.dujiaoshou0049);
		playerIm[49]=Tools.createBitmap(R.drawable.dujiaoshou0050);
		playerIm[50]=Tools.createBitmap(R.drawable.dujiaoshou0051);
		playerIm[51]=Tools.createBitmap(R.drawable.dujiaoshou0052);
		playerIm[52]=Tools.createBitmap(R.drawable.dujiaoshou0053);
		playerIm[53]=Tools.createBitmap(R.drawable.dujiaoshou0054);
		playerIm[54]=Tools.createBitmap(R.drawable.dujiaoshou0055);
		playerIm[55]=Tools.createBitmap(R.drawable.dujiaoshou0056);
		playerIm[56]=Tools.createBitmap(R.drawable.dujiaoshou0057);
		playerIm[57]=Tools.createBitmap(R.drawable.dujiaoshou0058);
		playerIm[58]=Tools.createBitmap(R.drawable.dujiaoshou0059);
		playerIm[59]=Tools.createBitmap(R.drawable.dujiaoshou0060);
		playerIm[60]=Tools.createBitmap(R.drawable.dujiaoshou0061);
		playerIm[61]=Tools.createBitmap(R.drawable.dujiaoshou0062);
		playerIm[62]=Tools.createBitmap(R.drawable.dujiaoshou0063);
		playerIm[63]=Tools.createBitmap(R.drawable.dujiaoshou0064);
		playerIm[64]=Tools.createBitmap(R.drawable.dujiaoshou0065);
		playerIm[65]=Tools.createBitmap(R.drawable.dujiaoshou0066);
		playerIm[66]=Tools.createBitmap(R.drawable.dujiaoshou0067);
		playerIm[67]=Tools.createBitmap(R.drawable.dujiaoshou0068);
		playerIm[68]=Tools.createBitmap(R.drawable.dujiaoshou0069);
		playerIm[69]=Tools.createBitmap(R.drawable.dujiaoshou0070);
		// The flying images use their own resource numbering, but they fill playerIm slots 70 to
		// 82, which match flyIdx.
		playerIm[70]=Tools.createBitmap(R.drawable.dujiaoshoufei0079);
		playerIm[71]=Tools.createBitmap(R.drawable.dujiaoshoufei0080);
		playerIm[72]=Tools.createBitmap(R.drawable.dujiaoshoufei0081);
		playerIm[73]=Tools.createBitmap(R.drawable.dujiaoshoufei0082);
		playerIm[74]=Tools.createBitmap(R.drawable.dujiaoshoufei0083);
		playerIm[75]=Tools.createBitmap(R.drawable.dujiaoshoufei0084);
		playerIm[76]=Tools.createBitmap(R.drawable.dujiaoshoufei0085);
		playerIm[77]=Tools.createBitmap(R.drawable.dujiaoshoufei0086);
		playerIm[78]=Tools.createBitmap(R.drawable.dujiaoshoufei0087);
		playerIm[79]=Tools.createBitmap(R.drawable.dujiaoshoufei0088);
		playerIm[80]=Tools.createBitmap(R.drawable.dujiaoshoufei0089);
		playerIm[81]=Tools.createBitmap(R.drawable.dujiaoshoufei0090);
		playerIm[82]=Tools.createBitmap(R.drawable.dujiaoshoufei0091);
		playerIm[83]=Tools.createBitmap(R.drawable.dujiaoshouxialuo);
		playerIm[84]=Tools.createBitmap(R.drawable.madead01);
		playerIm[85]=Tools.createBitmap(R.drawable.madead02);
		playerIm[86]=Tools.createBitmap(R.drawable.madead03);
		playerIm[87]=Tools.createBitmap(R.drawable.madead04);
		playerIm[88]=Tools.createBitmap(R.drawable.madead05);
		playerIm[89]=Tools.createBitmap(R.drawable.madead06);
		playerIm[90]=Tools.createBitmap(R.drawable.madead07);
		playerIm[91]=Tools.createBitmap(R.drawable.madead08);
		playerIm[92]=Tools.createBitmap(R.drawable.madead09);
		playerIm[93]=Tools.createBitmap(R.drawable.madead010);
		playerIm[94]=Tools.createBitmap(R.drawable.madead011);
		playerIm[95]=Tools.createBitmap(R.drawable.madead012);
		playerIm[96]=Tools.createBitmap(R.drawable.madead013);
		playerIm[97]=Tools.createBitmap(R.drawable.madead014);
		playerIm[98]=Tools.createBitmap(R.drawable.madead015);
		playerIm[99]=Tools.createBitmap(R.drawable.madead016);
		playerIm[100]=Tools.createBitmap(R.drawable.madead017);
		playerIm[101]=Tools.createBitmap(R.drawable.madead018);
		playerIm[102]=Tools.createBitmap(R.drawable.madead019);
		playerIm[103]=Tools.createBitmap(R.drawable.madead020);
		playerIm[104]=Tools.createBitmap(R.drawable.madead021);
		
		tiaoIm=Tools.createBitmap(R.drawable.tiao3);
		//攻击图片
		gongjiIm=Tools.createBitmap(R.drawable.gongji);
		//子弹
		zdIm = new Bitmap[3];
		zdIm[0]=Tools.createBitmap(R.drawable.zd1);
		zdIm[1]=Tools.createBitmap(R.drawable.zd2);
		zdIm[2]=Tools.createBitmap(R.drawable.zd3);
		
		// 加分的特效图片
		jiafenBitmaps = new Bitmap[21];
		// 21 score-gain effect frames. The parallel arrays below hold 10 burst frames, 10
		// score-gain images and 8 item-pack images.
		jiafenBitmaps[0] = Tools.createBitmap(R.drawable.jiafen0001);
		jiafenBitmaps[1] = Tools.createBitmap(R.drawable.jiafen0002);
		jiafenBitmaps[2] = Tools.createBitmap(R.drawable.jiafen0003);
		jiafenBitmaps[3] = Tools.createBitmap(R.drawable.jiafen0004);
		jiafenBitmaps[4] = Tools.createBitmap(R.drawable.jiafen0005);
		jiafenBitmaps[5] = Tools.createBitmap(R.drawable.jiafen0006);
		jiafenBitmaps[6] = Tools.createBitmap(R.drawable.jiafen0007);
		jiafenBitmaps[7] = Tools.createBitmap(R.drawable.jiafen0008);
		jiafenBitmaps[8] = Tools.createBitmap(R.drawable.jiafen0009);
		jiafenBitmaps[9] = Tools.createBitmap(R.drawable.jiafen0010);
		jiafenBitmaps[10] = Tools.createBitmap(R.drawable.jiafen0011);
		jiafenBitmaps[11] = Tools.createBitmap(R.drawable.jiafen0012);
		jiafenBitmaps[12] = Tools.createBitmap(R.drawable.jiafen0013);
		jiafenBitmaps[13] = Tools.createBitmap(R.drawable.jiafen0014);
		jiafenBitmaps[14] = Tools.createBitmap(R.drawable.jiafen0015);
		jiafenBitmaps[15] = Tools.createBitmap(R.drawable.jiafen0016);
		jiafenBitmaps[16] = Tools.createBitmap(R.drawable.jiafen0017);
		jiafenBitmaps[17] = Tools.createBitmap(R.drawable.jiafen0018);
		jiafenBitmaps[18] = Tools.createBitmap(R.drawable.jiafen0019);
		jiafenBitmaps[19] = Tools.createBitmap(R.drawable.jiafen0020);
		jiafenBitmaps[20] = Tools.createBitmap(R.drawable.jiafen0021);
		// 分数爆开特效图片
		fenbaoBitmaps = new Bitmap[10];
		fenbaoBitmaps[0] = Tools.createBitmap(R.drawable.snakai1);
		fenbaoBitmaps[1] = Tools.createBitmap(R.drawable.snakai2);
		fenbaoBitmaps[2] = Tools.createBitmap(R.drawable.snakai3);
		fenbaoBitmaps[3] = Tools.createBitmap(R.drawable.snakai4);
		fenbaoBitmaps[4] = Tools.createBitmap(R.drawable.snakai5);
		fenbaoBitmaps[5] = Tools.createBitmap(R.drawable.snakai6);
		fenbaoBitmaps[6] = Tools.createBitmap(R.drawable.snakai7);
		fenbaoBitmaps[7] = Tools.createBitmap(R.drawable.snakai8);
		fenbaoBitmaps[8] = Tools.createBitmap(R.drawable.snakai9);
		fenbaoBitmaps[9] = Tools.createBitmap(R.drawable.snakai10);
		
		fenBitmaps = new Bitmap[10];

		fenBitmaps[0] = Tools.createBitmap(R.drawable.fenjia01);
		fenBitmaps[1] = Tools.createBitmap(R.drawable.fenjia02);
		fenBitmaps[2] = Tools.createBitmap(R.drawable.fenjia03);
		fenBitmaps[3] = Tools.createBitmap(R.drawable.fenjia04);
		fenBitmaps[4] = Tools.createBitmap(R.drawable.fenjia05);
		fenBitmaps[5] = Tools.createBitmap(R.drawable.fenjia06);
		fenBitmaps[6] = Tools.createBitmap(R.drawable.fenjia07);
		fenBitmaps[7] = Tools.createBitmap(R.drawable.fenjia08);
		fenBitmaps[8] = Tools.createBitmap(R.drawable.fenjia09);
		fenBitmaps[9] = Tools.createBitmap(R.drawable.fenjia10);
		
		//道具蘑菇包图片
		daojubao=new Bitmap[8];
		daojubao[0]=Tools.createBitmap(R.drawable.mogubao01);
		daojubao[1]=Tools.createBitmap(R.drawable.mogubao02);
		daojubao[2]=Tools.createBitmap(R.drawable.mogubao03);
		daojubao[3]=Tools.createBitmap(R.drawable.mogubao04);
		daojubao[4]=Tools.createBitmap(R.drawable.mogubao05);
		daojubao[5]=Tools.createBitmap(R.drawable.mogubao06);
		daojubao[6]=Tools.createBitmap(R.drawable.mogubao07);
		daojubao[7]=Tools.createBitmap(R.drawable.mogubao08);
		
		//用于缩放动画的提示图片
		tishi1 = new Bitmap[8];
		tishi1[0] = Tools.createBitmap(R.drawable.tishi1);
		tishi1[1] = Tools.createBitmap(R.drawable.tishi2);
		tishi1[2] = Tools.createBitmap(R.drawable.tishi3);
		tishi1[3] = Tools.createBitmap(R.drawable.tishi4);
		tishi1[4] = Tools.createBitmap(R.drawable.tishi5);
		tishi1[5] = Tools.createBitmap(R.drawable.tishi6);
		tishi1[6] = Tools.createBitmap(R.drawable.tishi7);
		tishi1[7] = Tools.createBitmap(R.drawable.tishi8);
		
		//用于缩放动画的提示图片
		tishi2 = new Bitmap[8];
		tishi2[0] = Tools.createBitmap(R.drawable.tishi001);
		tishi2[1] = Tools.createBitmap(R.drawable.tishi002);
		tishi2[2] = Tools.createBitmap(R.drawable.tishi003);
		tishi2[3] = Tools.createBitmap(R.drawable.tishi004);
		tishi2[4] = Tools.createBitmap(R.drawable.tishi005);
		tishi2[5] = Tools.createBitmap(R.drawable.tishi006);
		tishi2[6] = Tools.createBitmap(R.drawable.tishi007);
		tishi2[7] = Tools.createBitmap(R.drawable.tishi008);
		
		// 帧序列
        tishiFs = new int[72];
        // 72 ticks make three identical 24-tick cycles. Each cycle holds images 0 to 7 for three
        // ticks each. Indices 0 to 2, 24 to 26 and 48 to 50 stay at their default of 0.
        tishiFs[3] = 1;
        tishiFs[4] = 1;
        tishiFs[5] = 1;
        
        tishiFs[6] = 2;
        tishiFs[7] = 2;
        tishiFs[8] = 2;
        
        tishiFs[9] = 3;
        tishiFs[10] = 3;
        tishiFs[11] = 3;
        
        tishiFs[12] = 4;
        tishiFs[13] = 4;
        tishiFs[14] = 4;
        
        tishiFs[15] = 5;
        tishiFs[16] = 5;
        tishiFs[17] = 5;
        
        tishiFs[18] = 6;
        tishiFs[19] = 6;
        tishiFs[20] = 6;
        
        tishiFs[21] = 7;
        tishiFs[22] = 7;
        tishiFs[23] = 7;
        
        // 3帧第0张后重复
        tishiFs[27] = 1;
        tishiFs[28] = 1;
        tishiFs[29] = 1;
        
        tishiFs[30] = 2;
        tishiFs[31] = 2;
        tishiFs[32] = 2;
        
        tishiFs[33] = 3;
        tishiFs[34] = 3;
        tishiFs[35] = 3;
        
        tishiFs[36] = 4;
        tishiFs[37] = 4;
        tishiFs[38] = 4;
        
        tishiFs[39] = 5;
        tishiFs[40] = 5;
        tishiFs[41] = 5;
        
        tishiFs[42] = 6;
        tishiFs[43] = 6;
        tishiFs[44] = 6;
        
        tishiFs[45] = 7;
        tishiFs[46] = 7;
        tishiFs[47] = 7;
        
        // 3帧第0张后重复
        tishiFs[51] = 1;
        tishiFs[52] = 1;
        tishiFs[53] = 1;
        
        tishiFs[54] = 2;
        tishiFs[55] = 2;
        tishiFs[56] = 2;
        
        tishiFs[57] = 3;
        tishiFs[58] = 3;
        tishiFs[59] = 3;
        
        tishiFs[60] = 4;
        tishiFs[61] = 4;
        tishiFs[62] = 4;
        
        tishiFs[63] = 5;
        tishiFs[64] = 5;
        tishiFs[65] = 5;
        
        tishiFs[66] = 6;
        tishiFs[67] = 6;
        tishiFs[68] = 6;
        
        tishiFs[69] = 7;
        tishiFs[70] = 7;
        tishiFs[71] = 7;
	}
}
