/*
 * Track selection screen. The roads array and the sprites that init builds from their thumbnails
 * are parallel and indexed by selected, so init must run before the first draw or touch. onDraw
 * shows the selected track with either a locked notice or its best and target times. onTouchEvent
 * maps screen zones to going back, moving on to LevelCarSelector, or cycling through the tracks.
 */
package com.pelsario.levels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.elreria.Level;
import com.elreria.Resources;
import com.elreria.StaticSprite;
import com.pelsario.R;
import com.pelsario.roadsDefinition.Road1;
import com.pelsario.roadsDefinition.Road2;
import com.pelsario.roadsDefinition.Road3;
import com.pelsario.roadsDefinition.Road4;
import com.pelsario.roadsDefinition.Road5;
import com.pelsario.roadsDefinition.RoadDefinition;

public class LevelRoadSelector extends Level {

	private Paint paint = new Paint();
	
	/**
	 * The order follows the unlock chain: Road5 unlocks Road3, Road3 unlocks Road1, Road1 unlocks
	 * Road2 and Road2 unlocks Road4, so stepping right walks the tracks in the order they open.
	 */
	private RoadDefinition [] roads = new RoadDefinition [] { new Road5(), new Road3(), new Road1(), new Road2(), new Road4(), };
	private StaticSprite[] sprites;
	private int selected = 0;

	public LevelRoadSelector () {
	}
	
	@Override
	public void init() {
		sprites = new StaticSprite[roads.length];
		for (int i = 0; i < roads.length; i++) {
			sprites[i] = new StaticSprite(Resources.getBitmap(roads[i].getThumb()));
		}
	}

	@Override
	public void start() {
	}

	@Override
	public void update() {
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		
		Bitmap bmp = Resources.getBitmap(roads[selected].getCircuit());
		paint.setAlpha(100);
		canvas.drawBitmap(bmp, getWidth() / 2 - bmp.getWidth() / 2, getHeight() / 2 - bmp.getHeight() / 2, paint);
		paint.setAlpha(255);
		
		paint.setColor(Color.RED);
		paint.setTextSize(50.0f);
		paint.setTypeface(Resources.getTypeface("fonts/dalila.ttf"));
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Select a track", getWidth() / 2, 50, paint);


		// White is for the text drawn below; the sprite draw does not take this paint.
		paint.setColor(Color.WHITE);
		sprites[selected].onDraw(canvas, getWidth() / 2, getHeight() / 2, 0, 0, true);

		paint.setTextSize(20.0f);
		if (roads[selected].locked()) {
			canvas.drawText("Locked !", getWidth() / 2, getHeight() / 2 + 120, paint);
		} else {
			// A stored high score of 0 means no score has been recorded, so NEW is shown in yellow
			// instead of a time.
			if (roads[selected].highscore() == 0) {
				paint.setColor(Color.YELLOW);
			}
			canvas.drawText(roads[selected].highscore() == 0 ? "NEW" : "Best : " + roads[selected].formattedHighscore(), 
					getWidth() / 2, getHeight() / 2 + 120, paint);
			paint.setColor(Color.WHITE);
			// If the next track is already unlocked, beating this target only earns money, which
			// LevelScore pays as the target minus the total time.
			canvas.drawText("Time to " + (roads[selected].unlockableRoad().locked()? "unlock next track" : "earn money") + " : " + Level1.formatTime(roads[selected].timeToUnlock()), 
					getWidth() / 2, getHeight() / 2 + 150, paint);
			paint.setTextSize(50.0f);
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText("Next", getWidth() - 10, getHeight() - 10, paint);
		}
		paint.setTextSize(50.0f);
		paint.setTextAlign(Paint.Align.LEFT);

		canvas.drawText("Back to main", 10, getHeight() - 10, paint);
		canvas.drawBitmap(Resources.getBitmap(R.drawable.left), 10, getHeight() / 2 - 50, null);
		canvas.drawBitmap(Resources.getBitmap(R.drawable.right), getWidth() - 110, getHeight() / 2 - 50, null);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
        	float x = event.getX();
        	float y = event.getY();
        	
        	// Example on a 1080x720 view: a release with x < 440 and y > 620 goes back, and x >
        	// 640 with y > 620 tries Next. Other releases with x < 440 or x > 640 step the
        	// selection, and the band from 440 to 640 is ignored.
        	if (x < getWidth() / 2 - 100 && y > getHeight() - 100) {
        		gameView.startLevel(new LevelMain());
        	} else if (x > getWidth() / 2 + 100 && y > getHeight() - 100){
        		if (!roads[selected].locked()) {
        			gameView.startLevel(new LevelCarSelector(roads[selected]));
        		}
        	} else if (x < getWidth() / 2 -100) {
        		selected--;
        		// Wraps from the first track to the last, so 0 becomes 4 with five tracks.
        		if (selected < 0) selected = sprites.length - 1;
        	} else if (x > getWidth() / 2 + 100){
        		selected++;
        		// Wraps from the last track to the first. With 5 tracks the index goes 4, then 5,
        		// then 0.
        		selected %= sprites.length;
        	}
        }
	}
}
