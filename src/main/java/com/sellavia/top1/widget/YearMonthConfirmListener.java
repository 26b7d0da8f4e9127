/*
 * Confirms the year-month dialog by dismissing it; the chosen year and month stay on the wheels
 * for getSelectedYear and getSelectedMonth.
 */
package com.sellavia.top1.widget;

import android.view.View;

/**
 * A standard listener to dismiss the dialog
 */
final class YearMonthConfirmListener implements View.OnClickListener {
    final YearMonthPickerDialog dialog;

    YearMonthConfirmListener(YearMonthPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
