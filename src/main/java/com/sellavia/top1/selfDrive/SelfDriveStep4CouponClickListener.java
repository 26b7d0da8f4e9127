/*
 * Opens the coupon selection dialog on the step-4 screen, but only after a payment choice has been
 * made; while the bill's getFavoriteCount is 0, a toast is shown instead. The dialog receives the
 * bill, the loaded pendingItems and the current selection from getPhotos.
 */
package com.sellavia.top1.selfDrive;

import android.app.Dialog;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class SelfDriveStep4CouponClickListener implements View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep4CouponClickListener(SelfDriveStep4Activity activity) {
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
			Dialog couponDialog = new ItemListDialog(activity.context,
					activity.selfDriveBill, activity.pendingItems,
					activity.selfDriveBill.getPhotos());
			couponDialog.setCanceledOnTouchOutside(true);

			// The dismiss listener is set before show, so closing the dialog by any means,
			// including a touch outside it, writes the selection back.
			couponDialog.setOnDismissListener(SelfDriveStep4Activity.getCouponDismissListener(activity));
			couponDialog.show();
		}
	}
}
