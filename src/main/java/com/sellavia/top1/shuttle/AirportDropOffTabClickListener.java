/*
 * Switches the airport screen to its drop-off choice. It swaps the two radio backgrounds and
 * records 2 through setFreeMiles on bookingInfo. It then clears the flight and pickup date labels
 * and the activity's other selections, so values chosen under the other option are not carried
 * over.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

final class AirportDropOffTabClickListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportDropOffTabClickListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pickupAddressHint.setBackgroundResource(R.drawable.radio_uncheck);
        this.activity.pickupAddressView.setBackgroundResource(R.drawable.radio_checked);
        this.activity.bookingInfo.setFreeMiles(2);
        this.activity.flightLabel.setText("");
        this.activity.pickupDateLabel.setText("");
        this.activity.pickupMonthLabel.setText("");
        this.activity.pickupWeekdayLabel.setText("");
        this.activity.clearSelections();
    }
}
