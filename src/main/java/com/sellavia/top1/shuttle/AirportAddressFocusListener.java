/*
 * Moves input focus to the activity's addressDetailLabel when its view is tapped. Nothing else
 * changes, and requestFocus has no effect on a view that is not focusable.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

final class AirportAddressFocusListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportAddressFocusListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addressDetailLabel.requestFocus();
    }
}
