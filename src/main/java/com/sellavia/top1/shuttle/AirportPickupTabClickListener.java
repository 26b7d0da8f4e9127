package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

final class AirportPickupTabClickListener implements View.OnClickListener {

	final ShuttleStep2AirportActivity activity;
	
	AirportPickupTabClickListener(ShuttleStep2AirportActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.pickupAddressHint.setBackgroundResource(R.drawable.radio_checked);
		activity.pickupAddressView.setBackgroundResource(R.drawable.radio_uncheck);
		// This tab sets airport type 1 (接机).
		activity.bookingInfo.setFreeMiles(1);
		activity.flightLabel.setText("接机机场");
		activity.pickupDateLabel.setText("送达城市");
		activity.pickupMonthLabel.setText("送达地址");
		activity.pickupWeekdayLabel.setText("地址补充");
		// Runs last so it sees the new airport type and the relabelled fields.
		activity.clearSelections();
	}

}
