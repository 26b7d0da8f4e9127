/*
 * Handles the outcome of CancelBindThread on the handler's thread. On success it closes the cancel
 * screen and returns the reduced card count to the caller.
 */
package com.sellavia.top1.myTop1;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

final class CancelResultHandler implements Handler.Callback {
	
	final MyTop1CreditCardCancelActivity activity;
	
	CancelResultHandler(final MyTop1CreditCardCancelActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final boolean handleMessage(final Message msg) {
		switch (msg.what) {
		// Message 0 means the request itself failed, so cancelResult is not read here.
		case 0:
			activity.progressDialog.dismiss();
			AppUtils.showToastOnUiThread(activity, "提交过程发生异常，请重新提交...");
			break;
		case 1:
			activity.progressDialog.dismiss();
			// A result code of 0 means the unbind succeeded; any other code shows the server's
			// message and leaves the screen open.
			if (activity.cancelResult.getCode() == 0) {
				AppUtils.showToastOnUiThread(activity, "取消绑定成功");
				activity.intent = new Intent();
				// The caller receives the count minus one; for example, 2 bound cards become a
				// cardCount of 1 in the result Intent.
				activity.intent.putExtra("cardCount", activity.cardCount - 1);
				activity.setResult(Activity.RESULT_OK, activity.intent);
				activity.finish();
				activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			} else {
				AppUtils.showToastOnUiThread(activity, activity.cancelResult.getMessage());
			}
			break;
		}
		return true;
	}

}
