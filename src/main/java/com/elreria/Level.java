/*
 * Abstract level holding its size, speed, running flag and a registry of collision pairs.
 * Subclasses supply init, start, update, drawing and touch handling, and GameView sets the view
 * and size before calling init and then start. The collision methods all lock the same map, so
 * pairs can change from another thread while checks run.
 */
package com.elreria;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class Level  {

	/**
	 * Maps each first collidable to the ones it is tested against; a pair is one-way, and adding
	 * the same pair twice tests it twice.
	 */
	private HashMap<Collidable, ArrayList<Collidable>> collidableMap = new HashMap<Collidable, ArrayList<Collidable>>();

	private boolean isRunning = true;
    
	private int speed = 30;
	
	protected GameView gameView;

	public int playgroundWidth;
	
	public int getSpeed() {
		return speed;
	}
	
	public abstract void onTouchEvent(MotionEvent _me);

    public abstract void init();
	
	public abstract void start();
	
	public void addCollision(Collidable _c1, Collidable _c2) {
		synchronized (collidableMap) {
			if (!collidableMap.containsKey(_c1)) {
				collidableMap.put(_c1, new ArrayList<Collidable>());
			} 
			collidableMap.get(_c1).add(_c2);
		}
	}

	/**
	 * Removes one occurrence of _c2, then drops the key once its list is empty.
	 */
	public void rmCollision(Collidable _c1, Collidable _c2) {
		synchronized (collidableMap) {
			if (collidableMap.containsKey(_c1)) {
				ArrayList<Collidable> al = collidableMap.get(_c1);
				al.remove(_c2);
				if (al.size() == 0) collidableMap.remove(_c1);
			} 
		}
	}

	protected void rmCollision(Collidable _c1) {
		synchronized (collidableMap) {
			if (collidableMap.containsKey(_c1)) {
				collidableMap.remove(_c1);
			} 
		}
	}

	public void checkCollisions() {
		synchronized (collidableMap) {
			Set<Collidable> kset = collidableMap.keySet();
			Iterator<Collidable> itr = kset.iterator();
			while (itr.hasNext()) {
				Collidable c1 = itr.next();
				ArrayList<Collidable> ac2 = collidableMap.get(c1);
				Iterator<Collidable> itr2 = ac2.iterator();
				while (itr2.hasNext()) {
					Collidable c2 = itr2.next();
					// Boxes are rebuilt for every pair, and Rect.intersect rewrites r1 to the
					// overlap when it returns true.
					Rect r1 = c1.getCollisionBox();
					Rect r2 = c2.getCollisionBox();
					if (r1.intersect(r2)) {
						// Both sides are told, c2 first, while the map lock is still held.
						c2.onCollideWith(c1);
						c1.onCollideWith(c2);
					}
				}
			}
		}
	}
	
	public abstract void onDraw(Canvas canvas);

	public boolean isRunning() {
		return isRunning;
	}

	public void stop() {
		isRunning = false;
	}

	public abstract void update();

	protected int width;
	
	protected int height;
	
	
	public void setSize(int _width, int _height) {
		width = _width;
		height = _height;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	

	public void setSpeed(int _speed) {
		speed = _speed;
		// Caps speed at 50; smaller values, zero and negatives included, are kept as given.
		if (speed > 50) speed = 50;
	}

	public void setGameView(GameView _gameView) {
		gameView = _gameView;
	}
	
	
}
