/*
 * Fixed data for the road3 track: its drawables, two checkpoint rectangles, a 48000 target, and
 * Road1 as the track it unlocks. getCheckpoints builds new Rect objects on each call.
 */
package com.pelsario.roadsDefinition;

import android.graphics.Rect;

import com.pelsario.R;

public class Road3 extends RoadDefinition {

	@Override
	public int getCircuit() {
		return R.drawable.circuit3;
	}

	@Override
	public int getMask() {
		return R.drawable.mask3;
	}

	@Override
	public Rect[] getCheckpoints() {
		Rect[] r = new Rect[]{
			new Rect(430, 835, 480, 970),
			new Rect(440, 37, 490, 162),
		};
		
		return r;
	}

	@Override
	public int getThumb() {
		return R.drawable.circuit3thumb;
	}

	@Override
	public String getUid() {
		return "road3";
	}

	@Override
	public long timeToUnlock() {
		return 48000;
	}

	@Override
	public RoadDefinition unlockableRoad() {
		return new Road1();
	}

}
