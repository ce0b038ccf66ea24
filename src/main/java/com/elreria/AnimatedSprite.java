/*
 * Draws one frame at a time from a sprite sheet cut into a grid of equal cells, moving to the next
 * frame once every refreshDelay draw calls. start picks a run of consecutive cells and must be
 * called before the first draw, because onDraw divides by refreshDelay and length.
 */
package com.elreria;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class AnimatedSprite extends Sprite {

	private int length;
	private int start;
	private boolean loop;
	
	private int cols;
	private int current;
	private int refreshDelay; 

	/** Number of game ticks elapsed since the last animation update */
	
	private int waitForRefresh = 0;
	

	public AnimatedSprite(Bitmap _bmp, int _cols, int _rows) {
		bmp = _bmp;
		setWidth(bmp.getWidth() / _cols);
		setHeight(bmp.getHeight() / _rows);
		cols = _cols;
	}
	
	/**
	 * Resets the frame counter only when an argument differs, so calling this every tick with the
	 * same animation does not restart it. Setting the counter to -1 makes the next onDraw reach 0
	 * and step the frame at once.
	 */
	public void start(int _start, int _length, boolean _loop, int _refreshDelay) {
		if (start != _start || length != _length || loop != _loop || refreshDelay != _refreshDelay) {
			start = _start;
			length = _length;
			loop = _loop;
			refreshDelay = _refreshDelay;
			waitForRefresh = -1;
			current = 0;
		}
	}
	
	public void onDraw(Canvas canvas, int x, int y, int z, int angle, boolean center) {
		// With refreshDelay 3 the counter runs 0, 1, 2, 0, so the frame moves once every three
		// draws.
		waitForRefresh = (waitForRefresh + 1 ) % refreshDelay;
		if (waitForRefresh == 0) {
			if (loop) {
				current = (current + 1) % length;
			} else {
				if (current < length -1) current++;
			}
		}
		int nb = start + current;
		// cols 4 and frame 6 give row 1, column 2.
		int row = nb/cols;
		int column = nb%cols; 
		
		Rect src = new Rect(column*width, row*height, (column+1)*width, (row+1)*height);
		// The target grows by z/2 on each side, so a larger z draws the frame bigger around the
		// same spot.
		Rect dst = new Rect(x - (center ? width/2 : 0) - ( z / 2),
				            y - (center ? height/2 : 0) - ( z / 2),
				            x - (center ? width/2 : 0) + width + (z/2),
				            y - (center ? height/2 : 0) + height + (z/2));
		canvas.drawBitmap(bmp, src, dst,null);
	}

	
	
	
}
