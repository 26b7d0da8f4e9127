package com.sellavia.top1.myTop1;

import android.view.View;
import android.view.View.OnClickListener;

final class ShuttleBillRetryListener implements OnClickListener {
	
	final MyTop1ShuttleBillActivity activity;

    ShuttleBillRetryListener(MyTop1ShuttleBillActivity activity) {
    	
        super();
        
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
        // Any click on the attached view restarts loading; the view argument is ignored.
        MyTop1ShuttleBillActivity.showCancelDialog(activity);
	}

}
