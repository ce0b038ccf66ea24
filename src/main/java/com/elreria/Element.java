/*
 * Base for game objects drawn with one static bitmap centred on their position. The collision box
 * has the bitmap's size, and update does nothing unless overridden.
 */
package com.elreria;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class Element extends Placeable implements Collidable {

	protected Sprite sprite;
	
	public Element(Bitmap _bmp) {
		sprite = new StaticSprite(_bmp);
	}
	
	public void update() {
	}
	
	public Rect getCollisionBox() {
		// Integer halves: width 5 at x 10 gives a box from 8 to 12.
		return new Rect(	(int)x - (sprite.getWidth() / 2),
				  			(int)y - (sprite.getHeight() /2),
				  			(int)x + (sprite.getWidth() /2),
				  			(int)y + (sprite.getHeight() /2)
		);
	}

	public void onDraw(Canvas canvas, Camera camera) {
		sprite.onDraw(canvas, (int)x, (int)y, (int)z, camera, angle, true);
	}

}
