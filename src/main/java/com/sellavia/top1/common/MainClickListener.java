package com.sellavia.top1.common;

import android.view.View;

final class MainClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Shows the first bar without the fade-out that MainFirstAnimClickListener adds.
        MainActivity.showSelfDriveTab(activity);
    }
}
