/*
 * Reacts to the customer-detail load on the handler's thread. Every message closes the loading
 * dialog, and only 0 adds an error toast. Returning true tells Handler the message is consumed.
 */
package com.sellavia.top1.selfDrive;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

/**
 * Handles SelfDriveStep5LoadThread's result: 1 means customerDetail was loaded, 0 that the load
 * failed. Both dismiss the loading dialog.
 */
final class SelfDriveStep5MessageCallback implements Handler.Callback {

	/** 句柄 */
	final SelfDriveStep5Activity activity;

	SelfDriveStep5MessageCallback(SelfDriveStep5Activity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		// The dismiss comes before the check, so any what value ends the loading state, including
		// unexpected ones.
		activity.loadingDialog.dismiss();
		if (msg.what == 0) {
			AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
		}
		return true;
	}
}
