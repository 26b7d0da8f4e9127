/*
 * Handles the outcome of the save thread. Message 0 shows a resubmit toast. Message 1 opens step 5
 * when the result's getPlaceName is non-empty, shows the result's getAddress text when it is
 * empty, and shows the resubmit toast when no result was parsed. The loading dialog is closed in
 * every case.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

final class SelfDriveStep4SaveHandler implements Handler.Callback {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep4SaveHandler(SelfDriveStep4Activity activity) {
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
		// 保存订单失败
		case 0:
			activity.loadingDialog.dismiss();
			AppUtils.showToastOnUiThread(activity, "订单提交不成功，请您重新提交！");
			break;

		// 保存订单成功
		case 1:
			if (activity.preBillResult != null) {
				// An empty place name counts as a rejected save, and the address text is shown as
				// the message.
				if (!activity.preBillResult.getPlaceName().equals("")) {
					activity.launchIntent = new Intent(activity,
							SelfDriveStep5Activity.class);
					// launchIntent and extras are activity fields, so each successful save
					// replaces the previous values. Step 5 receives the result, the bill, order
					// type "01" and payableAmount as needPay.
					activity.extras = new Bundle();
					activity.extras.putSerializable("SelfDrivePreBillSaveResult",
							activity.preBillResult);
					activity.extras.putSerializable("SelfDriveBill",
							activity.selfDriveBill);
					activity.extras.putString("orderType", "01");
					activity.extras.putDouble("needPay", activity.payableAmount);
					activity.launchIntent.putExtras(activity.extras);

					activity.startActivity(activity.launchIntent);
					// The transition is set right after startActivity so it applies to this
					// launch.
					activity.overridePendingTransition(
							R.anim.slide_in_right_with_alpha,
							R.anim.slide_out_right_with_alpha);
				} else {
					AppUtils
							.showToastOnUiThread(activity,
									activity.preBillResult.getAddress());
				}
			} else {
				AppUtils.showToastOnUiThread(activity, "订单提交不成功，请您重新提交！");
			}

			// The dismiss comes after the navigation or the toast in each branch of a success.
			activity.loadingDialog.dismiss();
			break;
		}

		return true;
	}
}
