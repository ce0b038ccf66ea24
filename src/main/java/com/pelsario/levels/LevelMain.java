/*
 * Title screen. It loads the crash and run sounds in init and draws the main image centred on
 * black with two captions. When a finger is released, it opens the how-to-play screen or the track
 * selector depending on which half of the screen was touched.
 */
package com.pelsario.levels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.elreria.Level;
import com.elreria.Resources;
import com.pelsario.R;

public class LevelMain extends Level {
	private Paint paint = new Paint();	
	
	public void init() {
		Resources.loadSound(R.raw.carcrash);
		Resources.loadSound(R.raw.run);
	}	
	
	public void start() {
		
	}

	public void update() {
		
	}

	
	public void onDraw(Canvas canvas) {
		Bitmap bmp = Resources.getBitmap(R.drawable.main);

		canvas.drawColor(Color.BLACK);
		// Centring example: on a 1080-wide view with an 800-wide image, x = 540 - 400 = 140; the
		// null paint draws it at full opacity.
		canvas.drawBitmap(bmp, getWidth() / 2 - bmp.getWidth() / 2, getHeight() / 2 - bmp.getHeight() / 2, null);
		paint.setTypeface(Resources.getTypeface("fonts/dalila.ttf"));
		
		paint.setColor(Color.WHITE);
	    paint.setTextSize(50.0f);
	    paint.setTextAlign(Paint.Align.RIGHT);
	    canvas.drawText("Start", getWidth() - 10, getHeight() - 10, paint);
	   
	    paint.setTextAlign(Paint.Align.LEFT);
	    canvas.drawText("How to play ?", 10, getHeight() - 10, paint);		
	}

	
	public void onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
        	float x = event.getX();
        	
        	// A release exactly on the midline matches neither branch, so nothing happens.
        	if (x < getWidth() / 2) {
        		gameView.startLevel(new LevelHowToPlay());
        	} else if (x > getWidth() / 2){
        		gameView.startLevel(new LevelRoadSelector());
        	}
        }
	}
}
