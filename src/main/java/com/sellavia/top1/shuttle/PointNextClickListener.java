/*
 * Validates the point-to-point form and starts step three with the shuttle bill. Departure city,
 * departure address, destination city and destination address are checked in that order. The first
 * null one shows a toast and ends the click.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class PointNextClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointNextClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.departureCity == null) {
            AppUtils.showToastOnUiThread(this.activity, "\u8bf7\u60a8\u9009\u62e9\u51fa\u53d1\u57ce\u5e02\uff01");
            return;
        }
        if (this.activity.departureAddress == null) {
            AppUtils.showToastOnUiThread(this.activity, "\u8bf7\u60a8\u641c\u7d22\u51fa\u53d1\u5730\u5740\uff01");
            return;
        }
        if (this.activity.destinationCity == null) {
            AppUtils.showToastOnUiThread(this.activity, "");
            return;
        }
        if (this.activity.destinationAddress == null) {
            AppUtils.showToastOnUiThread(this.activity, "");
            return;
        }
        // Luggage count 2 is the point-to-point value.
        this.activity.shuttleBill.setLuggageCount(2);
        // The departure detail goes through setEngine and the destination detail through setDrive,
        // so both ends of the trip are stored.
        this.activity.shuttleBill.setEngine(this.activity.departureDetailText.getText().toString());
        this.activity.shuttleBill.setDrive(this.activity.destinationDetailText.getText().toString());
        this.activity.launchIntent = new Intent(this.activity, ShuttleStep3Activity.class);
        this.activity.savedBundle = new Bundle();
        // The bill is passed as a Serializable under ShuttleBill, the same key the other two
        // step-two screens use.
        this.activity.savedBundle.putSerializable("ShuttleBill", this.activity.shuttleBill);
        this.activity.launchIntent.putExtras(this.activity.savedBundle);
        this.activity.startActivity(this.activity.launchIntent);
        this.activity.overridePendingTransition(2130968585, 2130968586);
    }
}
