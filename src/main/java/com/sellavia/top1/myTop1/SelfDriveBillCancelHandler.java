/*
 * Handler callback that ends a cancel request for MyTop1SelfDriveBillActivity. It always dismisses
 * the progress dialog first. It then reports an error, or it reads cancelResult, and on success it
 * returns RESULT_OK and closes the screen with a slide animation.
 */
package com.sellavia.top1.myTop1;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

final class SelfDriveBillCancelHandler implements Handler.Callback {
	
	final MyTop1SelfDriveBillActivity activity;

    SelfDriveBillCancelHandler(MyTop1SelfDriveBillActivity activity) {
    	
        super();
        
        this.activity = activity;
    }

	@Override
	public boolean handleMessage(Message msg) {

		// 0 means the worker threw and 1 means cancelResult was set. Other codes are ignored but
		// still reported as handled.
		switch(msg.what) {
		
			case 0: 
				// Dismissed in both known branches, so the spinner does not stay up after either
				// outcome.
				activity.progressDialog.dismiss();
				AppUtils.showToastOnUiThread(
						activity, 
						"加载过程发生异常，请重新加载...");
				break;
				
			case 1:
				
				activity.progressDialog.dismiss();
				
				// Code 0 is success. Any other code shows the server's message, and the screen
				// stays open.
				if(activity.cancelResult.getCode() == 0) {
                    
					AppUtils.showToastOnUiThread(
							activity, 
							"您已成功取消该订单");
					
					// Set before finish so the result is delivered to the screen that started this
					// one. Null means no data comes with it.
					activity.setResult(Activity.RESULT_OK, null);
					
					activity.finish();
					
					// Called right after finish so that the exit uses these slide animations.
					activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);

				} else
                    AppUtils.showToastOnUiThread(
                    		activity, 
                    		activity.cancelResult.getMessage());
                
				break;
				
		}

		// Returning true means the message is not handled further, even when its code is neither 0
		// nor 1.
		return true;
	}


}
