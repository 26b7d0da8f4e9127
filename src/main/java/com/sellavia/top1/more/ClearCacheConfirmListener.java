/*
 * Once the user confirms, deletes the whole top1app directory on external storage, which is also
 * where ApkStorage keeps downloaded update packages, and then shows a toast through the listener's
 * activity.
 */
package com.sellavia.top1.more;

import android.content.DialogInterface;
import android.os.Environment;

import com.sellavia.top1.cache.AppUtils;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
		final ClearCacheClickListener listener;
	
		ClearCacheConfirmListener(ClearCacheClickListener listener) {
			this.listener = listener;
		}
		
		@Override
		public final void onClick(DialogInterface dialog, int which) {
			AppUtils.deleteDirectory(Environment.getExternalStorageDirectory().getPath() + "/top1app");
			AppUtils.showToastOnUiThread(this.listener.activity, "清除缓存成功。");
		}
	}
