/*
 * Opens MyTop1SelfDriveStoreActivity, passing bill.getStock() as the "storeID" extra and sliding
 * the new screen in from the left.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;

final class OpenPickupStoreListener implements View.OnClickListener {
	
	final MyTop1SelfDriveBillActivity a;

	OpenPickupStoreListener(MyTop1SelfDriveBillActivity activity) {
        a = activity;
    }

	public final void onClick(View v) {
		a.intent = new Intent(a, MyTop1SelfDriveStoreActivity.class);
		Bundle bundle = new Bundle();
		// a.bill must already be loaded when the click happens; a null bill throws a
		// NullPointerException here.
		bundle.putInt("storeID", a.bill.getStock());
		a.intent.putExtras(bundle);
		a.startActivity(a.intent);
		a.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}

}
