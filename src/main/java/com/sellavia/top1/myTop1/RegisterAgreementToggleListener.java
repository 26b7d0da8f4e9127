/*
 * Toggles the register screen's agreed flag on each click. It swaps agreementView between the
 * unchecked and checked drawables to match the new value.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.R;

final class RegisterAgreementToggleListener implements View.OnClickListener {
	
	final MyTop1RegisterActivity a;

	RegisterAgreementToggleListener(MyTop1RegisterActivity activity) {
        a = activity;
    }

	public final void onClick(View v) {
		if (a.agreed) {
			a.agreed = false;
			a.agreementView.setBackgroundResource(R.drawable.check_box_uncheck);
		} else {
			a.agreed = true;
			a.agreementView.setBackgroundResource(R.drawable.check_box_checked);
		}

	}

}
