/*
 * When the customer detail is loaded, builds a Bundle from the bill, the pre-bill result and the
 * customer detail and starts CopyOfExternalPartner with it. Otherwise it shows a network toast and
 * calls fetchPayResult, so a later tap can go through.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.msp.demo.CopyOfExternalPartner;
import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

/**
 * Opens the pay-way screen (Alipay or card) for the order just saved, with the same extras as the
 * self-drive bill's pay button.
 */
final class PayOrderClickListener implements View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep5Activity activity;

	PayOrderClickListener(SelfDriveStep5Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Like the card pay button, it needs the customer detail; without it the load is retried.
		if (activity.customerDetail != null) {
			activity.intent = new Intent(activity, CopyOfExternalPartner.class);
			Bundle extras = new Bundle();
			extras.putSerializable("CustomerDetail", activity.customerDetail);
			extras.putString("StoreName", activity.bill.getBrand());
			extras.putString("PreTime", activity.bill.getCategoryAndSize());
			extras.putString("ReturnTime", activity.bill.getSeriesAndModel());
			// The pre-bill result supplies the order number and the amount to pay.
			extras.putString("orderSN", activity.preBillResult.getPlaceName());
			extras.putString("orderType", "01");
			extras.putDouble("needPay", activity.preBillResult.getDistance());
			// CardCount is taken from the customer detail's getAge.
			extras.putInt("CardCount", activity.customerDetail.getAge());
			activity.intent.putExtras(extras);
			activity.startActivity(activity.intent);
			activity.overridePendingTransition(R.anim.push_up_in, R.anim.hold);
		} else {
			AppUtils.showToastOnUiThread(activity, "网络异常，请再次点击");
			// Only the reload is started here; the user must tap again once it has finished.
			activity.fetchPayResult();
		}
	}
}
