/*
 * Launches the area chooser for the airport booking once an airport type has been chosen. The type
 * read from bookingInfo.getFreeMiles() both gates the click and is forwarded to the chooser as
 * airPortTypeID.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class AirportChooseAreaClickListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportChooseAreaClickListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A value of 0 is treated as no type chosen, so the user only gets a toast and nothing is
        // launched.
        if (this.activity.bookingInfo.getFreeMiles() == 0) {
            AppUtils.showToastOnUiThread(this.activity, "");
            return;
        }
        this.activity.pendingIntent = new Intent(this.activity.context, ShuttleChooseAreaActivity.class);
        this.activity.pendingExtras = new Bundle();
        this.activity.pendingExtras.putInt("getType", 11);
        this.activity.pendingExtras.putInt("chauffeurTypeID", 1);
        this.activity.pendingExtras.putInt("airPortTypeID", this.activity.bookingInfo.getFreeMiles());
        this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
        // Request code 11 equals the getType extra, so the chooser's result comes back to the
        // activity under that code.
        this.activity.startActivityForResult(this.activity.pendingIntent, 11);
        this.activity.overridePendingTransition(2130968580, 2130968579);
    }
}
