/*
 * Mid-price car costing 10000: acceleration 0.2 per tick, top speed 10, grip 4, turning 1.25
 * degrees per steering event.
 */
package com.pelsario.carsDefinition;

import com.pelsario.R;

public class Car1 extends CarDefinition {

	public String getUid()
	{return "car1";}
	public int getPrice()
	{return 10000;}
	public double getAcceleration() 
	{return 0.2;}

	public double getAdherance() 
	{return 4;}

	public double getMaxSpeed() 
	{return 10;}

	public int getRes()
	{return R.drawable.car1;}

	public int getThumb()
	{return R.drawable.car1;}

	public double getRotateSpeed() 
	{return 1.25;}
}
