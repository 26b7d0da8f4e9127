/*
 * Loads the customer's electronic coupons into the activity's pendingItems on a background thread.
 * It then sends message 1 to loadHandler, or prints the stack trace and sends message 0 if the
 * call throws.
 */
package com.sellavia.top1.selfDrive;

import com.sellavia.top1.api.TopOneApi;

final class SelfDriveStep4CouponLoadThread extends Thread {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep4CouponLoadThread(SelfDriveStep4Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Thread#run()
	 */
	@Override
	public final void run() {
		try {
			// 加载用户电子券信息
			activity.pendingItems = TopOneApi.getElecCouponList(
					activity.selfDriveBill.getEncryptCustId(), 1);

			// pendingItems is assigned before the message is sent, so the handler reads the new
			// list.
			activity.loadHandler.sendEmptyMessage(1);

		} catch (Exception ex) {
			ex.printStackTrace();
			activity.loadHandler.sendEmptyMessage(0);
		}
	}
}
