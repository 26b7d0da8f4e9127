/*
 * Click listener bound to one MainActivity. Any click calls the static MainActivity.showShuttleTab
 * with that activity, with no animation step.
 */
package com.sellavia.top1.common;

import android.view.View;

final class MainShuttleTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainShuttleTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Shows the shuttle tab without the fade-out that MainShuttleButtonClickListener adds.
        MainActivity.showShuttleTab(activity);
    }
}
