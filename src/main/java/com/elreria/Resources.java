/*
 * Static, lazily built cache of shared assets keyed by resource id or asset path. initContext must
 * run before any loader or preference call, since all of them read the stored context. Sounds are
 * kept as MediaPlayer objects, and saved values are strings in a private preferences file named
 * "score".
 */
package com.elreria;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Contains resources that can be shared between levels
 * For example loaded bitmaps or font
 * 
 */
public class Resources {

	private static HashMap<Integer, MediaPlayer> soundPoolMap = null;
	
	private static HashMap<Integer, Bitmap> bitmapMap = null;
	
	private static SoundPool soundPool = null;
	
	private static HashMap<String, Typeface> typefaceMap = null;

	private static AudioManager audioManager;

	private static Context context;

	/**
	 * Public fields filled lazily by prefs() and edit(); code that reads them directly sees null
	 * until those run.
	 */
	public static SharedPreferences prefs = null;
	public static SharedPreferences.Editor edit = null;
	
	
	
	public static SharedPreferences prefs() {
		if (prefs == null) {
			// initContext must run first or context is null here.
			prefs = context.getSharedPreferences("score", Context.MODE_PRIVATE);
		}
		return prefs;
	}

	public static SharedPreferences.Editor edit() {
		if (edit == null) {
			edit = prefs().edit();
		}
		return edit;
	}
	
	public static void initContext(Context _context) {
		System.out.println("init context");
		context =  _context;
	}

	public static  SoundPool soundPool() {
		if (soundPool == null) {
			// A pool of at most four streams on the music stream, with 100 passed as the quality
			// argument.
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		}
		return soundPool;
	}
	
	public static HashMap<Integer, MediaPlayer> soundPoolMap() {
		if (soundPoolMap == null) {
			soundPoolMap = new HashMap<Integer, MediaPlayer>();
		}
		return soundPoolMap;
	}
	
	public static HashMap<Integer, Bitmap> bitmapMap() {
		if (bitmapMap		 == null) {
			bitmapMap = new HashMap<Integer, Bitmap>();
		}
		return bitmapMap;
	}
	

	public static HashMap<String, Typeface> typefaceMap() {
		if (typefaceMap == null) {
			typefaceMap = new HashMap<String, Typeface>();
		}
		return typefaceMap;
	}
	
	public static MediaPlayer loadSound(int _resource) {
		// create gives null for media the device can't play; that null is kept, so nothing plays.
		MediaPlayer mp = MediaPlayer.create(context(), _resource);
		soundPoolMap().put(_resource, mp);
		return mp;
	}
	
	public static void playSound(int _id) {
		// The first play of an id loads and caches it. A cached null is found by containsKey and
		// then skipped, so it is not loaded again.
		MediaPlayer mp = soundPoolMap().containsKey(_id) ? soundPoolMap().get(_id) : loadSound(_id);
		if (mp != null) {
			// Rewinding first makes a replay start from the beginning.
			mp.seekTo(0);
			mp.start();
		}
	}

	public static AudioManager audioManager() {
		if (audioManager == null) {
			audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		}
		return audioManager;
	}
	
	public static Bitmap loadBitmap(int _resource) {
		Bitmap bmp = BitmapFactory.decodeResource(context().getResources(), _resource);
		bitmapMap().put(_resource, bmp);
		return bmp;
	}
	
	public static Bitmap getBitmap(int _id) {
		// The first request decodes and caches the bitmap, and later requests return the cached
		// one.
		return bitmapMap().containsKey(_id) ? bitmapMap().get(_id) : loadBitmap(_id);
	}

	public static Typeface loadTypeface(String _url) {
		Typeface t = Typeface.createFromAsset(context().getAssets(), _url);
		typefaceMap().put(_url, t);
		return t;
	}

	public static Typeface getTypeface(String _url) {
		// Fonts are cached the same way, keyed by their asset path.
		return typefaceMap().containsKey(_url) ? typefaceMap().get(_url) : loadTypeface(_url);
	}

	public static Context context() {
		return context;
	}


	public static void save(String _name, String _value) {

		// One editor is shared by every save, and commit writes synchronously on the calling
		// thread.
		edit().putString(_name, _value);
		edit().commit();
		System.out.println("write : " + _name + " " + _value);
	}
	
	public static String load(String _name) {
		// A missing key reads as the string "0".
		System.out.println("read : " + _name + " " + prefs().getString(_name, "0"));
	    return prefs().getString(_name, "0");
	}
	


}
