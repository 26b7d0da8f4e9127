/*
 * Handles the coupon load result. In both cases it closes the loading dialog, and on success with
 * at least one pending coupon it also shows couponRow and wires it to open the coupon dialog.
 */
package com.sellavia.top1.selfDrive;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class SelfDriveStep4DataHandler implements Handler.Callback {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep4DataHandler(SelfDriveStep4Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler.Callback#handleMessage(android.os.Message)
	 */
	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		// 加载失败
		case 0:
			activity.loadingDialog.dismiss();
			break;

		// 加载成功
		case 1:
			// A null or empty list leaves couponRow as it was, so no coupon entry is offered.
			if (activity.pendingItems != null && activity.pendingItems.size() > 0) {
				activity.couponRow.setVisibility(View.VISIBLE);

				activity.couponRow.setOnClickListener(activity.couponClickListener);
			}

			activity.loadingDialog.dismiss();
			break;
		}

		return true;
	}
}
