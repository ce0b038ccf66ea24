package com.elreria;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * An image that draws itself; the camera form takes world coordinates and places them on the
 * screen.
 */
public abstract class Sprite {

	protected Bitmap bmp;
	protected int width;
	protected int height;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int _width) {
		width = _width;
	}

	public void setHeight(int _height) {
		height = _height;
	}

	public abstract void onDraw(Canvas canvas, int x, int y, int z, int angle, boolean center);

	public void onDraw(Canvas canvas, int x, int y, int z, Camera camera, double angle, boolean center) {
		onDraw(canvas, (int)camera.getNewX(x), (int)camera.getNewY(y), (int)camera.getNewZ(z), (int)angle, center);
	}

}
