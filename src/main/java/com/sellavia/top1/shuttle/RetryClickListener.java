/*
 * Finishes ShuttleStep6Activity when the button it is attached to is tapped. No new screen is
 * started and no bill data is passed on.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

/**
 * "重新下单": the booking steps are already closed, so finishing returns to the shuttle tab.
 */
final class RetryClickListener implements View.OnClickListener {
	final ShuttleStep6Activity activity;

	RetryClickListener(ShuttleStep6Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
