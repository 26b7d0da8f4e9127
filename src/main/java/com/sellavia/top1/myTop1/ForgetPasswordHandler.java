/*
 * Handles the result messages of a password-reset request on the forgot-password activity. Code 0
 * means the call failed, and code 1 means resetResult is ready to be processed.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class ForgetPasswordHandler implements Handler.Callback {
    final MyTop1ForgetPasswordActivity a;

    ForgetPasswordHandler(MyTop1ForgetPasswordActivity activity) {
        a = activity;
    }
    

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
            // Both branches dismiss the dialog, so it must have been shown before the request
            // started.
            a.progressDialog.dismiss();
            AppUtils.showToastOnUiThread(a, "加载过程发生异常，请重新加载...");
			break;

		case 1:
			a.progressDialog.dismiss();
			a.handleResetResult();
			break;
		}
		// Returning true consumes every message, including codes other than 0 and 1.
		return true;
	}

}
