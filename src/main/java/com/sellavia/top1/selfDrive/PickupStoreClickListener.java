/*
 * Opens the store chooser for the pickup store with type 3 and waits for its result under
 * requestCodePickupStore. Unlike the other step-one listeners, it has no precondition; the others
 * require the pickup store this one sets.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.Coordinates;

/**
 * 门点选择
 *
 */
final class PickupStoreClickListener implements View.OnClickListener {
  SelfDriveStep1Activity activity;
  PickupStoreClickListener(SelfDriveStep1Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    activity.intent = new Intent(activity, SelfDriveChooseStoreActivity.class);
    activity.bundle = new Bundle();
    activity.bundle.putInt("type", 3);
    activity.intent.putExtras(activity.bundle);
    Coordinates.setOffset(R.anim.slide_right_in, R.anim.slide_left_out);
    activity.startActivityForResult(activity.intent, activity.requestCodePickupStore);
  }
}
