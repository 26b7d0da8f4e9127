/*
 * Opens the store chooser for the return store. It needs a pickup store first, and that store's
 * enabled flag must allow returning elsewhere. The chooser gets type 4, the pickup store's count
 * as the city id and its visible flag as isOtherReturnCar.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.Coordinates;

final class ReturnStoreClickListener implements View.OnClickListener {
  SelfDriveStep1Activity activity;
  ReturnStoreClickListener(SelfDriveStep1Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    if(activity.pickupStore!=null){
      // When this flag is false, no return store can be chosen at all and a toast is shown
      // instead.
      if (activity.pickupStore.getEnabled()) {
        activity.intent = new Intent(activity, SelfDriveChooseStoreActivity.class);
        activity.bundle = new Bundle();
        activity.bundle.putInt("type",4);
        activity.bundle.putInt("rentCityID", activity.pickupStore.getCount());//当前同城点的城市id
        activity.bundle.putBoolean("isOtherReturnCar", activity.pickupStore.getVisible());
        activity.intent.putExtras(activity.bundle);
        Coordinates.setOffset(R.anim.slide_right_in,R.anim.slide_left_out);
        // The chosen store comes back under requestCodeReturnStore.
        activity.startActivityForResult(activity.intent, activity.requestCodeReturnStore);
      }
      else {
        AppUtils.showToastOnUiThread(activity, "请见谅，本门店不支持异店还车！");
      }
    }else{
      AppUtils.showToastOnUiThread(activity,"请先选择租车门店！");
    }
  }
}
