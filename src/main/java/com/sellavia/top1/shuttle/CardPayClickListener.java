/*
 * Sends a saved shuttle order to card payment once the customer detail has loaded. It picks the
 * target screen from getAge and passes the order number, type 2 and needPay.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.myTop1.MyTop1CreditCardAddActivity;
import com.sellavia.top1.myTop1.MyTop1CreditCardPayActivity;

/**
 * Card payment: without a bound card (card count 0) the add-card screen opens, otherwise the pay
 * screen. Without the customer detail a toast asks for another tap and the detail is loaded again.
 */
final class CardPayClickListener implements View.OnClickListener {
	final ShuttleStep6Activity activity;

	CardPayClickListener(ShuttleStep6Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.customerDetail == null) {
			AppUtils.showToastOnUiThread(activity, "网络异常，请再次点击");
			// The detail is fetched again and this tap stops, so the user must tap once more after
			// the load ends.
			activity.loadPayState();
			return;
		}
		// For example, getAge() of 0 opens MyTop1CreditCardAddActivity, and 3 opens
		// MyTop1CreditCardPayActivity.
		activity.intent = new Intent(activity, activity.customerDetail.getAge() == 0 ? MyTop1CreditCardAddActivity.class : MyTop1CreditCardPayActivity.class);
		Bundle extras = new Bundle();
		extras.putSerializable("CustomerDetail", activity.customerDetail);
		extras.putString("orderSN", activity.saveResult.getName());
		extras.putInt("orderType", 2);
		// A missing needPay key in the activity's extras yields 0.0.
		extras.putDouble("needPay", activity.extras.getDouble("needPay"));
		activity.intent.putExtras(extras);
		// finish() before startActivity still lets the new screen open, and back then skips this
		// screen.
		activity.finish();
		activity.startActivity(activity.intent);
		activity.overridePendingTransition(R.anim.slide_in_right_with_alpha, R.anim.slide_out_right_with_alpha);
	}
}
