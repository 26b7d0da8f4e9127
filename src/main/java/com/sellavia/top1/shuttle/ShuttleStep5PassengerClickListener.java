package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;

/**
 * Opens the passenger screen from step 5, passing the current bill serialized under the key
 * ShuttleBill and starting it for a result with request code 0. The intent and bundle are kept in
 * the activity's shared intent and extras fields.
 */
final class ShuttleStep5PassengerClickListener implements View.OnClickListener {
    final ShuttleStep5Activity activity;

    ShuttleStep5PassengerClickListener(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.intent = new Intent(this.activity.context, ShuttlePassengerActivity.class);
        this.activity.extras = new Bundle();
        this.activity.extras.putSerializable("ShuttleBill", this.activity.bill);
        this.activity.intent.putExtras(this.activity.extras);
        this.activity.startActivityForResult(this.activity.intent, 0);
        this.activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
