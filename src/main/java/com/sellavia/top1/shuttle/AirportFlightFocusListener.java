/*
 * Moves input focus to pickupTimeLabel on a tap, taking it from whichever field held it. No
 * booking data changes.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

final class AirportFlightFocusListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportFlightFocusListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pickupTimeLabel.requestFocus();
    }
}
