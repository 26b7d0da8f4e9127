/*
 * Cancels the time dialog by putting both wheels back on its initial time, then dismissing it, so
 * any scrolling is discarded.
 */
package com.sellavia.top1.widget;

import android.view.View;

/**
 * Resets the wheels to the initial time and dismisses the dialog
 */
final class TimePickerCancelListener implements View.OnClickListener {
    final TimePickerDialog dialog;

    TimePickerCancelListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // Characters 0-1 hold the hour and 3-4 the minute, so "09:30" gives 9 and 30; a shorter
        // string throws.
        int selectedHour = Integer.valueOf(dialog.time.substring(0, 2));
        int selectedMinute = Integer.valueOf(dialog.time.substring(3, 5));

        dialog.hourWheel.setCurrentItem(dialog.hourAdapter.getItemIndex(selectedHour));
        dialog.minuteWheel.setCurrentItem(dialog.minuteAdapter.getItemIndex(selectedMinute));

        dialog.dismiss();
    }
}
