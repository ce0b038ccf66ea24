/*
 * Instructions screen: draws the title, four text tips and a back label, and any finger lift
 * returns to the main menu.
 */
package com.pelsario.levels;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.elreria.Level;
import com.elreria.Resources;

public class LevelHowToPlay extends Level
{
	private Paint paint =  new Paint();
	private String[] text ={
			"Push the left-side of the screen to turn left",
			"Push the right-side of the screen to turn right",
			"Keep your finger on the screen to drift",
			"Stay on the road & cross every white line"
	};
	@Override
	public void init() 
	{
	}

	@Override
	public void onDraw(Canvas canvas) 
	{
		canvas.drawColor(Color.BLACK);
		paint.setColor(Color.RED);
		paint.setTextSize(50);
		paint.setTypeface(Resources.loadTypeface("fonts/dalila.ttf"));
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("How to play ?", getWidth()/2, 50, paint);
		
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
		// Tips sit 40 px apart from y 90, below the title at y 50.
		for (int i = 0; i < text.length; i++)
			canvas.drawText(text[i], getWidth()/2, (i+1)*40+50, paint);

		paint.setTextSize(50);
		paint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText("Back to main menu", 10, getHeight()-10, paint);
	}

	@Override
	public void onTouchEvent(MotionEvent event)
	{
		// The whole screen acts as the back button, not just the label.
		if (event.getAction() == MotionEvent.ACTION_UP)
			gameView.startLevel(new LevelMain());
	}

	@Override
	public void start() {
	}

	@Override
	public void update()
	{
	}
}
