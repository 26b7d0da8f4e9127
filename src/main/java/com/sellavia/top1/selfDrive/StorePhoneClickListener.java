/*
 * Forwards a tap to the store-choosing activity, which owns the service phone dialog. The listener
 * keeps no state of its own.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

final class StorePhoneClickListener implements View.OnClickListener {
  SelfDriveChooseStoreActivity activity;
  StorePhoneClickListener(SelfDriveChooseStoreActivity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    // A click only opens the service phone dialog; no store list reload happens here.
    activity.showServicePhoneDialog();
  }
}
