/*
 * Turns the download result from DownloadRunnable into the final notification, on the thread where
 * UpdateService created this handler. Message 1 offers the saved package for installation, message
 * 0 reports failure, and every case stops the service.
 */
package com.sellavia.top1.more;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler {
	final UpdateService service;

	DownloadHandler(UpdateService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			// 安装apk
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			// The archive MIME type makes this view intent open the package installer on the file
			// that ApkStorage prepared.
			installIntent.setDataAndType(Uri.fromFile(ApkStorage.apkFile), "application/vnd.android.package-archive");

			this.service.pendingIntent = PendingIntent.getActivity(this.service, 0,
					installIntent, 0);
			this.service.notification.setLatestEventInfo(this.service, this.service.appName,
					"下载成功，点击安装", this.service.pendingIntent);
			// Reusing notificationId replaces the progress notification instead of adding a second
			// one.
			this.service.notificationManager.notify(this.service.notificationId, this.service.notification);
			
			// 关闭服务
			this.service.stopSelf();

			break;

		case 0:
			// The pending intent here is still the one built in onStartCommand, so tapping the
			// failure notice reopens MoreActivity.
			this.service.notification.setLatestEventInfo(this.service, this.service.appName,
					"下载失败", this.service.pendingIntent);
			this.service.notificationManager.notify(this.service.notificationId, this.service.notification);
			this.service.stopSelf();
			break;

		default:
			// 关闭服务
			this.service.stopSelf();
			break;
		}
	}
}
