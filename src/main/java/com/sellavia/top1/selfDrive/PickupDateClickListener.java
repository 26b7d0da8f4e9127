/*
 * Opens the calendar picker for the pickup date, but only once a pickup store is chosen; otherwise
 * it shows a toast asking for a store first. It starts the calendar for a result under
 * requestCodePickupDate, so the chosen date comes back to the activity.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.Coordinates;
import com.sellavia.top1.widget.CalendarPickerActivity;

final class PickupDateClickListener implements View.OnClickListener {
  SelfDriveStep1Activity activity;
  PickupDateClickListener(SelfDriveStep1Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    if(activity.pickupStore==null){
      AppUtils.showToastOnUiThread(activity,"请先选择租车门店！");
    }else{
      activity.intent = new Intent(activity, CalendarPickerActivity.class);
      activity.bundle = new Bundle();
      // type 1 marks this as the pickup date request; the return date listener sends 2.
      activity.bundle.putInt("type", 1);
      activity.intent.putExtras(activity.bundle);
      // The slide animation pair is recorded through Coordinates before the calendar starts.
      Coordinates.setOffset(R.anim.slide_right_in, R.anim.slide_left_out);
      activity.startActivityForResult(activity.intent, activity.requestCodePickupDate);
    }
  }
}
