/*
 * Click listener that fades out MainActivity's bottom bar and then switches to the shuttle tab.
 */
package com.sellavia.top1.common;

import android.view.View;

final class MainShuttleButtonClickListener implements View.OnClickListener {

    /**
     * The MainActivity whose bottomBar, shared fadeOut animation and tab switch this listener
     * drives.
     */
    final MainActivity activity;

    MainShuttleButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        //加载动画
        activity.bottomBar.setAnimation(activity.fadeOut);
        // The fade-out starts on bottomBar before showShuttleTab runs.
        activity.fadeOut.startNow();
        MainActivity.showShuttleTab(activity);
    }
}
