/*
 * Moves from step three to step four, passing the bill in the extras after setting its priceInfo
 * and pickup fields to null.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;

final class ToStep4ClickListener implements View.OnClickListener {
  SelfDriveStep3Activity activity;
  ToStep4ClickListener(SelfDriveStep3Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    activity.intent = new Intent(activity,SelfDriveStep4Activity.class);
    // Both fields are cleared before the bill is put into the bundle, so step four receives them
    // as null.
    activity.bill.setPriceInfo(null);//取车方式
    activity.bill.setPickup(null);
    activity.extras = new Bundle();
    activity.extras.putSerializable("SelfDriveBill", activity.bill);
    activity.intent.putExtras(activity.extras);
    activity.startActivity(activity.intent);
    activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
  }
}
