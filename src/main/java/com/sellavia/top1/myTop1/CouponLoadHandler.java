/*
 * Reacts to CouponLoadThread's result. Message 1 renders the coupon list and then hides the
 * progress dialog, and message 0 hides the dialog and shows a retry toast.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class CouponLoadHandler implements Handler.Callback {
	
	final MyTop1DiscountCouponActivity activity;
	
	CouponLoadHandler(final MyTop1DiscountCouponActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final boolean handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.dismiss();
			AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
			break;
		case 1:
			activity.showCouponList();
			// An exception from dismiss is swallowed here, so an already-closed dialog does not
			// disrupt the list that was just shown.
			try {
				activity.progressDialog.dismiss();
			} catch (final Exception e) {
				break;
			}
		}
		return true;
	}

}
