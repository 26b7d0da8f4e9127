package com.sellavia.top1.common;

/**
 * Makes the banner scroll automatically to the next page.
 * @see MainActivity#bannerHandler
 */
final class MainBannerScrollTask implements Runnable {

    final MainActivity activity;

    MainBannerScrollTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Wraps round: with 4 banners the counter goes 2, 3, 0. bannerItems must not be empty.
        activity.currentBanner = (activity.currentBanner + 1) % activity.bannerItems.size();
        //发送消息
        activity.bannerHandler.obtainMessage().sendToTarget();
    }

}
