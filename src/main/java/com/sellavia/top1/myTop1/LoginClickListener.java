/*
 * Accepts the login name only if it is an 11-digit phone number or an email address. It then shows
 * a non-cancelable progress dialog and starts LoginThread, but only when the network is available.
 */
package com.sellavia.top1.myTop1;

import android.app.ProgressDialog;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class LoginClickListener implements View.OnClickListener {

	final MyTop1LoginActivity a;

	LoginClickListener(MyTop1LoginActivity activity) {
        a = activity;
    }

	public final void onClick(View arg0) {

		// 检查用户登录名是否符合规则
		if (!a.usernameInput.getText().toString().matches("[0-9]{11}")
				&& !a.usernameInput
						.getText()
						.toString()
						.matches(
								"^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")) {
			// Reached only when the name fails both patterns. For example, the ten digits
			// "1380013800" are too short for a phone number and have no @ for an email.
			AppUtils.showToastOnUiThread(a, "需填写手机号或邮箱格式，请您重新输入！");
		} else {
			// 检查网络状态
			if (AppUtils.isNetworkAvailable(a)) {
				// 显示进度对话框
				a.progressDialog = ProgressDialog.show(a, "", "加载中...", true,
						false);

				// 登录
				new LoginThread(a).start();
				// With no network the click does nothing and no message is shown. Otherwise the
				// dialog stays up until LoginHandler dismisses it.
				MyTop1LoginActivity.toggleKeyboard(a);
			}
		}
	}
}
