package com.pelsario;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.elreria.GameView;
import com.elreria.Resources;
import com.pelsario.levels.LevelMain;

public class GranrunActivity extends Activity 
{
	private GameView gameView;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        System.out.println("init activity");
        //Remove notification bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FEATURE_NO_TITLE above must be requested before setContentView, which is why content is
        // set last.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // Init resources manager (font loading, image loading, etc ...)
        Resources.initContext(this);

        // Resources is initialised first because levels load bitmaps, sounds and fonts through it.
        gameView = new GameView(this, new LevelMain());

        //lock the screen in landscape mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
         
        setContentView(gameView);
    }
    
    /**
     * On return key press, halt the game view
     */
	@Override
	public void onBackPressed() {
		// Stop the game loop before the activity finishes.
		gameView.halt();
		super.onBackPressed();
	}
	
	/**
     * On pause, halt the game view
     */
    @Override
    public void onPause() {
    	// Stop the game loop whenever the activity leaves the foreground.
    	gameView.halt();
    	super.onPause();
    }
}
