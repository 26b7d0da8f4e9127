/*
 * Requests an SMS verification code for the phone number typed on the forgot-password screen, on a
 * background thread, and stores the reply on the activity.
 */
package com.sellavia.top1.myTop1;

import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.cache.AppUtils;

final class ForgetPasswordCodeThread extends Thread {
	
	final MyTop1ForgetPasswordActivity a;

	ForgetPasswordCodeThread(MyTop1ForgetPasswordActivity activity) {
        a = activity;
    }
	
	public final void run(){
		try {
			// The reply goes into codeResult and no handler message is posted. If the call throws,
			// codeResult keeps its earlier value and only a toast is shown.
			a.codeResult = TopOneApi.sendMobileVCode(a.phoneInput.getText().toString());
		} catch (Exception e) {
			AppUtils.showToastOnUiThread(a, "加载过程发生异常，请重新加载...");
		}
	}

}
