/*
 * Opens address search in the day-rent pickup city, which must be chosen first. The city's
 * getContent() and getLevel() values go to the search screen as its name and ID.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class DayRentSearchAddressClickListener implements View.OnClickListener {
    final ShuttleStep2DayRentActivity activity;

    DayRentSearchAddressClickListener(ShuttleStep2DayRentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.selectedCity == null) {
            AppUtils.showToastOnUiThread(this.activity, "\u8bf7\u9009\u62e9\u4e0a\u8f66\u57ce\u5e02!");
            return;
        }
        this.activity.pendingIntent = new Intent(this.activity.context, ShuttleSearchAddressActivity.class);
        this.activity.pendingExtras = new Bundle();
        this.activity.pendingExtras.putString("cityName", this.activity.selectedCity.getContent());
        this.activity.pendingExtras.putInt("cityID", this.activity.selectedCity.getLevel());
        this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
        // This flow uses request code 13, while the airport address search uses 14.
        this.activity.startActivityForResult(this.activity.pendingIntent, 13);
        this.activity.overridePendingTransition(2130968580, 2130968579);
    }
}
