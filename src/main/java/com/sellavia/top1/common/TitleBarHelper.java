/*
 * Tracks booking-flow screens in a static list. addActivity skips duplicates. finishAll is an
 * instance method reached through getInstance; it finishes every listed screen not already
 * finishing and clears the list, so the next flow starts empty.
 */
package com.sellavia.top1.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of a booking flow (self-drive steps 2-4, shuttle steps 2-5), closed together by
 * finishAll once the order is made and the payment screen opens.
 */
public final class TitleBarHelper {

	private static TitleBarHelper instance;
	/**
	 * Static, so every instance and the static addActivity share this one list.
	 */
	private static final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized TitleBarHelper getInstance() {
		if (instance == null) {
			instance = new TitleBarHelper();
		}
		return instance;
	}

	public static synchronized void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public synchronized void finishAll() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
