/*
 * Checks the picked time against the dialog's closing time before dismissing; if the time is too
 * late, a toast appears and the dialog stays open.
 */
package com.sellavia.top1.widget;

import android.view.View;

import com.sellavia.top1.cache.AppUtils;

/**
 * Dismisses the dialog unless the picked time is later than the closing time
 */
final class TimePickerConfirmListener implements View.OnClickListener {
    final TimePickerDialog dialog;

    TimePickerConfirmListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String hour = dialog.hourAdapter.getItem(dialog.hourWheel.getCurrentItem());
        // Hour "00" is compared as "23", the same way TimePickerDialog turns a closing hour of 0
        // into 23.
        if (hour.equals("00")) {
            hour = "23";
        }

        // With end "18:00", picking 18:30 is rejected while 18:00 is accepted.
        if (hour.equals(dialog.endTime.substring(0, 2)) && !dialog.minuteAdapter.getItem(dialog.minuteWheel.getCurrentItem()).equals("00")) {
            AppUtils.showDialogToast(dialog, String.format("您选的时间晚于营业时间%1$s，请重新选择", dialog.endTime));
        } else {
            dialog.dismiss();
        }
    }

}
