/*
 * Opens the detail screen of a tapped self-drive bill. Three fields of the Coupon at that position
 * go along as orderSN, orderType and orderStatus.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Coupon;

final class SelfDriveBillItemClickListener implements AdapterView.OnItemClickListener {

    final MyTop1BillActivity activity;

    SelfDriveBillItemClickListener(MyTop1BillActivity context) {
        this.activity = context;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final void onItemClick(AdapterView adapterview, View v, int i, long l) {
        activity.intent = new Intent(activity, MyTop1SelfDriveBillActivity.class);
        activity.extras = new Bundle();
        // Position i indexes selfDriveBills directly, which lines up because
        // SelfDriveBillListHandler builds the adapter from that same list. The getters do not
        // match the extra keys by name, so keep the pairing as is.
        activity.extras.putString("orderSN",
                ((Coupon) activity.selfDriveBills.get(i)).getSubtitle());
        activity.extras.putInt("orderType",
                ((Coupon) activity.selfDriveBills.get(i)).getUsageLimit());
        activity.extras.putString("orderStatus",
                ((Coupon) activity.selfDriveBills.get(i)).getValidUntil());
        activity.intent.putExtras(activity.extras);
        Log.d("position", String.valueOf(i));
        // Request code 1 marks a self-drive detail; the shuttle list uses 2.
        activity.startActivityForResult(activity.intent, 1);
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }
}
