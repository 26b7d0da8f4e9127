/*
 * Completes the discount-activity path of step 4. The tapped button carries a row position set by
 * ShuttleStep4ActivityItemClickListener, and this listener turns it back into a Discount, stores
 * it through setDropoff and opens step 5 with the bill.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.model.Discount;

/**
 * Applies the discount at the button's tagged position and moves to step 5.
 */
final class ShuttleStep4JoinActivityClickListener implements View.OnClickListener {
    final ShuttleStep4Activity activity;

    ShuttleStep4JoinActivityClickListener(ShuttleStep4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The tag must be an integer position. A missing tag throws, and so does a tag beyond the
        // getItems size.
        int position = Integer.valueOf(v.getTag().toString());
        // The tag is a row position, so getDiscountActivities must list its entries in the same
        // order as the rows were built from; an Integer tag 3 picks the fourth entry.
        this.activity.shuttleBill.setDropoff((Discount) this.activity.promotionInfo.getDiscountActivities().get(position));
        // nextIntent and extras are overwritten here as well, and this activity stays open beneath
        // step 5.
        this.activity.nextIntent = new Intent(this.activity, ShuttleStep5Activity.class);
        this.activity.extras = new Bundle();
        this.activity.extras.putSerializable("ShuttleBill", this.activity.shuttleBill);
        this.activity.nextIntent.putExtras(this.activity.extras);
        this.activity.startActivity(this.activity.nextIntent);
        // The same transition animation ids as the other step-4 exits.
        this.activity.overridePendingTransition(2130968585, 2130968586);
    }
}
