/*
 * Opens the bill screen for the order just saved, passing its number, type 2 and the current
 * payStatus. This screen is not finished, so back returns here to pay.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.myTop1.MyTop1ShuttleBillActivity;

/**
 * Opens the bill detail of the order just saved.
 */
final class OpenBillClickListener implements View.OnClickListener {
	final ShuttleStep6Activity activity;

	OpenBillClickListener(ShuttleStep6Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.intent = new Intent(activity, MyTop1ShuttleBillActivity.class);
		// A bundle of its own: activity.extras still holds needPay for the pay buttons.
		Bundle extras = new Bundle();
		extras.putString("orderSN", activity.saveResult.getName());
		// The bill screen reads orderType with getInt; 2 is a shuttle order.
		extras.putInt("orderType", 2);
		// payStatus is copied as it stands at the tap; later changes do not reach a bill screen
		// that is already open.
		extras.putString("orderStatus", activity.payStatus);
		activity.intent.putExtras(extras);
		activity.startActivity(activity.intent);
		activity.overridePendingTransition(R.anim.slide_in_right_with_alpha, R.anim.slide_out_right_with_alpha);
	}
}
