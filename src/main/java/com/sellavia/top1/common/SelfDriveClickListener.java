/*
 * Opens the first step of the self-drive booking flow on click, sliding the new screen in from the
 * right while the current one slides out left.
 */
package com.sellavia.top1.common;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.selfDrive.SelfDriveStep1Activity;

final class SelfDriveClickListener implements View.OnClickListener {

    final MainInActivity activity;

    SelfDriveClickListener(MainInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        Intent intent = new Intent(activity, SelfDriveStep1Activity.class);
        activity.startActivity(intent);
        // The transition call must follow startActivity to replace the default animation.
        activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out_short);
    }
}
