/*
 * Draws a whole bitmap, optionally centred on (x, y), rotated by angle degrees about its own
 * middle; z is accepted but not used here.
 */
package com.elreria;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class StaticSprite extends Sprite {

	public StaticSprite(Bitmap _bmp) {
		bmp = _bmp;
		setWidth(bmp.getWidth());
		setHeight(bmp.getHeight());
	}
	
	public void onDraw(Canvas canvas, int x, int y, int z, int angle, boolean center) {
		Matrix m = new Matrix();
		m.preTranslate(x - (center ? getWidth()/2 : 0), y - (center ? getHeight()/2 : 0));
		// The rotation is applied before the translation, so it turns about the bitmap's own
		// centre and the result is then moved into place.
		m.preRotate(angle, getWidth()/2, getHeight()/2);
		canvas.drawBitmap(bmp,  m, null);
	}

}
