/*
 * Records start and stop time strings for each performance variable and experiment, in two
 * independent two-level maps keyed first by PV name and then by experiment name. Setters create
 * the inner map on first use; getters return null when either key is absent.
 */
package edu.illinois.mobius.core.database.legacy.models;

import java.util.HashMap;

public class StudyInformationModel {
	HashMap<String, HashMap<String, String>> startTimes;
	HashMap<String, HashMap<String, String>> stopTimes;

	public StudyInformationModel() {
		startTimes = new HashMap<String, HashMap<String, String>>();
		stopTimes = new HashMap<String, HashMap<String, String>>();
	}

	public String getPVStartTime(String pvname, String expName) {
		HashMap<String, String> pvStarts = null;
		if ((pvStarts = startTimes.get(pvname)) != null)
			return pvStarts.get(expName);
		return null;
	}

	public void setPVStartTime(String pvname, String expName, String startTime) {
		// Creates the PV's inner map the first time, so the put below always has a map; a second
		// call with the same pair replaces the earlier time.
		if (!startTimes.containsKey(pvname))
			startTimes.put(pvname, new HashMap<String, String>());
		startTimes.get(pvname).put(expName, startTime);
	}

	public String getPVStopTime(String pvname, String expName) {
		HashMap<String, String> pvStops = null;
		if ((pvStops = stopTimes.get(pvname)) != null)
			return pvStops.get(expName);
		return null;
	}

	public void setPVStopTime(String pvname, String expName, String stopTime) {
		if (!stopTimes.containsKey(pvname))
			stopTimes.put(pvname, new HashMap<String, String>());
		stopTimes.get(pvname).put(expName, stopTime);
	}
}
