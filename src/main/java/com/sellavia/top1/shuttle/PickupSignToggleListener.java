package com.sellavia.top1.shuttle;

import android.view.View;

final class PickupSignToggleListener implements View.OnClickListener {
	final ShuttlePassengerActivity activity;

	PickupSignToggleListener(ShuttlePassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Passes the current pickupSignSelected; this listener never changes the flag.
		activity.togglePickupSign(activity.pickupSignSelected);
	}
}
