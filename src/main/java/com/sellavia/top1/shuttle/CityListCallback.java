/*
 * Runs on the handler's thread after the city load. populateLists runs before the dismiss, so the
 * lists fill while the dialog still shows, and any other what value leaves the dialog open.
 */
package com.sellavia.top1.shuttle;

import android.os.Handler;
import android.os.Message;

/**
 * City list result: 1 fills the lists, and both 1 and 0 close the progress dialog.
 */
final class CityListCallback implements Handler.Callback {
	final ShuttleChooseAreaActivity activity;

	CityListCallback(ShuttleChooseAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.populateLists();
			activity.progressDialog.dismiss();
			break;
		case 0:
			activity.progressDialog.dismiss();
			break;
		}
		return true;
	}
}
