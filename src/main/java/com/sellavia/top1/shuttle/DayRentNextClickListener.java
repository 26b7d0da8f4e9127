/*
 * Validates the day-rent form in order: city, then searched pickup address, then duration. It
 * shows a toast and stops at the first gap; otherwise it completes bookingInfo and starts step
 * three with it.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class DayRentNextClickListener implements View.OnClickListener {
    final ShuttleStep2DayRentActivity activity;

    DayRentNextClickListener(ShuttleStep2DayRentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.selectedCity == null) {
            AppUtils.showToastOnUiThread(this.activity, "");
            return;
        }
        if (this.activity.pickupAddress == null) {
            AppUtils.showToastOnUiThread(this.activity, "\u8bf7\u60a8\u641c\u7d22\u4e0a\u8f66\u5730\u5740\uff01");
            return;
        }
        // This is the same null test on getMakeAndCarType() that the duration dialog uses to
        // choose its starting value.
        if (this.activity.bookingInfo.getMakeAndCarType() == null) {
            AppUtils.showToastOnUiThread(this.activity, "\u8bf7\u60a8\u9009\u62e9\u7528\u8f66\u65f6\u957f\uff01");
            return;
        }
        // Luggage count 3 is the day-rent value.
        this.activity.bookingInfo.setLuggageCount(3);
        // The single address detail text is stored through both setEngine and setDrive. The
        // airport flow sets only one of the two, and the point flow fills each from a different
        // label.
        this.activity.bookingInfo.setEngine(this.activity.addressDetailLabel.getText().toString());
        this.activity.bookingInfo.setDrive(this.activity.addressDetailLabel.getText().toString());
        this.activity.pendingIntent = new Intent(this.activity, ShuttleStep3Activity.class);
        this.activity.pendingExtras = new Bundle();
        this.activity.pendingExtras.putSerializable("ShuttleBill", this.activity.bookingInfo);
        this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
        this.activity.startActivity(this.activity.pendingIntent);
        this.activity.overridePendingTransition(2130968585, 2130968586);
    }
}
