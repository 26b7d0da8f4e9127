/*
 * When the hour picker closes, its chosen hours are written back to carGroupText and, as a number,
 * to the bill's deposit.
 */
package com.sellavia.top1.shuttle;

import android.content.DialogInterface;

import com.sellavia.top1.widget.HourPickerDialog;

final class PointWaitHoursDismissListener implements DialogInterface.OnDismissListener {
    final ShuttleStep2PointActivity activity;

    PointWaitHoursDismissListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        HourPickerDialog dialog = (HourPickerDialog) dialogInterface;
        // An empty selection changes nothing. Otherwise the text must parse as a double, e.g. "3"
        // sets the deposit to 3.0; non-numeric text throws NumberFormatException after the text
        // view was already updated.
        if (!dialog.getSelectedHour().equals("")) {
            this.activity.carGroupText.setText(dialog.getSelectedHour());
            this.activity.shuttleBill.setDeposit(Double.valueOf(dialog.getSelectedHour()));
        }
    }
}
