/*
 * Checks that exactly four characters were entered before starting the card unbind; otherwise it
 * shows a toast asking for the card's last four digits.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class CancelCardVerifyClickListener implements View.OnClickListener {
	
	final MyTop1CreditCardCancelActivity activity;
	
	CancelCardVerifyClickListener(final MyTop1CreditCardCancelActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final void onClick(final View v) {
		// Only the length is checked here, so non-digit input still reaches submitCancel.
		if (activity.codeInput.getText().toString().length() == 4) {
			activity.submitCancel();
		} else {
			AppUtils.showToastOnUiThread(activity, "请输入已绑定信用卡的后四位数字");
		}
	}

}
