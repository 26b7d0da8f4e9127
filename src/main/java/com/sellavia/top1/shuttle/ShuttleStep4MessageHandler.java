package com.sellavia.top1.shuttle;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

/**
 * Handles step 4 load results: 1 shows the promotions and then closes the loading dialog, 0 closes
 * it and shows a reload toast; other codes are ignored.
 */
final class ShuttleStep4MessageHandler implements Handler.Callback {
    final ShuttleStep4Activity activity;

    ShuttleStep4MessageHandler(ShuttleStep4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 1:
                this.activity.showPromotions();
                // The dismissal comes after showPromotions, so the promotions are drawn even when
                // closing the dialog throws.
                try {
                    activity.loadingDialog.dismiss();
                } catch (Exception e) {
                    // the dialog may already be gone
                }
                break;
            case 0:
                this.activity.loadingDialog.dismiss();
                AppUtils.showToastOnUiThread(this.activity, "加载过程发生异常，请重新加载...");
                break;
        }
        return true;
    }
}
