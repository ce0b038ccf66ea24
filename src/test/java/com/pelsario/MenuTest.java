/*
 * Drives the menu screens by taps at fixed points, with the loop stopped so each tap acts at once.
 * It covers the title, the track selector and the car selector, checking which level is current
 * and which item each selector shows. Selector state is read through the private fields named in
 * the calls.
 */
package com.pelsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elreria.Level;
import com.elreria.Resources;
import com.pelsario.carsDefinition.Car2;
import com.pelsario.carsDefinition.Car3;
import com.pelsario.carsDefinition.Car4;
import com.pelsario.levels.LevelCarSelector;
import com.pelsario.levels.LevelHowToPlay;
import com.pelsario.levels.LevelLoader;
import com.pelsario.levels.LevelMain;
import com.pelsario.levels.LevelRoadSelector;
import com.pelsario.roadsDefinition.Road2;
import com.pelsario.roadsDefinition.Road4;
import com.pelsario.roadsDefinition.Road5;

import org.junit.Test;

public class MenuTest extends GameTest {

	/**
	 * LEFT and RIGHT are x values near the screen's sides, MIDDLE and BOTTOM y values; in the
	 * selectors a side tap at MIDDLE moves the selection, RIGHT at BOTTOM confirms and LEFT at
	 * BOTTOM goes back.
	 */
	private static final int LEFT = 50, RIGHT = 750, MIDDLE = 240, BOTTOM = 450;

	@Test
	public void theTitleOpensHowToPlayOnTheLeftAndTheTrackSelectorOnTheRight() throws Exception {
		launchStill();
		tap(LEFT, MIDDLE);
		assertTrue(level() instanceof LevelHowToPlay);
		frame("how-to-play");
		tap(RIGHT, MIDDLE);
		assertTrue(level() instanceof LevelMain);
		tap(RIGHT, MIDDLE);
		assertTrue(level() instanceof LevelRoadSelector);
	}

	/** What the selector shows of its _items ("roads" or "cars"). */
	private Object selected(String _items) throws Exception {
		Object[] items = field(level(), _items);
		return items[(Integer) field(level(), "selected")];
	}

	@Test
	public void theTrackSelectorWrapsAndOpensOnlyUnlockedTracks() throws Exception {
		launchStill();
		// Unlocked before the selector is built, so that Road2 can be opened below while Road4
		// stays locked.
		new Road2().unlock();
		view.startLevel(new LevelRoadSelector());
		assertTrue(selected("roads") instanceof Road5);
		tap(LEFT, MIDDLE);
		assertTrue(selected("roads") instanceof Road4);
		frame("track-locked");
		Level selector = level();
		// Confirming a locked track is expected to leave the same selector in place.
		tap(RIGHT, BOTTOM);
		assertSame(selector, level());

		tap(RIGHT, MIDDLE);
		assertTrue(selected("roads") instanceof Road5);

		tap(LEFT, MIDDLE);
		tap(LEFT, MIDDLE);
		assertTrue(selected("roads") instanceof Road2);
		frame("track-new");
		tap(RIGHT, BOTTOM);
		assertTrue(level() instanceof LevelCarSelector);
		assertTrue(field(level(), "road") instanceof Road2);

		view.startLevel(new LevelRoadSelector());
		tap(LEFT, BOTTOM);
		assertTrue(level() instanceof LevelMain);
	}

	@Test
	public void theCarSelectorBuysWhatTheCashCoversAndPlaysOwnedCars() throws Exception {
		launchStill();
		// Money is kept as a string; 12000 covers Car3 but not Car4 below.
		Resources.save("money", "12000");
		view.startLevel(new LevelCarSelector(new Road5()));
		assertTrue(selected("cars") instanceof Car2);
		tap(LEFT, MIDDLE);
		assertTrue(selected("cars") instanceof Car4);
		frame("car-too-dear");
		Level selector = level();
		tap(RIGHT, BOTTOM);
		assertSame(selector, level());
		assertEquals("12000", Resources.load("money"));

		tap(LEFT, MIDDLE);
		assertTrue(selected("cars") instanceof Car3);
		frame("car-buy");
		// Buying Car3 is expected to spend all 12000, leaving "0".
		tap(RIGHT, BOTTOM);
		assertTrue(level() instanceof LevelLoader);
		assertTrue(field(level(), "car") instanceof Car3);
		assertEquals("0", Resources.load("money"));

		view.startLevel(new LevelCarSelector(new Road5()));
		// Two steps right from Car2 lead back to Car3, now owned, so confirming it charges
		// nothing.
		tap(RIGHT, MIDDLE);
		tap(RIGHT, MIDDLE);
		assertTrue(selected("cars") instanceof Car3);
		frame("car-owned");
		tap(RIGHT, BOTTOM);
		assertTrue(field(level(), "car") instanceof Car3);
		assertEquals("0", Resources.load("money"));

		view.startLevel(new LevelCarSelector(new Road5()));
		tap(LEFT, BOTTOM);
		assertTrue(level() instanceof LevelRoadSelector);
	}
}
