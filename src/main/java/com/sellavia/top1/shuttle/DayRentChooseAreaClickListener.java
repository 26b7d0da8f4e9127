/*
 * Opens the area chooser for the day-rent booking with no precondition, unlike the airport and
 * point variants, which first check a value on the bill.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class DayRentChooseAreaClickListener implements View.OnClickListener {
    final ShuttleStep2DayRentActivity activity;

    DayRentChooseAreaClickListener(ShuttleStep2DayRentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pendingIntent = new Intent(this.activity.context, ShuttleChooseAreaActivity.class);
        this.activity.pendingExtras = new Bundle();
        this.activity.pendingExtras.putInt("getType", 11);
        // chauffeurTypeID is 3 here, against 1 in the airport flow and 2 in the point flow;
        // getType and the request code are both 11, and no airport type is sent.
        this.activity.pendingExtras.putInt("chauffeurTypeID", 3);
        this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
        this.activity.startActivityForResult(this.activity.pendingIntent, 11);
        this.activity.overridePendingTransition(2130968580, 2130968579);
    }
}
