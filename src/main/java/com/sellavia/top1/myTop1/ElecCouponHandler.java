/*
 * Displays the electronic coupons loaded by ElecCouponLoadThread. It shows the empty-state layout
 * when the list is empty and an adapter-backed ListView otherwise.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.sellavia.top1.R;

final class ElecCouponHandler implements Handler.Callback {
	
	final MyTop1ElecCouponActivity activity;
	
	ElecCouponHandler(final MyTop1ElecCouponActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final boolean handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			// On failure the dialog is only dismissed; no message is shown to the user.
			activity.progressDialog.dismiss();
			break;
		case 1:
			activity.couponList = (ListView) activity.findViewById(R.id.myLevelListView);
			// The list is assumed to be non-null here, because message 1 is sent only after
			// elecCoupons was assigned.
			if (activity.elecCoupons.size() == 0) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.couponList.setVisibility(View.GONE);
			} else {
				activity.couponAdapter = new ElecCouponAdapter(activity.context, activity.elecCoupons);
				activity.couponList.setAdapter(activity.couponAdapter);
			}
			//hide Loading dialog
			activity.progressDialog.dismiss();
			break;
		}
		return true;
	}
}
