/*
 * Starts the address search for the departure side of a point-to-point trip, passing the city's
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
 * Opens the address search for the city held in departureCity. The result comes back under
 * request code 13, which keeps it apart from the arrival pick under 14.
 */
final class PointDepartureAddressClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointDepartureAddressClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // With no city set, only a toast is shown and no activity is started.
        if (this.activity.departureCity == null) {
            AppUtils.showToastOnUiThread(this.activity, "请选择出发城市!");
        } else {
            // launchIntent and savedBundle are activity fields shared with the other listeners, so
            // each click overwrites them.
            this.activity.launchIntent = new Intent(this.activity.context, ShuttleSearchAddressActivity.class);
            this.activity.savedBundle = new Bundle();
            // getContent is the city name, the same text SelectableNameAdapter shows for a city
            // row.
            this.activity.savedBundle.putString("cityName", this.activity.departureCity.getContent());
            // getLevel is passed as the city id, as CityItemClickListener uses it when fetching
            // areas.
            this.activity.savedBundle.putInt("cityID", this.activity.departureCity.getLevel());
            this.activity.launchIntent.putExtras(this.activity.savedBundle);
            // startActivityForResult keeps this screen underneath, so the search result returns
            // here with code 13.
            this.activity.startActivityForResult(this.activity.launchIntent, 13);
            this.activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }
}
