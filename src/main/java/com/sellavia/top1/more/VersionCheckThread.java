/*
 * Asks TopOneApi, off the UI thread, whether a version newer than the app_version string exists.
 * It stores the answer in versionInfo before posting 1 to the activity's handler, and posts 0 on
 * any exception.
 */
package com.sellavia.top1.more;

import com.sellavia.top1.R;
import com.sellavia.top1.api.TopOneApi;

final class VersionCheckThread extends Thread {
	final MoreActivity activity;

	VersionCheckThread(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			this.activity.versionInfo = TopOneApi
					.isExistsUpdateForAndroid(this.activity.getResources().getString(R.string.app_version));
			this.activity.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.handler.sendEmptyMessage(0);
		}
	}
}
