/*
 * Worker thread that asks the API whether an update exists for the version named in the version
 * string resource. It hands the outcome to MainActivity's uiHandler.
 */
package com.sellavia.top1.common;

import com.sellavia.top1.R;
import com.sellavia.top1.api.TopOneApi;

final class MainVersionCheckThread extends Thread {
	final MainActivity activity;

	MainVersionCheckThread(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Runs off the UI thread. It stores the result in updateInfo and sends message 1 on
		// success or 0 on any exception.
		try {
			// updateInfo is written before message 1 is sent, so the handler can read it. When the
			// call throws, updateInfo keeps its earlier value.
			activity.updateInfo = TopOneApi
					.isExistsUpdateForAndroid(activity.getResources().getString(R.string.version));
			activity.uiHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			activity.uiHandler.sendEmptyMessage(0);
		}
	}
}
