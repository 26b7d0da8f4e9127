/*
 * Opens the get-on area chooser for the point-to-point booking inside the departure city, which
 * must already be set, or only a toast appears.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.Coordinates;

final class PointGetOnAreaClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointGetOnAreaClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.departureCity == null) {
            AppUtils.showToastOnUiThread(this.activity, "\u8bf7\u9009\u62e9\u51fa\u53d1\u57ce\u5e02!");
            return;
        }
        this.activity.launchIntent = new Intent(this.activity.context, ShuttleChooseAreaActivity.class);
        this.activity.savedBundle = new Bundle();
        this.activity.savedBundle.putInt("getType", 12);
        this.activity.savedBundle.putInt("chauffeurTypeID", 2);
        // Only the city ID from getLevel() is sent; unlike the airport variant, no area ID or
        // airport type goes with it.
        this.activity.savedBundle.putInt("getOnCityID", this.activity.departureCity.getLevel());
        this.activity.launchIntent.putExtras(this.activity.savedBundle);
        // Coordinates.setOffset receives the same two values that overridePendingTransition gets,
        // as in the airport get-on chooser.
        Coordinates.setOffset(2130968580, 2130968579);
        this.activity.startActivityForResult(this.activity.launchIntent, 12);
        this.activity.overridePendingTransition(2130968580, 2130968579);
    }
}
