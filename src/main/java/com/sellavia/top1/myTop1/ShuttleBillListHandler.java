/*
 * Updates the shuttle list on the main thread after loading. Message 1 shows the empty hint or
 * binds a new adapter over shuttleBills. Message 0 shows an error toast. Both hide the loading
 * indicator.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class ShuttleBillListHandler implements Handler.Callback {

    final MyTop1BillActivity activity;

    ShuttleBillListHandler(MyTop1BillActivity context) {
        this.activity = context;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.shuttleBills.size() == 0) {
                    activity.shuttleHintLayout.setVisibility(View.VISIBLE);
                    activity.shuttleList.setVisibility(View.GONE);
                } else {
                    activity.shuttleAdapter = new ShuttleBillAdapter(activity.context,
                            activity.shuttleBills);
                    activity.shuttleList.setAdapter(activity.shuttleAdapter);
                }
                activity.hideLoading();
                break;
            case 0:
                activity.hideLoading();
                AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
                break;
        }
        // Returning true marks every message as handled, including unmatched codes, so the
        // Handler's own handleMessage is not called.
        return true;
    }
}
