// Plain stand-in for the Alipay mobile payment SDK (a billing service). Every payment answers
// unpaid (user cancelled), unless a test's own call has set another answer with setAnswer.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class a {
	public static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";

	private static String answer = UNPAID;

	public a(Activity activity, Handler handler) {
	}

	/** For tests only: the answer the next payments give. */
	public static void setAnswer(String result) {
		answer = result == null ? UNPAID : result;
	}

	public String a(String orderInfo) {
		return answer;
	}
}
