/*
 * Fetches an SMS verification code for the entered phone number in the background and stores it in
 * codeResult. RegisterSubmitListener later compares it with the typed code.
 */
package com.sellavia.top1.myTop1;

import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.cache.AppUtils;

final class RegisterCodeThread extends Thread {
	
    final MyTop1RegisterActivity a;

    RegisterCodeThread(MyTop1RegisterActivity activity) {
        a = activity;
    }

	@Override
	public final void run() {
		try {
			// 获取短信验证码
			a.codeResult = TopOneApi.sendMobileVCode(a.phoneInput.getText().toString());
		} catch (Exception e) {
			// On failure codeResult keeps its earlier value. If it is still null, submit asks the
			// user to request a code.
			AppUtils.showToastOnUiThread(a, "加载过程发生异常，请重新加载...");
		}
	}

}
