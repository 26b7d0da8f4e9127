/*
 * Collects root activities in a static list and finishes them all at once. addActivity ignores a
 * screen that is already listed. finishAllActivities finishes every screen not already finishing
 * and then empties the list, so later additions start a fresh set.
 */
package com.sellavia.top1.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's root screens (home and the tab roots), finished together when the user leaves the app
 * (BaseActivity.confirmExit). Kept apart from the booking flows' list in TitleBarHelper.
 */
public final class AppCleaner {

	private static AppCleaner instance;
	/**
	 * Static, so the list is shared whether or not getInstance is ever called.
	 */
	private static final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized AppCleaner getInstance() {
		if (instance == null) {
			instance = new AppCleaner();
		}
		return instance;
	}

	public static synchronized void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public static synchronized void finishAllActivities() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
