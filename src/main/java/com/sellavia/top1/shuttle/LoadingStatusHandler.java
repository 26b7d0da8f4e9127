/*
 * Handles the passenger screen's load messages on the Handler's thread. Message 0 dismisses the
 * progress dialog and shows a reload toast, and message 1 builds the views through initViews
 * before dismissing the dialog. Other codes are ignored but still reported as handled.
 */
package com.sellavia.top1.shuttle;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class LoadingStatusHandler implements Handler.Callback {
	final ShuttlePassengerActivity activity;

	LoadingStatusHandler(ShuttlePassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.dismiss();
			AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");

			break;
		case 1:
			ShuttlePassengerActivity.initViews(activity);

			activity.progressDialog.dismiss();
			break;
		}

		return true;
	}
}
