/*
 * Starts a version check on click. It shows a progress dialog that cannot be cancelled, installs a
 * fresh handler whose UpdateHandler callback closes that dialog, and then runs VersionCheckThread,
 * which reports back through the handler.
 */
package com.sellavia.top1.more;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class CheckUpdateClickListener implements View.OnClickListener {
	final MoreActivity activity;

	CheckUpdateClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// With no network, the click does nothing and no dialog appears.
		if (AppUtils.isNetworkAvailable(this.activity)) {
			this.activity.progressDialog = ProgressDialog.show(this.activity,
					"", "提交中...", true, false);
			this.activity.handler = new Handler(new UpdateHandler(this));
			new VersionCheckThread(this.activity).start();
		}
	}
}
