/*
 * Holds a BaseActivity so that a view can be wired to it with a plain listener. The clicked view
 * itself plays no part.
 */
package com.sellavia.top1.common;

import android.view.View;

final class BaseServiceClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BaseServiceClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any click on the attached view opens the service phone dialog.
        activity.showServicePhoneDialog();
    }
}
