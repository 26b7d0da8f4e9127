/*
 * Replaces the pay screen with the add-card screen, forwarding the order serial, the order type
 * and the amount due so that binding the card can also pay this order.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;

final class PayToAddClickListener implements View.OnClickListener {
	
	final MyTop1CreditCardPayActivity activity;
	
	PayToAddClickListener(final MyTop1CreditCardPayActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final void onClick(final View v) {
		activity.intent = new Intent(activity, MyTop1CreditCardAddActivity.class);
		final Bundle extraBundle = new Bundle();
		extraBundle.putString("orderSN", activity.orderSn);
		extraBundle.putInt("orderType", activity.orderType);
		extraBundle.putDouble("needPay", activity.needPay);
		activity.intent.putExtras(extraBundle);
		// Finishing first keeps the pay screen off the back stack.
		activity.finish();
		activity.startActivity(activity.intent);
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

}
