/*
 * Reacts to the shuttle-bill load result: both messages close the progress dialog if one exists,
 * then 0 shows a retry toast and 1 displays the loaded order.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class ShuttleBillHandler implements Handler.Callback {

	final MyTop1ShuttleBillActivity activity;
	
    ShuttleBillHandler(MyTop1ShuttleBillActivity activity) {
    	
        super();
        
        this.activity = activity;
    }

	/**
	 * 处理订单信息的加载结果
	 */
	@Override
	public boolean handleMessage(Message msg) {
		
		switch(msg.what) {
		
			case 0: // 异常 
				// The null check lets a result arrive without a dialog having been created.
				if(activity.progressDialog != null)
					activity.progressDialog.dismiss();
				AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
				break;
				
			case 1: // 成功 
				if(activity.progressDialog != null)
					activity.progressDialog.dismiss();
				// This is only reached after the load thread stored order and detail.
				activity.showOrderDetails();
				break;
				
		}
		
		return true;
	}

}
