/*
 * Sends a saved shuttle order to CopyOfExternalPartner. It requires saveResult to be set, because
 * getName is called on it, and it reads the bill's getters and the activity's extras into a single
 * bundle.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.msp.demo.CopyOfExternalPartner;
import com.sellavia.top1.cache.AppUtils;

/**
 * Opens the pay-way screen for the order just saved, with the extras the bill screen's pay button
 * sends. Without the customer detail a toast asks for another tap and the detail is loaded again.
 */
final class AlipayClickListener implements View.OnClickListener {
	final ShuttleStep6Activity activity;

	AlipayClickListener(ShuttleStep6Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.customerDetail == null) {
			AppUtils.showToastOnUiThread(activity, "网络异常，请再次点击");
			// loadPayState fetches the detail again so that a later tap can proceed; this tap ends
			// here.
			activity.loadPayState();
			return;
		}
		activity.intent = new Intent(activity, CopyOfExternalPartner.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("CustomerDetail", activity.customerDetail);
		// The bill getters feed keys with different names (getModel goes under GetOnCity, getTrim
		// under GetOnArea), so keep the pairs in step when either side changes.
		bundle.putString("GetOnCity", activity.bill.getModel());
		bundle.putString("GetOnArea", activity.bill.getTrim());
		bundle.putString("ProductClass", activity.bill.getPlate());
		bundle.putString("PreTime", activity.bill.getSeriesAndModelName());
		bundle.putString("orderSN", activity.saveResult.getName());
		// "02" marks a shuttle order.
		bundle.putString("orderType", "02");
		// needPay is read from the activity's own extras; if the key is missing, Bundle.getDouble
		// returns 0.0.
		bundle.putDouble("needPay", activity.extras.getDouble("needPay"));
		// The same getAge value that CardPayClickListener tests for 0 goes here under CardCount.
		bundle.putInt("CardCount", activity.customerDetail.getAge());
		activity.intent.putExtras(bundle);
		// Unlike the card path, this activity is not finished, so pressing back returns to it.
		activity.startActivity(activity.intent);
		activity.overridePendingTransition(2130968580, 2130968579);
	}
}
