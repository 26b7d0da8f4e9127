/*
 * One half of the passenger screen's gender toggle. A tap marks femaleIcon checked and maleIcon
 * unchecked and stores 0 in the activity's gender field.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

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
		activity.maleIcon.setBackgroundResource(R.drawable.radio_uncheck);
		activity.femaleIcon.setBackgroundResource(R.drawable.radio_checked);
		activity.gender = 0;
	}
}
