/*
 * Fixed data for the track stored under the key prefix road1: its circuit, mask and thumbnail
 * drawables, four checkpoint rectangles, a target total of 65000, and Road2 as the track a run
 * within that target unlocks.
 */
package com.pelsario.roadsDefinition;

import android.graphics.Rect;

import com.pelsario.R;

public class Road1 extends RoadDefinition {

	@Override
	public int getCircuit() {
		return R.drawable.circuit1;
	}

	@Override
	public int getMask() {
		return R.drawable.mask1;
	}

	@Override
	public Rect[] getCheckpoints() {
		Rect[] r = new Rect[]{
			new Rect(480, 779, 520, 872),
			new Rect(663, 354, 748, 439),
			new Rect(480, 54, 520, 146),
			new Rect(223, 431, 309, 517),
		};
		
		return r;
	}

	@Override
	public int getThumb() {
		return R.drawable.circuit1thumb;
	}

	@Override
	public String getUid() {
		return "road1";
	}

	@Override
	public long timeToUnlock() {
		return 65000;
	}

	@Override
	public RoadDefinition unlockableRoad() {
		return new Road2();
	}

}
