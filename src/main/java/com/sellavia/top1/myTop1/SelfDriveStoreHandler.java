package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class SelfDriveStoreHandler implements Handler.Callback {
	
	final MyTop1SelfDriveStoreActivity activity;

    SelfDriveStoreHandler(MyTop1SelfDriveStoreActivity activity) {
    	
        super();

        this.activity = activity;
    }

	@Override
	public boolean handleMessage(Message msg) {

		switch(msg.what) {
		
			case 0: 
				activity.progressDialog.dismiss();
				AppUtils.showToastOnUiThread(
						activity, 
						"加载过程发生异常，请重新加载...");
				break;
				
			case 1:
				
				// Message 1 is sent only after store was assigned. On either message the
				// dialog must be non-null.
				MyTop1SelfDriveStoreActivity.showStoreInfo(activity);
				
				activity.progressDialog.dismiss();
				
				break;
				
		}
		
		return true;
	}
}
