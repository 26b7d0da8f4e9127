/*
 * Routes main-screen handler messages by their what code: 1 runs the update check, and 0 shows an
 * "update check failed" toast on the UI thread.
 */
package com.sellavia.top1.common;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class MainMessageCallback implements Handler.Callback {

    final MainActivity activity;

    MainMessageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch(msg.what) {
            case 1: {
                activity.checkUpdate();
                break;
            }
            case 0: {
                AppUtils.showToastOnUiThread(activity, "检查更新异常");
                break;
            }
        }
        // Returning true for every code marks the message handled, so the Handler's own
        // handleMessage never runs; other codes are dropped silently.
        return true;
    }
}
