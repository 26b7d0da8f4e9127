/*
 * Opens the detail screen of a tapped shuttle bill. Street, type and province of the Address at
 * that position go along as orderSN, orderType and orderStatus.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Address;

final class ShuttleBillItemClickListener implements AdapterView.OnItemClickListener {

    final MyTop1BillActivity activity;

    ShuttleBillItemClickListener(MyTop1BillActivity context) {
        this.activity = context;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final void onItemClick(AdapterView adapterview, View v, int i, long l) {
        activity.intent = new Intent(activity, MyTop1ShuttleBillActivity.class);
        activity.extras = new Bundle();
        // Position i indexes shuttleBills directly, matching the adapter that
        // ShuttleBillListHandler builds from the same list.
        activity.extras.putString("orderSN", ((Address) activity.shuttleBills.get(i)).getStreet());
        activity.extras.putInt("orderType", ((Address) activity.shuttleBills.get(i)).getType());
        activity.extras.putString("orderStatus", ((Address) activity.shuttleBills.get(i)).getProvince());
        activity.intent.putExtras(activity.extras);
        // Request code 2 tells this result apart from the self-drive detail's code 1.
        activity.startActivityForResult(activity.intent, 2);
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

}
