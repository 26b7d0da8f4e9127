/*
 * Click listener that requests a registration code. It checks for exactly eleven digits and then
 * for a network. Only then does it lock the phone field and send button and start
 * RegisterCodeThread.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

final class RegisterCodeClickListener implements View.OnClickListener {

	final MyTop1RegisterActivity a;

	RegisterCodeClickListener(MyTop1RegisterActivity activity) {
        a = activity;
    }

	public final void onClick(View v) {
		// 检查手机号格式
		if (!a.phoneInput.getText().toString().matches("[0-9]{11}")) {
			// A failed format check stops here, before the network is tested.
			AppUtils.showToastOnUiThread(a, "手机号格式不正确，请输入11位数字");
		} else {
			// 检查网络状态
			if (AppUtils.isNetworkAvailable(a)) {
				// 禁用手机号输入框
				a.phoneInput.setEnabled(false);
				// Reached only with an eleven-digit number and a network; with no network the
				// click does nothing visible.
				a.phoneInput.setTextColor(a.getResources().getColor(
						R.color.gray));

				// 提示用户验证码已发送
				AppUtils.showToastOnUiThread(a, "验证码已发送，请您耐心等待");

				// 发送请求
				new RegisterCodeThread(a).start();

				// 停用接收验证码按钮
				a.sendCodeButton.setEnabled(false);
				a.sendCodeButton.setBackgroundResource(R.drawable.btn_disabled);
			}
		}
	}

}
