package com.elreria;

/**
 * Something with a place in the level's world and a heading in degrees (0 faces +x).
 */
public abstract class Placeable {

	protected double x, y, z;
	protected double angle;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setX(double _x) {
		x = _x;
	}

	public void setY(double _y) {
		y = _y;
	}

}
