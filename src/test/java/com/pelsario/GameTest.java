package com.pelsario;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.elreria.GameLoopThread;
import com.elreria.GameView;
import com.elreria.Level;
import com.elreria.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as the host does, and drives its levels by touches and frames.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {

	protected ActivityController<GranrunActivity> controller;
	protected GameView view;

	/**
	 * A new start of the game, with Resources as a new process has it; the host's part is to
	 * create the surface.
	 */
	protected void launch() {
		Resources.prefs = null;
		Resources.edit = null;
		controller = Robolectric.buildActivity(GranrunActivity.class).setup();
		view = (GameView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
		}
	}

	/** Launches, then stops the loop, so that the test gives every tick itself. */
	protected void launchStill() throws Exception {
		launch();
		haltLoop();
	}

	@After
	public void haltLoop() throws Exception {
		if (view != null) {
			view.halt();
			loop().join();
		}
	}

	protected GameLoopThread loop() throws Exception {
		return field(view, "gameLoopThread");
	}

	protected Level level() {
		return view.level();
	}

	protected void touch(int _action, float _x, float _y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, _action, _x, _y, 0));
	}

	protected void tap(float _x, float _y) {
		touch(MotionEvent.ACTION_UP, _x, _y);
	}

	/** Draws the current level as the loop does, and keeps the picture in target/frames. */
	protected Bitmap frame(String _name) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		level().onDraw(new Canvas(bitmap));
		new File("target/frames").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/frames/" + _name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return bitmap;
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object _object, String _name) throws Exception {
		Class<?> type = _object.getClass();
		while (!hasField(type, _name)) type = type.getSuperclass();
		Field field = type.getDeclaredField(_name);
		field.setAccessible(true);
		return (T) field.get(_object);
	}

	private static boolean hasField(Class<?> _type, String _name) {
		for (Field field : _type.getDeclaredFields()) {
			if (field.getName().equals(_name)) return true;
		}
		return false;
	}
}
