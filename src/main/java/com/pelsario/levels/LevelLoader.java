/*
 * Shows a loading screen for a chosen road and car, then hands both to a new Level1. Each onDraw
 * call paints the road's circuit image dimmed and centred with a "Loading ..." caption, and the
 * frame counter decides when the race level starts. Touch, init, start and update do nothing.
 */
package com.pelsario.levels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.elreria.Level;
import com.elreria.Resources;
import com.pelsario.carsDefinition.CarDefinition;
import com.pelsario.roadsDefinition.RoadDefinition;

public class LevelLoader extends Level {
	private boolean started = false;
	private int count = 0;
	
	private Paint paint = new Paint();

	private RoadDefinition road;
	private CarDefinition car;
	
	public LevelLoader(RoadDefinition _road, CarDefinition _car) {
		this.road = _road;
		this.car = _car;
	}
	
	@Override
	public void init() {
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		Bitmap bmp = Resources.getBitmap(road.getCircuit());
		paint.setAlpha(100);
		paint.setTypeface(Resources.getTypeface("fonts/dalila.ttf"));
		canvas.drawBitmap(bmp, getWidth() / 2 - bmp.getWidth() / 2, getHeight() / 2 - bmp.getHeight() / 2, paint);
		paint.setAlpha(255);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.WHITE);
		paint.setTextSize(50.0f);
		canvas.drawText("Loading ...", getWidth() / 2, getHeight() / 2, paint);
		// Start the race only on the second frame, so the loading screen is shown first
		if (!started && count++ == 1) {
			// Setting the flag first makes the condition short-circuit on later frames, so count
			// stops growing and only one Level1 is started from this screen.
			started = true;
			gameView.startLevel(new Level1(road, car));
		}
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
	}

	@Override
	public void start() {
	}

	@Override
	public void update() {
	}

}
