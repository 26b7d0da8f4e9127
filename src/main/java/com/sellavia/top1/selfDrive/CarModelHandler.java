/*
 * Handler callback for the car model screen. Message 0 closes the loading dialog and shows a
 * load-error toast, and message 1 asks the activity to refresh its car list. Any other code is
 * ignored but still reported as handled.
 */
package com.sellavia.top1.selfDrive;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

/**
 * 进度条控制
 *
 */
final class CarModelHandler implements Handler.Callback {
  SelfDriveStep2Activity activity;
  CarModelHandler(SelfDriveStep2Activity activity){
    this.activity=activity;
  }
  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        activity.loadingDialog.dismiss();
        AppUtils.showToastOnUiThread(activity,"加载过程发生异常，请重新加载...");
        break;
      case 1:
        // Unlike case 0, this case does not dismiss loadingDialog itself.
        activity.refreshCarList();
        break;
    }
    return true;
  }
}
