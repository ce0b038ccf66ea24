/*
 * Most expensive car at 15000; each stat equals the top of the selector's bar range, so all four
 * bars draw full.
 */
package com.pelsario.carsDefinition;

import com.pelsario.R;

public class Car4 extends CarDefinition {

	public String getUid()
	{return "car4";}
	public int getPrice()
	{return 15000;}
	public double getAcceleration() 
	{return 0.5;}

	public double getAdherance() 
	{return 15;}

	public double getMaxSpeed() 
	{return 15;}

	public int getRes()
	{return R.drawable.car4;}

	public int getThumb()
	{return R.drawable.car4;}

	public double getRotateSpeed() 
	{return 2;}
}
