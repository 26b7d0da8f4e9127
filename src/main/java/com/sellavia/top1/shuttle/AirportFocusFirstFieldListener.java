package com.sellavia.top1.shuttle;

import android.view.View;

final class AirportFocusFirstFieldListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportFocusFirstFieldListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addressDetailLabel.requestFocus();
    }
}
