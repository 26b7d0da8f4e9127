/*
 * Shows a short toast centered on screen for the given activity. AppUtils.showToastOnUiThread
 * posts it so that the toast is created on the UI thread.
 */
package com.sellavia.top1.cache;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast Runnable
 * ToastRunnable.java
 */
final class ToastRunnable implements Runnable {
	final private Activity activity;
	final private String message;

	ToastRunnable(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	public final void run() {
		Toast toast = Toast.makeText(activity, message,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
}
