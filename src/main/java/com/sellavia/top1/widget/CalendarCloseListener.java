/*
 * Closes the calendar picker when its view is clicked: finishes the activity, then overrides the
 * exit transition so the picker slides out.
 */
package com.sellavia.top1.widget;

import android.view.View;

import com.sellavia.top1.R;

/**
 * A listener that closes the picker
 */
final class CalendarCloseListener implements View.OnClickListener {
    final CalendarPickerActivity activity;

    CalendarCloseListener(CalendarPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        // Called straight after finish so this closing uses the hold and right_out animations.
        activity.overridePendingTransition(R.anim.hold,
                R.anim.right_out);
    }
}
