/*
 * Fixed data for the road5 track, the one open from the start: each construction marks it unlocked
 * in storage. It has three checkpoint rectangles, a start angle of -90 instead of the default 0,
 * and a 59000 target, and it unlocks Road3.
 */
package com.pelsario.roadsDefinition;

import android.graphics.Rect;

import com.pelsario.R;

public class Road5 extends RoadDefinition {

	public Road5() {
		this.unlock();
	}
	
	@Override
	public int getCircuit() {
		return R.drawable.circuit5;
	}

	@Override
	public int getMask() {
		return R.drawable.mask5;
	}

	@Override
	public Rect[] getCheckpoints() {
		Rect[] r = new Rect[]{
			new Rect(359, 410, 479, 458),
			new Rect(833, 338, 959, 377),
			new Rect(45, 717, 159, 764),
		};
		
		return r;
	}

	@Override
	public int getThumb() {
		return R.drawable.circuit5thumb;
	}

	@Override
	public String getUid() {
		return "road5";
	}
	
	@Override
	public int getStartAngle() {
		return -90;
	}
	
	@Override
	public long timeToUnlock() {
		return 59000;
	}

	@Override
	public RoadDefinition unlockableRoad() {
		return new Road3();
	}
	
	

}
