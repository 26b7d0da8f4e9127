/*
 * Click listener that passes its MyTop1SelfDriveBillActivity to the static showCancelDialog and
 * ignores the clicked view.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

final class SelfDriveBillCancelClickListener implements View.OnClickListener {
	
	final MyTop1SelfDriveBillActivity a;

	SelfDriveBillCancelClickListener(MyTop1SelfDriveBillActivity activity) {
        a = activity;
    }

	public final void onClick(View v) {
		MyTop1SelfDriveBillActivity.showCancelDialog(a);
	}

}
