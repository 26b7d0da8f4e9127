/*
 * Opens the area chooser for the point-to-point booking. The activity's launchIntent and
 * savedBundle fields hold the outgoing intent and its extras.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class PointChooseAreaClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointChooseAreaClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A getPassengerCount() of 0 blocks the click with a toast, the same kind of gate the
        // airport flow applies through getFreeMiles().
        if (this.activity.shuttleBill.getPassengerCount() == 0) {
            AppUtils.showToastOnUiThread(this.activity, "");
            return;
        }
        this.activity.launchIntent = new Intent(this.activity.context, ShuttleChooseAreaActivity.class);
        this.activity.savedBundle = new Bundle();
        this.activity.savedBundle.putInt("getType", 11);
        // chauffeurTypeID 2 marks this flow, and getType and the request code are both 11.
        this.activity.savedBundle.putInt("chauffeurTypeID", 2);
        this.activity.launchIntent.putExtras(this.activity.savedBundle);
        this.activity.startActivityForResult(this.activity.launchIntent, 11);
        this.activity.overridePendingTransition(2130968580, 2130968579);
    }
}
