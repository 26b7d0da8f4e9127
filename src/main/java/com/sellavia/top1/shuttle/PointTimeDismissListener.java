/*
 * When the time picker closes, its selected time is copied into the pickup time text and into the
 * bill through setModelName. Both take the same value read from the dialog.
 */
package com.sellavia.top1.shuttle;

import android.content.DialogInterface;

import com.sellavia.top1.widget.TimePickerDialog;

final class PointTimeDismissListener implements DialogInterface.OnDismissListener {
    final ShuttleStep2PointActivity activity;

    PointTimeDismissListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TimePickerDialog dialog = (TimePickerDialog) dialogInterface;
        this.activity.pickupTimeText.setText(dialog.getSelectedTime());
        this.activity.shuttleBill.setModelName(dialog.getSelectedTime());
    }
}
