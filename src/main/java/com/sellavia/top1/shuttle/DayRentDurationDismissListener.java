/*
 * Receives the hour picker when it closes and passes its selected hour to the activity's
 * applyDuration. The update is skipped when the selection equals the empty string.
 */
package com.sellavia.top1.shuttle;

import android.content.DialogInterface;

import com.sellavia.top1.widget.HourPickerDialog;

final class DayRentDurationDismissListener implements DialogInterface.OnDismissListener {
    final ShuttleStep2DayRentActivity activity;

    DayRentDurationDismissListener(ShuttleStep2DayRentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The cast assumes that the dismissed dialog is an HourPickerDialog, as the one shown by
        // DayRentDurationDialogClickListener is.
        HourPickerDialog dialog = (HourPickerDialog) dialogInterface;
        if (!dialog.getSelectedHour().equals("")) {
            this.activity.applyDuration(dialog.getSelectedHour());
        }
    }
}
