/*
 * Fetches the profile for customerId off the main thread and stores it in activity.profile, then
 * sends userInfoHandler message 1. Any exception sends 0 instead.
 */
package com.sellavia.top1.myTop1;

import com.sellavia.top1.api.TopOneApi;

final class UserInfoLoadThread extends Thread {

    final MyTop1Activity activity;

    UserInfoLoadThread(MyTop1Activity context) {
        this.activity = context;
    }

    @Override
    public final void run() {
        try {
            activity.profile = TopOneApi.getCustomerDetail(activity.customerId);
            activity.userInfoHandler.sendEmptyMessage(1);
        } catch (Exception exception) {
            activity.userInfoHandler.sendEmptyMessage(0);
        }
    }
}
