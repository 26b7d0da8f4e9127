package com.sellavia.top1.widget;

import android.view.View;

import java.util.Calendar;

/**
 * A listener to reset the picker to the defaults
 */
final class CalendarResetListener implements View.OnClickListener {
    final CalendarPickerActivity activity;

    CalendarResetListener(CalendarPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both the shown month and the selection go back to now before the month is rewound and
        // the emptied layout rebuilt.
        activity.currentCalendar = Calendar.getInstance();
        activity.selectedCalendar = Calendar.getInstance();

        activity.resetToMonthStart();

        activity.container.removeAllViews();
        activity.buildLayout(activity.container);
    }
}
