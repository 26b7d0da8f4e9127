/*
 * Click listener that opens a YearMonthPickerDialog over MyTop1CreditCardAddActivity. The chosen
 * value reaches the activity only through its yearMonthListener.
 */
package com.sellavia.top1.myTop1;

import android.app.Dialog;
import android.view.View;

import com.sellavia.top1.widget.YearMonthPickerDialog;

final class ExpiryDialogClickListener implements View.OnClickListener {
		
	final MyTop1CreditCardAddActivity activity;
	
	ExpiryDialogClickListener(MyTop1CreditCardAddActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public final void onClick(View v) {
		
		// A new dialog is built on every click.
		final Dialog dialog = new YearMonthPickerDialog(activity);
		dialog.setCanceledOnTouchOutside(true);
		// yearMonthListener runs on every dismiss, including a tap outside the dialog.
		dialog.setOnDismissListener(activity.yearMonthListener);
		dialog.show();
	}
}
