/*
 * Base for track data: subclasses supply drawables, checkpoints, uid, target and next track.
 * Progress is kept in Resources under keys such as road1_highscore and road1_unlocked. Fresh
 * instances, like those from unlockableRoad, therefore report the same state.
 */
package com.pelsario.roadsDefinition;

import android.graphics.Rect;

import com.elreria.Resources;
import com.pelsario.levels.Level1;

public abstract class RoadDefinition {


	public abstract Rect[] getCheckpoints();

	public abstract int getCircuit();

	public abstract int getMask();

	public abstract int getThumb();
	
	public abstract String getUid();
	
	public int getStartAngle() {
		return 0;
	}



	public abstract long timeToUnlock();
	public abstract RoadDefinition unlockableRoad();	
	
	public long highscore() {
		return Long.parseLong(Resources.load(getUid() + "_highscore"));
	}
	
	public String formattedHighscore() {
		return Level1.formatTime(highscore());
	}
	
	public void setHighscore(long total) {
		Resources.save(getUid() + "_highscore", String.valueOf(total));
	}
	
	public boolean unlock() {
		// Returns true only when this call changed the track from locked to unlocked; any stored
		// value other than "true" counts as locked.
		if (Resources.load(getUid() + "_unlocked").equals("true")) {
			return false;
		} else {
			Resources.save(getUid() + "_unlocked", "true");
			return true;
		}
	}
	
	public boolean locked() {
		if (Resources.load(getUid() + "_unlocked").equals("true")) {
			return false;
		} else {
			return true;
		}
	}
}
