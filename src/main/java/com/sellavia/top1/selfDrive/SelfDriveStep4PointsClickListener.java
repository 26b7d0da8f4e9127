/*
 * Opens a points input dialog filled with the bill's getSales and getReviewCount values. The
 * dialog can be closed by touching outside it. The activity's points dismiss listener is attached
 * so the entered amount is applied on close.
 */
package com.sellavia.top1.selfDrive;

import android.app.Dialog;
import android.view.View;

final class SelfDriveStep4PointsClickListener implements
		View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep4PointsClickListener(SelfDriveStep4Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		Dialog pointsDialog = new PointsInputDialog(activity.context,
				activity.selfDriveBill.getSales(),
				activity.selfDriveBill.getReviewCount());
		pointsDialog.setCanceledOnTouchOutside(true);
		pointsDialog
				.setOnDismissListener(SelfDriveStep4Activity.getPointsDismissListener(activity));
		pointsDialog.show();
	}
}
