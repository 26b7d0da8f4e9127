package com.sellavia.top1.shuttle;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Closes the step 5 loading dialog for both codes 1 and 0; with 1 it also reveals the extra-item
 * rows when the activity's extraItems list holds entries.
 */
final class ShuttleStep5MessageHandler implements Handler.Callback {
    final ShuttleStep5Activity activity;

    ShuttleStep5MessageHandler(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 0:
                this.activity.dialog.dismiss();
                break;
            case 1:
                // A null or empty list leaves extraLayout and extraLayout2 at their current
                // visibility and without the coupon click listener.
                if (this.activity.extraItems != null && this.activity.extraItems.size() > 0) {
                    this.activity.extraLayout.setVisibility(View.VISIBLE);
                    this.activity.extraLayout.setOnClickListener(this.activity.elecCouponClickListener);
                    this.activity.extraLayout2.setVisibility(View.VISIBLE);
                }

                this.activity.dialog.dismiss();
                break;
        }
        return true;
    }
}
