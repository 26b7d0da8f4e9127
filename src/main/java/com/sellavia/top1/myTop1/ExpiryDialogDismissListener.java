/*
 * Copies the expiry chosen in the year-month picker into the add-card form when the dialog closes.
 */
package com.sellavia.top1.myTop1;

import android.content.DialogInterface;

import com.sellavia.top1.R;
import com.sellavia.top1.widget.YearMonthPickerDialog;

final class ExpiryDialogDismissListener implements DialogInterface.OnDismissListener {
	
	final MyTop1CreditCardAddActivity activity;
	
	ExpiryDialogDismissListener(final MyTop1CreditCardAddActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		YearMonthPickerDialog ymDialog = (YearMonthPickerDialog) dialog;
		// Dismissal also happens without a choice; an empty selected year leaves the previous
		// expiry values unchanged.
		if (!ymDialog.getSelectedYear().equals("")) {
			activity.expiryInput.setTextColor(activity.getResources().getColor(R.color.text));
			activity.expiryInput.setText(ymDialog.getSelectedYear() + "年 " + ymDialog.getSelectedMonth() + "月");
			activity.validYear = ymDialog.getSelectedYear();
			activity.validMonth = ymDialog.getSelectedMonth();
		}
	}

}
