/*
 * Player car moved once per tick: speed ramps up to the definition's maximum, or down after
 * stop(), and the velocity components ax and ay chase the heading-based target through tender(),
 * so higher speed means weaker grip and more drift. The level's mask slows the car off-road or
 * pushes it back outside the circuit, and a collision undoes the last move.
 */
package com.pelsario;

import android.graphics.Canvas;

import com.elreria.Camera;
import com.elreria.Collidable;
import com.elreria.Element;
import com.elreria.Resources;
import com.pelsario.carsDefinition.CarDefinition;
import com.pelsario.levels.Level1;

public class Car extends Element
{
	private double speed=0;
	/**
	 * Velocity per tick, kept so the last move can be undone on a collision or when leaving the
	 * circuit.
	 */
	private double ax=0;
	private double ay=0;
	private double acceleration;
	private double maxSpeed;
	private double adherance;
	private double rotateSpeed;
	private boolean accelerate=true;
	private int t=0;
	private Level1 level;

	
	public Car(Level1 _lvl, CarDefinition carDefinition)
	{
		super(Resources.getBitmap(carDefinition.getRes()));
		level = _lvl;
		this.acceleration = carDefinition.getAcceleration();
		this.maxSpeed = carDefinition.getMaxSpeed();
		this.adherance = carDefinition.getAdherance();
		this.rotateSpeed = carDefinition.getRotateSpeed();
		Resources.loadSound(R.raw.run);
	}
	public void stop()
	{
		accelerate=false;
	}
	@Override
	public void onCollideWith(Collidable _collidable) {
		x -= ax;
		y -= ay;
		speed=0;
	}
	@Override
	public void update()
	{
		// 0: off the road, 2: outside the circuit
		if (level.maskValue((int)x,(int)y) == 0)
			speed*=0.9;
		else if (level.maskValue((int)x,(int)y) == 2)
		{
			x-=ax;
			y-=ay;
		}
		if (accelerate)
		{
			speed+=acceleration;
		}
		else
			speed-=acceleration;
		// Clamping speed to [0, maxSpeed] also keeps the sound divisor below at least 1.
		if (speed>maxSpeed)
			speed=maxSpeed;
		else if (speed<0)
			speed=0;
		ax=tender(ax, speed * Math.cos(Math.toRadians(angle)));
		ay=tender(ay, speed * Math.sin(Math.toRadians(angle)));
		
		x+=ax;
		y+=ay;
		// Sound plays when t is a multiple of (maxSpeed+1)/(speed+1), truncated: with maxSpeed 10,
		// every 11 ticks at rest, every tick at full speed.
		if (t++ % (int)((maxSpeed+1)/(speed+1)) == 0)
			Resources.playSound(R.raw.run);
	}
	
	private double tender(double slave, double master)
	{
		// At rest both velocity components drop to 0 at once, so the car stops without sliding.
		if (speed==0)
			return 0;
		// Grip per tick shrinks with speed: adherance 4 at speed 3 moves a component at most 1
		// toward its target, and at speed 7 at most 0.5.
		double step = adherance /(1+speed);
		
		if (slave < master)
			if (master-slave < step)
				return master;
			else
				return slave + step;
		else if (slave > master)
			if (slave - master < step)
				return master;
			else
				return slave - step;
		else
			return slave;
	}
	public void right() 
	{
		angle = angle+rotateSpeed;
	}

	public void left()
	{
		angle = angle-rotateSpeed;
	}
	@Override
	public void onDraw(Canvas canvas, Camera camera) 
	{
		super.onDraw(canvas, camera);
	}
	public void setAngle(int startAngle) 
	{
		angle = startAngle;
	}
}
