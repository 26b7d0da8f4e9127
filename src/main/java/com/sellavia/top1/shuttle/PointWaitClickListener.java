/*
 * Handles a tap on the wait option of the point screen. It shows the destination radio drawable as
 * checked and the departure one as unchecked, sets the bill's passenger count to 2 and reveals the
 * extra options layout.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

final class PointWaitClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointWaitClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.departureCityDivider.setBackgroundResource(R.drawable.radio_uncheck);
        this.activity.destinationCityDivider.setBackgroundResource(R.drawable.radio_checked);
        this.activity.shuttleBill.setPassengerCount(2);
        this.activity.extraOptionsLayout.setVisibility(View.VISIBLE);
    }
}
