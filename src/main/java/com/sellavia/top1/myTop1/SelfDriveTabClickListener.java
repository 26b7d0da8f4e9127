/*
 * Switches the bill screen to the self-drive tab. The self-drive tab takes the s_ colors and the
 * shuttle tab the plain ones. The self-drive list and layout show while the shuttle ones hide, and
 * selectedTab becomes 1.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.R;

final class SelfDriveTabClickListener implements View.OnClickListener {

    final MyTop1BillActivity activity;

    SelfDriveTabClickListener(MyTop1BillActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        activity.selfDriveTab.setBackgroundColor(activity.getResources().getColor(R.color.my_top1_bill_tab_s_bg));
        activity.shuttleTab.setBackgroundColor(activity.getResources().getColor(R.color.my_top1_bill_tab_bg));
        activity.selfDriveTab.setTextColor(activity.getResources().getColor(R.color.my_top1_bill_tab_s_txt));
        activity.shuttleTab.setTextColor(activity.getResources().getColor(R.color.my_top1_bill_tab_txt));
        activity.selfDriveList.setVisibility(View.VISIBLE);
        activity.shuttleList.setVisibility(View.GONE);
        activity.selfDriveLayout.setVisibility(View.VISIBLE);
        activity.shuttleLayout.setVisibility(View.GONE);
        // Loads only while the list is null, so a non-null list, even an empty one, is shown again
        // without reloading.
        if (activity.selfDriveBills == null) {
            activity.loadSelfDriveBills();
        }
        activity.selectedTab = 1;
    }
}
