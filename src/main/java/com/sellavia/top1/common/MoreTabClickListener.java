/*
 * Switches the main screen to the "更多" tab on click. It records that label in UserSession.userId,
 * highlights the tab, hides the bottom bar and shows the tab content and the floating button.
 */
package com.sellavia.top1.common;

import android.view.View;

import com.sellavia.top1.cache.UserSession;

final class MoreTabClickListener  implements View.OnClickListener {

    final MainActivity activity;

    MoreTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //将中间页面导入“更多”标签
        activity.tabHost.setCurrentTabByTag("更多");
        // UserSession.userId holds the current tab's label; MainMenuAnimationListener resets it to
        // the home label.
        UserSession.userId = "更多";
        MainActivity.highlightMoreTab();
        //隐藏动画Layout
        activity.bottomBar.setVisibility(View.GONE);
        //显示tabContent
        activity.tabContent.setVisibility(View.VISIBLE);
        activity.floatingButton.setVisibility(View.VISIBLE);
    }
}
