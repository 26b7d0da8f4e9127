package com.sellavia.top1.more;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;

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
   				file.createNewFile();
   				Bitmap pic = BitmapFactory.decodeResource(this.activity.getResources(), 2130837692);
   				FileOutputStream fos = new FileOutputStream(file);
   				pic.compress(Bitmap.CompressFormat.JPEG, 80, fos);
   				fos.flush();
   				fos.close();
   			}

   		} catch (Throwable e) {
   			e.printStackTrace();
   			MoreActivity.picPath = null;
   		}

   		// 通知handler继续执行
   		this.handler.sendEmptyMessageDelayed(1, 100);
   	}
}
