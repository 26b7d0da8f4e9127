/*
 * Starts UpdateService when the user accepts the update. It passes the app title as app_name and
 * the download URL from versionInfo as down_url, the two extras that onStartCommand reads.
 */
package com.sellavia.top1.more;

import android.content.DialogInterface;
import android.content.Intent;

import com.sellavia.top1.R;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;

	UpdateConfirmListener(MoreActivity activity) {
		this.activity = activity;
	}

	// 更新
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.activity, UpdateService.class); 

		// app_name 传值
		intent.putExtra("app_name", this.activity.getResources().getString(R.string.app_title));
		// versionInfo is set here, because this dialog only appears from checkUpdate after a
		// successful check.
		intent.putExtra("down_url", this.activity.versionInfo.getUpdateUrl());

		// Activity传值给Service，启动服务
		this.activity.startService(intent);
	}
}
