/*
 * Drives races by hand with the loop stopped, tick() standing for one update and collision check
 * of the loop. It covers a race from the loader to the score screen, lap counting, steering, the
 * ground's effect on speed, the block, the camera at the circuit's edge, the running sound, and
 * how the score screen saves the best total and pays out. Race state is read through private
 * fields.
 */
package com.pelsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.elreria.Resources;
import com.pelsario.carsDefinition.Car1;
import com.pelsario.carsDefinition.Car2;
import com.pelsario.carsDefinition.CarDefinition;
import com.pelsario.levels.Level1;
import com.pelsario.levels.LevelLoader;
import com.pelsario.levels.LevelRoadSelector;
import com.pelsario.levels.LevelScore;
import com.pelsario.roadsDefinition.Road1;
import com.pelsario.roadsDefinition.Road3;
import com.pelsario.roadsDefinition.RoadDefinition;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class RaceTest extends GameTest {

	/** One tick of the loop. */
	private void tick() throws InterruptedException {
		level().update();
		level().checkCollisions();
		// Each tick takes at least a millisecond of clock time, so time read from the clock moves
		// on between ticks.
		Thread.sleep(1);
	}

	private void ticks(int _count) throws InterruptedException {
		for (int i = 0; i < _count; i++) tick();
	}

	/** Starts a race straight away and gives its car, placed at _x, _y with heading _angle. */
	private Car race(RoadDefinition _road, int _x, int _y, int _angle) throws Exception {
		launchStill();
		view.startLevel(new Level1(_road, new Car2()));
		tick();
		Car car = field(level(), "car");
		car.setX(_x);
		car.setY(_y);
		car.setAngle(_angle);
		return car;
	}

	/** Holds a finger on the half of the screen that turns the car towards _target. */
	private void steerTowards(Car _car, Rect _target) throws Exception {
		// atan2 gives the bearing to the target in degrees, 0 facing +x as in Placeable.
		double heading = Math.toDegrees(Math.atan2(_target.centerY() - _car.getY(), _target.centerX() - _car.getX()));
		// The difference is folded into -180 to 180: heading 10 and angle 350 give (-340 % 360 +
		// 540) % 360 - 180 = 20.
		double turn = ((heading - (Double) field(_car, "angle")) % 360 + 540) % 360 - 180;
		// A negative turn sends a touch near the left edge and a positive one near the right edge;
		// within 1 degree none is sent.
		if (Math.abs(turn) > 1) touch(MotionEvent.ACTION_MOVE, turn < 0 ? 10 : view.getWidth() - 10, 200);
	}

	@Test
	public void aRaceDrivenByTouchesRunsFromTheLoaderToTheScoreScreen() throws Exception {
		launchStill();
		Road3 road = new Road3();
		view.startLevel(new LevelLoader(road, new Car2()));
		frame("loader");
		// The loader is expected to hand over to the race on its second draw, not its first.
		assertTrue(level() instanceof LevelLoader);
		frame("loader-second");
		assertTrue(level() instanceof Level1);

		Level1 race = (Level1) level();
		Car car = field(race, "car");
		Rect[] checkpoints = road.getCheckpoints();
		int next = 1;
		int passed = 0;
		// At most 3000 ticks, so a car that never finishes ends the loop and the asserts fail.
		for (int i = 0; i < 3000 && !(Boolean) field(race, "finished"); i++) {
			steerTowards(car, checkpoints[next]);
			steerTowards(car, checkpoints[next]);
			tick();
			if (car.getCollisionBox().intersect(checkpoints[next])) {
				next = (next + 1) % checkpoints.length;
				passed++;
			}
			if (i == 200) frame("race");
		}
		assertEquals(6, passed);
		assertTrue((Boolean) field(race, "finished"));
		long[] times = field(race, "times");
		for (long time : times) assertTrue(time > 0);

		// A tap 49 ticks after the finish is expected to be ignored, and one after the 50th to
		// open the score screen.
		ticks(49);
		tap(400, 240);
		assertSame(race, level());
		tick();
		frame("finished");
		tap(400, 240);
		assertTrue(level() instanceof LevelScore);
		assertSame(times, field(level(), "times"));
		frame("score");
	}

	@Test
	public void aLapCountsOnlyWhenEveryCheckpointCameFirst() throws Exception {
		Road1 road = new Road1();
		Car car = race(road, 0, 0, 0);
		Rect[] checkpoints = road.getCheckpoints();
		// Each visit places the car on a checkpoint's centre and ticks once so the collision
		// registers; the laps expected are 1, then 2.
		for (int checkpoint : new int[] {1, 0, 3, 2, 0}) {
			car.setX(checkpoints[checkpoint].centerX());
			car.setY(checkpoints[checkpoint].centerY());
			tick();
		}
		assertEquals(1, (int) field(level(), "lap"));
		for (int checkpoint : new int[] {3, 0}) {
			car.setX(checkpoints[checkpoint].centerX());
			car.setY(checkpoints[checkpoint].centerY());
			tick();
		}
		assertEquals(2, (int) field(level(), "lap"));
	}

	@Test
	public void leftAndRightTurnTheCarByTheSameAmount() throws Exception {
		launchStill();
		view.startLevel(new Level1(new Road3(), new Car1()));
		tick();
		Car car = field(level(), "car");
		car.setAngle(10);
		// Four left-half moves and four right-half moves are expected to cancel out exactly.
		for (int i = 0; i < 4; i++) touch(MotionEvent.ACTION_MOVE, 10, 200);
		for (int i = 0; i < 4; i++) touch(MotionEvent.ACTION_MOVE, view.getWidth() - 10, 200);
		assertEquals(10, (Double) field(car, "angle"), 0);
	}

	@Test
	public void offTheRoadTheCarSlowsAndOutsideTheCircuitItIsHeldBack() throws Exception {
		Car car = race(new Road3(), 500, 500, 0);
		ticks(60);
		double onRoad = car.getX() - 500;

		car = race(new Road3(), 10, 900, -90);
		ticks(60);
		// From 10, 900 heading -90 the car is expected to cover under half the distance it made in
		// the same 60 ticks from 500, 500.
		assertTrue(900 - car.getY() < onRoad / 2);

		car = race(new Road3(), 30, 500, 180);
		ticks(100);
		assertTrue(car.getX() > -20);
	}

	@Test
	public void theBlockStopsTheCar() throws Exception {
		Car car = race(new Road3(), 40, 100, 0);
		ticks(100);
		assertTrue(car.getX() < 85);
	}

	@Test
	public void theCameraStaysInsideTheCircuit() throws Exception {
		race(new Road3(), 25, 25, 180);
		ticks(120);
		assertEquals(Color.parseColor("#2e6b4a"), frame("corner").getPixel(2, 2));
	}

	@Test
	public void drivingPlaysTheRunningSound() throws Exception {
		// Robolectric's media player needs info on a data source before it plays; this gives every
		// source 100 ms and no prepare delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		race(new Road3(), 500, 500, 0);
		assertTrue(Resources.soundPoolMap().get(R.raw.run).isPlaying());
	}

	@Test
	public void theScoreKeepsTheBestTotalAndPaysForMeetingTheTarget() throws Exception {
		launchStill();
		Road3 road = new Road3();
		CarDefinition car = new Car2();
		view.startLevel(new LevelScore(road, car, new long[] {20000, 20000, 20000}));
		assertEquals(60000, road.highscore());
		view.startLevel(new LevelScore(road, car, new long[] {30000, 20000, 20000}));
		assertEquals(60000, road.highscore());
		assertEquals("0", Resources.load("money"));
		assertTrue(new Road1().locked());

		// A total of 45000 is expected to meet the target: Road1 unlocks and 3000 is paid; a
		// second time pays again but unlocks nothing.
		view.startLevel(new LevelScore(road, car, new long[] {15000, 15000, 15000}));
		assertEquals(45000, road.highscore());
		assertTrue((Boolean) field(level(), "unlockedWorld"));
		assertFalse(new Road1().locked());
		assertEquals("3000", Resources.load("money"));
		frame("score-unlocked");
		view.startLevel(new LevelScore(road, car, new long[] {15000, 15000, 15000}));
		assertFalse((Boolean) field(level(), "unlockedWorld"));
		assertEquals("6000", Resources.load("money"));

		// A lower-right tap is expected to restart with the same road and car, a lower-left tap to
		// open the track selector.
		tap(700, 400);
		assertTrue(level() instanceof LevelLoader);
		assertSame(road, field(level(), "road"));
		assertSame(car, field(level(), "car"));
		view.startLevel(new LevelScore(road, car, new long[] {15000, 15000, 15000}));
		tap(100, 400);
		assertTrue(level() instanceof LevelRoadSelector);
	}
}
