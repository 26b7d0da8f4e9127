/*
 * Handles the result message of a card-binding request for the card-adding activity, reading and
 * writing that activity's fields directly. A message whose what is 0 is a failure: it only
 * dismisses the progress dialog and shows a toast. A what of 1 checks the server contact code and,
 * on success, picks the next screen by orderType. Order types 1 and 2 open a bill screen; any
 * other type returns a result to the caller.
 */
package com.sellavia.top1.myTop1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

final class BindResultHandler implements Handler.Callback {

	final MyTop1CreditCardAddActivity activity;

	BindResultHandler(MyTop1CreditCardAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			activity.progressDialog.dismiss();
			AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
			break;
		case 1:
			activity.progressDialog.dismiss();
			// Code 0 means success; any other code shows the server's own message and leaves the
			// form open for another try.
			if(activity.contact.getCode() == 0) {
				AppUtils.showToastOnUiThread(activity, "绑定并提交支付成功，请等待银行返回信息");
				if(activity.orderType == 1) {
					activity.intent = new Intent(activity, MyTop1SelfDriveBillActivity.class);
					Bundle extras = new Bundle();
					extras.putSerializable("orderSN", activity.orderSn);
					extras.putSerializable("orderType", activity.orderType);
					extras.putString("orderStatus", "");
					activity.intent.putExtras(extras);
					// The form is finished before the bill screen starts, so pressing Back on the
					// bill does not return to this form.
					activity.finish();
					activity.startActivity(activity.intent);
					activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
				} else 	if(activity.orderType == 2) {
					activity.intent = new Intent(activity, MyTop1ShuttleBillActivity.class);
					Bundle extras = new Bundle();
					extras.putSerializable("orderSN", activity.orderSn);
					extras.putSerializable("orderType", activity.orderType);
					extras.putString("orderStatus", "");
					activity.intent.putExtras(extras);
					activity.finish();
					activity.startActivity(activity.intent);
					activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
				}else {
					// Any other order type hands back RESULT_OK with the card count raised by one,
					// e.g. cardCount 2 sends 3.
					activity.intent = new Intent();
					activity.intent.putExtra("cardCount", activity.cardCount + 1);
					activity.setResult(Activity.RESULT_OK, activity.intent);
					activity.finish();
					activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				}
			} else {
				AppUtils.showToastOnUiThread(activity, activity.contact.getMessage());
			}
			break;
		}
		// Returning true marks every message as handled, including unknown what values, which do
		// nothing.
		return true;
	}
}
