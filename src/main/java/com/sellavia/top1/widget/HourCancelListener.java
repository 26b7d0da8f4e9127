package com.sellavia.top1.widget;

import android.view.View;

/**
 * A standard cancel listener to dismiss the dialog
 */
final class HourCancelListener implements View.OnClickListener {
    final HourPickerDialog dialog;

    HourCancelListener(HourPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Leaves the wheel where it is; nothing is reset on cancel.
        dialog.dismiss();
    }

}
