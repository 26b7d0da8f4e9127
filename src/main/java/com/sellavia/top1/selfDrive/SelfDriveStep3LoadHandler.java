/*
 * Handles the load result for the step-3 screen. On message 1 it opens the discount options when
 * the returned title is empty; otherwise it shows that title as a toast and hides the continue
 * button. On message 0 it closes the loading dialog and asks the user to reload. It returns true,
 * so every message counts as handled.
 */
package com.sellavia.top1.selfDrive;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class SelfDriveStep3LoadHandler implements Handler.Callback {

    /** 句柄 */
	final SelfDriveStep3Activity activity;

    /**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep3LoadHandler(SelfDriveStep3Activity activity) {
		this.activity = activity;
	}

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler.Callback#handleMessage(android.os.Message)
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
        // 加载数据成功
        case 1:
            // Any non-empty title stops the flow here, because the title is shown and
            // continueButton is hidden.
            if (activity.promotionInfo.getTitle().equals("")) {
                activity.showDiscountOptions();
            } else {
                AppUtils
                        .showToastOnUiThread(activity,
                                activity.promotionInfo.getTitle());
                activity.continueButton.setVisibility(View.GONE);
            }

            // The dismiss is wrapped so that an exception from it cannot escape handleMessage.
            try {
                activity.loadingDialog.dismiss();
            } catch (Exception ex) {

            }

            break;

        // 加载数据失败
        case 0:
            activity.loadingDialog.dismiss();
            AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
            break;
        }

        return true;
    }
}
