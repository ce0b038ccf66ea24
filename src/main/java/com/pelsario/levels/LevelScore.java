/*
 * Results screen after a race; init must run before the first draw. It sums the lap times and
 * saves a new best when the total beats the stored one. If the total is within the road's target,
 * it unlocks the next track and adds the margin to the saved money. onDraw only reports these
 * fields; a release on the left half returns to track selection, and the right half restarts the
 * same road and car through LevelLoader.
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

public class LevelScore extends Level {
	private long total;
	private boolean highscore = false;
	private boolean unlockedWorld = false;
	private long cash = 0;
	
	private Paint paint = new Paint();

	private RoadDefinition road;
	private CarDefinition car;
	private long[] times;
	
	
	public LevelScore(RoadDefinition _road, CarDefinition _car, long[] _times) {
		this.road = _road;
		this.car = _car;
		this.times = _times;
	}
	
	
	public void init() {
		total = 0;
		for (int i = 0; i < times.length; i++) {
			total += times[i];
		}
		
		// The stored score must parse as a number or Long.decode throws NumberFormatException; 0
		// stands for no score yet, and lower totals are better.
		long oldHighscore = Long.decode(Resources.load(road.getUid() + "_highscore"));
		if (oldHighscore == 0 || oldHighscore > total) {
			road.setHighscore(total);
			highscore = true;
		}
		
		if (total <= road.timeToUnlock()) {
			// unlock returns true only if the next track was locked before, so the banner appears
			// once per track.
			if (road.unlockableRoad().unlock()) unlockedWorld = true;
			// Example: Road1's target is 65000, and a total of 60000 earns 5000.
			cash = road.timeToUnlock() - total;
			Resources.save("money", String.valueOf(Integer.parseInt(Resources.load("money")) + cash));
		}
	}

	public void start() {
	}

	public void update() {
	}
	
	public void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		Bitmap bmp = Resources.getBitmap(road.getCircuit());
		paint.setAlpha(100);
		canvas.drawBitmap(bmp, getWidth() / 2 - bmp.getWidth() / 2, getHeight() / 2 - bmp.getHeight() / 2, paint);
		paint.setAlpha(255);
		
		paint.setTextSize(30.0f);
		paint.setTypeface(Resources.getTypeface("fonts/dalila.ttf"));
		paint.setColor(Color.GRAY);
		canvas.drawText("Times per lap", 10, 70, paint);
		paint.setColor(Color.WHITE);
		for (int i = 0; i < times.length; i++) {
			// Lap rows start at y = 100 and step by 30, so lap 3 sits at y = 160.
			canvas.drawText("Lap " + (i + 1) + " : " + Level1.formatTime(times[i]), 10, 100 + i * 30, paint);
		}
		if (highscore) {
			paint.setColor(Color.YELLOW);
		}
		canvas.drawText((highscore ? "New high score : " : "Total : ") + Level1.formatTime(total), 10, 200, paint);
		canvas.drawText("Earned : " + cash + " $", 10, 230, paint);
		if (unlockedWorld) {
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(40.0f);
			canvas.drawText("New track unlocked !", getWidth() / 2, 30, paint);
			paint.setTextAlign(Paint.Align.LEFT);
		}
		
		paint.setTextSize(50.0f);
		paint.setColor(Color.WHITE);

		canvas.drawText("Change track", 10, getHeight() - 30, paint);
		
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText("Restart", getWidth() - 10, getHeight() - 30, paint);
		paint.setTextAlign(Paint.Align.LEFT);
	}

	
	public void onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
        	float x = event.getX();

        	if (x < getWidth() / 2) {
        		gameView.startLevel(new LevelRoadSelector());
        	} else if (x > getWidth() / 2) {
        		gameView.startLevel(new LevelLoader(road, car));
        	}
        }
	}
}
