/*
 * Fixed data for the road4 track: drawables, five checkpoint rectangles and a 47000 target. Its
 * unlockable road is Road5, whose constructor already marks it unlocked. A run within the target
 * here then earns money, but unlock() returns false and LevelScore shows no new-track banner.
 */
package com.pelsario.roadsDefinition;

import android.graphics.Rect;

import com.pelsario.R;

public class Road4 extends RoadDefinition {

	@Override
	public int getCircuit() {
		return R.drawable.circuit4;
	}

	@Override
	public int getMask() {
		return R.drawable.mask4;
	}

	@Override
	public Rect[] getCheckpoints() {
		Rect[] r = new Rect[]{
			new Rect(460, 847, 519, 976),
			new Rect(829, 135, 939, 195),
			new Rect(228, 365, 339, 418),
			new Rect(426, 113, 578, 161),
			new Rect(207, 631, 341, 675),
		};
		return r;
	}

	@Override
	public int getThumb() {
		return R.drawable.circuit4thumb;
	}

	@Override
	public String getUid() {
		return "road4";
	}

	@Override
	public long timeToUnlock() {
		return 47000;
	}

	@Override
	public RoadDefinition unlockableRoad() {
		return new Road5();
	}


}
