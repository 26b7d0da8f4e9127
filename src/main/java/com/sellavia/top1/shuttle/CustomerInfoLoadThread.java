/*
 * Reads custId and writes customerInfo on the activity from a worker thread, then posts 1 or 0 to
 * its handler. customerInfo should be read only after message 1.
 */
package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.TopOneApi;

/**
 * Loads customerInfo for custId off the UI thread. Any exception only sends 0.
 */
final class CustomerInfoLoadThread extends Thread {
	final ShuttlePassengerActivity activity;

	CustomerInfoLoadThread(ShuttlePassengerActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.customerInfo = TopOneApi.getCustomerDetail(activity.custId);

			activity.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			// No stack trace is printed; the exception is dropped once 0 is sent.
			activity.handler.sendEmptyMessage(0);
		}
	}
}
