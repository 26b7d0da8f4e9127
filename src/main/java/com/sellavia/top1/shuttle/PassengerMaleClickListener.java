package com.sellavia.top1.shuttle;

import android.view.View;

/**
 * Sets gender to 1 and swaps the two icon backgrounds.
 */
final class PassengerMaleClickListener implements View.OnClickListener {
	final ShuttlePassengerActivity activity;

	PassengerMaleClickListener(ShuttlePassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.maleIcon.setBackgroundResource(2130837698);
		activity.femaleIcon.setBackgroundResource(2130837699);
		activity.gender = 1;
	}
}
