/*
 * Runs one timed race. init loads the road's circuit and mask, puts the car on checkpoint 0 and
 * sets up a following camera with one block obstacle. Each update moves the car and advances a
 * checkpoint index that must come back to 0 for a lap to count, storing lap times in times.
 * Touches steer until the last lap ends, and after waitTimeout ticks a tap opens the score screen
 * with the times.
 */
package com.pelsario.levels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.elreria.Camera;
import com.elreria.Element;
import com.elreria.Level;
import com.elreria.Resources;
import com.elreria.Sprite;
import com.elreria.StaticSprite;
import com.pelsario.Block;
import com.pelsario.Car;
import com.pelsario.carsDefinition.CarDefinition;
import com.pelsario.roadsDefinition.RoadDefinition;

import java.util.ArrayList;
import java.util.Iterator;

public class Level1 extends Level 
{
	private Rect[] checkpoints;
	private Sprite circuitSprite;
	private Camera camera;
	private Car car;
	private ArrayList<Element> elements = new ArrayList<Element>();

	private Integer[][] maskGrid;
	private int t=0;
	/**
	 * Index of the next checkpoint to cross; -1 only before the first update, which starts the
	 * timer and expects checkpoint 1.
	 */
	private int state=-1;
	private int lap=1;
	private int maxLap=3;
	private boolean finished=false;
	private long start;
	private long stop;
	private Paint paint;
	/**
	 * Update ticks to wait after finishing before the tap prompt is drawn and taps are accepted.
	 */
	private int waitTimeout=50;
	private long[] times = new long[maxLap];
	
	private RoadDefinition road;
	private CarDefinition carDefinition;
	
	
	public Level1(RoadDefinition _road, CarDefinition _carDefinition)
	{
		this.road = _road;
		this.carDefinition = _carDefinition;
		car = new Car(this, _carDefinition);
	}
	
	@Override
	public void init()
	{
		Resources.loadBitmap(road.getMask());
		Resources.loadBitmap(road.getCircuit());

		circuitSprite = new StaticSprite(Resources.getBitmap(road.getCircuit()));
		// Sized by the circuit bitmap but filled by mask-bitmap coordinates, so the two bitmaps
		// need the same size.
		maskGrid = new Integer[circuitSprite.getWidth()][circuitSprite.getHeight()];
		checkpoints = road.getCheckpoints();
		
		car.setX(checkpoints[0].centerX());
		car.setY(checkpoints[0].centerY());
		car.setAngle(road.getStartAngle());
		
		Block block = new Block();
		elements.add(block);
		addCollision(car, block);
		
		camera = new Camera(this, car, 10, 10);
		camera.init();
		// The camera centre is limited to half a screen in from each circuit edge.
		camera.setXBounds(getWidth()/2, circuitSprite.getWidth() - getWidth()/2);
		camera.setYBounds(getHeight()/2, circuitSprite.getHeight() - getHeight()/2);
		
		loadMask();
		paint = new Paint();
	}
	// 1: on the road, 0: off the road, 2: outside the circuit
	public int maskValue(int x, int y)
	{
		if (x >=0 && x < maskGrid.length && y >= 0 && y < maskGrid[0].length)
			return maskGrid[x][y];
		else
			return 2;
	}
	
	private void loadMask()
	{
		Bitmap b = Resources.getBitmap(road.getMask());
		for (int y=0; y < b.getHeight(); y++)
			for (int x=0; x < b.getWidth(); x++)
				switch(b.getPixel(x,y))
				{
					// Black mask pixels are road; white and every other colour count as off-road,
					// so 2 comes only from maskValue's bounds check.
					case Color.BLACK:
						maskGrid[x][y] = 1;
						break;
					case Color.WHITE:
						maskGrid[x][y] = 0;
						break;
					default:
						maskGrid[x][y] = 0;
				}
	}
	@Override
	public void onDraw(Canvas canvas)
	{
		canvas.drawColor(Color.BLACK);
		circuitSprite.onDraw(canvas, 0, 0, 0, camera, 0, false);
		Iterator<Element> itr = elements.iterator();
		while (itr.hasNext())
		{
			itr.next().onDraw(canvas, camera);
		}
		car.onDraw(canvas, camera);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
		paint.setTypeface(Resources.getTypeface("fonts/dalila.ttf"));
		
		// Frozen at stop minus start after finishing, otherwise the running time of the current
		// lap.
		String t = formatTime((finished)?stop-start:System.currentTimeMillis() - start);
		canvas.drawText(t, 10, 20, paint);
		int j = 0;
		// Completed laps, newest first: on lap 3, times[1] is drawn at y 40 and times[0] at y 60.
		for (int i = lap-2; i >= 0; i--,j++)
		{
			t = formatTime(times[i]);
			canvas.drawText(t, 10, 20 * (j+2), paint);
		}
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText((finished)?"Finished !":(lap==maxLap)?"Final lap":"Lap " + lap + "/" + maxLap, getWidth()/2, 20, paint);
		if (finished && waitTimeout <= 0)
		{
			paint.setTextSize(50);
			paint.setColor(Color.YELLOW);
			canvas.drawText("Tap to continue ...", getWidth()/2, getHeight()/2, paint);
		}
			
	}
	@Override
	public void start() 
	{
	}
	
	public static String formatTime(long m)
	{
		// Example: 75430 ms gives 1 minute, 15 seconds and 4 tenths, shown as 01:15.4; under a
		// minute the minutes part is left out.
		int min = (int)(m/(1000*60));
		m = m % (1000*60);
		int sec = (int)(m/1000);
		m = m % (1000);
		long ms = m/100;
		String res = "";
		if (min > 0)
			res = ((min < 10)?"0":"") + min + ":";
		res +=  ((sec < 10)?"0":"") + sec + "." + ms; 
		return res;
	}
	@Override
	public void update() 
	{
		Iterator<Element> itr = elements.iterator();
		while (itr.hasNext())
		{
			itr.next().update();
		}
		camera.update();
		car.update();
		
		if (finished && waitTimeout > 0)
			waitTimeout--;
		if (state==-1)
		{
			start = System.currentTimeMillis();
			state=1;
		}
		else if(state==0 && !finished && car.getCollisionBox().intersect(checkpoints[0]))
		{
			// Crossing checkpoint 0 while it is expected closes a lap: its time goes to
			// times[lap-1], and on the last lap the car and camera stop.
			long t=System.currentTimeMillis();
			times[lap-1]= t-start;
			if (lap == maxLap)
			{
				car.stop();
				camera.stop();
				stop=t;
				finished=true;
			}
			else
			{
				// The next lap is timed from now, and the expected checkpoint moves to 1.
				start = t;
				lap++;
				state++;
			}
		}
		else if ( car.getCollisionBox().intersect(checkpoints[state]))
		{
			// Any other expected checkpoint advances the index, wrapping to 0 after the last one.
			state = (state+1) % checkpoints.length;
		}
	}
	@Override
	public void onTouchEvent(MotionEvent event) 
	{
		int eventaction = event.getAction(); 
		switch (eventaction) 
		{
			// Lifting the finger matters only once the finish delay has run out.
			case MotionEvent.ACTION_UP:
				if (finished && waitTimeout <= 0)
				{
					gameView.startLevel(new LevelScore(road, carDefinition, times));
				}			
				break;
			// Down and move events steer, so a held finger keeps turning on each move event; the
			// left half of the screen turns left.
			default:
				if (!finished)
				{
					if (event.getX() < getWidth()/2)
						car.left();
					else
						car.right();
				}
				break;
		}
	}
}
