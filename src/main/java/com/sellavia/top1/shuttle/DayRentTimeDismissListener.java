/*
 * Copies the picked time into timeLabel and into bookingInfo's model name on every dismissal, then
 * calls applyDuration with "09", where the airport screen passes "2".
 */
package com.sellavia.top1.shuttle;

import android.content.DialogInterface;

import com.sellavia.top1.widget.TimePickerDialog;

final class DayRentTimeDismissListener implements DialogInterface.OnDismissListener {
    final ShuttleStep2DayRentActivity activity;

    DayRentTimeDismissListener(ShuttleStep2DayRentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The cast requires that this listener is attached only to a TimePickerDialog.
        TimePickerDialog dialog = (TimePickerDialog) dialogInterface;
        this.activity.timeLabel.setText(dialog.getSelectedTime());
        this.activity.bookingInfo.setModelName(dialog.getSelectedTime());
        this.activity.applyDuration("09");
    }
}
