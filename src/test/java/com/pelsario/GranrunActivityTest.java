/*
 * Runs the whole game through its activity, with the real loop thread ticking in the background.
 * It checks the start-up state, how the loop treats a race started under it, pausing and leaving,
 * and that saved progress survives a new start.
 */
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
import com.elreria.Resources;
import com.pelsario.carsDefinition.Car1;
import com.pelsario.carsDefinition.Car2;
import com.pelsario.carsDefinition.Car4;
import com.pelsario.levels.Level1;
import com.pelsario.levels.LevelCarSelector;
import com.pelsario.levels.LevelMain;
import com.pelsario.levels.LevelScore;
import com.pelsario.roadsDefinition.Road1;
import com.pelsario.roadsDefinition.Road3;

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
		// Some ticks pass before the check, so the loop is expected to have survived them.
		Thread.sleep(200);
		assertTrue(loop.isAlive());

		Bitmap frame = frame("title");
		assertEquals(Color.parseColor("#b22222"), frame.getPixel(view.getWidth() / 2, view.getHeight() / 2));
	}

	/** Starts a race on the running loop, as a touch would, with the car at _x, 100. */
	private Car raceOnTheLoop(int _x) throws Exception {
		Level1 race = new Level1(new Road3(), new Car4());
		Car car = field(race, "car");
		// The loop holds this same lock around each update and frame, so no tick runs between the
		// level change and the car's placement.
		synchronized (view.getHolder()) {
			view.startLevel(race);
			car.setX(_x);
			car.setY(100);
		}
		return car;
	}

	@Test
	public void theLoopUpdatesAndCollidesUntilPausedAndLeavingHaltsIt() throws Exception {
		launch();
		GameLoopThread loop = loop();
		Car car = raceOnTheLoop(40);
		Thread.sleep(1500);
		// About 1.5 s of ticks is expected to move the car from 40 but not as far as 85.
		assertTrue(car.getX() > 40 && car.getX() < 85);

		car = raceOnTheLoop(200);
		Thread.sleep(300);
		view.pause();
		// Lets a tick already under way finish, so x is read after the last update.
		Thread.sleep(100);
		double x = car.getX();
		assertTrue(x > 200);
		Thread.sleep(300);
		assertEquals(x, car.getX(), 0);

		controller.get().onBackPressed();
		// The join has a limit, so a loop that fails to stop ends the wait and the assert then
		// fails.
		loop.join(1000);
		assertFalse(loop.isAlive());

		launch();
		loop = loop();
		controller.pause();
		loop.join(1000);
		assertFalse(loop.isAlive());
	}

	@Test
	public void progressIsReadBackByANewStart() throws Exception {
		launchStill();
		view.startLevel(new LevelScore(new Road3(), new Car2(), new long[] {1000, 1000, 1000}));
		view.startLevel(new LevelCarSelector(new Road3()));
		tap(750, 240);
		tap(750, 450);

		// A new launch clears the Resources cache, so these values are read back from storage.
		launchStill();
		assertEquals("35000", Resources.load("money"));
		assertFalse(new Car1().locked());
		assertFalse(new Road1().locked());
		assertEquals(3000, new Road3().highscore());
	}
}
