/*
 * Validates the airport step-two form and, when it is complete, writes the chosen time and address
 * into bookingInfo and starts step three with it. The checks run in a fixed order: departure area,
 * then return area, then searched address. The first missing item shows a toast and stops the
 * click. The toast shown depends on whether the airport type is 0 or 1, or any other value.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class AirportStep2NextListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportStep2NextListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.selectedArea == null) {
            if ((this.activity.bookingInfo.getFreeMiles() == 1) || (this.activity.bookingInfo.getFreeMiles() == 0)) {
                AppUtils.showToastOnUiThread(this.activity, "");
                return;
            }
            AppUtils.showToastOnUiThread(this.activity, "\u8bf7\u60a8\u9009\u62e9\u51fa\u53d1\u533a\u57df\uff01");
            return;
        }
        if (this.activity.returnArea == null) {
            if ((this.activity.bookingInfo.getFreeMiles() == 1) || (this.activity.bookingInfo.getFreeMiles() == 0)) {
                AppUtils.showToastOnUiThread(this.activity, "");
                return;
            }
            AppUtils.showToastOnUiThread(this.activity, "");
            return;
        }
        if (this.activity.selectedAddress == null) {
            if ((this.activity.bookingInfo.getFreeMiles() == 1) || (this.activity.bookingInfo.getFreeMiles() == 0)) {
                AppUtils.showToastOnUiThread(this.activity, "");
                return;
            }
            AppUtils.showToastOnUiThread(this.activity, "\u8bf7\u60a8\u641c\u7d22\u51fa\u53d1\u5730\u5740\uff01");
            return;
        }
        // Luggage count 1 is the airport flow's value; the day-rent and point flows set 3 and 2 on
        // the same field.
        this.activity.bookingInfo.setLuggageCount(1);
        this.activity.bookingInfo.setPickupStore(this.activity.pickupTimeLabel.getText().toString());
        // The address detail goes to setDrive for type 1 and to setEngine for type 2, and neither
        // is set for any other type.
        if (this.activity.bookingInfo.getFreeMiles() == 1) {
            this.activity.bookingInfo.setDrive(this.activity.addressDetailLabel.getText().toString());
        } else if (this.activity.bookingInfo.getFreeMiles() == 2) {
            this.activity.bookingInfo.setEngine(this.activity.addressDetailLabel.getText().toString());
        }
        this.activity.pendingIntent = new Intent(this.activity, ShuttleStep3Activity.class);
        this.activity.pendingExtras = new Bundle();
        // bookingInfo travels as a Serializable extra under ShuttleBill, and startActivity is used
        // rather than startActivityForResult, so no result returns here.
        this.activity.pendingExtras.putSerializable("ShuttleBill", this.activity.bookingInfo);
        this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
        this.activity.startActivity(this.activity.pendingIntent);
        this.activity.overridePendingTransition(2130968585, 2130968586);
    }
}
