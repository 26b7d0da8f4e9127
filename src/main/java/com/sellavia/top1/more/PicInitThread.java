/*
 * Makes sure a PNG copy of the share picture exists on disk for ShareClickListener, preferring
 * external storage and falling back to the app's files directory. The chosen path goes into
 * MoreActivity.picPath. The file is written only when it is missing, so later runs reuse it.
 * Whatever happens, the thread ends by posting message 1 to the handler after 100 ms.
 */
package com.sellavia.top1.more;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import com.sellavia.top1.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 初始化分享图标
 */
final class PicInitThread extends Thread {
    private final Handler handler;
	final MoreActivity activity;

    PicInitThread(MoreActivity activity, Handler handler) {
    	this.activity = activity;
        this.handler = handler;
	}

    @Override
   	public final void run() {

           // 如果SD卡挂载就创建路径
   		try {
   			// External storage is used only when it is mounted and its root directory exists.
   			if (android.os.Environment.MEDIA_MOUNTED
   					.equals(android.os.Environment.getExternalStorageState())
   					&& Environment.getExternalStorageDirectory().exists()) {
   				MoreActivity.picPath = Environment.getExternalStorageDirectory()
   						.getAbsolutePath() + "/pic.png";
   			} else{
   				MoreActivity.picPath = this.activity.getApplication().getFilesDir()
   						.getAbsolutePath() + "/pic.png";
   			}

   			File file = new File(MoreActivity.picPath);

   			if (!file.exists()) {
   				// createNewFile comes first, so the file exists even if decoding or writing then
   				// fails; the catch below removes it.
   				file.createNewFile();
   				Bitmap pic = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.pic);
   				FileOutputStream fos = new FileOutputStream(file);
   				try {
   					// compress reports a failed write (a full card) by its result
   					if (!pic.compress(Bitmap.CompressFormat.PNG, 80, fos)) {
   						throw new IOException("pic.png not written");
   					}
   					fos.flush();
   				} finally {
   					// Closing in finally releases the stream even when compress returns false or
   					// throws.
   					fos.close();
   				}
   			}

   		} catch (Throwable e) {
   			e.printStackTrace();
   			// A half-written picture goes, so that the next run writes it again
   			if (MoreActivity.picPath != null) {
   				new File(MoreActivity.picPath).delete();
   			}
   			// A null picPath is what ShareClickListener then passes as the image path.
   			MoreActivity.picPath = null;
   		}

   		// 通知handler继续执行
   		this.handler.sendEmptyMessageDelayed(1, 100);
   	}
}
