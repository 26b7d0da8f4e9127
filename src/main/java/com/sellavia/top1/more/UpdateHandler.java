/*
 * Finishes a version check on the UI thread. Message 1 hands the fetched versionInfo to
 * checkUpdate, message 0 shows an error toast, and both dismiss the progress dialog.
 */
package com.sellavia.top1.more;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class UpdateHandler implements Handler.Callback {
	final CheckUpdateClickListener listener;

	UpdateHandler(CheckUpdateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 激活检测下载
			this.listener.activity.checkUpdate();
			this.listener.activity.progressDialog.dismiss();
			break;
		case 0:
			AppUtils.showToastOnUiThread(this.listener.activity, "检查更新异常");
			this.listener.activity.progressDialog.dismiss();
			break;
		}
		// Returning true stops the Handler from processing the message any further.
		return true;
	}
}
