/*
 * Shows the main screen's bottom bar with a fade-in on click, and uses MainMenuAnimationListener
 * to hide the tab content when the fade ends.
 */
package com.sellavia.top1.common;

import android.view.View;

final class MainMenuClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //显示提示条
        activity.bottomBar.setVisibility(View.VISIBLE);
        // 加载底部提示条的动画
        activity.bottomBar.setAnimation(activity.fadeIn);
        activity.fadeIn.startNow();

        // This replaces any listener set by an earlier click on the shared fadeIn animation.
        activity.fadeIn.setAnimationListener(new MainMenuAnimationListener(this));
    }
}
