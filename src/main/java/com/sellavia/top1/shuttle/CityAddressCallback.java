/*
 * Hands a background address load back to the UI: message 1 runs the activity's setupAdapters on
 * the handler's thread. No dialog or toast is touched here.
 */
package com.sellavia.top1.shuttle;

import android.os.Handler;
import android.os.Message;

/**
 * Rebuilds the adapters on message 1. Other messages are ignored but still reported as handled.
 */
final class CityAddressCallback implements Handler.Callback {
	final ShuttleSearchAddressActivity activity;

	CityAddressCallback(ShuttleSearchAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.setupAdapters();
			break;
		}

		return true;
	}
}
