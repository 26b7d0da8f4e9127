/*
 * Guards order submission on the step-4 screen. While getFavoriteCount is still 0, it shows a
 * toast asking for a choice between paying now and paying at the store; otherwise it hands off to
 * the activity's static submitBill.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class SelfDriveStep4SubmitClickListener implements
		View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep4SubmitClickListener(SelfDriveStep4Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		if (activity.selfDriveBill.getFavoriteCount() == 0) {
			AppUtils.showToastOnUiThread(activity, "请您先选择现在支付或到店支付！");
		} else {
			SelfDriveStep4Activity.submitBill(activity);
		}
	}
}
