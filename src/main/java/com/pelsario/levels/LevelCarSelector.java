/*
 * Car shop and picker for a chosen road. The screen shows the selected car's thumbnail, stat bars,
 * cash and a buy or play label, and touch zones switch cars, go back to road choice, or buy and
 * start the race. selected indexes both cars and the sprites built from them in init, so the two
 * arrays keep the same order.
 */
package com.pelsario.levels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.elreria.Level;
import com.elreria.Resources;
import com.elreria.StaticSprite;
import com.pelsario.R;
import com.pelsario.carsDefinition.Car1;
import com.pelsario.carsDefinition.Car2;
import com.pelsario.carsDefinition.Car3;
import com.pelsario.carsDefinition.Car4;
import com.pelsario.carsDefinition.CarDefinition;
import com.pelsario.roadsDefinition.RoadDefinition;

public class LevelCarSelector extends Level 
{
	/**
	 * Car2 comes first and unlocks itself when built, so the default selection is owned.
	 */
	private CarDefinition[] cars = {new Car2(), new Car1(), new Car3(), new Car4()};
	private StaticSprite[] sprites;
	private int selected=0;
	private Paint paint =  new Paint();
	private RoadDefinition road;
	
	public LevelCarSelector(RoadDefinition _road)
	{
		this.road = _road;
	}
	
	@Override
	public void init() 
	{
		sprites = new StaticSprite[cars.length];
		for (int i = 0; i < cars.length; i++)
		{
			sprites[i] = new StaticSprite(Resources.getBitmap(cars[i].getThumb()));
		}
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		canvas.drawColor(Color.BLACK);
		Bitmap bmp = Resources.getBitmap(road.getCircuit());
		paint.setAlpha(100);
		// The circuit is drawn centred and faded to alpha 100 behind the menu.
		canvas.drawBitmap(bmp, getWidth()/2-bmp.getWidth()/2, getHeight()/2-bmp.getHeight()/2, paint);
		paint.setAlpha(255);
		
		paint.setTextSize(50);
		paint.setTypeface(Resources.getTypeface("fonts/dalila.ttf"));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.RED);
		canvas.drawText("Select a car", getWidth()/2, 50, paint);
		paint.setColor(Color.GRAY);
		canvas.drawRoundRect(new RectF(getWidth()/2-20, getHeight()/2-50-20, getWidth()/2+20, getHeight()/2-50+20), 10, 10, paint);
		paint.setColor(Color.WHITE);
		sprites[selected].onDraw(canvas, getWidth()/2, getHeight()/2-50, 0, 0, true);
		paint.setTextSize(20);
		paint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText("Max speed", getWidth()/2-150, getHeight()/2, paint);
		drawBar(canvas, getWidth()/2, getHeight()/2-10, cars[selected].getMaxSpeed(), 5, 15);
		canvas.drawText("Acceleration", getWidth()/2-150, getHeight()/2+20, paint);
		drawBar(canvas, getWidth()/2, getHeight()/2+10, cars[selected].getAcceleration(), 0, 0.5);
		canvas.drawText("Turn", getWidth()/2-150, getHeight()/2+40, paint);
		drawBar(canvas, getWidth()/2, getHeight()/2+30, cars[selected].getRotateSpeed(), 0.5, 2);
		canvas.drawText("Adherance", getWidth()/2-150, getHeight()/2+60, paint);
		drawBar(canvas, getWidth()/2, getHeight()/2+50, cars[selected].getAdherance(), 0, 15);
		
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setColor(Color.YELLOW);
		paint.setTextSize(30);
		canvas.drawText("Cash " + Resources.load("money") + " $" , getWidth()-10,30, paint);
		paint.setTextSize(50);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(Color.WHITE);
		canvas.drawText("Change track", 10, getHeight()-10, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		
		// Owned cars show Play; locked ones show Buy when the cash covers the price, else the
		// price in red.
		if (cars[selected].locked())
		{
			if (Integer.parseInt(Resources.load("money")) >= cars[selected].getPrice())
			{
				canvas.drawText("Buy " +  cars[selected].getPrice() + "$", getWidth()-10, getHeight()-10, paint);
			}
			else
			{
				paint.setColor(Color.RED);
				canvas.drawText("Price : " +  cars[selected].getPrice() + "$", getWidth()-10, getHeight()-10, paint);
				paint.setColor(Color.WHITE);
			}
		}
		else
		{
			canvas.drawText("Play !", getWidth()-10, getHeight()-10, paint);
		}
		
		canvas.drawBitmap(Resources.getBitmap(R.drawable.left), 10, getHeight()/2-50, null);
		canvas.drawBitmap(Resources.getBitmap(R.drawable.right), getWidth()-110, getHeight()/2-50, null);
	}

	private void drawBar(Canvas _canvas, int _startX, int _startY, double _val, double _min, double _max) {
		// Fill width in pixels out of 100: Car1's top speed 10 on the 5 to 15 range gives 50, and
		// its acceleration 0.2 on 0 to 0.5 gives 40.
		int width = (int)((_val-_min) / (_max-_min) * 100);
		
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		_canvas.drawRect(_startX, _startY, _startX+100, _startY+10, paint);
		paint.setColor(Color.WHITE);
		_canvas.drawRect(_startX, _startY, _startX+width, _startY+10, paint);
	}

	@Override
	public void start() {
		
	}

	@Override
	public void update() 
	{
	}

	@Override
	public void onTouchEvent(MotionEvent event) 
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			float x = event.getX();
			float y = event.getY();
			
			// Touch zones: in the bottom 100 px, taps left of centre minus 100 return to road
			// choice and right of centre plus 100 buy or play; higher up the same sides step the
			// selection, and the middle strip does nothing.
			if (x < getWidth()/2-100 && y > getHeight()-100)
				gameView.startLevel(new LevelRoadSelector());
			else if (x > getWidth()/2+100 && y > getHeight()-100)
			{
				// A locked car the cash can't cover ignores the tap; otherwise unlock charges the
				// price only if the car is still locked, then the race loader starts with this
				// car.
				if (cars[selected].locked() && Integer.parseInt(Resources.load("money")) < cars[selected].getPrice())
					return;
				else
				{
					cars[selected].unlock();
					gameView.startLevel(new LevelLoader(road, cars[selected]));
				}
			}
			else if (x < getWidth()/2-100)
			{
				// Stepping left wraps: with four cars, 0 becomes 3, and stepping right from 3
				// gives 0.
				selected--;
				if (selected < 0)
					selected = sprites.length-1;
			}
			else if (x > getWidth()/2+100)
				selected = (selected+1) % sprites.length;
		}
	}
}
