/*
 * Receives the result of step one's background check. Message 0 closes the loading dialog and
 * shows an error toast. Message 1 closes it, then opens step two with the bill if bookingInfo's
 * code is 0, and otherwise shows the server's message as a toast.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.Coordinates;

final class StepOneHandler implements Handler.Callback {
  SelfDriveStep1Activity activity;
  StepOneHandler(SelfDriveStep1Activity activity){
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
        activity.loadingDialog.dismiss();
        // Any non-zero code counts as a refusal; bookingInfo must already be set by whoever sent
        // message 1, or this throws.
        if (activity.bookingInfo.getCode()==0) {
          activity.intent = new Intent(activity,SelfDriveStep2Activity.class);
          activity.bundle = new Bundle();
          activity.bundle.putSerializable("SelfDriveBill", activity.bill);
          activity.intent.putExtras(activity.bundle);
          // The slide animation pair is recorded through Coordinates before step two starts.
          Coordinates.setOffset(R.anim.slide_bottom_in,R.anim.slide_top_out);
          activity.startActivity(activity.intent);
        }else{
          AppUtils.showToastOnUiThread(activity,activity.bookingInfo.getMessage());
        }
        break;
    }
    return true;
  }
}
