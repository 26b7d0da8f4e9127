/*
 * Click listener that starts a password-reset code request once the phone field holds exactly
 * eleven digits. Otherwise it only shows a format toast.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

final class ForgetPasswordCodeClickListener implements View.OnClickListener {

	final MyTop1ForgetPasswordActivity activity;
	
	ForgetPasswordCodeClickListener(final MyTop1ForgetPasswordActivity myActivity) {
		activity = myActivity;
	}
	
	@Override
	public final void onClick(final View v) {
		// matches needs the whole text to fit, so a ten-digit number or one with a space fails.
		if (activity.phoneInput.getText().toString().matches("[0-9]{11}")) {
			// Locking the phone field and the send button keeps the number fixed and blocks a
			// second request from this button.
			activity.phoneInput.setEnabled(false);
			activity.phoneInput.setTextColor(activity.getResources().getColor(R.color.gray));
			AppUtils.showToastOnUiThread(activity, "验证码已发送，请您耐心等待");
			
			new ForgetPasswordCodeThread(activity).start();
			
			activity.sendCodeButton.setEnabled(false);
			activity.sendCodeButton.setBackgroundResource(R.drawable.btn_disabled);
		} else {
			AppUtils.showToastOnUiThread(activity, "手机号格式不正确，请输入11位数字");
		}
	}
}
