/*
 * Closes the payment screen's progress dialog when the customer-detail load ends. On failure
 * customerDetail keeps its previous value, and the pay listeners then ask for another tap and
 * reload.
 */
package com.sellavia.top1.shuttle;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

/**
 * Both 1 and 0 close the progress dialog; 0 also reports the failed load.
 */
final class CustomerLoadCallback implements Handler.Callback {
	final ShuttleStep6Activity activity;

	CustomerLoadCallback(ShuttleStep6Activity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.progressDialog.dismiss();
			break;
		case 0:
			activity.progressDialog.dismiss();
			AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
			break;
		}
		return true;
	}
}
