/*
 * Opens the calendar picker for the return date once a return store is chosen; otherwise it shows
 * a toast. It sends type 2 and the current pickup date as rentDate, and starts for a result under
 * requestCodeReturnDate.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.Coordinates;
import com.sellavia.top1.widget.CalendarPickerActivity;

final class ReturnDateClickListener implements View.OnClickListener {
  SelfDriveStep1Activity activity;
  ReturnDateClickListener(SelfDriveStep1Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    if (activity.returnStore == null) {
      AppUtils.showToastOnUiThread(activity,"请先选择还车门店！");
    }
    else {
      activity.intent = new Intent(activity, CalendarPickerActivity.class);
      activity.bundle = new Bundle();
      activity.bundle.putInt("type", 2);
      // The bill's category holds the pickup date, the same field used as the date part of
      // rentTime in the background requests.
      activity.bundle.putString("rentDate", activity.bill.getCategory());
      activity.intent.putExtras(activity.bundle);
      Coordinates.setOffset(R.anim.slide_right_in, R.anim.slide_left_out);
      activity.startActivityForResult(activity.intent, activity.requestCodeReturnDate);
    }
  }
}
