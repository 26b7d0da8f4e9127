package com.sellavia.top1.widget;

import android.view.View;

/**
 * Resets the wheel to the initial hour and dismisses the dialog
 */
final class HourCancelListener implements View.OnClickListener {
    final HourPickerDialog dialog;

    HourCancelListener(HourPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // initialValue must parse as an integer here too. The wheel returns to it just before the
        // dialog closes.
        int selectedHour = Integer.valueOf(dialog.initialValue);
        dialog.hourWheel.setCurrentItem(dialog.hourAdapter.getItemIndex(selectedHour));
        dialog.dismiss();
    }
}
