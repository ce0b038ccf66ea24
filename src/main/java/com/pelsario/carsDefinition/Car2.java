/*
 * Default car: price 0, acceleration 0.1, top speed 8, grip 4, turning 1 degree per event.
 */
package com.pelsario.carsDefinition;

import com.pelsario.R;

public class Car2 extends CarDefinition {
	
	public Car2()
	{
		super();
		// With price 0, unlocking here leaves the cash unchanged and owns the car once any Car2 is
		// built.
		unlock();
	}
	
	public String getUid()
	{return "car2";}
	public int getPrice()
	{return 0;}
	public double getAcceleration() 
	{return 0.1;}

	public double getAdherance() 
	{return 4;}

	public double getMaxSpeed() 
	{return 8;}

	public int getRes()
	{return R.drawable.car2;}

	public int getThumb()
	{return R.drawable.car2;}

	public double getRotateSpeed() 
	{return 1;}
}
