/*
 * Runs the bill screen's delayed start on the main thread. Message 1, posted by BillRefreshTask
 * from the timer thread, picks the tab named by orderType, loads that list and dismisses the
 * progress dialog.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sellavia.top1.R;

final class BillHandler extends Handler {

    final MyTop1BillActivity activity;

    BillHandler(MyTop1BillActivity context) {
        this.activity = context;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // "01" keeps the current tab styling and only loads. "02" first restyles the tabs
                // and swaps list visibility, but leaves selfDriveLayout and shuttleLayout as they
                // are. Any other value loads nothing.
                if (activity.orderType.equals("01")) { // 自驾列表
                    activity.selectedTab = 1;
                    activity.loadSelfDriveBills();
                } else if (activity.orderType.equals("02")) { // 专车列表
                    activity.selfDriveTab.setBackgroundColor(activity.getResources().getColor(R.color.my_top1_bill_tab_bg));
                    activity.shuttleTab.setBackgroundColor(activity.getResources().getColor(R.color.my_top1_bill_tab_s_bg));
                    activity.selfDriveTab.setTextColor(activity.getResources().getColor(R.color.my_top1_bill_tab_txt));
                    activity.shuttleTab.setTextColor(activity.getResources().getColor(R.color.my_top1_bill_tab_s_txt));
                    activity.selfDriveList.setVisibility(View.GONE);
                    activity.shuttleList.setVisibility(View.VISIBLE);
                    activity.selectedTab = 2;
                    activity.loadShuttleBills();
                }
                // Runs for every orderType, matched or not.
                activity.progressDialog.dismiss();
                break;
        }
        super.handleMessage(message);
    }
}
