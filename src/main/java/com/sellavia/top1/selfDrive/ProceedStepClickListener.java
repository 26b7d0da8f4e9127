/*
 * Next-button handler for step one: it shows a toast until a pickup store is chosen, then calls
 * the activity's loadData. The return store is not checked here.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class ProceedStepClickListener implements View.OnClickListener {
  SelfDriveStep1Activity activity;
  ProceedStepClickListener(SelfDriveStep1Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    if(activity.pickupStore==null){
      AppUtils.showToastOnUiThread(activity, "请选择租车门店！");
    }else{
      activity.loadData();
    }
  }
}
