/*
 * One half of the passenger screen's gender toggle. The other half stores 0, so gender holds the
 * value of whichever button was tapped last.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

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
		activity.maleIcon.setBackgroundResource(R.drawable.radio_checked);
		activity.femaleIcon.setBackgroundResource(R.drawable.radio_uncheck);
		activity.gender = 1;
	}
}
