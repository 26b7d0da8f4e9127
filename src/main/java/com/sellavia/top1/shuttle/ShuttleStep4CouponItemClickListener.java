/*
 * One of three exits from step 4, next to the join-activity and skip listeners. All three build
 * the same step-5 intent; this one first puts the tapped coupon on the bill through
 * setPriceDetail.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.model.Delivery;

/**
 * Takes the delivery at the tapped position from promotionInfo and moves to step 5 with the bill.
 */
final class ShuttleStep4CouponItemClickListener implements AdapterView.OnItemClickListener {
    final ShuttleStep4Activity activity;

    ShuttleStep4CouponItemClickListener(ShuttleStep4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes getCoupons directly, so the list must show those coupons in the
        // same order.
        this.activity.shuttleBill.setPriceDetail((Delivery) this.activity.promotionInfo.getCoupons().get(position));
        // nextIntent and extras are activity fields that are overwritten on every exit. The
        // activity is not finished, so it stays underneath step 5.
        this.activity.nextIntent = new Intent(this.activity, ShuttleStep5Activity.class);
        this.activity.extras = new Bundle();
        // All three step-4 exits use the key "ShuttleBill", so the next screen finds the bill
        // under the same key whichever path was taken.
        this.activity.extras.putSerializable("ShuttleBill", this.activity.shuttleBill);
        this.activity.nextIntent.putExtras(this.activity.extras);
        this.activity.startActivity(this.activity.nextIntent);
        // The same pair of transition animation ids is used by every step-4 exit.
        this.activity.overridePendingTransition(2130968585, 2130968586);
    }
}
