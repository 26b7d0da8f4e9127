/*
 * Loads the customer's electronic coupon list on a worker thread and signals elecCouponHandler: 1
 * after elecCoupons is set, 0 on any exception.
 */
package com.sellavia.top1.myTop1;

import com.sellavia.top1.api.TopOneApi;

final class ElecCouponLoadThread extends Thread {
	
	final MyTop1ElecCouponActivity activity;
	
	ElecCouponLoadThread(final MyTop1ElecCouponActivity myActivity) {
		activity = myActivity;
	}
	
	public final void run() {
		try {
			activity.elecCoupons = TopOneApi.getElecCouponList(activity.customerId, 0);
			activity.elecCouponHandler.sendEmptyMessage(1);
			
		} catch (final Exception e) {
			e.printStackTrace();
			activity.elecCouponHandler.sendEmptyMessage(0);
		}
	}
}
