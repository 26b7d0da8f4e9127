/*
 * Turns the messages posted to loginHandler into UI updates on the login activity. Code 0
 * dismisses the progress dialog and shows an error toast; code 1 dismisses it and processes
 * loginResult.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class LoginHandler implements Handler.Callback {
    final MyTop1LoginActivity a;

    LoginHandler(MyTop1LoginActivity activity) {
        a = activity;
    }

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
            a.progressDialog.dismiss();
            AppUtils.showToastOnUiThread(a, "加载过程发生异常，请重新加载...");
			break;

		case 1:
			a.progressDialog.dismiss();
			a.handleLoginResponse();
			break;
		}
		// Returning true consumes every message, so unmatched codes are silently dropped.
		return true;
	}

}
