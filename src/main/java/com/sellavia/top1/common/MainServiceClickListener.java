/*
 * Click listener bound to one MainActivity. It passes that activity to the static
 * MainActivity.showServicePhoneDialog and ignores the clicked view.
 */
package com.sellavia.top1.common;

import android.view.View;

final class MainServiceClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainServiceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Opens the service phone dialog on any click.
        MainActivity.showServicePhoneDialog(activity);
    }
}
