/*
 * Return-time counterpart of the pickup time listener. With a return store set, it opens a
 * TimePickerDialog with code 6, the current return text and the return store's two values, and it
 * shares the activity's dismiss listener.
 */
package com.sellavia.top1.selfDrive;

import android.app.Dialog;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.widget.TimePickerDialog;

final class ReturnDialogClickListener implements View.OnClickListener {
  SelfDriveStep1Activity activity;
  ReturnDialogClickListener(SelfDriveStep1Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    if (activity.returnStore == null) {
      AppUtils.showToastOnUiThread(activity, "请先选择还车门店！");
    }
    else {
      // Code 6 makes the dismiss listener update only the return time.
      Dialog dialog = new TimePickerDialog(activity.context, 6, activity.returnTimeText.getText().toString(), activity.returnStore.getType(), activity.returnStore.getStatus());
      dialog.setCanceledOnTouchOutside(true);
      dialog.setOnDismissListener(activity.createDismissListener());
      dialog.show();
    }
  }
}
