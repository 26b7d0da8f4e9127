/*
 * Handles a tap on a car model row. If the model's points value is 1, it copies the model into the
 * shared bill and opens either the login screen or step three, passing the bill. Otherwise it
 * shows a fully-booked toast. Login is judged only by a non-empty EncryptCustID in the activity's
 * preferences.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.model.Merchant;
import com.sellavia.top1.myTop1.MyTop1LoginActivity;

final class CarModelItemClickListener implements AdapterView.OnItemClickListener {
  SelfDriveStep2Activity activity;
  CarModelItemClickListener(SelfDriveStep2Activity activity){
    this.activity=activity;
  }
  @Override
  public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    // position indexes activity.cars directly, so that list must match the rows the adapter shows;
    // any points value other than 1 falls through to the toast.
    if (((Merchant) activity.cars.get(position)).getPoints() == 1) {
      activity.bill.setDoors(((Merchant) activity.cars.get(position)).getScore());//车型ID
      activity.bill.setColor(((Merchant) activity.cars.get(position)).getCity());//车型名称
      // The whole Merchant object goes into the bill as well as its separate fields.
      activity.bill.setInsurance((Merchant) activity.cars.get(position));
      activity.bill.setAvailable(((Merchant) activity.cars.get(position)).isVerified());
      activity.customerId = activity.preferences.getString("EncryptCustID", "");
      // A missing or empty stored id routes to login with Type 1 and the bill in the extras.
      if (activity.customerId.equals("")) {
        activity.intent = new Intent(activity,MyTop1LoginActivity.class);
        activity.extras = new Bundle();
        activity.extras.putInt("Type", 1);
        activity.extras.putSerializable("SelfDriveBill", activity.bill);
        activity.intent.putExtras(activity.extras);
      }
      else {
        activity.intent = new Intent(activity, SelfDriveStep3Activity.class);
        activity.extras = new Bundle();
        activity.extras.putSerializable("SelfDriveBill", activity.bill);
        activity.intent.putExtras(activity.extras);
      }
      // Both branches leave the intent in activity fields, and both targets open with the same
      // slide transition.
      activity.startActivity(activity.intent);
      activity.overridePendingTransition(R.anim.slide_bottom_in,R.anim.slide_top_out);
    }
    else {
      AppUtils.showToastOnUiThread(activity, "该车型已租满！");
    }
  }
}
