package com.sellavia.top1.common;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sellavia.top1.R;

/**
 * 以动画切换到当前广告页
 */
 final class MainAnimationHandler extends Handler {

    final MainActivity activity;

    MainAnimationHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        // Every message, whatever its content, moves the pager to currentBanner with a slide-left
        // animation. The animation cache is switched off first.
        Animation slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_left_in);
        activity.adPager.setAnimationCacheEnabled(false);
        activity.adPager.setAnimation(slideIn);
        // currentBanner is advanced by MainBannerScrollTask and set by MainPageChangeListener when
        // the user swipes.
        activity.adPager.setCurrentItem(activity.currentBanner);
    }
}
