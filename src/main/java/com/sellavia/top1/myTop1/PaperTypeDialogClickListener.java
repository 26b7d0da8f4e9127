/*
 * Click listener that asks MyTop1CreditCardAddActivity for its managed dialog with id 2, which
 * showDialog builds through onCreateDialog.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

/**
 * Opens the activity's managed dialog with id 2.
 */
final class PaperTypeDialogClickListener implements View.OnClickListener {

	final MyTop1CreditCardAddActivity activity;

	PaperTypeDialogClickListener(MyTop1CreditCardAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.showDialog(2);
	}
}
