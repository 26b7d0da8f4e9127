/*
 * Handles the bill-loading result on the self-drive bill screen. Both codes dismiss the progress
 * dialog; then 0 shows an error toast and 1 renders the bill through showBillDetail.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class SelfDriveBillHandler implements Handler.Callback {
	
	final MyTop1SelfDriveBillActivity a;

	SelfDriveBillHandler(MyTop1SelfDriveBillActivity activity) {
		a = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			a.progressDialog.dismiss();
			AppUtils.showToastOnUiThread(a, "加载过程发生异常，请重新加载...");
			break;

		case 1:
			a.progressDialog.dismiss();
			MyTop1SelfDriveBillActivity.showBillDetail(a);
			break;
		}
		// Returning true consumes every message, unmatched codes included.
		return true;
	}

}
