/*
 * Starts the address search for the destination side of a point-to-point trip, passing the city's
 * getContent and getLevel as cityName and cityID. Results for both sides come back to the same
 * activity, so the request code is what tells them apart.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

/**
 * Opens the address search for the city held in destinationCity. The result comes back under request
 * code 14, which keeps it apart from the departure pick under 13.
 */
final class PointDestinationAddressClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointDestinationAddressClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // With no city set, only a toast is shown and no activity is started.
        if (this.activity.destinationCity == null) {
            AppUtils.showToastOnUiThread(this.activity, "请选择送达城市!");
        } else {
            // launchIntent and savedBundle are also written by the departure listener, so each
            // click replaces both.
            this.activity.launchIntent = new Intent(this.activity.context, ShuttleSearchAddressActivity.class);
            this.activity.savedBundle = new Bundle();
            this.activity.savedBundle.putString("cityName", this.activity.destinationCity.getContent());
            this.activity.savedBundle.putInt("cityID", this.activity.destinationCity.getLevel());
            this.activity.launchIntent.putExtras(this.activity.savedBundle);
            // startActivityForResult keeps this screen underneath, so the search result returns
            // here with code 14.
            this.activity.startActivityForResult(this.activity.launchIntent, 14);
            this.activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }
}
