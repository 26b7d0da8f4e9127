package com.sellavia.top1.shuttle;

import android.view.View;

final class PointSingleTripClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointSingleTripClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.departureCityDivider.setBackgroundResource(2130837698);
        this.activity.destinationCityDivider.setBackgroundResource(2130837699);
        this.activity.shuttleBill.setPassengerCount(1);
        this.activity.extraOptionsLayout.setVisibility(8);
        this.activity.shuttleBill.setDeposit(Double.valueOf(0.0D));
    }
}
