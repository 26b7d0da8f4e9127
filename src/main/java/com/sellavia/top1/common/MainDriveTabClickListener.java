/*
 * Click listener bound to one MainActivity. Any click on its view calls the static
 * MainActivity.showSelfDriveTab with that activity, with no animation step.
 */
package com.sellavia.top1.common;

import android.view.View;

final class MainDriveTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainDriveTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Shows the self-drive tab without the fade-out that MainDriveButtonClickListener adds.
        MainActivity.showSelfDriveTab(activity);
    }
}
