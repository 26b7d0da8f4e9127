/*
 * Forwards taps on the same-as-booker control to ShuttlePassengerActivity.toggleSameAsBooker and
 * leaves all work to that method.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

final class SameAsBookerToggleListener implements View.OnClickListener {
	final ShuttlePassengerActivity activity;

	SameAsBookerToggleListener(ShuttlePassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Passes the current sameAsBooker; this listener never changes the value.
		activity.toggleSameAsBooker(activity.sameAsBooker);
	}
}
