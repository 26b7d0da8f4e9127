/*
 * Forwards a click on the shuttle bill screen's cancel button to the static showCancelDialog on
 * MyTop1ShuttleBillActivity, passing the activity this listener was built with.
 */
package com.sellavia.top1.myTop1;

import android.view.View;
import android.view.View.OnClickListener;

final class ShuttleBillCancelClickListener implements OnClickListener {
	
	/**
	 * Set once by the constructor and never changed; it is all the state this listener keeps.
	 */
	final MyTop1ShuttleBillActivity activity;

    ShuttleBillCancelClickListener(MyTop1ShuttleBillActivity activity) {
    	
        super();
        
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
        // Attached to the cancel button: a click asks to confirm the cancel; the view argument is
        // ignored.
        MyTop1ShuttleBillActivity.showCancelDialog(activity);
	}

}
