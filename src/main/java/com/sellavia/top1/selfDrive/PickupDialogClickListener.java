/*
 * Shows the pickup time picker once a pickup store exists, and otherwise shows a toast. The dialog
 * gets code 5, the current pickup text as its starting value and two values from the pickup store.
 * The activity's dismiss listener writes the chosen time back.
 */
package com.sellavia.top1.selfDrive;

import android.app.Dialog;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.widget.TimePickerDialog;

final class PickupDialogClickListener implements View.OnClickListener {
  SelfDriveStep1Activity activity;
  PickupDialogClickListener(SelfDriveStep1Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    if(activity.pickupStore==null){
      AppUtils.showToastOnUiThread(activity, "请先选择租车门店！");
    }else{
      Dialog dialog = new TimePickerDialog(activity.context,5,activity.pickupTimeText.getText().toString(),activity.pickupStore.getType(),activity.pickupStore.getStatus());
      // Touching outside cancels the dialog, and a cancel still fires the dismiss listener.
      dialog.setCanceledOnTouchOutside(true);
      dialog.setOnDismissListener(activity.createDismissListener());
      dialog.show();
    }
  }
}
