/*
 * Runs on the handler's thread after the area fetch. Only message 1 calls bindAreaList, every
 * message is marked handled, and no dialog is closed here.
 */
package com.sellavia.top1.shuttle;

import android.os.Handler;
import android.os.Message;

/**
 * Area list result: 1 shows the areas. On 0 the fetcher has already shown its toast.
 */
final class AreaListCallback implements Handler.Callback {
	final ShuttleChooseAreaActivity activity;

	AreaListCallback(ShuttleChooseAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.bindAreaList();
			break;
		}
		return true;
	}
}
