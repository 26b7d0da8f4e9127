/*
 * Handles shuttle-bill cancel outcomes: message 0 reports a failed call, message 1 reads
 * cancelResult to close the screen or show the server's message.
 */
package com.sellavia.top1.myTop1;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

final class ShuttleBillCancelHandler implements Handler.Callback {

	final MyTop1ShuttleBillActivity activity;
	
    ShuttleBillCancelHandler(MyTop1ShuttleBillActivity activity) {
    	
        super();
        
        this.activity = activity;
    }

	@Override
	public boolean handleMessage(Message msg) {

		switch(msg.what) {
		
			case 0: 
				activity.progressDialog.dismiss();
				AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
				break;
				
			case 1:
				
				activity.progressDialog.dismiss();
				
				// Code 0 means success; any other code shows getMessage() instead and keeps the
				// screen open.
				if(activity.cancelResult.getCode()==0) {
							
					AppUtils.showToastOnUiThread(activity, "您已成功取消该订单");
					
					// RESULT_OK is set before finish so the calling activity receives it.
					activity.setResult(Activity.RESULT_OK, null);
										
					activity.finish();
					
					activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
			
				} else
					AppUtils.showToastOnUiThread(
							activity, 
							activity.cancelResult.getMessage());
							
				break;
				
		}
		
		return true;
	}


}
