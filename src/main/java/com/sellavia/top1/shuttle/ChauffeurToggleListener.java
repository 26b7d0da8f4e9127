package com.sellavia.top1.shuttle;

import android.view.View;

final class ChauffeurToggleListener implements View.OnClickListener {
	final ShuttlePassengerActivity activity;

	ChauffeurToggleListener(ShuttlePassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Passes the current genderMale; this listener never changes the value.
		activity.setGender(activity.genderMale);
	}
}
