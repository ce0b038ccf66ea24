package com.elreria;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Runs the view's current level: getSpeed() ticks a second, each one an update, a collision check
 * and a frame.
 */
public class GameLoopThread extends Thread {

	private GameView view;
	private volatile boolean running = true;

	public GameLoopThread(GameView _view) {
		view = _view;
	}

	public void halt() {
		running = false;
	}

	@Override
	public void run() {
		SurfaceHolder holder = view.getHolder();
		while (running) {
			long tick = System.currentTimeMillis();
			// Taken each tick, since startLevel hands the same thread the next level.
			Level level = view.level();
			Canvas canvas = null;
			try {
				synchronized (holder) {
					if (level.isRunning()) {
						level.update();
						level.checkCollisions();
					}
					// Null while the surface is gone: the frame is skipped.
					canvas = holder.lockCanvas();
					if (canvas != null) level.onDraw(canvas);
				}
			} finally {
				if (canvas != null) holder.unlockCanvasAndPost(canvas);
			}
			long wait = 1000 / level.getSpeed() - (System.currentTimeMillis() - tick);
			try {
				if (wait > 0) sleep(wait);
			} catch (InterruptedException e) {
				running = false;
			}
		}
	}

}
