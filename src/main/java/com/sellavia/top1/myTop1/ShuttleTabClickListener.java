/*
 * Switches the bill screen to the shuttle tab. The shuttle tab takes the s_ colors and the
 * self-drive tab the plain ones. The shuttle list and layout show while the self-drive ones hide,
 * and selectedTab becomes 2.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.R;

final class ShuttleTabClickListener implements View.OnClickListener {

    final MyTop1BillActivity activity;

    ShuttleTabClickListener(MyTop1BillActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        activity.selfDriveTab.setBackgroundColor(activity.getResources().getColor(R.color.my_top1_bill_tab_bg));
        activity.shuttleTab.setBackgroundColor(activity.getResources().getColor(R.color.my_top1_bill_tab_s_bg));
        activity.selfDriveTab.setTextColor(activity.getResources().getColor(R.color.my_top1_bill_tab_txt));
        activity.shuttleTab.setTextColor(activity.getResources().getColor(R.color.my_top1_bill_tab_s_txt));
        activity.selfDriveList.setVisibility(View.GONE);
        activity.shuttleList.setVisibility(View.VISIBLE);
        activity.selfDriveLayout.setVisibility(View.GONE);
        activity.shuttleLayout.setVisibility(View.VISIBLE);
        // Loads only on a null list, so a non-null one, even empty, is shown again without
        // reloading.
        if (activity.shuttleBills == null) {
            activity.loadShuttleBills();
        }
        activity.selectedTab = 2;
    }
}
