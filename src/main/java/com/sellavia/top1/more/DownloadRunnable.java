/*
 * Runs UpdateService.download on a worker thread, writing into the file ApkStorage prepared, and
 * posts the outcome through the shared Message. It sends what 1 after a positive byte count and
 * what 0 after any exception, including a null apkFile.
 */
package com.sellavia.top1.more;

import android.os.Handler;
import android.os.Message;

final class DownloadRunnable implements Runnable {
	final UpdateService service;
	private final Message message;
	private final Handler handler;

	DownloadRunnable(UpdateService service, Message message, Handler handler) {
		this.service = service;
		this.message = message;
		this.handler = handler;
	}

	@Override
	public final void run() {
		try {
			if (service.download(UpdateService.downloadUrl, ApkStorage.apkFile.toString()) > 0) { 
				this.message.what = 1;
				this.handler.sendMessage(message);
			}

		} catch (Exception e) {
			e.printStackTrace();
			this.message.what = 0;
			this.handler.sendMessage(this.message);
		}
	}
}
