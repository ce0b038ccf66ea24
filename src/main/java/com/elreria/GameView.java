/*
 * Surface view that hosts one Level. When the surface exists it sizes, initialises and starts the
 * level, and it starts a single game loop thread. pause only stops the level, while halt stops the
 * thread.
 */
package com.elreria;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView {

	private GameLoopThread gameLoopThread;
	
	protected Level level;

	public GameView(Context _context, Level _level) {
		super(_context);
		System.out.println("init gameview");
		
		level = _level;
		// Resources needs this context before any bitmap, sound or preference lookup.
		Resources.initContext(_context);
		
		getHolder().addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}
			
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// startLevel reads getWidth and getHeight, which give real sizes only once the
				// surface exists.
				startLevel(level);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width,
					int height) {
					
			}
		});
	}

	public Level level() {
		return level;
	}
	
	public void level(Level _level) {
		level = _level;
	}
	
	public void halt() {
		if (gameLoopThread != null) gameLoopThread.halt();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Holding the holder's lock orders touch handling against other code that locks the same
		// holder.
		synchronized (getHolder()) {
			if (level != null) level.onTouchEvent(event);
			return true;
		}
	}
	
	public void pause() {
		if (level != null) level.stop();
	}
	
	public void startLevel(Level _level) {
		level = _level;
		level.setGameView(this);
		level.setSize(getWidth(), getHeight());
		level.init();
		level.start();
		
		// Only the first call creates the thread; later calls only set up and start the new level.
		if (gameLoopThread == null) { 
			gameLoopThread = new GameLoopThread(this);
			gameLoopThread.start();
		}
		
	}

}
