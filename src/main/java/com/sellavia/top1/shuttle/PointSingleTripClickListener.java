/*
 * Puts the point-trip screen into one-way mode. It marks departureCityDivider checked, sets the
 * passenger count on shuttleBill to 1, hides extraOptionsLayout and sets the deposit to 0, so no
 * deposit from another choice remains.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

final class PointSingleTripClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointSingleTripClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.departureCityDivider.setBackgroundResource(R.drawable.radio_checked);
        this.activity.destinationCityDivider.setBackgroundResource(R.drawable.radio_uncheck);
        this.activity.shuttleBill.setPassengerCount(1);
        this.activity.extraOptionsLayout.setVisibility(View.GONE);
        this.activity.shuttleBill.setDeposit(Double.valueOf(0.0D));
    }
}
