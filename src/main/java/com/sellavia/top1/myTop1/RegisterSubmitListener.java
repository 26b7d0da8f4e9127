/*
 * Checks every registration field and collects all failures into one toast. The register request
 * starts only when no check fails.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class RegisterSubmitListener implements View.OnClickListener {

	final MyTop1RegisterActivity a;

	RegisterSubmitListener(MyTop1RegisterActivity activity) {
		a = activity;
	}

	public final void onClick(View v) {
		// 验证注册信息格式
		String errors = "";

		// 2-7个汉字，或字母、数字、下划线
		if (!a.nameInput.getText().toString().matches("(([一-龥]{2,7})|(\\w+))")) {
			// \\w+ accepts letters, digits or underscores of any length, such as "ab_1". A name
			// mixing Chinese and Latin characters, such as "张a", fails both alternatives.
			errors += "\r\n姓名格式不正确，请输入2~7个汉字或字母与空格";
		}

		// 性别检查
		if (a.gender == 9) {
			// The value 9 is treated as no gender chosen; the two select listeners set 0 or 1.
			errors += "\r\n请选择性别";
		}

		// 手机号检查
		if (!a.phoneInput.getText().toString().matches("[0-9]{11}")) {
			errors += "\r\n手机号格式不正确，请输入11位数字";
		}

		// 密码检查，字母，数字，下划线
		if (!a.passwordInput.getText().toString().matches("\\w{6,18}")) {
			errors += "\r\n密码格式不正确，长度在6~18之间，只能包含字符、数字和下划线";
		}

		// 两次输入密码是否一致
		if (!a.passwordInput.getText().toString()
				.equals(a.confirmPasswordInput.getText().toString())) {
			errors += "\r\n登陆密码与确认密码格式不一致";
		}

		// codeResult stays null until a code request succeeds.
		if (a.codeResult == null) {
			errors += "\r\n请点击免费获取验证码";
		} else {
			// 验证码检查
			if (!a.codeResult.getMessage()
					.equals(a.codeInput.getText().toString())) {
				// The typed code must equal the message of the code reply exactly; neither side is
				// trimmed.
				errors += "\r\n您输入的验证码与获取的验证码不一致，请重新输入";
			}
		}

		// 协议点选
		if (!a.agreed) {
			errors += "\r\n请确认您已阅读并同意示例出行注册协议";
		}

		// 显示验证信息
		if (!errors.equals("")) {
			AppUtils.showToastOnUiThread(a, errors);
		} else {
			// This is reached only when errors is still empty.
			MyTop1RegisterActivity.startRegisterRequest(a);
		}
	}
}
