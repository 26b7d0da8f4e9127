/*
 * Opens the add-card screen from the cancel screen, without any order extras. The cancel screen is
 * left on the back stack.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;

final class CancelToAddClickListener implements View.OnClickListener {
	
	final MyTop1CreditCardCancelActivity activity;
	
	CancelToAddClickListener(final MyTop1CreditCardCancelActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final void onClick(final View v) {
		activity.intent = new Intent(activity, MyTop1CreditCardAddActivity.class);
		activity.startActivity(activity.intent);
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

}
