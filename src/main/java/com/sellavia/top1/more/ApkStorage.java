/*
 * Resolves where a downloaded update package is saved: a file named after the app inside a top1app
 * directory on external storage. It creates the directory and an empty file if they are missing,
 * and keeps both in static fields that UpdateService and DownloadHandler read later.
 */
package com.sellavia.top1.more;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class ApkStorage {
	
	public static File appDir = null;
	public static File apkFile = null;
		
	// 准备apk目标文件,不存在就创建一个
	public static void prepareApkFile(String appName) {
		// When storage is not mounted, both fields keep their earlier values, which is null on
		// first use; DownloadRunnable's use of apkFile then ends in its failure message.
		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
				.getExternalStorageState())) {
			appDir = new File(Environment.getExternalStorageDirectory()
					+ "//top1app");
			apkFile = new File(appDir + "/" + appName + ".apk");

			if (!appDir.exists()) {
				appDir.mkdirs();
			}
			
			if (!apkFile.exists()) {
				try {
					apkFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
