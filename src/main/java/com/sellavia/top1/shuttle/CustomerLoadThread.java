/*
 * Fills customerDetail, which both pay listeners check for null. The assignment happens only if
 * getCustomerDetail returns, so a failed call leaves the old value in place.
 */
package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.TopOneApi;

/**
 * Loads the customer detail (card count) for the payment screen off the UI thread. It sends 1 to
 * handler on success and 0 on any exception.
 */
final class CustomerLoadThread extends Thread {
	final ShuttleStep6Activity activity;

	CustomerLoadThread(ShuttleStep6Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.customerDetail = TopOneApi.getCustomerDetail(activity.encryptCustId);
			activity.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(0);
		}
	}
}
