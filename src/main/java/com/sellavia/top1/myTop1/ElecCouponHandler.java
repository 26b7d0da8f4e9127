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
			activity.progressDialog.dismiss();
			break;
		case 1:
			activity.listView = (ListView) activity.findViewById(R.id.myLevelListView);
			if (activity.coupons.size() == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			} else {
				activity.adapter = new OrderListAdapter2(activity.context, activity.coupons);
				activity.listView.setAdapter(activity.adapter);
			}
			//hide Loading dialog
			activity.progressDialog.dismiss();
			break;
		}
		return true;
	}
}
