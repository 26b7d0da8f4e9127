/*
 * Handles the forward button: the month flipper slides left to its next child, then the activity's
 * month state moves one month ahead.
 */
package com.sellavia.top1.widget;

import android.view.View;

/**
 * Forward listener
 */
final class NextMonthListener implements View.OnClickListener {
    final CalendarPickerActivity activity;

    NextMonthListener(CalendarPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.monthFlipper.setInAnimation(activity.slideLeftIn);
        activity.monthFlipper.setOutAnimation(activity.slideLeftOut);
        activity.monthFlipper.showNext();
        // Runs after showNext, so the flip animation starts before the calendar state changes,
        // matching the right-to-left swipe path.
        CalendarPickerActivity.moveToNextMonth(activity);
    }
}
