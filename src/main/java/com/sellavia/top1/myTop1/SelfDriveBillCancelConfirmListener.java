/*
 * Dialog button listener bound to one MyTop1SelfDriveBillActivity. It passes that activity to the
 * static startCancelOrder, which takes it as its argument.
 */
package com.sellavia.top1.myTop1;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class SelfDriveBillCancelConfirmListener implements OnClickListener {
	
	final MyTop1SelfDriveBillActivity activity;

    SelfDriveBillCancelConfirmListener(MyTop1SelfDriveBillActivity activity) {
    	
        // This calls Object's constructor, which does no work.
        super();
        
        this.activity = activity;
    }

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

        // Both dialog arguments are ignored, so whichever button this is attached to cancels the
        // bill.
        MyTop1SelfDriveBillActivity.startCancelOrder(activity);
		
	}
}
