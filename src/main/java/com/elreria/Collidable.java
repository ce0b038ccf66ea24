/*
 * Contract for objects tested for overlap: they provide a box for the test and a callback for a
 * hit; the constants name four corners and four sides as 0 to 7.
 */
package com.elreria;

import android.graphics.Rect;

public interface Collidable {

	public static final int TOPLEFT = 0;
	public static final int TOPRIGHT = 1;
	public static final int BOTTOMLEFT = 2;
	public static final int BOTTOMRIGHT = 3;
	public static final int TOP = 4;
	public static final int BOTTOM = 5;
	public static final int LEFT = 6;
	public static final int RIGHT = 7;
	
	public Rect getCollisionBox();
	public void onCollideWith(Collidable _c);
	
}
