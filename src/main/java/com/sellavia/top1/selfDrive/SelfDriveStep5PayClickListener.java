/*
 * Routes step 5's pay button to a card screen. When customerDetail is loaded, an age of 0 leads to
 * the card-adding screen and any other value leads to the card-paying screen. Both screens get the
 * same extras: the customer detail, getPlaceName as orderSN, order type 1 and getDistance as
 * needPay. The step-5 activity finishes before the new screen starts, and without customerDetail
 * it calls fetchPayResult.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.myTop1.MyTop1CreditCardAddActivity;
import com.sellavia.top1.myTop1.MyTop1CreditCardPayActivity;

final class SelfDriveStep5PayClickListener implements View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep5Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep5PayClickListener(SelfDriveStep5Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// With no customerDetail, a toast asks for another tap and no card screen is opened.
		if (activity.customerDetail != null) {
			// getAge alone decides the target screen; the extras are built the same way in both
			// branches.
			if (activity.customerDetail.getAge() == 0) {
				activity.intent = new Intent(activity,
						MyTop1CreditCardAddActivity.class);

				Bundle extras = new Bundle();
				extras.putSerializable("CustomerDetail", activity.customerDetail);
				extras.putString("orderSN", activity.preBillResult
						.getPlaceName());
				extras.putInt("orderType", 1);
				extras.putDouble("needPay", activity.preBillResult
						.getDistance());

				activity.intent.putExtras(extras);
				// Because of finish, step 5 does not stay behind the new screen; the launch below
				// still runs because finish does not end this method.
				activity.finish();
				activity.startActivity(activity.intent);
				activity.overridePendingTransition(
						R.anim.slide_in_right_with_alpha,
						R.anim.slide_out_right_with_alpha);
			} else {
				activity.intent = new Intent(activity,
						MyTop1CreditCardPayActivity.class);
				Bundle extras = new Bundle();

				extras.putSerializable("CustomerDetail", activity.customerDetail);
				extras.putString("orderSN", activity.preBillResult
						.getPlaceName());
				extras.putInt("orderType", 1);
				extras.putDouble("needPay", activity.preBillResult
						.getDistance());

				activity.intent.putExtras(extras);
				activity.finish();
				activity.startActivity(activity.intent);
				activity.overridePendingTransition(
						R.anim.slide_in_right_with_alpha,
						R.anim.slide_out_right_with_alpha);
			}
		} else {
			AppUtils.showToastOnUiThread(activity, "网络异常，请再次点击");
			// A later tap takes a card path only once customerDetail is non-null.
			activity.fetchPayResult();
		}
	}

}
