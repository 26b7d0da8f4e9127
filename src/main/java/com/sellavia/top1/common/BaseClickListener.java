package com.sellavia.top1.common;

import android.view.View;

final class BaseClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BaseClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any click on the attached view opens the service phone dialog.
        activity.showServicePhoneDialog();
    }
}
