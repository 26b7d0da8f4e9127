package com.sellavia.top1.myTop1;

import android.view.View;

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
			activity.agreementCheckbox.setBackgroundResource(2130837606);
		} else {
			activity.agreed = true;
			activity.agreementCheckbox.setBackgroundResource(2130837605);
		}
	}
}
