/*
 * Runs on every dismissal of the airport time picker, touch-outside included. It copies
 * getSelectedTime into timeLabel and into bookingInfo's model name, then calls applyDuration with
 * "2", where the day-rent screen passes "09".
 */
package com.sellavia.top1.shuttle;

import android.content.DialogInterface;

import com.sellavia.top1.widget.TimePickerDialog;

final class AirportTimeDismissListener implements DialogInterface.OnDismissListener {
    final ShuttleStep2AirportActivity activity;

    AirportTimeDismissListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The cast holds only as long as this listener is attached to a TimePickerDialog.
        TimePickerDialog dialog = (TimePickerDialog) dialogInterface;
        this.activity.timeLabel.setText(dialog.getSelectedTime());
        this.activity.bookingInfo.setModelName(dialog.getSelectedTime());
        this.activity.applyDuration("2");
    }
}
