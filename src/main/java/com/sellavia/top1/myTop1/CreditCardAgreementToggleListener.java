/*
 * Click listener that toggles the credit-card screen's agreed flag and its checkbox drawable. Both
 * live on MyTop1CreditCardAddActivity and change together on each click, so two clicks restore the
 * first state.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.R;

final class CreditCardAgreementToggleListener implements View.OnClickListener {

	final MyTop1CreditCardAddActivity activity;

	CreditCardAgreementToggleListener(MyTop1CreditCardAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Flips agreed and swaps the icon so the two always stay in step.
		if(activity.agreed) {
			activity.agreed = false;
			activity.agreementCheckbox.setBackgroundResource(R.drawable.check_box_uncheck);
		} else {
			activity.agreed = true;
			activity.agreementCheckbox.setBackgroundResource(R.drawable.check_box_checked);
		}
	}
}
