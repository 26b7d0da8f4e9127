/*
 * Click listener that fades out MainActivity's bottom bar and then switches to the self-drive tab.
 */
package com.sellavia.top1.common;

import android.view.View;

final class MainDriveButtonClickListener implements View.OnClickListener {

    /**
     * The MainActivity whose bottomBar, shared fadeOut animation and tab switch this listener
     * drives.
     */
    final MainActivity activity;

    MainDriveButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //加载动画
        activity.bottomBar.setAnimation(activity.fadeOut);
        // The fade-out starts on bottomBar before showSelfDriveTab runs.
        activity.fadeOut.startNow();
        MainActivity.showSelfDriveTab(activity);
    }
}
