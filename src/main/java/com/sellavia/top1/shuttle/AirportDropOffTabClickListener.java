package com.sellavia.top1.shuttle;

import android.view.View;

final class AirportDropOffTabClickListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportDropOffTabClickListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pickupAddressHint.setBackgroundResource(2130837699);
        this.activity.pickupAddressView.setBackgroundResource(2130837698);
        this.activity.bookingInfo.setFreeMiles(2);
        this.activity.flightLabel.setText("");
        this.activity.pickupDateLabel.setText("");
        this.activity.pickupMonthLabel.setText("");
        this.activity.pickupWeekdayLabel.setText("");
        this.activity.clearSelections();
    }
}
