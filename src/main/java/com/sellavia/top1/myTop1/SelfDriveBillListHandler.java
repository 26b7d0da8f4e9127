/*
 * Updates the self-drive list on the main thread once loading ends. Message 1 shows either the
 * empty hint or a new adapter over selfDriveBills. Message 0 shows an error toast. Both hide the
 * loading indicator.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class SelfDriveBillListHandler implements Handler.Callback {

    final MyTop1BillActivity activity;

    SelfDriveBillListHandler(MyTop1BillActivity context) {
        this.activity = context;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // selfDriveBills must be set before message 1 arrives. An empty list hides the
                // list view instead of binding an adapter.
                if (activity.selfDriveBills.size() == 0) {
                    activity.selfDriveHintLayout.setVisibility(View.VISIBLE);
                    activity.selfDriveList.setVisibility(View.GONE);
                } else {
                    activity.selfDriveAdapter = new SelfDriveBillAdapter(activity.context,
                            activity.selfDriveBills);
                    // 加载适配器
                    activity.selfDriveList.setAdapter(activity.selfDriveAdapter);
                }
                activity.hideLoading();
                break;
            case 0:
                activity.hideLoading();
                AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
                break;
            default:
                break;
        }
        return true;
    }
}
