/*
 * Handles the password-update outcome: both messages dismiss the progress dialog, which must
 * already exist, then 0 shows a retry toast and 1 passes control to handleUpdateResult.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class UpdatePasswordHandler implements Handler.Callback {
	
	final MyTop1UpdatePasswordActivity activity;

    UpdatePasswordHandler(MyTop1UpdatePasswordActivity activity) {
    	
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
				activity.progressDialog.dismiss();
				activity.handleUpdateResult();
				break;
				
		}

		return true;
	}


}
