/*
 * Opens the first step of the shuttle booking flow on click, with the same left-slide transition
 * that the self-drive entry uses.
 */
package com.sellavia.top1.common;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.shuttle.ShuttleStep1Activity;

final class ShuttleClickListener implements View.OnClickListener {

    final MainInActivity activity;

    ShuttleClickListener(MainInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(activity, ShuttleStep1Activity.class);
        activity.startActivity(localIntent);
        // Placed after startActivity so that it applies to that launch.
        activity.overridePendingTransition(R.anim.slide_left_in,
                R.anim.slide_left_out_short);
    }
}
