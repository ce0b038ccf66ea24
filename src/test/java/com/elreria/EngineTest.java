/*
 * Checks three engine parts on their own: the frame order an AnimatedSprite draws from a sheet,
 * the collision pairs a Level tests, and how a Camera follows a target within bounds. The sprite
 * case paints frames that differ only in red and reads each draw back as a digit.
 */
package com.elreria;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.pelsario.levels.LevelHowToPlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {

	/** The frames that _draws draws of _sprite show, read by the red of each 2 x 2 px frame. */
	private static String frames(AnimatedSprite _sprite, int _draws) {
		Bitmap screen = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < _draws; i++) {
			_sprite.onDraw(new Canvas(screen), 0, 0, 0, 0, false);
			// Frame n is painted with red 30 n, so dividing by 30 gives n back; pixel 1, 1 lies
			// inside the 2 x 2 px frame drawn at 0, 0.
			shown.append(Color.red(screen.getPixel(1, 1)) / 30);
		}
		return shown.toString();
	}

	@Test
	public void anAnimatedSpriteDrawsTheFramesOfItsSheetInOrder() {
		// 4 columns and 2 rows of 2 x 2 px frames, frame n having a red of 30 n.
		Bitmap sheet = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(sheet);
		Paint paint = new Paint();
		for (int frame = 0; frame < 8; frame++) {
			paint.setColor(Color.rgb(30 * frame, 0, 0));
			// Frame n sits at column n % 4 and row n / 4, so frame 5 covers x 2 to 4 and y 2 to 4.
			canvas.drawRect(frame % 4 * 2, frame / 4 * 2, frame % 4 * 2 + 2, frame / 4 * 2 + 2, paint);
		}
		AnimatedSprite looping = new AnimatedSprite(sheet, 4, 2);
		looping.start(2, 3, true, 2);
		// One digit per draw: each frame is expected to show twice, and 4 to wrap back to 2.
		assertEquals("33442233", frames(looping, 8));
		AnimatedSprite once = new AnimatedSprite(sheet, 4, 2);
		once.start(5, 3, false, 1);
		// Without looping, the sprite is expected to stop on frame 7 and hold it.
		assertEquals("6777", frames(once, 4));
		once.start(0, 2, false, 1);
		assertEquals("11", frames(once, 2));
	}

	private static class Box implements Collidable {
		Rect box;
		int hits = 0;

		Box(Rect _box) {
			box = _box;
		}

		public Rect getCollisionBox() {
			return new Rect(box);
		}

		public void onCollideWith(Collidable _c) {
			hits++;
		}
	}

	@Test
	public void aCollisionPairCallsBothSidesWhileTheyOverlapUntilRemoved() {
		Level level = new LevelHowToPlay();
		Box a = new Box(new Rect(0, 0, 10, 10));
		Box b = new Box(new Rect(5, 5, 15, 15));
		Box far = new Box(new Rect(50, 50, 60, 60));
		level.addCollision(a, b);
		level.addCollision(a, far);
		// Only a and b overlap, from 5 to 10 on both axes.
		level.checkCollisions();
		assertEquals(1, a.hits);
		assertEquals(1, b.hits);
		assertEquals(0, far.hits);
		level.rmCollision(a, b);
		level.checkCollisions();
		assertEquals(1, a.hits);
	}

	@Test
	public void theCameraFollowsWithItsOffsetInsideItsBounds() {
		Level level = new LevelHowToPlay();
		level.setSize(800, 480);
		Placeable target = new Placeable() {};
		target.setX(500);
		target.setY(500);
		Camera camera = new Camera(level, target, 10, 10);
		camera.setOffset(5, 5);
		camera.init();
		camera.update();
		assertEquals(505, camera.getX(), 0);
		assertEquals(495, camera.getY(), 0);
		assertEquals(3, camera.getNewZ(3), 0);

		camera.setXBounds(400, 560);
		target.setX(600);
		for (int i = 0; i < 10; i++) camera.update();
		assertEquals(560, camera.getX(), 0);
		// The 440 is written as half the 800 px width plus the 600 - 560 by which the target lies
		// past the clamped camera.
		assertEquals(400 + 40, camera.getNewX(600), 0);
	}
}
