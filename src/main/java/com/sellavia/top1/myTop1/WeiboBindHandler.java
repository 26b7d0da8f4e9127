/*
 * Handles the social account bind flow on MyTop1Activity, one message code at a time on the
 * handler's thread. Code 10 saves the avatar URL and social uid to customerPrefs and starts
 * BindCheckThread; code 1 reads activity.bindResult, which must be set before that message is
 * sent; code 0 shows an error toast. No other codes do anything.
 */
package com.sellavia.top1.myTop1;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class WeiboBindHandler implements Handler.Callback {

	final MyTop1Activity activity;
	
    WeiboBindHandler(MyTop1Activity activity) {
    	
        super();

        this.activity = activity;
    }

	@Override
	public boolean handleMessage(Message msg) {

		switch(msg.what) {
		
			// 0 means the call failed; no state is changed, so the user can simply try again.
			case 0: 
				AppUtils.showToastOnUiThread(
						activity, 
						"加载过程发生异常，请重新加载...");
				break;
				
			case 1:
				
                // Message 1 means the call returned. Code 0 in result is success; anything else
                // shows the server message.
                if(activity.bindResult.getCode()==0)
                    activity.onRequestSucceeded();
                else
                	AppUtils.showToastOnUiThread(activity, 
                			activity.bindResult.getMessage());
                
				break;
				
            case 10:
            
                // The values are copied from weiboAvatarUrl and socialUid as they stand when
                // message 10 arrives.
                SharedPreferences.Editor editor = activity.customerPrefs.edit();
                
                editor.putString("ImageUrl", activity.weiboAvatarUrl);
                
                editor.putString("SocialUid", activity.socialUid);
                
                // commit() writes synchronously, so both values are saved before the bind check
                // thread starts.
                editor.commit();
                
                new BindCheckThread(activity).start();
            
            break;
            
		}
		
		// Every code, known or not, is reported as handled.
		return true;
	}
}
