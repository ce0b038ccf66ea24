/*
 * Base for per-car stats, with ownership and cash stored through Resources under the uid plus
 * "_unlocked" key and the "money" key.
 */
package com.pelsario.carsDefinition;

import com.elreria.Resources;

public abstract class CarDefinition 
{
	public abstract String getUid();
	public abstract int getPrice();
	public abstract double getAcceleration();
	public abstract double getAdherance();
	public abstract double getMaxSpeed();
	public abstract int getRes();
	public abstract double getRotateSpeed();
	public abstract int getThumb();
	
	public boolean unlock()
	{
		// An owned car returns false with no charge; otherwise the price is subtracted from saved
		// money without a balance check, so callers check it first.
		if (Resources.load(getUid()+"_unlocked").equals("true"))
			return false;
		else
		{
			int money = Integer.parseInt(Resources.load("money"));
			Resources.save("money", String.valueOf(money - getPrice()));
			Resources.save(getUid()+"_unlocked", "true");
			return true;
		}
	}
	
	public boolean locked()
	{
		if (!Resources.load(getUid()+"_unlocked").equals("true"))
			return true;
		else
			return false;
	}
}
