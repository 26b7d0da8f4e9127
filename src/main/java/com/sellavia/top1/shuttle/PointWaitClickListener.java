package com.sellavia.top1.shuttle;

import android.view.View;

final class PointWaitClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointWaitClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.departureCityDivider.setBackgroundResource(2130837699);
        this.activity.destinationCityDivider.setBackgroundResource(2130837698);
        this.activity.shuttleBill.setPassengerCount(2);
        this.activity.extraOptionsLayout.setVisibility(0);
    }
}
