/*
 * Applies the points dialog's value when it closes. It shows the value negated, stores it
 * multiplied by 100 on the bill through setReviewCount, and then recomputes the payable amount.
 */
package com.sellavia.top1.selfDrive;

import android.content.DialogInterface;
import android.widget.TextView;

import com.sellavia.top1.R;

final class SelfDriveStep4PointsDismissListener implements
		DialogInterface.OnDismissListener {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep4PointsDismissListener(SelfDriveStep4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		PointsInputDialog pointsDialog = (PointsInputDialog) dialogInterface;
		TextView points = (TextView) pointsDialog
				.findViewById(R.id.user_dollar_text);

		// The dialog's value (user_dollar_text) goes to the activity's pointsTicketText.
		activity.pointsTicketText = (TextView) activity
				.findViewById(R.id.pointsTicketText);
		activity.pointsTicketText
				.setText("-" + points.getText().toString());

		// The text must parse as an int, or NumberFormatException is thrown. For example, "5" is
		// stored as 500. Values above 21474836 overflow int when multiplied by 100.
		int usePoints = Integer.valueOf(points.getText().toString()) * 100;
		activity.selfDriveBill.setReviewCount(usePoints);

		activity.refreshPayable();
	}
}
