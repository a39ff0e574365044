/*
 * Keeps static references to open activities in two separate registries: a keyed map filled by
 * putActivity and an ordered list filled by addActivity. finishMappedActivities finishes the map's
 * entries but leaves them in the map. finishAllActivities finishes everything in the list and then
 * drops the list, and exitApp does that before killing the process.
 */
package com.caldelor.merchant.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityStack {
	/** The activities. */
	private static ArrayList<Activity> activities = null;

	private static Map<String, Activity> activityMap = new HashMap<String, Activity>();

	public static void putActivity(String key, Activity act) {
		if (activityMap == null) {
			activityMap = new HashMap<String, Activity>();
		}

		activityMap.put(key, act);
	}

	public static Activity getActivity(String key) {
		return activityMap.get(key);
	}

	public static void finishMappedActivities() {
		for (Map.Entry<String, Activity> entry : activityMap.entrySet()) {
			Activity act = entry.getValue();

			// Skips null entries and activities already finishing, so finish() is not called on
			// them again.
			if (act != null && !act.isFinishing()) {
				act.finish();
			}
		}
	}

	/**
	 * Adds the activity.
	 * 
	 * @param act the act
	 */
	public static void addActivity(Activity act) {
		if (activities == null) {
			activities = new ArrayList<Activity>();
		}

		// Duplicates are ignored, so each activity appears in the list once.
		if (!activities.contains(act)) {
			activities.add(act);
		}
	}

	/**
	 * Removes the activity.
	 * 
	 * @param act the act
	 * @return true, if successful
	 */
	public static boolean removeActivity(Activity act) {
		// Returns false when nothing has been added yet or the list was dropped.
		return activities == null ? false : activities.remove(act);
	}

	/**
	 * Finish all activities.
	 */
	public static void finishAllActivities() {
		if (activities != null && !activities.isEmpty()) {
			for (Activity act : activities) {
				act.finish();
			}

			activities.clear();
			// Dropping the list lets the next addActivity start a fresh one.
			activities = null;
		}
	}

	/**
	 * Exit app.
	 */
	public static void exitApp() {
		finishAllActivities();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}
