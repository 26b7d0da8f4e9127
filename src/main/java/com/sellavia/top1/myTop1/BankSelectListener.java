/*
 * Applies the bank chosen in the bank picker dialog to the add-card form and shows or hides the
 * card-detail sections for that bank.
 */
package com.sellavia.top1.myTop1;

import android.content.DialogInterface;
import android.view.View;

import com.sellavia.top1.R;

final class BankSelectListener implements DialogInterface.OnClickListener {
	
	final MyTop1CreditCardAddActivity activity;
	
	BankSelectListener(final MyTop1CreditCardAddActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.bankNameView.setTextColor(activity.getResources().getColor(R.color.text));
		// which is a position in bankList, valid because bankNames was built in the same order.
		activity.bankNameView.setText(activity.bankList.get(which).getLabel());
		activity.bankId = activity.bankList.get(which).getLevel();
		activity.bankName = activity.bankList.get(which).getLabel();
		// bankId 13 hides the card and tip sections, and CreditCardSubmitClickListener skips the
		// card-field checks for the same id.
		if (activity.bankId == 13) {
			activity.cardLayout.setVisibility(View.GONE);
			activity.tipLayout.setVisibility(View.GONE);
		} else {
			activity.cardLayout.setVisibility(View.VISIBLE);
			activity.tipLayout.setVisibility(View.VISIBLE);
		}
	}

}
