package com.sellavia.top1.widget;

import android.view.View;

/**
 * Dismisses the dialog, keeping the picked hour (the confirm button)
 */
final class HourConfirmListener implements View.OnClickListener {
    final HourPickerDialog dialog;

    HourConfirmListener(HourPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Leaves the wheel where it is, so the picked hour is kept.
        dialog.dismiss();
    }

}
