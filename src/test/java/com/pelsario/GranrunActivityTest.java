package com.pelsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.WindowManager;

import com.elreria.GameLoopThread;
import com.pelsario.levels.LevelMain;

import org.junit.Test;

public class GranrunActivityTest extends GameTest {

	@Test
	public void opensFullScreenLandscapeOnTheTitleScreenWithTheLoopRunning() throws Exception {
		launch();
		GranrunActivity activity = controller.get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(level() instanceof LevelMain);
		assertEquals(view.getWidth(), level().getWidth());
		assertEquals(view.getHeight(), level().getHeight());
		GameLoopThread loop = loop();
		assertNotNull(loop);
		Thread.sleep(200);
		assertTrue(loop.isAlive());

		Bitmap frame = frame("title");
		assertEquals(Color.parseColor("#b22222"), frame.getPixel(view.getWidth() / 2, view.getHeight() / 2));
	}
}
