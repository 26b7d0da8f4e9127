package com.sellavia.top1.shuttle;

import android.view.View;

/**
 * Sets gender to 0; the backgrounds are the reverse of PassengerMaleClickListener.
 */
final class PassengerFemaleClickListener implements View.OnClickListener {
	final ShuttlePassengerActivity activity;

	PassengerFemaleClickListener(ShuttlePassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.maleIcon.setBackgroundResource(2130837699);
		activity.femaleIcon.setBackgroundResource(2130837698);
		activity.gender = 0;
	}
}
