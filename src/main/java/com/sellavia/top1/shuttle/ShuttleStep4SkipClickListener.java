/*
 * Whatever shuttleBill holds at the moment of the tap goes to step 5 unchanged. The activity is
 * not finished, so it stays underneath.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Moves to step 5 with the bill as it stands. Unlike the other step-4 listeners, it sets no
 * discount or delivery.
 */
final class ShuttleStep4SkipClickListener implements View.OnClickListener{
    final ShuttleStep4Activity activity;

    ShuttleStep4SkipClickListener(ShuttleStep4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Builds the same intent as the coupon and join listeners, with nothing added to the bill
        // first.
        this.activity.nextIntent = new Intent(this.activity, ShuttleStep5Activity.class);
        this.activity.extras = new Bundle();
        // The key "ShuttleBill" matches the other two exits.
        this.activity.extras.putSerializable("ShuttleBill", this.activity.shuttleBill);
        this.activity.nextIntent.putExtras(this.activity.extras);
        this.activity.startActivity(this.activity.nextIntent);
        // The same transition animation ids as the other step-4 exits.
        this.activity.overridePendingTransition(2130968585, 2130968586);
    }
}
