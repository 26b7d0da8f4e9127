/*
 * Handles the outcome of PaySubmitThread. On a success code it replaces the pay screen with the
 * bill screen that matches the order type, passing the order serial number on.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

final class PayResultHandler implements Handler.Callback {
	
	final MyTop1CreditCardPayActivity activity;
	
	PayResultHandler(final MyTop1CreditCardPayActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final boolean handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.dismiss();
			AppUtils.showToastOnUiThread(activity, "提交过程发生异常，请重新提交...");
			break;
		case 1:
			activity.progressDialog.dismiss();
			// Code 0 means the server accepted the payment; other codes show the server's message
			// and keep the pay screen open.
			if (activity.contact.getCode() == 0) {
				AppUtils.showToastOnUiThread(activity, "提交支付成功，请等待银行返回信息");
				// orderType 1 goes to the self-drive bill with type 1, and every other type goes
				// to the shuttle bill, which receives the actual orderType.
				if (activity.orderType == 1) {
					activity.intent = new Intent(activity, MyTop1SelfDriveBillActivity.class);
					activity.extras = new Bundle();
					activity.extras.putSerializable("orderSN", activity.orderSn);
					activity.extras.putSerializable("orderType", 1);
					activity.extras.putSerializable("orderStatus", "");
					activity.intent.putExtras(activity.extras);
					// finish is called before startActivity, so the pay screen is removed from the
					// back stack and Back from the bill does not return to it.
					activity.finish();
					activity.startActivity(activity.intent);
					activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				} else {
					activity.intent = new Intent(activity, MyTop1ShuttleBillActivity.class);
					activity.extras = new Bundle();
					activity.extras.putSerializable("orderSN", activity.orderSn);
					activity.extras.putSerializable("orderType", activity.orderType);
					activity.extras.putSerializable("orderStatus", "");
					activity.intent.putExtras(activity.extras);
					activity.finish();
					activity.startActivity(activity.intent);
					activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			} else {
				AppUtils.showToastOnUiThread(activity, activity.contact.getMessage());
			}
			break;
		}
		return true;
	}

}
