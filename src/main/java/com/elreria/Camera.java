/*
 * Follows a target Placeable at a fixed speed on each axis, can clamp the result to bounds, and
 * maps world coordinates to screen coordinates centred on the level's size. init snaps onto the
 * target plus offset, and update then steps toward it once per call until stop is called. The x
 * offset is added, but the y offset is subtracted.
 */
package com.elreria;

public class Camera {
	
	private double x, y, z;
	private double ox = 0, oy = 0;
	
	private double minX;
	private double maxX;
	
	private double minY;
	private double maxY;
	 
	private boolean boundsX = false;
	private boolean boundsY = false;
	private boolean follow = true;
	private int speedX;
	private int speedY;
	
	private Placeable pointing;
	
	private Level level;
	
	public Camera (Level _level, Placeable _p, int _speedX, int _speedY) {
		speedX = _speedX;
		speedY = _speedY;
		level = _level;
		pointing = _p;
	}
	
	public void init() {
		x = pointing.getX() + ox;
		y = pointing.getY() - oy;
		
		z = 0;
	}
	
	public void setXBounds(int _min, int _max) {
		minX = _min;
		maxX = _max;
		boundsX = true;
		
	}
	
	public void setYBounds(int _min, int _max) {
		minY = _min;
		maxY = _max;
		boundsY = true;
	}
	
	public void setOffset(int _x, int _y) {
		ox = _x;
		oy = _y;
	}
	
	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void stop() {
		follow = false;
	}
	
	public void update () {
		if (follow) {
			// A snap leaves x equal to the target, so both of the next two tests pass and cancel
			// out. When x is more than speedX from the target, exactly one of them moves it speedX
			// closer.
			if (Math.abs(x - (pointing.getX() + ox)) < (speedX)) x = pointing.getX() + ox;
			if (Math.abs(y - (pointing.getY() - oy)) < (speedY)) y = pointing.getY() - oy;
			if (x <= pointing.getX() + ox) x += speedX;
			if (x >= pointing.getX()  + ox) x -= speedX;
			if (y <= pointing.getY() - oy) y += speedY;
			if (y >= pointing.getY() - oy) y -= speedY;

			// Clamping runs after the step, so the bounds win over following.
			if (boundsX) {
				if (x < minX) {
					x =  minX;
				} 
				if (x > maxX) {
					x =  maxX;
				}
			}
			
			if (boundsY) {
				if (y < minY) {
					y =  minY;
				} 
				if (y > maxY) {
					y =  maxY;
				}
			}

		}
	}

	public double getNewX(double _x) {
		// Example: level width 800, camera x 500 and world x 600 give screen x 600 - 500 + 400 =
		// 500.
		return _x - x + (level.getWidth()/2);
	}
	
	public double getNewY(double _y) {
		return _y - y + (level.getHeight()/2);
	}

	public double getNewZ(double _z) {
		return _z - z;
	}
	

}
