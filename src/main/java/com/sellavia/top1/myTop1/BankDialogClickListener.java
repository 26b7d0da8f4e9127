/*
 * Click listener that asks the card-adding activity to show its managed dialog with id 1 whenever
 * the attached view is tapped.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

final class BankDialogClickListener implements View.OnClickListener {

	final MyTop1CreditCardAddActivity activity;

	BankDialogClickListener(MyTop1CreditCardAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.showDialog(1);
	}
}
