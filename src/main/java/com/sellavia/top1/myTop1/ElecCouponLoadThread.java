package com.sellavia.top1.myTop1;

import com.sellavia.top1.webservice.WebServiceClient;

final class ElecCouponLoadThread extends Thread {
	
	final MyTop1ElecCouponActivity activity;
	
	private ElecCouponLoadThread(final MyTop1ElecCouponActivity myActivity) {
		activity = myActivity;
	}
	
	ElecCouponLoadThread(final MyTop1ElecCouponActivity myActivity, final byte flag) {
		this(myActivity);
	}
	
	public final void run() {
		try {
			activity.coupons = WebServiceClient.getElecCouponList(activity.custId, 0);
			activity.loadHandler.sendEmptyMessage(1);
			
		} catch (final Exception e) {
			e.printStackTrace();
			activity.loadHandler.sendEmptyMessage(0);
		}
	}
}
