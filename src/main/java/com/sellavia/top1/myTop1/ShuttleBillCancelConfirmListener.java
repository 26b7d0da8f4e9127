/*
 * Dialog button listener that hands the activity given at construction to the static cancelOrder
 * on MyTop1ShuttleBillActivity, so the cancel itself runs in the activity.
 */
package com.sellavia.top1.myTop1;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ShuttleBillCancelConfirmListener implements OnClickListener {
	
	/**
	 * Kept from construction and passed unchanged to cancelOrder on every click.
	 */
	final MyTop1ShuttleBillActivity activity;

    ShuttleBillCancelConfirmListener(MyTop1ShuttleBillActivity activity) {
    	
        super();

        this.activity = activity;
    }

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
        // Both dialog arguments are ignored, so any button wired here cancels the order.
        MyTop1ShuttleBillActivity.cancelOrder(activity);
		
	}

}
