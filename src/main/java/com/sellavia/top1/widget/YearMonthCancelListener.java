package com.sellavia.top1.widget;

import android.view.View;

/**
 * A standard cancel listener to dismiss the dialog
 */
final class YearMonthCancelListener implements View.OnClickListener {
    final YearMonthPickerDialog dialog;

    YearMonthCancelListener(YearMonthPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only closes, exactly as confirm does, and the wheels keep their position.
        dialog.dismiss();
    }

}
