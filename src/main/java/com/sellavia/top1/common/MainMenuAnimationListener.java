/*
 * Finishes the switch back to the home view once the bottom bar's fade-in animation ends. It
 * records the home label in UserSession.userId, resets the tab backgrounds and hides the tab
 * content and the floating button.
 */
package com.sellavia.top1.common;

import android.view.View;
import android.view.animation.Animation;

import com.sellavia.top1.cache.UserSession;

final class MainMenuAnimationListener implements Animation.AnimationListener {

    final MainMenuClickListener menuItem;

    MainMenuAnimationListener(MainMenuClickListener menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        //更改UserSession.userId
        UserSession.userId = "首页";
        // The reset happens when the fade ends, so tabs keep their highlight while the bar is
        // still fading in.
        MainActivity.resetTabBackgrounds();
        //隐藏tabContent
        menuItem.activity.tabContent.setVisibility(View.GONE);
        menuItem.activity.floatingButton.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation){
    }
}
