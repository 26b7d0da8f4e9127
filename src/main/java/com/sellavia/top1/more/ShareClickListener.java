/*
 * Opens the one-key share dialog. The app title is used as the notification text, the share string
 * as title, text and comment, and the picture PicInitThread wrote as the image.
 */
package com.sellavia.top1.more;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.sellavia.top1.R;

final class ShareClickListener implements View.OnClickListener {
	final MoreActivity activity;

	ShareClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// ShareSDK is initialised on every click, before the share dialog is built.
		ShareSDK.initSDK(this.activity);
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ic_launcher, this.activity.getResources().getString(R.string.app_title));
		oks.setTitle(this.activity.getResources().getString(R.string.app_share_text));
		oks.setText(this.activity.getResources().getString(R.string.app_share_text));
		// picPath is null if PicInitThread has not finished yet or has failed, and the dialog then
		// gets a null image path.
		oks.setImagePath(MoreActivity.picPath);
		oks.setUrl("http://m.carservice.example");
		oks.setComment(this.activity.getResources().getString(R.string.app_share_text));
		oks.setSilent(false);
		oks.show(this.activity);
	}
}
