/*
 * Validates the forgot-password form and calls resetPassword only when every check passes.
 * Otherwise it shows all errors together in one toast.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class ResetPasswordClickListener implements View.OnClickListener {
	
	final MyTop1ForgetPasswordActivity activity;
	
	ResetPasswordClickListener(final MyTop1ForgetPasswordActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final void onClick(final View v) {
		String errors = "";
		if (!activity.phoneInput.getText().toString().matches("[0-9]{11}")) {
			errors += "\r\n手机号格式不正确，请输入11位数字";
		}
		// \w accepts letters, digits and underscore, so "abc_12" passes and "abc-12" fails.
		if (!activity.newPasswordInput.getText().toString().matches("\\w{6,18}")) {
			errors += "\r\n密码格式不正确，长度在6~18之间，只能包含字符、数字和下划线";
		}
		if (!activity.newPasswordInput.getText().toString().equals(activity.confirmPasswordInput.getText().toString())) {
			errors += "\r\n登陆密码与确认密码格式不一致";
		}
		// codeResult stays null until a verification code has been requested, so that case gets
		// its own message.
		if (activity.codeResult == null) {
			errors += "\r\n请点击免费获取验证码";
		} else if (!activity.codeResult.getMessage().equals(activity.codeInput.getText().toString())) {
			errors += "\r\n您输入的验证码与获取的验证码不一致，请重新输入";
		}
		if (!errors.equals("")) {
			AppUtils.showToastOnUiThread(activity, errors);
		} else {
			activity.resetPassword();
		}
	}

}
