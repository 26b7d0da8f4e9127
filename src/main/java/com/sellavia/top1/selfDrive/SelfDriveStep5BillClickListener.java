/*
 * Opens the saved self-drive bill screen from step 5. It passes the result's getPlaceName as
 * orderSN, order type 1 and the activity's payStatus as orderStatus, and uses the same slide
 * transition as the other steps.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.myTop1.MyTop1SelfDriveBillActivity;

/**
 * 查看账单
 */
final class SelfDriveStep5BillClickListener implements View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep5Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep5BillClickListener(SelfDriveStep5Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// intent and extras are activity fields and are replaced on each click.
		activity.intent = new Intent(activity,
				MyTop1SelfDriveBillActivity.class);
		activity.extras = new Bundle();

		// preBillResult must be non-null before this click, or getPlaceName throws.
		activity.extras.putString("orderSN", activity.preBillResult.getPlaceName());
		activity.extras.putInt("orderType", 1);
		activity.extras.putString("orderStatus", activity.payStatus);

		activity.intent.putExtras(activity.extras);

		activity.startActivity(activity.intent);
		activity.overridePendingTransition(R.anim.slide_in_right_with_alpha,
				R.anim.slide_out_right_with_alpha);
	}

}
