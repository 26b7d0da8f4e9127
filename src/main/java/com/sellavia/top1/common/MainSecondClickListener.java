package com.sellavia.top1.common;

import android.view.View;

final class MainSecondClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainSecondClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Shows the second bar without the fade-out that MainSecondAnimClickListener adds.
        MainActivity.showShuttleTab(activity);
    }
}
