package com.sellavia.top1.shuttle;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

/**
 * Reacts to the step 3 load thread's messages: 1 refreshes the tips and the list through
 * updateTipsAndList, 0 dismisses the loading dialog and shows a reload toast. Other codes are
 * ignored, and every message is reported as handled.
 */
final class ShuttleStep3MessageHandler implements Handler.Callback {
    final ShuttleStep3Activity activity;

    ShuttleStep3MessageHandler(ShuttleStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 1:
                this.activity.updateTipsAndList();
                break;
            case 0:
                this.activity.loadingDialog.dismiss();
                AppUtils.showToastOnUiThread(this.activity, "加载过程发生异常，请重新加载...");
                break;
        }
        return true;
    }
}
