/*
 * Turns the user info load result codes into UI updates on MyTop1Activity, on the thread of the
 * Handler it is given to. Success shows the customer's details and then hides the progress layout;
 * failure hides the layout and shows an error toast asking to reload.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

/**
 * Handles UserInfoLoadThread's results, where 1 means details loaded and 0 means the call failed.
 */
final class UserInfoLoadHandler implements
        Handler.Callback {

    /**
     * Held for the handler's lifetime; every message acts on this one activity.
     */
    final MyTop1Activity activity;

    UserInfoLoadHandler(MyTop1Activity context) {
        this.activity = context;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // On failure the progress layout is hidden and the toast is shown.
                activity.hideProgressLayout();
                AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
                break;
            case 1:
                // The details are filled in first, so they are ready when the progress layout goes
                // away.
                activity.showCustomerInfo();
                activity.hideProgressLayout();
                break;
        }
        // Returning true marks every code as handled, including unknown ones.
        return true;
    }
}
