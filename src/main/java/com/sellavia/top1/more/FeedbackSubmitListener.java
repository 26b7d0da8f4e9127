/*
 * Checks a feedback submission in three steps: the text must be non-empty, a customer id must be
 * stored, and the network must be up. Only then does it show a dialog that cannot be cancelled,
 * install a handler backed by FeedbackHandler, and start FeedbackSubmitThread.
 */
package com.sellavia.top1.more;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.myTop1.MyTop1LoginActivity;

final class FeedbackSubmitListener implements View.OnClickListener {
	final MoreFeedbackActivity activity;
	
	FeedbackSubmitListener(MoreFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		if (activity.contentInput.getText().toString().length() > 0) {
			// custId is the empty string when no EncryptCustID is stored, meaning the user is not
			// logged in.
			if (!activity.custId.equals("")) {
				// With no network, the click does nothing.
				if (AppUtils.isNetworkAvailable(activity)) {
					activity.progressDialog = ProgressDialog.show(activity, "", "提交中...",
							true, false);
					activity.handler = new Handler(new FeedbackHandler(activity));
					new FeedbackSubmitThread(activity).start();
				}
			} else {
				AppUtils.showToastOnUiThread(activity, "请您登陆后再提交。");
				// Without an id, the user is sent to the login screen with Type set to 3.
				// MoreFeedbackActivity.onResume rereads the id when they come back.
				activity.intent = new Intent(activity, MyTop1LoginActivity.class);
				activity.extras = new Bundle();
				activity.extras.putInt("Type", 3);
				activity.intent.putExtras(activity.extras);
				this.activity.startActivity(activity.intent);
				this.activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
			}
		} else {
			AppUtils.showToastOnUiThread(activity, "请您先输入放反馈内容。");
		}
	}
}
