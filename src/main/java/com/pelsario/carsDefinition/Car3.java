/*
 * Car costing 12000: acceleration 0.3, top speed 12, grip 6, turning 1.5 degrees per steering
 * event.
 */
package com.pelsario.carsDefinition;

import com.pelsario.R;

public class Car3 extends CarDefinition {

	public String getUid()
	{return "car3";}
	public int getPrice()
	{return 12000;}
	public double getAcceleration() 
	{return 0.3;}

	public double getAdherance() 
	{return 6;}

	public double getMaxSpeed() 
	{return 12;}

	public int getRes()
	{return R.drawable.car3;}

	public int getThumb()
	{return R.drawable.car3;}

	public double getRotateSpeed() 
	{return 1.5;}
}
