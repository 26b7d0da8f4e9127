/*
 * Fetches the customer detail on a worker thread and reports the outcome to the activity's
 * loadHandler. SelfDriveStep5MessageCallback handles that message, and it should read
 * customerDetail only after message 1.
 */
package com.sellavia.top1.selfDrive;

import com.sellavia.top1.api.TopOneApi;

/**
 * Loads the customer's detail (card count among it) for the payment choices.
 */
final class SelfDriveStep5LoadThread extends Thread {

	/** 句柄 */
	final SelfDriveStep5Activity activity;

	/**
	 * Call start() rather than run(), so that the network call runs off the calling thread.
	 */
	SelfDriveStep5LoadThread(SelfDriveStep5Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			// customerDetail is written before message 1; any failure sends 0 instead.
			activity.customerDetail = TopOneApi.getCustomerDetail(activity.customerId);
			activity.loadHandler.sendEmptyMessage(1);
		} catch (Exception ex) {
			ex.printStackTrace();
			activity.loadHandler.sendEmptyMessage(0);
		}
	}
}
