/*
 * Validates the add-card form when it is submitted. It collects every problem into one toast and
 * calls submitBindCard only when no problem was found.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class CreditCardSubmitClickListener implements View.OnClickListener {
	
	final MyTop1CreditCardAddActivity activity;
	
	CreditCardSubmitClickListener(final MyTop1CreditCardAddActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final void onClick(final View v) {
		String errors = "";
		// bankId 0 means no bank has been picked yet.
		if (activity.bankId == 0) {
			errors += "\r\n请选择银行";
		}
		// For bankId 13 the card number, expiry, CVV2 and ID checks are skipped, which matches the
		// sections that BankSelectListener hides.
		if (activity.bankId != 13) {
			if (activity.validMonth.equals("")) {
				errors += "\r\n请选择有效期";
			}
			// matches needs the whole string to fit; for example, a 10-digit number fails, while a
			// 16-digit number passes.
			if (!activity.cardNumberView.getText().toString().matches("[0-9]{12,20}")) {
				errors += "\r\n信用卡号格式不正确，请输入12-20位数字";
			}
			if (!activity.cvvInput.getText().toString().matches("[0-9]{3}")) {
				errors += "\r\nCVV2格式不正确，请输入3位数字";
			}
			if (activity.paperType == 0) {
				errors += "\r\n请选择证件类型";
			}
			if (!activity.idNumberInput.getText().toString().matches("[0-9]{1,18}")) {
				errors += "\r\n证件号码格式不正确，请输入1-18位数字";
			}
		}
		if (!activity.phoneInput.getText().toString().matches("[0-9]{11}")) {
			errors += "\r\n手机号格式不正确，请输入11位数字";
		}
		if (!activity.agreed) {
			errors += "\r\n请确认您已阅读并同意《示例公司支付协议》";
		}
		// Each error starts with a line break, so the toast lists the errors one per line.
		if (!errors.equals("")) {
			AppUtils.showToastOnUiThread(activity, errors);
		} else {
			activity.submitBindCard();
		}
	}

}
