/*
 * Launches the get-on area chooser for the airport booking, picking the city and area to send from
 * the airport type in bookingInfo.getFreeMiles(). Type 1 uses selectedCity and selectedArea, type
 * 2 uses returnCity and returnArea, and type 0 only shows a toast. Any other value does nothing.
 * Each chooser branch needs the matching area to be set already, so a click before that only shows
 * a toast.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.Coordinates;

final class AirportGetOnAreaClickListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportGetOnAreaClickListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.bookingInfo.getFreeMiles() == 1) {
            // Only the area is null-checked, and selectedCity is read below without its own test,
            // so the city is expected to be set whenever the area is.
            if (this.activity.selectedArea == null) {
                AppUtils.showToastOnUiThread(this.activity, "");
            } else {
                this.activity.pendingIntent = new Intent(this.activity.context, ShuttleChooseAreaActivity.class);
                this.activity.pendingExtras = new Bundle();
                this.activity.pendingExtras.putInt("getType", 12);
                this.activity.pendingExtras.putInt("chauffeurTypeID", 1);
                this.activity.pendingExtras.putInt("airPortTypeID", this.activity.bookingInfo.getFreeMiles());
                // The city ID comes from getLevel() and the area ID from getMaxValue(), and both
                // are sent under the getOn keys together with getType 12.
                this.activity.pendingExtras.putInt("getOnCityID", this.activity.selectedCity.getLevel());
                this.activity.pendingExtras.putInt("getOnAreaID", this.activity.selectedArea.getMaxValue());
                this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
                // Coordinates.setOffset receives the same two values that
                // overridePendingTransition gets right after the launch.
                Coordinates.setOffset(2130968580, 2130968579);
                this.activity.startActivityForResult(this.activity.pendingIntent, 12);
                this.activity.overridePendingTransition(2130968580, 2130968579);
            }
        } else if (this.activity.bookingInfo.getFreeMiles() == 2) {
            // This mirrors the type 1 branch but reads the return-side city and area, while still
            // sending them under the getOn keys.
            if (this.activity.returnArea == null) {
                AppUtils.showToastOnUiThread(this.activity, "");
            } else {
                this.activity.pendingIntent = new Intent(this.activity.context, ShuttleChooseAreaActivity.class);
                this.activity.pendingExtras = new Bundle();
                this.activity.pendingExtras.putInt("getType", 12);
                this.activity.pendingExtras.putInt("chauffeurTypeID", 1);
                this.activity.pendingExtras.putInt("airPortTypeID", this.activity.bookingInfo.getFreeMiles());
                this.activity.pendingExtras.putInt("getOnCityID", this.activity.returnCity.getLevel());
                this.activity.pendingExtras.putInt("getOnAreaID", this.activity.returnArea.getMaxValue());
                this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
                Coordinates.setOffset(2130968580, 2130968579);
                this.activity.startActivityForResult(this.activity.pendingIntent, 12);
                this.activity.overridePendingTransition(2130968580, 2130968579);
            }
        } else if (this.activity.bookingInfo.getFreeMiles() == 0) {
            AppUtils.showToastOnUiThread(this.activity, "");
        }
    }
}
