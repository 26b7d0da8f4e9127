package com.sellavia.top1.common;

import android.support.v4.view.ViewPager;

import com.sellavia.top1.R;

final class MainPageChangeListener implements
        ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        activity.bannerItems.size();
    }

    // the background of the dot will change when a page is selected
    @Override
    public final void onPageSelected(int position) {
        // The old dot is reset before the new one is focused. bannerPosition and position must
        // both be valid indexes into dotViews, which needs one dot per page.
        activity.dotViews
        .get(activity.bannerPosition)
        .setBackgroundResource(R.drawable.dot_normal);
        activity.dotViews.get(position).
        setBackgroundResource(R.drawable.dot_focused);
        activity.bannerPosition = position;
        // 着将局部变量置为全局变量因为下面的定时器的执行需要用到这个变量
        activity.currentBanner = position;
    }

    // this method is triggered when the page is scrolling !!!
    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }
}
