// Plain stand-in for the Alipay mobile payment SDK (a billing service). Every payment answers
// unpaid (user cancelled).
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

/**
 * Ignores its arguments; a(orderInfo) always answers UNPAID.
 */
public class a {
	public static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";

	public a(Activity activity, Handler handler) {
	}

	public String a(String orderInfo) {
		return UNPAID;
	}
}
