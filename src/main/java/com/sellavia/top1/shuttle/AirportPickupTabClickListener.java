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
		activity.pickupAddressHint.setBackgroundResource(R.drawable.booked_adress_normal);
		activity.pickupAddressView.setBackgroundResource(R.drawable.book_divider_left_select);
		// This tab sets trip type 1.
		activity.bookingInfo.setTripType(1);
		activity.flightLabel.setText("接机机场");
		activity.pickupDateLabel.setText("送达城市");
		activity.pickupMonthLabel.setText("送达地址");
		activity.pickupWeekdayLabel.setText("地址补充");
		// Runs last so it sees the new trip type and the relabelled fields.
		activity.refreshView();
	}

}
