/*
 * Starts the payment only when exactly four characters are entered as the bound card's last
 * digits; otherwise it shows a toast.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class PayCardVerifyClickListener implements View.OnClickListener {
	
	final MyTop1CreditCardPayActivity activity;
	
	PayCardVerifyClickListener(final MyTop1CreditCardPayActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final void onClick(final View v) {
		if (activity.codeInput.getText().toString().length() == 4) {
			activity.submitPay();
		} else {
			AppUtils.showToastOnUiThread(activity, "请输入已绑定信用卡的后四位数字");
		}
	}

}
