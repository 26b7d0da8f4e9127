package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.model.Product;
import com.sellavia.top1.myTop1.MyTop1LoginActivity;

/**
 * Handles a tap on a fleet row in step 3: copies fields of the chosen Product into the shared
 * shuttleBill, then opens either the login screen or step 4 with the bill attached. Which one
 * opens depends only on whether encryptCustId is empty.
 */
final class ShuttleStep3ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ShuttleStep3Activity activity;

    ShuttleStep3ItemClickListener(ShuttleStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All five setters read the same list element, so the position must index fleets as the
        // step 3 load thread filled it.
        this.activity.shuttleBill.setDoorCount(((Product) this.activity.fleets.get(position)).getSales());
        this.activity.shuttleBill.setPlate(((Product) this.activity.fleets.get(position)).getSku());
        this.activity.shuttleBill.setInsurance((Product) this.activity.fleets.get(position));
        this.activity.shuttleBill.setSeatCount(((Product) this.activity.fleets.get(position)).getMaxOrder());
        this.activity.shuttleBill.setMinDays(((Product) this.activity.fleets.get(position)).getStock());

        // An empty customer id sends the bill to the login screen with Type 2 and no customer id
        // on it; a null id throws here.
        if (this.activity.encryptCustId.equals("")) {
            this.activity.launchIntent = new Intent(this.activity, MyTop1LoginActivity.class);
            this.activity.extras = new Bundle();
            this.activity.extras.putInt("Type", 2);
            this.activity.extras.putSerializable("ShuttleBill", this.activity.shuttleBill);
            this.activity.launchIntent.putExtras(this.activity.extras);
        } else {
            // The logged-in customer's id is written onto the bill before it is serialized, and
            // step 4's load thread reads it back through getEncryptCustId.
            this.activity.shuttleBill.setEncryptCustId(this.activity.encryptCustId);
            this.activity.launchIntent = new Intent(this.activity.context, ShuttleStep4Activity.class);
            this.activity.extras = new Bundle();
            this.activity.extras.putSerializable("ShuttleBill", this.activity.shuttleBill);
            this.activity.launchIntent.putExtras(this.activity.extras);
        }
        this.activity.startActivity(this.activity.launchIntent);
        this.activity.overridePendingTransition(2130968585, 2130968586);
    }
}
