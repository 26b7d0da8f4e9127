/*
 * Handles the back button: the month flipper slides right to its previous child, then the
 * activity's month state moves one month back.
 */
package com.sellavia.top1.widget;

import android.view.View;

/**
 * Back listener
 */
final class PrevMonthListener implements View.OnClickListener {
    final CalendarPickerActivity activity;

    PrevMonthListener(CalendarPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.monthFlipper.setInAnimation(activity.slideRightIn);
        activity.monthFlipper.setOutAnimation(activity.slideRightOut);
        activity.monthFlipper.showPrevious();
        // Runs after showPrevious, so the flip animation starts before the calendar state changes,
        // matching the left-to-right swipe path.
        CalendarPickerActivity.moveToPreviousMonth(activity);
    }
}
