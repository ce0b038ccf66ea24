/*
 * Fixed data for the track stored under road2: circuit, mask and thumbnail drawables, three
 * checkpoint rectangles, a 45000 target, and Road4 as the track a run within that target unlocks.
 */
package com.pelsario.roadsDefinition;

import android.graphics.Rect;

import com.pelsario.R;

public class Road2 extends RoadDefinition {

	@Override
	public int getCircuit() {
		return R.drawable.circuit2;
	}

	@Override
	public int getMask() {
		return R.drawable.mask2;
	}

	@Override
	public Rect[] getCheckpoints() {
		Rect[] r = new Rect[]{
			new Rect(280, 821, 319, 914),
			new Rect(347, 417, 403, 522),
			new Rect(594, 39, 631, 157),
		};
		
		return r;
	}

	@Override
	public int getThumb() {
		return R.drawable.circuit2thumb;
	}

	@Override
	public String getUid() {
		return "road2";
	}

	@Override
	public long timeToUnlock() {
		return 45000;
	}

	@Override
	public RoadDefinition unlockableRoad() {
		return new Road4();
	}


}
