/*
 * Handles the result that FeedbackSubmitThread posts, on the UI thread, and always dismisses the
 * progress dialog first.
 */
package com.sellavia.top1.more;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class FeedbackHandler implements Handler.Callback {
	
	final MoreFeedbackActivity activity;
	
	FeedbackHandler(MoreFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
        case 1:  
            //处理操作成功，跳转页面
        	this.activity.progressDialog.dismiss();
        	
        	// A result code of 0 counts as success and closes the feedback screen. Any other code
        	// shows the server's message and leaves the screen open, so the typed text can be sent
        	// again.
        	if (activity.feedbackResult.getCode() == 0) {
        		AppUtils.showToastOnUiThread(activity, "提交成功，请等待客服人员处理及回复。");
        		
        		this.activity.finish();
        	} else {
        		AppUtils.showToastOnUiThread(activity, activity.feedbackResult.getMessage());
        	}
            break;
        case 0:  
            //异常处理
        	this.activity.progressDialog.dismiss();
            AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
        	break;
        }     
		// Returning true marks every message as handled, so the Handler's own handleMessage never
		// runs.
		return true;
	}
}
