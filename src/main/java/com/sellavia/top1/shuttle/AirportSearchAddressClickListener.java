/*
 * Opens address search for the airport booking in the city that matches the airport type from
 * bookingInfo.getFreeMiles(). The pairing is crossed compared with the get-on area chooser: type 1
 * searches in returnCity and type 2 in selectedCity. Types other than 1 and 2 do nothing.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class AirportSearchAddressClickListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportSearchAddressClickListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.bookingInfo.getFreeMiles() == 1) {
            // Searching needs the return-side area to be chosen first; without it only a toast
            // appears and no intent is built.
            if (this.activity.returnArea == null) {
                AppUtils.showToastOnUiThread(this.activity, "");
            } else {
                this.activity.pendingIntent = new Intent(this.activity.context, ShuttleSearchAddressActivity.class);
                this.activity.pendingExtras = new Bundle();
                // The city's getContent() value is sent as its name and getLevel() as its ID.
                this.activity.pendingExtras.putString("cityName", this.activity.returnCity.getContent());
                this.activity.pendingExtras.putInt("cityID", this.activity.returnCity.getLevel());
                this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
                // Both branches share request code 14, so the returned result carries the same
                // code for either side.
                this.activity.startActivityForResult(this.activity.pendingIntent, 14);
                this.activity.overridePendingTransition(2130968580, 2130968579);
            }
        } else if (this.activity.bookingInfo.getFreeMiles() == 2) {
            if (this.activity.selectedArea == null) {
                AppUtils.showToastOnUiThread(this.activity, "\u8bf7\u9009\u62e9\u51fa\u53d1\u57ce\u5e02\u533a\u57df!");
            } else {
                this.activity.pendingIntent = new Intent(this.activity.context, ShuttleSearchAddressActivity.class);
                this.activity.pendingExtras = new Bundle();
                this.activity.pendingExtras.putString("cityName", this.activity.selectedCity.getContent());
                this.activity.pendingExtras.putInt("cityID", this.activity.selectedCity.getLevel());
                this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
                this.activity.startActivityForResult(this.activity.pendingIntent, 14);
                this.activity.overridePendingTransition(2130968580, 2130968579);
            }
        }
    }
}
