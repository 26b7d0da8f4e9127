/*
 * Downloads an update package in the background and shows its progress in a status-bar
 * notification. onStartCommand reads the app name and URL, prepares the target file through
 * ApkStorage, builds the notification with a custom progress layout, and starts DownloadRunnable
 * on a new thread. download streams the file and moves the progress bar in 5% steps.
 * DownloadHandler then posts the final notice and stops the service.
 */
package com.sellavia.top1.more;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.sellavia.top1.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载最新版本安装程序
 * */
public class UpdateService extends Service {

	NotificationManager notificationManager;
	Notification notification; // 状态栏的通知信息
	/**
	 * Every notify call in this service and in DownloadHandler uses this id, so there is only ever
	 * one entry and each call replaces the last.
	 */
	int notificationId = 0;
	RemoteViews remoteViews;
	PendingIntent pendingIntent;
	String appName;
	/**
	 * Static, and overwritten with the down_url extra by each onStartCommand before the download
	 * thread reads it.
	 */
	static String downloadUrl = "http://dl.wandoujia.com/files/phoenix/3.20.1.3719/wandoujia-wandoujia_wap_3.20.1.3719.apk";
	Intent intent;

	/**
	 * Returns the number of bytes written, as a long; DownloadRunnable treats a positive count as
	 * success.
	 */
	public final long download(String urlStr, String filePath) throws Exception {

		int hasRead = 0;
		int percent = 0;

		URL url = new URL(urlStr);
		HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
		urlConn.setConnectTimeout(10000);
		urlConn.setReadTimeout(10000);
		// getContentLength gives -1 when the server sends no length.
		int fileSize = urlConn.getContentLength();

		// Only 404 is checked here; other error codes reach getInputStream, which throws an
		// IOException for them.
		if (urlConn.getResponseCode() == 404) {
			throw new Exception("fail!");
		}

		InputStream inStream = urlConn.getInputStream();
		// Passing false truncates the file, so a rerun overwrites any earlier package.
		OutputStream os = new FileOutputStream(filePath, false);
		try {
			byte[] buffer = new byte[1024];
			int byteread;
			while ((byteread = inStream.read(buffer)) != -1) {

				os.write(buffer, 0, byteread);
				hasRead += byteread;

				// In long, past about 21 MB too; a zero or unknown length moves no further than 5%
				if ((percent == 0 || (fileSize > 0 && (hasRead * 100L) / fileSize - 5 >= percent))) {
					percent += 5;
					remoteViews.setTextViewText(R.id.tv_percent, percent + "%");
					remoteViews.setProgressBar(R.id.pb_progress, 100, percent,
							false);
					notificationManager.notify(notificationId, notification);
				}
			}
		} finally {
			if (urlConn != null) {
				urlConn.disconnect();
			}
			inStream.close();
			os.close();
		}
		return hasRead;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings({ "deprecation" })
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// 下载开始
		this.appName = intent.getStringExtra("app_name");
		downloadUrl = intent.getStringExtra("down_url");

		ApkStorage.prepareApkFile(this.appName);

		this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		this.notification = new Notification();

		this.notification.icon = R.drawable.ic_launcher; // 设置通知的图标
		this.notification.tickerText = "开始下载 "; // 设置通知的内容

		this.intent = new Intent(this, MoreActivity.class);
		// 获取PendingIntent
		this.pendingIntent = PendingIntent.getActivity(this, 0, this.intent, 0);
		// 设置通知的事件消息
		this.notification.setLatestEventInfo(this, this.appName, "下载：0%", this.pendingIntent);
		// 用notificationManager的notify方法通知用户生成标题栏消息通知
		this.notificationManager.notify(this.notificationId, this.notification);

		// This layout becomes the notification's content view, and download updates its percent
		// text and progress bar.
		this.remoteViews = new RemoteViews(getPackageName(),
				R.layout.download_progress);
		this.remoteViews.setTextViewText(R.id.tv_title, "正在下载");
		this.remoteViews.setTextViewText(R.id.tv_percent, "0%");
		this.remoteViews.setProgressBar(R.id.pb_progress, 100, 0, false);

		this.notification.contentView = this.remoteViews;

		this.intent = new Intent(this, MoreActivity.class);
		this.intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		this.pendingIntent = PendingIntent.getActivity(this, 0, this.intent, 0);
		this.notification.contentIntent = this.pendingIntent;
		this.notificationManager.notify(this.notificationId, this.notification);

		// Created on the main thread, where onStartCommand runs, so DownloadHandler processes its
		// messages there.
		DownloadHandler downloadHandler = new DownloadHandler(this);

		// One Message is shared with DownloadRunnable, which sets its what field before sending
		// it.
		final Message message = new Message();

		new Thread(new DownloadRunnable(this, message, downloadHandler)).start();

		// Restarted after its process is killed, the service gets its intent again, not null
		return START_REDELIVER_INTENT;
	}

}
